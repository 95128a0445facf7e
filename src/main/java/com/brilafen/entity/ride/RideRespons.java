/*
 * Describes a ride response whose list holds getList entries, and each entry has its own list of
 * StationList stops. All three classes are Serializable, so an instance can be passed whole. Gson
 * maps JSON keys to fields by exact, case-sensitive name, except groupId, which takes its key from
 * the annotation. Fields hold values as received, and nothing here validates or converts them.
 */
package com.brilafen.entity.ride;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so Java serialization derives the
 * stream version from the class shape; adding or removing a field makes earlier serialized copies
 * unreadable.
 */
public class RideRespons implements Serializable {
    public String noticketmemo;
    public String copywritingFoot;
    public String copywritingTitle;
    public String resource;
    public int status;
    public String d1_social_bus_uuid_api;
    public String result;
    public String now;
    public List<getList> list;

    public static class getList implements Serializable {
        public String JM;
        public int isFranchisee;
        public String freeyRideTime;
        public int schphonum;
        public int morOrEve;

        public String beanCode;
        public String DebusStationDate;
        public String RideStationDate;

        public String CarNo;
        public int busStatus;
        public int BusLineID;
        public String BusLineName;
        public int BusLineTimeID;
        public int BusLineTimeScheduleID;
        public int BusInfoID;
        public String DebusStation;
        public String VerifyCode;
        public int DebusStationID; //下车站点ID
        public String message;
        public String TicketType;
        public List<StationList> stationList;
        public int MemberTicketDetailID;
        public String LineType;
        public String ArrivalTime; //班次到达时间
        public String EndStation;
        public int EndStationID;
        public int RideStationID;
        public int StartStationID;
        public String BoardTime; //班次上车时间
        public String DepartTime; //班次出发时间
        public int TicketStatus;//1：未支付，2：待上车（已支付）3：已上车，未投票 4：已上车，已投票
        public String RideStation; //上车站
        public String PastTime; //已过期的车票

        public String StartStation;
        public int NaviShow; //是否显示导航小图标
        public String TicketDate;
        public String seatKey;
        public String imgStrQR;
        public int isShowPhoto;


        // 注意@SerializedName标签可以告诉Gson解析json时JsonElement到Result对象哪个字段的映射。
        @SerializedName("Gid")
        public long groupId;




        /**
         * StationList is a non-static inner class, so each instance holds a hidden reference to
         * its enclosing getList, and Java serialization writes that reference along with it; plain
         * Java code can only create one through an existing getList instance.
         */
        public class StationList implements Serializable {
            public int StationID; //地图上标注站点的StationID
            public int IntervalTime; //站点上的时间左右的是站点颜色  -1的时候为灰色，0为绿色，-1--10之间为黄色
            public boolean Type; //判断是上车点还是下车点
            public String StationName;
            public String Address;
            /**
             * Boxed Double, so it may be null, and unboxing a null into a double throws
             * NullPointerException.
             */
            public Double Longitude;
            public Double Latitude;
            public String Rim; //面积
            public boolean IsStation; //是否是站点（该概念废弃）
            public String StationIDStartTimeLocal;
            public String listText; //列表上显示时间
            public String StationDate;
            public String mapText; //地图上显示的站点时间
            public String StationTimeLocal;
            public int isshowpic; //车上图片点击时弹图片
            public String Describea;
            public String PictureJson; //弹图片的url地址

        }

    }
}
