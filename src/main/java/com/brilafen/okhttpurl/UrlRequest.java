/*
 * Holds the HTTP endpoint addresses for the app's network layer. Every member is a static String
 * field, and the class does nothing beyond initializing them. A few absolute addresses are final
 * literals. Most fields are built at class initialization by appending a relative path to BASEURL,
 * so they share one host and the path picks the server action. FORUMURLBASE and several path
 * fields end in a question mark, which leaves callers to append query parameters. Some differently
 * named fields resolve to the same string.
 */
package com.brilafen.okhttpurl;

/**
 * Has no instance members, so callers read the fields statically. The implicit public constructor
 * is still there. Fields are initialized in textual order when the class is first used.
 */
public class UrlRequest {
    /**
     * A static final field initialized with a string literal is a compile-time constant, so its
     * value is copied into every class that reads it. After editing this or any other literal
     * field here, recompile the classes that use it or they keep the old value.
     */
    public static final String LIEXIONG = "https://qy-open-n.billbear.cn";//猎熊
    /**
     * Written as a full literal instead of LIEXIONG plus a path, so changing the host in LIEXIONG
     * leaves this field and LIEXIONGLOGIN unchanged. All three must be edited together to move
     * hosts.
     */
    public static final String LIEXIONGAUTHORIZE = "https://qy-open-n.billbear.cn/secret/authorize";//猎熊授权调用
    public static final String LIEXIONGLOGIN = "https://qy-open-n.billbear.cn/user/login";//猎熊授权调用
    /**
     * Absolute address on a host different from BASEURL's. It and the next field are unaffected by
     * anything done to BASEURL.
     */
    public static final String TIANZHUO = "https://gmall.m.qq.com/extfe/reportGdt";//天桌
    public static final String YOUDAOGORGON = "https://gorgon.youdao.com/gorgon/request.s";
    /**
     * Not final, so it is not a compile-time constant, and each derived field below is a real
     * concatenation run once during class initialization. Any assignment to BASEURL from other
     * code first triggers that initialization, so every derived field keeps the value shown here
     * even after BASEURL is reassigned. Code that switches hosts at runtime must build from
     * BASEURL itself. The trailing slash joins it to relative paths: BASEURL + "member/login"
     * yields the host, one slash, then member/login.
     */
    public static String BASEURL = "http://api.transit-app.example/";
    /**
     * Also mutable, and it ends in a question mark, so callers concatenate query pairs straight
     * onto it: FORUMURLBASE + "a=1&b=2" ends in "?a=1&b=2". No field here is derived from it, so
     * reassigning it affects only code that reads it at request time.
     */
    public static String FORUMURLBASE = "https://bbs.transit-app.example/forum.php?";//论坛服务域名
    /**
     * The page addresses from here to D1BUS_PAGE are absolute literals on hosts other than
     * BASEURL's, so they stay fixed whatever BASEURL holds.
     */
    public static final String INVITEPOLITENESS = "http://assets.transit-app.example/webpage/html/invitation_shareRule.html";
    public static final String SIGNIN = "http://web.transit-app.example/H5dir/appH5/H5/point.html";
    public static final String ABOUTUS = "http://web.transit-app.example/H5dir/appHtmls/aboutUs.html";
    public static final String BALANCEAGREEMENT = "http://web.transit-app.example/H5new/CZXY.html";
    public static final String NEWBIEINVITE = "http://assets.transit-app.example/webpage/html/invitation_index.html";//新手邀请规则
    /**
     * Same directory as D1BUS_PAGE; only the final page name differs.
     */
    public static final String D1BUS_PAGEd1bao = "http://web.transit-app.example/H5dir/home_Page/wallet.html";
    public static final String D1BUS_PAGE = "http://web.transit-app.example/H5dir/home_Page/home.html";
    /**
     * First field built from BASEURL. A static initializer may not read a static field by its
     * simple name before that field's declaration. Every BASEURL-based field must therefore stay
     * below BASEURL in the source, or the class fails to compile.
     */
    public static final String CRASHURL = BASEURL + "mycenter/androidException";//程序异常崩溃上传记录
    //登陸状態檢測
    public static final String THIRDPARTYLOGIN = BASEURL + "member/thirdPartyLogin";
    public static final String BINDMOBILEFORTHIRDPARTYLOGIN = BASEURL + "member/bindMobileForThirdPartyLogin";
    /**
     * Builds exactly the same string as SHAREREGISTER further down, so the two names reach the
     * same endpoint. A path change must be made to both, or callers using different names will
     * reach different paths.
     */
    public static final String SHAREREGISTET = BASEURL + "share/register";//分享登陸
    public static final String AUTOLOGIN = BASEURL + "member/autoLogin";
    public static final String CHECKMOBILE = BASEURL + "member/checkMobileNew";
    public static final String LOGIN = BASEURL + "member/login";
    public static final String GETLOGINCODE = BASEURL + "member/getLoginCodeNew";
    public static final String SELPRCHARGEMONEY = BASEURL + "payorder/selRechargeMoney";
    //我的界面
    public static final String UPDATEPERSONALINFORMATION = BASEURL + "member/updatePersonalInformation";//个人信息更新
    public static final String MYCENTER = BASEURL + "member/myCenter";//我的界面
    public static final String REPLACEMOBILE = BASEURL + "member/replaceMobile";//换手机号码
    /**
     * GETPAYORDERLIST and GETPAYORDERLISTNEW carry the same comment but build different paths.
     * Which one a caller reads decides which server action answers.
     */
    public static final String GETPAYORDERLIST = BASEURL + "mycenter/getPayOrderList";//交易记录
    public static final String GETPAYORDERLISTNEW = BASEURL + "mycenter/getPayOrderListNew";//交易记录
    public static final String GETTICKETLIST = BASEURL + "mycenter/getTicketListByDate";//车票记录
    //优惠券
    public static final String GETCOUPONLIST = BASEURL + "coupon/getCouponList";//优惠券记录
    public static final String GETUSECOUPONLIST = BASEURL + "coupon/getUseCouponList";//使用优惠券记录
    public static final String GETOVERCOUPONLIST = BASEURL + "coupon/getOverCouponList";//过期优惠券

