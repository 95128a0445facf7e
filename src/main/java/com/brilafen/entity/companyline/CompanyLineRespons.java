package com.brilafen.entity.companyline;

import java.util.List;

public class CompanyLineRespons {

    /**
     * result : Success
     * status : 15
     * resource : {"yijia":"Found"}
     * d1_social_bus_uuid_api : #...#
     * list : [{"ID":22,"Name":"深圳项目线路1","StartStationID":67,"EndStationID":68,"StartStation":"松岗汽车站","EndStation":"枫平车站","ArrivalTime":"19:30:00","DepartTime":"19:02:00","PreSellNum":0,"DayTicketMoney":2,"DayTicketRealityMoney":2,"Status":0,"buslineID":164}]
     * is_company_canclick_buy_ticket : 0
     * companyName : 包车大巴
     */

    public String result;
    public int status;
    public String resource;
    public String d1_social_bus_uuid_api;
    public int is_company_canclick_buy_ticket;
    public String companyName;
    /**
     * ID : 22
     * Name : 深圳项目线路1
     * StartStationID : 67
     * EndStationID : 68
     * StartStation : 松岗汽车站
     * EndStation : 枫平车站
     * ArrivalTime : 19:30:00
     * DepartTime : 19:02:00
     * PreSellNum : 0
     * DayTicketMoney : 2
     * DayTicketRealityMoney : 2
     * Status : 0
     * buslineID : 164
     * */
    public List<MeCompanyLineList> list;

    /**
     * Non-static inner class; building one by hand needs an enclosing CompanyLineRespons.
     */
    public class MeCompanyLineList {
        public int ID;
        public String Name;
        public int StartStationID;
        public int EndStationID;
        public String StartStation;
        public String EndStation;
        /**
         * Times here carry seconds, as in "19:30:00", unlike the "HH:mm" times in the bannerjump
         * classes.
         */
        public String ArrivalTime;
        public String DepartTime;
        public int PreSellNum;
        /**
         * A double although the sample sends whole numbers such as 2.
         */
        public double DayTicketMoney;
        public double DayTicketRealityMoney;
        public int Status;
        public int buslineID;
        /**
         * LineType    线路类型0普通 1专线
         */
        public int LineType;
        /**
         * LineType and buslineTimeID are absent from the sample and stay 0 when unset, and
         * LineType reads 0 as the ordinary type.
         */
        public int buslineTimeID;
    }
}
