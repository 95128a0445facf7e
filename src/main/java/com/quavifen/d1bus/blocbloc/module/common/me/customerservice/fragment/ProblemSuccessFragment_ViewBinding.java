/*
 * Fills the three annotated view fields of ProblemSuccessFragment from its inflated layout, and
 * empties them on unbind. Each lookup by id throws if the view is absent or of the wrong type, and
 * the message names the field. unbind clears the target before nulling the fields, so a second
 * call throws IllegalStateException instead of running again.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.customerservice.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.R;

public class ProblemSuccessFragment_ViewBinding implements Unbinder {
  private ProblemSuccessFragment target;

  public ProblemSuccessFragment_ViewBinding(ProblemSuccessFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayoutbanner, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvCoupons = Utils.findRequiredViewAsType(source, R.id.rv_coupons, "field 'rvCoupons'", XRecyclerView.class);
    target.imgStartcatanimation = Utils.findRequiredViewAsType(source, R.id.img_startcatanimation, "field 'imgStartcatanimation'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProblemSuccessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.rvCoupons = null;
    target.imgStartcatanimation = null;
  }
}