    /**
     * Same string as SHAREREGISTET; only the field names differ.
     */
    public static final String SHAREREGISTER = BASEURL + "share/register";//分享登陸
    public static final String PAYGETCOUPONLIST = BASEURL + "coupon/getAvailableCouponList";//可用优惠券

    //首頁
    public static final String Banner = BASEURL + "home/index";//banner
    public static final String indexModel = BASEURL + "home/indexModel";//indexModel
    /**
     * Despite the home-page heading, this field and getcompanylinrdetails use the mycenter/
     * prefix, not home/.
     */
    public static final String getcompanylinr = BASEURL + "mycenter/getCompanyBusLineList";//公司总路线


    public static final String getcompanylinrdetails = BASEURL + "mycenter/busLineTime";//公司路线详情

    public static final String MYCARD = BASEURL + "mycenter/myCard";
    public static final String GETMESSAGELIST = BASEURL + "mymessage/getMessageList";
    public static final String EXITLOGIN = BASEURL + "member/exitLogin";
    //findcarview
    public static final String GETBUSLINELIST = BASEURL + "bus/getBusLineList";
    public static final String VALIDATORMOBLILE = BASEURL + "member/validatorMobile";
    public static final String GETBUSLINETIMEDETAIL = BASEURL + "bus/getBusLineTimeDetail";
    public static final String DAYTICKETS = BASEURL + "ticket/selDayTicket";
    public static final String MOUNTHTICKETS = BASEURL + "ticket/selMonthTicket";
    public static final String DRIVWNBUSLIST = BASEURL + "ticket/drivenBusListAll";

