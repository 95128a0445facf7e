/*
 * Response model that FastJSON fills from the ride-list JSON through public fields named after its
 * keys. RideFragment0 branches on status and result, and each getList entry describes one ticket
 * whose stationList the timeline view draws.
 */
package com.prinodex.user.me.ride;

import com.prinodex.user.base.BaseRespons;

import java.io.Serializable;
import java.util.List;

/**
 * 乘坐记录
 */
public class RideRespons extends BaseRespons {

    /**
     * RideFragment0 acts on 0, 86 and 20; result carries the text it toasts.
     */
    public int status;
    public String now;
    public List<getList> list;
    public String resource;
    public String result;
    public String d1_social_bus_uuid_api;

    public class getList implements Serializable {
        public int MemberTicketDetailID;
        public int TicketStatus;

        public int BusLineID;
        public String BusLineName;
        public String LineType;
        public int BusInfoID;
        public String CarNo;
        public String TicketDate;
        /**
         * Compared with StationList.StationID to mark the boarding row; DebusStationID marks the
         * alighting row.
         */
        public int RideStationID;
        public String RideStation;
        /**
         * Parsed as HH:mm and used as the base for every station's time.
         */
        public String DepartTime;
        public String BoardTime;
        public String RideStationDate;
        public int DebusStationID;
        public String DebusStation;
        public String DebusStationDate;
        public String PastTime;
        public String ArrivalTime;
        public String freeyRideTime;

        public int BusLineTimeScheduleID;
        public int StartStationID;
        public String StartStation;
        public int EndStationID;
        public String EndStation;

        public int BusLineTimeID;


        public String message;

        //站点list
        public List<StationList> stationList;

        public class StationList implements Serializable {

            public boolean IsStation;//是否是站点
            public String StationDate;
            /**
             * Added up from the first station through each row to give that row's time.
             */
            public int IntervalTime;//间隔时间（分钟）
            public String PictureJson;
            /**
             * For stations that are neither first, last, boarding nor alighting, chooses which
             * route icon is drawn.
             */
            public boolean Type;
            public int StationID;
            public String StationName;
            public String Address;

            public Double Longitude;//经度
            public Double Latitude;//纬度
        }
    }


}
