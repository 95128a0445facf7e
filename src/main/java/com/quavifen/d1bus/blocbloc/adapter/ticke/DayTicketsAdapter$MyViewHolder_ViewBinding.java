/*
 * Connects a DayTicketsAdapter row holder to its six views. The constructor looks up each ID in
 * the row view and stores the view in the matching holder field, and unbind clears those fields
 * again. Utils.findRequiredViewAsType fails when a view is missing or has another type, so the row
 * layout must contain all six IDs with these widget classes.
 */
package com.quavifen.d1bus.blocbloc.adapter.ticke;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class DayTicketsAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private DayTicketsAdapter.MyViewHolder target;

    /**
     * Must run on the UI thread with the inflated row as source; the holder's constructor calls it
     * through ButterKnife.bind.
     */
    @UiThread
    public DayTicketsAdapter$MyViewHolder_ViewBinding(DayTicketsAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.llmain = Utils.findRequiredViewAsType(source, R.id.llmain, "field 'llmain'", LinearLayout.class);
        target.tvStatie = Utils.findRequiredViewAsType(source, R.id.tv_statie, "field 'tvStatie'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tv_moneyshow = Utils.findRequiredViewAsType(source, R.id.tv_moneyshow, "field 'tv_moneyshow'", TextView.class);
        target.lltopbg = Utils.findRequiredViewAsType(source, R.id.lltopbg, "field 'lltopbg'", LinearLayout.class);
        target.llbottombg = Utils.findRequiredViewAsType(source, R.id.llbottombg, "field 'llbottombg'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DayTicketsAdapter.MyViewHolder target = this.target;
        // Unbinding works once: the stored target is cleared before the fields, so a second call
        // finds null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llmain = null;
        target.tvStatie = null;
        target.tvDate = null;
        target.tv_moneyshow = null;
        target.lltopbg = null;
        target.llbottombg = null;
    }
}
