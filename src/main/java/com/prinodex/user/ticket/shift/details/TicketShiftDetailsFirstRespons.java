/*
 * Flat record of a shift's line, times, ride and debus stations and ticket prices, all public.
 * Money values are boxed Doubles, so a missing value stays null instead of zero.
 */
package com.prinodex.user.ticket.shift.details;

public class TicketShiftDetailsFirstRespons {
    public String EndStation;
    public String ArrivalTime;
    public String StartStation;
    public String DepartTime;

    public String RideStation;
    public int RideStationID;
    public Double DayTicketMoney;
    public Double DayTicketRealityMoney;
    public String TicketType;
    public String DebusStation;
    public int DebusStationID;
    public Double MonthTicketMoney;
    public Double MonthTicketRealityMoney;
    public String LineType;
    public String BusLineName;
    public int BusLineTimeID;
    public int BusLineID;
}
