/*
 * Holds top-level status and point totals plus a page number and a list of per-entry point
 * records, all as public mutable fields with no logic.
 */
package com.brilafen.entity;

import java.util.List;

public class IntegralDetialEntity {

	public String resource;
	public String d1_social_bus_uuid_api;
	public String AbortDate;
	public int status;
	public String result;
	public String serverLocTime;
	public String is_show_forum;
	public String is_show_new_year;
	public int Integral;
	/**
	 * Each element is the nested ListBean, and the field is null until something assigns it.
	 */
	public List<ListBean> list;
	public int pageNum;
	public int failurePoint;

	public static class ListBean {

		public int ID;
		public int MemberID;
		public String Mobile;
		public int Point;
		public int PastDue;
		public String AbortDate;
		public String Description;
		public String PointLogType;
		public String CreateTime;
		public int UsePoint;

	}

}
