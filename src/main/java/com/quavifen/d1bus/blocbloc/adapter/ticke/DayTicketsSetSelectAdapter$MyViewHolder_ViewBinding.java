/*
 * Connects a DayTicketsSetSelectAdapter seat holder to its single TextView by ID through
 * Utils.findRequiredViewAsType, which fails if the view is missing. unbind clears the field again.
 */
package com.quavifen.d1bus.blocbloc.adapter.ticke;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class DayTicketsSetSelectAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private DayTicketsSetSelectAdapter.MyViewHolder target;

    @UiThread
    public DayTicketsSetSelectAdapter$MyViewHolder_ViewBinding(DayTicketsSetSelectAdapter.MyViewHolder target,
            View source) {
        this.target = target;

        target.btnBackground = Utils.findRequiredViewAsType(source, R.id.btn_background, "field 'btnBackground'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DayTicketsSetSelectAdapter.MyViewHolder target = this.target;
        // Unbinding works once: a second call finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBackground = null;
    }
}
