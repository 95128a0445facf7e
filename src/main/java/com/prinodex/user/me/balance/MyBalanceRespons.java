/*
 * Parsed reply to a recharge order, carrying the charge JSON and a status.
 */
package com.prinodex.user.me.balance;

import com.prinodex.user.base.BaseRequest;

public class MyBalanceRespons extends BaseRequest {

	public String charge;
	public int status;
	public long payOrderID;
	public String result;
}
