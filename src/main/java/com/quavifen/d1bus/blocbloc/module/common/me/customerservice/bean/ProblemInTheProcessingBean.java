/*
 * Holds a server reply with two lists of customer feedback records, waiting and completed, under
 * the shared reply envelope. The two nested types carry nearly the same fields, including the
 * reply text and reply time.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.customerservice.bean;

import java.util.List;

public class ProblemInTheProcessingBean {

    public String result;
    public int status;
    public String resource;
    public String d1_social_bus_uuid_api;
    public String serverLocTime;
    public String is_show_forum;
    public String is_show_new_year;
    /**
     * Both lists start as null until something assigns them.
     */
    public List<WaitListBean> waitList;
    public List<CompleteListBean> completeList;

    public  static class WaitListBean {

        public int ID;
        public int MemberID;
        public String Mobile;
        public String Content;
        public int Type;
        public int Status;
        public String CreateTime;
        public int payorderid;
        public int AdminID;
        public String questionmemo;
        /**
         * A single string, not a list, so readers must parse it themselves to get individual
         * images.
         */
        public String imagejson;
        public String payorderNum;
        public String buslinename;
        public String RePlyTime;
        public String RePly;
        public String adminName;
        public String memberName;
        public String buslinestation;
        public String buslinetimeinfo;
        public int companyid;
    }


    public static class CompleteListBean {

        public int ID;
        public int MemberID;
        public String Mobile;
        public String Content;
        public int Type;
        public int Status;
        public String RePly;
        public String CreateTime;
        public int payorderid;
        /**
         * Object here but int in WaitListBean, so it can be null and must be type-checked before
         * any numeric use.
         */
        public Object AdminID;
        public String questionmemo;
        public String imagejson;
        public String payorderNum;
        public String buslinename;
        public String RePlyTime;
        public String adminName;
        public String memberName;
        public String buslinestation;
        public String buslinetimeinfo;
        public int companyid;
    }
}
