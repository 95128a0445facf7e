/*
 * Holds a result, a status and a list of TicketLineSelectItem entries, each describing a line's
 * stations, times, prices and flags.
 */
package com.brilafen.entity.ticket;

import java.util.List;

public class TicketLineSelectRespons {

    public String result;
    public int status;
    public List<TicketLineSelectItem> list;

    /**
     * Non-static inner class, so Java code can only create one through an existing
     * TicketLineSelectRespons instance.
     */
    public class TicketLineSelectItem {

        public String RideStation;
        public int RideStationID;
        public String DepartTime;
        public String TicketType;
        public String RideStationTime;
        public int DebusStationID;
        public double MonthTicketMoney;
        public String DebusStationTime;
        public String DebusStation;
        public int EndStationID;
        public String ArrivalTime;
        public double MonthTicketRealityMoney;
        public int BusLineID;
        public String EndStation;
        public int StartStationID;
        /**
         * Prices are primitive doubles that default to 0.0 when unset, so an absent price and a
         * zero price look the same.
         */
        public double DayTicketMoney;
        public String LineType;
        public int morOrEve;
        public int IsDiscount;// 1是  0否
        public double DayTicketRealityMoney;
        public String StartStation;
        public int PreSellNum;
        public String BusLineName;
        public int BusLineTimeID;
        public String JM;
        public int Status;
        public int isByDayTicket;//是否支持支付日单票
        public int isFranchisee; //0非智联 1是智联
        public String HaveTicketDate;//智联用。"固定"代表多天票单，"非固定"代表当天
    }
}
