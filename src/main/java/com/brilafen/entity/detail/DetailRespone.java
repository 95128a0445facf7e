package com.brilafen.entity.detail;

import com.brilafen.entity.AllRespons;

import java.util.List;

/**
 * 详情记录
 *
 */
public class DetailRespone extends AllRespons {


    public List<DetailList> list;


    /**
     * Non-static inner class; TotalMoney is kept as text, not as a number.
     */
    public class DetailList {
        public int ID;
        /**
         * 账目标题
         * */
        public String PayOrderType;
        /**
         * 日期
         * */
        public String PaySuccessTime;
        /**
         * 消耗金额
         * */
        public String TotalMoney;
    }
}
