/*
 * Assigns the order row holder's five view fields from the inflated row when constructed, and
 * unbind reverses it, nulling the target first so a second call throws.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.swimaround.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class FoundSwimAroundOrderAdapter$MySreachRecycleViewHolder_ViewBinding implements Unbinder {
  private FoundSwimAroundOrderAdapter.MySreachRecycleViewHolder target;

  @UiThread
  public FoundSwimAroundOrderAdapter$MySreachRecycleViewHolder_ViewBinding(
      FoundSwimAroundOrderAdapter.MySreachRecycleViewHolder target,
      View source) {
    this.target = target;

    // The field mainrl is filled from the mainllfound id, so the layout must define that id as a
    // LinearLayout.
    target.mainrl = Utils.findRequiredViewAsType(source, R.id.mainllfound, "field 'mainrl'", LinearLayout.class);
    target.imgicon = Utils.findRequiredViewAsType(source, R.id.imgicon, "field 'imgicon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.comRemark = Utils.findRequiredViewAsType(source, R.id.comRemark, "field 'comRemark'", TextView.class);
    // Every lookup here is required: a missing id aborts construction with the quoted field name
    // in the error.
    target.realcomMoney = Utils.findRequiredViewAsType(source, R.id.realcomMoney, "field 'realcomMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoundSwimAroundOrderAdapter.MySreachRecycleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, the binding no longer holds the holder.
    this.target = null;

    target.mainrl = null;
    target.imgicon = null;
    target.name = null;
    target.comRemark = null;
    target.realcomMoney = null;
  }
}
