/*
 * Holds order detail rows as a list. Each row repeats all ten fields of
 * MemberOrderListEntity.PayordersBean and adds an ID, store and app paths, and a validDate string.
 */
package com.brilafen.entity;

import java.math.BigDecimal;
import java.util.List;

public class OrderDetailsEntity {
	public String resource;
	public String d1_social_bus_uuid_api;
	public int status;
	public String result;
	public String serverLocTime;
	public String is_show_forum;
	public String is_show_new_year;
	/**
	 * Even a single order arrives as a List, so readers take an element, and an empty list means
	 * there is no row.
	 */
	public List<PayorderBean> payorder;
	public static class PayorderBean {
		public String commodityCode ;
		public String name ;
		public String imageUrl ;
		public String PaySuccessTime ;
		public BigDecimal PayMoney ;
		public int type ;
		public String OrderNum ;
		public String PayType ;
		public int Integral ;
		public int payorderId ;
		public int ID;
		public String storePathUrl ;
		public String appPath ;
		public String validDate ;
	}
}
