package com.brilafen.entity.cardpackage;

import java.util.List;

public class CardpackageRespons {

    /**
     * result : true
     * status : 1
     * resource : Found
     * d1_social_bus_uuid_api : #...#
     * list : [{"ID":81,"CardNum":"...","CardExpiryTime":"2019-12-30","CreateTime":"2017-02-15 18:02","MemberID":511,"IsActivate":false,"isornotActivate":0,"ActiveteCardTime":"","CompanyID":264,"isCompany":1,"Status":0}]
     */

    public String result;
    public int status;
    public String resource;
    public String d1_social_bus_uuid_api;
    /**
     * ID : 81
     * CardNum :
     * CardExpiryTime : 2019-12-30
     * CreateTime : 2017-02-15 18:02
     * MemberID : 511
     * IsActivate : false
     * isornotActivate : 0
     * ActiveteCardTime :
     * CompanyID : 264
     * isCompany : 1
     * Status : 0
     */

    public List<ItemList> list;

    public static class ItemList {
        public int ID;
        public String CardNum;
        /**
         * Date-only text such as "2019-12-30", while CreateTime also carries hours and minutes.
         */
        public String CardExpiryTime;
        public String CreateTime;
        public int MemberID;
        /**
         * The sample pairs IsActivate false with isornotActivate 0; both flags are kept, one as a
         * boolean and one as an int.
         */
        public boolean IsActivate;
        public int isornotActivate;
        /**
         * Empty in the sample, where IsActivate is false.
         */
        public String ActiveteCardTime;
        public int CompanyID;
        public int isCompany;
        public int Status;
    }

}
