/*
 * Holds application-wide mutable globals: location, city, map entries, UI counters and broadcast
 * action names. Any class can read or write them, and nothing synchronizes access. It also holds
 * static helpers for number formatting, date and weekday lookup, ID-number age estimation,
 * manifest meta-data lookup, and logout cleanup. The location strings here are filled elsewhere
 * and read by StaticInterface.OperationLog. appExitValueClear resets the stored login data and one
 * MMAP entry.
 */
package com.quavifen.d1bus.blocbloc.constans;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.amap.api.maps.model.LatLng;
import com.brilafen.entity.map.MapContentEntity;
import com.brilafen.entity.pay.DayTicketsRequest;
import com.brilafen.utils.SharedUtil;
import com.quavifen.d1bus.blocbloc.MyApplication;
import com.quavifen.d1bus.blocbloc.db.MemberBean;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.litepal.crud.DataSupport;

public class StaticValues
{
    public static final String WXAPP_ID = "YOUR_WECHAT_APP_ID";
    public static final String KEY_USER_AGREE_PRIVACY = "user_agree_privacy";

    /**
     * Starts at (0, 0) and stays there until some other code assigns a real fix.
     */
    public  static LatLng mLatLng = new LatLng(0.00, 0.00);//获取当前经纬度
    public  static double getmoney=0.00;
    public static int ISFIRST=0;

    public static int ISFORM=0;


    public static String getmemberid;
    public static String LOCALCITY="北京市";//现在的城市
    public static String TEMPORARYCITY = "";//临时城市
    public static String CityGetRefresh;//去刷新的那个城市的名称
    public static HashMap<String, MapContentEntity> MMAP=new HashMap<>();//地图
    public static HashMap<String, MapContentEntity> HomeAndCompanyMMAP=new HashMap<>();//搜索列表获取家点经纬度信息
    public static String ticketType;//买单次票类型
    public static String citySwitch;//切换城市记录
    public static boolean ifagainverson=true;//判断是否需要再请求更新接口
    public static boolean downappyn=false;//是否要下载APP
    public static String pageButtonName;//此次事件要传的名字是什么
    public static String pageName;//此次事件要传的名字是什么

    public static String MESSAGENUM = "messagenum";
    //聊天界面的广播动作
    public static String MESSAGECHATNUM = "MESSAGECHATNUM";
    public static String SHOWCHECKINCARDPOSITION = "showCheckInCardPosition";
    public static String REFRESHFLOATBUTTON = "refreshFloatButton";
    public static String H5TOTICKETSHIFTDETAIL = "H5toTicketShiftDetail";

    public static int searchinsert=0;
    public static int isoneinput=0;//判断站名搜索界面第一次进入

    public static String youdaoid="YOUR_YOUDAO_ID";
    public static String yikaid="YOUR_YIKA_ID";

    public static int    DestinationSearchFragmentnum=0;
    public static int 	 StationNameSearchFragmentnum=0;
    public static int 	 LineNumberSearchFragmentnum=0;

    public static List<DayTicketsRequest.BeforeList> putallList=new ArrayList<>();

    public static int kaipingtime=3;//默认为3秒

    public static int isfirst=0;
	/**
	 * Distance in metres the map must move before nearby business areas are requested again.
	 */
	public static int businessareasscopeof=100;//  地图移动多少米请求一次附近的商圈
    /**
     * Same idea for station maps, with a 1000-metre threshold.
     */
    public static int Sitemapmovementrefreshtime=1000;//站点地图移动多少米重新请求接口

    public static int ticketposition=0;
    public static int foundposition=0;
    public static int isfirstfound=0;
    public static int isopenshow =1;

    public static int isOnlineCustomerService=0;//是否在线客服
    public static int checkRefundTimer=3;//审核退款时间

    public static String HeadPic;//获取用户头像
    public static String Mobile;//获取账号

    /**
     * Keyed by a Long ID. Lookups for IDs never put in the map return null, not false.
     */
    public static Map<Long, Boolean> isAtMe = new HashMap<>();
    public static Map<Long, Boolean> isAtall = new HashMap<>();

