/*
 * Holds mobile, code and deviceID for phone verification, each preset to text equal to its name.
 */
package com.prinodex.user.request;

import com.prinodex.user.base.BaseRequest;

public class MePersonVerifyPhoneRequest extends BaseRequest {
    public String mobile = "mobile";
    public String code = "code";
    public String deviceID = "deviceID";
}
