package com.quavifen.d1bus.blocbloc.module.common.myorder.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.brilafen.widget.weekmonthdalendar.CollapseCalendarView;
import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.R;

public class TravelArrangementsFragment_ViewBinding implements Unbinder {
    private TravelArrangementsFragment target;

    public TravelArrangementsFragment_ViewBinding(final TravelArrangementsFragment target, View source) {
        this.target = target;
        View view;
        target.ccvTripDate = Utils.findRequiredViewAsType(source, R.id.ccv_trip_date, "field 'ccvTripDate'", CollapseCalendarView.class);
        target.imgStartcatanimation = Utils.findRequiredViewAsType(source, R.id.img_startcatanimation, "field 'imgStartcatanimation'", ImageView.class);
        target.rvTripWaitGo = Utils.findRequiredViewAsType(source, R.id.rv_trip_wait_go, "field 'rvTripWaitGo'", XRecyclerView.class);
        target.llTimeout = Utils.findRequiredViewAsType(source, R.id.ll_timeout, "field 'llTimeout'", LinearLayout.class);
        target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
        target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    }

    @Override
    public void unbind() {
        TravelArrangementsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ccvTripDate = null;
        target.imgStartcatanimation = null;
        target.rvTripWaitGo = null;
        target.llTimeout = null;
        target.llLoading = null;
        target.tvLoading = null;
    }
}
