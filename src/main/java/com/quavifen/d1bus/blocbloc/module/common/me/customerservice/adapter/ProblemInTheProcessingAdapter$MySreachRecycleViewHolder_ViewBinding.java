/*
 * Connects a MySreachRecycleViewHolder to its row view. The constructor looks up six child views
 * by id (the clickable container, the problem text, three image slots and the creation-time text)
 * and writes them into the holder's fields. unbind sets all six back to null. onBindViewHolder in
 * ProblemInTheProcessingAdapter dereferences every one of these fields, so each lookup must
 * succeed.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.customerservice.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class ProblemInTheProcessingAdapter$MySreachRecycleViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it is null after unbind, so a repeated unbind call can be caught.
   */
  private ProblemInTheProcessingAdapter.MySreachRecycleViewHolder target;

  public ProblemInTheProcessingAdapter$MySreachRecycleViewHolder_ViewBinding(
      ProblemInTheProcessingAdapter.MySreachRecycleViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the row layout or the view has another type. A
    // layout without one of these six ids therefore fails when the holder is built, not later when
    // a row is bound.
    target.mainllfound = Utils.findRequiredViewAsType(source, R.id.mainllfound, "field 'mainllfound'", LinearLayout.class);
    target.problemtxt = Utils.findRequiredViewAsType(source, R.id.problemtxt, "field 'problemtxt'", TextView.class);
    target.imgone = Utils.findRequiredViewAsType(source, R.id.imgone, "field 'imgone'", ImageView.class);
    target.imgtwo = Utils.findRequiredViewAsType(source, R.id.imgtwo, "field 'imgtwo'", ImageView.class);
    target.imgthree = Utils.findRequiredViewAsType(source, R.id.imgthree, "field 'imgthree'", ImageView.class);
    target.creattime = Utils.findRequiredViewAsType(source, R.id.creattime, "field 'creattime'", TextView.class);
  }

  @Override
  public void unbind() {
    ProblemInTheProcessingAdapter.MySreachRecycleViewHolder target = this.target;
    // A second call throws here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references stops the holder from keeping the row's views.
    target.mainllfound = null;
    target.problemtxt = null;
    target.imgone = null;
    target.imgtwo = null;
    target.imgthree = null;
    target.creattime = null;
  }
}
