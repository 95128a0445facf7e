/*
 * Extends AllRespons with two coupon lists, list and NoAvailableList. Both share one inner
 * ItemList type, so a coupon row has the same fields in either list, including Reason and the
 * IsShowCheck flag.
 */
package com.brilafen.entity.pay;

import com.brilafen.entity.AllRespons;

import java.util.List;

public class ChoiceCouponRespons extends AllRespons {

    public List<ItemList> list;

    public List<ItemList> NoAvailableList;

    public class ItemList {
        public String DiscountDesc;
        public int memberCouponID;
        public String NAME;
        public String Desc;
        public String ETime;
        public double Money;
        public int CouponTypeID;
        public double MinUserMoney;
        public double MaxDiscountMoney;
        public double Discount;
        public String UseType;
        public int Status;
        public String STime;
        public String ExpireTime;
        public String UserTime;

        /**
         * False in every new row, so no coupon starts checked unless the flag is set.
         */
        public boolean IsShowCheck;
        public int UseTimes;
        public int SpendTimes;
        public String Reason;
        public String useExplain;  // 使用说明
        public String LimitForTicketType;
        public String LimitForTicketTypeIDs;

    }
}
