/*
 * Holds a list of orders, each with line and station names and ids, pay money, depart and arrival
 * times, ticket type, a free period, line type, refund flag and status.
 */
package com.prinodex.user.respons;

import com.prinodex.user.base.BaseRespons;

import java.util.List;

public class MeOrderRespons extends BaseRespons {

    public String result;
    public String resource;
    public String d1_social_bus_uuid_api;
    public int status;
    public List<ItemOrder> list;


    public class ItemOrder {

        public int ID;
        public String Name;
        public String RideStation;
        public String DebusStation;
        public double PayMoney;
        public String DepartTime;
        public String ArrivalTime;
        public int EndStationID;
        public int StartStationID;
        public int buslineID;
        public int BusLineTimeID;
        public int RideStationID;
        public int DebusStationID;
        public String RideStationTime;
        public String DebusStationTime;
        public String StartStation;
        public String EndStation;
        public String TicketType;
        /**
         * FreeStartTime and FreeEndTime are strings; LineType is an int here but a String in
         * BannerAndRecommendedcircuit.
         */
        public String FreeStartTime;
        public String FreeEndTime;
        public int LineType;
        public boolean IsRefund;
        public int Status;
    }
}
