/*
 * Binds the empty-list row holder's two views to its fields when constructed, and clears them
 * again in unbind so the holder no longer references the inflated view tree.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class ConversationListAdapter$ErrorViewHolder_ViewBinding implements Unbinder {
  private ConversationListAdapter.ErrorViewHolder target;

  public ConversationListAdapter$ErrorViewHolder_ViewBinding(
      ConversationListAdapter.ErrorViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted string names the field in that error.
    target.mTvErrorContent = Utils.findRequiredViewAsType(source, R.id.tv_error_content, "field 'mTvErrorContent'", TextView.class);
    target.mLlErrorRoot = Utils.findRequiredViewAsType(source, R.id.ll_error_root, "field 'mLlErrorRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ConversationListAdapter.ErrorViewHolder target = this.target;
    // Nulling target on the first call makes any second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvErrorContent = null;
    target.mLlErrorRoot = null;
  }
}
