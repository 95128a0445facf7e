/*
 * Collects app-wide constants. These include request-parameter and storage key names whose value
 * equals their own spelling, integer message types, handler message codes, activity request and
 * result codes, and storage directories under the external storage root. The directory strings are
 * built once, when the class is first loaded. Many fields are public static but not final, so any
 * code can reassign them for the whole process.
 */
package com.brilafen.entity;

import android.os.Environment;

import java.io.File;

public class Constants {
	//发现上拉加载更多
		public static final String FINDRIDE = "findride";//顺风车
		public static final String FINDFOUND = "findfound";//失物招领
		public static final String FINDTICKE = "findticke";//票务转让
		public static final String FINDME = "findme";//招领认领

	/**
	 * Mutable flag that stays false unless some code sets it.
	 */
	public static boolean isForceDebug=false;
	/**
	 * Key names whose value is their own spelling; changing a string changes the key that is sent
	 * or stored, not just the constant.
	 */
	public static String Passwd = "Passwd" ;
	public static String City = "City" ;
	public static String VerifyCode = "VerifyCode";
	public static String LoginName = "LoginName";
	public static String IsAll = "IsAll" ;
	public static String BusInfoID = "BusInfoID" ;
	public static String UPDATANOTIFICATION="updatanotification";
	
	/**
	 * Message type codes run from 1 to 9, then 11. BUS_CARD_NUM and REQUEST_CODE_SELECT_ALBUM also
	 * equal 10, and IMAGE_MESSAGE equals EMOTICON_CLICK_TEXT, so compare these values only within
	 * their own group.
	 */
	public static final int IMAGE_MESSAGE = 1;// 图片消息
	public static final int TAKE_PHOTO_MESSAGE = 2;// 拍照消息
	public static final int TAKE_LOCATION = 3; //位置信息
	public static final int FILE_MESSAGE = 4; //文件信息
	public static final int TACK_VIDEO = 5;// 视频消息
	public static final int TACK_VOICE = 6;// 语音消息
	public static final int BUSINESS_CARD = 7;//名片消息
	public static final int BUS_FAULT = 8;//故障消息展示
	public static final int TACK_NOTICE = 9;//通知消息
	public static final int TACK_BANNED = 11;//禁言消息展示

	/**
	 * Handler codes step by 10 from 100 to 150, so none of them collide with each other.
	 */
	public static final int REFRESHUI = 100;//UI更新
	public static final int RESIDUALNUMBER = 110;//UI更新
	public static final int REFRESHUICHATFAULT = 120;//UI更新消息故障
	public static final int REFRESHUIHOMEFAULT = 130;//UI更新HOME故障
	public static final int REFRESHUIRIDEFAULT = 140;//UI更新顺风车故障
	public static final int REFRESHUICHECKINFAULT = 150;//UI更新签到故障
	
	/**
	 * These are not final, unlike the message types above, so they can be reassigned at run time.
	 */
	public static int EMOTICON_CLICK_TEXT = 1;//表情点击
	public static int EMOTICON_CLICK_BIGIMAGE = 2;//大表情点击
	
	public static final int BUS_CARD_NUM = 10; //公交卡号界面头部进入
	
	/**
	 * Evaluated when Constants is first loaded, and the directories below derive from this value
	 * at that moment; reassigning rootFileDir later does not move them.
	 */
	public static String rootFileDir = Environment.getExternalStorageDirectory().getAbsolutePath()+File.separator+"diyikeji";//根目录
	public static String rootCacheFileDir = rootFileDir+File.separator+"Cache";
	/**
	 * imgFileDir and logDir end with a separator so a file name can be appended directly;
	 * rootCacheFileDir and skinFileDir do not end with one.
	 */
	public static String imgFileDir = rootFileDir+File.separator+"image"+File.separator;//图片缓存
	public static String skinFileDir = rootFileDir+File.separator+"skins";
	public static String diyibusagain = "diyibusagain";
	public static String logDir = rootFileDir + File.separator + "log" + File.separator;//日志
	public static String dVersion = "dVersion";//版本号
	public static String dVersionCode = "dVersionCode";//versionCode
	public static String iconUrl = "iconUrl";
	public static String nusername = "nusername";
	public static String startpage = "startPage";
	public static String pagesize = "pagesize";
	public static String imageUrl = "http://api.transit.example/assets/images/appicon.png";//消息推送默认pic
	public static String content = "content";
	public static String startStations = "startStations";
	public static String endStations = "endStations";
	public static String skinName = "action.skin";
	public static String id = "id";
	public static String busLineTimeInfo = "buslinetimeinfo";

