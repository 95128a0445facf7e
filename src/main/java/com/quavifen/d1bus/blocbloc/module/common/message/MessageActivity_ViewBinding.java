/*
 * Connects MessageActivity's @BindView fields to views found under a given root view, and routes
 * btn_refresh clicks to its onClick through a debouncing listener. The one-argument constructor
 * uses the activity window's decor view as that root. unbind clears each field and the click
 * listener, and can run only once.
 */
package com.quavifen.d1bus.blocbloc.module.common.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  /**
   * Keeps the refresh button so that unbind can detach its listener.
   */
  private View view2131296481;

  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type, so the
    // layout must contain every one of these ids.
    target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
    target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.llErrorRoot = Utils.findRequiredViewAsType(source, R.id.ll_error_root, "field 'llErrorRoot'", LinearLayout.class);
    target.imgStartcatanimation = Utils.findRequiredViewAsType(source, R.id.img_startcatanimation, "field 'imgStartcatanimation'", ImageView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    target.llTimeout = Utils.findRequiredViewAsType(source, R.id.ll_timeout, "field 'llTimeout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onClick'");
    view2131296481 = view;
    // The debouncing listener drops rapid repeated clicks, so one burst of taps starts a single
    // reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarHead = null;
    target.myHeadTitle = null;
    target.lv = null;
    target.llErrorRoot = null;
    target.imgStartcatanimation = null;
    target.llLoading = null;
    target.llTimeout = null;

    // Detaching the listener removes the button's reference back to the activity.
    view2131296481.setOnClickListener(null);
    view2131296481 = null;
  }
}
