/*
 * Bean with private fields and one getter/setter pair for each: the result, resource and now
 * strings, a pre-sell count, another string and an integer status. No setter checks or converts
 * the value it stores.
 */
package com.prinodex.user.ticket.shift.details;

public class MeicketPresellEntityOr {
	 private String  result;
	 private String  resource;
	 private String now;
	 private  int PreSellNum;
	 private String  d1_social_bus_uuid_api;
	 
	 private int status;

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getResource() {
		return resource;
	}

	public void setResource(String resource) {
		this.resource = resource;
	}

	public String getNow() {
		return now;
	}

	public void setNow(String now) {
		this.now = now;
	}

	public int getPreSellNum() {
		return PreSellNum;
	}

	/**
	 * The field name differs from the parameter only in case, so this plain assignment writes the
	 * field without needing this.
	 */
	public void setPreSellNum(int preSellNum) {
		PreSellNum = preSellNum;
	}

	public String getD1_social_bus_uuid_api() {
		return d1_social_bus_uuid_api;
	}

	public void setD1_social_bus_uuid_api(String d1_social_bus_uuid_api) {
		this.d1_social_bus_uuid_api = d1_social_bus_uuid_api;
	}


	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
	 
	 
}
