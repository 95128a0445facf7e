/*
 * Holds a booking listing: top-level status strings and an int, plus a list of ListBean entries
 * with line, station, time, price and ID values. Both classes are plain holders whose private
 * fields are reached only through paired getters and setters. Nothing is computed, validated or
 * defaulted beyond Java's 0, 0.0, false and null. Unlike the ticket detail classes, neither class
 * implements Parcelable, so they cannot be written into a Parcel or Bundle as Parcelables.
 */
package com.brilafen.entity.ticketbooking;

import java.util.List;

public class TicketBookingRespons {
    private String result;
    private String resource;
    private String now;
    private String d1_social_bus_uuid_api;
    private int status;
    /**
     * The list stays null until setList is called. getList returns this same reference, so any
     * change a caller makes to the returned list is seen by this object.
     */
    private List<ListBean> list;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public String getNow() {
        return now;
    }

    public void setNow(String now) {
        this.now = now;
    }

    public String getD1_social_bus_uuid_api() {
        return d1_social_bus_uuid_api;
    }

    public void setD1_social_bus_uuid_api(String d1_social_bus_uuid_api) {
        this.d1_social_bus_uuid_api = d1_social_bus_uuid_api;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Each field starts with the letter case shown, and the accessor names follow it; for example,
     * BusLineTimeID is read through getBusLineTimeID.
     */
    public static class ListBean {

        /**
         * Unset int and double fields read as 0, so a 0 from a getter cannot be told apart from a
         * value that was never set.
         */
        private int morOrEve;
        private int BusLineTimeID;
        private int Status;
        private int ID;
        private String EndStation;
        private String BusLineName;
        private String DepartTime;
        private double DayTicketRealityMoney;
        private int PreSellNum;
        private double MonthTicketMoney;
        private double DayTicketMoney;
        private int RideStationID;
        private int BusLineID;
        private String DebusStation;
        private String StartStation;
        private String LineType;
        private double MonthTicketRealityMoney;
        private String BusInfoIDs;
        private String ArrivalTime;
        private int DebusStationID;
        private String RideStation;
        private String RideStationTime;
        private String DebusStationTime;

        public int getMorOrEve() {
            return morOrEve;
        }

        public void setMorOrEve(int morOrEve) {
            this.morOrEve = morOrEve;
        }

        public int getBusLineTimeID() {
            return BusLineTimeID;
        }

        public void setBusLineTimeID(int BusLineTimeID) {
            this.BusLineTimeID = BusLineTimeID;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getStartStation() {
            return StartStation;
        }

        /**
         * The parameter differs from the field only in letter case. Java names are case-sensitive,
         * so this unqualified assignment still stores into the field StartStation.
         */
        public void setStartStation(String startStation) {
            StartStation = startStation;
        }

        public String getBusInfoIDs() {
            return BusInfoIDs;
        }

        /**
         * Same case-only difference as setStartStation: the value lands in the field BusInfoIDs.
         */
        public void setBusInfoIDs(String busInfoIDs) {
            BusInfoIDs = busInfoIDs;
        }

        public double getDayTicketMoney() {
            return DayTicketMoney;
        }

        public void setDayTicketMoney(double DayTicketMoney) {
            this.DayTicketMoney = DayTicketMoney;
        }

        public double getMonthTicketMoney() {
            return MonthTicketMoney;
        }

        public void setMonthTicketMoney(double MonthTicketMoney) {
            this.MonthTicketMoney = MonthTicketMoney;
        }

        public int getBusLineID() {
            return BusLineID;
        }

        public void setBusLineID(int BusLineID) {
            this.BusLineID = BusLineID;
        }

        public double getDayTicketRealityMoney() {
            return DayTicketRealityMoney;
        }

        public void setDayTicketRealityMoney(double DayTicketRealityMoney) {
            this.DayTicketRealityMoney = DayTicketRealityMoney;
        }

        public String getBusLineName() {
            return BusLineName;
        }

        public void setBusLineName(String BusLineName) {
            this.BusLineName = BusLineName;
        }

        public String getRideStation() {
            return RideStation;
        }

        public void setRideStation(String RideStation) {
            this.RideStation = RideStation;
        }

        public String getDebusStation() {
            return DebusStation;
        }

        public void setDebusStation(String DebusStation) {
            this.DebusStation = DebusStation;
        }

        public int getRideStationID() {
            return RideStationID;
        }

        public void setRideStationID(int RideStationID) {
            this.RideStationID = RideStationID;
        }

        public int getDebusStationID() {
            return DebusStationID;
        }

        public void setDebusStationID(int DebusStationID) {
            this.DebusStationID = DebusStationID;
        }

        public String getEndStation() {
            return EndStation;
        }

        public void setEndStation(String EndStation) {
            this.EndStation = EndStation;
        }

        public String getDepartTime() {
            return DepartTime;
        }

        public void setDepartTime(String DepartTime) {
            this.DepartTime = DepartTime;
        }

        public int getPreSellNum() {
            return PreSellNum;
        }

        public void setPreSellNum(int PreSellNum) {
            this.PreSellNum = PreSellNum;
        }

        public String getDebusStationTime() {
            return DebusStationTime;
        }

        /**
         * The parameter debusStationTime and the field DebusStationTime are distinct names, so the
         * assignment sets the field.
         */
        public void setDebusStationTime(String debusStationTime) {
            DebusStationTime = debusStationTime;
        }

        /**
         * Returns the entry's own ID, which is a separate field from BusLineID and BusLineTimeID.
         */
        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getLineType() {
            return LineType;
        }

        public void setLineType(String LineType) {
            this.LineType = LineType;
        }

        public double getMonthTicketRealityMoney() {
            return MonthTicketRealityMoney;
        }

        public void setMonthTicketRealityMoney(double MonthTicketRealityMoney) {
            this.MonthTicketRealityMoney = MonthTicketRealityMoney;
        }

        public String getArrivalTime() {
            return ArrivalTime;
        }

        public void setArrivalTime(String ArrivalTime) {
            this.ArrivalTime = ArrivalTime;
        }

        public String getRideStationTime() {
            return RideStationTime;
        }

        /**
         * As in setDebusStationTime, the lower-case parameter is stored into the upper-case field
         * RideStationTime.
         */
        public void setRideStationTime(String rideStationTime) {
            RideStationTime = rideStationTime;
        }
    }
}
