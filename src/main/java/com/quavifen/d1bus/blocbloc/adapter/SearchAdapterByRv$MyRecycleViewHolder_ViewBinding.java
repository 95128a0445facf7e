/*
 * Ties the search result row holder to its two text views, its confirm text and its container
 * layout. The constructor looks up each id in the row and stores it in the holder, and unbind
 * nulls the fields so the holder drops the views.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class SearchAdapterByRv$MyRecycleViewHolder_ViewBinding implements Unbinder {
  private SearchAdapterByRv.MyRecycleViewHolder target;

  public SearchAdapterByRv$MyRecycleViewHolder_ViewBinding(SearchAdapterByRv.MyRecycleViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another type, throws an exception naming the field.
    target.tvItem1 = Utils.findRequiredViewAsType(source, R.id.tv_item1, "field 'tvItem1'", TextView.class);
    target.tvItem2 = Utils.findRequiredViewAsType(source, R.id.tv_item2, "field 'tvItem2'", TextView.class);
    target.tvItemSure = Utils.findRequiredViewAsType(source, R.id.tv_item_sure, "field 'tvItemSure'", TextView.class);
    target.ticketsearchRela = Utils.findRequiredViewAsType(source, R.id.ticketsearch_rela, "field 'ticketsearchRela'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SearchAdapterByRv.MyRecycleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind call throw.
    this.target = null;

    target.tvItem1 = null;
    target.tvItem2 = null;
    target.tvItemSure = null;
    target.ticketsearchRela = null;
  }
}
