/*
 * Refund result with an int status and a result message, extending BaseRespons.
 */
package com.prinodex.user.me.order.details;

import com.prinodex.user.base.BaseRespons;

/**
 * 退款后相应的数据
 *
 */

public class OrderDetailsRefundTicketRespons  extends BaseRespons{

    public int status;
    public String result;

}
