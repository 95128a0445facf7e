/*
 * Implements the ButterKnife Unbinder for CompanyLineDetailsAdapter.MyRecycleViewHolder. Its
 * constructor fills the holder's six view fields from a row view, and unbind clears them again.
 */
package com.quavifen.d1bus.blocbloc.adapter.line;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class CompanyLineDetailsAdapter$MyRecycleViewHolder_ViewBinding implements Unbinder {
    private CompanyLineDetailsAdapter.MyRecycleViewHolder target;

    /**
     * Each view is looked up by id under source and cast to the field's type. A missing id or a
     * wrong view type throws an exception here, so the layout must contain all six ids.
     * cvNormalRoot is bound to R.id.ll_ride_head.
     */
    public CompanyLineDetailsAdapter$MyRecycleViewHolder_ViewBinding(CompanyLineDetailsAdapter.MyRecycleViewHolder target, View source) {
        this.target = target;

        target.normalNametxt = Utils.findRequiredViewAsType(source, R.id.normal_nametxt, "field 'normalNametxt'", TextView.class);
        target.startstationtxt = Utils.findRequiredViewAsType(source, R.id.startstationtxt, "field 'startstationtxt'", TextView.class);
        target.endstationtxt = Utils.findRequiredViewAsType(source, R.id.endstationtxt, "field 'endstationtxt'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.ferrylinePriceYuanjia = Utils.findRequiredViewAsType(source, R.id.ferryline_price_yuanjia, "field 'ferrylinePriceYuanjia'", TextView.class);
        target.cvNormalRoot = Utils.findRequiredViewAsType(source, R.id.ll_ride_head, "field 'cvNormalRoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is cleared before the fields are nulled, so a second unbind finds null and
        // throws instead of running twice.
        CompanyLineDetailsAdapter.MyRecycleViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.normalNametxt = null;
        target.startstationtxt = null;
        target.endstationtxt = null;
        target.price = null;
        target.ferrylinePriceYuanjia = null;
        target.cvNormalRoot = null;
    }
}
