/*
 * Plain data holder, with no logic, for a nested structure. The top level has status and string
 * fields, one NewadvDetailBean and a list of EvaluationsBean. Each EvaluationsBean may hold its
 * own list of ChildEvaluationsBean. ChildEvaluationsBean repeats every scalar field of
 * EvaluationsBean but has no list of its own, so the nesting stops at two levels. All fields are
 * public and mutable, and none is initialised, so objects, strings and lists stay null and numbers
 * stay zero until something assigns them.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.news.bean;

import java.util.List;

public class FoundDetailPicyureBean {
    /**
     * Null until assigned, so callers that iterate it must allow for a missing list.
     */
    public List<EvaluationsBean> evaluations;

    public NewadvDetailBean newadvDetail;
    public int status;
    public String result;
    public String serverLocTime;
    public String d1_social_bus_uuid_api;
    public String is_show_new_year;
    public String is_show_forum;
    public String resource;


    /**
     * Static nested type, so it holds no reference to an outer FoundDetailPicyureBean and can be
     * created on its own.
     */
    public static class NewadvDetailBean {

        public String sourceName;
        public int updateId;
        public String createtime;
        public String updateName;
        public String imgUrl;
        public String updatetime;
        public int createId;
        public String naTitle;
        public String content;
        public String HeadPic;
        public int ID;
        public String createName;
        public String sourceUrl;
        public int likeReadNum;
        /**
         * Defaults to false when never assigned.
         */
        public boolean islike;
        public int newsadvisoryID;
        public String fileUrl;
        public String likeReadIDs;
        public int isShare;
        public int shareType;
        public int isEvaluation;
        /**
         * A separate field from the single string imgUrl, and nothing here keeps the two in step.
         */
        public List<String> imgUrlArr;
    }

    /**
     * Static nested type, so it holds no reference to an outer FoundDetailPicyureBean and can be
     * created on its own.
     */
    public static class EvaluationsBean {

        public int ID;
        public String msgcontent;
        public String replyHeadPic;
        public String reviewName;
        public int newAdvDetailID;
        public String replyName;
        public String createName;
        public int replyId;
        public int parsentID;
        public String createHeadPic;
        public int sendParentID;
        public String reviewTime;
        public int createId;
        public int isDelete;
        public String createtime;
        public int reviewId;
        public int newAdvID;
        /**
         * Null when not assigned; because ChildEvaluationsBean has no such list, replies nest only
         * one level below an evaluation.
         */
        public List<ChildEvaluationsBean> childEvaluations;

        /**
         * Has the same scalar fields as EvaluationsBean but is a separate type with no inheritance
         * between them, so moving values from one to the other means copying field by field.
         */
        public static class ChildEvaluationsBean {
            public int ID;
            public String msgcontent;
            public String replyHeadPic;
            public String reviewName;
            public int newAdvDetailID;
            public String replyName;
            public String createName;
            public int replyId;
            public int parsentID;
            public String createHeadPic;
            public int sendParentID;
            public String reviewTime;
            public int createId;
            public int isDelete;
            public String createtime;
            public int reviewId;
            public int newAdvID;
        }
    }
}
