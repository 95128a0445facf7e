/*
 * Carries a refund id and a list count beside the shared response fields, plus UserName, PassWord
 * and a now string held as plain text.
 */
package com.brilafen.entity;

public class RefundEntity {
	
	public String resource;
	public String d1_social_bus_uuid_api;
	public int status;
	public String result;
	public String serverLocTime;
	public String is_show_forum;
	public String is_show_new_year;
	public int refundID;
	public String UserName;
	public String PassWord;
	public int listCount;
	public String now;
}
