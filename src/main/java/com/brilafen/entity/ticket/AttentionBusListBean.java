/*
 * Holds a response whose List field carries ListBean entries, each with a CarNo, an ID and an
 * attention flag.
 */
package com.brilafen.entity.ticket;

import java.util.List;

public class AttentionBusListBean {

    public int status;
    public String d1_social_bus_uuid_api;
    public String result;
    public String now;
    public String resource;
    public String is_show_forum; //1：打开分期论坛入口  0：关闭分期论坛入口
    public String is_show_new_year; //1 生肖换淘宝换皮  0 不生效

    public List<ListBean> List;

    public static class ListBean {
        public int IsAttention;
        public String CarNo;
        public int ID;
        /**
         * checked is false by default, and no code here ties it to IsAttention.
         */
        public boolean checked;
    }
}
