package com.prinodex.user.request;

/**
 * 描述：获取可用优惠券的接口
 **/
public class MePreferentialVolumeRequest {

    //设备id
    public String deviceID = "deviceID";
}
