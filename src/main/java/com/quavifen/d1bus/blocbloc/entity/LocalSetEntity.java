/*
 * Plain holder for a response with a BigDecimal changePrice, a seat number, status and server text
 * fields; it has no behavior and does not extend DataSupport.
 */
package com.quavifen.d1bus.blocbloc.entity;

import java.math.BigDecimal;

public class LocalSetEntity {

    public BigDecimal changePrice;
    public String PassWord;
    public String UserName;
    public int status;
    public String seatNum;
    public String d1_social_bus_uuid_api;
    public String now;
    public String is_show_new_year;
    public String serverLocTime;
    public String resource;
    public String result;
    public String is_show_forum;

}
