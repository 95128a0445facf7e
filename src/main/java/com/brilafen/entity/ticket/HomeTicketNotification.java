/*
 * Extends AllRespons with a single list of NoticeBean entries.
 */
package com.brilafen.entity.ticket;

import com.brilafen.entity.AllRespons;
import com.brilafen.entity.me.NoticeBean;

import java.util.ArrayList;

public class HomeTicketNotification extends AllRespons {

    public ArrayList<NoticeBean> list;



}
