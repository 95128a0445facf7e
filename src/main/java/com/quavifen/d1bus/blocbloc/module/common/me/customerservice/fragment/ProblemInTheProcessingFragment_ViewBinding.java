/*
 * Connects the three annotated view fields of ProblemInTheProcessingFragment to views in its
 * inflated layout, and clears them again. The constructor looks each one up by id in the source
 * view. findRequiredViewAsType throws if a view is missing or has the wrong type, and its message
 * names the field. unbind nulls the fields and drops the target, so it can run only once; a second
 * call throws IllegalStateException.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.customerservice.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.R;

public class ProblemInTheProcessingFragment_ViewBinding implements Unbinder {
  private ProblemInTheProcessingFragment target;

  public ProblemInTheProcessingFragment_ViewBinding(ProblemInTheProcessingFragment target,
      View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayoutbanner, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvCoupons = Utils.findRequiredViewAsType(source, R.id.rv_coupons, "field 'rvCoupons'", XRecyclerView.class);
    target.imgStartcatanimation = Utils.findRequiredViewAsType(source, R.id.img_startcatanimation, "field 'imgStartcatanimation'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProblemInTheProcessingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.rvCoupons = null;
    target.imgStartcatanimation = null;
  }
}
