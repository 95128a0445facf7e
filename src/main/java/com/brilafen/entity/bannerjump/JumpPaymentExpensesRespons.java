package com.brilafen.entity.bannerjump;

public class JumpPaymentExpensesRespons {


    /**
     * code : 2605
     * data : {"BusLineTimeID":"0","isjion":"true","shopid":"1","BusLineID":"45","BusLineName":"云浮--太平","DepartTime":"11:40","ArrivalTime":"12:53","RideStationID":6,"RideStation":"大岗车站","DebusStationID":10,"DebusStation":"南江口车站","TotalMoney":24.37,"LineType":"vipBus","MainMoney":"","CompanyBalance":"true","ticketCount":7,"shopmoney":"","IsCompanyBalance":"necessarily"}
     * iosClassName : MainViewController
     * androidClassName : com.diyi.jjt.home.HomeActivity
     */

    public String code;
    public Data data;
    public String iosClassName;
    public String androidClassName;

    /**
     * Non-static inner class; several flags and counts here are kept as text rather than as
     * booleans or numbers.
     */
    public class Data {
        /**
         * BusLineTimeID : 0
         * isjion : true
         * shopid : 1
         * BusLineID : 45
         * BusLineName : 云浮--太平
         * DepartTime : 11:40
         * ArrivalTime : 12:53
         * RideStationID : 6
         * RideStation : 大岗车站
         * DebusStationID : 10
         * DebusStation : 南江口车站
         * TotalMoney : 24.37
         * LineType : vipBus
         * MainMoney :
         * CompanyBalance : true
         * ticketCount : 7
         * shopmoney :
         * IsCompanyBalance : necessarily
         */

        public String BusLineTimeID;
        /**
         * Holds the text "true" rather than a boolean, so compare it as a String.
         */
        public String isjion;
        public String shopid;
        public String BusLineID;
        public String BusLineName;
        public String DepartTime;
        public String ArrivalTime;
        public int RideStationID;
        public String RideStation;
        public int DebusStationID;
        public String DebusStation;
        /**
         * A double, matching the fractional sample 24.37, while MainMoney and shopmoney below are
         * Strings.
         */
        public double TotalMoney;
        public String LineType;
        /**
         * Empty in the sample, so this may be "" rather than a number.
         */
        public String MainMoney;
        public String CompanyBalance;
        /**
         * A String although the sample sends the number 7.
         */
        public String ticketCount;
        public String shopmoney;
        public String IsCompanyBalance;

        /**
         * BuyTime : 2016-12-27 07:40
         */
        public String BuyTime;
        /**
         * TicketType : normal
         * FreeyRideTime : 1
         * BoardTime : 0
         */
        public String TicketType;
        public String FreeyRideTime;
        public String BoardTime;

    }
}
