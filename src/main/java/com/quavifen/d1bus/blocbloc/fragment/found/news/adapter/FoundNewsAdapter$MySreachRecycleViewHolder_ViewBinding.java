/*
 * Fills the news row holder's seven view fields by id lookup when constructed, and unbind nulls
 * all of them so the holder stops referencing the views. Unbind works once: this.target is nulled
 * first, so a repeated call throws.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.news.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class FoundNewsAdapter$MySreachRecycleViewHolder_ViewBinding implements Unbinder {
  private FoundNewsAdapter.MySreachRecycleViewHolder target;

  @UiThread
  public FoundNewsAdapter$MySreachRecycleViewHolder_ViewBinding(
      FoundNewsAdapter.MySreachRecycleViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class; a missing id
    // or a wrong view type fails construction, naming the quoted field.
    target.mainllfound = Utils.findRequiredViewAsType(source, R.id.mainllfound, "field 'mainllfound'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.num1 = Utils.findRequiredViewAsType(source, R.id.num1, "field 'num1'", TextView.class);
    target.num2 = Utils.findRequiredViewAsType(source, R.id.num2, "field 'num2'", TextView.class);
    target.num3 = Utils.findRequiredViewAsType(source, R.id.num3, "field 'num3'", TextView.class);
    target.datalist = Utils.findRequiredViewAsType(source, R.id.datalist, "field 'datalist'", TextView.class);
    target.imgicon = Utils.findRequiredViewAsType(source, R.id.imgicon, "field 'imgicon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoundNewsAdapter.MySreachRecycleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding itself drops its hold on the holder.
    this.target = null;

    target.mainllfound = null;
    target.name = null;
    target.num1 = null;
    target.num2 = null;
    target.num3 = null;
    target.datalist = null;
    target.imgicon = null;
  }
}
