/*
 * Holds a generic server reply: a numeric status, string fields, and an optional nested target for
 * an H5 result jump.
 */
package com.brilafen.entity;

public class AllRespons {


    /**
     * status : 1
     * now : 1
     * result : 3
     * payOrderID : 1
     * is_show_new_year : 1
     * is_show_forum : 1
     * reSource : pc
     */

    public int status;
    public String now;
    public String result;
    public String payOrderID;

    public H5ResultJumpBean h5ResultJump;

    public String is_show_new_year;
    public String is_show_forum;
    public String resource;
    public String d1_social_bus_uuid_api;
    public String serverLocTime;

    /**
     * Maps the nested h5ResultJump object.
     */
    public static class H5ResultJumpBean {
        public String resJump;
        public String jumpUrl;
    }
}
