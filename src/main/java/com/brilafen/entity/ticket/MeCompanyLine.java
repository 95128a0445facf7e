/*
 * Response holder with a company name, a buy-ticket switch and a list of MeCompanyLineList entries
 * describing lines with stations, times and prices.
 */
package com.brilafen.entity.ticket;

import java.util.List;

public class MeCompanyLine {

    public String companyName;
    public String result;
    public int status;
    public String d1_social_bus_uuid_api;
    public String resource;
    public List<MeCompanyLineList> list;
    public int is_company_canclick_buy_ticket; //1 能购票  0不能购票

    /**
     * Non-static inner class, so creating one in Java code requires an enclosing MeCompanyLine
     * instance.
     */
    public class MeCompanyLineList {
        public String JM;
        public String EndStation;
        public double MonthTicketMoney;
        public String Name;
        public String HaveTicketDate;
        public String DepartTime;
        public String ArrivalTime;
        public String TicketType;
        /**
         * LineType is an int here while sibling classes hold it as a String, so values cannot be
         * compared across them without conversion.
         */
        public int LineType;
        public double MonthTicketRealityMoney;
        public int EndStationID;
        public double DayTicketMoney;
        public int StartStationID;
        public int isFranchisee;
        public int buslineID;
        public int morOrEve;
        public int ID;
        public String StartStation;
        public int Status;
        public int PreSellNum;
        public double DayTicketRealityMoney;
        public boolean IsShowCheck;
        public int buslineTimeID;
        public boolean IsShowDelete;
        public int isByDayTicket;//是否支持支付日单票
    }
}
