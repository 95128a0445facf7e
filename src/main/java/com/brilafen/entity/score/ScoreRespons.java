/*
 * Plain response holder that pairs one MemberTicketDetailBean with driver, time, flag and list
 * fields; the nested bean has public fields only and no logic.
 */
package com.brilafen.entity.score;

import java.util.List;

public class ScoreRespons {

    public MemberTicketDetailBean memberTicketDetail;
    public String d1_social_bus_uuid_api;
    public String busDriverName;
    public String startTime;
    public String resource;
    public String endTime;

    /**
     * 是否下发离开页开关
     */
    public String serverLocTime;
    public String is_show_forum; //1：打开分期论坛入口  0：关闭分期论坛入口
    /**
     * status is a String in this class, unlike the int status used by several sibling responses,
     * so compare it as text.
     */
    public String status;
    public String is_show_new_year; //1 生肖换淘宝换皮  0 不生效
    public String now;
    public String result;
    public List<String> titleList;
    public List<String> starList;

    public static class MemberTicketDetailBean {

        public int ID;
        public int MemberID;
        public int buslineID;
        public int StartStationID;
        public String StartStation;
        public int EndStationID;
        public String EndStation;
        public int RideStationID;
        public String RideStation;
        public int DebusStationID;
        public String DebusStation;
        public int Level;
        public String Contents;
        public int buslineTimeID;
        /**
         * RideStationTime and HaveTicketTime are typed Object, so they accept whatever value shape
         * arrives; check the runtime type before casting.
         */
        public Object RideStationTime;
        public String DepartTime;
        public String ArrivalTime;
        public Object HaveTicketTime;
        public String Name;
    }
}
