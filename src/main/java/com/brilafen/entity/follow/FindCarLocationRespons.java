/*
 * Holds a bus position reply: top-level flag and time strings, plus a nested BusPositionBean with
 * the vehicle's IDs, plate, address, update time, status codes and coordinates as doubles.
 */
package com.brilafen.entity.follow;

public class FindCarLocationRespons {

    public String resource;
    public String d1_social_bus_uuid_api;
    public BusPositionBean busPosition;
    public String now;
    public String is_show_forum; // 是否显示论坛
    public String is_show_new_year; // 是否显示过年提示

    /**
     * Static nested, so it can be created without an enclosing FindCarLocationRespons instance.
     */
    public static class BusPositionBean {

        public int ID;
        public int BusInfoID;
        public int IsVerify;
        public String CarNo;
        public String UpdateTime;
        public String Addres;
        public double Longitude;
        public double Latitude;
        public int BusAttentionStatus;
        public int Status;
    }
}
