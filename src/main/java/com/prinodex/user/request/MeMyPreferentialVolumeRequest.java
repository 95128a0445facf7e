/*
 * Holds device id and redeem code, each preset to text equal to its field name.
 */
package com.prinodex.user.request;

/**
 * 描述：添加优惠券的接口
 **/
public class MeMyPreferentialVolumeRequest {

    //设备id

    public String deviceID = "deviceID";

    public String redeemCode = "redeemCode";
}
