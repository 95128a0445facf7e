/*
 * Holds a license reply for a ferry-line QR code. freeLineQRLicense carries JSON text in a string
 * rather than as a nested object, so reading its parts needs a second parse.
 */
package com.brilafen.entity;

public class FerryLineQrqodeLicenesEntity {


    /**
     * status : 1
     * now : 1
     * result : 3
     * is_show_new_year : 1
     * is_show_forum : 1
     * reSource : pc
     * d1_social_bus_uuid_api : test
     */

    public int status;
    public String now;
    public String result;
    public String UserName;
    public String PassWord;
    public String is_show_new_year;
    public String is_show_forum;
    public String resource;
    public String d1_social_bus_uuid_api;
    public String serverLocTime;
    //不同,json格式
    public String freeLineQRLicense;

}
