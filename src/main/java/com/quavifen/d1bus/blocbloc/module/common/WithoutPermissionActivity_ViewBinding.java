/*
 * Connects WithoutPermissionActivity's views to its field and click handler. The constructor finds
 * tailimg and both buttons in the root view and routes the two buttons' clicks to onClick. It
 * keeps the button references so that unbind can later detach the listeners and clear the field,
 * which can happen only once per binding.
 */
package com.quavifen.d1bus.blocbloc.module.common;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class WithoutPermissionActivity_ViewBinding implements Unbinder {
    private WithoutPermissionActivity target;

    private View btnOkView;
    private View btnCancelView;

    @UiThread
    public WithoutPermissionActivity_ViewBinding(WithoutPermissionActivity target) {
        // With no root given, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithoutPermissionActivity_ViewBinding(final WithoutPermissionActivity target, View source) {
        this.target = target;

        // The required lookups throw, with the quoted description, when the id is missing from the
        // layout.
        target.tailimg = Utils.findRequiredViewAsType(source, R.id.tailimg, "field 'tailimg'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
        btnOkView = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so both buttons share one guarded path into onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
        btnCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WithoutPermissionActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tailimg = null;

        btnOkView.setOnClickListener(null);
        btnOkView = null;
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
    }
}
