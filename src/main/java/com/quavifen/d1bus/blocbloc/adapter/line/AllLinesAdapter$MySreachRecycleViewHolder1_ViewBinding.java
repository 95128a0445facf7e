/*
 * Binds the line-row holder to its layout. The constructor looks up twelve views inside the
 * inflated row by resource id and stores each one in the matching holder field. unbind later sets
 * all of those fields and the stored holder back to null. Binding has to finish before the adapter
 * reads any field. After unbinding, the holder no longer refers to the row's views.
 */
package com.quavifen.d1bus.blocbloc.adapter.line;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class AllLinesAdapter$MySreachRecycleViewHolder1_ViewBinding implements Unbinder {
  private AllLinesAdapter.MySreachRecycleViewHolder1 target;

  public AllLinesAdapter$MySreachRecycleViewHolder1_ViewBinding(
      AllLinesAdapter.MySreachRecycleViewHolder1 target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has a different class; the
    // quoted text names the field in that error.
    target.normalNametxt = Utils.findRequiredViewAsType(source, R.id.normal_nametxt, "field 'normalNametxt'", TextView.class);
    target.startstationtxtTime = Utils.findRequiredViewAsType(source, R.id.startstationtxt_time, "field 'startstationtxtTime'", TextView.class);
    target.startstationtxt = Utils.findRequiredViewAsType(source, R.id.startstationtxt, "field 'startstationtxt'", TextView.class);
    target.startstationtxt2 = Utils.findRequiredViewAsType(source, R.id.startstationtxt2, "field 'startstationtxt2'", TextView.class);
    target.endstationtxtTime = Utils.findRequiredViewAsType(source, R.id.endstationtxt_time, "field 'endstationtxtTime'", TextView.class);
    target.endstationtxt = Utils.findRequiredViewAsType(source, R.id.endstationtxt, "field 'endstationtxt'", TextView.class);
    target.startstationtxt21 = Utils.findRequiredViewAsType(source, R.id.startstationtxt21, "field 'startstationtxt21'", TextView.class);
    target.baiduicon = Utils.findRequiredViewAsType(source, R.id.baiduicon, "field 'baiduicon'", ImageView.class);
    target.morandnit = Utils.findRequiredViewAsType(source, R.id.morandnit, "field 'morandnit'", ImageView.class);
    target.baiduxiantxt = Utils.findRequiredViewAsType(source, R.id.baiduxiantxt, "field 'baiduxiantxt'", TextView.class);
    // cvNormalRoot takes the view with id ll_ride_head; the adapter attaches the row's click
    // listener to this view.
    target.cvNormalRoot = Utils.findRequiredViewAsType(source, R.id.ll_ride_head, "field 'cvNormalRoot'", LinearLayout.class);
    target.cbItemDelete = Utils.findRequiredViewAsType(source, R.id.cb_item_delete, "field 'cbItemDelete'", AppCompatCheckBox.class);
  }

  @Override
  public void unbind() {
    AllLinesAdapter.MySreachRecycleViewHolder1 target = this.target;
    // Unbinding twice is an error: target is nulled below, so the second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is nulled, so the holder keeps no reference to the row's views after unbinding.
    target.normalNametxt = null;
    target.startstationtxtTime = null;
    target.startstationtxt = null;
    target.startstationtxt2 = null;
    target.endstationtxtTime = null;
    target.endstationtxt = null;
    target.startstationtxt21 = null;
    target.baiduicon = null;
    target.morandnit = null;
    target.baiduxiantxt = null;
    target.cvNormalRoot = null;
    target.cbItemDelete = null;
  }
}