    public static String ULinkMobile = "";
    public static String ULinkChannel = "";
    public static String ULinkId = "";
    public static String ULinkName = "";
    public static String  wechatpaytype="2";//微信1支付     支付宝2支付
    public static int isShowfreeLineQRButon;//判断是否显示免费码
    /**
     * Stored as strings. OperationLog sends them only when returngetLatitude is non-empty.
     */
    public static String returngetLongitude;//获取到的经度
    public static String returngetLatitude;//获取到的纬度
    public static String returngetAccuracy;
    public static String returngetAltitude;
    public static String returngetBearing;
    public static String returngetSpeed;
    public static long returngetTime;
    public static final int REQUEST_CODE_MAIN=10; //单图预览返回时传递的参数
    public static final int RESULT_CODE_VIEW_IMG = 11;
    public static final int REFRESHUI = 100;
    public static final String POSITION = "position";
    public static final String IMG_LIST = "img_list";
    public static String open_image = "0";//是否开启弹框广告


    public static String PaySelect="";//支付选项
    public static String AlipayPic="";

    public static String LOCALURL = "";//启动页图片的本地地址

    /**
     * Strips trailing '0' characters one at a time by recursion: "12.50" becomes "12.5", and
     * "3.00" becomes "3.". The input must be non-empty, and every character up to the last kept
     * one must not be '0'. Otherwise substring runs on an empty string.
     */
    public static String removeTail0(String string) {
        String last = string.substring(string.length()-1);
        if (!last.equals("0")) {
            return string;
        }else {
            return removeTail0(string.substring(0, string.length()-1));
        }
    }
    /**
     * Strips trailing '.' characters, turning "3." into "3". Same non-empty precondition as
     * removeTail0.
     */
    public static String removeTaildot(String string) {
        String last = string.substring(string.length()-1);
        if (!last.equals(".")) {
            return string;
        }else {
            return removeTaildot(string.substring(0, string.length()-1));
        }
    }


    /**
     * Rounds to two decimals first, then trims. For example, 2.5 becomes "2.50" and then "2.5",
     * while 7.004 becomes "7.00" and then "7".
     */
    public static  String formatDouble(double doubleValue){
        String doubleStr= String.format("%.2f", doubleValue);
        return  formatDouble(doubleStr);
    }
    /**
     * Same formatting for BigDecimal. %.2f accepts BigDecimal directly, without converting through
     * double.
     */
    public static   String formatDouble(BigDecimal bigDecimal){
        String doubleStr= String.format("%.2f", bigDecimal);
        return  formatDouble(doubleStr);
    }

    /**
     * Zeros are removed before the dot. Swapping the two calls would leave "3.00" as "3.00".
     */
    public static  String formatDouble(String doubleStr) {
        return removeTaildot(removeTail0(doubleStr));
    }


