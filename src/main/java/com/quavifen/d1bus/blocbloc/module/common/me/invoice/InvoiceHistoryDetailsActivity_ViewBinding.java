/*
 * Connects the annotated fields and click handler of InvoiceHistoryDetailsActivity to the inflated
 * layout. The constructor looks up each required view in the source view (by default the window's
 * decor view), casts it to the field's type and assigns it. Three of the views also get a
 * DebouncingOnClickListener that forwards to target.onClick. References to those three views are
 * kept so unbind can detach their listeners. unbind clears every field and can run only once.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.invoice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;
import com.google.android.material.appbar.AppBarLayout;

public class InvoiceHistoryDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private InvoiceHistoryDetailsActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the copy-code view.
   */
  private View view7f090172;

  /**
   * Kept only so that unbind can remove the click listener from the trip row.
   */
  private View view7f0902a3;

  /**
   * Kept so that unbind can remove the click listener from the view-invoice row, which is also
   * assigned to a field.
   */
  private View view7f0902a2;

  /**
   * Convenience constructor that searches the activity's whole window. The layout must already be
   * set on the window before this runs, or the required lookups below will not find their views.
   */
  public InvoiceHistoryDetailsActivity_ViewBinding(InvoiceHistoryDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceHistoryDetailsActivity_ViewBinding(final InvoiceHistoryDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the ID is missing or the view has a different type. The
    // quoted string names the field so that failure can say which binding broke.
    target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", AppCompatTextView.class);
    target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mInvoicehistorydetailsState = Utils.findRequiredViewAsType(source, R.id.invoicehistorydetails_state, "field 'mInvoicehistorydetailsState'", TextView.class);
    target.mInvoicehistorydetailsNum = Utils.findRequiredViewAsType(source, R.id.invoicehistorydetails_num, "field 'mInvoicehistorydetailsNum'", TextView.class);
    target.mInvoicehistorydetailsEmail = Utils.findRequiredViewAsType(source, R.id.invoicehistorydetails_email, "field 'mInvoicehistorydetailsEmail'", TextView.class);
    target.mInvoicehistorydetailsType = Utils.findRequiredViewAsType(source, R.id.invoicehistorydetails_type, "field 'mInvoicehistorydetailsType'", TextView.class);
    target.mInvoicehistorydetailsHeadname = Utils.findRequiredViewAsType(source, R.id.invoicehistorydetails_headname, "field 'mInvoicehistorydetailsHeadname'", TextView.class);
    target.mInvoicehistorydetailsContent = Utils.findRequiredViewAsType(source, R.id.invoicehistorydetails_content, "field 'mInvoicehistorydetailsContent'", TextView.class);
    target.mInvoicehistorydetailsMoney = Utils.findRequiredViewAsType(source, R.id.invoicehistorydetails_money, "field 'mInvoicehistorydetailsMoney'", TextView.class);
    target.mInvoicehistorydetailsData = Utils.findRequiredViewAsType(source, R.id.invoicehistorydetails_data, "field 'mInvoicehistorydetailsData'", TextView.class);
    target.mInvoicehistorydetailsNumdate = Utils.findRequiredViewAsType(source, R.id.invoicehistorydetails_numdate, "field 'mInvoicehistorydetailsNumdate'", TextView.class);
    target.mInvoicehistorydetailsInvoicecarno = Utils.findRequiredViewAsType(source, R.id.invoicehistorydetails_invoicecarno, "field 'mInvoicehistorydetailsInvoicecarno'", TextView.class);
    target.mInvoicehistorydetailsllInvoicecarno = Utils.findRequiredViewAsType(source, R.id.invoicehistorydetailsll_invoicecarno, "field 'mInvoicehistorydetailsllInvoicecarno'", LinearLayout.class);
    target.mInvoicehistorydetailsBankname = Utils.findRequiredViewAsType(source, R.id.invoicehistorydetails_bankname, "field 'mInvoicehistorydetailsBankname'", TextView.class);
    target.mInvoicehistorydetailsllBankname = Utils.findRequiredViewAsType(source, R.id.invoicehistorydetailsll_bankname, "field 'mInvoicehistorydetailsllBankname'", LinearLayout.class);
    target.mInvoicehistorydetailsBanknum = Utils.findRequiredViewAsType(source, R.id.invoicehistorydetails_banknum, "field 'mInvoicehistorydetailsBanknum'", TextView.class);
    target.mInvoicehistorydetailsllBanknum = Utils.findRequiredViewAsType(source, R.id.invoicehistorydetailsll_banknum, "field 'mInvoicehistorydetailsllBanknum'", LinearLayout.class);
    target.mInvoicehistorydetailsCompanyphine = Utils.findRequiredViewAsType(source, R.id.invoicehistorydetails_companyphine, "field 'mInvoicehistorydetailsCompanyphine'", TextView.class);
    target.mInvoicehistorydetailsllCompanyphine = Utils.findRequiredViewAsType(source, R.id.invoicehistorydetailsll_companyphine, "field 'mInvoicehistorydetailsllCompanyphine'", LinearLayout.class);
    target.mInvoicehistorydetailsCompanyaddress = Utils.findRequiredViewAsType(source, R.id.invoicehistorydetails_companyaddress, "field 'mInvoicehistorydetailsCompanyaddress'", TextView.class);
    target.mInvoicehistorydetailsllCompanyaddress = Utils.findRequiredViewAsType(source, R.id.invoicehistorydetailsll_companyaddress, "field 'mInvoicehistorydetailsllCompanyaddress'", LinearLayout.class);
    // This row is both a field and a click target. It is found once with findRequiredView, cast
    // for the field, and the same view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.invoicehistorydetailsll_btninvoiceinfo, "field 'invoicehistorydetailsll_btninvoiceinfo' and method 'onClick'");
    target.invoicehistorydetailsll_btninvoiceinfo = Utils.castView(view, R.id.invoicehistorydetailsll_btninvoiceinfo, "field 'invoicehistorydetailsll_btninvoiceinfo'", LinearLayout.class);
    view7f0902a2 = view;
    // DebouncingOnClickListener calls doClick, which passes the clicked view to onClick. There,
    // view.getId() chooses which action to run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mInvoicehistorydetailsZhuyi = Utils.findRequiredViewAsType(source, R.id.invoicehistorydetails_zhuyi, "field 'mInvoicehistorydetailsZhuyi'", TextView.class);
    target.mInvoicehistorydetailsllZhuyi = Utils.findRequiredViewAsType(source, R.id.invoicehistorydetailsll_zhuyi, "field 'mInvoicehistorydetailsllZhuyi'", LinearLayout.class);
    target.mInvoicehistorydetailsBtntrip = Utils.findRequiredViewAsType(source, R.id.invoicehistorydetails_btntrip, "field 'mInvoicehistorydetailsBtntrip'", TextView.class);
    target.mInvoicehistorydetailsBtninvoiceinfo = Utils.findRequiredViewAsType(source, R.id.invoicehistorydetails_btninvoiceinfo, "field 'mInvoicehistorydetailsBtninvoiceinfo'", TextView.class);
    // The trip row has no field of its own here; it is bound only so its clicks reach onClick.
    view = Utils.findRequiredView(source, R.id.invoicehistorydetailsll_btntrip, "method 'onClick'");
    view7f0902a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like the trip row, copynum is bound only to forward its clicks to onClick.
    view = Utils.findRequiredView(source, R.id.copynum, "method 'onClick'");
    view7f090172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceHistoryDetailsActivity target = this.target;
    // This guard makes unbind single-use. A second call finds target already null and throws,
    // instead of touching fields that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to the views of its layout.
    target.myHeadTitle = null;
    target.toolbarHead = null;
    target.mAppbar = null;
    target.mInvoicehistorydetailsState = null;
    target.mInvoicehistorydetailsNum = null;
    target.mInvoicehistorydetailsEmail = null;
    target.mInvoicehistorydetailsType = null;
    target.mInvoicehistorydetailsHeadname = null;
    target.mInvoicehistorydetailsContent = null;
    target.mInvoicehistorydetailsMoney = null;
    target.mInvoicehistorydetailsData = null;
    target.mInvoicehistorydetailsNumdate = null;
    target.mInvoicehistorydetailsInvoicecarno = null;
    target.mInvoicehistorydetailsllInvoicecarno = null;
    target.mInvoicehistorydetailsBankname = null;
    target.mInvoicehistorydetailsllBankname = null;
    target.mInvoicehistorydetailsBanknum = null;
    target.mInvoicehistorydetailsllBanknum = null;
    target.mInvoicehistorydetailsCompanyphine = null;
    target.mInvoicehistorydetailsllCompanyphine = null;
    target.mInvoicehistorydetailsCompanyaddress = null;
    target.mInvoicehistorydetailsllCompanyaddress = null;
    target.invoicehistorydetailsll_btninvoiceinfo = null;
    target.mInvoicehistorydetailsZhuyi = null;
    target.mInvoicehistorydetailsllZhuyi = null;
    target.mInvoicehistorydetailsBtntrip = null;
    target.mInvoicehistorydetailsBtninvoiceinfo = null;

    // Each retained view has its listener removed, so the view no longer holds the anonymous
    // listener that captured the activity as target. Each reference is then set to null.
    view7f0902a2.setOnClickListener(null);
    view7f0902a2 = null;
    view7f0902a3.setOnClickListener(null);
    view7f0902a3 = null;
    view7f090172.setOnClickListener(null);
    view7f090172 = null;
  }
}
