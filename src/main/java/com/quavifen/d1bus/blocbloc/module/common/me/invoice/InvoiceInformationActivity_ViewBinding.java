/*
 * Connects InvoiceInformationActivity to the views of its layout and later releases them. The
 * two-argument constructor looks up each view by id under a root view and stores it in the
 * matching activity field. Five clickable views (a selector row, two radio buttons, a button row
 * and a progress button) also get a debouncing listener that forwards to target.onClick, and each
 * of these is kept in its own field here. unbind() may be called only once; after it, the activity
 * fields are null and those five listeners are removed.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.invoice;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.widget.progressbutton.ProgressButton;
import com.quavifen.d1bus.blocbloc.R;
import com.google.android.material.appbar.AppBarLayout;

public class InvoiceInformationActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind(); a null value is how unbind() detects a
     * second call.
     */
    private InvoiceInformationActivity target;

    /**
     * Views that received a click listener. They are kept so unbind() can detach exactly those
     * listeners, because the activity fields are nulled before that step and the binding needs its
     * own reference.
     */
    private View view7f090397;
    private View view7f090288;
    private View view7f090289;
    private View view7f090285;
    private View view7f090554;

    /**
     * Uses the window's decor view as the search root, so every view in the activity's window,
     * toolbar included, can be found by id.
     */
    public InvoiceInformationActivity_ViewBinding(InvoiceInformationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws IllegalStateException when the id is absent from source or the view is
     * not of the expected class, and the quoted text names the field or method so the message
     * points at the binding that broke. Binding runs top to bottom, so a failure partway leaves
     * the earlier fields set.
     */
    public InvoiceInformationActivity_ViewBinding(final InvoiceInformationActivity target, View source) {
        this.target = target;

        View view;
        target.mMyHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mMyHeadTitle'", AppCompatTextView.class);
        target.mToolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbarHead'", Toolbar.class);
        target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
        // Two-step lookup: the untyped view is kept for the listener and then cast for the field,
        // so the listener field and the activity field hold the same object.
        view = Utils.findRequiredView(source, R.id.llselectinvoicehead, "field 'mLlselectinvoicehead' and method 'onClick'");
        target.mLlselectinvoicehead = Utils.castView(view, R.id.llselectinvoicehead, "field 'mLlselectinvoicehead'", LinearLayout.class);
        view7f090397 = view;
        // The anonymous listener captures target, so while the view holds it the activity stays
        // reachable, and unbind() removes it. With debouncing, taps on any debounced view are
        // ignored until the main thread runs the re-enable task posted after the first tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five clickable views share the activity's single onClick, which has to tell
                // them apart by the id of p0.
                target.onClick(p0);
            }
        });
        target.invoicehead_ll_nored = Utils.findRequiredViewAsType(source, R.id.invoicehead_ll_nored, "field 'invoicehead_ll_nored'", LinearLayout.class);
        target.ll_taxpayersum = Utils.findRequiredViewAsType(source, R.id.ll_taxpayersum, "field 'll_taxpayersum'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.invoicehead_rb, "field 'mInvoiceheadRb' and method 'onClick'");
        target.mInvoiceheadRb = Utils.castView(view, R.id.invoicehead_rb, "field 'mInvoiceheadRb'", RadioButton.class);
        view7f090288 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.invoicehead_rb_no, "field 'mInvoiceheadRbNo' and method 'onClick'");
        target.mInvoiceheadRbNo = Utils.castView(view, R.id.invoicehead_rb_no, "field 'mInvoiceheadRbNo'", RadioButton.class);
        view7f090289 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The radio group is only looked up and gets no listener; taps on its two buttons reach
        // onClick through the buttons' own listeners above.
        target.mInvoiceheadRg = Utils.findRequiredViewAsType(source, R.id.invoicehead_rg, "field 'mInvoiceheadRg'", RadioGroup.class);
        target.mInvoiceheadEtCompanyname = Utils.findRequiredViewAsType(source, R.id.invoicehead_et_companyname, "field 'mInvoiceheadEtCompanyname'", EditText.class);
        target.mInvoiceheadEtTaxpayersnum = Utils.findRequiredViewAsType(source, R.id.invoicehead_et_taxpayersnum, "field 'mInvoiceheadEtTaxpayersnum'", EditText.class);
        target.mInvoiceheadEtInvoicemessage = Utils.findRequiredViewAsType(source, R.id.invoicehead_et_invoicemessage, "field 'mInvoiceheadEtInvoicemessage'", TextView.class);
        target.mInvoiceheadEtInvoicemoney = Utils.findRequiredViewAsType(source, R.id.invoicehead_et_invoicemoney, "field 'mInvoiceheadEtInvoicemoney'", TextView.class);
        target.mIconCancelUp = Utils.findRequiredViewAsType(source, R.id.icon_cancel_up, "field 'mIconCancelUp'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.invoicehead_ll_btn, "field 'mInvoiceheadLlBtn' and method 'onClick'");
        target.mInvoiceheadLlBtn = Utils.castView(view, R.id.invoicehead_ll_btn, "field 'mInvoiceheadLlBtn'", LinearLayout.class);
        view7f090285 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mInvoiceheadEtBankname = Utils.findRequiredViewAsType(source, R.id.invoicehead_et_bankname, "field 'mInvoiceheadEtBankname'", EditText.class);
        target.mInvoiceheadEtBanknum = Utils.findRequiredViewAsType(source, R.id.invoicehead_et_banknum, "field 'mInvoiceheadEtBanknum'", EditText.class);
        target.mInvoiceheadEtCompanyphone = Utils.findRequiredViewAsType(source, R.id.invoicehead_et_companyphone, "field 'mInvoiceheadEtCompanyphone'", EditText.class);
        target.mInvoiceheadEtCompanyaddress = Utils.findRequiredViewAsType(source, R.id.invoicehead_et_companyaddress, "field 'mInvoiceheadEtCompanyaddress'", EditText.class);
        target.mInvoiceheadNote = Utils.findRequiredViewAsType(source, R.id.invoicehead_note, "field 'mInvoiceheadNote'", EditText.class);
        target.mInvoiceheadEtAddressnum = Utils.findRequiredViewAsType(source, R.id.invoicehead_et_addressnum, "field 'mInvoiceheadEtAddressnum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.setsetset, "field 'mSetsetset' and method 'onClick'");
        target.mSetsetset = Utils.castView(view, R.id.setsetset, "field 'mSetsetset'", ProgressButton.class);
        view7f090554 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // viewshow is bound as a plain View with no cast, so any view class at that id is
        // accepted.
        target.viewshow = Utils.findRequiredView(source, R.id.viewshow, "field 'viewshow'");
    }

    @Override
    public void unbind() {
        InvoiceInformationActivity target = this.target;
        // A second call fails here at once instead of reaching the listener fields below, which
        // were already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding no longer keeps the activity reachable.
        this.target = null;

        target.mMyHeadTitle = null;
        target.mToolbarHead = null;
        target.mAppbar = null;
        target.mLlselectinvoicehead = null;
        target.invoicehead_ll_nored = null;
        target.ll_taxpayersum = null;
        target.mInvoiceheadRb = null;
        target.mInvoiceheadRbNo = null;
        target.mInvoiceheadRg = null;
        target.mInvoiceheadEtCompanyname = null;
        target.mInvoiceheadEtTaxpayersnum = null;
        target.mInvoiceheadEtInvoicemessage = null;
        target.mInvoiceheadEtInvoicemoney = null;
        target.mIconCancelUp = null;
        target.mInvoiceheadLlBtn = null;
        target.mInvoiceheadEtBankname = null;
        target.mInvoiceheadEtBanknum = null;
        target.mInvoiceheadEtCompanyphone = null;
        target.mInvoiceheadEtCompanyaddress = null;
        target.mInvoiceheadNote = null;
        target.mInvoiceheadEtAddressnum = null;
        target.mSetsetset = null;
        target.viewshow = null;

        // Listeners are removed after the activity fields are cleared; this still works because
        // these views are held in this binding's own fields.
        view7f090397.setOnClickListener(null);
        view7f090397 = null;
        view7f090288.setOnClickListener(null);
        view7f090288 = null;
        view7f090289.setOnClickListener(null);
        view7f090289 = null;
        view7f090285.setOnClickListener(null);
        view7f090285 = null;
        view7f090554.setOnClickListener(null);
        view7f090554 = null;
    }
}