    /**
     * Three ticket-update paths sit side by side: this one, the Seat variant and the Seatv3
     * variant. Later in the class, Seatnew and Seatv3new add two more, so changing one path leaves
     * the others pointing where they did.
     */
    public static final String UPDATEBUYTICKETold = BASEURL + "ticket/updateBuyTicket";//有优惠卷，没选座位
    public static final String UPDATEBUYTICKET = BASEURL + "ticket/updateBuyTicketSeat";//更新
    public static final String UPDATEBUYTICKETSEATV3 = BASEURL + "ticket/updateBuyTicketSeatv3";//更新出发点
    public static final String GETPAYORDERDETAIL = BASEURL + "mycenter/getPayOrderDetailNew";//车票详情 new
    public static final String REFUNDTICKET = BASEURL + "ticket/refundTicket";//退票
    /**
     * Ends in a question mark, so callers append only the query: GEFEEDBACK + "a=1" ends with
     * addFeedBack?a=1. ADDFEEDBACK later holds the same path without the mark, so a query added to
     * that field needs its own "?".
     */
    public static final String GEFEEDBACK = BASEURL + "feedback/addFeedBack?";//反馈
    /**
     * Also ends in a question mark. DETAIL, Schedulefordetails, Submitevaluation,
     * MEMBERINVITATION, GETBUSLINETIMERESIDUALNUMBER and SETREAD follow the same convention. Apart
     * from GEFEEDBACK, no other BASEURL field carries one.
     */
    public static final String ACTIVATETHECARD = BASEURL + "mycenter/activateMyCard?";//激活卡
    public static final String BUYTICKET = BASEURL + "ticket/buyTicket";
    public static final String SETBUSCUSTOMIZE = BASEURL + "bus/setbusCustomize";//线路定制
    public static final String DETAIL = BASEURL + "payorder/getConsumeList?";//余额明细
    public static final String Schedulefordetails = BASEURL + "mycenter/toCommitComments?";//写评论
    public static final String Checkinschedulefordetails = BASEURL + "mycenter/getVerifyCode";//车次行程详情--打卡
    public static final String Submitevaluation = BASEURL + "mycenter/commitComments?";//提交评论
    public static final String RECHARGEBALANCE = BASEURL + "payorder/rechargeBalance";//余额充值
    public static final String RECHARGEBALANCEWECHALI = BASEURL + "payorder/rechargeBalanceWechAli";//余额充值(微信/支付宝)
    public static final String GETTICKETDETAIL = BASEURL + "mycenter/getTicketDetail";
    public static final String GETBUSLOCUS = BASEURL + "bus/getBusLocus";
    /**
     * The segment is appCallBlack as spelled. INTEGRALAPPCALLBLACK ends in the same segment but
     * sits under Integral/ instead of callback/.
     */
    public static final String BUYTICKETCALLBACK = BASEURL + "callback/appCallBlack";//支付回调

    public static final String DETVWERSIONINFO = BASEURL + "version/getVersionInfo";

    /**
     * Cancels under payorder/. CANCELFINDMODULEPAYORDER and INTEGRALCANCELFINDMODULEPAYORDER
     * further down are separate cancel paths under payorder/ and Integral/.
     */
    public static final String CANCELPAYORDER = BASEURL + "payorder/cancelPayOrder";//取消订单

    public static final String SHAREBUSLINE = BASEURL + "share/shareBusLine";
    public static final String SAVEMEMBERFHEAD = BASEURL + "member/saveMemberHead";
    public static final String GRANTREDEEMCODE = BASEURL + "rc/grantRedeemCode";
    public static final String NEWINVITATION = BASEURL + "invitation/newInvitation";

    //邀请
    public static final String MEMBERINVITATION = BASEURL + "share/memberInvitation?";


    public static final String AREALIST = BASEURL + "home/areaList";
    public static final String ACCREENADLIST = BASEURL + "home/screenAdList";
    /**
     * REGISTRATION and CANCELREGISTRATION share the ticketpresell/ prefix, while GETMYPRESELLLIST
     * below sits under mycenter/.
     */
    public static final String REGISTRATION = BASEURL + "ticketpresell/registration";
    public static final String CANCELREGISTRATION = BASEURL + "ticketpresell/cancelRegistration";
    public static final String GETMYPRESELLLIST = BASEURL + "mycenter/getMyPreSellList";

    //移动客户端验票
    public static final String INSPECTIONTICKET = BASEURL + "ticket/checkTicket";

    //我的关注
    public static final String ATTENTION = BASEURL + "myattention/myAttention";
    //查找车辆
    public static final String FINDCAR = BASEURL + "myattention/carList";
    //车辆关注
    public static final String FOLLOWORCANCELBUS = BASEURL + "mycenter/followOrcancelBus";
    //车辆关注(无密码)
    public static final String ATTENTIONNOPWD = BASEURL + "mycenter/followBusNoPwd";//车辆关注(无密码)

    //车辆定位
    public static final String CARDPOSITION = BASEURL + "myattention/cardPosition";
    //车次余票需求
    public static final String GETBUSLINETIMERESIDUALNUMBER = BASEURL + "bus/getBusLineTimeResidualNumber?";
    //主页弹框接口
    public static final String POPUPADLIST = BASEURL + "home/popupAdList";
    /**
     * Uses usecar/, a prefix no other field in the class uses.
     */
    public static final String TICKETREGULARBUS = BASEURL + "usecar/index";//定制班车主页

    public static final String SETREAD = BASEURL + "mymessage/setRead?";//消息已读
    //主页皮肤接口
    public static final String SKINURL = BASEURL + "home/getSkin";

