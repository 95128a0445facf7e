/*
 * Extends AllRespons with a list of ListBean entries that match HotCustomizationEntity's entries
 * plus MemberID. Note that upID here and upid there bind to different JSON keys.
 */
package com.brilafen.entity.me;

import com.brilafen.entity.AllRespons;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyCustomizationEntity extends AllRespons {

    public List<ListBean> list;

    public static class ListBean {

        /**
         * Gson reads the JSON key ID into customizationID.
         */
        @SerializedName("ID")
        public int customizationID;
        public String StartStations;
        public String EndStations;
        public int MemberID;
        public int ORGID;
        public int countNum;
        public int upID;
        public int success;
    }
}
