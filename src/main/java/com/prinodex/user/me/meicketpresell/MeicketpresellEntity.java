/*
 * Holds the parsed reply of the pre-sell list request. The activity builds it with fastjson from
 * the response body, checks getStatus for 0 and then passes the getList rows to the adapter. Each
 * ListBean is one pre-sold ticket line. The adapter reads its LineType to choose a layout, its
 * Status and PreSellNum for the pre-sell markers, and its station, time and price fields for
 * display. Beans are filled through their setters, read through their getters and carry no logic.
 */
package com.prinodex.user.me.meicketpresell;

import com.prinodex.user.base.BaseRespons;

import java.util.List;

public class MeicketpresellEntity extends BaseRespons {

    private String result;
    private String resource;
    private String now;
    private String d1_social_bus_uuid_api;
    /**
     * The activity compares this only with 0. A value of 0 means the list below is shown; any
     * other value leaves the screen unchanged.
     */
    private int status;
    /**
     * Must be present when status is 0, since the activity calls size() on it without a null
     * check.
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
     * One ticket line. The same instance is shown by the adapter and passed to
     * TicketShiftDetailsActivity when tapped.
     */
    public static class ListBean {

        private int BusLineID;
        /**
         * Exactly "freey" selects the ferry layout in the adapter; any other non-null value
         * selects the normal layout.
         */
        private String LineType;
        private String BusLineName;
        /**
         * In the adapter, 0 hides the pre-sell markers in the row and 2 shows them with
         * PreSellNum. The adapter maps no other values.
         */
        private int Status;
        private int PreSellNum;
        private String RideStation;
        private int RideStationID;
        /**
         * Normal rows display RideStationTime and DebusStationTime through
         * StaticValues.changeTime; ferry rows use DepartTime and ArrivalTime instead.
         */
        private String RideStationTime;
        private String DebusStation;
        private int DebusStationID;
        private String DebusStationTime;
        /**
         * Compared with RideStation on normal rows to choose the origin or en-route label, so it
         * must not be null for those rows.
         */
        private String StartStation;
        private double MonthTicketMoney;
        private double MonthTicketRealityMoney;
        /**
         * Shown struck through as the original day price, beside DayTicketRealityMoney, which is
         * shown plainly.
         */
        private double DayTicketMoney;
        private double DayTicketRealityMoney;
        private String BusInfoIDs;
        /**
         * Shown as the destination on ferry rows; normal rows show DebusStation instead.
         */
        private String EndStation;//终点站
        private int BusLineTimeID;

        public int getBusLineTimeID() {
            return BusLineTimeID;
        }

        public void setBusLineTimeID(int busLineTimeID) {
            BusLineTimeID = busLineTimeID;
        }

        private int ID;

        public int getStatus() {
            return Status;
        }

        public void setStatus(int status) {
            Status = status;
        }

        public String getStartStation() {
            return StartStation;
        }

        public void setStartStation(String startStation) {
            StartStation = startStation;
        }

        public String getBusInfoIDs() {
            return BusInfoIDs;
        }

        public void setBusInfoIDs(String busInfoIDs) {
            BusInfoIDs = busInfoIDs;
        }

        public double getDayTicketMoney() {
            return DayTicketMoney;
        }

        public void setDayTicketMoney(double dayTicketMoney) {
            DayTicketMoney = dayTicketMoney;
        }

        public double getMonthTicketMoney() {
            return MonthTicketMoney;
        }

        public void setMonthTicketMoney(double monthTicketMoney) {
            MonthTicketMoney = monthTicketMoney;
        }

        public int getBusLineID() {
            return BusLineID;
        }

        public void setBusLineID(int busLineID) {
            this.BusLineID = busLineID;
        }

        public double getDayTicketRealityMoney() {
            return DayTicketRealityMoney;
        }

        public void setDayTicketRealityMoney(double dayTicketRealityMoney) {
            this.DayTicketRealityMoney = dayTicketRealityMoney;
        }

        public String getBusLineName() {
            return BusLineName;
        }

        public void setBusLineName(String busLineName) {
            this.BusLineName = busLineName;
        }

        public String getRideStation() {
            return RideStation;
        }

        public void setRideStation(String rideStation) {
            this.RideStation = rideStation;
        }

        public String getDebusStation() {
            return DebusStation;
        }

        public void setDebusStation(String debusStation) {
            this.DebusStation = debusStation;
        }

        public int getRideStationID() {
            return RideStationID;
        }

        public void setRideStationID(int rideStationID) {
            this.RideStationID = rideStationID;
        }

        public int getDebusStationID() {
            return DebusStationID;
        }

        public void setDebusStationID(int debusStationID) {
            this.DebusStationID = debusStationID;
        }

        public String getEndStation() {
            return EndStation;
        }

        public void setEndStation(String endStation) {
            EndStation = endStation;
        }

        public String getDepartTime() {
            return DepartTime;
        }

        public void setDepartTime(String departTime) {
            DepartTime = departTime;
        }

        private String DepartTime;//出发时间

        public int getPreSellNum() {
            return PreSellNum;
        }

        public void setPreSellNum(int preSellNum) {
            PreSellNum = preSellNum;
        }

        public String getDebusStationTime() {
            return DebusStationTime;
        }

        public void setDebusStationTime(String debusStationTime) {
            this.DebusStationTime = debusStationTime;
        }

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

        public void setArrivalTime(String arrivalTime) {
            ArrivalTime = arrivalTime;
        }

        private String ArrivalTime;//到达时间

        public String getRideStationTime() {
            return RideStationTime;
        }

        public void setRideStationTime(String rideStationTime) {
            RideStationTime = rideStationTime;
        }
    }
}
