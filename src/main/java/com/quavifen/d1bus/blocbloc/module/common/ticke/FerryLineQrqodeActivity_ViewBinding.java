/*
 * Wires a FerryLineQrqodeActivity to its layout. The constructor looks up each required view by
 * id, stores it in the activity's fields and attaches debounced click listeners that all call the
 * activity's single onClickHead method. This class keeps only the ten clickable views, so that
 * unbind can remove their listeners later. unbind may run only once; after it, the activity's view
 * fields are null and the clickable views no longer refer back to the activity.
 */
package com.quavifen.d1bus.blocbloc.module.common.ticke;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class FerryLineQrqodeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks the bindings as already
   * released.
   */
  private FerryLineQrqodeActivity target;

  /**
   * Each of the ten View fields below holds one clickable view only so that unbind can detach its
   * listener; seven of them are bound for clicks alone and have no matching field in the activity.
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

  private View updateZhangdanmingxiView;

  /**
   * Uses the window's decor view as the search root, so every id must be found somewhere in the
   * activity's current window content; call it only after the layout has been set.
   */
  public FerryLineQrqodeActivity_ViewBinding(FerryLineQrqodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing from source or, for the typed lookups, if the view is
   * not of the given class; the quoted text names the field or method in that error. Binding stops
   * at the first failure, so a layout change that drops any id here breaks the whole screen, not
   * just that view.
   */
  public FerryLineQrqodeActivity_ViewBinding(final FerryLineQrqodeActivity target, View source) {
    this.target = target;

    // Reused as scratch for each clickable view: it is looked up once, cast into the activity
    // field where there is one, kept in a binding field, then given its listener.
    View view;
    target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", TextView.class);
    target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.tool_bar_head, "field 'toolbarHead'", Toolbar.class);
    target.firstll = Utils.findRequiredViewAsType(source, R.id.firstll, "field 'firstll'", LinearLayout.class);
    target.firsttytitle = Utils.findRequiredViewAsType(source, R.id.firsttytitle, "field 'firsttytitle'", TextView.class);
    target.firsttvcontext = Utils.findRequiredViewAsType(source, R.id.firsttvcontext, "field 'firsttvcontext'", TextView.class);
    target.toasttongyi = Utils.findRequiredViewAsType(source, R.id.toasttongyi, "field 'toasttongyi'", TextView.class);
    // The description names both the field and onClickHead because this one view serves both;
    // castView then checks its type separately.
    view = Utils.findRequiredView(source, R.id.my_prompt_txtbtn, "field 'my_prompt_txtbtn' and method 'onClickHead'");
    target.my_prompt_txtbtn = Utils.castView(view, R.id.my_prompt_txtbtn, "field 'my_prompt_txtbtn'", TextView.class);
    promptTxtbtnView = view;
    // The debounced listener ignores further clicks until it re-enables itself after the current
    // click, so a fast double tap reaches onClickHead once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view passes itself, so onClickHead has to branch on the view's id to
        // tell the ten sources apart.
        target.onClickHead(p0);
      }
    });
    target.my_prompt_txtbtn1 = Utils.findRequiredViewAsType(source, R.id.my_prompt_txtbtn1, "field 'my_prompt_txtbtn1'", TextView.class);
    target.loginckselect = Utils.findRequiredViewAsType(source, R.id.login_ck_select, "field 'loginckselect'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.update_ok, "field 'update_ok' and method 'onClickHead'");
    target.update_ok = Utils.castView(view, R.id.update_ok, "field 'update_ok'", Button.class);
    updateOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHead(p0);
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
      public void doClick(View p0) {
        target.onClickHead(p0);
      }
    });
    // From here on the views are bound only for their clicks; nothing is stored in the activity,
    // so the activity cannot reach them through its fields.
    view = Utils.findRequiredView(source, R.id.moneymingxi, "method 'onClickHead'");
    moneymingxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHead(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderlist, "method 'onClickHead'");
    orderlistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHead(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.noworkbtnrefresh, "method 'onClickHead'");
    noworkbtnrefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHead(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_cancel, "method 'onClickHead'");
    updateCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHead(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fail_cancel, "method 'onClickHead'");
    failCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHead(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClickHead'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHead(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_zhangdanmingxi, "method 'onClickHead'");
    updateZhangdanmingxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHead(p0);
      }
    });
  }

  /**
   * Clears the activity reference first and throws on any later call, so unbind is strictly
   * one-shot and never touches already-released views twice.
   */
  @Override
  public void unbind() {
    FerryLineQrqodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the activity object lives on; any
    // activity code that reads these fields after unbind will see null.
    target.myHeadTitle = null;
    target.toolbarHead = null;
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

    // Each anonymous listener holds the final target captured in the constructor, so removing the
    // listeners stops the views from keeping the activity reachable.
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
    updateZhangdanmingxiView.setOnClickListener(null);
    updateZhangdanmingxiView = null;
  }
}
