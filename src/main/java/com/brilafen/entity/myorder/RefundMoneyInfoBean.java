/*
 * Holds a reply with three double amounts (money, deductMoney, refundMoney), a number, user name
 * and password strings, and two lists, disableList and list, that share the ListBean type.
 * ListBean entries carry discount, money limit, validity time and usage-limit fields. Both the
 * outer class and ListBean implement Serializable. The whole object can go through Java
 * serialization only if each List implementation and each value held in the Object fields is
 * itself Serializable.
 */
package com.brilafen.entity.myorder;

import java.io.Serializable;
import java.util.List;

public class RefundMoneyInfoBean implements Serializable {

    public int status;
    public String result;
    public String resource;
    public String d1_social_bus_uuid_api;
    public String now;
    public String is_show_forum;
    public String is_show_new_year;
    public String serverLocTime;
    public String UserName;
    public String PassWord;
    public double money;
    public double deductMoney;
    public double refundMoney;
    public int number;
    public List<ListBean> disableList;
    public List<ListBean> list;

    /**
     * Static nested and Serializable, so the same type serves both lists and is written along with
     * the outer object.
     */
    public static class ListBean implements Serializable {

        public int ID;
        public String Name;
        public String UseType;
        public double Money;
        public String STime;
        public String ETime;
        public String Mobile;
        public String CreateTime;
        public int ExpireDay;
        public int Status;
        /**
         * Declared as Object, so the runtime type depends on what fills it; during Java
         * serialization, a non-Serializable value here, in GetPayOrderID or in GrantAuthority
         * throws NotSerializableException.
         */
        public Object Desc;
        public String LimitForNotCompanyBusLineIDs;
        public String LimitForCompanyIDs;
        public String OperatorType;
        public String LimitForCompanyBusLineIDs;
        public int OperatorID;
        public String CompanyName;
        public int MemberID;
        public String UseStartTime;
        public String LimitForTicketTypeIDs;
        public String UseEndTime;
        public String GetLimitForNotCompanyBusLineIDs;
        public String GetLimitForCompanyBusLineIDs;
        public String GetLimitForTicketTypeIDs;
        public int UseTimes;
        public double Discount;
        public Object GetPayOrderID;
        public Object GrantAuthority;
        public String LimitForTicketType;//标记不可退类型
        public int SpendTimes;
        public double MaxDiscountMoney;
        public int CouponTypeID;
        public int CompanyID;
        public double MinUserMoney;
        public String adminName;//管理员名字
        public int adminID;
        public int payorderID;//订单id
        public int memberShareCouponID;
        public int luckgoodid;//中奖id
        public int packageID;//礼品id
        public int couponPackageID;//优惠券包id
        public String sourceName;//消息渠道
        public String commodityID;//订单号
        public String useExplain;//优惠券名称
        public int sourceBuslineID;//购买班次id
        public String sourceBuslineName;//购买班次
        public int shareMember;//优惠券分享人
    }
}
