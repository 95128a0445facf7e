/*
 * Login validation result holding the member's id, login name, mobile, check code, address,
 * birthday, balance as text, boolean gender and head picture, with the new-year avatar switch
 * beside it.
 */
package com.prinodex.user.respons;

import com.prinodex.user.base.BaseRespons;

public class MeLoginValidationRespons extends BaseRespons {

    public String result;
    public ItemValidation member;
    public String d1_social_bus_uuid_api;
    public int status;
    //圣诞节带斜角的头像 0：不显示,1:显示
    public String is_show_new_year;

    public static class ItemValidation {
        public int ID;
        public String LoginName;
        public String Mobile;
        public String CheckCode;
        public String Address;
        public String Birthday;
        public String Balance;
        public boolean Gender;
        public String HeadPic;
    }


    /**
     * ItemHeadPic is declared here, but no field of this class uses it.
     */
    public static class ItemHeadPic {
        public String HeadPic;
    }
}
