/*
 * Holds a message list reply; each ItemList entry has IDs, a title, contents, an icon, a DataJson
 * string and creation times.
 */
package com.brilafen.entity.message;

import java.util.List;

public class MessageRespons {

    public int status;
    public String result;
    public String resource;
    public String d1_social_bus_uuid_api;
    public List<ItemList> list;

    /**
     * This is a non-static inner class, so creating one with new needs an enclosing MessageRespons
     * instance.
     */
    public class ItemList {

        public boolean isClick;
        public int MessageID;
        public int ID;
        public String Contents;
        public String Title;
        public String Icon;
        public String DataJson;
        public String CreateTime;
        public String CreateTimeStr;
    }
}
