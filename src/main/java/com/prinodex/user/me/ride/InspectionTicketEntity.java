/*
 * Ticket-check reply parsed by inspectionTicket, where status and haveTicketTime drive the views.
 */
package com.prinodex.user.me.ride;

public class InspectionTicketEntity {

    public int status;
    public String result;
    public String resource;
    public String d1_social_bus_uuid_api;
    public String haveTicketTime;
    public String now;
}
