/*
 * Holds the member's cards with ids, card number, status, activation and expiry times, creation
 * time and a company marker.
 */
package com.prinodex.user.respons;

import java.util.List;

public class MeMyCardBagRespons {

    public String result;
    public String resource;
    public String d1_social_bus_uuid_api;
    public int status;
    public List<ItemList> list;

    public static class ItemList {

        public int ID;
        public int MemberID;
        public int CompanyID;
        public String CardNum;

        /**
         * Status
         * -1;已失效；0;未激活；1已生效 ；2挂失；3 过期
         */
        public int Status;
        public String ActiveteCardTime;
        public String CardExpiryTime;
        /**
         * Activation is kept twice, as the IsActivate boolean and the isornotActivate int; they
         * are separate fields and neither is derived from the other.
         */
        public boolean IsActivate;
        //卡包的创建时间
        public String CreateTime;
        //0是个人卡，大于0 的话是公司卡
        public int isCompany;

        public int isornotActivate;
    }
}
