/*
 * Carries one Date string for a refund submission, set through the constructor.
 */
package com.prinodex.user.me.order.details;

/**
 * 退款提交所需要的数据
 *
 */

public class OrderDetailsRefundTicketRequest {
    public String Date;

    public OrderDetailsRefundTicketRequest(String date) {
        Date = date;
    }
}
