/*
 * Binds InvoiceCommitSuccessActivity's title, toolbar, app bar, message text and go-ride button to
 * the views in a layout. Debounced clicks on the button are sent to the activity's onClick. Only
 * the button has a listener, so only it is kept in a field for unbind to detach. unbind clears all
 * five view fields on the activity and throws if called a second time.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.invoice;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;
import com.google.android.material.appbar.AppBarLayout;

public class InvoiceCommitSuccessActivity_ViewBinding implements Unbinder {
    private InvoiceCommitSuccessActivity target;

    private View goRideClickView;

    public InvoiceCommitSuccessActivity_ViewBinding(
            InvoiceCommitSuccessActivity target) {
        // Searches from the window's decor view, the root that holds the activity's inflated
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public InvoiceCommitSuccessActivity_ViewBinding(final InvoiceCommitSuccessActivity target, View source
    ) {
        this.target = target;

        View view;
        target.mMyHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'mMyHeadTitle'", AppCompatTextView.class);
        target.mToolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'mToolbarHead'", Toolbar.class);
        target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
        // One lookup serves both the button field and its click binding, so the description names
        // both for the error thrown when the id is absent.
        view = Utils.findRequiredView(source, R.id.btn_go_ride, "field 'mBtnGoRide' and method 'onClick'");
        target.mBtnGoRide = Utils.castView(view, R.id.btn_go_ride, "field 'mBtnGoRide'", AppCompatButton.class);
        goRideClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.txttoast = Utils.findRequiredViewAsType(source, R.id.txttoast, "field 'txttoast'", TextView.class);
    }

    @Override
    public void unbind() {
        InvoiceCommitSuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMyHeadTitle = null;
        target.mToolbarHead = null;
        target.mAppbar = null;
        target.mBtnGoRide = null;
        target.txttoast = null;

        // Detaching the listener drops the anonymous class's reference to the activity.
        goRideClickView.setOnClickListener(null);
        goRideClickView = null;
    }
}
