/*
 * Looks up the four views of an IntegralDetailAdapter list row in the given item view and stores
 * them in the holder's fields. Unbind nulls them again and may run only once. Each lookup throws
 * if its id is missing or the view has a different type.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.integral.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class IntegralDetailAdapter$MySreachRecycleViewHolder_ViewBinding implements Unbinder {
  private IntegralDetailAdapter.MySreachRecycleViewHolder target;

  public IntegralDetailAdapter$MySreachRecycleViewHolder_ViewBinding(
      IntegralDetailAdapter.MySreachRecycleViewHolder target, View source) {
    this.target = target;

    target.mainllfound = Utils.findRequiredViewAsType(source, R.id.mainllfound, "field 'mainllfound'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.namedata = Utils.findRequiredViewAsType(source, R.id.namedata, "field 'namedata'", TextView.class);
    // imgicon is bound as a TextView, and the adapter writes the signed point count into it.
    target.imgicon = Utils.findRequiredViewAsType(source, R.id.imgicon, "field 'imgicon'", TextView.class);
  }

  @Override
  public void unbind() {
    IntegralDetailAdapter.MySreachRecycleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainllfound = null;
    target.name = null;
    target.namedata = null;
    target.imgicon = null;
  }
}
