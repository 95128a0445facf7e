package com.prinodex.user.request;

/**
 * 描述：我（人的界面）
 **/
public class MeRequest {


    //设备id
    public String deviceID = "deviceID";

}
