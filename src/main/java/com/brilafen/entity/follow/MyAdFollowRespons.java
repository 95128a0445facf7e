/*
 * Holds a reply with flags, a server time string and a list of InfolistBean entries, each giving a
 * title, an image and a url as plain strings.
 */
package com.brilafen.entity.follow;

import java.util.List;

public class MyAdFollowRespons {

    public int ishow;
    public String resource;
    public String d1_social_bus_uuid_api;
    public String is_show_forum;
    public String is_show_new_year;
    public String serverLocTime;
    public List<InfolistBean> infolist;

    public static class InfolistBean {

        public String title;
        public String img;
        public String url;
    }
}
