/*
 * Holds invitation results: two money strings, Bmoney and Amoney, a status, and the list of
 * invited members, each with ids, mobile, status, creation time, money and a long PayOrderID.
 */
package com.prinodex.user.respons;

import java.util.List;

public class InviteNewPeopleRespone {

    public String Bmoney;
    public String Amoney;
    public int Status;
    public String resource;
    public String d1_social_bus_uuid_api;
    public String result;
    public List<MemberInvitationList> memberInvitationList;

    public class MemberInvitationList {

        public int ID;
        public int Status;
        public String CreateTime;
        public int NewMemberID;
        public int MemberID;
        public String Mobile;
        public double Money;
        public long PayOrderID;

    }
}
