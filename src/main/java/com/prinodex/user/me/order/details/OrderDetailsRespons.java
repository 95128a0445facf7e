/*
 * Order detail response: status and result strings, a PayOrder with fares, stations, ticket and
 * payment data, start and end times, an Orders list and per-day schedule entries.
 */
package com.prinodex.user.me.order.details;

import java.util.List;

/**
 * 订单详情数据定义
 *
 */

public class OrderDetailsRespons {

    /**
     * Status is a String here, while the refund response uses an int.
     */
    public String status;
    public String d1_social_bus_uuid_api;
    public String resource;
    public String result;

    public PayOrder payOrder;
    public String endTime;
    public String startTime;

    public List<Orders> orders;

    public List<ListItemOrderDetails> list;

    /**
     * PayOrder and Orders are inner classes, so each instance needs an enclosing
     * OrderDetailsRespons; ListItemOrderDetails is static and can be created on its own.
     */
    public class PayOrder {
        public int ID;
        public String PayOrderNum;
        public double TotalMoney;
        public double PayMoney;
        public String NAME;
        public int buslineTimeID;
        public String ArrivalTime;
        public String StartStation;
        public String EndStation;
        public String CreateTime;
        public double DayTicketMoney;
        public double DayTicketRealityMoney;
        public double MonthTicketMoney;
        public double MonthTicketRealityMoney;
        public String TicketDateJson;
        public String TicketType;
        public double CouponMoney;
        public int buslineID;
        public String PayType;
        public int STATUS;
        public int StartStationID;
        public int EndStationID;
        public String DepartTime;
        public String Sort;
        public double toSort;
    }

    public class Orders {
        public int ID;
        public String TicketDateJson;
        /**
         * Amounts in Orders are strings, while PayOrder holds them as doubles.
         */
        public String PayMoney;
        public String TotalMoney;
        public String CreateTime;
    }

    public static class ListItemOrderDetails {
        public String DepartDate;
        public int ScheduleStatus;
    }
}
