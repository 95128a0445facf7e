package com.quavifen.d1bus.blocbloc.module.common.myorder.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.R;

public class AllOrderFragment_ViewBinding implements Unbinder {
    private AllOrderFragment target;

    public AllOrderFragment_ViewBinding(final AllOrderFragment target, View source) {
        this.target = target;
        View view;
        target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
        target.imgStartcatanimation = Utils.findRequiredViewAsType(source, R.id.img_startcatanimation, "field 'imgStartcatanimation'", ImageView.class);
        target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
        target.llTimeout = Utils.findRequiredViewAsType(source, R.id.ll_timeout, "field 'llTimeout'", LinearLayout.class);
        target.xrvOrder = Utils.findRequiredViewAsType(source, R.id.xrv_order, "field 'xrvOrder'", XRecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.llOrderErrorRoot = Utils.findRequiredViewAsType(source, R.id.ll_order_error_root, "field 'llOrderErrorRoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AllOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLoading = null;
        target.imgStartcatanimation = null;
        target.llLoading = null;
        target.llTimeout = null;
        target.xrvOrder = null;
        target.swipeRefreshLayout = null;
        target.llOrderErrorRoot = null;
    }
}
