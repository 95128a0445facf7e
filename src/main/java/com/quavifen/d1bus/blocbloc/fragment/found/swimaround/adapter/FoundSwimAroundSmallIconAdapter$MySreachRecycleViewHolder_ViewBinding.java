/*
 * Connects the fields of FoundSwimAroundSmallIconAdapter.MySreachRecycleViewHolder to views in its
 * row. The constructor finds each view by id and class and assigns it, and unbind sets those
 * fields and its own target to null. unbind works once per binding.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.swimaround.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class FoundSwimAroundSmallIconAdapter$MySreachRecycleViewHolder_ViewBinding implements Unbinder {
  private FoundSwimAroundSmallIconAdapter.MySreachRecycleViewHolder target;

  public FoundSwimAroundSmallIconAdapter$MySreachRecycleViewHolder_ViewBinding(FoundSwimAroundSmallIconAdapter.MySreachRecycleViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has another class, and the error names the
    // field given in quotes.
    target.nameText = Utils.findRequiredViewAsType(source, R.id.horizontalTextViewName, "field 'nameText'", TextView.class);
    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.horizontalImageView, "field 'imageAvatar'", ImageView.class);
    target.mainllfound = Utils.findRequiredViewAsType(source, R.id.mainllfound, "field 'mainllfound'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FoundSwimAroundSmallIconAdapter.MySreachRecycleViewHolder target = this.target;
    // target is nulled before the fields are, so this check is what makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameText = null;
    target.imageAvatar = null;
    target.mainllfound = null;
  }
}
