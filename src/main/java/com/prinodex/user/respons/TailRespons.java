/*
 * Status response that also carries a list of screen ad strings, as in the sample JSON.
 */
package com.prinodex.user.respons;

import java.util.List;

public class TailRespons {
	/**
	 * {"status":0,"result":"操作成功","d1_social_bus_uuid_api":"","resource":"","screenAdList":[...]}
	 */
	public int status;
	public String result;
	public String d1_social_bus_uuid_api;
	public String resource;
	public List<String> screenAdList;

}
