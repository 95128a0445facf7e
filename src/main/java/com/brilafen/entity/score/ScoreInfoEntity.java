/*
 * Extends AllRespons with score-page data: a title count, lists of comment options and titles, and
 * vehicle, date, line and driver strings.
 */
package com.brilafen.entity.score;

import com.brilafen.entity.AllRespons;

import java.util.List;

public class ScoreInfoEntity extends AllRespons {

    public int titleNum;
    public List<CommentListBean> commentList;
    public List<String> titleList;
    /**
     * mac等设备编号
     */
    public String CarNo;
    public String TicketDate;
    /**
     * 线路名称
     */
    public String Name;
    /**
     * 车长姓名
     */
    public String busDriverName;
    public static class CommentListBean {
        /**
         * 这个是几星评价的评价实体，0是用于几星评价前的圆点展示，1，2，3，4，5是因子变化实体
         */
        public String ComMentName;
        public int ID;
        /**
         * 用于单选点的预防单选点选多个
         */
        public boolean isSelector;

        /**
         * This is the only constructor, so code must supply a name and a selection flag; ID is not
         * set here and stays 0 until something assigns it.
         */
        public CommentListBean(String comMentName, boolean isSelector) {
            ComMentName = comMentName;
            this.isSelector = isSelector;
        }
    }

}
