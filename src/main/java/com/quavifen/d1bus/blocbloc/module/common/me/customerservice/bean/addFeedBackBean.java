/*
 * Carries only the seven envelope fields shared by this package's reply beans, with no payload.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.customerservice.bean;

public class addFeedBackBean {

    public String result;
    public int status;
    public String resource;
    public String d1_social_bus_uuid_api;
    public String serverLocTime;
    public String is_show_forum;
    public String is_show_new_year;
}
