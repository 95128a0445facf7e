/*
 * Serializable holder for one response: four status strings, a resource string, a list of trip
 * items and a list of route stations. Both nested classes are non-static inner classes, so
 * creating one needs an enclosing TosetoutRespons instance.
 */
package com.brilafen.entity.tosetout;

import java.io.Serializable;
import java.util.List;

//接送出门
public class TosetoutRespons implements Serializable {

    public String d1_social_bus_uuid_api;
    public String now;
    public String status;
    public String result;
    public String resource;

    /**
     * Trip items; MyRelativelayout3 reads newDepartTime, rideStationID and debusStationID from one
     * of these.
     */
    public List<TosetoutResponsItem> list;

    /**
     * Route points in route order; MyRelativelayout3 uses an entry's position here as its row
     * index.
     */
    public List<BusLineStations> busLineStations;

    public class BusLineStations implements java.io.Serializable {

        public int BusLineID;


        /**
         * Compared with rideStationID and debusStationID to choose the boarding and alighting
         * icons.
         */
        public int ID;

        public String Name;

        public String KeyWord;

        public String ToPinYin;

        public Double Longitude;

        public Double Latitude;

        public String Address;

        /**
         * Only entries with this set to true get a row; the others still take up an index and an
         * interval.
         */
        public boolean IsStation;

        /**
         * For a middle station that is neither boarding nor alighting, true selects the routes_end
         * icon and a white time.
         */
        public boolean Type;

        public String Area;

        public String City;

        public String Province;

        public String PictureJson;

        public String CreateTime;

        public int Status;

        public int Sort;

        /**
         * Minutes added cumulatively onto newDepartTime, counting from the first entry through
         * this one.
         */
        public int IntervalTime;

        public int busInfoID;

        /** Station arrival time shown on the map, filled in on the device. */
        public String StationTimeLocal;
        public String Rim;
        public String Describea;
        public int isshowpic;
        public String mapText;
        public String listText;
    }

    public class TosetoutResponsItem implements java.io.Serializable {

        public int iD;
        public String departTime;
        public String ticketDate;
        public int status;
        public String carNo;
        public String message;
        public String rideStation;
        public String rideStationTime;
        public String debusStation;
        public String debusStationTime;
        public String arrivalTime;
        public String startStation;
        public String endStation;
        public String boardTime;
        public String freeyRideTime;
        public int startStationID;
        public int endStationID;
        public int rideStationID;
        public int debusStationID;
        public String name;
        public String lineType;
        public int busInfoID;
        /**
         * Base time for every station time, parsed as "HH:mm".
         */
        public String newDepartTime;
        public String verifyCode;
        public int TicketStatus;
        public int ticketStatus;
        public String TicketType;
        public String beanCode;
        public int busLineID;
        public int busLineTimeID;
        public int busStatus;
        public int morOrEve;
        public String newArrivalTime;
        public String pastTime;
        public String seatKey;
        public int NaviShow;
        public int isShowPhoto;
        public int schphonum;


    }
}