    public static final String SHARETEXT = BASEURL + "sharecontent/getInfo";//好友分享内容信息
    //站点
    public static final String GETBUSLISTBYID = BASEURL + "bus/getBusListByBusLineTimeID";

    //退款
    public static final String REFUNDMONEY = BASEURL + "ticket/refundMoney";

    public static final String GENERATECODE = BASEURL + "member/generateCode";


    //阿里接口
    //阿里巴巴登陸  地址
    public static final String ALIBUSLOGIN = BASEURL + "member/aliBusLogin";
    /**
     * Sits under mycenter/, while ALIBUSLOGIN above uses member/. The three favorite fields that
     * follow share memberfavorite/.
     */
    public static final String PURCHASELOGIN = BASEURL + "mycenter/purchaseLogin";
    public static final String ADDMEMBERFAVORITE = BASEURL + "memberfavorite/addMemberFavorite";
    public static final String DELETEMEMBERFAVORITE = BASEURL + "memberfavorite/deleteMemberFavorite";
    public static final String GETMEMBERFAVORITELIST = BASEURL + "memberfavorite/getMemberFavoriteList";
    //热门站点
    public static final String HOTSTATIONLIST = BASEURL + "investigation/hotStationList";
    /**
     * MAKELINE, INVESTIGATIONAPPLY, MYCUSTOMIZATION and HOTMAKELINE all sit under investigation/,
     * apart from SETBUSCUSTOMIZE, which uses bus/.
     */
    public static final String MAKELINE = BASEURL + "investigation/makeLine";
    //线路定制申请
    public static final String INVESTIGATIONAPPLY = BASEURL + "investigation/apply";
    //我的线路定制
    public static final String MYCUSTOMIZATION = BASEURL + "investigation/myCustomizaTion";

    //热门定制线路
    public static final String HOTMAKELINE = BASEURL + "investigation/hotMakeline";

    //定制班车好评
    public static final String GOATCOMMENT = BASEURL + "mycenter/goatComment";
    //定制班车 评论
    public static final String TOCOMMITCOMMENTSNO = BASEURL + "mycenter/toCommitCommentsNo";
    //定制班车 评论提交
    public static final String SUBMITCOMMENT = BASEURL + "mycenter/submitComMent";

    //写评论(新)
    public static final String TOCOMMITCOMMENTSNEW = BASEURL + "mycenter/toCommitCommentsNew";

    /**
     * ---------------------------极光---------------------------------------------
     */
    //聚类列表
    public static final String USERCLUSTERLIST = BASEURL + "aurora/userClusterList";
    //公告
    public static final String ANNOUNCEMENT = BASEURL + "aurora/Announcement";
    //聚類用户静默
    public static final String ClusterUserSilent = BASEURL + "aurora/ClusterUserSilent";

    //查看聚類詳情
    public static final String FindUserClusterData = BASEURL + "home/FindUserClusterData";

    //聊天關往相關接口
    public static final String GETADINFO = BASEURL + "myattention/getADInfo";             //聊天列表廣告資訊

    //ui固定入口
    public static final String GETFLOATBUTTONINFO = BASEURL + "member/getFloatButtonInfo";
    //通過環信ID 獲得數據
    public static final String FINDMEMBERDATAHX = BASEURL + "member/findMemberDataHX";


