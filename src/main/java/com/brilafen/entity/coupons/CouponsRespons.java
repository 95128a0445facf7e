package com.brilafen.entity.coupons;

import java.util.List;

public class CouponsRespons {

    /**
     * result : true
     * status : 1
     * resource : Found
     * d1_social_bus_uuid_api : #...#
     * list : [{"memberCouponID":18,"Money":1,"MinUserMoney":10,"NAME":"20170118-cl-line264-dfgdgdfg","Desc":"","ExpireTime":"2017-01-25 23:59:59","UserTime":"-1/0/0","CouponTypeID":2,"STime":"2017-01-18 00:00:00","ETime":"2017-01-25 23:59:59","Discount":0,"MaxDiscountMoney":100000,"Status":0,"DiscountDesc":"","LimitForTicketTypeIDs":"0","LimitForTicketType":"不限制","SpendTimes":3,"UseType":"4","UseTimes":1,"useExplain":"不限制,限同一公交车使用一次"}]
     */

    public String result;
    public int status;
    public String resource;
    public String d1_social_bus_uuid_api;
    /**
     * memberCouponID : 18
     * Money : 1
     * MinUserMoney : 10
     * NAME : 20170118-cl-line264-dfgdgdfg
     * Desc :
     * ExpireTime : 2017-01-25 23:59:59
     * UserTime : -1/0/0
     * CouponTypeID : 2
     * STime : 2017-01-18 00:00:00
     * ETime : 2017-01-25 23:59:59
     * Discount : 0.0
     * MaxDiscountMoney : 100000.0
     * Status : 0
     * DiscountDesc :
     * LimitForTicketTypeIDs : 0
     * LimitForTicketType : 不限制
     * SpendTimes : 3
     * UseType : 4
     * UseTimes : 1
     * useExplain : 不限制,限同一公交车使用一次
     */

    public List<ItemList> list;
    // 存放已使用或将过期的优惠券
    public List<ItemList> NoAvailableList;


    /**
     * Shared by list and NoAvailableList; it is non-static, so creating one needs an enclosing
     * CouponsRespons.
     */
    public class ItemList {
        public int memberCouponID;
        public double Money;
        public double MinUserMoney;
        public String NAME;
        public String Desc;
        /**
         * In the sample ExpireTime equals ETime, both as "yyyy-MM-dd HH:mm:ss" text.
         */
        public String ExpireTime;
        /**
         * Kept as raw text such as "-1/0/0".
         */
        public String UserTime;
        public int CouponTypeID;
        public String STime;
        public String ETime;
        public double Discount;
        public double MaxDiscountMoney;
        public int Status;//1:未开始，2：可使用，3：已失效，4：已过期，5：已用完
        public String DiscountDesc;
        /**
         * A String of ids; in the sample "0" goes with LimitForTicketType "不限制".
         */
        public String LimitForTicketTypeIDs;
        public String LimitForTicketType;
        public int SpendTimes;
        /**
         * These codes are Strings, so compare with "4", not the int 4.
         */
        public String UseType;//  1: 月票/季卡 2：通票 4：不限制
        public int UseTimes;
        public String useExplain;//使用规则描述
    }

}
