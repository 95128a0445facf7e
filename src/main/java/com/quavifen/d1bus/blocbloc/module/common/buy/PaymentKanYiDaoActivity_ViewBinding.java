/*
 * Connects the payment activity to its layout: each annotated field is found in the given root
 * view by id and cast to its type. The six clickable views get debounced listeners that all
 * forward to the activity's onClick. unbind undoes this once, clearing the fields and listeners so
 * the activity no longer holds views.
 */
package com.quavifen.d1bus.blocbloc.module.common.buy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class PaymentKanYiDaoActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; while it is null, a second unbind throws.
     */
    private PaymentKanYiDaoActivity target;

    /**
     * Clickable views are kept only so unbind can remove their listeners.
     */
    private View viewLlBalanceZhifubao;
    private View viewLlBalanceYuer;
    private View viewLlBalanceWeixin;
    private View viewBtnPay;
    private View viewOrderdetailbtn;
    private View viewTvAgreementbtn;

    public PaymentKanYiDaoActivity_ViewBinding(PaymentKanYiDaoActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set on the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    public PaymentKanYiDaoActivity_ViewBinding(final PaymentKanYiDaoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails, naming the quoted field, if the id is missing or the view
        // has another type.
        target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
        target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", TextView.class);
        target.tvHour1 = Utils.findRequiredViewAsType(source, R.id.tv_hour1, "field 'tvHour1'", TextView.class);
        target.tvHour2 = Utils.findRequiredViewAsType(source, R.id.tv_hour2, "field 'tvHour2'", TextView.class);
        target.tvMinute1 = Utils.findRequiredViewAsType(source, R.id.tv_minute1, "field 'tvMinute1'", TextView.class);
        target.tvMinute2 = Utils.findRequiredViewAsType(source, R.id.tv_minute2, "field 'tvMinute2'", TextView.class);
        target.tvBalanceYuerShowno = Utils.findRequiredViewAsType(source, R.id.tv_balance_yuer_showno, "field 'tvBalanceYuerShowno'", TextView.class);
        target.ivBalanceZhifubaoImgSelect = Utils.findRequiredViewAsType(source, R.id.iv_balance_zhifubao_img_select, "field 'ivBalanceZhifubaoImgSelect'", ImageView.class);
        target.ivBalanceYuerImgSelect = Utils.findRequiredViewAsType(source, R.id.iv_balance_yuer_img_select, "field 'ivBalanceYuerImgSelect'", ImageView.class);
        target.ivBalanceWeixinImgSelect = Utils.findRequiredViewAsType(source, R.id.iv_balance_weixin_img_select, "field 'ivBalanceWeixinImgSelect'", ImageView.class);
        target.paymoneyshowtv = Utils.findRequiredViewAsType(source, R.id.paymoneyshowtv, "field 'paymoneyshowtv'", TextView.class);
        // DebouncingOnClickListener drops rapid repeat clicks, then forwards each accepted click
        // to the shared onClick, which switches on the view id.
        view = Utils.findRequiredView(source, R.id.ll_balance_zhifubao, "method 'onClick'");
        viewLlBalanceZhifubao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_balance_yuer, "method 'onClick'");
        viewLlBalanceYuer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_balance_weixin, "method 'onClick'");
        viewLlBalanceWeixin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
        viewBtnPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.orderdetailbtn, "method 'onClick'");
        viewOrderdetailbtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agreementbtn, "method 'onClick'");
        viewTvAgreementbtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PaymentKanYiDaoActivity target = this.target;
        // Reads target before clearing it, so a repeated unbind is detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields stops the activity from holding views after unbind.
        target.toolbarHead = null;
        target.myHeadTitle = null;
        target.tvHour1 = null;
        target.tvHour2 = null;
        target.tvMinute1 = null;
        target.tvMinute2 = null;
        target.tvBalanceYuerShowno = null;
        target.ivBalanceZhifubaoImgSelect = null;
        target.ivBalanceYuerImgSelect = null;
        target.ivBalanceWeixinImgSelect = null;
        target.paymoneyshowtv = null;

        // Each listener captures target, so it is removed to release the activity before the view
        // reference is dropped.
        viewLlBalanceZhifubao.setOnClickListener(null);
        viewLlBalanceZhifubao = null;
        viewLlBalanceYuer.setOnClickListener(null);
        viewLlBalanceYuer = null;
        viewLlBalanceWeixin.setOnClickListener(null);
        viewLlBalanceWeixin = null;
        viewBtnPay.setOnClickListener(null);
        viewBtnPay = null;
        viewOrderdetailbtn.setOnClickListener(null);
        viewOrderdetailbtn = null;
        viewTvAgreementbtn.setOnClickListener(null);
        viewTvAgreementbtn = null;
    }
}
