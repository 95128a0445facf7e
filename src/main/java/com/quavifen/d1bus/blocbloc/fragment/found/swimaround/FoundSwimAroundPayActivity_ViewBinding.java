package com.quavifen.d1bus.blocbloc.fragment.found.swimaround;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.google.android.material.appbar.AppBarLayout;
import com.quavifen.d1bus.blocbloc.R;

public class FoundSwimAroundPayActivity_ViewBinding implements Unbinder {
    private FoundSwimAroundPayActivity target;
    private View viewmy_head_title;
    private View viewtoolbar_head;
    private View viewappbar;
    private View viewtv_hour1;
    private View viewtv_hour2;
    private View viewtv_minute1;
    private View viewtv_minute2;
    private View viewfoundheadimg;
    private View viewfoundheadtitle;
    private View viewmainhead;
    private View viewtv_details1_no;
    private View viewtv_details2;
    private View viewtv_details2_no;
    private View viewtv_balance_yuer_show;
    private View viewtv_balance_yuer_showno;
    private View viewiv_balance_yuer_img_select;
    private View viewll_balance_yuer;
    private View viewtv_balance_weixin_show;
    private View viewiv_balance_weixin_img_select;
    private View viewll_balance_weixin;
    private View viewtv_balance_zhifubao_show;
    private View viewiv_balance_zhifubao_img_select;
    private View viewll_balance_zhifubao;
    private View viewbtn_pay;

