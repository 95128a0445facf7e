/*
 * Looks up the ten widgets of a shop list row under the row's root view and assigns each to the
 * holder's matching field by id and checked class, then nulls every one of them on unbind.
 * findRequiredViewAsType throws if an id is missing from the inflated view or the view has a
 * different class. The row layout therefore has to contain all ten ids with these types before any
 * holder can be built.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.swimaround.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.utils.NumberProgressBar;

public class FoundSwimAroundShopAdapter$MySreachRecycleViewHolder_ViewBinding implements Unbinder {
  private FoundSwimAroundShopAdapter.MySreachRecycleViewHolder target;

  @UiThread
  public FoundSwimAroundShopAdapter$MySreachRecycleViewHolder_ViewBinding(
      FoundSwimAroundShopAdapter.MySreachRecycleViewHolder target, View source) {
    this.target = target;

    target.mainllfound = Utils.findRequiredViewAsType(source, R.id.mainllfound, "field 'mainllfound'", LinearLayout.class);
    // The number_progress view must be the app's NumberProgressBar or a subclass, because the
    // adapter calls its setProgress with two values.
    target.numberProgressBar = Utils.findRequiredViewAsType(source, R.id.number_progress, "field 'numberProgressBar'", NumberProgressBar.class);
    target.btnqubaoming = Utils.findRequiredViewAsType(source, R.id.btnqubaoming, "field 'btnqubaoming'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.comRemark = Utils.findRequiredViewAsType(source, R.id.comRemark, "field 'comRemark'", TextView.class);
    target.realcomMoney = Utils.findRequiredViewAsType(source, R.id.realcomMoney, "field 'realcomMoney'", TextView.class);
    target.enrollment = Utils.findRequiredViewAsType(source, R.id.enrollment, "field 'enrollment'", TextView.class);
    target.virtualGroupNumber = Utils.findRequiredViewAsType(source, R.id.virtualGroupNumber, "field 'virtualGroupNumber'", TextView.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.endDate, "field 'endDate'", TextView.class);
    target.imgicon = Utils.findRequiredViewAsType(source, R.id.imgicon, "field 'imgicon'", ImageView.class);
  }

  @Override
  public void unbind() {
    FoundSwimAroundShopAdapter.MySreachRecycleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any repeat unbind throw instead of running a second
    // time.
    this.target = null;

    target.mainllfound = null;
    target.numberProgressBar = null;
    target.btnqubaoming = null;
    target.name = null;
    target.comRemark = null;
    target.realcomMoney = null;
    target.enrollment = null;
    target.virtualGroupNumber = null;
    target.endDate = null;
    target.imgicon = null;
  }
}
