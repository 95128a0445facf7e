/*
 * Holds calendar info: the expired ticket time, tips text, and isTicket, isPast and now, all as
 * strings.
 */
package com.prinodex.user.respons;

public class NewDate {

    public String result;
    public String resource;
    public String d1_social_bus_uuid_api;
    public int status;
    //haveTicketTime  是日历上已过期的时间
    public String haveTicketTime;
    public String tipsStr;
    public String isTicket;
    public String isPast;
    public String now;
}
