package com.quavifen.d1bus.blocbloc.module.common.buy;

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
import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.R;

public class FillInTheOrderActivity_ViewBinding implements Unbinder {
    private FillInTheOrderActivity target;
    private View viewbtnposhmsg;
    private View viewzhengchanggoumaixuanzuomain;
    private View viewtvgocar;
    private View viewbtnwayinfo;
    private View viewclickxieyi;
    private View viewselectcompany;
    private View viewbtncommitticket;
    private View viewbtnday;
    private View viewbtnmonth;
    private View viewmainbtnmoredate;
    private View viewticketdataone;
    private View viewticketdatatwo;
    private View viewticketdatathree;
    private View viewcatshopandticket;

    public FillInTheOrderActivity_ViewBinding(final FillInTheOrderActivity target, View source) {
        this.target = target;
        View view;
        target.myHeadTitle = Utils.findRequiredViewAsType(source, 2131297308, "field 'myHeadTitle'", TextView.class);
        target.toolbarHead = Utils.findRequiredViewAsType(source, 2131297792, "field 'toolbarHead'", Toolbar.class);
        target.monthtvshow = Utils.findRequiredViewAsType(source, R.id.monthtvshow, "field 'monthtvshow'", TextView.class);
        target.orthertripll = Utils.findRequiredViewAsType(source, R.id.orthertripll, "field 'orthertripll'", LinearLayout.class);
        target.monthrefundticketinstructionstv = Utils.findRequiredViewAsType(source, R.id.monthrefundticketinstructionstv, "field 'monthrefundticketinstructionstv'", TextView.class);
        target.mainmonthtitlell = Utils.findRequiredViewAsType(source, R.id.mainmonthtitlell, "field 'mainmonthtitlell'", LinearLayout.class);
        target.zhengchanggoumaillmain = Utils.findRequiredViewAsType(source, R.id.zhengchanggoumaillmain, "field 'zhengchanggoumaillmain'", LinearLayout.class);
        target.yigoumaitvone = Utils.findRequiredViewAsType(source, R.id.yigoumaitvone, "field 'yigoumaitvone'", TextView.class);
        target.yigoumaitvtwo = Utils.findRequiredViewAsType(source, R.id.yigoumaitvtwo, "field 'yigoumaitvtwo'", TextView.class);
        target.yigoumaitvthree = Utils.findRequiredViewAsType(source, R.id.yigoumaitvthree, "field 'yigoumaitvthree'", TextView.class);
        target.yigoumaimainll = Utils.findRequiredViewAsType(source, R.id.yigoumaimainll, "field 'yigoumaimainll'", LinearLayout.class);
        target.gongzuorimiantv = Utils.findRequiredViewAsType(source, R.id.gongzuorimiantv, "field 'gongzuorimiantv'", TextView.class);
        target.kechengzuonum = Utils.findRequiredViewAsType(source, R.id.kechengzuonum, "field 'kechengzuonum'", TextView.class);
        target.monthyuanjia = Utils.findRequiredViewAsType(source, R.id.monthyuanjia, "field 'monthyuanjia'", TextView.class);
        target.bukegoumaitvone = Utils.findRequiredViewAsType(source, R.id.bukegoumaitvone, "field 'bukegoumaitvone'", TextView.class);
        target.bukegoumaitvtwo = Utils.findRequiredViewAsType(source, R.id.bukegoumaitvtwo, "field 'bukegoumaitvtwo'", TextView.class);
        target.bukegoumaimainll = Utils.findRequiredViewAsType(source, R.id.bukegoumaimainll, "field 'bukegoumaimainll'", LinearLayout.class);
        target.maintixingll = Utils.findRequiredViewAsType(source, R.id.maintixingll, "field 'maintixingll'", LinearLayout.class);
        target.monthxianjia = Utils.findRequiredViewAsType(source, R.id.monthxianjia, "field 'monthxianjia'", TextView.class);
        target.monthqianbiaoshi = Utils.findRequiredViewAsType(source, R.id.monthqianbiaoshi, "field 'monthqianbiaoshi'", TextView.class);
        target.zhengchanggoumaizuoweishow = Utils.findRequiredViewAsType(source, R.id.zhengchanggoumaizuoweishow, "field 'zhengchanggoumaizuoweishow'", TextView.class);
        target.zhengchanggoumaizuoweidaojishi = Utils.findRequiredViewAsType(source, R.id.zhengchanggoumaizuoweidaojishi, "field 'zhengchanggoumaizuoweidaojishi'", TextView.class);
        target.zhengchanggoumaibtnselectset = Utils.findRequiredViewAsType(source, R.id.zhengchanggoumaibtnselectset, "field 'zhengchanggoumaibtnselectset'", TextView.class);
        target.startstationtxt = Utils.findRequiredViewAsType(source, R.id.startstationtxt, "field 'startstationtxt'", TextView.class);
        target.startstationtxtTime = Utils.findRequiredViewAsType(source, R.id.startstationtxt_time, "field 'startstationtxtTime'", TextView.class);
        target.endstationtxt = Utils.findRequiredViewAsType(source, R.id.endstationtxt, "field 'endstationtxt'", TextView.class);
        target.endstationtxtTime = Utils.findRequiredViewAsType(source, R.id.endstationtxt_time, "field 'endstationtxtTime'", TextView.class);
        target.startstationtxttype = Utils.findRequiredViewAsType(source, R.id.startstationtxt2, "field 'startstationtxttype'", TextView.class);
        target.gonggaoshow = Utils.findRequiredViewAsType(source, R.id.gonggaoshow, "field 'gonggaoshow'", TextView.class);
        target.bustitle = Utils.findRequiredViewAsType(source, R.id.bustitle, "field 'bustitle'", TextView.class);
        target.busname = Utils.findRequiredViewAsType(source, R.id.busname, "field 'busname'", TextView.class);
        target.taxititle = Utils.findRequiredViewAsType(source, R.id.taxititle, "field 'taxititle'", TextView.class);
        target.taxiTime = Utils.findRequiredViewAsType(source, R.id.taxiTime, "field 'taxiTime'", TextView.class);
        target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tvtitle, "field 'tvtitle'", TextView.class);
        target.carrl = Utils.findRequiredViewAsType(source, R.id.carrl, "field 'carrl'", LinearLayout.class);
        target.morandnit = Utils.findRequiredViewAsType(source, R.id.morandnit, "field 'morandnit'", ImageView.class);
        target.normalNametxt = Utils.findRequiredViewAsType(source, R.id.normal_nametxt, "field 'normalNametxt'", TextView.class);
        target.baiduxiantxt = Utils.findRequiredViewAsType(source, R.id.baiduxiantxt, "field 'baiduxiantxt'", TextView.class);
        target.baiduicon = Utils.findRequiredViewAsType(source, R.id.baiduicon, "field 'baiduicon'", ImageView.class);
        target.kaishouicontvbg = Utils.findRequiredViewAsType(source, R.id.kaishouicontvbg, "field 'kaishouicontvbg'", Button.class);
        target.kaisouriqitvshow = Utils.findRequiredViewAsType(source, R.id.kaisouriqitvshow, "field 'kaisouriqitvshow'", TextView.class);
        target.monthmainll = Utils.findRequiredViewAsType(source, R.id.monthmainll, "field 'monthmainll'", LinearLayout.class);
        target.ticketnumtvshow = Utils.findRequiredViewAsType(source, R.id.ticketnumtvshow, "field 'ticketnumtvshow'", TextView.class);
        target.mainprice = Utils.findRequiredViewAsType(source, R.id.mainprice, "field 'mainprice'", TextView.class);
        target.couponsselecttv = Utils.findRequiredViewAsType(source, R.id.couponsselecttv, "field 'couponsselecttv'", TextView.class);
        target.ticketdataiconone = Utils.findRequiredViewAsType(source, R.id.ticketdataiconone, "field 'ticketdataiconone'", ImageView.class);
        target.ticketdataicontwo = Utils.findRequiredViewAsType(source, R.id.ticketdataicontwo, "field 'ticketdataicontwo'", ImageView.class);
        target.ticketdataiconthree = Utils.findRequiredViewAsType(source, R.id.ticketdataiconthree, "field 'ticketdataiconthree'", ImageView.class);
        target.rvCoupons = Utils.findRequiredViewAsType(source, R.id.rv_coupons, "field 'rvCoupons'", XRecyclerView.class);
        target.daymainll = Utils.findRequiredViewAsType(source, R.id.daymainll, "field 'daymainll'", LinearLayout.class);
        target.txtchaozhijiegou = Utils.findRequiredViewAsType(source, R.id.txtchaozhijiegou, "field 'txtchaozhijiegou'", TextView.class);
        target.dayinfodatatvone = Utils.findRequiredViewAsType(source, R.id.dayinfodatatvone, "field 'dayinfodatatvone'", TextView.class);
        target.dayinfomoneytvone = Utils.findRequiredViewAsType(source, R.id.dayinfomoneytvone, "field 'dayinfomoneytvone'", TextView.class);
        target.dayinfosettvone = Utils.findRequiredViewAsType(source, R.id.dayinfosettvone, "field 'dayinfosettvone'", TextView.class);
        target.dayinfodatatvtwo = Utils.findRequiredViewAsType(source, R.id.dayinfodatatvtwo, "field 'dayinfodatatvtwo'", TextView.class);
        target.dayinfomoneytvtwo = Utils.findRequiredViewAsType(source, R.id.dayinfomoneytvtwo, "field 'dayinfomoneytvtwo'", TextView.class);
        target.dayinfosettvtwo = Utils.findRequiredViewAsType(source, R.id.dayinfosettvtwo, "field 'dayinfosettvtwo'", TextView.class);
        target.dayinfodatatvthree = Utils.findRequiredViewAsType(source, R.id.dayinfodatatvthree, "field 'dayinfodatatvthree'", TextView.class);
        target.dayinfomoneytvthree = Utils.findRequiredViewAsType(source, R.id.dayinfomoneytvthree, "field 'dayinfomoneytvthree'", TextView.class);
        target.dayinfosettvthree = Utils.findRequiredViewAsType(source, R.id.dayinfosettvthree, "field 'dayinfosettvthree'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnposhmsg, "method 'onClick'");
        target.btnposhmsg = Utils.castView(view, R.id.btnposhmsg, "field 'btnposhmsg'", Button.class);
        viewbtnposhmsg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.zhengchanggoumaixuanzuomain, "method 'onClick'");
        target.zhengchanggoumaixuanzuomain = Utils.castView(view, R.id.zhengchanggoumaixuanzuomain, "field 'zhengchanggoumaixuanzuomain'", LinearLayout.class);
        viewzhengchanggoumaixuanzuomain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvgocar, "method 'onClick'");
        target.tvgocar = Utils.castView(view, R.id.tvgocar, "field 'tvgocar'", TextView.class);
        viewtvgocar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnwayinfo, "method 'onClick'");
        viewbtnwayinfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.clickxieyi, "method 'onClick'");
        viewclickxieyi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.selectcompany, "method 'onClick'");
        viewselectcompany = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btncommitticket, "method 'onClick'");
        target.btncommitticket = Utils.castView(view, R.id.btncommitticket, "field 'btncommitticket'", Button.class);
        viewbtncommitticket = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnday, "method 'onClick'");
        target.btnday = Utils.castView(view, R.id.btnday, "field 'btnday'", Button.class);
        viewbtnday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnmonth, "method 'onClick'");
        target.btnmonth = Utils.castView(view, R.id.btnmonth, "field 'btnmonth'", TextView.class);
        viewbtnmonth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mainbtnmoredate, "method 'onClick'");
        target.mainbtnmoredate = Utils.castView(view, R.id.mainbtnmoredate, "field 'mainbtnmoredate'", RelativeLayout.class);
        viewmainbtnmoredate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ticketdataone, "method 'onClick'");
        target.ticketdataone = Utils.castView(view, R.id.ticketdataone, "field 'ticketdataone'", RelativeLayout.class);
        viewticketdataone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ticketdatatwo, "method 'onClick'");
        target.ticketdatatwo = Utils.castView(view, R.id.ticketdatatwo, "field 'ticketdatatwo'", RelativeLayout.class);
        viewticketdatatwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ticketdatathree, "method 'onClick'");
        target.ticketdatathree = Utils.castView(view, R.id.ticketdatathree, "field 'ticketdatathree'", RelativeLayout.class);
        viewticketdatathree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.catshopandticket, "method 'onClick'");
        target.catshopandticket = Utils.castView(view, R.id.catshopandticket, "field 'catshopandticket'", TextView.class);
        viewcatshopandticket = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FillInTheOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myHeadTitle = null;
        target.toolbarHead = null;
        target.monthtvshow = null;
        target.mainbtnmoredate = null;
        target.orthertripll = null;
        target.monthrefundticketinstructionstv = null;
        target.btncommitticket = null;
        target.mainmonthtitlell = null;
        target.zhengchanggoumaixuanzuomain = null;
        target.zhengchanggoumaillmain = null;
        target.yigoumaitvone = null;
        target.yigoumaitvtwo = null;
        target.yigoumaitvthree = null;
        target.yigoumaimainll = null;
        target.gongzuorimiantv = null;
        target.kechengzuonum = null;
        target.monthyuanjia = null;
        target.bukegoumaitvone = null;
        target.bukegoumaitvtwo = null;
        target.bukegoumaimainll = null;
        target.maintixingll = null;
        target.monthxianjia = null;
        target.monthqianbiaoshi = null;
        target.btnmonth = null;
        target.btnday = null;
        target.zhengchanggoumaizuoweishow = null;
        target.zhengchanggoumaizuoweidaojishi = null;
        target.zhengchanggoumaibtnselectset = null;
        target.startstationtxt = null;
        target.startstationtxtTime = null;
        target.endstationtxt = null;
        target.endstationtxtTime = null;
        target.startstationtxttype = null;
        target.gonggaoshow = null;
        target.btnposhmsg = null;
        target.bustitle = null;
        target.busname = null;
        target.taxititle = null;
        target.taxiTime = null;
        target.tvgocar = null;
        target.tvtitle = null;
        target.carrl = null;
        target.morandnit = null;
        target.normalNametxt = null;
        target.baiduxiantxt = null;
        target.baiduicon = null;
        target.kaishouicontvbg = null;
        target.kaisouriqitvshow = null;
        target.monthmainll = null;
        target.ticketnumtvshow = null;
        target.mainprice = null;
        target.couponsselecttv = null;
        target.catshopandticket = null;
        target.ticketdataone = null;
        target.ticketdatatwo = null;
        target.ticketdatathree = null;
        target.ticketdataiconone = null;
        target.ticketdataicontwo = null;
        target.ticketdataiconthree = null;
        target.rvCoupons = null;
        target.daymainll = null;
        target.txtchaozhijiegou = null;
        target.dayinfodatatvone = null;
        target.dayinfomoneytvone = null;
        target.dayinfosettvone = null;
        target.dayinfodatatvtwo = null;
        target.dayinfomoneytvtwo = null;
        target.dayinfosettvtwo = null;
        target.dayinfodatatvthree = null;
        target.dayinfomoneytvthree = null;
        target.dayinfosettvthree = null;

        viewbtnposhmsg.setOnClickListener(null);
        viewbtnposhmsg = null;

        viewzhengchanggoumaixuanzuomain.setOnClickListener(null);
        viewzhengchanggoumaixuanzuomain = null;

        viewtvgocar.setOnClickListener(null);
        viewtvgocar = null;

        viewbtnwayinfo.setOnClickListener(null);
        viewbtnwayinfo = null;

        viewclickxieyi.setOnClickListener(null);
        viewclickxieyi = null;

        viewselectcompany.setOnClickListener(null);
        viewselectcompany = null;

        viewbtncommitticket.setOnClickListener(null);
        viewbtncommitticket = null;

        viewbtnday.setOnClickListener(null);
        viewbtnday = null;

        viewbtnmonth.setOnClickListener(null);
        viewbtnmonth = null;

        viewmainbtnmoredate.setOnClickListener(null);
        viewmainbtnmoredate = null;

        viewticketdataone.setOnClickListener(null);
        viewticketdataone = null;

        viewticketdatatwo.setOnClickListener(null);
        viewticketdatatwo = null;

        viewticketdatathree.setOnClickListener(null);
        viewticketdatathree = null;

        viewcatshopandticket.setOnClickListener(null);
        viewcatshopandticket = null;
    }
}
