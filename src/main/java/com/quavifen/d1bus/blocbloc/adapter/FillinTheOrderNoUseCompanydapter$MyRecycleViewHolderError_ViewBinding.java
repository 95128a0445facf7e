/*
 * Looks up the root LinearLayout of the no-coupon placeholder row and stores it in the holder's
 * llRoot field, then clears that field again on unbind.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class FillinTheOrderNoUseCompanydapter$MyRecycleViewHolderError_ViewBinding implements Unbinder {
    private FillinTheOrderNoUseCompanydapter.MyRecycleViewHolderError target;

    public FillinTheOrderNoUseCompanydapter$MyRecycleViewHolderError_ViewBinding(FillinTheOrderNoUseCompanydapter.MyRecycleViewHolderError target, View source) {
        this.target = target;

        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FillinTheOrderNoUseCompanydapter.MyRecycleViewHolderError target = this.target;
        // A second unbind finds target already null and throws here rather than silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llRoot = null;
    }
}
