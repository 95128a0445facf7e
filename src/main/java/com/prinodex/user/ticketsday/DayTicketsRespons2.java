/*
 * Holds a reply that carries a member coupon ID, a pay order ID, the money and balance, a
 * countdown, a discount, a use type, a status and a result message. The full constructor copies
 * every argument into the field of the same name.
 */
package com.prinodex.user.ticketsday;

public class DayTicketsRespons2 {
	public int memberCouponID;
	public String result;
	public int payOrderID;
	public double money;
	public String resource;
	public String d1_social_bus_uuid_api;
	public int countdown;
	/**
	 * This field is boxed, so it can be null when nothing sets it, while the constructor takes a
	 * primitive and always stores a value.
	 */
	public Double discount;
	public String useType;
	public double balance;
	public int status;
	
	
	public DayTicketsRespons2() {
		super();
	}
	public DayTicketsRespons2(int memberCouponID, String result,
			int payOrderID, double money, String resource,
			String d1_social_bus_uuid_api, int countdown, double discount,
			String useType, double balance, int status) {
		super();
		this.memberCouponID = memberCouponID;
		this.result = result;
		this.payOrderID = payOrderID;
		this.money = money;
		this.resource = resource;
		this.d1_social_bus_uuid_api = d1_social_bus_uuid_api;
		this.countdown = countdown;
		this.discount = discount;
		this.useType = useType;
		this.balance = balance;
		this.status = status;
	}
	
}
