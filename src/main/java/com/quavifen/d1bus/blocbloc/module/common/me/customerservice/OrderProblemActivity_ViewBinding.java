/*
 * Binds OrderProblemActivity's annotated view fields and routes two click targets to its onClick.
 * The constructor looks up each id under a root view and assigns the field. The findRequired
 * lookups throw if an id is missing or has the wrong type. unbind reverses the binding by nulling
 * the fields and detaching both listeners, and a second call throws.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.customerservice;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class OrderProblemActivity_ViewBinding implements Unbinder {
  private OrderProblemActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View setsetsetView;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View mainllorderView;

  /**
   * Uses the window's decor view as the lookup root, so it only works once the activity's content
   * view has been set.
   */
  public OrderProblemActivity_ViewBinding(OrderProblemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderProblemActivity_ViewBinding(final OrderProblemActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbarHead, "field 'toolbarHead'", Toolbar.class);
    target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.myHeadTitle, "field 'myHeadTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.getedit = Utils.findRequiredViewAsType(source, R.id.getedit, "field 'getedit'", EditText.class);
    target.editnum = Utils.findRequiredViewAsType(source, R.id.editnum, "field 'editnum'", TextView.class);
    target.getordrtnum = Utils.findRequiredViewAsType(source, R.id.getordrtnum, "field 'getordrtnum'", TextView.class);
    target.llmainoedernum = Utils.findRequiredViewAsType(source, R.id.llmainoedernum, "field 'llmainoedernum'", LinearLayout.class);
    target.linemainll = Utils.findRequiredViewAsType(source, R.id.linemainll, "field 'linemainll'", LinearLayout.class);
    target.datatxt = Utils.findRequiredViewAsType(source, R.id.datatxt, "field 'datatxt'", TextView.class);
    target.normal_nametxt = Utils.findRequiredViewAsType(source, R.id.normal_nametxt, "field 'normal_nametxt'", TextView.class);
    target.startstationtxt_time = Utils.findRequiredViewAsType(source, R.id.startstationtxt_time, "field 'startstationtxt_time'", TextView.class);
    target.startstationtxt = Utils.findRequiredViewAsType(source, R.id.startstationtxt, "field 'startstationtxt'", TextView.class);
    target.endstationtxt_time = Utils.findRequiredViewAsType(source, R.id.endstationtxt_time, "field 'endstationtxt_time'", TextView.class);
    target.endstationtxt = Utils.findRequiredViewAsType(source, R.id.endstationtxt, "field 'endstationtxt'", TextView.class);
    target.moneytxt = Utils.findRequiredViewAsType(source, R.id.moneytxt, "field 'moneytxt'", TextView.class);
    // Click targets are found untyped because only a listener is attached to them, not a field.
    view = Utils.findRequiredView(source, R.id.setsetset, "method 'onClick'");
    setsetsetView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mainllorder, "method 'onClick'");
    mainllorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderProblemActivity target = this.target;
    // A null target means unbind already ran once; the state check makes a repeated call fail
    // loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarHead = null;
    target.myHeadTitle = null;
    target.recyclerView = null;
    target.getedit = null;
    target.editnum = null;
    target.getordrtnum = null;
    target.llmainoedernum = null;
    target.linemainll = null;
    target.datatxt = null;
    target.normal_nametxt = null;
    target.startstationtxt_time = null;
    target.startstationtxt = null;
    target.endstationtxt_time = null;
    target.endstationtxt = null;
    target.moneytxt = null;

    // Detaching the listeners drops the anonymous classes that hold the activity, and nulling the
    // views releases them.
    setsetsetView.setOnClickListener(null);
    setsetsetView = null;
    mainllorderView.setOnClickListener(null);
    mainllorderView = null;
  }
}