    public FoundSwimAroundPayActivity_ViewBinding(final FoundSwimAroundPayActivity target, View source) {
        this.target = target;
        View view;
        target.jianjie = Utils.findRequiredViewAsType(source, R.id.jianjie, "field 'jianjie'", TextView.class);
        view = Utils.findRequiredView(source, R.id.my_head_title, "method 'onClick'");
        target.myHeadTitle = Utils.castView(view, R.id.my_head_title, "field 'myHeadTitle'", TextView.class);
        viewmy_head_title = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_head, "method 'onClick'");
        target.toolbarHead = Utils.castView(view, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
        viewtoolbar_head = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.appbar, "method 'onClick'");
        target.mAppbar = Utils.castView(view, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
        viewappbar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_hour1, "method 'onClick'");
        target.mTvHour1 = Utils.castView(view, R.id.tv_hour1, "field 'mTvHour1'", TextView.class);
        viewtv_hour1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_hour2, "method 'onClick'");
        target.mTvHour2 = Utils.castView(view, R.id.tv_hour2, "field 'mTvHour2'", TextView.class);
        viewtv_hour2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_minute1, "method 'onClick'");
        target.mTvMinute1 = Utils.castView(view, R.id.tv_minute1, "field 'mTvMinute1'", TextView.class);
        viewtv_minute1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_minute2, "method 'onClick'");
        target.mTvMinute2 = Utils.castView(view, R.id.tv_minute2, "field 'mTvMinute2'", TextView.class);
        viewtv_minute2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.foundheadimg, "method 'onClick'");
        target.mFoundheadimg = Utils.castView(view, R.id.foundheadimg, "field 'mFoundheadimg'", ImageView.class);
        viewfoundheadimg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.foundheadtitle, "method 'onClick'");
        target.mFoundheadtitle = Utils.castView(view, R.id.foundheadtitle, "field 'mFoundheadtitle'", TextView.class);
        viewfoundheadtitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mainhead, "method 'onClick'");
        target.mMainhead = Utils.castView(view, R.id.mainhead, "field 'mMainhead'", RelativeLayout.class);
        viewmainhead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_details1_no, "method 'onClick'");
        target.mTvDetails1No = Utils.castView(view, R.id.tv_details1_no, "field 'mTvDetails1No'", TextView.class);
        viewtv_details1_no = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_details2, "method 'onClick'");
        target.mTvDetails2 = Utils.castView(view, R.id.tv_details2, "field 'mTvDetails2'", TextView.class);
        viewtv_details2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_details2_no, "method 'onClick'");
        target.mTvDetails2No = Utils.castView(view, R.id.tv_details2_no, "field 'mTvDetails2No'", TextView.class);
        viewtv_details2_no = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_balance_yuer_show, "method 'onClick'");
        target.mTvBalanceYuerShow = Utils.castView(view, R.id.tv_balance_yuer_show, "field 'mTvBalanceYuerShow'", TextView.class);
        viewtv_balance_yuer_show = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_balance_yuer_showno, "method 'onClick'");
        target.mTvBalanceYuerShowno = Utils.castView(view, R.id.tv_balance_yuer_showno, "field 'mTvBalanceYuerShowno'", TextView.class);
        viewtv_balance_yuer_showno = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_balance_yuer_img_select, "method 'onClick'");
        target.mIvBalanceYuerImgSelect = Utils.castView(view, R.id.iv_balance_yuer_img_select, "field 'mIvBalanceYuerImgSelect'", ImageView.class);
        viewiv_balance_yuer_img_select = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_balance_yuer, "method 'onClick'");
        target.mLlBalanceYuer = Utils.castView(view, R.id.ll_balance_yuer, "field 'mLlBalanceYuer'", LinearLayout.class);
        viewll_balance_yuer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_balance_weixin_show, "method 'onClick'");
        target.mTvBalanceWeixinShow = Utils.castView(view, R.id.tv_balance_weixin_show, "field 'mTvBalanceWeixinShow'", TextView.class);
        viewtv_balance_weixin_show = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_balance_weixin_img_select, "method 'onClick'");
        target.mIvBalanceWeixinImgSelect = Utils.castView(view, R.id.iv_balance_weixin_img_select, "field 'mIvBalanceWeixinImgSelect'", ImageView.class);
        viewiv_balance_weixin_img_select = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_balance_weixin, "method 'onClick'");
        target.mLlBalanceWeixin = Utils.castView(view, R.id.ll_balance_weixin, "field 'mLlBalanceWeixin'", LinearLayout.class);
        viewll_balance_weixin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_balance_zhifubao_show, "method 'onClick'");
        target.mTvBalanceZhifubaoShow = Utils.castView(view, R.id.tv_balance_zhifubao_show, "field 'mTvBalanceZhifubaoShow'", TextView.class);
        viewtv_balance_zhifubao_show = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_balance_zhifubao_img_select, "method 'onClick'");
        target.mIvBalanceZhifubaoImgSelect = Utils.castView(view, R.id.iv_balance_zhifubao_img_select, "field 'mIvBalanceZhifubaoImgSelect'", ImageView.class);
        viewiv_balance_zhifubao_img_select = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_balance_zhifubao, "method 'onClick'");
        target.mLlBalanceZhifubao = Utils.castView(view, R.id.ll_balance_zhifubao, "field 'mLlBalanceZhifubao'", LinearLayout.class);
        viewll_balance_zhifubao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
        target.mBtnPay = Utils.castView(view, R.id.btn_pay, "field 'mBtnPay'", Button.class);
        viewbtn_pay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FoundSwimAroundPayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myHeadTitle = null;
        target.toolbarHead = null;
        target.mFoundheadimg = null;
        target.mFoundheadtitle = null;
        target.jianjie = null;
        target.mTvHour1 = null;
        target.mTvHour2 = null;
        target.mTvMinute1 = null;
        target.mTvMinute2 = null;
        target.mTvDetails1No = null;
        target.mTvDetails2 = null;
        target.mTvDetails2No = null;
        target.mTvBalanceZhifubaoShow = null;
        target.mIvBalanceZhifubaoImgSelect = null;
        target.mMainhead = null;
        target.mLlBalanceZhifubao = null;
        target.mTvBalanceWeixinShow = null;
        target.mIvBalanceWeixinImgSelect = null;
        target.mLlBalanceWeixin = null;
        target.mAppbar = null;
        target.mBtnPay = null;
        target.mTvBalanceYuerShow = null;
        target.mTvBalanceYuerShowno = null;
        target.mIvBalanceYuerImgSelect = null;
        target.mLlBalanceYuer = null;

        viewmy_head_title.setOnClickListener(null);
        viewmy_head_title = null;

        viewtoolbar_head.setOnClickListener(null);
        viewtoolbar_head = null;

        viewappbar.setOnClickListener(null);
        viewappbar = null;

        viewtv_hour1.setOnClickListener(null);
        viewtv_hour1 = null;

        viewtv_hour2.setOnClickListener(null);
        viewtv_hour2 = null;

        viewtv_minute1.setOnClickListener(null);
        viewtv_minute1 = null;

        viewtv_minute2.setOnClickListener(null);
        viewtv_minute2 = null;

        viewfoundheadimg.setOnClickListener(null);
        viewfoundheadimg = null;

        viewfoundheadtitle.setOnClickListener(null);
        viewfoundheadtitle = null;

        viewmainhead.setOnClickListener(null);
        viewmainhead = null;

        viewtv_details1_no.setOnClickListener(null);
        viewtv_details1_no = null;

        viewtv_details2.setOnClickListener(null);
        viewtv_details2 = null;

        viewtv_details2_no.setOnClickListener(null);
        viewtv_details2_no = null;

        viewtv_balance_yuer_show.setOnClickListener(null);
        viewtv_balance_yuer_show = null;

        viewtv_balance_yuer_showno.setOnClickListener(null);
        viewtv_balance_yuer_showno = null;

        viewiv_balance_yuer_img_select.setOnClickListener(null);
        viewiv_balance_yuer_img_select = null;

        viewll_balance_yuer.setOnClickListener(null);
        viewll_balance_yuer = null;

        viewtv_balance_weixin_show.setOnClickListener(null);
        viewtv_balance_weixin_show = null;

        viewiv_balance_weixin_img_select.setOnClickListener(null);
        viewiv_balance_weixin_img_select = null;

        viewll_balance_weixin.setOnClickListener(null);
        viewll_balance_weixin = null;

        viewtv_balance_zhifubao_show.setOnClickListener(null);
        viewtv_balance_zhifubao_show = null;

        viewiv_balance_zhifubao_img_select.setOnClickListener(null);
        viewiv_balance_zhifubao_img_select = null;

        viewll_balance_zhifubao.setOnClickListener(null);
        viewll_balance_zhifubao = null;

        viewbtn_pay.setOnClickListener(null);
        viewbtn_pay = null;
    }
}
