/*
 * The reply envelope plus imageArr, which here is one String rather than ImageBean's list of
 * entries.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.customerservice.bean;

public class uploadImageBean {

    public String result;
    public int status;
    public String resource;
    public String imageArr;
    public String d1_social_bus_uuid_api;
    public String serverLocTime;
    public String is_show_forum;
    public String is_show_new_year;
}
