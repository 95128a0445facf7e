/*
 * Binds the header TextView tv_sticky_head into a TripWaitGoAdapter.MyStickyHolderHead and nulls
 * it on unbind, which may run only once.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class TripWaitGoAdapter$MyStickyHolderHead_ViewBinding implements Unbinder {
  private TripWaitGoAdapter.MyStickyHolderHead target;

  public TripWaitGoAdapter$MyStickyHolderHead_ViewBinding(TripWaitGoAdapter.MyStickyHolderHead target, View source) {
    this.target = target;

    // Fails at holder creation if the header row has no TextView with this id.
    target.tvStickyHead = Utils.findRequiredViewAsType(source, R.id.tv_sticky_head, "field 'tvStickyHead'", TextView.class);
  }

  @Override
  public void unbind() {
    TripWaitGoAdapter.MyStickyHolderHead target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStickyHead = null;
  }
}
