package com.brilafen.entity.bannerjump;

public class JumpDay {


    /**
     * code : 2600
     * data : {"BusLineTimeID":497,"BusLineID":"240","BusLineName":"枫平快线ea","RideStationID":3,"RideStation":"枫平车站","DebusStationID":6,"DebusStation":"枫平上车点","DepartTime":"20:50","ArrivalTime":"22:00","DayTicketRealityMoney":30,"LineType":"ea","Departure":true}
     * iosClassName : MainViewController
     * androidClassName : com.diyi.jjt.home.HomeActivity
     */

    public String code;
    public Data data;
    public String iosClassName;
    public String androidClassName;

    /**
     * Non-static inner class, so it cannot be created without an enclosing JumpDay.
     */
    public class Data {
        /**
         * BusLineTimeID : 497
         * BusLineID : 240
         * BusLineName : 枫平快线ea
         * RideStationID : 3
         * RideStation : 枫平车站
         * DebusStationID : 6
         * DebusStation : 枫平上车点
         * DepartTime : 20:50
         * ArrivalTime : 22:00
         * DayTicketRealityMoney : 30
         * LineType : ea
         * Departure : true
         */
        public int BusLineTimeID;
        /**
         * String here although BusLineTimeID is an int; the sample sends BusLineID quoted as
         * "240".
         */
        public String BusLineID;
        public String BusLineName;
        public int RideStationID;
        public String RideStation;
        public int DebusStationID;
        public String DebusStation;
        /**
         * Times are plain "HH:mm" text such as "20:50", not parsed values.
         */
        public String DepartTime;
        public String ArrivalTime;
        /**
         * A whole-number int; the sample price is 30.
         */
        public int DayTicketRealityMoney;
        public String LineType;
        public boolean Departure;

    }
}
