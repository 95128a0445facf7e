package com.quavifen.d1bus.blocbloc.utils;

import android.content.Context;

/**
 * Same divider as RecyclerViewDivider, under the name the search screens use.
 */
public class RecycleViewDivider extends RecyclerViewDivider {
    public RecycleViewDivider(Context context, int orientation, int size, int color) {
        super(context, orientation, size, color);
    }
}