    /**
     * 判断是否安装微信客户端
     * @param context
     * @return
     */
    public static boolean isWeixinAvilible(Context context) {
        // Scans every installed package and compares each package name to one fixed string.
        // Returns false if the list is null or has no match.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * 删除sharedper  全部清空
     * @param context
     */
    public static  void  appExitValueClear(Context context){
        //清空之前所有的User及其关联信息
        DataSupport.deleteAll(MemberBean.class); //清空此数据库
        // Resets the login flag, user, saved ID, check code, mobile, login name and password in
        // shared preferences.
        SharedUtil.put(context, "IsLogin", false);
        SharedUtil.put(context, "User", 0);
        SharedUtil.put(context, "saveID", "");
        //记住密码清空
        SharedUtil.put(context, "saveCheckCode", "");
        SharedUtil.put(context, "saveMobile", "");
        SharedUtil.put(context, "LogingName", "");
        SharedUtil.put(context, "Password", "");   //清空密码

        //重置地图记录
        StaticValues.MMAP.put("2", new MapContentEntity("", "", 0.00, 0.00));
        // Clears both the application's own cookie store and the WebView cookies below, so no
        // session survives logout in either HTTP path.
        MyApplication.getInstance().cleanGlobalCookieStore();
        //退出时清空cookie
        CookieSyncManager syncManager = CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();

    }
    /**
     * 获取指定月的最后一天
     * @param year
     * @param month
     * @return
     */
    public static String getLastDayOfMonth(int year, int month) {
        // Month is 1-based. Setting the day to 1 first keeps month-end days from spilling into the
        // next month. For example, year 2023 and month 2 give "2023-02-28".
        Calendar cal = Calendar.getInstance();
        //设置年份
        cal.set(Calendar.YEAR, year);
        //先设为1号，避免月份滚动到下个月
        cal.set(Calendar.DATE, 1);
        //设置月份(Calendar月份从0-11 需要减一使用)
        cal.set(Calendar.MONTH, month-1);
        //设置日期为本月最大日期
        cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DATE));
        //格式化日期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(cal.getTime());
    }
    /**
     * 显示当前日期是星期几
     * @param pTime 修要判断的时间
     * @return dayForWeek 判断结果
     */
    public static int getDayofWeek(String pTime){
        Calendar c = Calendar.getInstance();
        // An empty string means today. pTime must not be null, because equals is called on it.
        if (pTime.equals("")){
            c.setTime(new Date(System.currentTimeMillis()));
        }else {
            //将日期格式转类型
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date date = null;
            try{
                date = format.parse(pTime);
            }catch (ParseException e){

                e.printStackTrace();

            }
            // When parsing fails, date stays null and the calendar keeps the current time, so
            // unparseable input also yields today's weekday.
            if (date != null){
                c.setTime(new Date(date.getTime()));
            }
        }
        // Calendar numbering runs from 1 for Sunday through 7 for Saturday.
        return c.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 显示日期对应的星期几
     * @param pTime 修要判断的时间
     * @return dayForWeek 判断结果
     */
    public static String getDayofWeekreturnjieguo(String pTime){
        Calendar c = Calendar.getInstance();
        if (pTime.equals("")){
            c.setTime(new Date(System.currentTimeMillis()));
        }else {
            //将日期格式转类型
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date date = null;
            try{
                date = format.parse(pTime);
            }catch (ParseException e){

                e.printStackTrace();

            }
            if (date != null){
                c.setTime(new Date(date.getTime()));
            }
        }
        // Exactly one branch matches, since DAY_OF_WEEK is always one of the seven constants. The
        // empty initial value is therefore always replaced.
        String dayForWeek = "";
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            dayForWeek = "周日";
        }

        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
            dayForWeek = "周一";
        }

        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY) {
            dayForWeek = "周二";
        }

        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY) {
            dayForWeek = "周三";
        }

        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY) {
            dayForWeek = "周四";
        }

        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
            dayForWeek = "周五";
        }

        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
            dayForWeek = "周六";
        }
        return dayForWeek;
    }

    /**
     * 根据身份证号返回用户年龄
     * @param idNo
     * @return
     */
    public static int IdNOToAge(String idNo){
        // Age is the current year minus the birth year only, without checking month or day.
        // Someone whose birthday is later this year is counted one year older.
        int length = idNo.length();
        String birthYear = "";
        // An 18-character ID is read as a four-digit year at index 6 to 9. Any other length is
        // treated as the 15-digit form, whose two digits at index 6 to 7 are offset by 1900.
        if (length == 18) {
            birthYear = idNo.substring(6, 10);
            SimpleDateFormat df = new SimpleDateFormat("yyyy");
            return Integer.parseInt(df.format(new Date())) - Integer.parseInt(birthYear);
        } else {
            //15位身份证
            SimpleDateFormat df = new SimpleDateFormat("yyyy");
            return Integer.parseInt(df.format(new Date())) - (1900 + Integer.parseInt(idNo.substring(6,8)));
        }
    }

    /**
     * 根据AndroidManifest.xml中application节点下meta-data标签的键获取对应的值
     * @param context
     * @param key
     * @return
     */
    public static String getAppMetaData(Context context,String key) {
        // Returns null for a null context or an empty key, a missing package, absent meta-data, or
        // a key that is not present.
        if (context == null || TextUtils.isEmpty(key)) {
            return null;
        }
        String resultData = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(),
                        PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        resultData = applicationInfo.metaData.getString(key);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return resultData;
    }
}
