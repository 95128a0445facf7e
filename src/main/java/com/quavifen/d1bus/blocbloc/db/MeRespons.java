/*
 * Holds a member response with the member record, counters and switch fields, plus a SignHelp with
 * a title and description and a list of AdButtonInfo entries. Gson fills adButtonInfo from the
 * JSON key AdButtonInfo, and DataSupport lets LitePal store the object.
 */
package com.quavifen.d1bus.blocbloc.db;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.litepal.crud.DataSupport;

public class MeRespons extends DataSupport {

    @SerializedName("AdButtonInfo")
    public List<AdButtonInfo> adButtonInfo;

    public MemberBean member;
    public int status;
    public String now;
    public String is_show_new_year;
    public String d1_social_bus_uuid_api;
    public int companyID;
    public String resource;
    public String result;
    public String isShwoGameCenter;
    public int msg_noread_count;
    public int isShowLine;
    public String is_show_forum;
    public SignHelp signHelp;
    public String myInfoURL;
    public class SignHelp{
        public String SignHelpTitle;
        public String SignHelpDesc;
    }

    public class AdButtonInfo{
        public String icon;
        public String rightIcon;
        public String url;
        public String title;
        public String isshow;
    }
}
