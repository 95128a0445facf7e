/*
 * Holds a list of paid orders, each with order number, pay type, paid amount as BigDecimal,
 * commodity code, name and image, an int type code and a point count.
 */
package com.brilafen.entity;

import java.math.BigDecimal;
import java.util.List;

public class MemberOrderListEntity {
	public String resource;
	public String d1_social_bus_uuid_api;
	public int status;
	public String result;
	public String serverLocTime;
	public String is_show_forum;
	public String is_show_new_year;
	public List<PayordersBean> payorders;

	public static class PayordersBean {
		public int payorderId ;
		public String OrderNum ;
		public String PayType ;
		public BigDecimal PayMoney ;
		public String PaySuccessTime ;
		public String commodityCode ;
		public String name ;
		public String imageUrl ;
		public int type ;
		public int Integral ;
	}
}
