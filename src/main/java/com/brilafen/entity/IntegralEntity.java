/*
 * Groups daily sign-in entries and commodity categories with their items alongside point totals in
 * one Serializable object. The nested types implement Serializable too, which Java serialization
 * of the outer object requires for any non-null nested instance it reaches.
 */
package com.brilafen.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class IntegralEntity implements Serializable {

	public String resource;
	public String d1_social_bus_uuid_api;
	public int status;
	public String result;
	/**
	 * At this level the simple name ListBean resolves to the sign-in entry class declared directly
	 * in IntegralEntity, not the commodity item class.
	 */
	public List<ListBean> list;
	public String serverLocTime;
	public String is_show_forum;
	public String is_show_new_year;
	public List<String> adList;
	public List<CommoditylistBean> commoditylist;
	public String signinStr;
	public boolean dayifsignin ;
	public int Integral ;

	public static class CommoditylistBean implements Serializable{
		public String name;
		/**
		 * Inside CommoditylistBean the simple name ListBean resolves to its own nested item class,
		 * shadowing the outer sign-in ListBean.
		 */
		public List<ListBean> list;

		public static class ListBean implements Serializable{

			public int id;
			public String category;
			public int num;
			public String name;
			public String imageUrl;
			public BigDecimal cost;
			public BigDecimal money;
			public BigDecimal notpointmoney;
			public String pathUrl;
			public int store;
			public String storePathUrl;
			public BigDecimal pastmoney;
			public String createTime;
			public String shopName;
			public int status;
			public String tag;
			public int point ;
			public String appPath ;
			public int putawayday ;
			public int putawaymonth ;
			public BigDecimal pointmoney ;
		}
	}

	//签到积分
	public static class ListBean implements Serializable {
		public String day;
		public boolean ifsignin; // ifsignin 为true是已签到
		public int Integral;//每天的签到积分
	}
}
