/*
 * Binds CouponsOverdueFragment's view fields and its refresh button to the views under a given
 * root, and releases them again in unbind. The constructor finds each view by id and fails if one
 * is missing or of the wrong type. Taps on the refresh button go to the fragment's onClick through
 * a debouncing listener. unbind nulls the fields, detaches that listener, and may run only once.
 */
package com.quavifen.d1bus.blocbloc.module.common.coupons;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.R;

public class CouponsOverdueFragment_ViewBinding implements Unbinder {
    private CouponsOverdueFragment target;

    /**
     * Holds the refresh button so unbind can remove its click listener.
     */
    private View view7f0900e1;

    public CouponsOverdueFragment_ViewBinding(final CouponsOverdueFragment target, View source) {
        this.target = target;

        View view;
        target.rvCoupons = Utils.findRequiredViewAsType(source, R.id.rv_coupons, "field 'rvCoupons'", XRecyclerView.class);
        target.imgStartcatanimation = Utils.findRequiredViewAsType(source, R.id.img_startcatanimation, "field 'imgStartcatanimation'", ImageView.class);
        target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
        target.llTimeout = Utils.findRequiredViewAsType(source, R.id.ll_timeout, "field 'llTimeout'", LinearLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onClick'");
        view7f0900e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CouponsOverdueFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCoupons = null;
        target.imgStartcatanimation = null;
        target.llLoading = null;
        target.llTimeout = null;
        target.swipeRefreshLayout = null;

        view7f0900e1.setOnClickListener(null);
        view7f0900e1 = null;
    }
}
