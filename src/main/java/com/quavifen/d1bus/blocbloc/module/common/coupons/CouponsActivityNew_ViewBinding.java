/*
 * Connects CouponsActivityNew's annotated fields to views in its layout and routes clicks on its
 * three bottom items to its onClick. The constructor looks up each view by id under the given
 * root, failing with a message naming the field if a view is missing or of the wrong type. It also
 * registers a debouncing click listener on ll_buy_ticket, ll_bus and rewardll. unbind reverses all
 * of this by clearing the target's fields and removing the three listeners, and it can succeed
 * only once.
 */
package com.quavifen.d1bus.blocbloc.module.common.coupons;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class CouponsActivityNew_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; its null value is how a second unbind call is detected.
     */
    private CouponsActivityNew target;

    /**
     * The clickable views are kept here so unbind can detach their listeners after the target's
     * fields have been cleared.
     */
    private View llBuyTicketView;
    private View llBusView;
    private View rewardllView;

    public CouponsActivityNew_ViewBinding(CouponsActivityNew target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public CouponsActivityNew_ViewBinding(final CouponsActivityNew target, View source) {
        this.target = target;

        View view;
        target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", TextView.class);
        target.mToolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'mToolbarHead'", Toolbar.class);
        target.frameHome = Utils.findRequiredViewAsType(source, R.id.frame_home, "field 'frameHome'", FrameLayout.class);
        target.ivBuyTicket = Utils.findRequiredViewAsType(source, R.id.iv_buy_Ticket, "field 'ivBuyTicket'", ImageView.class);
        // The view is fetched and cast in two steps because it is both stored in a field and given
        // a listener; the description names both, so a lookup failure points at the field and the
        // method.
        view = Utils.findRequiredView(source, R.id.ll_buy_ticket, "field 'llBuyTicket' and method 'onClick'");
        target.llBuyTicket = Utils.castView(view, R.id.ll_buy_ticket, "field 'llBuyTicket'", LinearLayout.class);
        llBuyTicketView = view;
        // Forwards the click to the activity's onClick, with the debouncing listener dropping
        // rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.ivBus = Utils.findRequiredViewAsType(source, R.id.iv_bus, "field 'ivBus'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_bus, "field 'llBus' and method 'onClick'");
        target.llBus = Utils.castView(view, R.id.ll_bus, "field 'llBus'", LinearLayout.class);
        llBusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.rewardimg = Utils.findRequiredViewAsType(source, R.id.rewardimg, "field 'rewardimg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rewardll, "field 'rewardll' and method 'onClick'");
        target.rewardll = Utils.castView(view, R.id.rewardll, "field 'rewardll'", LinearLayout.class);
        rewardllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.iv_buy_Tickettv = Utils.findRequiredViewAsType(source, R.id.iv_buy_Tickettv, "field 'iv_buy_Tickettv'", TextView.class);
        target.iv_bustv = Utils.findRequiredViewAsType(source, R.id.iv_bustv, "field 'iv_bustv'", TextView.class);
        target.rewardimgtv = Utils.findRequiredViewAsType(source, R.id.rewardimgtv, "field 'rewardimgtv'", TextView.class);
    }

    @Override
    public void unbind() {
        CouponsActivityNew target = this.target;
        // A second call throws because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myHeadTitle = null;
        target.mToolbarHead = null;
        target.frameHome = null;
        target.ivBuyTicket = null;
        target.llBuyTicket = null;
        target.ivBus = null;
        target.llBus = null;
        target.rewardimg = null;
        target.rewardll = null;
        target.iv_buy_Tickettv = null;
        target.iv_bustv = null;
        target.rewardimgtv = null;

        // Removing the listeners drops the views' references to the listeners, which hold the
        // activity.
        llBuyTicketView.setOnClickListener(null);
        llBuyTicketView = null;
        llBusView.setOnClickListener(null);
        llBusView = null;
        rewardllView.setOnClickListener(null);
        rewardllView = null;
    }
}
