/*
 * Connects the six view fields of a card-package row holder to its inflated row and clears them
 * again. Construction finds each required view by id, checks its type and keeps the holder for
 * unbind. Unbind nulls every field and the holder, so it can succeed only once per binding.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class CardPackageAdapter$MyRecycleViewHolder_ViewBinding implements Unbinder {
  private CardPackageAdapter.MyRecycleViewHolder target;

  public CardPackageAdapter$MyRecycleViewHolder_ViewBinding(CardPackageAdapter.MyRecycleViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup throw with the quoted field name, so the
    // layout and the holder's fields must change together.
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    target.tvCardTime = Utils.findRequiredViewAsType(source, R.id.tv_card_time, "field 'tvCardTime'", TextView.class);
    target.tvCardChanged = Utils.findRequiredViewAsType(source, R.id.tv_card_changed, "field 'tvCardChanged'", TextView.class);
    target.tvCardActivation = Utils.findRequiredViewAsType(source, R.id.tv_card_activation, "field 'tvCardActivation'", TextView.class);
    target.cvRoot = Utils.findRequiredViewAsType(source, R.id.cv_root, "field 'cvRoot'", CardView.class);
  }

  @Override
  public void unbind() {
    CardPackageAdapter.MyRecycleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is cleared first, so a repeated unbind stops at the null check above.
    this.target = null;

    target.tvCardNumber = null;
    target.tvCardName = null;
    target.tvCardTime = null;
    target.tvCardChanged = null;
    target.tvCardActivation = null;
    target.cvRoot = null;
  }
}
