package com.brilafen.entity;

import java.util.List;

/**
 * 首页图片展示切换
 * */
public class imageswichentity {
	/**
	 * Holds a list of image entries, each with a url path, display codes, ids for bus, line, time
	 * slot, driver and schedule, and lng/lat coordinates.
	 */
	public String resource;
	public String d1_social_bus_uuid_api;
	public int status;
	public String result;
	public String serverLocTime;
	public String now;
	public String UserName;
	public String PassWord;
	public String is_show_forum;
	public String is_show_new_year;
	public List<DatalistBean> datalist;

	public static class DatalistBean {
		public int ID;
		public String urlpath;
		public int BusInfoID;
		public int createID;
		public String createName;
		public String CreateTime;
		public int isShow;    //1. 首页轮播 2.地图固定展示
		public int upType;    //1. 图片在右上方 2.图片右下方图片展示的位置
		public int BusLineTimeID;
		public int BusDriverID;
		public int BusLineID;
		/**
		 * lng and lat are doubles that are 0.0 when unset, which is a valid coordinate rather than
		 * a marker for a missing value.
		 */
		public double lng  ;
		public double lat ;
		public int ScheduleID ;
	}
}
