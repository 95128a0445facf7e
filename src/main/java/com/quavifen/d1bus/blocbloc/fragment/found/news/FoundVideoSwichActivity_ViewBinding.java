/*
 * Connects the close area, video view, loading bar and play button of FoundVideoSwichActivity to
 * its fields, and clears them through ButterKnife's Unbinder. The one-argument constructor
 * searches the activity's window. unbind nulls the fields once and throws if it is called again.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.news;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class FoundVideoSwichActivity_ViewBinding implements Unbinder {
  private FoundVideoSwichActivity target;

  @UiThread
  public FoundVideoSwichActivity_ViewBinding(FoundVideoSwichActivity target) {
    // Delegates with the window's decor view, so the ids are looked up across the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoundVideoSwichActivity_ViewBinding(FoundVideoSwichActivity target, View source) {
    this.target = target;

    target.mainfinsh = Utils.findRequiredViewAsType(source, R.id.mainfinsh, "field 'mainfinsh'", RelativeLayout.class);
    // The view with id videoview is assigned to the field named mSurfaceView and must be a
    // VideoView, or the lookup throws.
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'mSurfaceView'", VideoView.class);
    target.pb_loading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);
    target.idstart = Utils.findRequiredViewAsType(source, R.id.idstart, "field 'idstart'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoundVideoSwichActivity target = this.target;
    // Clearing target before the fields are nulled makes any repeated unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainfinsh = null;
    target.mSurfaceView = null;
    target.pb_loading = null;
    target.idstart = null;
  }
}
