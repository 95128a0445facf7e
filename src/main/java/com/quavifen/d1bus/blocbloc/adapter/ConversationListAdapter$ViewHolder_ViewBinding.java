/*
 * Fills the data-row holder's nine view fields from the inflated item layout when constructed, and
 * nulls them all in unbind. Each field is looked up by its resource id and cast to its declared
 * type. unbind may run only once, because target is cleared on the first call. The id, field and
 * type used for each lookup must match the annotations on ConversationListAdapter.ViewHolder, or
 * the bound field gets the wrong view.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.widget.jpush.SelectableRoundedImageView;

public class ConversationListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConversationListAdapter.ViewHolder target;

  public ConversationListAdapter$ViewHolder_ViewBinding(ConversationListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is of another class, so the item layout
    // must contain all nine ids. A layout edit that drops one fails when the holder is created,
    // not later when the field is used.
    target.mIvDiscoverHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_discover_head_image, "field 'mIvDiscoverHeadImage'", SelectableRoundedImageView.class);
    target.mTvDiscoverGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_discover_group_num, "field 'mTvDiscoverGroupNum'", AppCompatTextView.class);
    target.mRlDiscoverHeadImage = Utils.findRequiredViewAsType(source, R.id.rl_discover_head_image, "field 'mRlDiscoverHeadImage'", RelativeLayout.class);
    target.mTvDiscoverName = Utils.findRequiredViewAsType(source, R.id.tv_discover_name, "field 'mTvDiscoverName'", AppCompatTextView.class);
    target.mTvDiscoverAddress = Utils.findRequiredViewAsType(source, R.id.tv_discover_address, "field 'mTvDiscoverAddress'", AppCompatTextView.class);
    target.mTvDiscoverTime = Utils.findRequiredViewAsType(source, R.id.tv_discover_time, "field 'mTvDiscoverTime'", AppCompatTextView.class);
    target.mTvDiscoverPromptMe = Utils.findRequiredViewAsType(source, R.id.tv_discover_prompt_me, "field 'mTvDiscoverPromptMe'", AppCompatTextView.class);
    target.mTvDiscoverPromptNum = Utils.findRequiredViewAsType(source, R.id.tv_discover_prompt_num, "field 'mTvDiscoverPromptNum'", AppCompatTextView.class);
    target.mClDiscoverRoot = Utils.findRequiredViewAsType(source, R.id.cl_discover_root, "field 'mClDiscoverRoot'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ConversationListAdapter.ViewHolder target = this.target;
    // target is cleared before the fields are nulled, so a repeated call stops here instead of
    // clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here. A field added to one list must be
    // added to the other, or the holder keeps a reference to that view.
    target.mIvDiscoverHeadImage = null;
    target.mTvDiscoverGroupNum = null;
    target.mRlDiscoverHeadImage = null;
    target.mTvDiscoverName = null;
    target.mTvDiscoverAddress = null;
    target.mTvDiscoverTime = null;
    target.mTvDiscoverPromptMe = null;
    target.mTvDiscoverPromptNum = null;
    target.mClDiscoverRoot = null;
  }
}
