/*
 * Binds the views of a login validation screen to fields of a LoginValidationActivity and sends
 * clicks on three of them to the activity's onClick method. The two-argument constructor fills
 * each field through ButterKnife's Utils lookups, which throw when a required view is missing or
 * has the wrong type. The three clickable views are also kept here so that unbind can remove their
 * listeners. unbind clears every field, and it can succeed only once per binding.
 */
package com.quavifen.d1bus.blocbloc.module.common.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.widget.progressbutton.ProgressButton;
import com.quavifen.d1bus.blocbloc.R;

public class LoginValidationActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, which unbind sets to null; a null value marks the binding as already
   * cleared.
   */
  private LoginValidationActivity target;

  /**
   * This field and the next two keep the clickable views so unbind can detach their listeners
   * after the activity's fields are nulled.
   */
  private View view7f090429;

  private View view7f09040e;

  private View view7f0902da;

  public LoginValidationActivity_ViewBinding(LoginValidationActivity target) {
    // Views are looked up under the window's decor view, so the activity's layout must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public LoginValidationActivity_ViewBinding(final LoginValidationActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
    target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", TextView.class);
    target.myLoginedit = Utils.findRequiredViewAsType(source, R.id.my_loginedit, "field 'myLoginedit'", EditText.class);
    target.myVerificationcodeedit = Utils.findRequiredViewAsType(source, R.id.my_verificationcodeedit, "field 'myVerificationcodeedit'", EditText.class);
    // One lookup serves both the field and the click listener; castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.my_resendverificationcode, "field 'myResendverificationcode' and method 'onClick'");
    target.myResendverificationcode = Utils.castView(view, R.id.my_resendverificationcode, "field 'myResendverificationcode'", TextView.class);
    view7f090429 = view;
    // The debouncing listener drops a repeated click that arrives too soon after the last one; all
    // three views call the same onClick, which must tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_btnlogininggvalidation, "field 'myBtnlogininggvalidation' and method 'onClick'");
    target.myBtnlogininggvalidation = Utils.castView(view, R.id.my_btnlogininggvalidation, "field 'myBtnlogininggvalidation'", ProgressButton.class);
    view7f09040e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_generateCode, "field 'ivGenerateCode' and method 'onClick'");
    target.ivGenerateCode = Utils.castView(view, R.id.iv_generateCode, "field 'ivGenerateCode'", ImageView.class);
    view7f0902da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    target.etGenerateCode = Utils.findRequiredViewAsType(source, R.id.et_generateCode, "field 'etGenerateCode'", EditText.class);
    target.llGenerateCodeRoot = Utils.findRequiredViewAsType(source, R.id.ll_generateCode_root, "field 'llGenerateCodeRoot'", LinearLayout.class);
    // This view is bound without a type check and stays a plain View.
    target.vGenerateCodeView = Utils.findRequiredView(source, R.id.v_generateCode_view, "field 'vGenerateCodeView'");
  }

  @Override
  public void unbind() {
    LoginValidationActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarHead = null;
    target.myHeadTitle = null;
    target.myLoginedit = null;
    target.myVerificationcodeedit = null;
    target.myResendverificationcode = null;
    target.myBtnlogininggvalidation = null;
    target.ivGenerateCode = null;
    target.pbLoading = null;
    target.etGenerateCode = null;
    target.llGenerateCodeRoot = null;
    target.vGenerateCodeView = null;

    // Detaching each listener drops the anonymous listener's reference to the activity.
    view7f090429.setOnClickListener(null);
    view7f090429 = null;
    view7f09040e.setOnClickListener(null);
    view7f09040e = null;
    view7f0902da.setOnClickListener(null);
    view7f0902da = null;
  }
}
