/*
 * Request holder with two string fields whose defaults equal their own names.
 */
package com.prinodex.user.me.trip;

//接送出门请求
public class TosetoutRequest {
    public String deviceID = "deviceID";
    public String memberTicketDetailID = "memberTicketDetailID";
}
