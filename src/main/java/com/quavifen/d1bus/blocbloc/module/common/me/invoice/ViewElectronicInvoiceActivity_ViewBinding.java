/*
 * Binds the invoice viewing screen's views to fields of ViewElectronicInvoiceActivity and sends
 * clicks on one button to its onClick. The constructor looks up each view under a source root and
 * fails at once if a view is missing or has the wrong type. unbind undoes that work and may run
 * only once after construction, because it clears the stored target and throws on a second call.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.invoice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;
import com.google.android.material.appbar.AppBarLayout;

public class ViewElectronicInvoiceActivity_ViewBinding implements Unbinder {
    private ViewElectronicInvoiceActivity target;

    /**
     * Keeps the clickable button apart from the target's field, so unbind can still remove its
     * listener after that field has been nulled.
     */
    private View view7f0900d3;

    public ViewElectronicInvoiceActivity_ViewBinding(ViewElectronicInvoiceActivity target) {
        // Uses the window's decor view as the lookup root, so every bound id must exist somewhere
        // in the activity's inflated window.
        this(target, target.getWindow().getDecorView());
    }

    public ViewElectronicInvoiceActivity_ViewBinding(final ViewElectronicInvoiceActivity target, View source) {
        this.target = target;

        View view;
        target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", AppCompatTextView.class);
        target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
        target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
        target.mImgshow = Utils.findRequiredViewAsType(source, R.id.imgshow, "field 'mImgshow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_go_ride, "field 'mBtnGoRide' and method 'onClick'");
        target.mBtnGoRide = Utils.castView(view, R.id.btn_go_ride, "field 'mBtnGoRide'", AppCompatButton.class);
        view7f0900d3 = view;
        // The debouncing listener drops repeat taps that arrive before it re-enables itself, so a
        // fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mBtnll = Utils.findRequiredViewAsType(source, R.id.btnll, "field 'mBtnll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ViewElectronicInvoiceActivity target = this.target;
        // A second unbind finds the target already null and fails here instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myHeadTitle = null;
        target.toolbarHead = null;
        target.mAppbar = null;
        target.mImgshow = null;
        target.mBtnGoRide = null;
        target.mBtnll = null;

        view7f0900d3.setOnClickListener(null);
        view7f0900d3 = null;
    }
}
