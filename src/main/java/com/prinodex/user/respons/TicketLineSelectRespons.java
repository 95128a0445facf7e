/*
 * Holds a list of bookable bus runs with a status and a message; each item joins the whole route
 * with the rider's own leg, fares, times, pre-sell count and booking status.
 */
package com.prinodex.user.respons;

import java.util.List;

public class TicketLineSelectRespons {
    /**
     * Stays null, not empty, when never assigned.
     */
    public List<TicketLineSelectItem> list;
    public String result;
    public int status;

    /**
     * Non-static inner class, so each item is tied to an enclosing response object; its money
     * fields are primitive doubles that read 0.0 when unset, and Status uses the codes noted on
     * it.
     */
    public class TicketLineSelectItem {
    	/**车次ObjectId*/
        public int BusLineID;
        /**上车站点Objectid*/
        public int RideStationID;
        /**下车站点Objectid*/
        public int DebusStationID;
        /**车次ObjectId*/
        public int BusLineTimeID;
        /**起点*/
        public String RideStation;
        /**终点*/
        public String DebusStation;
        /**始发站名称*/
        public String StartStation;
        /**终点站名称*/
        public String EndStation;
        /*车次名称*/
        public String BusLineName;
        /**起始站ID*/
        public int StartStationID;
        /**终点站ID*/
        public int EndStationID;
        /**按次票站点价格*/
        public double DayTicketMoney;
        /**按天票站点价格(起始站至终点站)*/
        public double MonthTicketMoney;
        /**按次票站点实际价格*/
        public double DayTicketRealityMoney;
        /**按天票站点实际价格*/
        public double MonthTicketRealityMoney;
        /**购票类型：按次票，按天票，按天有效票*/
        public String TicketType;
        /**出发时间*/
        public String DepartTime;
        /**到达时间*/
        public String ArrivalTime;
        /**车次类型 城际、市内*/	
        public String LineType;
        /**上车时间*/
        public String RideStationTime;
        /**下车站点时间*/
        public String DebusStationTime;
        /**预定数*/
        public int PreSellNum;		
        /**状态  0=取消  1=确认中 2=失败 3=成功*/
        public int Status;


    }

}
