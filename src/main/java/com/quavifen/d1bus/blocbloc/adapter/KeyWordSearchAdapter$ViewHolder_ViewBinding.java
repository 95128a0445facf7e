/*
 * Binds the four views of a keyword-search result row into a KeyWordSearchAdapter.ViewHolder,
 * failing at holder creation if any id is missing or has another class, and nulls them again on
 * unbind.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class KeyWordSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private KeyWordSearchAdapter.ViewHolder target;

  public KeyWordSearchAdapter$ViewHolder_ViewBinding(KeyWordSearchAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvItem1 = Utils.findRequiredViewAsType(source, R.id.tv_item1, "field 'tvItem1'", TextView.class);
    target.tvItem2 = Utils.findRequiredViewAsType(source, R.id.tv_item2, "field 'tvItem2'", TextView.class);
    target.tvItemSure = Utils.findRequiredViewAsType(source, R.id.tv_item_sure, "field 'tvItemSure'", TextView.class);
    target.ticketsearchRela = Utils.findRequiredViewAsType(source, R.id.ticketsearch_rela, "field 'ticketsearchRela'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    KeyWordSearchAdapter.ViewHolder target = this.target;
    // unbind may run only once; a second call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItem1 = null;
    target.tvItem2 = null;
    target.tvItemSure = null;
    target.ticketsearchRela = null;
  }
}
