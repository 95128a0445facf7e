/*
 * Holds the fields of a request that binds a third-party login to a new mobile number; each field
 * starts out holding its own name as a string, so a fresh instance carries key names rather than
 * user data.
 */
package com.prinodex.user.me.login;

public class LoginOtherBindRequest {
	/**
	 * Each default equals the field's name, for example newMobile holds "newMobile", not a phone
	 * number.
	 */
	public String deviceType = "deviceType";       //终端注册类型：android、ios
	public String osType = "osType";   //操作系统：android、ios
	public String osVersion = "osVersion";             //当前操作系统版本
	public String longitude = "longitude";                   //用户位置信息：经度
	public String latitude = "latitude";                //用户位置信息：纬度
	public String province = "province";                //用户位置信息：省
	public String city = "city";                //用户位置信息：市
	public String source = "source";                //用户登录来源
	public String iconUrl = "iconUrl";                //第三方登录头像url
	public String gender = "gender";                //第三方登录性别
	public String name = "name";                //第三方登录昵称
	public String newMobile = "newMobile";                //新手机号
	public String mobileCode = "mobileCode";                //手机验证码
}
