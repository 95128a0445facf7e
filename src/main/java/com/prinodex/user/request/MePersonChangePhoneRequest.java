/*
 * Holds the new mobile, the replaceMobileCode for the old phone, and deviceID, each preset to its
 * own name.
 */
package com.prinodex.user.request;

import com.prinodex.user.base.BaseRequest;

public class MePersonChangePhoneRequest extends BaseRequest {
    public String newMobile = "newMobile";
    public String replaceMobileCode = "replaceMobileCode";  //旧手机
    public String deviceID = "deviceID";
}
