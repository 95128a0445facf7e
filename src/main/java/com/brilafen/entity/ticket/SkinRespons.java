/*
 * Response holder that carries one SkinDataBean with version, download and size fields, plus an
 * open_image string and status fields. SkinSize is an int and SkinUpdate a string, and no code
 * here parses or checks them.
 */
package com.brilafen.entity.ticket;

public class SkinRespons {

    public SkinDataBean skinData;
    public String open_image;
    public String resource;
    public String d1_social_bus_uuid_api;
    public String is_show_forum; //1：打开分期论坛入口  0：关闭分期论坛入口
    public String is_show_new_year; //1 生肖换淘宝换皮  0 不生效
    public String result;
    public int status;

    public static class SkinDataBean {

        public int ID;
        public String Version;
        public String VersionInfo;
        public String DownloadUrl;
        public String ProjectCode;
        public String SkinCode;
        public int SkinSize;
        public String SkinUpdate;
    }
}
