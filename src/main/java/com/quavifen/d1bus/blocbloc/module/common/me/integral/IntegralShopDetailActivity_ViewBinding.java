/*
 * Connects IntegralShopDetailActivity's annotated fields and click method to its layout. The
 * constructor looks up each required view by id, casts it to the field's type, and assigns it into
 * the activity. It also attaches a debouncing listener that forwards taps on the item button to
 * onClick. unbind nulls those fields and detaches the listener, and a second call throws because
 * target is already null.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.integral;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.module.common.webview.jsbridge.BridgeWebView;

public class IntegralShopDetailActivity_ViewBinding implements Unbinder {
    private IntegralShopDetailActivity target;

    public IntegralShopDetailActivity_ViewBinding(IntegralShopDetailActivity target) {
        // Uses the window's decor view as the root, so every id is searched in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public IntegralShopDetailActivity_ViewBinding(final IntegralShopDetailActivity target, View source) {
        this.target = target;

        target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.myHeadTitle, "field 'myHeadTitle'", TextView.class);
        target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", BridgeWebView.class);
        target.progressbarRecommend = Utils.findRequiredViewAsType(source, R.id.progressbar_recommend, "field 'progressbarRecommend'", ProgressBar.class);
        target.myProgressBar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'myProgressBar'", ProgressBar.class);
        View view;
        // Kept in a field so unbind can remove the listener later.
        view = Utils.findRequiredView(source, R.id.daymemorymainwai, "method 'onClick'");
        daymemorymainwaiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        IntegralShopDetailActivity target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.myHeadTitle = null;
        target.toolbarHead = null;
        target.webview = null;
        target.progressbarRecommend = null;
        target.myProgressBar = null;

        daymemorymainwaiView.setOnClickListener(null);
        daymemorymainwaiView = null;
    }

    private View daymemorymainwaiView;
}
