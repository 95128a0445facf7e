/*
 * Holds name and deviceID, each preset to its own name, extending BaseRequest.
 */
package com.prinodex.user.request;

import com.prinodex.user.base.BaseRequest;

public class MePersonNickNameRequest extends BaseRequest {
    public String name = "name";
    public String deviceID = "deviceID";


}
