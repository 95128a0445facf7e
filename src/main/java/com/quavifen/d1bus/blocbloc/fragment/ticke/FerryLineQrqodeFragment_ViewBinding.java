/*
 * Wires a FerryLineQrqodeFragment to the views of its inflated layout. The constructor looks up
 * each view by id and stores it in the fragment's field of the matching type. It also attaches a
 * click listener to nine views, and every one of them forwards to the fragment's onClickHead. The
 * clickable views are also kept in this object's own fields, because unbind needs them to detach
 * the listeners. unbind is meant to run once, after the fragment stops using its views, and it
 * clears both the fragment's fields and those references.
 */
package com.quavifen.d1bus.blocbloc.fragment.ticke;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class FerryLineQrqodeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being populated. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private FerryLineQrqodeFragment target;

  /**
   * These View fields hold clickable views only so unbind can remove their listeners. For ids such
   * as moneymingxi or btn_login the fragment has no field, so the reference here is the only one.
   */
  private View promptTxtbtnView;

  private View updateOkView;

  private View failtomoneyView;

  private View moneymingxiView;

  private View orderlistView;

  private View noworkbtnrefreshView;

  private View updateCancelView;

  private View failCancelView;

  private View btnLoginView;

  public FerryLineQrqodeFragment_ViewBinding(final FerryLineQrqodeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from the source tree or the view is not
    // of the given class. The quoted text names the field for that error message, so it follows
    // the field name (loginckselect, mIvBarCode) rather than the id (login_ck_select,
    // iv_bar_code).
    target.nologinll = Utils.findRequiredViewAsType(source, R.id.nologinll, "field 'nologinll'", LinearLayout.class);
    target.firstll = Utils.findRequiredViewAsType(source, R.id.firstll, "field 'firstll'", LinearLayout.class);
    target.firsttytitle = Utils.findRequiredViewAsType(source, R.id.firsttytitle, "field 'firsttytitle'", TextView.class);
    target.firsttvcontext = Utils.findRequiredViewAsType(source, R.id.firsttvcontext, "field 'firsttvcontext'", TextView.class);
    target.toasttongyi = Utils.findRequiredViewAsType(source, R.id.toasttongyi, "field 'toasttongyi'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View, so the same
    // object is cast into the field and also receives the listener.
    view = Utils.findRequiredView(source, R.id.my_prompt_txtbtn, "field 'my_prompt_txtbtn' and method 'onClickHead'");
    target.my_prompt_txtbtn = Utils.castView(view, R.id.my_prompt_txtbtn, "field 'my_prompt_txtbtn'", TextView.class);
    promptTxtbtnView = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable it posted for the
    // previous click has run, so a quick double tap reaches onClickHead once. The clicked View is
    // passed on unchanged, so onClickHead must tell the nine sources apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickHead(clicked);
      }
    });
    target.my_prompt_txtbtn1 = Utils.findRequiredViewAsType(source, R.id.my_prompt_txtbtn1, "field 'my_prompt_txtbtn1'", TextView.class);
    target.loginckselect = Utils.findRequiredViewAsType(source, R.id.login_ck_select, "field 'loginckselect'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.update_ok, "field 'update_ok' and method 'onClickHead'");
    target.update_ok = Utils.castView(view, R.id.update_ok, "field 'update_ok'", Button.class);
    updateOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickHead(clicked);
      }
    });
    target.showqrqodell = Utils.findRequiredViewAsType(source, R.id.showqrqodell, "field 'showqrqodell'", LinearLayout.class);
    target.mIvBarCode = Utils.findRequiredViewAsType(source, R.id.iv_bar_code, "field 'mIvBarCode'", AppCompatImageView.class);
    target.txtcontext = Utils.findRequiredViewAsType(source, R.id.txtcontext, "field 'txtcontext'", TextView.class);
    target.txttitle = Utils.findRequiredViewAsType(source, R.id.txttitle, "field 'txttitle'", TextView.class);
    target.nowork = Utils.findRequiredViewAsType(source, R.id.nowork, "field 'nowork'", LinearLayout.class);
    target.noworktv = Utils.findRequiredViewAsType(source, R.id.noworktv, "field 'noworktv'", TextView.class);
    target.successll = Utils.findRequiredViewAsType(source, R.id.successll, "field 'successll'", LinearLayout.class);
    target.successstation = Utils.findRequiredViewAsType(source, R.id.successstation, "field 'successstation'", TextView.class);
    target.successdata = Utils.findRequiredViewAsType(source, R.id.successdata, "field 'successdata'", TextView.class);
    target.successtime = Utils.findRequiredViewAsType(source, R.id.successtime, "field 'successtime'", TextView.class);
    target.successmoney = Utils.findRequiredViewAsType(source, R.id.successmoney, "field 'successmoney'", TextView.class);
    target.failll = Utils.findRequiredViewAsType(source, R.id.failll, "field 'failll'", LinearLayout.class);
    target.failmessage = Utils.findRequiredViewAsType(source, R.id.failmessage, "field 'failmessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.failtomoney, "field 'failtomoney' and method 'onClickHead'");
    target.failtomoney = Utils.castView(view, R.id.failtomoney, "field 'failtomoney'", Button.class);
    failtomoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickHead(clicked);
      }
    });
    // From here on the views only need a click handler. The error text names just the method, and
    // no fragment field is assigned.
    view = Utils.findRequiredView(source, R.id.moneymingxi, "method 'onClickHead'");
    moneymingxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickHead(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderlist, "method 'onClickHead'");
    orderlistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickHead(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.noworkbtnrefresh, "method 'onClickHead'");
    noworkbtnrefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickHead(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_cancel, "method 'onClickHead'");
    updateCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickHead(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fail_cancel, "method 'onClickHead'");
    failCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickHead(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClickHead'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickHead(clicked);
      }
    });
  }

  /**
   * Takes and nulls target first, so a repeated call throws IllegalStateException instead of
   * working on a half-cleared fragment. It then nulls every field the constructor set and detaches
   * each listener, so neither the fragment nor the listeners keep the old view tree alive.
   */
  @Override
  public void unbind() {
    FerryLineQrqodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment must not read these fields until a new binding is created.
    target.nologinll = null;
    target.firstll = null;
    target.firsttytitle = null;
    target.firsttvcontext = null;
    target.toasttongyi = null;
    target.my_prompt_txtbtn = null;
    target.my_prompt_txtbtn1 = null;
    target.loginckselect = null;
    target.update_ok = null;
    target.showqrqodell = null;
    target.mIvBarCode = null;
    target.txtcontext = null;
    target.txttitle = null;
    target.nowork = null;
    target.noworktv = null;
    target.successll = null;
    target.successstation = null;
    target.successdata = null;
    target.successtime = null;
    target.successmoney = null;
    target.failll = null;
    target.failmessage = null;
    target.failtomoney = null;

    // Each listener is removed before its reference is dropped. A null reference here would throw
    // NullPointerException, so this relies on the constructor having completed.
    promptTxtbtnView.setOnClickListener(null);
    promptTxtbtnView = null;
    updateOkView.setOnClickListener(null);
    updateOkView = null;
    failtomoneyView.setOnClickListener(null);
    failtomoneyView = null;
    moneymingxiView.setOnClickListener(null);
    moneymingxiView = null;
    orderlistView.setOnClickListener(null);
    orderlistView = null;
    noworkbtnrefreshView.setOnClickListener(null);
    noworkbtnrefreshView = null;
    updateCancelView.setOnClickListener(null);
    updateCancelView = null;
    failCancelView.setOnClickListener(null);
    failCancelView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
