/*
 * Holds six string fields for automatic login, each initialised to text equal to its own field
 * name.
 */
package com.prinodex.user.request;

/**
 * 描述：自动登录的接口
 **/
public class MeAutomaticLoginRequest {

    public String id = "id";
    public String mobile = "mobile";
    public String checkCode = "checkCode";
    public String deviceID = "deviceID";   //手机唯一标识

    public String LoginName = "LoginName";
    public String Passwd = "Passwd";
}
