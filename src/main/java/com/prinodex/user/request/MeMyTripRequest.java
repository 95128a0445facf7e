/*
 * Holds payOrderID and deviceID, each preset to its own field name, on top of BaseRequest.
 */
package com.prinodex.user.request;

import com.prinodex.user.base.BaseRequest;

public class MeMyTripRequest extends BaseRequest {
    public String payOrderID = "payOrderID";
    public String deviceID = "deviceID";
}
