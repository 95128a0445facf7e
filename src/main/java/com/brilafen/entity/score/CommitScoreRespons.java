/*
 * Plain response holder with string status fields and an integer point that defaults to 0.
 */
package com.brilafen.entity.score;

/**
 * 评分提交返回结果
 */

public class CommitScoreRespons {

    public String resource;
    public String now;
    public String result;
    public String d1_social_bus_uuid_api;
    public String status;
    public int point;
    public String is_show_forum; //1：打开分期论坛入口  0：关闭分期论坛入口
    public String is_show_new_year; //1 生肖换淘宝换皮  0 不生效


}
