/*
 * ButterKnife binder that fills the four view fields of a BonuspoolsAdapter row holder from its
 * item view, and nulls them again on unbind.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class BonuspoolsAdapter$MyRecycleViewHolder_ViewBinding implements Unbinder {
  private BonuspoolsAdapter.MyRecycleViewHolder target;

  public BonuspoolsAdapter$MyRecycleViewHolder_ViewBinding(BonuspoolsAdapter.MyRecycleViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the layout lacks the id or it is of another view type, so a
    // renamed id in adapter_bonuspools surfaces here.
    target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", TextView.class);
    target.txt2 = Utils.findRequiredViewAsType(source, R.id.txt2, "field 'txt2'", TextView.class);
    target.guanyulogo = Utils.findRequiredViewAsType(source, R.id.guanyulogo, "field 'guanyulogo'", ImageView.class);
    target.txt3 = Utils.findRequiredViewAsType(source, R.id.txt3, "field 'txt3'", TextView.class);
  }

  @Override
  public void unbind() {
    BonuspoolsAdapter.MyRecycleViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of touching
    // the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt1 = null;
    target.txt2 = null;
    target.guanyulogo = null;
    target.txt3 = null;
  }
}
