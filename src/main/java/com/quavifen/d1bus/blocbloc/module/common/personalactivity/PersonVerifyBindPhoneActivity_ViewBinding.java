/*
 * Connects the views of a phone-binding activity's layout to that activity's fields and sends taps
 * on three of them to the activity's single onClick(View) method, using the ButterKnife binding
 * helpers. The constructor does every lookup and listener registration at once. unbind() reverses
 * this by clearing each field it set and detaching the three listeners, and it may run only once
 * per instance.
 */
package com.quavifen.d1bus.blocbloc.module.common.personalactivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class PersonVerifyBindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind() so the activity's fields can be cleared; once it is null, a second
   * unbind() is detected and rejected.
   */
  private PersonVerifyBindPhoneActivity target;

  /**
   * Kept only so unbind() can remove this view's click listener; the next two View fields serve
   * the same purpose.
   */
  private View view7f090429;

  private View view7f09040e;

  private View view7f0902da;

  /**
   * Uses the window's decor view as the root, so every id is searched in the whole activity
   * window.
   */
  public PersonVerifyBindPhoneActivity_ViewBinding(PersonVerifyBindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonVerifyBindPhoneActivity_ViewBinding(final PersonVerifyBindPhoneActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing from the layout or the
    // view has another type, so removing or retyping one of these views fails as soon as binding
    // runs.
    target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
    target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_headtitle, "field 'myHeadTitle'", TextView.class);
    target.myLoginedit = Utils.findRequiredViewAsType(source, R.id.my_loginedit, "field 'myLoginedit'", EditText.class);
    target.myVerificationcodeedit = Utils.findRequiredViewAsType(source, R.id.my_verificationcodeedit, "field 'myVerificationcodeedit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.my_resendverificationcode, "field 'myResendverificationcode' and method 'onClick'");
    target.myResendverificationcode = Utils.castView(view, R.id.my_resendverificationcode, "field 'myResendverificationcode'", TextView.class);
    view7f090429 = view;
    // The debouncing listener ignores a tap that closely follows another, so a fast double tap
    // does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_btnlogininggvalidation, "field 'myBtnlogininggvalidation' and method 'onClick'");
    target.myBtnlogininggvalidation = Utils.castView(view, R.id.my_btnlogininggvalidation, "field 'myBtnlogininggvalidation'", Button.class);
    view7f09040e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etGenerateCode = Utils.findRequiredViewAsType(source, R.id.et_generateCode, "field 'etGenerateCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_generateCode, "field 'ivGenerateCode' and method 'onClick'");
    target.ivGenerateCode = Utils.castView(view, R.id.iv_generateCode, "field 'ivGenerateCode'", ImageView.class);
    view7f0902da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PersonVerifyBindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarHead = null;
    target.myHeadTitle = null;
    target.myLoginedit = null;
    target.myVerificationcodeedit = null;
    target.myResendverificationcode = null;
    target.myBtnlogininggvalidation = null;
    target.etGenerateCode = null;
    target.ivGenerateCode = null;
    target.pbLoading = null;

    // Setting the listener to null drops the anonymous listener and its reference to the activity
    // from the view.
    view7f090429.setOnClickListener(null);
    view7f090429 = null;
    view7f09040e.setOnClickListener(null);
    view7f09040e = null;
    view7f0902da.setOnClickListener(null);
    view7f0902da = null;
  }
}
