/*
 * Carries a trip listing in two collections, list of ItemList rows and finishlist of Finishlist
 * rows, next to status, result, resource and time fields. The class is neither Serializable nor
 * Parcelable. Both row types are inner classes, so each row holds a reference to its enclosing
 * response and needs one to be created.
 */
package com.brilafen.entity.mytrip;

import java.util.List;

public class MyTripRespons  {

    public int status;
    public String resource;
    public List<ItemList> list;
    public List<Finishlist> finishlist;
    public String result;

    public String now;

    public String d1_social_bus_uuid_api;

    /**
     * Shares its simple name with MyTripItemEntity.ItemList in the same package, so code using
     * both must qualify each by its outer class. The id here is the String iD, unlike the int ID
     * there.
     */
    public class ItemList {
        public String startStation;
        public int busInfoID;
        public String boardTime;
        public String carNo;
        public String ticketDate;
        public String iD;
        public String debusStation;
        public int endStationID;
        public String name;
        public int debusStationID;
        public int rideStationID;
        public String freeyRideTime;
        public String departTime;
        public String rideStation;
        public int status;
        public String lineType;
        public String PastTime;
        public String arrivalTime;
        public String rideStationTime;
        public String debusStationTime;
        public int startStationID;
        public String verifyCode;

        /**
         * Spelled EndStation here and endStation in Finishlist. Field names are case-sensitive, so
         * code handling both rows must use each spelling.
         */
        public String EndStation;

        public int MemberTicketDetailID;

    }

    public class Finishlist {
        public String startStation;
        public String boardTime;
        public String carNo;
        public String ticketDate;
        public String arrivalTime;
        public int endStationID;
        public String name;
        public int debusStationID;
        public String debusStation;
        public int rideStationID;
        public String freeyRideTime;
        public String departTime;
        public String rideStationTime;
        public String debusStationTime;
        public int startStationID;
        public String rideStation;
        public String endStation;
        public String verifyCode;
        public int status;
        public String iD;
        public String lineType;
    }


}
