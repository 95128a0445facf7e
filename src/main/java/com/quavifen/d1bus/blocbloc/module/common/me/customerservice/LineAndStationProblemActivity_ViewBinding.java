/*
 * Connects the activity's annotated fields and its submit click to views from a layout. The
 * constructor looks up each required view by id and assigns it to the target. The submit view is
 * wired to target.onClick, and unbind reverses all of it.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.customerservice;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class LineAndStationProblemActivity_ViewBinding implements Unbinder {
  private LineAndStationProblemActivity target;

  private View setSetSetView;

  /**
   * Uses the window's decor view as the root, so lookups search the whole activity layout.
   */
  public LineAndStationProblemActivity_ViewBinding(LineAndStationProblemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LineAndStationProblemActivity_ViewBinding(final LineAndStationProblemActivity target,
      View source) {
    this.target = target;

    target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbarHead, "field 'toolbarHead'", Toolbar.class);
    target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", TextView.class);
    target.linename = Utils.findRequiredViewAsType(source, R.id.linename, "field 'linename'", EditText.class);
    target.linestation = Utils.findRequiredViewAsType(source, R.id.linestation, "field 'linestation'", EditText.class);
    target.getedit = Utils.findRequiredViewAsType(source, R.id.getedit, "field 'getedit'", EditText.class);
    target.editnum = Utils.findRequiredViewAsType(source, R.id.editnum, "field 'editnum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The message names the method that needs this view if the lookup fails.
    View view = Utils.findRequiredView(source, R.id.setsetset, "method 'onClick'");
    setSetSetView = view;
    // The debouncing listener drops rapid repeated taps on the submit view before they reach
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LineAndStationProblemActivity target = this.target;
    // A second unbind throws, because target is set to null at the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarHead = null;
    target.myHeadTitle = null;
    target.linename = null;
    target.linestation = null;
    target.getedit = null;
    target.editnum = null;
    target.recyclerView = null;

    // The click listener is detached so the view stops calling into the activity after unbind.
    setSetSetView.setOnClickListener(null);
    setSetSetView = null;
  }
}
