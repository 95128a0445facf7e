package com.quavifen.d1bus.blocbloc.module.common.webview;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.brilafen.widget.marqueetext.MarqueeText;
import com.google.android.material.appbar.AppBarLayout;
import com.quavifen.d1bus.blocbloc.R;

public class WebViewAgentActivity_ViewBinding implements Unbinder {
    private WebViewAgentActivity target;

    public WebViewAgentActivity_ViewBinding(final WebViewAgentActivity target, View source) {
        this.target = target;
        View view;
        target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
        target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", MarqueeText.class);
        target.flWebview = Utils.findRequiredViewAsType(source, R.id.fl_webview, "field 'flWebview'", FrameLayout.class);
        target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", CoordinatorLayout.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    }

    @Override
    public void unbind() {
        WebViewAgentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarHead = null;
        target.myHeadTitle = null;
        target.flWebview = null;
        target.clRoot = null;
        target.appbar = null;
    }
}
