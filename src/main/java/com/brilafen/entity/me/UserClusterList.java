/*
 * Extends AllRespons with an ArrayList of ListBean entries that carry line IDs, a name, a
 * description, an avatar, Record entries wrapping NoticeBean, and powerObject entries wrapping
 * ColumnsBean. Every nested type implements Serializable, and the lists are declared as ArrayList,
 * which is Serializable. A ListBean and everything under it can therefore be written with Java
 * serialization.
 */
package com.brilafen.entity.me;

import com.brilafen.entity.AllRespons;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class UserClusterList extends AllRespons {
    public ArrayList<ListBean> list;

    public static class ListBean implements Serializable {

        /**
         * A fixed serialVersionUID keeps serialized data readable after compatible field changes;
         * without one, the JVM computes an ID from the class shape.
         */
        private static final long serialVersionUID = 2547836240121055677L;

        public long BusLineTimeID;
        public long BusLineID;
        public String desc;
        public String avatar;
        public String BusLineName;
        public ArrayList<RecordBean> Record;
        public ArrayList<PowerObjectBean> powerObject;

        public static class PowerObjectBean implements Serializable {

            private static final long serialVersionUID = -404815664793873290L;

            public ColumnsBean columns;

            public static class ColumnsBean implements Serializable {

                private static final long serialVersionUID = 7303263948650515474L;

                /**
                 * Gson reads the JSON key ID into columnsBeanID.
                 */
                @SerializedName("ID")
                public long columnsBeanID;
                public long Type;
                public String Name;
            }
        }

        public static class RecordBean implements Serializable {
            private static final long serialVersionUID = -2237676334083841708L;

            public NoticeBean columns;
        }
    }

}
