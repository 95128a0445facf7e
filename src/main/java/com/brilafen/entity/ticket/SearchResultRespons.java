/*
 * Serializable response whose nearLines list holds NearLinesBean line entries with stations,
 * times, prices and several purchase flags. Both classes are public-field holders, and the flags
 * are plain ints whose meaning lives in the field comments.
 */
package com.brilafen.entity.ticket;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so changing the fields of either class changes the derived
 * stream version and breaks reading of earlier serialized copies.
 */
public class SearchResultRespons implements Serializable {

    public String d1_social_bus_uuid_api;
    public String is_show_forum;
    public String is_show_new_year;
    public String result;
    public int status;
    public String serverLocTime;
    public String resource;
    public List<NearLinesBean> nearLines;

    public static class NearLinesBean implements Serializable{

        public int ID;
        public int BusLineTimeID;
        public int StartStationID;
        public String StartStation;
        public int EndStationID;
        public String EndStation;
        public double DayTicketMoney;
        public double MonthTicketMoney;
        public double MonthTicketRealityMoney;
        public int BusLineID;
        public double DayTicketRealityMoney;
        /**
         * BusLineTimeDayRealityMoney is a separate field from DayTicketRealityMoney; both are
         * primitive doubles that default to 0.0.
         */
        public double BusLineTimeDayRealityMoney;
        public String BusLineName;
        public String RideStation;
        public int RideStationID;
        public String DebusStation;
        public String DebusStationTime;
        public String RideStationTime;
        public int DebusStationID;
        public String DepartTime;
        public String ArrivalTime;
        public String LineType;
        public String TicketType;
        public int IsPayed;
        public String BusInfoIDs;
        public String JM;
        public String HaveTicketDate;
        public int Sort;
        public int PreSellNum; //余票数, 有就大于0,没有就小于0
        public int isByDayTicket;//是否支持支付日单票
        public int IsDiscount;// 1是  0否
        public int isInvAllByServer;// int整型 1，强制修改字体状态  0，不修改
        public int morOrEve;
        /**
         * isBuy and isInvAllByApp are separate fields with the same 0/1 coding, and each is set
         * independently.
         */
        public int isBuy;// 0：可购票 1：不可购票
        public int isInvAllByApp; //0表示该线路可购票，1表示不可购票
        public int Status;
        public int isFranchisee; //(int整型)1，为智联线路  0，则不是
    }
}
