package com.brilafen.entity.bannerjump;

public class JumpAllView {

    /**
     * position : 3
     * code : 2103
     * PayOrderId : 1230024983853
     * commodityid : 0
     */

    public String position;
    public String code;
    /**
     * Kept as a String; the sample's 13-digit order id exceeds int's maximum of 2147483647.
     */
    public String PayOrderId;
    public String commodityid;
    /**action : 判断Banner是 1 H5 还是 2 app内跳转*/
    public String action;

    public String androidClassName;


}
