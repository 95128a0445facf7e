/*
 * Plain holder of ticket status, seat and tip strings and a list of ad strings; all fields are
 * public and nothing checks them.
 */
package com.brilafen.entity.ride;

import java.util.ArrayList;

public class NewDate {
    public String resource;
    public String isPast; // 该条字段有值表示此票已过期
    public int status;
    public String d1_social_bus_uuid_api;
    public String result;
    public String seatNum; // 座位号非空的时候需跟状态延长逻辑结合判断此票是否有座位号
    public String tipsStr; // 车上票过期后的提示
    public String isTicket; // 只有0或1 0表示不是车上票单，1表示是车上此单
    public String now;
    public String haveTicketTime;
    public ArrayList<String> adList;

}
