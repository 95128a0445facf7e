/*
 * Response extending BaseRespons with the line's timing record, its ordered station list, and
 * status, result and remaining-count fields. BusLineTime and StationList are inner, non-static
 * classes, so creating one directly needs an enclosing instance.
 */
package com.prinodex.user.ticket.shift.details;

import com.prinodex.user.base.BaseRespons;

import java.util.List;

public class TicketShiftDetailSecondRespons extends BaseRespons {

    public BusLineTime busLineTime;
    public List<StationList> stationList;

    public int status;
    public String result;
    public int residualNumber;
    public boolean isShowResidualNumber;

    public class BusLineTime{
        public String DepartTime;
        public String ArrivalTime;
        public String name;
        public String StartStation;
        public String EndStation;
        public String MonthRideTimes;
        public int Status;
        public int DayTicketRealityMoney;
        public String BusInfoIDs;
        public int MonthTicketRealityMoney;
        public boolean IsApplyPreSell;
        public int DayTicketMoney;
        public int MonthTicketMoney;
        public String TicketType;
    }
    /**
     * MyRelativelayout reads StationName, uses Type to split rows and IsMemberRide to mark
     * selections, and adds IntervalTime minutes to BusLineTime.DepartTime parsed as HH:mm.
     */
    public class StationList{
        public Double Latitude;
        public Double Longitude;
        public int StationID;
        public String StationName;
        public boolean IsMemberRide;
        public boolean IsStation;
        public boolean Type;
        public int IntervalTime;
        public String PictureJson;
    }

}
