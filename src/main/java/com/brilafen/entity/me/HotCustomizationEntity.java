/*
 * Extends AllRespons with a list of ListBean entries that give start and end station strings,
 * counts, IDs and a success code.
 */
package com.brilafen.entity.me;

import com.brilafen.entity.AllRespons;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HotCustomizationEntity extends AllRespons {

    public List<ListBean> list;

    public static class ListBean {

        /**
         * Gson fills this field from the JSON key ID, so the Java field can be renamed as long as
         * the annotation stays.
         */
        @SerializedName("ID")
        public int customizationID;
        public String StartStations;
        public String EndStations;
        public int ORGID;
        public int countNum;
        public int upid;
        public int success;
    }
}
