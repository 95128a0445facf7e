package com.brilafen.entity;

public class IndexHome {

	/**
	 * status : 1
	 * now : 1
	 * result : showDialog
	 * json : {"title":"test2","content":"test2","isdraw":0,"secContent":"距离下次签到还有0小时0分0秒","buttonok":"点击签到","buttoncancle":"活动详情"}
	 * is_show_new_year : 1
	 * is_show_forum : 1
	 * reSource : pc
	 */

	public int status;
	public String now;
	public String result;
	public JsonBean json;
	public String is_show_new_year;
	public String is_show_forum;
	public String resource;
	public String d1_social_bus_uuid_api;
	public String serverLocTime;
	public static class JsonBean {
		/**
		 * title : test2
		 * content : test2
		 * isdraw : 0
		 * secContent : 距离下次签到还有0小时0分0秒
		 * buttonok : 点击签到
		 * buttoncancle : 活动详情
		 */

		public String title;
		public String content;
		public int isdraw;
		public String secContent;
		public String buttonok;
		public String buttoncancle;
		public String drawcontent;
		public int changeid;
		public int showNumber;
		public int isShow;
		public String showHintData;
		public int secClose;
		public int isNextintoShowTime;
		public int isexit;
	}


}
