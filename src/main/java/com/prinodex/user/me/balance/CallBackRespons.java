/*
 * Parsed reply of the recharge callback: the new balance, a status code and a message.
 */
package com.prinodex.user.me.balance;

import com.prinodex.user.base.BaseRespons;

import java.math.BigDecimal;

public class CallBackRespons extends BaseRespons {
	public BigDecimal balance;//返回充值后的余额
	public int status;
	public String result;
}
