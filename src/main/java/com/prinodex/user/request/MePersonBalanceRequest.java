/*
 * Adds a deviceID field, preset to its own name, to BaseRequest.
 */
package com.prinodex.user.request;

import com.prinodex.user.base.BaseRequest;

public class MePersonBalanceRequest extends BaseRequest {

    public String deviceID = "deviceID";
}
