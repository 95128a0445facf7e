package com.quavifen.d1bus.blocbloc.module.common.myorder.myorderdetails.refund.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.quavifen.d1bus.blocbloc.R;

public class RefundChoiceCouponAdapter$MyRecycleViewHolder_ViewBinding implements Unbinder {
    private RefundChoiceCouponAdapter.MyRecycleViewHolder target;

    public RefundChoiceCouponAdapter$MyRecycleViewHolder_ViewBinding(final RefundChoiceCouponAdapter.MyRecycleViewHolder target, View source) {
        this.target = target;
        View view;
        target.llnmainoncl = Utils.findRequiredViewAsType(source, R.id.llnmainoncl, "field 'llnmainoncl'", LinearLayout.class);
        target.detailedinformation = Utils.findRequiredViewAsType(source, R.id.detailedinformation, "field 'detailedinformation'", LinearLayout.class);
        target.mainbg = Utils.findRequiredViewAsType(source, R.id.mainbg, "field 'mainbg'", RelativeLayout.class);
        target.downandup = Utils.findRequiredViewAsType(source, R.id.downandup, "field 'downandup'", ImageView.class);
        target.monthicon = Utils.findRequiredViewAsType(source, R.id.monthicon, "field 'monthicon'", TextView.class);
        target.manmoneyuser = Utils.findRequiredViewAsType(source, R.id.manmoneyuser, "field 'manmoneyuser'", TextView.class);
        target.dayicon = Utils.findRequiredViewAsType(source, R.id.dayicon, "field 'dayicon'", TextView.class);
        target.tv_mypreferential = Utils.findRequiredViewAsType(source, R.id.tv_mypreferential, "field 'tv_mypreferential'", TextView.class);
        target.tv_mypreferential_fracture = Utils.findRequiredViewAsType(source, R.id.tv_mypreferential_fracture, "field 'tv_mypreferential_fracture'", TextView.class);
        target.tvMypreferentialType = Utils.findRequiredViewAsType(source, R.id.tv_mypreferential_type, "field 'tvMypreferentialType'", TextView.class);
        target.tvMypreferentialTypeNumber = Utils.findRequiredViewAsType(source, R.id.tv_mypreferential_type_number, "field 'tvMypreferentialTypeNumber'", TextView.class);
        target.tvMypreferentialTypeTime = Utils.findRequiredViewAsType(source, R.id.tv_mypreferential_type_time, "field 'tvMypreferentialTypeTime'", TextView.class);
        target.tvMypreferentialMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_mypreferential_money1, "field 'tvMypreferentialMoney1'", TextView.class);
        target.tvMypreferentialDescribe1 = Utils.findRequiredViewAsType(source, R.id.tv_mypreferential_describe1, "field 'tvMypreferentialDescribe1'", TextView.class);
        target.ivCouponsSelected = Utils.findRequiredViewAsType(source, R.id.iv_coupons_selected, "field 'ivCouponsSelected'", ImageView.class);
        target.cv_root = Utils.findRequiredViewAsType(source, R.id.cv_root, "field 'cv_root'", CardView.class);
    }

    @Override
    public void unbind() {
        RefundChoiceCouponAdapter.MyRecycleViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llnmainoncl = null;
        target.detailedinformation = null;
        target.mainbg = null;
        target.downandup = null;
        target.monthicon = null;
        target.manmoneyuser = null;
        target.dayicon = null;
        target.tv_mypreferential = null;
        target.tv_mypreferential_fracture = null;
        target.tvMypreferentialType = null;
        target.tvMypreferentialTypeNumber = null;
        target.tvMypreferentialTypeTime = null;
        target.tvMypreferentialMoney1 = null;
        target.tvMypreferentialDescribe1 = null;
        target.ivCouponsSelected = null;
        target.cv_root = null;
    }
}
