/*
 * Connects a LineSearchNewActivity to its layout by looking up nine views by id and storing them
 * in the activity's fields. Clicks on the three LinearLayouts ll_buy_ticket, ll_bus and rewardll
 * go to the activity's onClick through debouncing listeners. The binding keeps its own references
 * to those three views so that unbind can detach their listeners. unbind also nulls every bound
 * field and may run only once per binding.
 */
package com.quavifen.d1bus.blocbloc.module.common.ticke.newlinesearch;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class LineSearchNewActivity_ViewBinding implements Unbinder {
  private LineSearchNewActivity target;

  /**
   * These three view fields are kept only so unbind can remove the click listeners set in the
   * constructor.
   */
  private View llBuyTicketView;

  private View llBusView;

  private View rewardllView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public LineSearchNewActivity_ViewBinding(LineSearchNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LineSearchNewActivity_ViewBinding(final LineSearchNewActivity target, View source) {
    this.target = target;

    View view;
    // If the id is not found or the view has another type, this throws IllegalStateException; the
    // quoted text names the field in that message.
    target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.myHeadTitle, "field 'myHeadTitle'", TextView.class);
    target.mToolbarHead = Utils.findRequiredViewAsType(source, R.id.mToolbar_Head, "field 'mToolbarHead'", Toolbar.class);
    target.frameHome = Utils.findRequiredViewAsType(source, R.id.frame_home, "field 'frameHome'", FrameLayout.class);
    target.ivBuyTicket = Utils.findRequiredViewAsType(source, R.id.iv_buy_Ticket, "field 'ivBuyTicket'", ImageView.class);
    // This view is both a field and a click source, so it is found once and then cast separately.
    // The same view object is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_buy_ticket, "field 'llBuyTicket' and method 'onClick'");
    target.llBuyTicket = Utils.castView(view, R.id.ll_buy_ticket, "field 'llBuyTicket'", LinearLayout.class);
    llBuyTicketView = view;
    // The debouncing listener ignores further taps until the reset it posts after a click has run.
    // A quick double tap therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivBus = Utils.findRequiredViewAsType(source, R.id.iv_bus, "field 'ivBus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_bus, "field 'llBus' and method 'onClick'");
    target.llBus = Utils.castView(view, R.id.ll_bus, "field 'llBus'", LinearLayout.class);
    llBusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rewardimg = Utils.findRequiredViewAsType(source, R.id.rewardimg, "field 'rewardimg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rewardll, "field 'rewardll' and method 'onClick'");
    target.rewardll = Utils.castView(view, R.id.rewardll, "field 'rewardll'", LinearLayout.class);
    rewardllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and then nulled, so a second unbind finds null and throws
    // instead of clearing the fields twice.
    LineSearchNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myHeadTitle = null;
    target.mToolbarHead = null;
    target.frameHome = null;
    target.ivBuyTicket = null;
    target.llBuyTicket = null;
    target.ivBus = null;
    target.llBus = null;
    target.rewardimg = null;
    target.rewardll = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the activity.
    llBuyTicketView.setOnClickListener(null);
    llBuyTicketView = null;
    llBusView.setOnClickListener(null);
    llBusView = null;
    rewardllView.setOnClickListener(null);
    rewardllView = null;
  }
}
