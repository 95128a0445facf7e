/*
 * Holds a single public Date string, with no constructor or logic.
 */
package com.prinodex.user.me.order.details;

public class OrderDetailsRefundTicketRespons2 {
    public String Date;


}