    //上传当前位置
    public static final String BACKPOSITION = BASEURL + "home/uploadCurrentPosition";
    //购票时获取分享优惠券参数
    public static final String GETSHARTCOUPONPARAM = BASEURL + "ticket/getShartCouponParam";
    //发票查询(购票日期)
    public static final String GETMEMBERTICKETLIST = BASEURL + "memberinvoice/getMemberTicketList";
    //添加或编辑发票
    public static final String ADDOREDITINVOICE = BASEURL + "memberinvoice/addOrEditInvoice";
    //获取抬头列表
    public static final String GETINVOICEHEADLIST = BASEURL + "memberinvoice/getInvoiceHeadList";
    //添加普通抬头
    public static final String ADDOREDITINVHEAD = BASEURL + "memberinvoice/addOrEditInvHead";
    //删除抬头
    public static final String DELINVOICEHEAD = BASEURL + "memberinvoice/delInvoiceHead";
    //修改抬头默认
    public static final String UPDINVOICEHEADDEAFULT = BASEURL + "memberinvoice/updInvoiceHeadDeafult";
    //获取所有发票
    public static final String GETINVOICELIST = BASEURL + "memberinvoice/getInvoiceList";
    //通过发票ID获取票信息
    public static final String GETTICKETBYINVOICE = BASEURL + "memberinvoice/getTicketByInvoice";
    //首页底部节省金额接口
    public static final String GETCOMPARISONAMOUNT = BASEURL + "home/getComparisonAmount";
    //发现接口
    //查询发现 商品列表
    public static final String FINDNATIVELIST = BASEURL + "home/findNativeList";
    //余额抵扣
    public static final String BUYTRAVELTICKET = BASEURL + "payorder/buyTravelTicket";
    //首页 发现>商品>轮播广告接口
    public static final String FINDNATIVECOMMODITY = BASEURL + "home/findnativeCommodity";
    //获取可使用的商品
    public static final String GETCOMMODITY = BASEURL + "home/getCommodity";
    //首页 发现>商品>商品的详情
    public static final String GETCOMMODITYDETAILS = BASEURL + "home/getCommodityDetails";
    //获取已储存的入住信息
    public static final String MEMBERCONINFOLIST = BASEURL + "home/memberconinfolist";
    //添加或修改
    public static final String DEALMEMBERCONINFO = BASEURL + "home/dealmemberconinfo";
    //删除存储信息接口
    public static final String DELETEMEMBERCONINFO = BASEURL + "home/deletememberconinfo";
    //查询用户所有订单列表
    public static final String FINDMODULEORDERS = BASEURL + "home/findmoduleOrders";
    //查询用户单个订单
    public static final String FINDMODULEORDERBYID = BASEURL + "home/findmoduleOrderByID";
    //创建订单
    public static final String CREATECOMMODITYORDER = BASEURL + "home/createCommodityOrder";
    //余额购买
    public static final String buytravelticket = BASEURL + "payorder/buyTravelTicket";
    //取消订单接口
    public static final String CANCELFINDMODULEPAYORDER = BASEURL + "payorder/cancelFindModulePayOrder";

    //淘淘车
    //获取免费线二维码
    public static final String GETMEMBERFREELINEQRCODE = BASEURL + "member/getMemberFreeLineQRCode";
    //刷出淘淘车免费线二维码
    public static final String GETCURRENTMEMBERFREELINEQRCODECHECK = BASEURL + "member/getCurrentMemberFreeLineQRCodeCheck";
    //编码授权
    public static final String GETMEMBERFREELINEQRCODELICENSE = BASEURL + "member/getMemberFreeLineQRCodeLicense";

    //查询会员是否实名制
    public static final String MEMBERDATAISREALNAME = BASEURL + "member/memberDataIsRealName";

    //获取车次描述
    public static final String GETSCHEDULEPHOTOS = BASEURL + "bus/getSchedulePhotos";

    //异步退票
    public static final String REFUNDTICKETASYNC = BASEURL + "ticket/refundTicketASync";

    //查询退票状态
    public static final String REFUNDTICKETSTATUS = BASEURL + "ticket/refundTicketStatus";

    //广告点击量
    public static final String CLICKADVERTISEMNET = BASEURL + "ad/clickAdverTiseMnet";

    //热点新闻
    public static final String GETNEWSADVISORY = BASEURL + "home/getNewsadvisory";
    /**
     * Detail counterpart of GETNEWSADVISORY. Both are under home/, as are the evaluation and like
     * fields after them.
     */
    public static final String GETNEWSADVISORYDETAIL = BASEURL + "home/getNewsadvisoryDetail";
    //添加评论
    public static final String SAVENEWSADVEVALUATION = BASEURL + "home/saveNewsadvevaluation";

    //点赞
    public static final String SAVEEVALUATIONLIKE = BASEURL + "home/saveEvaluationLike";

    //APP数据库的版本号
    public static final String APPDATABASE = BASEURL + "home/appdatabase";

    /**
     * Sits under ticket/, while GETTICKETDETAIL uses mycenter/. The seat fields that follow mix
     * bus/ and ticket/. Locking a month seat goes to ticket/monthlyPassLock, but unlocking goes to
     * bus/unlockMonthSeat.
     */
    public static final String GETMEMBERTICKETDETAIL = BASEURL + "ticket/getmemberTicketDetail";
    /**********************************车位********************************************/
    //初始化站点接口
    public static final String INITSEATPRICE = BASEURL + "bus/initSeatPrice";
    //查询我的车位票详情
    public static final String GETMYSEATPRICE = BASEURL + "ticket/getMySeatPrice";
    //锁定车票座位
    public static final String LOCKBUSSEAT = BASEURL + "bus/lockbusseat";
    //解锁车票(单一)座位
    public static final String UNLOCKBUSSEAT = BASEURL + "bus/unlockbusseat";

