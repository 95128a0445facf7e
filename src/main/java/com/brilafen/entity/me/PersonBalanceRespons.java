/*
 * Extends AllRespons with two money values kept as strings rather than numbers.
 */
package com.brilafen.entity.me;

import com.brilafen.entity.AllRespons;

public class PersonBalanceRespons extends AllRespons {

    public String rechargeMoney;//充值金额
    public String giftMoney;
}
