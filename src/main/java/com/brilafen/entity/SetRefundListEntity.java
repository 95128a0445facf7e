/*
 * Holds one refund entry keyed by payment order and refund ids, with a Date string. Its accessors
 * and toString read and write the same public fields.
 */
package com.brilafen.entity;

public class SetRefundListEntity {
	public String Date;
	public int payorderid;
	public int refundid;

	public String getDate() {
		return Date;
	}

	/**
	 * The parameter is lowercase date while the field is Date, so the bare assignment needs no
	 * this prefix.
	 */
	public void setDate(String date) {
		Date = date;
	}

	public int getPayorderid() {
		return payorderid;
	}

	public void setPayorderid(int payorderid) {
		this.payorderid = payorderid;
	}

	public int getRefundid() {
		return refundid;
	}

	public void setRefundid(int refundid) {
		this.refundid = refundid;
	}

	@Override
	public String toString() {
		return "{" +
				"Date='" + Date + '\'' +
				", payorderid=" + payorderid +
				", refundid=" + refundid +
				'}';
	}
}
