/*
 * Holds parameter key names for a payment request, each field's value matching its name, such as
 * amounts, coupon, pay type and device ID.
 */
package com.prinodex.user.payment.expenses;

import com.prinodex.user.base.BaseRequest;

public class PaymentExpensesRequest extends BaseRequest {

	public String totalMoney = "totalMoney";
	public String payMoney = "payMoney";
	public String memberCouponID = "memberCouponID";
	public String couponMoney = "couponMoney";
	public String payType = "payType";
	
	public String payOrderID = "payOrderID";
	public String deviceID = "deviceID";

}
