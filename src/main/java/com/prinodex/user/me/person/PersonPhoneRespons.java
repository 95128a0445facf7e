/*
 * Plain holder of public reply fields, status and result among them, on top of BaseRespons.
 */
package com.prinodex.user.me.person;

import com.prinodex.user.base.BaseRespons;

public class PersonPhoneRespons extends BaseRespons {

    public String resource;

    public String picUrl;

    public String d1_social_bus_uuid_api;

    public int status;

    public String result;

}
