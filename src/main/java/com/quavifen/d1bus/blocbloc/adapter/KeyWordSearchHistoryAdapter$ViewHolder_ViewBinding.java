/*
 * Binds the two views of a search-history row into the holder's tvItem1 and ticketsearchRela
 * fields, checking that each id exists with the expected type. unbind releases them and clears the
 * target first, so a second call throws IllegalStateException.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class KeyWordSearchHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private KeyWordSearchHistoryAdapter.ViewHolder target;

  @UiThread
  public KeyWordSearchHistoryAdapter$ViewHolder_ViewBinding(KeyWordSearchHistoryAdapter.ViewHolder target, View source) {
    this.target = target;

    // The adapter writes each history entry's name into tvItem1; ticketsearchRela is bound but
    // never written here.
    target.tvItem1 = Utils.findRequiredViewAsType(source, R.id.tv_item1, "field 'tvItem1'", TextView.class);
    target.ticketsearchRela = Utils.findRequiredViewAsType(source, R.id.ticketsearch_rela, "field 'ticketsearchRela'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeyWordSearchHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItem1 = null;
    target.ticketsearchRela = null;
  }
}
