/*
 * Binds the login screen's views into the fields of a LoginActivity, routes clicks on eight of
 * those views to its single onClick method, and undoes all of it in unbind. The constructor looks
 * up each view by id in the source tree and throws at once if a required one is absent or has the
 * wrong class. It also keeps its own references to the clickable views so unbind can detach their
 * listeners. The target and those references are held until unbind, which may run only once.
 */
package com.quavifen.d1bus.blocbloc.module.common.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private LoginActivity target;

  /**
   * Clickable views are kept here as well as on the target, so unbind can still clear their
   * listeners after nulling the target's fields; the last two have no target field at all.
   */
  private View viewPromptTxtbtn;
  private View viewBtnweixin;
  private View viewBtnqq;
  private View viewBtnloginingll;
  private View viewGenerateCode;
  private View viewResendVerificationCode;
  private View viewBtnyideng;
  private View viewPromptTxtbtnyinsi;

  /**
   * Binds against the activity's whole window decor view, so every id looked up below must exist
   * somewhere in the content the activity has set.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup passes a description that ends up in the exception thrown when the id is missing
   * or the view has the wrong class. Binding stops at the first such failure, and fields assigned
   * before it stay set.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
    target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", TextView.class);
    target.loginEtEma = Utils.findRequiredViewAsType(source, R.id.login_et_ema, "field 'loginEtEma'", EditText.class);
    // Click targets are fetched as plain views first, so the same instance can get a listener and
    // be kept for unbind, and only then cast for the target field.
    view = Utils.findRequiredView(source, R.id.my_prompt_txtbtn, "field 'myPromptTxtbtn' and method 'onClick'");
    target.myPromptTxtbtn = Utils.castView(view, R.id.my_prompt_txtbtn, "field 'myPromptTxtbtn'", TextView.class);
    viewPromptTxtbtn = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click goes to the same handler with the clicked view as argument, so the
        // activity can tell them apart only by that view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_btnweixin, "field 'myBtnweixin' and method 'onClick'");
    target.myBtnweixin = Utils.castView(view, R.id.my_btnweixin, "field 'myBtnweixin'", ImageView.class);
    viewBtnweixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_btnqq, "field 'myBtnqq' and method 'onClick'");
    target.myBtnqq = Utils.castView(view, R.id.my_btnqq, "field 'myBtnqq'", ImageView.class);
    viewBtnqq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myBtnloginingimg = Utils.findRequiredViewAsType(source, R.id.my_btnloginingimg, "field 'myBtnloginingimg'", ImageView.class);
    target.myBtnloginingtxt = Utils.findRequiredViewAsType(source, R.id.my_btnloginingtxt, "field 'myBtnloginingtxt'", TextView.class);
    target.toasttongyi = Utils.findRequiredViewAsType(source, R.id.toasttongyi, "field 'toasttongyi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_btnloginingll, "field 'myBtnloginingll' and method 'onClick'");
    target.myBtnloginingll = Utils.castView(view, R.id.my_btnloginingll, "field 'myBtnloginingll'", LinearLayout.class);
    viewBtnloginingll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loginckselect = Utils.findRequiredViewAsType(source, R.id.login_ck_select, "field 'loginckselect'", CheckBox.class);
    target.etGenerateCode = Utils.findRequiredViewAsType(source, R.id.et_generateCode, "field 'etGenerateCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_generateCode, "field 'ivGenerateCode' and method 'onClick'");
    target.ivGenerateCode = Utils.castView(view, R.id.iv_generateCode, "field 'ivGenerateCode'", ImageView.class);
    viewGenerateCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    target.mLlGenerateCodeRoot = Utils.findRequiredViewAsType(source, R.id.ll_generate_code_root, "field 'mLlGenerateCodeRoot'", LinearLayout.class);
    target.mLlVerificationcodeRoot = Utils.findRequiredViewAsType(source, R.id.ll_verificationcode_root, "field 'mLlVerificationcodeRoot'", LinearLayout.class);
    // Bound as a plain View, so a view of any class with this id is accepted.
    target.mVGenerateCodeView = Utils.findRequiredView(source, R.id.v_generateCode_view, "field 'mVGenerateCodeView'");
    target.myVerificationcodeedit = Utils.findRequiredViewAsType(source, R.id.my_verificationcodeedit, "field 'myVerificationcodeedit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.my_resendverificationcode, "field 'myResendverificationcode' and method 'onClick'");
    target.myResendverificationcode = Utils.castView(view, R.id.my_resendverificationcode, "field 'myResendverificationcode'", TextView.class);
    viewResendVerificationCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only for its click: the activity gets no field for this view, so after binding it is
    // reachable only through this binding's reference.
    view = Utils.findRequiredView(source, R.id.my_btnyideng, "method 'onClick'");
    viewBtnyideng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_prompt_txtbtnyinsi, "method 'onClick'");
    viewPromptTxtbtnyinsi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of running again, because the target reference has already
    // been dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, any activity code that runs afterwards and touches them sees
    // null views.
    target.toolbarHead = null;
    target.myHeadTitle = null;
    target.loginEtEma = null;
    target.myPromptTxtbtn = null;
    target.myBtnweixin = null;
    target.myBtnqq = null;
    target.myBtnloginingimg = null;
    target.myBtnloginingtxt = null;
    target.toasttongyi = null;
    target.myBtnloginingll = null;
    target.loginckselect = null;
    target.etGenerateCode = null;
    target.ivGenerateCode = null;
    target.pbLoading = null;
    target.mLlGenerateCodeRoot = null;
    target.mLlVerificationcodeRoot = null;
    target.mVGenerateCodeView = null;
    target.myVerificationcodeedit = null;
    target.myResendverificationcode = null;

    // Removing each listener cuts the link from the view to the anonymous listener, which captures
    // the target activity.
    viewPromptTxtbtn.setOnClickListener(null);
    viewPromptTxtbtn = null;
    viewBtnweixin.setOnClickListener(null);
    viewBtnweixin = null;
    viewBtnqq.setOnClickListener(null);
    viewBtnqq = null;
    viewBtnloginingll.setOnClickListener(null);
    viewBtnloginingll = null;
    viewGenerateCode.setOnClickListener(null);
    viewGenerateCode = null;
    viewResendVerificationCode.setOnClickListener(null);
    viewResendVerificationCode = null;
    viewBtnyideng.setOnClickListener(null);
    viewBtnyideng = null;
    viewPromptTxtbtnyinsi.setOnClickListener(null);
    viewPromptTxtbtnyinsi = null;
  }
}
