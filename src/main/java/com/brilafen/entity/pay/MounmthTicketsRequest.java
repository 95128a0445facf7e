/*
 * Holds data for buying a month ticket: a MonthTicket summary, line and time strings, seat and
 * countdown settings, banner and commodity lists, and a dateList. MonthTicket and DateList are
 * inner classes bound to an enclosing instance, while the two bean types are static and can be
 * built on their own.
 */
package com.brilafen.entity.pay;

import java.math.BigDecimal;
import java.util.List;

public class MounmthTicketsRequest {
    public String d1_social_bus_uuid_api;
    public String resource;
    public String result;
    public int status;
    public MonthTicket monthTicket;



    public String lineName; //路线名称
    public String timeStr; //发车时间
    public int openSelSeat; // 是否选座 0不选座，1必须选座，2可以选座
    public int overtimeTime; // 购买倒计时

    public List<CoverticketBannerBean> coverticket_banner;
    public String MonthTicketContent; // 车票说明
    public String MonthTicketKnown;

    public List<CommodityListBean> commodityList;
    public List<DateList> dateList; //发车日期
    // 活动车票
    public int isjion;


    public class MonthTicket {
        public String Number;
        /**
         * Both prices are strings, not numbers, so arithmetic on them needs parsing first, unlike
         * the BigDecimal money in CommodityListBean.
         */
        public String MonthTicketMoney; // 票价原价
        public String MonthTicketRealityMoney; // 实际票价
        public String Title; // 活动名称
        public String ticketText; // 截取页面title的使用
        public int TicketStatus; // 区分类型

    }

    public class DateList {
        public String DepartDate; // 出行时间
        public int BusLineID;
        public int BusLineTimeID;
    }

    public static class CommodityListBean {

        public BigDecimal money;
        public BigDecimal pastmoney;
        public String createTime;
        public int id;
        public String pathUrl;
        public int status;
        public String imageUrl;
        public String name;
        public int num;
    }

    public static class CoverticketBannerBean {

        public String Pic;
        public int issort;
        public int getnum;
        public int isType;
        public String title;
        public String url;
        public String advertiseMentID;
        public String dataJson;
        public String islogin;


    }
}
