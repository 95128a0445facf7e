/*
 * Returns a single integer, nextUp, beside the shared response fields, and has no result string,
 * unlike most entities here.
 */
package com.brilafen.entity;

public class LocationofReturn {
	public int status;
	public String resource;
	public String d1_social_bus_uuid_api;
	//预计下一班车公交车到达时间
	public int nextUp;
	public String serverLocTime;
	public String is_show_forum;
	public String is_show_new_year;
}
