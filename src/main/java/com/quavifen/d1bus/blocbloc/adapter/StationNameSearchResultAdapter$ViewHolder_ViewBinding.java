/*
 * Fills the three view fields of a StationNameSearchResultAdapter.ViewHolder from one result row
 * and nulls them on unbind, which may run only once. Looking up a missing id, or a view of another
 * class, fails right away.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class StationNameSearchResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what makes a second unbind throw.
   */
  private StationNameSearchResultAdapter.ViewHolder target;

  @UiThread
  public StationNameSearchResultAdapter$ViewHolder_ViewBinding(
      StationNameSearchResultAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup searches the row passed in as source, so the holder must be built from that
    // row's own view.
    target.tvItem1 = Utils.findRequiredViewAsType(source, R.id.tv_item1, "field 'tvItem1'", TextView.class);
    target.tv_body = Utils.findRequiredViewAsType(source, R.id.tv_body, "field 'tv_body'", TextView.class);
    target.ticketsearchRela = Utils.findRequiredViewAsType(source, R.id.ticketsearch_rela, "field 'ticketsearchRela'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StationNameSearchResultAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItem1 = null;
    target.tv_body = null;
    target.ticketsearchRela = null;
  }
}
