/*
 * Holds one member's account, profile, work and home details and money amounts, stored through
 * LitePal's DataSupport. The string MemberID and the int NewMemberID come from different JSON
 * keys, because Gson reads the key ID into NewMemberID.
 */
package com.quavifen.d1bus.blocbloc.db;

import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class MemberBean  extends DataSupport {

    public double Balance;
    public int MemberBindCardNumber;
    public String Address;
    public String Birthday;
    public String LoginName;
    public String HeadPic;
    public boolean IsLock;
    public String MemberID;
    /**
     * Without this annotation Gson would look for a key named NewMemberID and leave this field at
     * 0.
     */
    @SerializedName("ID")
    public int NewMemberID;
    public boolean Gender;
    public int Integral;
    public int couponCount;
    public String UserName;
    //是否公交公司绑定   1----是  0---否
    public int IsCompany;
    public int isopenintegral; //是否积分  1----是  0---否
    public String AliUid;
    public String Uid;
    public String PassWord;
    public String CheckCode;
    public String WorkTime;
    public String AfterWorkTime;
    public String WorkAddress;
    public String HomeAddress;
    public String Mobile;
    public String Name;
    public int CompanyID;
    public double memberRechargeMoney;   //充值金额
    public double memberGiveMoney;      //赠送的金额
    public double noContainGiveMoney;   //可提现的金额（无赠送的金额）
}
