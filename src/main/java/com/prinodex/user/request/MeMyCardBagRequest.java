package com.prinodex.user.request;

/**
 * 描述：我的卡包的接口
 **/
public class MeMyCardBagRequest {

    //设备id
    public String deviceID = "deviceID";
}
