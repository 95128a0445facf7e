package com.brilafen.entity.chat;

public class ChatMemberRespons {


    /**
     * result : true
     * status : 1
     * resource : FoundJwt
     * d1_social_bus_uuid_api : #...#
     * UserName :
     * PassWord :
     * is_show_forum : true
     * is_show_new_year : false
     * now : 2017-02-15 11:35:37
     * serverLocTime : 11:35:37
     */

    public String result;
    public int status;
    public String resource;
    public String d1_social_bus_uuid_api;
    public String UserName;
    public String PassWord;
    /**
     * These flags arrive as the text "true" or "false", so compare them as Strings.
     */
    public String is_show_forum;
    public String is_show_new_year;
    public String now;
    /**
     * Time of day only; now holds the full date and time.
     */
    public String serverLocTime;
}
