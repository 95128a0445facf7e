/*
 * Describes the JSON reply of a third-party login for fastjson, which fills fields by name. status
 * and result carry the outcome and its message, and member holds account details such as ID,
 * CheckCode and Mobile.
 */
package com.prinodex.user.me.login;

/**
 * 第三方登录响应解析bean
 */

public class LoginOtherRespons {

    public int status;
    public Member member;
    public String d1_social_bus_uuid_api;
    public String resource;
    public String result;
    public String mobile;

    public class Member{

        public int ID;
        public String LoginName;
        public String Name;
        public int Uid;
        public boolean Gender;
        public String Birthday;
        public String Address;
        public String Mobile;
        public String CheckCode;
        public String HeadPic;
        public int couponCount;
        public Double Balance;
        public boolean IsLock;
    }







}
