/*
 * Form field names for a recharge order: the amount, the pay type and the device id.
 */
package com.prinodex.user.me.balance;

import com.prinodex.user.base.BaseRequest;

public class MyBalanceRequest extends BaseRequest {
	/** 兑换金额 **/
	public String recharge = "recharge";
	/** 支付类型 微信支付 微信提交参数wechatpay 支付宝支付宝提交参数alipay **/
	public String payType = "payType";
	public String deviceID = "deviceID";
}
