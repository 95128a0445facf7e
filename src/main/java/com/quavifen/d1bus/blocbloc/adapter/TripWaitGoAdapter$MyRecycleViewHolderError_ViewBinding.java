/*
 * Binds the single AppCompatButton of a TripWaitGoAdapter.MyRecycleViewHolderError row to its
 * btnGoticket field and clears it on unbind.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class TripWaitGoAdapter$MyRecycleViewHolderError_ViewBinding implements Unbinder {
  private TripWaitGoAdapter.MyRecycleViewHolderError target;

  public TripWaitGoAdapter$MyRecycleViewHolderError_ViewBinding(TripWaitGoAdapter.MyRecycleViewHolderError target,
      View source) {
    this.target = target;

    // The row must contain an AppCompatButton with id btn_goticket, or holder creation fails.
    target.btnGoticket = Utils.findRequiredViewAsType(source, R.id.btn_goticket, "field 'btnGoticket'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    TripWaitGoAdapter.MyRecycleViewHolderError target = this.target;
    // A repeated unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGoticket = null;
  }
}
