/*
 * Reports refund state for one refund through top-level fields and for several through refundList.
 * Its items repeat returntime, refundID, isRefund and refundStatus, and add a payment order id, an
 * isReturn int and a dateJson string.
 */
package com.brilafen.entity;

import java.util.List;

public class RefundStateEntity {

	public int status;
	public String d1_social_bus_uuid_api;
	public String result;
	public String serverLocTime;
	public int isRefund;
	public String returntime;
	public int refundID;
	public String refundStatus;
	public String UserName;
	public String PassWord;
	public int listCount;
	public String now;
	public List<RefundListBean> refundList;
	public String resource;
	public String is_show_forum;
	public String is_show_new_year;


	public static class RefundListBean {

		public String returntime;
		public int refundID;
		public int isRefund;
		public String refundStatus;
		public int payorderID;
		public int isReturn;
		public String dateJson;

	}
}
