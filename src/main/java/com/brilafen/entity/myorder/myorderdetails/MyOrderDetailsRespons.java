/*
 * Groups one order's details as public fields with no logic: top-level text and counters, one
 * PayOrder, one CommodityBean, lists of CommoditylistBean, Orders and ListItemOrderDetails, and
 * one refundPayOrder. The outer class and all six nested types implement Serializable, so the
 * whole graph can be written out as one object. PayOrder, Orders and refundPayOrder are inner
 * classes, so each instance holds a hidden reference to its enclosing MyOrderDetailsRespons and is
 * serialized along with it. The other three nested types are static and stand alone.
 */
package com.brilafen.entity.myorder.myorderdetails;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class MyOrderDetailsRespons implements Serializable {

    public String now;
    public String result;
    public String status;
    public String resource;
    public String imgStrQR;
    public String ticketSeat;
    public int RefundNumber;
    public String copywritingTitle;
    public String copywritingFoot;
    public String startTime;
    public String endTime;
    public PayOrder payOrder;
    public CommodityBean commodity;
    public String d1_social_bus_uuid_api;
    public List<CommoditylistBean> commoditylist;
    public List<Orders> orders;
    /**
     * The field has the same name as the nested type refundPayOrder. Java keeps field and type
     * names apart, so both compile, but in an expression inside this class the plain name means
     * the field.
     */
    public refundPayOrder refundPayOrder;

    public List<ListItemOrderDetails> list;

    /**
     * Static, so rows can be built without an enclosing response. RefundMoney is a double, so sums
     * of refunds carry binary rounding.
     */
    public static class ListItemOrderDetails implements Serializable {
        public String DepartDate;
        public int ScheduleStatus;
        public double RefundMoney;
        public int isRefundTicket;//0为未退，1为已退
    }

    /**
     * Money values here are double, while Orders keeps TotalMoney and PayMoney as String, so code
     * comparing the two must parse first.
     */
    public class PayOrder implements Serializable {
        public int ID;
        public String CreateTime;
        public String ArrivalTime;
        public String DepartTime;
        public String TicketType;
        public String StartStation;
        public String EndStation;
        public String PayType;
        public String PayOrderNum;
        public String TicketDateJson;
        public int TicketTimes;
        public double PayMoney;
        public int StartStationID;
        public int EndStationID;
        public int morOrEve;
        public double MonthTicketRealityMoney;
        public double DayTicketRealityMoney;
        public double TotalMoney;
        public double MonthTicketMoney;
        public double DayTicketMoney;
        public double CouponMoney;
        public String NAME;
        public int STATUS;
        public int buslineID;
        public int buslineTimeID;
        public String refundRules;
    }

    /**
     * Money fields here are BigDecimal and stay null until set. CommoditylistBean holds the
     * same-named values as double, which default to 0.0.
     */
    public static class CommodityBean implements Serializable {
        public String imageUrl;
        public int count;
        public int status;
        public int num;
        public String path;
        public String name;
        public String code;
        public BigDecimal money;
        public BigDecimal pastmoney;
        public String userName;
        public String validDate;
        public String createTime;
        public String pathUrl;
        public int id;
        public BigDecimal PayMoney;
        public String miniprogramType; //小程序原始id或小程序类型
        public String appId;          //小程序appid
    }

    /**
     * Has every CommodityBean field plus shopName, tag and appPath, but its three money values are
     * double rather than BigDecimal.
     */
    public static class CommoditylistBean implements Serializable {
        public double money;
        public double pastmoney;
        public String validDate;
        public String createTime;
        public int id;
        public String pathUrl;
        public String shopName;
        public String path;
        public int status;
        public int count;
        public String code;
        public String imageUrl;
        public String name;
        public String tag;
        public double PayMoney;
        public int num;
        public String userName;
        public String miniprogramType; //小程序原始id或小程序类型
        public String appId;          //小程序appid
        public String appPath;
    }

    /**
     * Inner class: outside an instance method of the response, creating one needs an enclosing
     * object, as in response.new Orders().
     */
    public class Orders implements Serializable {
        public int ID;
        public String CreateTime;
        public String TicketDateJson;
        public String TotalMoney;
        public String PayMoney;
    }

    public class refundPayOrder implements Serializable {
        public int ID;
        public double CouponMoney;
        public int MemberCouponID;
    }
}
