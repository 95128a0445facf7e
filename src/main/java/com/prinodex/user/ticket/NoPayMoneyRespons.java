/*
 * Holds only a departure date, kept as a string.
 */
package com.prinodex.user.ticket;

public class NoPayMoneyRespons {
	public String DepartDate;
}
