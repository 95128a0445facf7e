/*
 * Order summary used at refund time: line ID and type, name, depart and arrival times, start, end,
 * ride and debus stations by name and ID, payment and status.
 */
package com.prinodex.user.me.order.details;

/**
 * 退款时候对应相关的信息
 *
 */

public class OrderDetailsTopRespons {

    public int ID;
    public int LineType;
    public String Name;
    public String DepartTime;
    public String ArrivalTime;
    public int StartStationID;
    public int EndStationID;
    public String StartStation;
    public String DebusStation;
    public int DebusStationID;
    public String RideStation;
    public int RideStationID;
    /**
     * PayMoney is an int here, while PayOrder stores it as a double.
     */
    public int PayMoney;
    public int Status;

}
