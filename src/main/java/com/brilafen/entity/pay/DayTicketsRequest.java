/*
 * Extends AllRespons with data for choosing day tickets: two date lists, beforeList and newList, a
 * set of trade and date strings, banner entries and commodity entries. BeforeList and NewList
 * declare the same sixteen fields under distinct types, so a row cannot move from one list to the
 * other without copying. All nested classes are static and have no logic. Money values are
 * BigDecimal and stay null until set.
 */
package com.brilafen.entity.pay;

import com.brilafen.entity.AllRespons;

import java.math.BigDecimal;
import java.util.List;

public class DayTicketsRequest extends AllRespons {


    public List<BeforeList> beforeList;

    public List<NewList> newList;

    public String tradeis;
    public String tradein;
    public String tradetitle;
    public String ticketdate;
    public String popup;
    public String clickdatebuy;

    public List<CoverticketBannerBean> coverticket_banner;
    public List<CommodityListBean> commodityList;

    public static class BeforeList {
        public String DepartDate;
        public int ScheduleStatus;
        public BigDecimal DayTicketMoney;
        public BigDecimal DayTicketRealityMoney;
        public String seatNum;
        public String seatKey;
        public String seatType;
        public int ResidualNumber;
        public BigDecimal seatPrice;
        public String IsDiscount;
        /**
         * Both flags start false in every new row and are public, so any holder of a row can
         * change them in place.
         */
        public boolean ischeck;
        public boolean isselect;
        public int businfoid;

        public int isOpenBuySeat;
        public int isSeat;
        public int isRest;
    }

    public static class NewList {
        public String DepartDate;
        public int ScheduleStatus;
        public BigDecimal DayTicketMoney;
        public BigDecimal DayTicketRealityMoney;
        public int businfoid;
        public String seatNum;
        public String seatKey;
        public String seatType;
        public int ResidualNumber;
        public BigDecimal seatPrice;
        public String IsDiscount;
        public boolean ischeck;
        public boolean isselect;
        public int isOpenBuySeat;
        public int isSeat;
        public int isRest;
    }

    /**
     * Same fields as MounmthTicketsRequest.CoverticketBannerBean but a separate type;
     * advertiseMentID and islogin are strings.
     */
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

    /**
     * Differs from MounmthTicketsRequest.CommodityListBean only by IsShowCheck, yet the two are
     * separate types.
     */
    public static class CommodityListBean {

        public BigDecimal money;
        public BigDecimal pastmoney;
        public String createTime;
        public int id;
        public String pathUrl;
        public int status;
        public String imageUrl;
        public String name;
        public int num; // 存储当前商品的数量
        public boolean IsShowCheck;
    }
}
