/*
 * Holds a reply with its own status and flag fields, an ORGID, and a list of ListBean entries.
 * Each entry gives start and end station strings, member and organization IDs, counts and a
 * success code. Unlike the AllRespons subclasses nearby, this class declares its status fields
 * itself.
 */
package com.brilafen.entity.me;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MakeLineEntity {

    public int status;
    public String result;
    public String resource;
    public String d1_social_bus_uuid_api;
    public String now;
    public String is_show_forum;
    public String is_show_new_year;
    public int ORGID;
    public List<ListBean> list;

    public static class ListBean {

        /**
         * Gson reads the JSON key ID into this field.
         */
        @SerializedName("ID")
        public int MakeLineBeanID;
        public String StartStations;
        public String EndStations;
        public int MemberID;
        public int ORGID;
        public int countNum;
        public int upID;
        public int success;
    }
}
