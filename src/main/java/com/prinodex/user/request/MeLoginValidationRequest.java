/*
 * Declares the login validation fields: login name and code, device type, OS type and version,
 * longitude and latitude, device id, province, city, source and device info. Every field starts as
 * text equal to its own name, and the coordinates are strings here rather than numbers.
 */
package com.prinodex.user.request;

import com.prinodex.user.base.BaseRequest;

public class MeLoginValidationRequest extends BaseRequest {


    public String loginName = "loginName";

    public String loginCode = "loginCode";

    public String deviceType = "deviceType";

    public String osType = "osType";

    public String osVersion = "osVersion";

    public String longitude = "longitude";

    public String latitude = "latitude";

    //设备id
    public String deviceID = "deviceID";

    //省份
    public String province = "province";

    //城市
    public String city = "city";

    public String source = "source";

    public String deviceInfo = "deviceInfo";


}
