/*
 * Fills the ten view fields of MyCustomActivity by id, either from a given root view or from the
 * activity's window decor view, and unbind sets them all back to null. Each lookup goes through
 * findRequiredViewAsType, which throws if the layout lacks the id or the view has a different
 * type. Nulling mRvMyCustom on unbind is what lets the activity's network callbacks detect that
 * the views are gone and return early.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.custom;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.R;
import com.google.android.material.appbar.AppBarLayout;

public class MyCustomActivity_ViewBinding implements Unbinder {
  private MyCustomActivity target;

  public MyCustomActivity_ViewBinding(MyCustomActivity target) {
    // Uses the decor view as the root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyCustomActivity_ViewBinding(MyCustomActivity target, View source) {
    this.target = target;

    target.mMyHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_mile_head_title, "field 'mMyHeadTitle'", TextView.class);
    target.mToolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'mToolbarHead'", Toolbar.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mRvMyCustom = Utils.findRequiredViewAsType(source, R.id.rv_my_custom, "field 'mRvMyCustom'", XRecyclerView.class);
    target.mSrlMyCustom = Utils.findRequiredViewAsType(source, R.id.srl_my_custom, "field 'mSrlMyCustom'", SwipeRefreshLayout.class);
    target.mImgStartcatanimation = Utils.findRequiredViewAsType(source, R.id.img_startcatanimation, "field 'mImgStartcatanimation'", ImageView.class);
    target.mTvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'mTvLoading'", TextView.class);
    target.mLlLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'mLlLoading'", LinearLayout.class);
    target.mBtnRefresh = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'mBtnRefresh'", Button.class);
    target.mLlTimeout = Utils.findRequiredViewAsType(source, R.id.ll_timeout, "field 'mLlTimeout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCustomActivity target = this.target;
    // A second unbind throws instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any repeated call finds null and throws.
    this.target = null;

    target.mMyHeadTitle = null;
    target.mToolbarHead = null;
    target.mAppbar = null;
    target.mRvMyCustom = null;
    target.mSrlMyCustom = null;
    target.mImgStartcatanimation = null;
    target.mTvLoading = null;
    target.mLlLoading = null;
    target.mBtnRefresh = null;
    target.mLlTimeout = null;
  }
}
