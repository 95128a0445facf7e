/*
 * Connects each of the activity's fields to its view by id within a root view, which is the
 * window's decor view when only the activity is given. Clicks on the two type buttons, the expand
 * row and the submit button are routed to the activity's onClick through debouncing listeners.
 * Those four views are kept so unbind can detach their listeners. unbind also nulls every bound
 * field and may run only once.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.invoice;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.widget.progressbutton.ProgressButton;
import com.quavifen.d1bus.blocbloc.R;
import com.google.android.material.appbar.AppBarLayout;

public class AddInvoiceHeadActivity_ViewBinding implements Unbinder {
    private AddInvoiceHeadActivity target;

    private View rbClickView;
    private View rbNoClickView;
    private View llBtnClickView;
    private View setClickView;

    public AddInvoiceHeadActivity_ViewBinding(AddInvoiceHeadActivity target) {
        // Using the decor view as the root lets lookups reach every view in the activity's window
        // content.
        this(target, target.getWindow().getDecorView());
    }

    public AddInvoiceHeadActivity_ViewBinding(AddInvoiceHeadActivity target, View source) {
        this.target = target;

        // Each required lookup throws at bind time if the id is missing or the view has another
        // type. The quoted description names the field in that error.
        target.mMyHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'mMyHeadTitle'", AppCompatTextView.class);
        target.mToolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'mToolbarHead'", Toolbar.class);
        target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
        View view;
        // Clickable views are found first and then cast, so the same view both fills the field and
        // gets the listener. The description names both field and method for the error message.
        view = Utils.findRequiredView(source, R.id.invoicehead_rb, "field 'mInvoiceheadRb' and method 'onClick'");
        target.mInvoiceheadRb = Utils.castView(view, R.id.invoicehead_rb, "field 'mInvoiceheadRb'", RadioButton.class);
        // Kept so unbind can remove this listener later.
        rbClickView = view;
        // The debouncing wrapper drops taps that come in rapid succession, so a quick double tap
        // does not reach onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners forward to the one onClick, which tells the views apart by
                // id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.invoicehead_rb_no, "field 'mInvoiceheadRbNo' and method 'onClick'");
        target.mInvoiceheadRbNo = Utils.castView(view, R.id.invoicehead_rb_no, "field 'mInvoiceheadRbNo'", RadioButton.class);
        rbNoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mInvoiceheadRg = Utils.findRequiredViewAsType(source, R.id.invoicehead_rg, "field 'mInvoiceheadRg'", RadioGroup.class);
        target.mInvoiceheadEtCompanyname = Utils.findRequiredViewAsType(source, R.id.invoicehead_et_companyname, "field 'mInvoiceheadEtCompanyname'", EditText.class);
        // Bound as a plain View since only its visibility is changed.
        target.mViewshow = Utils.findRequiredView(source, R.id.viewshow, "field 'mViewshow'");
        target.mInvoiceheadEtTaxpayersnum = Utils.findRequiredViewAsType(source, R.id.invoicehead_et_taxpayersnum, "field 'mInvoiceheadEtTaxpayersnum'", EditText.class);
        target.mLlTaxpayersum = Utils.findRequiredViewAsType(source, R.id.ll_taxpayersum, "field 'mLlTaxpayersum'", LinearLayout.class);
        target.mIconCancelUp = Utils.findRequiredViewAsType(source, R.id.icon_cancel_up, "field 'mIconCancelUp'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.invoicehead_ll_btn, "field 'mInvoiceheadLlBtn' and method 'onClick'");
        target.mInvoiceheadLlBtn = Utils.castView(view, R.id.invoicehead_ll_btn, "field 'mInvoiceheadLlBtn'", LinearLayout.class);
        llBtnClickView = view;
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
        target.mInvoiceheadLlNored = Utils.findRequiredViewAsType(source, R.id.invoicehead_ll_nored, "field 'mInvoiceheadLlNored'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.setsetset, "field 'mSetsetset' and method 'onClick'");
        target.mSetsetset = Utils.castView(view, R.id.setsetset, "field 'mSetsetset'", ProgressButton.class);
        setClickView = view;
        // On the submit button, the debouncing stops a fast double tap from posting the form
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddInvoiceHeadActivity target = this.target;
        // A repeat call throws because target was already cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMyHeadTitle = null;
        target.mToolbarHead = null;
        target.mAppbar = null;
        target.mInvoiceheadRb = null;
        target.mInvoiceheadRbNo = null;
        target.mInvoiceheadRg = null;
        target.mInvoiceheadEtCompanyname = null;
        target.mViewshow = null;
        target.mInvoiceheadEtTaxpayersnum = null;
        target.mLlTaxpayersum = null;
        target.mIconCancelUp = null;
        target.mInvoiceheadLlBtn = null;
        target.mInvoiceheadEtBankname = null;
        target.mInvoiceheadEtBanknum = null;
        target.mInvoiceheadEtCompanyphone = null;
        target.mInvoiceheadEtCompanyaddress = null;
        target.mInvoiceheadNote = null;
        target.mInvoiceheadLlNored = null;
        target.mSetsetset = null;

        // Detaching the listeners means these views no longer hold the anonymous listeners that
        // refer back to the activity.
        rbClickView.setOnClickListener(null);
        rbClickView = null;
        rbNoClickView.setOnClickListener(null);
        rbNoClickView = null;
        llBtnClickView.setOnClickListener(null);
        llBtnClickView = null;
        setClickView.setOnClickListener(null);
        setClickView = null;
    }
}
