/*
 * Connects the order-details screen's layout to its activity using ButterKnife's helpers. The
 * constructor finds each required view in a root view and stores it on the activity's fields. For
 * seven clickable views it adds a click listener that passes the tapped view to the activity's one
 * onClick method, and keeps each of these views in a field of its own. unbind later undoes both
 * steps, and it may run only once for each binding.
 */
package com.quavifen.d1bus.blocbloc.module.common.myorder.myorderdetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.R;

/**
 * Holds the activity as target only from construction until unbind. While target is null, the
 * binding is spent and any further unbind call throws.
 */
public class MyOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind, so this binding no longer keeps the activity alive after teardown.
     */
    private MyOrderDetailsActivity target;

    /**
     * These seven fields keep the views that got click listeners, so unbind can detach the
     * listeners without searching the layout again. Exactly one of them, the shopcath view, has no
     * matching field on the activity.
     */
    private View view2131297016;
    private View view2131297011;
    private View view2131297012;
    private View view2131296525;
    private View view2131296706;
    private View view2131296663;
    private View view2131296384;

    /**
     * Binds against the window's decor view, so the activity's content must already be set. If a
     * required id is not found yet, the lookup fails at once.
     */
    public MyOrderDetailsActivity_ViewBinding(MyOrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The source view is the root searched for every id. Each findRequired call throws
     * IllegalStateException when the id is missing or the view has another type, and the quoted
     * text in the call names the field in that message. Binding therefore stops at the first
     * missing view, and the fields bound before it stay set.
     */
    public MyOrderDetailsActivity_ViewBinding(final MyOrderDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Plain field bindings only assign the found view and attach no behaviour. Their order
        // matters only for which missing view gets reported first.
        target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
        target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.myHeadTitle, "field 'myHeadTitle'", TextView.class);
        target.normalNametxt = Utils.findRequiredViewAsType(source, R.id.normal_nametxt, "field 'normalNametxt'", TextView.class);
        target.tvFerrylinePrompt = Utils.findRequiredViewAsType(source, R.id.tv_ferryline_prompt, "field 'tvFerrylinePrompt'", TextView.class);
        target.baiduxiantxt = Utils.findRequiredViewAsType(source, R.id.baiduxiantxt, "field 'baiduxiantxt'", TextView.class);
        target.baiduicon = Utils.findRequiredViewAsType(source, R.id.baiduicon, "field 'baiduicon'", ImageView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.detailsTvNo1 = Utils.findRequiredViewAsType(source, R.id.details_tv_no_1, "field 'detailsTvNo1'", TextView.class);
        target.detailsTvNo2 = Utils.findRequiredViewAsType(source, R.id.details_tv_no_2, "field 'detailsTvNo2'", TextView.class);
        target.detailsTvNo3 = Utils.findRequiredViewAsType(source, R.id.details_tv_no_3, "field 'detailsTvNo3'", TextView.class);
        target.detailsTvNo4 = Utils.findRequiredViewAsType(source, R.id.details_tv_no_4, "field 'detailsTvNo4'", TextView.class);
        target.tvDetailsTvNo1 = Utils.findRequiredViewAsType(source, R.id.tv_details_tv_no_1, "field 'tvDetailsTvNo1'", TextView.class);
        target.tvDetailsTvNo2 = Utils.findRequiredViewAsType(source, R.id.tv_details_tv_no_2, "field 'tvDetailsTvNo2'", TextView.class);
        target.tvDetailsTvNo3 = Utils.findRequiredViewAsType(source, R.id.tv_details_tv_no_3, "field 'tvDetailsTvNo3'", TextView.class);
        target.tvTuipiaono = Utils.findRequiredViewAsType(source, R.id.tv_tuipiaono, "field 'tvTuipiaono'", TextView.class);
        // Clickable views are found untyped first, so the same View can be cast for the field and
        // also given a listener.
        view = Utils.findRequiredView(source, R.id.icon_cancel_up, "field 'iconCancelUp' and method 'onClick'");
        // castView checks the view against ImageView. With a mismatch it throws, and no listener
        // is attached for this id.
        target.iconCancelUp = Utils.castView(view, R.id.icon_cancel_up, "field 'iconCancelUp'", ImageView.class);
        view2131297016 = view;
        // The debouncing listener drops repeat taps that arrive before the first tap has been
        // dispatched. doClick then forwards the tapped view itself to onClick. So a tap on
        // btn_left_back arrives as onClick(btnLeftBack view), and the activity must tell the seven
        // sources apart by view or id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The RecyclerView fields get no adapter or layout manager here; the activity must supply
        // both before any rows show.
        target.rvRefundTicket = Utils.findRequiredViewAsType(source, R.id.rv_refund_ticket, "field 'rvRefundTicket'", RecyclerView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.monthTv = Utils.findRequiredViewAsType(source, R.id.month_tv, "field 'monthTv'", TextView.class);
        target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onClick'");
        target.btnLeftBack = Utils.castView(view, R.id.btn_left_back, "field 'btnLeftBack'", TextView.class);
        view2131297011 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_left_go, "field 'btnLeftGo' and method 'onClick'");
        target.btnLeftGo = Utils.castView(view, R.id.btn_left_go, "field 'btnLeftGo'", TextView.class);
        view2131297012 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llBottomBun = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bun, "field 'llBottomBun'", LinearLayout.class);
        target.startstationtxt = Utils.findRequiredViewAsType(source, R.id.startstationtxt, "field 'startstationtxt'", TextView.class);
        target.endstationtxt = Utils.findRequiredViewAsType(source, R.id.endstationtxt, "field 'endstationtxt'", TextView.class);
        target.llRefundTicket = Utils.findRequiredViewAsType(source, R.id.ll_refund_ticket, "field 'llRefundTicket'", LinearLayout.class);
        target.shopmainll = Utils.findRequiredViewAsType(source, R.id.shopmainll, "field 'shopmainll'", LinearLayout.class);
        target.dayshopmainll = Utils.findRequiredViewAsType(source, R.id.dayshopmainll, "field 'dayshopmainll'", LinearLayout.class);
        target.shopshowname = Utils.findRequiredViewAsType(source, R.id.shopshowname, "field 'shopshowname'", TextView.class);
        target.startstationtxt2 = Utils.findRequiredViewAsType(source, R.id.startstationtxt2, "field 'startstationtxt2'", TextView.class);
        target.startstationtxtTime = Utils.findRequiredViewAsType(source, R.id.startstationtxt_time, "field 'startstationtxtTime'", TextView.class);
        target.endstationtxtTime = Utils.findRequiredViewAsType(source, R.id.endstationtxt_time, "field 'endstationtxtTime'", TextView.class);
        // The field keeps the name img_orderdetailshare as it stands, because the binding writes
        // straight to that activity field.
        view = Utils.findRequiredView(source, R.id.img_orderdetailshare, "field 'img_orderdetailshare' and method 'onClick'");
        target.img_orderdetailshare = Utils.castView(view, R.id.img_orderdetailshare, "field 'img_orderdetailshare'", ImageView.class);
        view2131296706 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.jmpromptshow = Utils.findRequiredViewAsType(source, R.id.jmpromptshow, "field 'jmpromptshow'", TextView.class);
        target.refundllmain = Utils.findRequiredViewAsType(source, R.id.refundllmain, "field 'refundllmain'", LinearLayout.class);
        target.refundmonthmainll = Utils.findRequiredViewAsType(source, R.id.refundmonthmainll, "field 'refundmonthmainll'", LinearLayout.class);
        target.refundcompangmoney = Utils.findRequiredViewAsType(source, R.id.refundcompangmoney, "field 'refundcompangmoney'", TextView.class);
        target.refundmonthtxt = Utils.findRequiredViewAsType(source, R.id.refundmonthtxt, "field 'refundmonthtxt'", TextView.class);
        target.onclickticket = Utils.findRequiredViewAsType(source, R.id.onclickticket, "field 'onclickticket'", TextView.class);
        target.shopmoney = Utils.findRequiredViewAsType(source, R.id.shopmoney, "field 'shopmoney'", TextView.class);
        target.shopmun = Utils.findRequiredViewAsType(source, R.id.shopmun, "field 'shopmun'", TextView.class);
        target.duihuanmadata = Utils.findRequiredViewAsType(source, R.id.duihuanmadata, "field 'duihuanmadata'", TextView.class);
        view = Utils.findRequiredView(source, R.id.shopimgsow, "field 'shopimgsow' and method 'onClick'");
        target.shopimgsow = Utils.castView(view, R.id.shopimgsow, "field 'shopimgsow'", ImageView.class);
        view2131296663 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.clickxiaochengxu, "field 'clickxiaochengxu' and method 'onClick'");
        target.clickxiaochengxu = Utils.castView(view, R.id.clickxiaochengxu, "field 'clickxiaochengxu'", TextView.class);
        view2131296384 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rv_data is typed as XRecyclerView from the widget library, so the layout's element for
        // this id must be that class or a subclass, or castView throws.
        target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", XRecyclerView.class);
        target.morandnit = Utils.findRequiredViewAsType(source, R.id.morandnit, "field 'morandnit'", ImageView.class);
        target.datellmain = Utils.findRequiredViewAsType(source, R.id.datellmain, "field 'datellmain'", LinearLayout.class);
        target.txtdatashow = Utils.findRequiredViewAsType(source, R.id.txtdatashow, "field 'txtdatashow'", TextView.class);
        target.startstationtxt21 = Utils.findRequiredViewAsType(source, R.id.startstationtxt21, "field 'startstationtxt21'", TextView.class);
        // shopcath is bound for its click alone: the view is kept only in view2131296525, for
        // unbind, and the activity never gets a reference to it.
        view = Utils.findRequiredView(source, R.id.shopcath, "method 'onClick'");
        view2131296525 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Undoes the constructor. It nulls every view field on the activity, then removes and forgets
     * the seven listeners. Afterwards the binding holds no views and no activity.
     */
    @Override
    public void unbind() {
        MyOrderDetailsActivity target = this.target;
        // A second unbind fails here, before any field is touched, instead of failing later on a
        // null listener view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the view fields are reset, so a failure partway through still leaves this
        // binding marked as spent.
        this.target = null;

        // Nulling these fields means any activity code that reads a view after unbind gets a
        // NullPointerException, not a stale view from the torn-down layout.
        target.toolbarHead = null;
        target.myHeadTitle = null;
        target.normalNametxt = null;
        target.tvFerrylinePrompt = null;
        target.baiduxiantxt = null;
        target.baiduicon = null;
        target.price = null;
        target.detailsTvNo1 = null;
        target.detailsTvNo2 = null;
        target.detailsTvNo3 = null;
        target.detailsTvNo4 = null;
        target.tvDetailsTvNo1 = null;
        target.tvDetailsTvNo2 = null;
        target.tvDetailsTvNo3 = null;
        target.tvTuipiaono = null;
        target.iconCancelUp = null;
        target.rvRefundTicket = null;
        target.tvDate = null;
        target.monthTv = null;
        target.rvOrder = null;
        target.btnLeftBack = null;
        target.btnLeftGo = null;
        target.llBottomBun = null;
        target.startstationtxt = null;
        target.endstationtxt = null;
        target.llRefundTicket = null;
        target.shopmainll = null;
        target.dayshopmainll = null;
        target.shopshowname = null;
        target.startstationtxt2 = null;
        target.startstationtxtTime = null;
        target.endstationtxtTime = null;
        target.img_orderdetailshare = null;
        target.jmpromptshow = null;
        target.refundllmain = null;
        target.refundmonthmainll = null;
        target.refundcompangmoney = null;
        target.refundmonthtxt = null;
        target.onclickticket = null;
        target.shopmoney = null;
        target.shopmun = null;
        target.duihuanmadata = null;
        target.shopimgsow = null;
        target.clickxiaochengxu = null;
        target.rv_data = null;
        target.morandnit = null;
        target.datellmain = null;
        target.txtdatashow = null;
        target.startstationtxt21 = null;

        // Removing each listener breaks the link from view to listener to activity. A view that
        // outlives the activity then no longer keeps it reachable. A late tap also no longer
        // reaches onClick.
        view2131297016.setOnClickListener(null);
        view2131297016 = null;
        view2131297011.setOnClickListener(null);
        view2131297011 = null;
        view2131297012.setOnClickListener(null);
        view2131297012 = null;
        view2131296706.setOnClickListener(null);
        view2131296706 = null;
        view2131296663.setOnClickListener(null);
        view2131296663 = null;
        view2131296384.setOnClickListener(null);
        view2131296384 = null;
        // shopcath has no activity field to clear, so clearing its listener and reference here is
        // its only cleanup.
        view2131296525.setOnClickListener(null);
        view2131296525 = null;
    }
}
