/*
 * Balance response carrying rechargeMoney as a String alongside result, resource and an int
 * status.
 */
package com.prinodex.user.respons;

import com.prinodex.user.base.BaseRespons;

public class MePersonBalanceRespons extends BaseRespons {

    public String result;
    public String resource;
    public String rechargeMoney;
    public String d1_social_bus_uuid_api;
    public int status;
}