    //解锁车票条件座位
    public static final String UNLOCKALLBUSSEAT = BASEURL + "bus/unlockAllBusseat";

    //锁定月票(锁定同时配置出发点)
    public static final String MONTHLYPASSLOCK = BASEURL + "ticket/monthlyPassLock";

    //解锁月票座位
    public static final String UNLOCKMONTHSEAT = BASEURL + "bus/unlockMonthSeat";
    /**********************************车位********************************************/

    //操作日志
    public static final String OPERATIONLOG = BASEURL + "home/OperationLog";
    //添加意见与反馈（投诉）
    public static final String ADDFEEDBACK = BASEURL + "feedback/addFeedBack";
    //上傳圖片
    public static final String UPLOADIMAGE = BASEURL + "feedback/uploadImage";
    //反饋訂單查詢
    public static final String MEMBERORDERLIST = BASEURL + "feedback/memberOrderList";
    //意見反饋列表
    public static final String MYFEEDBACKLIST = BASEURL + "feedback/myFeedBackList";

    //获取加车数量
    public static final String GETPLUSVEHICLECOUNT = BASEURL + "alibusline/getPlusVehicleCount";
    //设置加车意向
    public static final String SETPLUSVEHICLE = BASEURL + "alibusline/setPlusVehicle";
    //隐私协议
    public static final String PRIVACYNOTICE = BASEURL + "home/PrivacyNotice";

    /********************************帐号注销相关********************************/
    //获取随机数激活验证码
    public static final String GETMOBILECODE = BASEURL + "member/getMobileCode";
    //验证码激活并注销
    public static final String LOGOUT = BASEURL + "member/logout";
    //验证是否已经注销
    public static final String GETLOGOUTSTATUS = BASEURL + "member/getLogoutStatus";
    //线路搜索联想
    public static final String GETBUSLINEBYNAMELIST = BASEURL + "bus/getBusLineByNameList";
    //中间站点查询
    public static final String GETSTATIONLIST = BASEURL + "bus/getStationList";

    //积分授权开通
    public static final String ACCREDITOPENINTEGRAL = BASEURL + "Integral/accreditOpenIntegral";
    //获取签到信息
    public static final String INTEGRALINDEX = BASEURL + "Integral/index";
    //签到
    public static final String INTEGRALSIGNIN = BASEURL + "Integral/signin";
    //获取兑换商品
    public static final String SELECTINTEGRALLIST = BASEURL + "Integral/selectIntegralList";
    //创建订单
    public static final String INTEGRALCREATECOMMODITYORDER = BASEURL + "Integral/createCommodityOrder";
    //余额购买
    public static final String INTEGRALCOMMODITYPAY = BASEURL + "Integral/commoditypay";
    //取消订单
    public static final String INTEGRALCANCELFINDMODULEPAYORDER = BASEURL + "Integral/cancelFindModulePayOrder";
    //数据回调
    public static final String INTEGRALAPPCALLBLACK = BASEURL + "Integral/appCallBlack";
    //积分订单列表
    public static final String INTEGRALMEMBERORDERLIST = BASEURL + "Integral/memberOrderList";
    //订单详情
    public static final String INTEGRALORDERDETAILS = BASEURL + "Integral/orderDetails";


    //更新密码
    public static final String SETUPDATELOGINPASSWORD = BASEURL + "member/setUpdateLoginPassword";
    //新优惠券接口
    public static final String GETAVAILABLECOUPONLISTNEW = BASEURL + "coupon/getAvailableCouponListnew";
    //新月票信息
    public static final String SELMONTHTICKETNEW = BASEURL + "ticket/selMonthTicketnew";
    //设置提醒
    public static final String SETREMIND = BASEURL + "ticket/setremind";
    //更新出发点(新)
    public static final String UPDATEBUYTICKETSEATNEW = BASEURL + "ticket/updateBuyTicketSeatnew";
    //更新出发点(新)
    public static final String UPDATEBUYTICKETSEATV3NEW = BASEURL + "ticket/updateBuyTicketSeatv3new";

    //订单详情
    public static final String SELECTORDERDETAIL = BASEURL + "coupon/selectorderdetail";
    //购买车票
    public static final String BUYTRAVELTICKETKANYIDAO = BASEURL + "coupon/buyTravelTicket";

}
