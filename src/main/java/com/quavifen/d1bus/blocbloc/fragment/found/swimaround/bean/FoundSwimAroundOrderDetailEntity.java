/*
 * Holds an order detail response nested three levels deep. dataDetail is the paying order with its
 * totals, each childOrder entry is one commodity order with its own price, quantity and coupon
 * fields, and each contentPersion entry is one person on that child order.
 * FoundSwimAroundOrderDetailAdapter takes a list of ContentPersionBean and shows contactName and
 * IDCard from each. None of these classes implements Serializable.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.swimaround.bean;

import java.util.List;

//订单详情实体
public class FoundSwimAroundOrderDetailEntity {

    /**
     * A single order, unlike FoundSwimAroundOrderEntity, whose datalist holds many orders with
     * most of the same fields.
     */
    public DataDetailBean dataDetail;
    public String result;
    public int total;
    public int status;
    public String serverLocTime;
    public String is_show_forum;
    public String is_show_new_year;
    public String d1_social_bus_uuid_api;
    public String resource;

    public static class DataDetailBean {

        public int Status;
        public String OrderNum;
        public String CreateTime;
        public String PaySuccessTime;
        public double CouponMoney;
        public double TotalMoney;
        public int ID;
        public String PayType;
        public String uniqueCode;
        public double PayMoney;
        /**
         * People are kept per child order, not on the paying order, so a list of people for the
         * adapter comes from one childOrder entry or a merge of several.
         */
        public List<ChildOrderBean> childOrder;

        public static class ChildOrderBean {

            public String comName;
            public String updatetime;
            public String comRemark;
            public String comModelTypeIds;
            public String orderRemark;
            public double unitPrice;
            public int payorderId;
            public int memberId;
            public int ID;
            public double changeMoney;
            public int updateId;
            public String createName;
            public int couponId;
            public int plateType;
            public int comNum;
            public String exampleUrl;
            public int commoditypriceId;
            public String updateName;
            public int orderstatus;
            public String comModelTypeNames;
            public String createtime;
            public int commodityId;
            public String uniqueCode;
            public double couponMoney;
            public int ischangeMoney;
            public double orderMoeny;
            public int createId;
            public String modelName;
            public double payMoney;
            public List<ContentPersionBean> contentPersion;

            /**
             * FoundSwimAroundOrderDetailAdapter reads only contactName and IDCard; the other
             * fields are not shown there.
             */
            public static class ContentPersionBean {

                public int ID;
                public String telephone;
                public String contactName;
                public int commodityorderId;
                public int updateId;
                public String IDCard;
                public String ticketCode;
                public String createtime;
                public int memberId;
                public int createId;
                public String updateName;
                public String createName;
                public String updatetime;
            }
        }
    }
}
