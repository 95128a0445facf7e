/*
 * Holds the flat result of an expense payment: status and text fields, member, order and line ids,
 * a coupon flag, and adList. adList is declared as a concrete ArrayList of strings, so only an
 * ArrayList can be assigned to it.
 */
package com.brilafen.entity.pay;

import java.util.ArrayList;

public class PaymentExpensesResultRespons {

    public int status;
    public String is_show_new_year;
    public int memberID;
    public int payOrderID;
    public int busLineID;
    public String UserName;
    public String PassWord;
    public String now;
    public String result;
    public String resource;
    public String createTime;
    public boolean IsShowGetCoupon;
    public String d1_social_bus_uuid_api;
    public String is_show_forum;
    public String copywritingTitle;
    public String copywritingFoot;
    public String imgStrQR;
    public ArrayList<String> adList;
    public String serverLocTime;
}