	//爱心接送请求参数
	public static String action = "action";
	public static String number = "number";
	public static String gender = "gender";
	public static String birthday = "birthday";
	public static String headPic = "headPic";
	public static String busLineID = "busLineID";
	public static String startPoint = "startPoint";
	public static String endPoint = "endPoint";
	/**
	 * Differs from City above only in letter case, and each is used as its exact string, so the
	 * two are distinct keys.
	 */
	public static String city = "city";
	public static String level = "level";
	public static String province = "province";
	public static String longitude = "longitude";
	public static String latitude = "latitude";
	public static String marketType = "marketType";
	public static String startLatitude = "startLatitude";
	public static String startLongitude = "startLongitude";
	public static String endLatitude = "endLatitude";
	public static String endLongitude = "endLongitude";
	public static String code = "code";
	public static String startTime = "startTime";
	public static String endTime = "endTime";

	/**
	 * Activity codes 8, 10 to 13, 15, 16, 24 to 27 and 30 to 33 each appear once in this group, so
	 * a new code must avoid them.
	 */
	public static final int REQUEST_CODE_SELECT_ALBUM = 10;// 选择相册图片
	public static final int REQUEST_CODE_BROWSER_PICTURE = 12;// 浏览大图

	public static final int RESULT_CODE_CHAT_DETAIL = 15;// 聊天详情界面
	public static final int RESULT_CODE_SELECT_ALBUM = 11;// 返回选择的图片集合

	public static final int REQUEST_CODE_FRIEND_INFO = 16;// 朋友资料界面

	public static final int RESULT_CODE_BROWSER_PICTURE = 13;
	public static final int RESULT_CODE_SELECT_PICTURE = 8;// 返回选择的图片

	public static final int REQUEST_CODE_SEND_LOCATION = 24;// 发送位置信息
	public static final int RESULT_CODE_SEND_LOCATION = 25;

	public static final int REQUEST_CODE_SEND_FILE = 26;// 发送文件
	public static final int RESULT_CODE_SEND_FILE = 27;

	public static final int REQUEST_CODE_AT_MEMBER = 30;// @某人
	public static final int RESULT_CODE_AT_MEMBER = 31;

	public static final int RESULT_CODE_AT_ALL = 32;// @all

	public static final int SEARCH_AT_MEMBER_CODE = 33;// 聊天搜索添加艾特

	/**
	 * Unlike most keys here, BUYDAY is final.
	 */
	public static final String BUYDAY="BUYDAY";
	
	public static String dateJson = "dateJson";
	public static String recharge = "recharge";

	public static String loginCode = "loginCode";
	public static String checkCode = "checkCode";
	public static String mobile = "mobile";
	public static String name = "name";
	public static String mobileCode = "mobileCode";
	public static String newMobile = "newMobile";
	public static String replaceMobileCode = "replaceMobileCode";
	public static String loginName = "loginName";
	public static String username = "username";

	//----------------------------------乘车参数------------------------------
	public static String busInfoID = "busInfoID";
	public static String rideStation = "rideStation";
	public static String rideStationID = "rideStationID";
	public static String debusStation = "debusStation";
	public static String debusStationID = "debusStationID";
	public static String chargeID = "chargeID";
	public static String source = "source";

	public static String ticketType = "ticketType";
	public static String boardTime = "boardTime";


	public static String busLineTimeID = "busLineTimeID";

	public static String deviceType = "deviceType";
	/**
	 * Paired name and value: deviceType is the key and deviceTypeCode its value; osType and
	 * osTypeCode follow the same pattern.
	 */
	public static String deviceTypeCode = "2";//安卓手机
	public static String deviceID = "deviceID";
	public static String version = "version";
	public static String deviceInfo = "deviceInfo";
	public static String osType = "osType";
	public static String osTypeCode = "android";
	public static String osVersion = "osVersion";

	public static String cardNum = "cardNum";
	public static String payMoney = "payMoney";
	public static String payType = "payType";
	public static String payOrderID = "payOrderID";
	public static String ticketCount = "ticketCount";

	// 门票查询所需参数
	public static String totalMoney = "totalMoney";
	public static String carNo ="carNo" ;
	public static String money = "money";
	public static String uid = "uid";
	public static String projectCode = "projectCode";

	public static String redeemCode = "redeemCode";




	//优惠券的MemberCouponID ,memberTicketDetailID
	public static String memberCouponID = "memberCouponID";
	public static String memberTicketDetailID = "memberTicketDetailID";

	//优惠券payMoney 总价格
	public static String couponMoney = "couponMoney";

}
