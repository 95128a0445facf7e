/*
 * Binds the views of a CheckInActivity layout to the activity's fields and routes one button's
 * clicks to its onViewClicked method. The constructor looks up each required view by id under a
 * source view and casts it to the field's type. It fails at once if a view is missing or has
 * another type. unbind reverses this by nulling every bound field and detaching the click
 * listener, and it may run only once per binding.
 */
package com.quavifen.d1bus.blocbloc.module.common.ride;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class CheckInActivity_ViewBinding implements Unbinder {
  private CheckInActivity target;

  /**
   * Kept only so unbind can remove the listener set on the test button; the activity's own field
   * for that button is nulled separately.
   */
  private View btnChekinTestView;

  /**
   * Uses the activity's decor view as the search root, so the layout must be in place before
   * binding.
   */
  public CheckInActivity_ViewBinding(CheckInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listener below captures it. Fields are filled in
   * lookup order, and a failure partway leaves the earlier fields set with no rollback.
   */
  public CheckInActivity_ViewBinding(final CheckInActivity target, View source) {
    this.target = target;

    // Same header ids as the WorkAddressActivity binding: toolbar_head and my_head_title.
    target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
    target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", TextView.class);
    target.checkinDate = Utils.findRequiredViewAsType(source, R.id.checkin_date, "field 'checkinDate'", TextView.class);
    target.settxt = Utils.findRequiredViewAsType(source, R.id.settxt, "field 'settxt'", TextView.class);
    target.baiduxiantxt = Utils.findRequiredViewAsType(source, R.id.baiduxiantxt, "field 'baiduxiantxt'", TextView.class);
    target.firstEndTiemImg = Utils.findRequiredViewAsType(source, R.id.first_end_tiem_img, "field 'firstEndTiemImg'", ImageView.class);
    target.overdueimg = Utils.findRequiredViewAsType(source, R.id.overdueimg, "field 'overdueimg'", ImageView.class);
    target.startstationtxtTime = Utils.findRequiredViewAsType(source, R.id.startstationtxt_time, "field 'startstationtxtTime'", TextView.class);
    target.startstationtxt = Utils.findRequiredViewAsType(source, R.id.startstationtxt, "field 'startstationtxt'", TextView.class);
    target.endstationtxtTime = Utils.findRequiredViewAsType(source, R.id.endstationtxt_time, "field 'endstationtxtTime'", TextView.class);
    target.endstationtxt = Utils.findRequiredViewAsType(source, R.id.endstationtxt, "field 'endstationtxt'", TextView.class);
    target.checkinLicenseplatenumber = Utils.findRequiredViewAsType(source, R.id.checkin_licenseplatenumber, "field 'checkinLicenseplatenumber'", TextView.class);
    // Four separate text views, bound one by one to checkinNum1 through checkinNum4.
    target.checkinNum1 = Utils.findRequiredViewAsType(source, R.id.checkin_num1, "field 'checkinNum1'", TextView.class);
    target.checkinNum2 = Utils.findRequiredViewAsType(source, R.id.checkin_num2, "field 'checkinNum2'", TextView.class);
    target.checkinNum3 = Utils.findRequiredViewAsType(source, R.id.checkin_num3, "field 'checkinNum3'", TextView.class);
    target.checkinNum4 = Utils.findRequiredViewAsType(source, R.id.checkin_num4, "field 'checkinNum4'", TextView.class);
    target.tvChekinLog = Utils.findRequiredViewAsType(source, R.id.tv_chekin_log, "field 'tvChekinLog'", TextView.class);
    // The button is fetched untyped first because the same view serves two purposes: it is cast
    // for the field and it also receives the click listener.
    View view = Utils.findRequiredView(source, R.id.btn_chekin_test, "field 'btnChekinTest' and method 'onViewClicked'");
    // castView checks the type separately, so a non-Button at this id fails here even though the
    // lookup above succeeded.
    target.btnChekinTest = Utils.castView(view, R.id.btn_chekin_test, "field 'btnChekinTest'", Button.class);
    btnChekinTestView = view;
    // The debouncing listener drops further clicks until a re-enable posted to the main thread
    // runs, then forwards the clicked view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvChekinTime = Utils.findRequiredViewAsType(source, R.id.tv_chekin_time, "field 'tvChekinTime'", TextView.class);
    target.tvChekinState = Utils.findRequiredViewAsType(source, R.id.tv_chekin_state, "field 'tvChekinState'", TextView.class);
    target.normal_nametxt = Utils.findRequiredViewAsType(source, R.id.normal_nametxt, "field 'normal_nametxt'", TextView.class);
    target.llChekinTest = Utils.findRequiredViewAsType(source, R.id.ll_chekin_test, "field 'llChekinTest'", LinearLayout.class);
    target.imgAdvertising = Utils.findRequiredViewAsType(source, R.id.img_advertising, "field 'imgAdvertising'", ImageView.class);
    target.llBgTop = Utils.findRequiredViewAsType(source, R.id.ll_bg_top, "field 'llBgTop'", LinearLayout.class);
    // All three barcode images are bound as AppCompatImageView, so the activity fields must be
    // declared with that type or a supertype.
    target.ivBarCode = Utils.findRequiredViewAsType(source, R.id.iv_bar_code, "field 'ivBarCode'", AppCompatImageView.class);
    target.iv_bar_codecopyone = Utils.findRequiredViewAsType(source, R.id.iv_bar_codecopyone, "field 'iv_bar_codecopyone'", AppCompatImageView.class);
    target.iv_bar_codecopytwo = Utils.findRequiredViewAsType(source, R.id.iv_bar_codecopytwo, "field 'iv_bar_codecopytwo'", AppCompatImageView.class);
    target.rvNotificationHome = Utils.findRequiredViewAsType(source, R.id.rv_notification_home, "field 'rvNotificationHome'", RecyclerView.class);
    // Bound as a FrameLayout, while imgAdvertising above is bound as an ImageView.
    target.img_advertisingthrid = Utils.findRequiredViewAsType(source, R.id.img_advertisingthrid, "field 'img_advertisingthrid'", FrameLayout.class);
    target.morandnit = Utils.findRequiredViewAsType(source, R.id.morandnit, "field 'morandnit'", ImageView.class);
    target.normalpro = Utils.findRequiredViewAsType(source, R.id.normalpro, "field 'normalpro'", LinearLayout.class);
    target.ticketnotontime = Utils.findRequiredViewAsType(source, R.id.ticketnotontime, "field 'ticketnotontime'", LinearLayout.class);
    target.ticketclose = Utils.findRequiredViewAsType(source, R.id.ticketclose, "field 'ticketclose'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CheckInActivity target = this.target;
    // A second unbind throws instead of repeating the clean-up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding counts as unbound even if a later step
    // throws.
    this.target = null;

    // Nulling each field drops the activity's references to its views once it is unbound.
    target.toolbarHead = null;
    target.myHeadTitle = null;
    target.checkinDate = null;
    target.settxt = null;
    target.baiduxiantxt = null;
    target.firstEndTiemImg = null;
    target.overdueimg = null;
    target.startstationtxtTime = null;
    target.startstationtxt = null;
    target.endstationtxtTime = null;
    target.endstationtxt = null;
    target.checkinLicenseplatenumber = null;
    target.checkinNum1 = null;
    target.checkinNum2 = null;
    target.checkinNum3 = null;
    target.checkinNum4 = null;
    target.tvChekinLog = null;
    target.btnChekinTest = null;
    target.tvChekinTime = null;
    target.tvChekinState = null;
    target.normal_nametxt = null;
    target.llChekinTest = null;
    target.imgAdvertising = null;
    target.llBgTop = null;
    target.ivBarCode = null;
    target.iv_bar_codecopyone = null;
    target.iv_bar_codecopytwo = null;
    target.rvNotificationHome = null;
    target.img_advertisingthrid = null;
    target.morandnit = null;
    target.normalpro = null;
    target.ticketnotontime = null;
    target.ticketclose = null;

    // Removing the listener breaks the link from the button back to the captured activity.
    btnChekinTestView.setOnClickListener(null);
    btnChekinTestView = null;
  }
}
