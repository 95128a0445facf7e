/*
 * Fills and clears the view fields of a ShareBottomDialog by resource id, following the Butter
 * Knife Unbinder contract. The one-argument constructor searches the dialog window's decor view.
 * The two-argument one finds each required view in the given root and fails if an id is missing or
 * has the wrong type.
 */
package com.quavifen.d1bus.blocbloc.widget.sharepopupwindow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class ShareBottomDialog_ViewBinding implements Unbinder {
  private ShareBottomDialog target;

  public ShareBottomDialog_ViewBinding(ShareBottomDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareBottomDialog_ViewBinding(ShareBottomDialog target, View source) {
    this.target = target;

    target.tvWeixin = Utils.findRequiredViewAsType(source, R.id.tv_weixin, "field 'tvWeixin'", TextView.class);
    target.tvFriend = Utils.findRequiredViewAsType(source, R.id.tv_friend, "field 'tvFriend'", TextView.class);
    target.tvWeibo = Utils.findRequiredViewAsType(source, R.id.tv_weibo, "field 'tvWeibo'", TextView.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    target.tvCancal = Utils.findRequiredViewAsType(source, R.id.tv_cancal, "field 'tvCancal'", TextView.class);
    target.tvQqzone = Utils.findRequiredViewAsType(source, R.id.tv_qqzone, "field 'tvQqzone'", TextView.class);
    target.sharelinear = Utils.findRequiredViewAsType(source, R.id.sharelinear, "field 'sharelinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShareBottomDialog target = this.target;
    // A null target means the bindings were already released. The reference is dropped before the
    // fields are nulled, so a second unbind call throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWeixin = null;
    target.tvFriend = null;
    target.tvWeibo = null;
    target.tvQq = null;
    target.tvCancal = null;
    target.tvQqzone = null;
    target.sharelinear = null;
  }
}
