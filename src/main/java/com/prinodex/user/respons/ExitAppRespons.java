/*
 * Four string fields; status is a String here, unlike the int status of CityRespons and similar
 * responses.
 */
package com.prinodex.user.respons;

/**
 * 描述：退出app的返回
 **/
public class ExitAppRespons {

    public String result;
    public String resource;
    public String d1_social_bus_uuid_api;
    public String status;
}
