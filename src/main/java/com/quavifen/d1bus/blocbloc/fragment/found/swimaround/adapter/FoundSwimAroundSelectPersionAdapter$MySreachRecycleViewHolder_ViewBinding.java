/*
 * Fills the five widget fields of a list-row holder by looking up each id under the row's root
 * view and checking its class, then clears all five on unbind. ButterKnife.bind in the holder's
 * constructor runs this constructor, so the fields are set before the adapter's onBindViewHolder
 * reads them.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.swimaround.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class FoundSwimAroundSelectPersionAdapter$MySreachRecycleViewHolder_ViewBinding implements Unbinder {
  private FoundSwimAroundSelectPersionAdapter.MySreachRecycleViewHolder target;

  @UiThread
  public FoundSwimAroundSelectPersionAdapter$MySreachRecycleViewHolder_ViewBinding(
      FoundSwimAroundSelectPersionAdapter.MySreachRecycleViewHolder target, View source) {
    this.target = target;

    target.mainrl = Utils.findRequiredViewAsType(source, R.id.mainrl, "field 'mainrl'", RelativeLayout.class);
    target.cbItemDelete = Utils.findRequiredViewAsType(source, R.id.cb_item_delete, "field 'cbItemDelete'", AppCompatCheckBox.class);
    target.startstationtxt = Utils.findRequiredViewAsType(source, R.id.startstationtxt, "field 'startstationtxt'", TextView.class);
    target.endstationtxt = Utils.findRequiredViewAsType(source, R.id.endstationtxt, "field 'endstationtxt'", TextView.class);
    // moneytxt is bound as an ImageView, so the layout's moneytxt view must be an ImageView or a
    // subclass, or the lookup throws when the holder is built.
    target.moneytxt = Utils.findRequiredViewAsType(source, R.id.moneytxt, "field 'moneytxt'", ImageView.class);
  }

  @Override
  public void unbind() {
    FoundSwimAroundSelectPersionAdapter.MySreachRecycleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeat unbind fail at the null check instead of
    // running again.
    this.target = null;

    target.mainrl = null;
    target.cbItemDelete = null;
    target.startstationtxt = null;
    target.endstationtxt = null;
    target.moneytxt = null;
  }
}
