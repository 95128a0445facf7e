/*
 * Holds a list of line-run details with stations, times, presale count and ticket prices. Day
 * prices are double while month prices are int, so these month fields can hold only whole amounts.
 */
package com.prinodex.user.respons;

import java.util.List;

public class MeCompanyLineDetailsdetailsActivity {

    public String result;
    public String resource;
    public String d1_social_bus_uuid_api;
    public int status;
    public List<Listdetails> list;

    public class Listdetails {

        public int ID;
        public int buslineTimeID;
        public String Name;
        public String StartStation;
        public String EndStation;
        public int StartStationID;
        public int EndStationID;
        public String DepartTime;
        public String ArrivalTime;
        public double DayTicketMoney;
        public int MonthTicketMoney;
        public double DayTicketRealityMoney;
        public int MonthTicketRealityMoney;
        public int Status;
        public int PreSellNum;

    }
}
