/*
 * Webview message whose data carries a coupon redeem code and its log record ID.
 */
package com.prinodex.user.respons;

public class Webviewcoupons {
	
  public String code;
  public String iosClassName;
  public String androidClassName;
  public Data data;

  public class Data {
    public String RedeemCode;
    
    public int CouponRedeemCodeLogID;

  }




}
