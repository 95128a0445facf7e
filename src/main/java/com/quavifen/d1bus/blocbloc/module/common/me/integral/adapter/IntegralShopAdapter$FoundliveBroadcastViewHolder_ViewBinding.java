/*
 * Binds the five views of an IntegralShopAdapter row (image, name, original price, price line and
 * the tappable outer layout) into the holder's fields from the given item view. Unbind nulls them
 * again and throws if called a second time.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.integral.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class IntegralShopAdapter$FoundliveBroadcastViewHolder_ViewBinding implements Unbinder {
  private IntegralShopAdapter.FoundliveBroadcastViewHolder target;

  public IntegralShopAdapter$FoundliveBroadcastViewHolder_ViewBinding(
      IntegralShopAdapter.FoundliveBroadcastViewHolder target, View source) {
    this.target = target;

    // The imageAvatar field takes the view with id horizontalImageView; the field and the id have
    // different names, so the layout must keep that id.
    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.horizontalImageView, "field 'imageAvatar'", ImageView.class);
    target.livename = Utils.findRequiredViewAsType(source, R.id.livename, "field 'livename'", TextView.class);
    target.livenum = Utils.findRequiredViewAsType(source, R.id.livenum, "field 'livenum'", TextView.class);
    target.livenum1 = Utils.findRequiredViewAsType(source, R.id.livenum1, "field 'livenum1'", TextView.class);
    target.mainllfound = Utils.findRequiredViewAsType(source, R.id.mainllfound, "field 'mainllfound'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IntegralShopAdapter.FoundliveBroadcastViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageAvatar = null;
    target.livename = null;
    target.livenum = null;
    target.livenum1 = null;
    target.mainllfound = null;
  }
}
