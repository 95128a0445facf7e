package com.quavifen.d1bus.blocbloc.fragment.found.livebroadcast.bean;

import com.brilafen.entity.AllRespons;

import java.util.List;

/**
 * The live rooms shown on Discover.
 */
public class FoundLiveBoadcastEntity extends AllRespons {
    public List<RoomlistBean> roomlist;

    public static class RoomlistBean {
        public String id;
        public String logo;
        public String name;
        public int onlinecnt;
    }
}
