/*
 * Plain holder of public string fields that stay null until assigned; it has no methods or checks.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.bean;

public class FoundEntity {


    public String action;
    public String commodityid;
    public String recipientinfoid;
    public String islogin;
    public String h5url;
    public String couponID;
    public String commodityCode;
    public String payType;
    public String comNum;
}
