/*
 * Switches a view to software rendering, then sets as its background the drawable built by a
 * ShadowConfig builder.
 */
package com.quavifen.d1bus.blocbloc.widget.shadow;

import android.view.View;

import androidx.core.view.ViewCompat;

public class ShadowHelper {
    /**
     * 设置带阴影的view
     */
    public static void setShadowBgForView(View view, ShadowConfig.Builder builder) {
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, builder.builder());
    }
}
