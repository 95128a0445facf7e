package com.brilafen.entity;

public class FerryLineQrqodeCheckEntity {

    /**
     * status : 1
     * now : 1
     * result : 3
     * buslineName : 龙岗线
     * ticketMoney : 100
     * payMoney : 32
     * CouponMoney : 0
     * checkStatus : 1
     * checkResult :
     * isCoupon : 0
     * memberID : 0
     * is_show_new_year : 1
     * is_show_forum : 1
     * resource : pc
     * freeyLineQRCheckoutTime : 120
     * freeyLineQRButtonClosetime : 280
     * d1_social_bus_uuid_api : test
     */

    public int status;
    public String now;
    public String result;
    public String buslineName;
    public String ticketMoney;
    public String payMoney;
    public String CouponMoney;
    public int checkStatus;//0 水单1 汽车电子码2 事故车 3 已用，4 出错了
    public String checkResult; //检查时间 水单，检查时间，已用 出错的 笔记时间（当检测不到笔记时间时）
    public String UserName;
    public String PassWord;
    public int isCoupon;
    public int memberID;
    public String is_show_new_year;
    public String is_show_forum;
    public String resource;
    public int freeyLineQRCheckoutTime;
    public int freeyLineQRButtonClosetime;
    public String d1_social_bus_uuid_api;
    public String serverLocTime;

}
