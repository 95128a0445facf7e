/*
 * Looks up the icon, title and right-hand icon of one user ad row under the given root view. It
 * stores them in a UserAdItemViewHolder, and unbind later clears them. The classes here must match
 * both the holder fields and the views in item_user_ad_layout.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class UserAdItemAdapter$UserAdItemViewHolder_ViewBinding implements Unbinder {
  private UserAdItemAdapter.UserAdItemViewHolder target;

  @UiThread
  public UserAdItemAdapter$UserAdItemViewHolder_ViewBinding(
      UserAdItemAdapter.UserAdItemViewHolder target, View source) {
    this.target = target;

    target.mRvUserAdIcon = Utils.findRequiredViewAsType(source, R.id.rv_user_ad_icon, "field 'mRvUserAdIcon'", AppCompatImageView.class);
    target.mTvUserAdTitle = Utils.findRequiredViewAsType(source, R.id.tv_user_ad_title, "field 'mTvUserAdTitle'", AppCompatTextView.class);
    target.mIvUserAdRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_ad_right_icon, "field 'mIvUserAdRightIcon'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAdItemAdapter.UserAdItemViewHolder target = this.target;
    // unbind is allowed once only. After the first call the reference is null, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvUserAdIcon = null;
    target.mTvUserAdTitle = null;
    target.mIvUserAdRightIcon = null;
  }
}
