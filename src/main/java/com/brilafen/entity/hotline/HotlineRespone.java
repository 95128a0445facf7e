/*
 * Holds a reply with a company name and a list of line entries, each with station IDs and names,
 * depart and arrival times, two ticket money amounts, and type and status codes.
 */
package com.brilafen.entity.hotline;

import java.util.List;

public class HotlineRespone {

    public int status;
    public String result;
    public String resource;
    public String d1_social_bus_uuid_api;
    public String companyName;
    public List<MeCompanyLineList> list;

    /**
     * This is a non-static inner class, so creating one with new needs an enclosing HotlineRespone
     * instance.
     */
    public class MeCompanyLineList {

        public int ID;
        public String Name;
        public double DayTicketMoney;
        public double DayTicketRealityMoney;
        public int StartStationID;
        public int EndStationID;
        public String StartStation;
        public String EndStation;
        public String DepartTime;
        public int PreSellNum;
        public String ArrivalTime;
        public int buslineID;
        public int LineType;
        public int Status;
        public int buslineTimeID;
    }
}
