package com.quavifen.d1bus.blocbloc.module.common.ticke;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.R;

public class TicketSearchResultActivity_ViewBinding implements Unbinder {
    private TicketSearchResultActivity target;
    private View viewbtn_refresh;
    private View viewbtn;

    public TicketSearchResultActivity_ViewBinding(final TicketSearchResultActivity target, View source) {
        this.target = target;
        View view;
        target.toolbarHead = Utils.findRequiredViewAsType(source, 2131297792, "field 'toolbarHead'", Toolbar.class);
        target.myHeadTitle = Utils.findRequiredViewAsType(source, 2131297308, "field 'myHeadTitle'", TextView.class);
        target.imgStartcatanimation = Utils.findRequiredViewAsType(source, R.id.img_startcatanimation, "field 'imgStartcatanimation'", ImageView.class);
        target.rv_search = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rv_search'", XRecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.ll_search_error = Utils.findRequiredViewAsType(source, R.id.ll_search_error, "field 'll_search_error'", LinearLayout.class);
        target.ll_timeout = Utils.findRequiredViewAsType(source, R.id.ll_timeout, "field 'll_timeout'", LinearLayout.class);
        target.rv_ticket_search_error = Utils.findRequiredViewAsType(source, R.id.rv_ticket_search_error, "field 'rv_ticket_search_error'", XRecyclerView.class);
        target.ll_loading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'll_loading'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onClick'");
        viewbtn_refresh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn, "method 'onClick'");
        target.btn = Utils.castView(view, R.id.btn, "field 'btn'", AppCompatButton.class);
        viewbtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TicketSearchResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarHead = null;
        target.myHeadTitle = null;
        target.btn = null;
        target.imgStartcatanimation = null;
        target.rv_search = null;
        target.swipeLayout = null;
        target.ll_search_error = null;
        target.ll_timeout = null;
        target.rv_ticket_search_error = null;
        target.ll_loading = null;

        viewbtn_refresh.setOnClickListener(null);
        viewbtn_refresh = null;

        viewbtn.setOnClickListener(null);
        viewbtn = null;
    }
}
