/*
 * Carries the result of creating a commodity order: an order id, the order amount as BigDecimal
 * and a balance held as a double.
 */
package com.brilafen.entity;

import java.math.BigDecimal;

public class IntegralcreateCommodityOrderEntity {
	

		public String resource;
		public String d1_social_bus_uuid_api;
		public int status;
		public String result;
		public int payOrderID;
		public String serverLocTime;
		public String is_show_forum;
		public String is_show_new_year;
		public BigDecimal orderMoney;
		public double Balance;
}
