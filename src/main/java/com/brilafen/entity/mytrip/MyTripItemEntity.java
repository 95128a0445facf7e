/*
 * Groups trip entries under one date. Each MyTripItemEntity pairs a date string with a list of
 * ItemList rows, each describing one ride by line and schedule ids, boarding and drop-off
 * stations, and times. Both classes are Serializable with a fixed serialVersionUID. Both override
 * toString, so printing the outer object prints every row through List.toString. Fields are public
 * and unchecked, and nothing here sorts or filters the rows.
 */
package com.brilafen.entity.mytrip;

import java.io.Serializable;
import java.util.List;

public class MyTripItemEntity implements Serializable {
    /**
     * A fixed UID keeps the JVM from deriving one from the class shape, so adding or removing
     * fields does not by itself make earlier serialized instances fail to load.
     */
    private static final long serialVersionUID = -6601903497589508887L;

    public String date;
    /**
     * Null until assigned; the class never creates the list itself.
     */
    public List<ItemList> itemLists;

    @Override
    public String toString() {
        // A null date or itemLists only prints as null.
        return "MyTripItemEntity{" +
                "date='" + date + '\'' +
                ", itemLists=" + itemLists +
                '}';
    }


    /**
     * Status：0已支付（未使用），1未上车（锁票）【待乘车】，2已上车（锁票）【已完成】，3已取消，4扫码核销中，5支付待定
     */
    public static class ItemList implements Serializable {
        /**
         * Declared separately from the outer UID because each serializable class is versioned on
         * its own.
         */
        private static final long serialVersionUID = -5779988907598620792L;

        public int Status;
        public int BusLineTimeID;
        public String StartStation;
        public int BusInfoID;             //班次Id
        public String BoardTime;
        public String CarNo;              //车牌号
        public int BusLineID;
        public String RideStation;        //上车点名称
        public int DebusStationID;
        public int EndStationID;
        public String FreeyRideTime;
        public String DepartTime;         //发车时间
        /**
         * Printed by toString in Java's default double form, so a value of 3 shows as Sort=3.0.
         */
        public double Sort;
        public int ID;
        public int isShowRedPoint;
        public int PayOrderID;            //核销订单id
        public String LineType;           //班次线路类型
        public String PastTime;           //单站耗时
        public String ArrivalTime;        //到达时间
        public String TicketDate;         //出行日期
        public String RideStationTime;    //上车时间
        public String DebusStationTime;   //下车时间
        public String Name;               //班次名称
        public String DebusStation;       //下车点名称
        public int isFranchisee;
        public int RideStationID;
        public String EndStation;
        public int StartStationID;
        public String ticketMonthDay;//周一至周日
        public String JM;
        public int isInvAllByApp;
        public int morOrEve; //0 定制班次，1平时班次，2夜班，3，上车点所在城市计次班次
        public String ticketSeat;
        public String Seat;

        @Override
        public String toString() {
            // Prints all 34 fields, but not in declaration order: TicketDate follows RideStation,
            // and isInvAllByApp comes last. String fields are wrapped in single quotes and numbers
            // are not, so Status=1 and CarNo='A1' read differently. A null string prints as 'null'
            // inside the quotes.
            return "ItemList{" +
                    "Status=" + Status +
                    ", BusLineTimeID=" + BusLineTimeID +
                    ", StartStation='" + StartStation + '\'' +
                    ", BusInfoID=" + BusInfoID +
                    ", BoardTime='" + BoardTime + '\'' +
                    ", CarNo='" + CarNo + '\'' +
                    ", BusLineID=" + BusLineID +
                    ", RideStation='" + RideStation + '\'' +
                    ", TicketDate='" + TicketDate + '\'' +
                    ", EndStationID=" + EndStationID +
                    ", Name='" + Name + '\'' +
                    ", DebusStation='" + DebusStation + '\'' +
                    ", RideStationID=" + RideStationID +
                    ", DebusStationID=" + DebusStationID +
                    ", EndStation='" + EndStation + '\'' +
                    ", FreeyRideTime='" + FreeyRideTime + '\'' +
                    ", DepartTime='" + DepartTime + '\'' +
                    ", StartStationID=" + StartStationID +
                    ", Sort=" + Sort +
                    ", ID=" + ID +
                    ", isShowRedPoint=" + isShowRedPoint +
                    ", PayOrderID=" + PayOrderID +
                    ", LineType='" + LineType + '\'' +
                    ", PastTime='" + PastTime + '\'' +
                    ", ArrivalTime='" + ArrivalTime + '\'' +
                    ", RideStationTime='" + RideStationTime + '\'' +
                    ", DebusStationTime='" + DebusStationTime + '\'' +
                    ", isFranchisee=" + isFranchisee +
                    ", JM='" + JM + '\'' +
                    ", ticketMonthDay='" + ticketMonthDay + '\'' +
                    ", morOrEve=" + morOrEve +
                    ", ticketSeat='" + ticketSeat + '\'' +
                    ", Seat='" + Seat + '\'' +
                    ", isInvAllByApp=" + isInvAllByApp +
                    '}';
        }
    }
}
