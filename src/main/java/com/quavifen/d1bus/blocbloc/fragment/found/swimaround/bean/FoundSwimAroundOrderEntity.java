/*
 * Holds an order list response made of total, status and datalist, with one DatalistBean per
 * paying order carrying its totals and child commodity orders. The shapes follow
 * FoundSwimAroundOrderDetailEntity, but the order lacks Status and PayType and the child orders
 * have no people list, so names and ID cards need the detail response.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.swimaround.bean;

import java.util.List;

//订单
public class FoundSwimAroundOrderEntity {

    public String is_show_new_year;
    public String d1_social_bus_uuid_api;
    public String serverLocTime;
    public String result;
    public int total;
    public String is_show_forum;
    public int status;
    /**
     * Kept in the order the response gives; nothing here sorts or pages it, and total is a
     * separate value not derived from this list's size.
     */
    public List<DatalistBean> datalist;
    public String resource;

    public static class DatalistBean {

        public String OrderNum;
        public String CreateTime;
        public String PaySuccessTime;
        public double CouponMoney;
        public double TotalMoney;
        public int ID;
        public String uniqueCode;
        public double PayMoney;
        public List<ChildOrderBean> childOrder;

        public static class ChildOrderBean {

            public String comName;
            public String updatetime;
            public String comRemark;
            public String comModelTypeIds;
            public String orderRemark;
            public double unitPrice;
            public int payorderId;
            public int memberId;
            public int ID;
            public double changeMoney;
            public int updateId;
            public String createName;
            public int couponId;
            public int plateType;
            public int comNum;
            public String exampleUrl;
            public int commoditypriceId;
            public String updateName;
            public int orderstatus;
            public String comModelTypeNames;
            public String createtime;
            public int commodityId;
            public String uniqueCode;
            public double couponMoney;
            public int ischangeMoney;
            public double orderMoeny;
            public int createId;
            public String modelName;
            public double payMoney;
        }
    }
}
