/*
 * Holds birthday and deviceID, each preset to its own name; its superclass is BaseRespons.
 */
package com.prinodex.user.request;

import com.prinodex.user.base.BaseRespons;

public class MePersonBirthdayRequest extends BaseRespons {

    public String birthday = "birthday";
    public String deviceID = "deviceID";
}
