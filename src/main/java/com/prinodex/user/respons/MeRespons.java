/*
 * Profile screen response with display switches for the game center, line query and forum, plus
 * the member record. The game center and line switches are ints where 0 hides and 1 shows, while
 * is_show_forum is a String.
 */
package com.prinodex.user.respons;

public class MeRespons {

    public String result;
    public String resource;
    public String d1_social_bus_uuid_api;
    public int status;
    //0 不显示，1显示 游戏中心
    public int isShwoGameCenter;
    //0 不显示，1显示 线路查询
    public int isShowLine;
    //是否显示带我侣行
    public String is_show_forum;
    public Member member;

    public static class Member {

        public int ID;
        public String Mobile;
        public String LoginName;
        public String CheckCode;
        public String Address;
        public boolean Gender;
        public String Birthday;
        /**
         * HeadPic starts as an empty string rather than null, so it stays non-null until something
         * assigns null.
         */
        public String HeadPic = "";
        //余额可以退保证金，并非真实余额
        public double Balance;
        //公司id
        public int IsCompany;
        public boolean IsLock;
        public int MemberBindCardNumber;
        public String Uid;
        public int couponCount;
        public String Name;

    }
}
