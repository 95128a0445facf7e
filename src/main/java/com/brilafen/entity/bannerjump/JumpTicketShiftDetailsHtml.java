package com.brilafen.entity.bannerjump;

/**
 * The same fields as JumpTicketShiftDetails.DataBean, but flat, with no code or client class name
 * around them.
 */
public class JumpTicketShiftDetailsHtml {

    /**
     * BusLineID : 47
     * RideStation : 人民广场
     * DebusStation : 鸟巢
     * LineType : Bus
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
     * BusLineName :
     */
    public String BusLineID;
    public String RideStation;
    public String DebusStation;
    public String LineType;
    public int BusLineTimeStatus;
    public String StartStation;
    public String EndStation;
    public String ArrivalTime;
    public String DepartTime;
    public int PreSellNum;
    public int DayTicketRealityMoney;
    /**
     * Not in the sample; it stays 0.0 unless set.
     */
    public double MonthTicketRealityMoney;
    public int DayTicketMoney;
    public int RideStationID;
    public int DebusStationID;
    public String RideStationTime;
    public String DebusStationTime;
    public int BusLineTimeID;
    /**
     * Empty in the sample, so this may be "" rather than null.
     */
    public String BusLineName;
}
