/*
 * Connects InvoicehistoryTripActivity's annotated fields to the views of its layout and releases
 * them. The constructor fills nine view fields by id and gives the retry button a debouncing
 * listener that calls the activity's onClick; the button itself is kept only in this class.
 * unbind() may be called only once. It nulls the fields, which the activity's request error
 * callback checks before touching views, and removes the listener.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.invoice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.R;

public class InvoicehistoryTripActivity_ViewBinding implements Unbinder {
    private InvoicehistoryTripActivity target;
    /**
     * The only reference to the retry button, since the activity has no field for it; unbind()
     * needs it to detach the listener.
     */
    private View view7f0900e1;

    public InvoicehistoryTripActivity_ViewBinding(InvoicehistoryTripActivity target) {
        // Searches from the decor view, which covers the whole window.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id, or a view of the wrong class, throws IllegalStateException naming the field.
     */
    public InvoicehistoryTripActivity_ViewBinding(final InvoicehistoryTripActivity target, View source) {
        this.target = target;

        View view;
        target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'myHeadTitle'", TextView.class);
        target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
        target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", XRecyclerView.class);
        target.imgStartcatanimation = Utils.findRequiredViewAsType(source, R.id.img_startcatanimation, "field 'imgStartcatanimation'", ImageView.class);
        target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
        target.toasttxt = Utils.findRequiredViewAsType(source, R.id.toasttxt, "field 'toasttxt'", TextView.class);
        target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
        target.llTimeout = Utils.findRequiredViewAsType(source, R.id.ll_timeout, "field 'llTimeout'", LinearLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // Looked up without a cast because only the listener is needed.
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
        InvoicehistoryTripActivity target = this.target;
        // A second call throws here rather than reaching the listener field, which was already set
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myHeadTitle = null;
        target.toolbarHead = null;
        target.rvSearch = null;
        target.imgStartcatanimation = null;
        target.tvLoading = null;
        target.toasttxt = null;
        target.llLoading = null;
        target.llTimeout = null;
        target.swipeRefreshLayout = null;

        // Removing the listener drops its captured reference to the activity.
        view7f0900e1.setOnClickListener(null);
        view7f0900e1 = null;
    }
}
