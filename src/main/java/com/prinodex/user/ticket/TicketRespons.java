/*
 * Holds ticket-request reply fields, including a status and a payment order id, on top of
 * BaseRespons.
 */
package com.prinodex.user.ticket;

import com.prinodex.user.base.BaseRespons;

public class TicketRespons extends BaseRespons {

    public String result;
    public int status;
    public String resource;
    public int payOrderID;
    public String d1_social_bus_uuid_api;

}
