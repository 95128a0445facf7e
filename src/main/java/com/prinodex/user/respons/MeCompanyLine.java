/*
 * Holds a company's name and its line runs; each run carries line and line-time ids, start and end
 * stations by name and id, day ticket prices, status, times, presale count and an int line type.
 */
package com.prinodex.user.respons;

import java.util.List;

public class MeCompanyLine {

    public String result;
    public String resource;
    public String d1_social_bus_uuid_api;
    public int status;
    public String companyName;
    public List<MeCompanyLineList> list;


    public class MeCompanyLineList {

        public int ID;
        public int buslineTimeID;
        public int buslineID;
        public String Name;
        public String StartStation;
        public String EndStation;
        public int StartStationID;
        public int EndStationID;
        public double DayTicketMoney;
        public double DayTicketRealityMoney;
        public int Status;
        public String DepartTime;
        public String ArrivalTime;
        public int PreSellNum;
        public int LineType;

    }
}
