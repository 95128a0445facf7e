/*
 * Holds coupons split into two lists, NoAvailableList and list, which share one entry type.
 */
package com.prinodex.user.respons;

import java.util.List;

public class MeMyPreferentialVolumeRespons {

    public String result;
    public String resource;
    public String d1_social_bus_uuid_api;
    public int status;
    public List<ItemList> NoAvailableList;
    public List<ItemList> list;

    /**
     * Each coupon has money and discount as doubles next to DiscountDesc text, ticket type limits
     * as text, use and expiry times, and spend and use counts.
     */
    public class ItemList {

        public int memberCouponID;
        public double Money;
        public double Discount;
        public String NAME;
        public String Desc;
        public String LimitForTicketType;
        public String UserTime;
        public String ExpireTime;
        public int CouponTypeID;
        public String UseType;
        public int Status;
        public String LimitForTicketTypeIDs;
        public String DiscountDesc;
        public int SpendTimes;
        public int UseTimes;
    }
}
