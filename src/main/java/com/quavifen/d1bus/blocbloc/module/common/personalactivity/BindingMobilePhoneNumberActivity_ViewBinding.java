/*
 * Connects a BindingMobilePhoneNumberActivity to its views through ButterKnife. The constructor
 * looks up each required view under the source root and stores it in the matching target field.
 * For the resend, submit and picture-code views it also installs a debouncing click listener that
 * forwards to the target's onClick. unbind reverses this by nulling every target field and
 * detaching the three listeners, and it may run only once per binding.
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

public class BindingMobilePhoneNumberActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks the binding as already cleared and makes a second unbind
   * throw.
   */
  private BindingMobilePhoneNumberActivity target;

  /**
   * The three clickable views are kept apart from the target fields so unbind can still remove
   * their listeners after the target's references are nulled.
   */
  private View clickableResendView;
  private View clickableLoginView;
  private View clickableGenerateCodeView;

  public BindingMobilePhoneNumberActivity_ViewBinding(BindingMobilePhoneNumberActivity target) {
    // Uses the activity window's decor view as the lookup root, so the activity's content view
    // must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public BindingMobilePhoneNumberActivity_ViewBinding(final BindingMobilePhoneNumberActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws, naming the quoted field, if the id is absent under
    // source or the view is of another type.
    target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
    target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", TextView.class);
    target.myLoginphone = Utils.findRequiredViewAsType(source, R.id.my_loginphone, "field 'myLoginphone'", TextView.class);
    target.myLoginedit = Utils.findRequiredViewAsType(source, R.id.my_loginedit, "field 'myLoginedit'", EditText.class);
    target.myLoginverificationcode = Utils.findRequiredViewAsType(source, R.id.my_loginverificationcode, "field 'myLoginverificationcode'", TextView.class);
    target.myVerificationcodeedit = Utils.findRequiredViewAsType(source, R.id.my_verificationcodeedit, "field 'myVerificationcodeedit'", EditText.class);
    // The clickable views are found untyped first so the same View can both be cast into the field
    // and receive the listener.
    view = Utils.findRequiredView(source, R.id.my_resendverificationcode, "field 'myResendverificationcode' and method 'onClick'");
    target.myResendverificationcode = Utils.castView(view, R.id.my_resendverificationcode, "field 'myResendverificationcode'", TextView.class);
    clickableResendView = view;
    // DebouncingOnClickListener ignores repeat clicks until it re-enables itself on a later
    // main-thread pass, so a burst of taps reaches onClick once. All three listeners pass the
    // clicked view, which lets the target branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_btnlogininggvalidation, "field 'myBtnlogininggvalidation' and method 'onClick'");
    target.myBtnlogininggvalidation = Utils.castView(view, R.id.my_btnlogininggvalidation, "field 'myBtnlogininggvalidation'", Button.class);
    clickableLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_generateCode, "field 'ivGenerateCode' and method 'onClick'");
    target.ivGenerateCode = Utils.castView(view, R.id.iv_generateCode, "field 'ivGenerateCode'", ImageView.class);
    clickableGenerateCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    target.etGenerateCode = Utils.findRequiredViewAsType(source, R.id.et_generateCode, "field 'etGenerateCode'", EditText.class);
  }

  @Override
  public void unbind() {
    // Copying into a local before clearing the field lets the rest of the method work on the
    // target while any repeated call sees null and throws.
    BindingMobilePhoneNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarHead = null;
    target.myHeadTitle = null;
    target.myLoginphone = null;
    target.myLoginedit = null;
    target.myLoginverificationcode = null;
    target.myVerificationcodeedit = null;
    target.myResendverificationcode = null;
    target.myBtnlogininggvalidation = null;
    target.ivGenerateCode = null;
    target.pbLoading = null;
    target.etGenerateCode = null;

    // The views still hold the anonymous listeners, which refer to the target. Removing them stops
    // the detached views from keeping the activity reachable.
    clickableResendView.setOnClickListener(null);
    clickableResendView = null;
    clickableLoginView.setOnClickListener(null);
    clickableLoginView = null;
    clickableGenerateCodeView.setOnClickListener(null);
    clickableGenerateCodeView = null;
  }
}
