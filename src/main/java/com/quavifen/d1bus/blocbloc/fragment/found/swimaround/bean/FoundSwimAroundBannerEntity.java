/*
 * Holds the category response: status and result fields, an advertisement string list and the
 * commtype list. FoundSwimAroundSmallIconAdapter turns each CommtypeBean into a row, using
 * typeIcon as the image source and typeName as the label.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.swimaround.bean;

import java.util.List;

public class FoundSwimAroundBannerEntity {

    public String is_show_new_year;
    public String d1_social_bus_uuid_api;
    public String serverLocTime;
    public String result;
    public int find_banner;
    public String resource;
    public String is_show_forum;
    public int status;
    public List<String> advertisement;
    public List<CommtypeBean> commtype;

    public static class CommtypeBean {

        public String typeIcon;
        public int createId;
        public int ID;
        public int updateId;
        public String typeName;
        public int typeSort;
        public String createName;
        public String advertisementIds;
        public String updateName;
        public String createtime;
        public String updatetime;
        public int typeStatus;
    }
}
