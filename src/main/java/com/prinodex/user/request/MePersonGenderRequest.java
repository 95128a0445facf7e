/*
 * Holds gender and deviceID, each preset to its own name; its superclass is BaseRespons.
 */
package com.prinodex.user.request;

import com.prinodex.user.base.BaseRespons;

public class MePersonGenderRequest extends BaseRespons {
    public String gender = "gender";
    public String deviceID = "deviceID";
}
