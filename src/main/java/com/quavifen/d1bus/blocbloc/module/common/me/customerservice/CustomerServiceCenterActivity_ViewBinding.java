/*
 * Connects CustomerServiceCenterActivity to its layout by looking up the toolbar and title views
 * into the activity's fields. It gives each of the eight rows a listener that passes the tapped
 * view to the activity's onClick. Each row view is kept in a field so that unbind can later detach
 * its listener. unbind clears every reference and may run only once; a second call throws.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.customerservice;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class CustomerServiceCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private CustomerServiceCenterActivity target;

  /**
   * Row views are held only so unbind can remove their listeners.
   */
  private View cllPhoneView;
  private View llStationAndLinProView;
  private View llOrderProblemView;
  private View accountProblemView;
  private View opinionView;
  private View complaintsView;
  private View otherProblemView;
  private View setsetsetView;

  public CustomerServiceCenterActivity_ViewBinding(CustomerServiceCenterActivity target) {
    // The one-argument form searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerServiceCenterActivity_ViewBinding(final CustomerServiceCenterActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the quoted text names the field
    // in that error.
    target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
    target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cllPhone, "method 'onClick'");
    cllPhoneView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not open two
    // screens or two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so the activity's switch on its id chooses the action.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llstationandlinpro, "method 'onClick'");
    llStationAndLinProView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llorderproblem, "method 'onClick'");
    llOrderProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accountproblem, "method 'onClick'");
    accountProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.opinion, "method 'onClick'");
    opinionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complaints, "method 'onClick'");
    complaintsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.otherproblem, "method 'onClick'");
    otherProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setsetset, "method 'onClick'");
    setsetsetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerServiceCenterActivity target = this.target;
    // Guards against a second unbind, since the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view fields lets those views be released with the layout.
    target.toolbarHead = null;
    target.myHeadTitle = null;

    // Each anonymous listener holds the activity, so it is removed before the view reference is
    // dropped.
    cllPhoneView.setOnClickListener(null);
    cllPhoneView = null;
    llStationAndLinProView.setOnClickListener(null);
    llStationAndLinProView = null;
    llOrderProblemView.setOnClickListener(null);
    llOrderProblemView = null;
    accountProblemView.setOnClickListener(null);
    accountProblemView = null;
    opinionView.setOnClickListener(null);
    opinionView = null;
    complaintsView.setOnClickListener(null);
    complaintsView = null;
    otherProblemView.setOnClickListener(null);
    otherProblemView = null;
    setsetsetView.setOnClickListener(null);
    setsetsetView = null;
  }
}
