/*
 * Gathers ids for a payment order, member, bus line, coupon package and member share coupon, with
 * an image URL and an isshare int, beside the shared response fields and plain-text UserName and
 * PassWord.
 */
package com.brilafen.entity;

public class ShartCouponParamRespons {

	public String resource;
	public String d1_social_bus_uuid_api;
	public int status;
	public String result;
	public String serverLocTime;
	public String now;
	public String UserName;
	public String PassWord;
	public String imageURL;
	public int payorderID;
	public int memberID;
	public String is_show_forum;
	public String is_show_new_year;
	public int isshare ;
	public int couponPackageID ;
	public int membershartcouponID ;
	public int busLineID  ;
}
