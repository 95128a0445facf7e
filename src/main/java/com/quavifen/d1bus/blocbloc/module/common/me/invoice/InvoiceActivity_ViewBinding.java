/*
 * Connects InvoiceActivity's annotated fields and its onClick method to the views in a layout,
 * through ButterKnife's Unbinder. The constructors look up each required view by id, cast it to
 * the field's type and store it on the target. They also attach a debouncing click listener to
 * each of the three row views, and that listener forwards to target.onClick. The row views are
 * kept in fields here so that unbind can detach those listeners; unbind then nulls every view
 * field on the activity and may be called only once.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.invoice;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class InvoiceActivity_ViewBinding implements Unbinder {
    private InvoiceActivity target;

    private View tripinvoiceClickView;
    private View headmanagementClickView;
    private View historyClickView;

    public InvoiceActivity_ViewBinding(InvoiceActivity target) {
        // For an activity the search root is the window's decor view, so any id in the inflated
        // content layout can be found from it.
        this(target, target.getWindow().getDecorView());
    }

    public InvoiceActivity_ViewBinding(final InvoiceActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.mMyHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'mMyHeadTitle'", AppCompatTextView.class);
        target.mToolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'mToolbarHead'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.tv_tripinvoice, "field 'mTvTripinvoice' and method 'onClick'");
        target.mTvTripinvoice = Utils.castView(view, R.id.tv_tripinvoice, "field 'mTvTripinvoice'", TextView.class);
        tripinvoiceClickView = view;
        // The debouncing listener ignores clicks that follow one another too quickly, so a double
        // tap does not open the same screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_invoiceheadmanagement, "field 'mTvInvoiceheadmanagement' and method 'onClick'");
        target.mTvInvoiceheadmanagement = Utils.castView(view, R.id.tv_invoiceheadmanagement, "field 'mTvInvoiceheadmanagement'", TextView.class);
        headmanagementClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_invoicehistory, "field 'mTvInvoicehistory' and method 'onClick'");
        target.mTvInvoicehistory = Utils.castView(view, R.id.tv_invoicehistory, "field 'mTvInvoicehistory'", TextView.class);
        historyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InvoiceActivity target = this.target;
        // A second call fails here instead of reaching the click views below, which the first call
        // already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMyHeadTitle = null;
        target.mToolbarHead = null;
        target.mTvTripinvoice = null;
        target.mTvInvoiceheadmanagement = null;
        target.mTvInvoicehistory = null;

        // Removing each listener drops the anonymous class's reference back to the activity.
        tripinvoiceClickView.setOnClickListener(null);
        tripinvoiceClickView = null;
        headmanagementClickView.setOnClickListener(null);
        headmanagementClickView = null;
        historyClickView.setOnClickListener(null);
        historyClickView = null;
    }
}
