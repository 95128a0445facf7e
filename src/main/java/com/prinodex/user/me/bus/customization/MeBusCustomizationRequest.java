/*
 * Holds the POST parameter names for the customization request; each field's value is its own
 * name.
 */
package com.prinodex.user.me.bus.customization;

import com.prinodex.user.base.BaseRequest;

public class MeBusCustomizationRequest extends BaseRequest {
    public String startTime = "startTime";
    public String endTime = "endTime";
    public String startStations = "startStations";
    public String endStations = "endStations";
    public String deviceID = "deviceID";
}
