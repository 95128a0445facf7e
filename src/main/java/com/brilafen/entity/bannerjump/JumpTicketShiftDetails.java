package com.brilafen.entity.bannerjump;

public class JumpTicketShiftDetails {

    /**
     * code : 2521
     * data : {"BusLineID":"47","RideStation":"人民广场","DebusStation":"鸟巢","LineType":"Bus","BusLineName":"19路广州地铁那一路哟哟","BusLineTimeStatus":1,"StartStation":"迎宾馆(公交车站)","EndStation":"人民广场","ArrivalTime":"23:00","DepartTime":"22:20","PreSellNum":23,"DayTicketRealityMoney":12,"DayTicketMoney":25,"RideStationID":5,"DebusStationID":4,"RideStationTime":"22:30","DebusStationTime":"22:50","BusLineTimeID":866}
     * androidClassName : com.diyi.jjt.ui.ticket.selectsite.BuyTicketSiteAct
     * iosClassName : TicketSelectedStationVC
     */

    public String code;
    /**
     * BusLineID : 47
     * RideStation : 人民广场
     * DebusStation : 鸟巢
     * LineType : Bus
     * BusLineName : 19路广州地铁那一路哟哟
     * BusLineTimeStatus : 1
     * StartStation : 迎宾馆(公交车站)
     * EndStation : 人民广场
     * ArrivalTime : 23:00
     * DepartTime : 22:20
     * PreSellNum : 23
     * DayTicketRealityMoney : 12
     * DayTicketMoney : 25
     * RideStationID : 5
     * DebusStationID : 4
     * RideStationTime : 22:30
     * DebusStationTime : 22:50
     * BusLineTimeID : 866
     * */
    public DataBean data;
    public String androidClassName;
    public String iosClassName;

    /**
     * Static nested class, unlike the inner Data classes elsewhere, so it can be created without
     * an outer instance.
     */
    public static class DataBean {
        public String BusLineID;
        public String RideStation;
        public String DebusStation;
        public String LineType;
        public String BusLineName;
        public int BusLineTimeStatus;
        public String StartStation;
        public String EndStation;
        public String ArrivalTime;
        public String DepartTime;
        public int PreSellNum;
        /**
         * Both prices are whole ints; the sample has 12 here and 25 for DayTicketMoney.
         */
        public int DayTicketRealityMoney;
        /**
         * Not in the sample; it stays 0.0 when never set.
         */
        public double MonthTicketRealityMoney;
        public int DayTicketMoney;
        public int RideStationID;
        public int DebusStationID;
        /**
         * The sample times run DepartTime 22:20, RideStationTime 22:30, DebusStationTime 22:50,
         * ArrivalTime 23:00.
         */
        public String RideStationTime;
        public String DebusStationTime;
        public int BusLineTimeID;
    }

}
