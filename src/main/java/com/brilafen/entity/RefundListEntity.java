/*
 * Holds one refund entry: a data string with refund and payment order ids. Its getters and setters
 * read and write the same public fields.
 */
package com.brilafen.entity;

public class RefundListEntity {
	public String data;
	public int refundid;
	public int payorderid;
	
	@Override
	public String toString() {
		// The output is brace-wrapped, for example {data='x', refundid=3, payorderid=7}, and a
		// null data prints as data='null'.
		return "{" +
				"data='" + data + '\'' +
				", refundid=" + refundid +
				", payorderid=" + payorderid +
				'}';
	}

	public int getPayorderid() {
		return payorderid;
	}

	public void setPayorderid(int payorderid) {
		this.payorderid = payorderid;
	}

	public String getData() {
		return data;
	}
	public void setData(String data) {
		this.data = data;
	}
	public int getRefundid() {
		return refundid;
	}
	public void setRefundid(int refundid) {
		this.refundid = refundid;
	}
	
}
