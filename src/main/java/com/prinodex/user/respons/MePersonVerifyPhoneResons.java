/*
 * Phone verification response with result, resource, d1_social_bus_uuid_api and an int status.
 */
package com.prinodex.user.respons;

import com.prinodex.user.base.BaseRespons;

public class MePersonVerifyPhoneResons extends BaseRespons {

    public String result;
    public String resource;
    public String d1_social_bus_uuid_api;
    public int status;
}
