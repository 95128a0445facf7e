/*
 * Holds a response listing contact people; each DatalistBean is one person, and
 * FoundSwimAroundSureOrderAdapter shows its contactName and IDCard.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.swimaround.bean;

import java.io.Serializable;
import java.util.List;

//选择的人实体
public class FoundSwimAroundSelectPersionEntity implements Serializable {

    public String is_show_new_year;
    public String d1_social_bus_uuid_api;
    public String serverLocTime;
    public String result;
    public int total;
    public String is_show_forum;
    public int status;
    public List<DatalistBean> datalist;

    public String resource;

    public static class DatalistBean implements Serializable {

        /**
         * A plain boolean that defaults to false; FoundSwimAroundSureOrderAdapter does not read
         * it.
         */
        public boolean IsShowCheck;
        public int memberId;
        public int ID;
        public String contactName;
        public String telephone;
        public String IDCard;
        public String ticketCode;
    }
}
