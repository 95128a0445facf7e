/*
 * Implements the ButterKnife Unbinder for
 * FillInTheOrderPopwindowsAdapter.MyTicketShiftDetailsViewHolder. The constructor binds the
 * station icon, name, time, root and the two connector lines, and unbind releases them.
 */
package com.quavifen.d1bus.blocbloc.adapter.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class FillInTheOrderPopwindowsAdapter$MyTicketShiftDetailsViewHolder_ViewBinding implements Unbinder {
    private FillInTheOrderPopwindowsAdapter.MyTicketShiftDetailsViewHolder target;

    public FillInTheOrderPopwindowsAdapter$MyTicketShiftDetailsViewHolder_ViewBinding(FillInTheOrderPopwindowsAdapter.MyTicketShiftDetailsViewHolder target, View source) {
        this.target = target;

        // A missing id or a wrong view type throws during the lookup, so the station row layout
        // must contain all six ids.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
        target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tvSiteName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        // The two connector lines are only shown or hidden, so they are bound as plain View
        // without a type cast.
        target.vUpLine = Utils.findRequiredView(source, R.id.v_up_line, "field 'vUpLine'");
        target.vDownLine = Utils.findRequiredView(source, R.id.v_down_line, "field 'vDownLine'");
    }

    @Override
    public void unbind() {
        FillInTheOrderPopwindowsAdapter.MyTicketShiftDetailsViewHolder target = this.target;
        // A repeated unbind throws, because the target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.tvSiteName = null;
        target.tvTime = null;
        target.llRoot = null;
        target.vUpLine = null;
        target.vDownLine = null;
    }
}
