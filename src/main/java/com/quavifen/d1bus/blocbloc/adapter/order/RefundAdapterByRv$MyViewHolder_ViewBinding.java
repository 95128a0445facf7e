/*
 * Binds the refund day row holder's date text, status text and background image by view ID when
 * constructed, then nulls the same three fields on unbind so the holder releases them.
 */
package com.quavifen.d1bus.blocbloc.adapter.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class RefundAdapterByRv$MyViewHolder_ViewBinding implements Unbinder {
  private RefundAdapterByRv.MyViewHolder target;

  public RefundAdapterByRv$MyViewHolder_ViewBinding(RefundAdapterByRv.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvStatie = Utils.findRequiredViewAsType(source, R.id.tv_statie, "field 'tvStatie'", TextView.class);
    target.btnBackground = Utils.findRequiredViewAsType(source, R.id.btn_background, "field 'btnBackground'", ImageView.class);
  }

  @Override
  public void unbind() {
    RefundAdapterByRv.MyViewHolder target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvStatie = null;
    target.btnBackground = null;
  }
}
