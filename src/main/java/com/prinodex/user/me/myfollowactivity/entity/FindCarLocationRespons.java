/*
 * Holds one parsed bus-position response: a BusPositionBean with the bus ID, plate, coordinates,
 * update time and follow status, plus server metadata strings.
 */
package com.prinodex.user.me.myfollowactivity.entity;

/**
 * 查找公交车相应的数据定义
 *
 */
public class FindCarLocationRespons {

    public String d1_social_bus_uuid_api;
    public String is_show_forum;
    public String is_show_new_year;

    public BusPositionBean busPosition;
    public String now;
    public String resource;

    public static class BusPositionBean {
        public int ID;
        public int BusInfoID;
        public String CarNo;
        public double Latitude;
        public double Longitude;
        public String UpdateTime;
        public int IsVerify;
        /**
         * Status is a boolean here, while IsVerify and BusAttentionStatus are ints.
         */
        public boolean Status;
        public String Addres;
        public int BusAttentionStatus;
    }
}
