/*
 * Holds a QR code reply for a ferry line. It carries status fields, the code itself as a data URI
 * with Base64 PNG content per the sample, a ticket tip, and isGetCheck, where 1 means a check
 * result is available. It also carries two integer timing values.
 */
package com.brilafen.entity;

public class FerryLineQrqodeEntity {

    /**
     * status : 1
     * now : 1
     * result : 3
     * code : data:image/png;base64,xxxxxxxxx
     * ticketTip :
     * isGetCheck : 1 //1 获取结果  其他是没获取结果
     * is_show_new_year : 1
     * is_show_forum : 1
     * Resource : PC
     * d1_social_bus_uuid_api : test
     */

    public int status;
    public String now;
    public String result;
    public String code;
    public String ticketTip;
    public int isGetCheck;
    public String is_show_new_year;
    public String is_show_forum;
    public String resource;
    public String d1_social_bus_uuid_api;
    public String serverLocTime;
    public String UserName;
    public String PassWord;
    //120
    public int freeyLineQRCheckoutTime;
    //280
    public int freeyLineQRButtonClosetime;

}
