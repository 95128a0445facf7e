/*
 * Holds startpage and deviceID, each preset to its own name, extending BaseRequest.
 */
package com.prinodex.user.request;

import com.prinodex.user.base.BaseRequest;

public class MeOrderRequest extends BaseRequest {
    public String startpage = "startpage";
    public String deviceID = "deviceID";
}
