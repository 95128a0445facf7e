/*
 * Holds a payment reply's status, result text, charge string and order ID.
 */
package com.prinodex.user.payment.expenses;

public class PaymentExpensesRespons {

	public int status;

	public String result;

	public String charge;

	public long payOrderID;
}
