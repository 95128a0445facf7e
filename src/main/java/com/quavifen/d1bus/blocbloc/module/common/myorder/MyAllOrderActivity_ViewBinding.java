/*
 * Finds six views of MyAllOrderActivity by id under a root view and assigns them to its @BindView
 * fields; there are no click bindings. The one-argument constructor uses the window's decor view
 * as the root. unbind nulls the fields and can run only once.
 */
package com.quavifen.d1bus.blocbloc.module.common.myorder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class MyAllOrderActivity_ViewBinding implements Unbinder {
  private MyAllOrderActivity target;

  public MyAllOrderActivity_ViewBinding(MyAllOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a wrong view type throws, so the layout must contain
   * all six views.
   */
  public MyAllOrderActivity_ViewBinding(MyAllOrderActivity target, View source) {
    this.target = target;

    target.mMyHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'mMyHeadTitle'", AppCompatTextView.class);
    target.mToolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'mToolbarHead'", Toolbar.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mTbAllOrder = Utils.findRequiredViewAsType(source, R.id.tb_all_order, "field 'mTbAllOrder'", TabLayout.class);
    target.mLlTopHeadAllOrder = Utils.findRequiredViewAsType(source, R.id.ll_top_head_all_order, "field 'mLlTopHeadAllOrder'", LinearLayout.class);
    target.mVpAllOrder = Utils.findRequiredViewAsType(source, R.id.vp_all_order, "field 'mVpAllOrder'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyAllOrderActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyHeadTitle = null;
    target.mToolbarHead = null;
    target.mAppbar = null;
    target.mTbAllOrder = null;
    target.mLlTopHeadAllOrder = null;
    target.mVpAllOrder = null;
  }
}
