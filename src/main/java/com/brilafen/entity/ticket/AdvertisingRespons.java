/*
 * Plain holder of status fields, two string switches and a popupAdList of strings, with no
 * methods.
 */
package com.brilafen.entity.ticket;

import java.util.ArrayList;

/**
 * 广告弹框对象实体——线上返回的字段
 *
 */
public class AdvertisingRespons {

    public int status;
    public String d1_social_bus_uuid_api;
    public String result;
    public ArrayList<String> popupAdList;
    public String resource;
    public String is_show_forum; //1：打开分期论坛入口  0：关闭分期论坛入口
    public String is_show_new_year; //1 生肖换淘宝换皮  0 不生效
}
