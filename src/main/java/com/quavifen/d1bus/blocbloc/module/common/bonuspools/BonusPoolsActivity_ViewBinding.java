/*
 * Assigns BonusPoolsActivity's view fields from views looked up by id in a source view, and sends
 * clicks on btn_refresh to the activity's onClick. The one-argument constructor uses the window's
 * decor view as that source. unbind nulls every bound field and removes the click listener; the
 * activity's network callbacks test those fields for null for that reason.
 */
package com.quavifen.d1bus.blocbloc.module.common.bonuspools;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.R;

public class BonusPoolsActivity_ViewBinding implements Unbinder {
  private BonusPoolsActivity target;

  /**
   * The retry button is kept here so unbind can detach its listener.
   */
  private View view7f0900e1;

  public BonusPoolsActivity_ViewBinding(BonusPoolsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BonusPoolsActivity_ViewBinding(final BonusPoolsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the view is
    // not of the given type.
    target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbarHead, "field 'toolbarHead'", Toolbar.class);
    target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.myHeadTitle, "field 'myHeadTitle'", TextView.class);
    target.getmainmoney = Utils.findRequiredViewAsType(source, R.id.getmainmoney, "field 'getmainmoney'", TextView.class);
    target.myThirdpartyloginingPrompt = Utils.findRequiredViewAsType(source, R.id.my_thirdpartylogining_prompt, "field 'myThirdpartyloginingPrompt'", TextView.class);
    target.activityMyorderLv = Utils.findRequiredViewAsType(source, R.id.rv_activity_myorder, "field 'activityMyorderLv'", XRecyclerView.class);
    target.imgStartcatanimation = Utils.findRequiredViewAsType(source, R.id.img_startcatanimation, "field 'imgStartcatanimation'", ImageView.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    target.llTimeout = Utils.findRequiredViewAsType(source, R.id.ll_timeout, "field 'llTimeout'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onClick'");
    view7f0900e1 = view;
    // DebouncingOnClickListener filters repeated clicks before passing the view on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BonusPoolsActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarHead = null;
    target.myHeadTitle = null;
    target.getmainmoney = null;
    target.myThirdpartyloginingPrompt = null;
    target.activityMyorderLv = null;
    target.imgStartcatanimation = null;
    target.tvLoading = null;
    target.llLoading = null;
    target.llTimeout = null;
    target.swipeRefreshLayout = null;

    // The anonymous listener captures target, so clearing it drops the button's reference to the
    // activity.
    view7f0900e1.setOnClickListener(null);
    view7f0900e1 = null;
  }
}
