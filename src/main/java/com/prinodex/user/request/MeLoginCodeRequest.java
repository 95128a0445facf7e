/*
 * Request fields mobile and deviceID, each preset to text equal to its field name.
 */
package com.prinodex.user.request;

import com.prinodex.user.base.BaseRequest;

public class MeLoginCodeRequest extends BaseRequest {

    public String mobile = "mobile";

    //设备id
    public String deviceID = "deviceID";
}
