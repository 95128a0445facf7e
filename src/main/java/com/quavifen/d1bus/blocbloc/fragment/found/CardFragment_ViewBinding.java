/*
 * Connects CardFragment's four view fields to the views in an inflated layout and clears them
 * again. Each view is looked up by id in source with its type checked, so a layout lacking one of
 * these ids or holding another view class fails while binding.
 */
package com.quavifen.d1bus.blocbloc.fragment.found;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.R;

public class CardFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private CardFragment target;

  public CardFragment_ViewBinding(CardFragment target, View source) {
    this.target = target;

    // The quoted field name is used only in the error raised when the view is missing or of the
    // wrong type.
    target.recyclerviewleft = Utils.findRequiredViewAsType(source, R.id.recyclerviewleft, "field 'recyclerviewleft'", RecyclerView.class);
    target.recyclerviewright = Utils.findRequiredViewAsType(source, R.id.recyclerviewright, "field 'recyclerviewright'", XRecyclerView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    target.imgStartcatanimation = Utils.findRequiredViewAsType(source, R.id.img_startcatanimation, "field 'imgStartcatanimation'", ImageView.class);
  }

  @Override
  public void unbind() {
    CardFragment target = this.target;
    // Bindings can be cleared once; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewleft = null;
    target.recyclerviewright = null;
    target.llLoading = null;
    target.imgStartcatanimation = null;
  }
}
