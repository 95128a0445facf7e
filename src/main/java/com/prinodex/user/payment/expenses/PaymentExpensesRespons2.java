/*
 * Holds a reply that has only a status code and result text.
 */
package com.prinodex.user.payment.expenses;

public class PaymentExpensesRespons2 {

	public int status;

	public String result;
}
