package com.brilafen.entity.bannerjump;

public class JumpCoupons {


    /**
     * code : 2602
     * data : {"RedeemCode":"XXXXXXXX","CouponRedeemCodeLogID":0}
     * iosClassName : MainViewController
     * androidClassName : com.diyi.jjt.home.HomeActivity
     */

    public String code;
    public Data data;
    public String iosClassName;
    public String androidClassName;

    /**
     * Non-static inner class; building a Data by hand needs an enclosing JumpCoupons instance.
     */
    public class Data {
        /**
         * RedeemCode : XXXXXXXX
         * CouponRedeemCodeLogID : 0
         */
        public String RedeemCode;
        /**
         * The sample value is 0, which is also the value of an int field that is never set.
         */
        public int CouponRedeemCodeLogID;

    }
}
