/*
 * Holds key names for a request made of payOrderID and deviceID only.
 */
package com.prinodex.user.payment.expenses;

public class PaymentExpensesRequest2 {

	public String payOrderID = "payOrderID";
	public String deviceID = "deviceID";

}
