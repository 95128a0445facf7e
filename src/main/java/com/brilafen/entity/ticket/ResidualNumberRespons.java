/*
 * Plain response holder with a show flag, a residual count and status fields; the flag defaults to
 * false and the count to 0.
 */
package com.brilafen.entity.ticket;

/**
 * 余票数字实体
 */

public class ResidualNumberRespons {
    public String resource;
    public int status;
    public String d1_social_bus_uuid_api;
    public boolean isShowResidualNumber;
    public int residualNumber; //返回-1时后台不传展示的地方不展示，以order表的为主
    public String result;
    public String is_show_forum; //1：打开分期论坛入口  0：关闭分期论坛入口
    public String is_show_new_year; //1 生肖换淘宝换皮  0 不生效
}
