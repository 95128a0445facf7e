/*
 * Holds the body parameter names for a third-party login request. Each field's value is the key
 * string it stands for, so callers write mLoginOtherRequest.uid instead of the literal "uid".
 */
package com.prinodex.user.me.login;

/**
 * 第三方登录请求参数bean
 */

public class LoginOtherRequest {

    public String uid = "uid";
    public String deviceID = "deviceID";
    public String iconUrl = "iconUrl";
    public String birthday = "birthday";
    public String gender = "gender";
    public String deviceType = "deviceType";
    public String osType = "osType";
    public String deviceInfo = "deviceInfo";
    public String source = "source";
    public String osVersion = "osVersion";
    public String longitude = "longitude";
    public String latitude = "latitude";
    public String province = "province";
    public String city = "city";
    public String name = "name";



}
