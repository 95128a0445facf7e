/*
 * Plain data holder for a response with BigDecimal money amounts, a picture URL string, a status
 * of any type and other strings, with no behaviour.
 */
package com.brilafen.entity.publicrespons;

import java.math.BigDecimal;

public class PublicRespons {
    public BigDecimal balance;
    public String d1_social_bus_uuid_api;
    public BigDecimal memberGiveMoney;
    public BigDecimal memberRechargeMoney;
    public BigDecimal noContainGiveMoney;
    public String picUrl;
    public String resource;
    public String result;
    public Object status;
}
