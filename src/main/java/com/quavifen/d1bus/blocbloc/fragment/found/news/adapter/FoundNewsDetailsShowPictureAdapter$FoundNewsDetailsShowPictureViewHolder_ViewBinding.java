/*
 * Connects the picture row holder's fields to the views in its row and releases them again. The
 * constructor looks up each view by id and expected type, and unbind clears the fields; only one
 * unbind is allowed per binding.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.news.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class FoundNewsDetailsShowPictureAdapter$FoundNewsDetailsShowPictureViewHolder_ViewBinding implements Unbinder {
  private FoundNewsDetailsShowPictureAdapter.FoundNewsDetailsShowPictureViewHolder target;

  public FoundNewsDetailsShowPictureAdapter$FoundNewsDetailsShowPictureViewHolder_ViewBinding(
      FoundNewsDetailsShowPictureAdapter.FoundNewsDetailsShowPictureViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view has another type;
    // the quoted field name goes into that error message.
    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.horizontalImageView, "field 'imageAvatar'", ImageView.class);
    target.mainllfound = Utils.findRequiredViewAsType(source, R.id.mainllfound, "field 'mainllfound'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FoundNewsDetailsShowPictureAdapter.FoundNewsDetailsShowPictureViewHolder target = this.target;
    // A second unbind throws IllegalStateException, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageAvatar = null;
    target.mainllfound = null;
  }
}
