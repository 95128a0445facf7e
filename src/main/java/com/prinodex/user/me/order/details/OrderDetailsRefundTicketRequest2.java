/*
 * Holds refund form fields; each field starts as a string equal to its own name.
 */
package com.prinodex.user.me.order.details;

public class OrderDetailsRefundTicketRequest2 {
    public String payOrderID = "payOrderID";
    public String dateJson = "dateJson";
    public String number = "number";
    public String money = "money";
    public String deviceID = "deviceID";


}
