/*
 * Connects a profile screen's layout to fields of its activity and sends taps on ten views to the
 * activity's one onClick(View), which must tell them apart by view id. Six clickable views are
 * both stored in activity fields and kept here. Four row layouts for work times and addresses are
 * kept only here, because nothing is assigned to the activity for them. The constructor performs
 * every lookup in layout order. unbind() nulls the nineteen activity fields it set and detaches
 * all ten listeners, and it may run only once.
 */
package com.quavifen.d1bus.blocbloc.module.common.personalactivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.view.CircleImageView;
import com.quavifen.d1bus.blocbloc.R;

public class PersonalActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind(); unbind() uses the null value to reject a
   * second call.
   */
  private PersonalActivity target;

  /**
   * Each of the ten View fields below holds a clickable view only so that unbind() can remove its
   * listener afterwards.
   */
  private View view7f090488;

  private View view7f090490;

  private View view7f09048a;

  private View view7f09048e;

  private View view7f090486;

  private View view7f09048c;

  private View view7f090334;

  private View view7f090358;

  private View view7f090389;

  private View view7f090388;

  public PersonalActivity_ViewBinding(PersonalActivity target) {
    // Looks up every id under the window's decor view, so the layout must already be set on the
    // activity before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    View view;
    // The avatar is found as a plain View first, so one reference can be cast for the activity
    // field and also receive the listener. The cast throws if the layout declares something other
    // than a CircleImageView.
    view = Utils.findRequiredView(source, R.id.personalinformation_headportrait_img, "field 'personalinformationHeadportraitImg' and method 'onClick'");
    target.personalinformationHeadportraitImg = Utils.castView(view, R.id.personalinformation_headportrait_img, "field 'personalinformationHeadportraitImg'", CircleImageView.class);
    view7f090488 = view;
    // Debounced: a tap arriving right after another one is ignored instead of reaching onClick a
    // second time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
    target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_headtitle, "field 'myHeadTitle'", TextView.class);
    // The outer avatar row is bound without a listener, so only the image inside it responds to
    // taps.
    target.personalinformationHeadportraitMainlayouyt = Utils.findRequiredViewAsType(source, R.id.personalinformation_headportrait_mainlayouyt, "field 'personalinformationHeadportraitMainlayouyt'", LinearLayout.class);
    target.personalinformationUsernameTxt = Utils.findRequiredViewAsType(source, R.id.personalinformation_username_txt, "field 'personalinformationUsernameTxt'", TextView.class);
    // The username row, not its text view, receives the click, so taps anywhere on the row reach
    // onClick.
    view = Utils.findRequiredView(source, R.id.personalinformation_username_mainlayouyt, "field 'personalinformationUsernameMainlayouyt' and method 'onClick'");
    target.personalinformationUsernameMainlayouyt = Utils.castView(view, R.id.personalinformation_username_mainlayouyt, "field 'personalinformationUsernameMainlayouyt'", LinearLayout.class);
    view7f090490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound with no type check, so any view class under this id is accepted.
    target.viewqqq = Utils.findRequiredView(source, R.id.viewqqq, "field 'viewqqq'");
    target.personalinformationNameTxt = Utils.findRequiredViewAsType(source, R.id.personalinformation_name_txt, "field 'personalinformationNameTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personalinformation_name_mainlayouyt, "field 'personalinformationNameMainlayouyt' and method 'onClick'");
    target.personalinformationNameMainlayouyt = Utils.castView(view, R.id.personalinformation_name_mainlayouyt, "field 'personalinformationNameMainlayouyt'", LinearLayout.class);
    view7f09048a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The sex, birthday and phone rows follow the same pattern: the text view is bound for display
    // and the surrounding row gets the listener.
    target.personalinformationSexTxt = Utils.findRequiredViewAsType(source, R.id.personalinformation_sex_txt, "field 'personalinformationSexTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personalinformation_sex_mainlayouyt, "field 'personalinformationSexMainlayouyt' and method 'onClick'");
    target.personalinformationSexMainlayouyt = Utils.castView(view, R.id.personalinformation_sex_mainlayouyt, "field 'personalinformationSexMainlayouyt'", LinearLayout.class);
    view7f09048e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.personalinformationBirthdayTxt = Utils.findRequiredViewAsType(source, R.id.personalinformation_birthday_txt, "field 'personalinformationBirthdayTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personalinformation_birthday_mainlayouyt, "field 'personalinformationBirthdayMainlayouyt' and method 'onClick'");
    target.personalinformationBirthdayMainlayouyt = Utils.castView(view, R.id.personalinformation_birthday_mainlayouyt, "field 'personalinformationBirthdayMainlayouyt'", LinearLayout.class);
    view7f090486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.personalinformationPhoneTxt = Utils.findRequiredViewAsType(source, R.id.personalinformation_phone_txt, "field 'personalinformationPhoneTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personalinformation_phone_mainlayouyt, "field 'personalinformationPhoneMainlayouyt' and method 'onClick'");
    target.personalinformationPhoneMainlayouyt = Utils.castView(view, R.id.personalinformation_phone_mainlayouyt, "field 'personalinformationPhoneMainlayouyt'", LinearLayout.class);
    view7f09048c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four address and time text views are display-only; their taps come through the row
    // layouts bound further down.
    target.tvHomeAddress = Utils.findRequiredViewAsType(source, R.id.tv_home_address, "field 'tvHomeAddress'", TextView.class);
    target.tvWorkAddress = Utils.findRequiredViewAsType(source, R.id.tv_work_address, "field 'tvWorkAddress'", TextView.class);
    target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tvWorkTime'", TextView.class);
    target.tvAfterWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_after_work_time, "field 'tvAfterWorkTime'", TextView.class);
    // These four rows get listeners but no activity field, so the activity can reach them only
    // through the View passed to onClick. Each lookup still throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_work_time, "method 'onClick'");
    // These fields are stored in a different order from their declarations. unbind() clears each
    // by name, so the order makes no difference.
    view7f090389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_after_work_time, "method 'onClick'");
    view7f090334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_address, "method 'onClick'");
    view7f090358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_work_address, "method 'onClick'");
    view7f090388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the activity's fields first, then each listener, and leaves the instance unusable.
   */
  @Override
  public void unbind() {
    PersonalActivity target = this.target;
    // A second call finds target already null and throws instead of touching views whose
    // references were dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personalinformationHeadportraitImg = null;
    target.toolbarHead = null;
    target.myHeadTitle = null;
    target.personalinformationHeadportraitMainlayouyt = null;
    target.personalinformationUsernameTxt = null;
    target.personalinformationUsernameMainlayouyt = null;
    target.viewqqq = null;
    target.personalinformationNameTxt = null;
    target.personalinformationNameMainlayouyt = null;
    target.personalinformationSexTxt = null;
    target.personalinformationSexMainlayouyt = null;
    target.personalinformationBirthdayTxt = null;
    target.personalinformationBirthdayMainlayouyt = null;
    target.personalinformationPhoneTxt = null;
    target.personalinformationPhoneMainlayouyt = null;
    target.tvHomeAddress = null;
    target.tvWorkAddress = null;
    target.tvWorkTime = null;
    target.tvAfterWorkTime = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds the
    // anonymous class and, through it, the activity.
    view7f090488.setOnClickListener(null);
    view7f090488 = null;
    view7f090490.setOnClickListener(null);
    view7f090490 = null;
    view7f09048a.setOnClickListener(null);
    view7f09048a = null;
    view7f09048e.setOnClickListener(null);
    view7f09048e = null;
    view7f090486.setOnClickListener(null);
    view7f090486 = null;
    view7f09048c.setOnClickListener(null);
    view7f09048c = null;
    view7f090389.setOnClickListener(null);
    view7f090389 = null;
    view7f090334.setOnClickListener(null);
    view7f090334 = null;
    view7f090358.setOnClickListener(null);
    view7f090358 = null;
    view7f090388.setOnClickListener(null);
    view7f090388 = null;
  }
}
