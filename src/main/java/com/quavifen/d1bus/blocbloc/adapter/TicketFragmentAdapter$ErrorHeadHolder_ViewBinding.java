/*
 * Finds the four views of the empty-result row inside a given root view by resource id and stores
 * them in the matching fields of an ErrorHeadHolder. Each lookup must find a view of the stated
 * class. unbind then clears those fields again and can be called only once.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class TicketFragmentAdapter$ErrorHeadHolder_ViewBinding implements Unbinder {
  private TicketFragmentAdapter.ErrorHeadHolder target;

  @UiThread
  public TicketFragmentAdapter$ErrorHeadHolder_ViewBinding(
      TicketFragmentAdapter.ErrorHeadHolder target, View source) {
    this.target = target;

    target.nulldatapic = Utils.findRequiredViewAsType(source, R.id.nulldatapic, "field 'nulldatapic'", ImageView.class);
    target.chengchemeishujumainTxt111 = Utils.findRequiredViewAsType(source, R.id.chengchemeishujumain_txt111, "field 'chengchemeishujumainTxt111'", TextView.class);
    target.lianjietxt = Utils.findRequiredViewAsType(source, R.id.lianjietxt, "field 'lianjietxt'", TextView.class);
    target.nulldatamainlayout = Utils.findRequiredViewAsType(source, R.id.nulldatamainlayout, "field 'nulldatamainlayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketFragmentAdapter.ErrorHeadHolder target = this.target;
    // A second unbind finds the reference already cleared and throws, so each binding is released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so this binding no longer holds the
    // holder even after it returns.
    this.target = null;

    target.nulldatapic = null;
    target.chengchemeishujumainTxt111 = null;
    target.lianjietxt = null;
    target.nulldatamainlayout = null;
  }
}
