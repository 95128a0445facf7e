/*
 * Holds a message list; each entry has an int id plus icon, title, contents and creation time as
 * strings.
 */
package com.prinodex.user.respons;

import java.util.List;

public class MeMyMessageRespons {

    public String result;
    public String resource;
    public String d1_social_bus_uuid_api;
    public int status;
    public List<ItemList> list;

    public class ItemList {

        public int ID;
        public String Icon;
        public String Title;
        public String Contents;
        public String CreateTime;
    }
}
