/*
 * Plain holder of status, result and time strings, with public fields only.
 */
package com.brilafen.entity.ride;

public class InspectionTicketEntity {

    public String resource;
    public int status;
    public String d1_social_bus_uuid_api;
    public String result;
    public String now;
    public String haveTicketTime;

}
