/*
 * Shared flags: the forum and new-year avatar switches as strings, plus residualNumber and a
 * boolean that decides whether it is shown.
 */
package com.prinodex.user.respons;

public class PublicRespons {

    public String result;
    public String resource;
    public String d1_social_bus_uuid_api;
    public int status;
    public String is_show_forum;
    public int residualNumber;
    //带我侣行控制显示，是否显示剩余人数 false 不显示 ，true显示
    public boolean isShowResidualNumber;
    //圣诞节带斜角的头像 0：不显示,1:显示
    public String is_show_new_year;
}
