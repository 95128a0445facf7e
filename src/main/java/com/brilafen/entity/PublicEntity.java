/*
 * Holds the status, result and common response fields shared across these entities, plus a url
 * field that none of the other entities declare.
 */
package com.brilafen.entity;

public class PublicEntity {

    public int status;
    public String result;
    public String resource;
    public String url;
    public String d1_social_bus_uuid_api;
    public String serverLocTime;
    public String is_show_forum;
    public String is_show_new_year;
}
