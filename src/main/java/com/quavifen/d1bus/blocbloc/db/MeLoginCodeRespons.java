/*
 * Carries a response made of a MemberBean plus status, counters and many int or string switches
 * that the rest of the app reads. Extending LitePal's DataSupport makes it storable locally, and
 * the nested MemberBean is itself a DataSupport model.
 */
package com.quavifen.d1bus.blocbloc.db;

import org.litepal.crud.DataSupport;

public class MeLoginCodeRespons extends DataSupport {

    public MemberBean member;
    public int status;
    public String now;
    public String is_show_new_year;
    public String d1_social_bus_uuid_api;
    public int companyID;
    public String resource;
    public String result;
    /**
     * These top-level PassWord and UserName fields sit beside member, which has PassWord and
     * UserName fields of its own.
     */
    public String PassWord;
    public String UserName;
    public String AlipayPic;
    public String isShwoGameCenter;
    public int msg_noread_count;
    public int isShowLine;
    public int isShowfreeLineQRButon;
    public String PaySelect;
    public int isRealNameType;
    public String businessareasscopeof;
    public String mobile;
    public String citySwitch;
    public String isOnlineCustomerService;
    public int isShowOpenScreenAD;
    public int StreetShow;
    public int NaviShow;
    public int LocationRate;
    //滑动刷新---单位为秒，0--为关闭，大于0为打开
    public int Sitemapmovementrefreshtime;
    public String isRealNameResult;
    //0：已实名，   1：没实名，可以实名
    public int member_isrealname;
    //投诉和建议刷新倒计时的时间秒
    public int checkRefundTimer;
    public int is_company_canclick_buy_ticke;

    //3 --取消，1---三个选项  2---腾讯广告ID，  0不显示
    public int ThirdADShowSelect;
}
