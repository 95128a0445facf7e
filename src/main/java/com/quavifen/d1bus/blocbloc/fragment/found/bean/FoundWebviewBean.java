/*
 * Plain holder for a response with a status, several flag strings, a server time and a list of
 * entries, each a ListBean; it has no logic.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.bean;

import java.util.List;

public class FoundWebviewBean {


    public String resource;
    public String result;
    public int status;
    public String is_show_new_year;
    public String d1_social_bus_uuid_api;
    public String is_show_forum;
    public String serverLocTime;
    public List<ListBean> list;

    /**
     * One entry of the list; int fields default to 0 and strings to null when a value is missing.
     */
    public static class ListBean {

        public String company;
        public String city;
        public String ostype;
        public String title;
        public int type;
        public String url;
        public int companyid;
        public String createtime;
        public int id;
    }
}
