/*
 * Response to the mobile check: result, resource, mobile, d1_social_bus_uuid_api and an int
 * status.
 */
package com.prinodex.user.respons;

import com.prinodex.user.base.BaseRespons;

public class MeLoginCheckMobileRespons extends BaseRespons {

    public String result;
    public String resource;
    public String mobile;
    public String d1_social_bus_uuid_api;
    public int status;
}
