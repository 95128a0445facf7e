package com.quavifen.d1bus.blocbloc.fragment.found.livebroadcast.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

/**
 * Butter Knife binding for the adapter's view holder. The constructor finds each of the four item
 * views by id in the source view, checks that it is present and has the expected type, and stores
 * it in the matching holder field. unbind nulls those fields and clears the target, so a second
 * call throws IllegalStateException.
 */
public class FoundliveBroadcastAdapter$FoundliveBroadcastViewHolder_ViewBinding implements Unbinder {
  private FoundliveBroadcastAdapter.FoundliveBroadcastViewHolder target;

  @UiThread
  public FoundliveBroadcastAdapter$FoundliveBroadcastViewHolder_ViewBinding(
      FoundliveBroadcastAdapter.FoundliveBroadcastViewHolder target, View source) {
    this.target = target;

    // The id horizontalImageView is bound to the field imageAvatar; the id and field names differ.
    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.horizontalImageView, "field 'imageAvatar'", ImageView.class);
    target.livename = Utils.findRequiredViewAsType(source, R.id.livename, "field 'livename'", TextView.class);
    target.livenum = Utils.findRequiredViewAsType(source, R.id.livenum, "field 'livenum'", TextView.class);
    target.mainllfound = Utils.findRequiredViewAsType(source, R.id.mainllfound, "field 'mainllfound'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoundliveBroadcastAdapter.FoundliveBroadcastViewHolder target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageAvatar = null;
    target.livename = null;
    target.livenum = null;
    target.mainllfound = null;
  }
}
