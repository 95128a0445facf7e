package com.quavifen.d1bus.blocbloc.module.common.myorder;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.R;

public class MyOrderActivity_ViewBinding implements Unbinder {
    private MyOrderActivity target;
    private View viewbtn_refresh;

    public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
        this.target = target;
        View view;
        target.xrvOrder = Utils.findRequiredViewAsType(source, R.id.xrv_order, "field 'xrvOrder'", XRecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
        target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", TextView.class);
        target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
        target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
        target.llTimeout = Utils.findRequiredViewAsType(source, R.id.ll_timeout, "field 'llTimeout'", LinearLayout.class);
        target.imgStartcatanimation = Utils.findRequiredViewAsType(source, R.id.img_startcatanimation, "field 'imgStartcatanimation'", ImageView.class);
        target.llOrderErrorRoot = Utils.findRequiredViewAsType(source, R.id.ll_order_error_root, "field 'llOrderErrorRoot'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onClick'");
        viewbtn_refresh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xrvOrder = null;
        target.swipeRefreshLayout = null;
        target.toolbarHead = null;
        target.myHeadTitle = null;
        target.tvLoading = null;
        target.llLoading = null;
        target.llTimeout = null;
        target.imgStartcatanimation = null;
        target.llOrderErrorRoot = null;

        viewbtn_refresh.setOnClickListener(null);
        viewbtn_refresh = null;
    }
}
