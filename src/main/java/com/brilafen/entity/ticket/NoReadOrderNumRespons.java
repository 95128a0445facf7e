/*
 * Extends AllRespons with one int count that defaults to 0.
 */
package com.brilafen.entity.ticket;

import com.brilafen.entity.AllRespons;

public class NoReadOrderNumRespons extends AllRespons {

    public int goatCommentNumber; //未读消息绿点展示 + 分期论坛未读消息数
}
