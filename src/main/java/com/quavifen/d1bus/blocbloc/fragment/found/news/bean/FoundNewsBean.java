/*
 * Plain data holder, with no logic, for a total count, status and string fields, and a list of
 * DatalistBean entries made only of int and string fields.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.news.bean;

import java.util.List;

public class FoundNewsBean {

    public String is_show_forum;
    public String resource;
    /**
     * A separate int from datalist, and nothing here ties it to the list's size.
     */
    public int total;
    public int status;
    public String serverLocTime;
    public String result;
    public String d1_social_bus_uuid_api;
    public String is_show_new_year;
    /**
     * Null until assigned.
     */
    public List<DatalistBean> datalist;


    /**
     * Static nested type, so it can be created without an outer FoundNewsBean.
     */
    public static class DatalistBean {

        public int likeReadNum;
        public int comTypeId;
        public String createtime;
        public String updateName;
        public String updatetime;
        public int createId;
        public String naTitle;
        public int naType;
        public int readNum;
        public String jumpUrl;
        public int ID;
        public int isShow;
        public int updateId;
        public String titleUrl;
        public String createName;
        public int hotShort;
    }
}
