/*
 * Connects a TailActivity to its views: looks up required views by id under the window's decor
 * view or a given root, stores them in the activity's fields, and wires click listeners that
 * forward to the activity's onClick. The clicked views are kept here so unbind can detach their
 * listeners. unbind clears all of this and may run only once per binding.
 */
package com.quavifen.d1bus.blocbloc.module.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class TailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private TailActivity target;

  private View tailimgClickedView;

  private View textViewClickedView;

  private View videoviewClickedView;

  @UiThread
  public TailActivity_ViewBinding(TailActivity target) {
    // Uses the whole window as the search root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TailActivity_ViewBinding(final TailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source; the message names the field and
    // method the view was needed for.
    view = Utils.findRequiredView(source, R.id.tailimg, "field 'tailimg' and method 'onClick'");
    target.tailimg = Utils.castView(view, R.id.tailimg, "field 'tailimg'", ImageView.class);
    tailimgClickedView = view;
    // The debouncing listener suppresses repeated clicks in quick succession, then passes the
    // tapped view to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView, "field 'textView' and method 'onClick'");
    target.textView = Utils.castView(view, R.id.textView, "field 'textView'", TextView.class);
    textViewClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views are only assigned to fields and get no listener, so unbind has nothing to
    // detach for them.
    target.container = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'container'", ViewGroup.class);
    target.splashHolder = Utils.findRequiredViewAsType(source, R.id.splash_holder, "field 'splashHolder'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.videoview, "field 'mSurfaceView' and method 'onClick'");
    target.mSurfaceView = Utils.castView(view, R.id.videoview, "field 'mSurfaceView'", VideoView.class);
    videoviewClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TailActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tailimg = null;
    target.textView = null;
    target.container = null;
    target.splashHolder = null;
    target.mSurfaceView = null;

    // Removing the listeners drops the reference the anonymous listeners hold to the activity.
    tailimgClickedView.setOnClickListener(null);
    tailimgClickedView = null;
    textViewClickedView.setOnClickListener(null);
    textViewClickedView = null;
    videoviewClickedView.setOnClickListener(null);
    videoviewClickedView = null;
  }
}
