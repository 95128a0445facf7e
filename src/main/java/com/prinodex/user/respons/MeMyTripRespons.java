/*
 * Holds a member's trips as two lists, list and finishlist, plus the server's now time; status is
 * a String here. ItemList adds PastTime, MemberTicketDetailID and busInfoID, which Finishlist
 * lacks.
 */
package com.prinodex.user.respons;

import com.prinodex.user.base.BaseRespons;

import java.util.List;

public class MeMyTripRespons extends BaseRespons {

    public String result;
    public String resource;
    public String d1_social_bus_uuid_api;
    public String status;
    public String now;
    public List<ItemList> list;
    public List<Finishlist> finishlist;

    public class ItemList {

        public String PastTime;
        public int MemberTicketDetailID;
        /**
         * iD is a String in both lists, while the station ids are int.
         */
        public String iD;
        public String lineType;
        public String ticketDate;
        public String departTime;
        public String arrivalTime;
        public String name;
        public String CarNo;
        public String debusStation;
        public int debusStationID;
        public String rideStation;
        public int rideStationID;
        public String rideStationTime;
        public int startStationID;
        public String startStation;
        public int endStationID;
        /**
         * EndStation is capitalised here but spelled endStation in Finishlist; Java treats these
         * as different names, so code reading either list must use that list's spelling.
         */
        public String EndStation;
        public int busInfoID;
        public String freeyRideTime;
        public String verifyCode;
        public String debusStationTime;
        public int status;
        public String boardTime;
    }

    public class Finishlist {

        public String iD;
        public String lineType;
        public String ticketDate;
        public String departTime;
        public String arrivalTime;
        public String name;
        public String CarNo;
        public String debusStation;
        public int debusStationID;
        public String rideStation;
        public int rideStationID;
        public String rideStationTime;
        public int startStationID;
        public String startStation;
        public int endStationID;
        public String endStation;
        public String freeyRideTime;
        public String verifyCode;
        public String boardTime;
        public String debusStationTime;
        public int status;
    }
}
