/*
 * Holds a jump payload whose DataBean describes one bus line entry: ticket type and prices, line
 * type and id, stops, departure and arrival times, and status flags. The sample in the comments
 * shows the formats: rideStation packs several values into one comma-separated string, and times
 * are strings such as 2018-01-01 08:00:00.
 */
package com.quavifen.d1bus.blocbloc.entity.jumpentity;

/**
 * 固定客流
 */

public class JumpMounth {

    /**
     * code : 5
     * data : {"isFranchisee":"true","TicketType":"月票","MonthTicketMoney":0.1,"MonthTicketRealityMoney":0.1,"LineType":"专","busLineID":1,"rideStation":"6742,我是起点_1,17.00,1,75506,我是终点_2,18.00","name":"测试线路_A_1号","DepartTime":"2018-01-01 08:00:00","ArrivalTime":"2018-01-01 10:00:00","RideStationID":6742,"DebusStationID":6743,"busLineTimeID":159915,"IsApplyPreSell":true,"ynDeparture":true,"DayTicketMoney":0.1,"DayTicketRealityMoney":0.1,"IsAttention":false,"JM":"我是起点","EndStation":"我是终点","Status":1}
     * position : 1
     */

    public String code;
    public DataBean data;
    public String position;
    public String androidClassName;

    public static class DataBean {
        /**
         * isFranchisee : true
         * TicketType : 月票
         * MonthTicketMoney : 0.1
         * MonthTicketRealityMoney : 0.1
         * LineType : 专
         * busLineID : 1
         * rideStation : 6742,我是起点_1,17.00,1,75506,我是终点_2,18.00
         * name : 测试线路_A_1号
         * DepartTime : 2018-01-01 08:00:00
         * ArrivalTime : 2018-01-01 10:00:00
         * RideStationID : 6742
         * DebusStationID : 6743
         * busLineTimeID : 159915
         * IsApplyPreSell : true
         * ynDeparture : true
         * DayTicketMoney : 0.1
         * DayTicketRealityMoney : 0.1
         * IsAttention : false
         * JM : 我是起点
         * EndStation : 我是终点
         * Status : 1
         */

        public String isFranchisee;
        public String TicketType;
        public double MonthTicketMoney;
        public double MonthTicketRealityMoney;
        public String LineType;
        public int busLineID;
        /**
         * Several comma-separated values sit in one string. In the sample its first item, 6742,
         * equals RideStationID, so any split must keep the positions fixed.
         */
        public String rideStation;
        public String name;
        public String DepartTime;
        public String ArrivalTime;
        public int RideStationID;
        public int DebusStationID;
        public int busLineTimeID;
        public boolean IsApplyPreSell;
        public boolean ynDeparture;
        public double DayTicketMoney;
        public double DayTicketRealityMoney;
        public boolean IsAttention;
        public String JM;
        public String EndStation;
        public int Status;
    }
}
