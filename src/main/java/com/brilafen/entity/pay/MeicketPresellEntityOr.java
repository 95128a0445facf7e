/*
 * Holds one reply's status and text fields plus the int PreSellNum.
 */
package com.brilafen.entity.pay;

public class MeicketPresellEntityOr {
    public String resource;
    public String result;
    public int status;
    public String now;
    public String d1_social_bus_uuid_api;
    public int PreSellNum;

}
