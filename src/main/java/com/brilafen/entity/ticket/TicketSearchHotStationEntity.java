/*
 * Holds two entry lists, startList and endList, plus status fields; each entry pairs an int ID
 * with a station string, StartStations or EndStations respectively.
 */
package com.brilafen.entity.ticket;

import java.util.List;

/**
 * 查票页面热门起止点
 */

public class TicketSearchHotStationEntity {

    public String resource;
    public String is_show_forum; //1：打开分期论坛入口  0：关闭分期论坛入口
    public String is_show_new_year; //1 生肖换淘宝换皮  0 不生效
    public int status;
    public String d1_social_bus_uuid_api;
    public String result;
    public List<StartListBean> startList;
    public List<EndListBean> endList;

    public static class StartListBean {

        public int ID;
        public String StartStations;
    }

    public static class EndListBean {

        public int ID;
        public String EndStations;
    }
}
