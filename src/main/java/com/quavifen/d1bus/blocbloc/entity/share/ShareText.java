/*
 * Holds a share payload as public fields: status strings and codes, plus a nested bean carrying
 * the logo, content text, name, title and url.
 */
package com.quavifen.d1bus.blocbloc.entity.share;

/**
 * 分享的内容
 */

public class ShareText {

    public String result;
    public String is_show_new_year;
    public String d1_social_bus_uuid_api;
    public String resource;
    public String is_show_forum;
    public int status;
    public ShareContentBean shareContent;

    public static class ShareContentBean {

        public String Logo;
        public String Content;
        public String Name;
        public String Title;
        public String url;
    }
}
