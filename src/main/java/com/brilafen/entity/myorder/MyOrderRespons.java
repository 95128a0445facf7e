/*
 * Holds an order list reply. Here status is a String rather than an int as in the sibling reply
 * classes, so checks on it must compare text. Each ItemOrder entry carries route and station names
 * with their IDs, times, the payment amount and type, a refund flag, seat strings and several int
 * codes.
 */
package com.brilafen.entity.myorder;

import java.util.List;

public class MyOrderRespons {

    public String result;
    public String resource;
    public String d1_social_bus_uuid_api;
    public String status;
    public List<ItemOrder> list;

    /**
     * This is a non-static inner class, so creating one with new needs an enclosing MyOrderRespons
     * instance.
     */
    public class ItemOrder {

        public String StartStation;
        public String EndStation;
        public String DepartTime;
        public int ID;
        public String RideStation;
        public String RideStationTime;
        public String DebusStation;
        public String DebusStationTime;
        public String ArrivalTime;
        public String Name;
        public int BusLineTimeID;
        public int BusLineID;
        public String CreateTime;
        public int ReturnNum;
        public int PayOrderType;
        public double PayMoney;
        public String TicketType;
        public int LineType;
        public String PayOrderNum;
        public boolean IsRefund;
        public String FreeStartTime;
        public String FreeEndTime;
        public int Status;
        public String ticketSeat;
        public int RideStationID;
        public int DebusStationID;
        public int StartStationID;
        public int EndStationID;
        public int TicketTimes;
        public int isInvAllByApp;
        public String ticketSeatnew;
        public int isFranchisee;
        public int morOrEve;
        public String JM;
        public String TicketDateJson;
    }
}
