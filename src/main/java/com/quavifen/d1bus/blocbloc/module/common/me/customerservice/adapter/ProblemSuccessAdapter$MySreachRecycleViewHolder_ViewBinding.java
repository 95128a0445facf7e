/*
 * Wires a ProblemSuccessAdapter.MySreachRecycleViewHolder to its row. The constructor finds six
 * child views by id (the tap container, the problem text, three image slots and the creation-time
 * text) and stores them in the holder. unbind nulls all of them. ProblemSuccessAdapter's
 * onBindViewHolder uses every field without a null check, so all six lookups must succeed.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.customerservice.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class ProblemSuccessAdapter$MySreachRecycleViewHolder_ViewBinding implements Unbinder {
  /**
   * Bound holder; cleared by unbind so that a repeated unbind is refused.
   */
  private ProblemSuccessAdapter.MySreachRecycleViewHolder target;

  public ProblemSuccessAdapter$MySreachRecycleViewHolder_ViewBinding(
      ProblemSuccessAdapter.MySreachRecycleViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws when its id is missing or has the wrong view type, so a bad row
    // layout fails as soon as the holder is created.
    target.mainllfound = Utils.findRequiredViewAsType(source, R.id.mainllfound, "field 'mainllfound'", LinearLayout.class);
    target.problemtxt = Utils.findRequiredViewAsType(source, R.id.problemtxt, "field 'problemtxt'", TextView.class);
    target.imgone = Utils.findRequiredViewAsType(source, R.id.imgone, "field 'imgone'", ImageView.class);
    target.imgtwo = Utils.findRequiredViewAsType(source, R.id.imgtwo, "field 'imgtwo'", ImageView.class);
    target.imgthree = Utils.findRequiredViewAsType(source, R.id.imgthree, "field 'imgthree'", ImageView.class);
    target.creattime = Utils.findRequiredViewAsType(source, R.id.creattime, "field 'creattime'", TextView.class);
  }

  @Override
  public void unbind() {
    ProblemSuccessAdapter.MySreachRecycleViewHolder target = this.target;
    // Throws on a repeated call because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the references lets the holder release the row's views.
    target.mainllfound = null;
    target.problemtxt = null;
    target.imgone = null;
    target.imgtwo = null;
    target.imgthree = null;
    target.creattime = null;
  }
}
