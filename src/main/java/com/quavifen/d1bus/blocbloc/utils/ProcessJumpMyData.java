/*
 * Turns a JSON jump payload into navigation. It reads the androidClassName field and then does one
 * of three things: switches a tab on the home screen, opens a screen directly, or first calls a
 * server endpoint through OkHttpTool and opens the screen only when the reply status is 0.
 * jumpImplement is the entry point. It parses the payload once as PublicJumpEntity to choose a
 * branch, then parses it again into the entity that branch needs. The purchase and refund flows
 * chain requests. A monthly purchase fetches departure dates, then posts the buy request, then
 * opens the payment screen; a refund fetches ticket details, then order details, then opens the
 * refund screen. The shared context is cast to Activity, or to WebViewActivity, in several paths,
 * so those paths need that kind of context.
 */
package com.quavifen.d1bus.blocbloc.utils;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.brilafen.entity.Constants;
import com.brilafen.entity.bannerjump.JumpCoupons;
import com.brilafen.entity.bannerjump.JumpDay;
import com.brilafen.entity.bannerjump.JumpPaymentExpensesRespons;
import com.brilafen.entity.bannerjump.JumpTicketShiftDetails;
import com.brilafen.entity.eventbus.EventBusBean;
import com.brilafen.entity.myorder.myorderdetails.MyOrderDetailsRespons;
import com.brilafen.entity.pay.BuyTicketRespons;
import com.brilafen.entity.pay.DataRespons;
import com.brilafen.entity.pay.MounmthTicketsRequest;
import com.brilafen.entity.publicrespons.PublicRespons;
import com.brilafen.entity.ride.RideRespons;
import com.brilafen.entity.ticket.TicketShiftDetailRequest;
import com.brilafen.lang.LogUtil;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.ActivityStackManager;
import com.brilafen.utils.GsonUtil;
import com.brilafen.utils.NotifyUtil;
import com.brilafen.utils.SharedUtil;
import com.brilafen.utils.TimeFormatUtils;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.db.MeLoginCodeRespons;
import com.quavifen.d1bus.blocbloc.entity.jumpentity.JumpData;
import com.quavifen.d1bus.blocbloc.entity.jumpentity.JumpFound;
import com.quavifen.d1bus.blocbloc.entity.jumpentity.JumpMounth;
import com.quavifen.d1bus.blocbloc.entity.jumpentity.JumpNews;
import com.quavifen.d1bus.blocbloc.entity.jumpentity.JumpNewsShop;
import com.quavifen.d1bus.blocbloc.entity.jumpentity.JumpNewsUrl;
import com.quavifen.d1bus.blocbloc.entity.jumpentity.JumpRefundTicket;
import com.quavifen.d1bus.blocbloc.entity.jumpentity.JumpSkipApplets;
import com.quavifen.d1bus.blocbloc.entity.jumpentity.JumpTicketSearch;
import com.quavifen.d1bus.blocbloc.entity.jumpentity.JumpWeb;
import com.quavifen.d1bus.blocbloc.entity.jumpentity.PublicJumpEntity;
import com.quavifen.d1bus.blocbloc.fragment.found.news.FoundNewsDetailPictureActivity;
import com.quavifen.d1bus.blocbloc.fragment.found.news.FoundNewsDetailSoundActivity;
import com.quavifen.d1bus.blocbloc.fragment.found.news.FoundNewsDetailVideoActivity;
import com.quavifen.d1bus.blocbloc.fragment.found.news.FoundNewsDetailWebViewActivity;
import com.quavifen.d1bus.blocbloc.fragment.found.news.FoundNewsSmallIconActivity;
import com.quavifen.d1bus.blocbloc.fragment.found.news.bean.FoundDetailPicyureBean;
import com.quavifen.d1bus.blocbloc.fragment.found.swimaround.FoundSwimAroundDetailActivity;
import com.quavifen.d1bus.blocbloc.fragment.found.swimaround.FoundSwimAroundSmallIconActivity;
import com.quavifen.d1bus.blocbloc.fragment.found.swimaround.bean.FoundSwimAroundDetailEntity;
import com.quavifen.d1bus.blocbloc.fragment.found.swimaround.bean.FoundSwimAroundShopEntity;
import com.quavifen.d1bus.blocbloc.module.common.HomeActivity;
import com.quavifen.d1bus.blocbloc.module.common.balance.BalanceActivity;
import com.quavifen.d1bus.blocbloc.module.common.buy.DayTicketsActivity;
import com.quavifen.d1bus.blocbloc.module.common.buy.MounthTicketsActivity;
import com.quavifen.d1bus.blocbloc.module.common.buy.PaymentExpensesActivity;
import com.quavifen.d1bus.blocbloc.module.common.coupons.CouponsActivity;
import com.quavifen.d1bus.blocbloc.module.common.login.LoginActivity;
import com.quavifen.d1bus.blocbloc.module.common.myorder.MyAllOrderActivity;
import com.quavifen.d1bus.blocbloc.module.common.myorder.myorderdetails.refund.RefundActivity;
import com.quavifen.d1bus.blocbloc.module.common.ride.CheckInActivity;
import com.quavifen.d1bus.blocbloc.module.common.ticke.TicketSearchResultActivity;
import com.quavifen.d1bus.blocbloc.module.common.ticke.line.TicketShiftDetailsActivityNew;
import com.quavifen.d1bus.blocbloc.module.common.webview.WebViewActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Each instance holds one payload. The only state kept between calls is the context, the raw JSON,
 * the monthly date list and the notification text fields.
 */
public class ProcessJumpMyData {
    /**
     * Used to start every screen and to send every request. The home-tab and mini-program branches
     * cast it to Activity, and the coupon path casts it to WebViewActivity.
     */
    private Context mContext;
    /**
     * Raw payload. It is parsed again in each branch, so the same JSON must also fit that branch's
     * entity class.
     */
    private String dataJson;
    /**
     * Rebuilt by GetMOnthData on each successful date query. Its size becomes the monthly ticket
     * count.
     */
    private ArrayList<DataRespons> mDataRespons;
    /**
     * Message code that the handler below matches. A message with any other what value is ignored.
     */
    private final static int HANDLERJUMP = 210;
    /**
     * The notification built in the handler reads title and message when the message is handled,
     * not when it is posted.
     */
    private String title;
    private String message;
    private String extras;
    /**
     * A Handler made with the no-argument constructor binds to the Looper of the constructing
     * thread, so this class must be instantiated on a thread that has one, normally the main
     * thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLERJUMP:
                    // msg.obj must be an Intent; any other object makes this cast throw
                    // ClassCastException inside handleMessage.
                    Intent local = (Intent) msg.obj;
                    // setFlags replaces every flag already on the Intent, leaving only single-top.
                    local.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    //FLAG_UPDATE_CURRENT，请求码取当前时间，使每条通知的PendingIntent各不相同
                    PendingIntent pendingIntent = PendingIntent.getActivity(mContext, (int) SystemClock.uptimeMillis(), local, PendingIntent.FLAG_UPDATE_CURRENT);
                    NotifyUtil notifyUtil = new NotifyUtil(mContext, 1);
                    // The first text argument is a fixed string; only title and message vary per
                    // notification.
                    notifyUtil.notify_normal_singline(pendingIntent, R.drawable.icon_app, "您有一条新通知", title, message, true, true, false);
                    break;
            }
        }
    };

    /**
     * Keeps only the context and the JSON; nothing is parsed until jumpImplement runs.
     */
    public ProcessJumpMyData(Context mContext, String dataJson) {
        this.mContext = mContext;
        this.dataJson = dataJson;
    }

    /**
     * Stores the same two fields as the two-argument constructor.
     */
    public ProcessJumpMyData(Context mContext, String dataJson, Bundle data) {
        this.mContext = mContext;
        this.dataJson = dataJson;
    }

    /**
     * Branches are tested in order with exact, case-sensitive equals, and the first match wins. A
     * null or empty class name matches none of them and does nothing. The outer catch shows any
     * exception thrown while choosing or preparing a jump as a toast of the exception text.
     * Examples are a missing nested data object or a non-numeric position string.
     */
    public void jumpImplement(int flag) {
        try {
            // Used only to pick the branch and, for some branches, to read position.
            PublicJumpEntity pub = GsonUtil.GsonToBean(dataJson, PublicJumpEntity.class);
            //找票-路线
            if ("TicketFragmentParent".equals(pub.androidClassName)) {
                //判断HomeActivity是否活着
                if (ActivityStackManager.getInstance().getActivity(HomeActivity.class) == null) {
                    // If HomeActivity is no longer in the activity stack, it is relaunched on a
                    // fixed tab and the current activity is finished. The tab index is 0 here and
                    // 2, 1 and 3 in the branches below. In that case the payload's position is not
                    // forwarded.
                    HomeActivity.launch((Activity) mContext,0);
                    ((Activity) mContext).finish();
                } else {
                    // If HomeActivity is alive, an event carries the key and the position parsed
                    // with Integer.valueOf. For example, position "2" posts 2; a non-numeric value
                    // throws NumberFormatException into the outer catch.
                    EventBus.getDefault().post(new EventBusBean("findticke", true, Integer.valueOf(pub.position)));
                }
            }//找票-发现
            else if ("FoundFragment".equals(pub.androidClassName)) {
                // This branch takes its position from data.androidposition rather than from the
                // top-level position field.
                JumpFound foundpub = GsonUtil.GsonToBean(dataJson, JumpFound.class);
                if (ActivityStackManager.getInstance().getActivity(HomeActivity.class) == null) {
                    HomeActivity.launch((Activity) mContext,2);
                    ((Activity) mContext).finish();
                } else {
                    EventBus.getDefault().post(new EventBusBean("findfound", true, Integer.valueOf(foundpub.data.androidposition)));
                }
            }//找票-乘车
            else if ("RideFragment0".equals(pub.androidClassName)) {
                if (ActivityStackManager.getInstance().getActivity(HomeActivity.class) == null) {
                    HomeActivity.launch((Activity) mContext,1);
                    ((Activity) mContext).finish();
                } else {
                    // The ride and me branches always post 1; they ignore any position in the
                    // payload.
                    EventBus.getDefault().post(new EventBusBean("findride", true, 1));
                }
            }//找票-我的
            else if ("MeFragment".equals(pub.androidClassName)) {
                if (ActivityStackManager.getInstance().getActivity(HomeActivity.class) == null) {
                    HomeActivity.launch((Activity) mContext,3);
                    ((Activity) mContext).finish();
                } else {
                    EventBus.getDefault().post(new EventBusBean("findme", true, 1));
                }
            }
            else if ("MyBalanceActivity".equals(pub.androidClassName)) {
                // The balance screen needs member amounts, so they are fetched first; the screen
                // opens only on status 0.
                initCommit();
            } else if ("DayTicketsActivity".equals(pub.androidClassName)) {
                // The day and month branches build their screen extras from the payload alone,
                // without a network call.
                JumpDay day = GsonUtil.GsonToBean(dataJson, JumpDay.class);
                DayTicket(day);
            } else if ("MounthTicketsActivity".equals(pub.androidClassName)) {
                JumpMounth month = GsonUtil.GsonToBean(dataJson, JumpMounth.class);
                MonthTicket(month);
            } else if ("TicketSearchResultActivity".equals(pub.androidClassName)) {
                JumpTicketSearch searh = GsonUtil.GsonToBean(dataJson, JumpTicketSearch.class);
                // The six search fields are passed through unchanged from data to the search
                // results screen.
                TicketSearchResultActivity.launch(mContext, searh.data.startAddress, searh.data.stopAddress,
                        searh.data.startLatitude, searh.data.startLongitude, searh.data.stopLatitude, searh.data.stopLongitude);
            } else if ("CouponsActivity".equals(pub.androidClassName)) {
                PublicJumpEntity publicJumpEntity = GsonUtil.GsonToBean(dataJson, PublicJumpEntity.class);
                Intent it = new Intent(mContext, CouponsActivity.class);
                // The tab index is parsed from the string position field; a non-numeric value
                // throws into the outer catch.
                it.putExtra("setposition", Integer.valueOf(publicJumpEntity.position));
                mContext.startActivity(it);
            } else if ("MyAllOrderActivity".equals(pub.androidClassName)) {
                PublicJumpEntity publicJumpEntity = GsonUtil.GsonToBean(dataJson, PublicJumpEntity.class);
                Intent it = new Intent(mContext, MyAllOrderActivity.class);
                it.putExtra("setposition", Integer.valueOf(publicJumpEntity.position));
                mContext.startActivity(it);

            } else if ("PaymentExpensesActivity".equals(pub.androidClassName)) {
                JumpPaymentExpensesRespons beans = GsonUtil.GsonToBean(dataJson, JumpPaymentExpensesRespons.class);
                // Only the exact value "day" starts a single-day purchase; any other non-null
                // value, including an empty string, goes to the monthly flow. A null TicketType
                // throws NullPointerException here.
                if (beans.data.TicketType.equals("day")) {
                    //单日购票
                    buyCommit(beans);
                } else {
                    //包月购票
                    GetMOnthData(beans);
                }
            } else if ("FoundNewsDetailTextActivity".equals(pub.androidClassName)) {
                // The second argument is a type code that getDetaildata maps to a screen: 1 to 4
                // for text, picture, video and sound, and 5 for the web view.
                getDetaildata(GsonUtil.GsonToBean(dataJson, JumpNews.class).data.id, 1, "");
            } else if ("FoundNewsDetailPictureActivity".equals(pub.androidClassName)) {
                getDetaildata(GsonUtil.GsonToBean(dataJson, JumpNews.class).data.id, 2, "");
            } else if ("FoundNewsDetailVideoActivity".equals(pub.androidClassName)) {
                getDetaildata(GsonUtil.GsonToBean(dataJson, JumpNews.class).data.id, 3, "");
            } else if ("FoundNewsDetailSoundActivity".equals(pub.androidClassName)) {
                getDetaildata(GsonUtil.GsonToBean(dataJson, JumpNews.class).data.id, 4, "");
            } else if ("FoundNewsDetailWebViewActivity".equals(pub.androidClassName)) {
                JumpNewsUrl jumpNewsUrl = GsonUtil.GsonToBean(dataJson, JumpNewsUrl.class);
                // Only type 5 carries a URL; the other news types pass an empty string.
                getDetaildata(jumpNewsUrl.data.id, 5, jumpNewsUrl.data.url);
            } else if ("FoundSwimAroundDetailActivity".equals(pub.androidClassName)) {
                // The commodity detail request reuses the JumpNews shape and reads only data.id.
                getdata(GsonUtil.GsonToBean(dataJson, JumpNews.class).data.id);
            } else if ("FoundSwimAroundSmallIconActivity".equals(pub.androidClassName)) {
                JumpNewsShop jumpNewsShop = GsonUtil.GsonToBean(dataJson, JumpNewsShop.class);
                // getShopdata and getnewpdata receive the same two ids but query different
                // endpoints and open different list screens.
                getShopdata(jumpNewsShop.data.id, jumpNewsShop.data.findnativeID);
            } else if ("FoundNewsSmallIconActivity".equals(pub.androidClassName)) {

                JumpNewsShop jumpNewsShop = GsonUtil.GsonToBean(dataJson, JumpNewsShop.class);
                getnewpdata(jumpNewsShop.data.id, jumpNewsShop.data.findnativeID);

            } else if ("TicketShiftDetailsActivity".equals(pub.androidClassName)) {
                JumpTicketShiftDetails shiftDetails = GsonUtil.GsonToBean(dataJson, JumpTicketShiftDetails.class);
                // busLineTimeID is sent as a string built by concatenation, while the other fields
                // keep their parsed types, so the target must read it as a string.
                Intent intent = new Intent(mContext, TicketShiftDetailsActivityNew.class);
                intent.putExtra("busLineID", shiftDetails.data.BusLineID);
                // Concatenation with "" turns a numeric ID into text. For example, 15 becomes
                // "15".
                intent.putExtra("busLineTimeID", shiftDetails.data.BusLineTimeID + "");
                intent.putExtra("rideStation", shiftDetails.data.StartStation);
                intent.putExtra("debusStation", shiftDetails.data.EndStation);
                intent.putExtra("LineType", shiftDetails.data.LineType);
                intent.putExtra("PreSellNum", shiftDetails.data.PreSellNum);
                mContext.startActivity(intent);
            } else if ("CheckInActivity".equals(pub.androidClassName)) {
                JumpRefundTicket jumpRefundTicket = GsonUtil.GsonToBean(dataJson, JumpRefundTicket.class);
                // Check-in uses the same entity as refund but looks up today's ticket instead of a
                // date from the payload.
                ShowTicketCheckTicket(jumpRefundTicket);


            } else if ("RefundActivity".equals(pub.androidClassName)) {
                JumpRefundTicket jumpRefundTicket = GsonUtil.GsonToBean(dataJson, JumpRefundTicket.class);
                //退票
                RefundCheckTicket(jumpRefundTicket);
            } else if ("SkipApplets".equals(pub.androidClassName)) {
                final JumpSkipApplets jumpSkipApplets = GsonUtil.GsonToBean(dataJson, JumpSkipApplets.class);
                WXLaunchMiniUtil launchMiniUtil = new WXLaunchMiniUtil((Activity) mContext);
                // If data is missing, assigning a field throws. The catch then resets all four
                // fields to empty strings, with type "0", and shows a toast.
                try {
                    launchMiniUtil.appId = jumpSkipApplets.data.appId;

                    launchMiniUtil.userName = jumpSkipApplets.data.userName;
                    launchMiniUtil.path = jumpSkipApplets.data.path;
                    launchMiniUtil.miniprogramType = jumpSkipApplets.data.miniprogramType;
                } catch (Exception e) {
                    launchMiniUtil.appId = "";
                    launchMiniUtil.userName = "";
                    launchMiniUtil.path = "";
                    launchMiniUtil.miniprogramType = "0";
                    ToastUtil.showToast("参数异常");
                }

                // The request is sent whether or not the fields were read successfully, so after a
                // failure it goes out with the reset values.
                launchMiniUtil.sendReq();
            } else if ("webviewActivity".equals(pub.androidClassName)) {
                JumpWeb weburl = GsonUtil.GsonToBean(dataJson, JumpWeb.class);
                // Opens the payload URL with an empty title.
                WebViewActivity.launch(mContext, weburl.data.url, "");
            } else if (!TextUtils.isEmpty(pub.androidClassName)) {
                try {

                    if ((boolean) SharedUtil.get(mContext, "IsLogin", false)) {
                        // Any non-empty class name not listed above becomes an implicit intent
                        // whose action is "com.quavifen.d1bus.jump." plus that name. It is only fired
                        // when the stored IsLogin flag is true; otherwise the login screen opens.
                        // A null or empty name does nothing.
                        Intent intent = new Intent("com.quavifen.d1bus.jump." + pub.androidClassName);
                        // With a non-Activity context, startActivity needs FLAG_ACTIVITY_NEW_TASK.
                        // If no activity handles the action, ActivityNotFoundException is thrown
                        // and the catch below logs it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    } else {
                        LoginActivity.launch(mContext,0);
                    }
                } catch (Exception e) {
                    // Failures in the implicit-intent branch are only logged; no toast is shown.
                    LogUtil.e("TAG", "androidClassName-->" + e.getMessage().toString());
                }
            }
        } catch (Exception e) {
            // Shows the exception's toString, that is, its class name and message.
            ToastUtil.showToast(e.toString());
        }

    }

    /**
     * Posts an empty parameter map, so the member is identified only by whatever OkHttpTool sends
     * with every request.
     */
    private void initCommit() {
        Map<String, String> param = new HashMap<>();
        OkHttpTool.post(mContext, UrlRequest.MYCENTER, null, param, MeLoginCodeRespons.class, new HTTPListener<MeLoginCodeRespons>() {
            public void onResponse(MeLoginCodeRespons beans, int id) {
                // Status 0 opens the balance screen with the three amounts from member. Status 20
                // or 9 opens login. Status 86 and any other status show the server's result text.
                if (beans.status == 0) {
                    BalanceActivity.launch(mContext, beans.member.Balance, beans.member.memberGiveMoney, beans.member.noContainGiveMoney);
                } else if (86 == beans.status) {
                    ToastUtil.showToast(beans.result);
                } else if (20 == beans.status || 9 == beans.status) {
                    LoginActivity.launch(mContext, 0);
                } else {
                    ToastUtil.showToast(beans.result);
                }
            }

            // Transport failures are ignored here, so the user sees no feedback when the request
            // fails.
            public void onErrorResponse(Call call, int id) {

            }
        }, 0);


    }

    /**
     * Checks that the news item can be fetched before opening its screen. Only the reply status is
     * used; the screen is given the id and loads its own content. A status-0 reply with a type
     * outside 1 to 5 opens nothing.
     */
    private void getDetaildata(int newsId, int newsType, String url) {
        Map<String, String> map = new HashMap<>();
        map.put(Constants.osType, "android");
        // The id is sent as its decimal string, for example 42 becomes "42".
        map.put("newsadvisoryID", newsId + "");
        OkHttpTool.post(mContext, UrlRequest.GETNEWSADVISORYDETAIL, null, map, FoundDetailPicyureBean.class, new HTTPListener<FoundDetailPicyureBean>() {
            public void onResponse(FoundDetailPicyureBean beans, int id) {
                if (beans.status == 0) {
                    // Types 1 and 2 open the same picture screen and differ only in the
                    // showpicture extra: 0 for text news and 1 for picture news.
                    if (newsType == 1) {
                        Intent intent = new Intent(mContext, FoundNewsDetailPictureActivity.class);
                        intent.putExtra("getid", newsId);
                        intent.putExtra("showpicture", 0);
                        // NEW_TASK lets this start succeed even when the context is not an
                        // Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    } else if (newsType == 2) {
                        Intent intent = new Intent(mContext, FoundNewsDetailPictureActivity.class);
                        intent.putExtra("getid", newsId);
                        intent.putExtra("showpicture", 1);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    } else if (newsType == 3) {
                        FoundNewsDetailVideoActivity.launch(mContext, newsId);
                    } else if (newsType == 4) {
                        FoundNewsDetailSoundActivity.launch(mContext, newsId);
                    } else if (newsType == 5) {
                        // The web view screen gets the payload URL, an empty second argument and
                        // the id.
                        FoundNewsDetailWebViewActivity.launch(mContext, url, "", newsId);
                    }
                } else {
                    ToastUtil.showToast(beans.result);
                }
            }

            public void onErrorResponse(Call call, int id) {

            }
        }, 0);
    }

    /**
     * Fetches commodity details to confirm the item exists. On status 0 it opens the detail screen
     * with the same id; otherwise it shows the server text.
     */
    private void getdata(int getid) {
        Map<String, String> map = new HashMap<>();
        map.put("commodityid", getid + "");
        OkHttpTool.post(mContext, UrlRequest.GETCOMMODITYDETAILS, null, map, FoundSwimAroundDetailEntity.class, new HTTPListener<FoundSwimAroundDetailEntity>() {
            public void onResponse(FoundSwimAroundDetailEntity beans, int id) {
                if (beans.status == 0) {
                    Intent intent = new Intent(mContext, FoundSwimAroundDetailActivity.class);
                    intent.putExtra("getid", getid);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                } else {
                    ToastUtil.showToast(beans.result);
                }
            }

            public void onErrorResponse(Call call, int id) {

            }
        }, 0);
    }

    /**
     * Requests the first page of commodities, 20 items from offset 0, for category getid, with an
     * empty plateType. On success it opens the category screen.
     */
    private void getShopdata(int getid, int nativid) {
        Map<String, String> map = new HashMap<>();
        map.put(Constants.osType, "android");
        map.put("start", "0");
        map.put("length", "20");
        map.put("plateType", "");
        map.put("comTypeId", getid + "");

        OkHttpTool.post(mContext, UrlRequest.GETCOMMODITY, null, map, FoundSwimAroundShopEntity.class, new HTTPListener<FoundSwimAroundShopEntity>() {
            public void onResponse(FoundSwimAroundShopEntity beans, int id) {
                if (beans.status == 0) {
                    Intent intent = new Intent(mContext, FoundSwimAroundSmallIconActivity.class);
                    // getid travels as an int, but nativid is turned into a string under "id". The
                    // target must read the two with matching types.
                    intent.putExtra("getid", getid);
                    intent.putExtra("id", nativid + "");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                } else {
                    ToastUtil.showToast(beans.result);
                }
            }

            public void onErrorResponse(Call call, int id) {

            }
        }, 0);
    }

    /**
     * Mirrors getShopdata with the same paging and category parameters. It queries the news
     * endpoint, opens the news category screen, and parses the reply with the same shop entity
     * class.
     */
    private void getnewpdata(int getid, int nativid) {
        Map<String, String> map = new HashMap<>();
        map.put(Constants.osType, "android");
        map.put("start", "0");
        map.put("length", "20");
        map.put("plateType", "");
        map.put("comTypeId", getid + "");

        OkHttpTool.post(mContext, UrlRequest.GETNEWSADVISORY, null, map, FoundSwimAroundShopEntity.class, new HTTPListener<FoundSwimAroundShopEntity>() {
            public void onResponse(FoundSwimAroundShopEntity beans, int id) {
                if (beans.status == 0) {
                    Intent intent = new Intent(mContext, FoundNewsSmallIconActivity.class);
                    intent.putExtra("getid", getid);
                    intent.putExtra("id", nativid + "");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                } else {
                    ToastUtil.showToast(beans.result);
                }
            }

            public void onErrorResponse(Call call, int id) {

            }
        }, 0);
    }


    /**
     * Maps the flat JumpDay fields into the two station beans and the line-time bean that the day
     * ticket screen reads from its extras. No request is made.
     */
    private void DayTicket(JumpDay day) {
        //单日购票
        JumpDay.Data data = day.data;
        TicketShiftDetailRequest.BusLineTimeBean busLineTime = new TicketShiftDetailRequest.BusLineTimeBean();
        TicketShiftDetailRequest.StationListBean upStationListBean = new TicketShiftDetailRequest.StationListBean();
        TicketShiftDetailRequest.StationListBean downStationListBean = new TicketShiftDetailRequest.StationListBean();
        upStationListBean.StationName = data.RideStation;
        upStationListBean.StationID = data.RideStationID;
        // The boarding station time is the line's departure time, and the alighting station time
        // is the arrival time.
        upStationListBean.StationTimeLocal = data.DepartTime;
        downStationListBean.StationName = data.DebusStation;
        downStationListBean.StationID = data.DebusStationID;
        downStationListBean.StationTimeLocal = data.ArrivalTime;
        busLineTime.name = data.BusLineName;
        busLineTime.StartStation = data.RideStation;
        busLineTime.EndStation = data.DebusStation;
        busLineTime.DepartTime = data.DepartTime;
        busLineTime.ArrivalTime = data.ArrivalTime;
        Intent intent = new Intent(mContext, DayTicketsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("busLineTime", busLineTime);
        bundle.putParcelable("upStationListBean", upStationListBean);
        bundle.putParcelable("downStationListBean", downStationListBean);
        intent.putExtras(bundle);
        intent.putExtra("busLineID", data.BusLineID);
        // Turned into a string by concatenation, so the target reads busLineTimeID as text.
        intent.putExtra("busLineTimeID", data.BusLineTimeID + "");
        intent.putExtra("lineType", data.LineType);//线路类型
        intent.putExtra("busLineID", data.BusLineID);
        intent.putExtra("ynDeparture", "freey".equals(data.LineType) ? 0 : 1);//freey线路传0，其余传1
        // Day tickets always send 0 and "JM" for these two extras, while MonthTicket takes both
        // from the payload.
        intent.putExtra("isjiamen", 0);
        intent.putExtra("jm", "JM");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * Builds the same three beans for the monthly screen from the JumpMounth fields. Unlike
     * DayTicket, it sets prices, status and ticket type, and leaves the station times unset.
     */
    private void MonthTicket(JumpMounth month) {
        JumpMounth.DataBean data = month.data;
        TicketShiftDetailRequest.BusLineTimeBean busLineTime = new TicketShiftDetailRequest.BusLineTimeBean();
        TicketShiftDetailRequest.StationListBean upStationListBean = new TicketShiftDetailRequest.StationListBean();
        TicketShiftDetailRequest.StationListBean downStationListBean = new TicketShiftDetailRequest.StationListBean();

        busLineTime.Status = data.Status;//线路状态
        // The start station comes from rideStation, and the end station name is reused for the
        // alighting bean.
        busLineTime.StartStation = data.rideStation;
        busLineTime.DayTicketMoney = data.DayTicketMoney;
        busLineTime.MonthTicketMoney = data.MonthTicketMoney;
        busLineTime.DayTicketRealityMoney = data.DayTicketRealityMoney;
        busLineTime.IsApplyPreSell = false;//是否允许预售
        busLineTime.EndStation = data.EndStation;
        busLineTime.DepartTime = data.DepartTime;
        busLineTime.name = data.name;
        busLineTime.TicketType = data.TicketType;
        busLineTime.ArrivalTime = data.ArrivalTime;
        busLineTime.MonthTicketRealityMoney = data.MonthTicketRealityMoney;//现价
        busLineTime.IsAttention = false;//可否申请时刻关注
        upStationListBean.StationName = data.rideStation;
        upStationListBean.StationID = data.RideStationID;
        downStationListBean.StationName = data.EndStation;
        downStationListBean.StationID = data.DebusStationID;

        Intent intent = new Intent(mContext, MounthTicketsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("busLineTime", busLineTime);
        bundle.putParcelable("upStationListBean", upStationListBean);
        bundle.putParcelable("downStationListBean", downStationListBean);
        intent.putExtras(bundle);
        // Both IDs are turned into strings by concatenation, so the monthly screen reads them as
        // text.
        intent.putExtra("busLineID", data.busLineID + "");
        intent.putExtra("busLineTimeID", data.busLineTimeID + "");
        intent.putExtra("lineType", data.LineType);//线路类型
        intent.putExtra("rideStation", data.rideStation);
        intent.putExtra("debusStation", data.EndStation);
        // ynDeparture comes straight from the payload here, instead of being derived from LineType
        // as in the day flow.
        intent.putExtra("ynDeparture", data.ynDeparture);
        intent.putExtra("isjiamen", data.isFranchisee);
        intent.putExtra("jm", data.JM);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }


    /*
     * 手动领取优惠券
     * */
    private void manualtoReceiveCoupons(JumpCoupons jumpCoupons, final int jumpFlag) {
        // Sends the redeem code and then reloads the hosting web page with the result status
        // appended as a query parameter. It is a no-op when jumpFlag is not 1.
        Map<String, String> param = new HashMap<>();
        param.put(Constants.redeemCode, jumpCoupons.data.RedeemCode);
        OkHttpTool.post(mContext, UrlRequest.GRANTREDEEMCODE, null, param, PublicRespons.class, new HTTPListener<PublicRespons>() {
            public void onResponse(PublicRespons publicRespons, int id) {
                // This cast runs before the status check, so any reply arriving with a context
                // that is not a WebViewActivity throws ClassCastException.
                WebViewActivity mWebViewActivity = (WebViewActivity) mContext;
                // status must arrive as a Double at runtime for these casts to work; each
                // comparison is made against a double literal.
                if (0.0 == ((Double) publicRespons.status).doubleValue()) {
                    if (jumpFlag == 1) {
                        if (mWebViewActivity.getUrl().indexOf("?") > 0) {
                            mWebViewActivity.getWebview().loadUrl(mWebViewActivity.getUrl() + "&status=" + ((Double) publicRespons.status).intValue());
                        } else {
                            mWebViewActivity.getWebview().loadUrl(mWebViewActivity.getUrl() + "?status=" + ((Double) publicRespons.status).intValue());
                        }
                    }
                } else if (86.0 == ((Double) publicRespons.status).doubleValue()) {
                    ToastUtil.showToast(publicRespons.result);
                } else if (20.0 == ((Double) publicRespons.status).doubleValue()) {
                    if (jumpFlag == 1) {
                        EventBus.getDefault().post(new EventBusBean("findticke"));
                    }
                } else {
                    // Every status other than 0, 86 and 20 reloads the page the same way as
                    // success, so the page itself must read the status value.
                    if (jumpFlag == 1) {
                        if (mWebViewActivity.getUrl().indexOf("?") > 0) {
                            mWebViewActivity.getWebview().loadUrl(mWebViewActivity.getUrl() + "&status=" + ((Double) publicRespons.status).intValue());
                        } else {
                            mWebViewActivity.getWebview().loadUrl(mWebViewActivity.getUrl() + "?status=" + ((Double) publicRespons.status).intValue());
                        }
                    }
                }
            }

            public void onErrorResponse(Call call, int id) {

            }
        }, 0);
    }


    /*
     * 退票检票
     * */
    private void RefundCheckTicket(JumpRefundTicket refundTicket) {
        // Looks up the member's tickets for the line, the departure and the payload's TicketDate.
        // With more than one ticket it opens the order list; with exactly one it goes on to fetch
        // order details for the refund screen.
        final JumpRefundTicket.DataBean bean = refundTicket.data;
        Map<String, String> param = new HashMap<>();
        // The member ID comes from shared preferences; if none is stored, an empty string is sent.
        param.put("MemberID", SharedUtil.get(mContext, "memberID", ""));
        param.put("BusLineID", bean.BusLineID + "");
        param.put("BusLineTimeID", bean.BusLineTimeID + "");
        param.put("TicketDate", bean.TicketDate);
        OkHttpTool.post(mContext, UrlRequest.GETMEMBERTICKETDETAIL, null, param, JumpData.class, new HTTPListener<JumpData>() {
            public void onResponse(JumpData beans, int id) {
                if (beans.status == 0) {
                    // With two or more tickets, there is no single order to refund, so the full
                    // order list opens on tab 0.
                    if (beans.list.size() > 1) {
                        Intent intent = new Intent(mContext, MyAllOrderActivity.class);
                        intent.putExtra("setposition", 0);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    } else {
                        // This path expects at least one entry; get(0) throws on an empty list.
                        initOrderDetailsUrlData(beans.list.get(0));
                    }
                } else if (beans.status == 9) {
                    LoginActivity.launch(mContext, 0);
                } else {
                    ToastUtil.showToast(beans.result);
                }
            }

            public void onErrorResponse(Call call, int id) {

            }
        }, 0);
    }


    /*
  * 检票
  * */
    private void ShowTicketCheckTicket(JumpRefundTicket refundTicket) {
        // Fetches the member's ticket for this line and departure on today's date, copies the
        // first entry into the ride list bean and opens the check-in screen.
        final JumpRefundTicket.DataBean bean = refundTicket.data;
        Map<String, String> param = new HashMap<>();
        param.put("MemberID", SharedUtil.get(mContext, "memberID", ""));
        param.put("BusLineID", bean.BusLineID + "");
        param.put("BusLineTimeID", bean.BusLineTimeID + "");
        // The date is today's short date string from TimeFormatUtils; any date in the payload is
        // ignored.
        param.put("TicketDate", TimeFormatUtils.getStringDateShort());
        OkHttpTool.post(mContext, UrlRequest.GETMEMBERTICKETDETAIL, null, param, JumpData.class, new HTTPListener<JumpData>() {
            public void onResponse(JumpData beans, int id) {
                if (beans.status == 0) {

                    // Only the first ticket is used, so a status-0 reply with an empty list throws
                    // here.
                    JumpData.ListBean refundTicket = beans.list.get(0);
                    RideRespons.getList rideDatalist = new RideRespons.getList();
                    rideDatalist.RideStation = refundTicket.RideStation;//起点名称
                    rideDatalist.DebusStation = refundTicket.DebusStation;//终站名称
                    rideDatalist.LineType = refundTicket.LineType;
                    // The station timestamps are copied into the fields CheckInActivity reads as
                    // the boarding and alighting punch times.
                    rideDatalist.RideStationDate = refundTicket.RideStationTime;//上车打卡时间
                    rideDatalist.DebusStationDate = refundTicket.DebusStationTime;//下车打卡时间
                    rideDatalist.TicketDate = refundTicket.TicketDate;//出行日期
                    // DepartTime fills both freeyRideTime and DepartTime.
                    rideDatalist.freeyRideTime = refundTicket.DepartTime;
                    rideDatalist.CarNo = refundTicket.CardNum;
                    rideDatalist.VerifyCode = refundTicket.VerifyCode;
                    rideDatalist.beanCode = refundTicket.beanCode;
                    rideDatalist.MemberTicketDetailID = refundTicket.ID;
                    rideDatalist.PastTime = refundTicket.PastTime;
                    rideDatalist.DepartTime = refundTicket.DepartTime;
                    rideDatalist.ArrivalTime = refundTicket.ArrivalTime;
                    Intent intent = new Intent(mContext, CheckInActivity.class);
                    Bundle bundle = new Bundle();
                    // The bean is passed as Serializable, so RideRespons.getList must stay
                    // serializable for this extra to work.
                    bundle.putSerializable("getList", rideDatalist);
                    intent.putExtras(bundle);
                    // The coordinates are the last values stored in StaticValues when this runs,
                    // not a fresh location fix.
                    intent.putExtra("latitude", StaticValues.returngetLatitude);
                    intent.putExtra("longitude", StaticValues.returngetLongitude);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                } else if (beans.status == 9) {
                    LoginActivity.launch(mContext, 0);
                } else {
                    ToastUtil.showToast(beans.result);
                }
            }

            public void onErrorResponse(Call call, int id) {

            }
        }, 0);
    }


    /**
     * Fetches the pay order for the chosen ticket and opens the refund screen. The launch mixes
     * fields from the ticket bean and the order, and passes the whole reply back in as JSON.
     */
    private void initOrderDetailsUrlData(final JumpData.ListBean bean) {
        Map<String, String> param = new HashMap<>();
        param.put(Constants.payOrderID, bean.PayOrderID + "");
        OkHttpTool.post(mContext, UrlRequest.GETPAYORDERDETAIL, null, param, MyOrderDetailsRespons.class, new HTTPListener<MyOrderDetailsRespons>() {
            public void onResponse(MyOrderDetailsRespons orderMailList, int id) {
                // The status is compared as a string here, so only exactly "0" counts as success.
                if (TextUtils.equals(orderMailList.status, "0")) {
                    MyOrderDetailsRespons.PayOrder payOrder = orderMailList.payOrder;
                    RefundActivity.launch(mContext, bean.LineType, bean.RideStation,
                            bean.DebusStation, bean.buslineName,
                            payOrder.PayMoney, 0, GsonUtil.GsonString(orderMailList),
                            0, payOrder.TicketType, bean.DepartTime,
                            payOrder.DepartTime, bean.ArrivalTime,
                            bean.ArrivalTime, bean.DepartTime, orderMailList.payOrder.morOrEve);
                } else {
                    ToastUtil.showToast(orderMailList.result);
                }
            }

            public void onErrorResponse(Call call, int id) {

            }
        }, 0);
    }


    /**
     * 单日购票的提交
     */
    private void buyCommit(final JumpPaymentExpensesRespons bean) {
        // Posts a single-day purchase with the payload's fields, and on success opens the payment
        // screen. Prices and counts are taken as given in the payload and are not recomputed.
        final JumpPaymentExpensesRespons.Data dataBean = bean.data;
        Map<String, String> param = new HashMap<>();
        param.put(Constants.busLineID, dataBean.BusLineID);
        param.put(Constants.busLineTimeID, dataBean.BusLineTimeID);
        param.put(Constants.ticketType, bean.data.TicketType);
        param.put(Constants.totalMoney, dataBean.TotalMoney + "");
        param.put(Constants.boardTime, dataBean.BoardTime);
        // BuyTime is sent raw as dateJson and is parsed again after success to build the date list
        // for the payment screen.
        param.put("dateJson", dataBean.BuyTime);
        // The ticket count is sent exactly as the payload string, without checking it against the
        // number of dates.
        param.put(Constants.ticketCount, dataBean.ticketCount);
        param.put(Constants.rideStationID, dataBean.RideStationID + "");
        param.put(Constants.rideStation, dataBean.RideStation);
        param.put(Constants.debusStationID, dataBean.DebusStationID + "");
        param.put(Constants.debusStation, dataBean.DebusStation);
        OkHttpTool.post(mContext, UrlRequest.BUYTICKET, null, param, BuyTicketRespons.class, new HTTPListener<BuyTicketRespons>() {
            public void onResponse(BuyTicketRespons respons, int id) {
                // The beans are built only after a successful order, because the payment screen
                // needs the BuyTicketRespons returned by the server.
                if (respons.status == 0) {
                    //跳转到支付页面
                    TicketShiftDetailRequest.StationListBean upStationListBean = new TicketShiftDetailRequest.StationListBean();
                    TicketShiftDetailRequest.StationListBean downStationListBean = new TicketShiftDetailRequest.StationListBean();
                    upStationListBean.StationName = dataBean.RideStation;
                    upStationListBean.StationID = dataBean.RideStationID;
                    upStationListBean.StationTimeLocal = dataBean.DepartTime;
                    downStationListBean.StationName = dataBean.DebusStation;
                    downStationListBean.StationID = dataBean.DebusStationID;
                    downStationListBean.StationTimeLocal = dataBean.ArrivalTime;

                    TicketShiftDetailRequest.BusLineTimeBean busLineTime = new TicketShiftDetailRequest.BusLineTimeBean();
                    busLineTime.name = dataBean.BusLineName;
                    busLineTime.StartStation = dataBean.RideStation;
                    busLineTime.EndStation = dataBean.DebusStation;
                    busLineTime.DepartTime = dataBean.DepartTime;
                    busLineTime.ArrivalTime = dataBean.ArrivalTime;
                    // BuyTime must be a JSON array of objects. Each object adds one DataRespons
                    // from its "Date" key; for example, two objects give a two-entry list.
                    List<Map<String, Object>> mapList = GsonUtil.toListMap(dataBean.BuyTime);
                    ArrayList<DataRespons> listStr = new ArrayList<>();
                    for (int i = 0; i < mapList.size(); i++) {
                        Map<String, Object> map = mapList.get(i);
                        // The cast requires "Date" to hold a string; a number or nested value
                        // throws ClassCastException.
                        listStr.add(new DataRespons((String) (map.get("Date"))));
                    }

                    Intent intent = new Intent(mContext, PaymentExpensesActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("buyTicketRespons", respons);
                    bundle.putParcelable("busLineTime", busLineTime);
                    bundle.putParcelable("upStationListBean", upStationListBean);
                    bundle.putParcelable("downStationListBean", downStationListBean);
                    bundle.putParcelableArrayList("listStr", listStr);
                    intent.putExtras(bundle);
                    intent.putExtra("lineType", dataBean.LineType);//线路类型
                    intent.putExtra("money", dataBean.TotalMoney + "");
                    intent.putExtra("ynDeparture", "freey".equals(dataBean.LineType) ? 0 : 1);//freey线路传0，其余传1
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                } else if (respons.status == 9) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The stored LoginActivityIsJump value is reset to 0 before login opens, in
                    // both purchase flows.
                    SharedUtil.put(mContext, "LoginActivityIsJump", 0);
                    mContext.startActivity(intent);
                } else {
                    ToastUtil.showToast(respons.result);
                }

            }

            public void onErrorResponse(Call call, int id) {
            }
        }, 0);
    }


    /**
     * 包月购票的提交
     */
    private void GetMOnthData(final JumpPaymentExpensesRespons bean) {
        // First step of the monthly purchase. It asks for the bookable departure dates of this
        // line and time, then passes them with the server's current monthly price to
        // buyMonthCommit.
        Map<String, String> param = new HashMap<>();
        param.put(Constants.busLineID, bean.data.BusLineID);
        param.put(Constants.busLineTimeID, bean.data.BusLineTimeID);
        OkHttpTool.post(mContext, UrlRequest.MOUNTHTICKETS, null, param, MounmthTicketsRequest.class, new HTTPListener<MounmthTicketsRequest>() {
            public void onResponse(MounmthTicketsRequest rideRequest, int id) {
                // A non-zero status stops the chain: 9 opens login and any other value shows the
                // server text.
                if (rideRequest.status != 0) {
                    if (rideRequest.status == 9) {
                        LoginActivity.launch(mContext, 0);
                    } else {
                        ToastUtil.showToast(rideRequest.result);
                    }
                    return;
                }
                // The mDataRespons field is replaced on every successful response, so it always
                // holds the dates from the latest month query only.
                mDataRespons = new ArrayList<DataRespons>();
                for (int i = 0; i < rideRequest.dateList.size(); i++) {
                    mDataRespons.add(new DataRespons(rideRequest.dateList.get(i).DepartDate));
                }
                // The dates become the dateJson parameter, and the list size becomes the ticket
                // count. For example, 22 departure dates send ticketCount "22".
                String value = GsonUtil.GsonString(mDataRespons);
                // Covers the call's argument evaluation and its synchronous work, so a missing
                // monthTicket object shows a toast instead of propagating.
                try {
                    buyMonthCommit(bean, value, mDataRespons.size(),
                            rideRequest.monthTicket.MonthTicketRealityMoney);
                } catch (Exception e) {
                    ToastUtil.showToast("参数异常");
                }
            }

            public void onErrorResponse(Call call, int id) {

            }
        }, 0);
    }


    /**
     * Second step of the monthly purchase. It posts the buy request using the server-supplied
     * dates, count and price rather than the payload's, then opens the payment screen in one of
     * two forms depending on isjion.
     */
    private void buyMonthCommit(final JumpPaymentExpensesRespons bean, final String datavalue,
                                int size, final String money) {
        final JumpPaymentExpensesRespons.Data dataBean = bean.data;
        Map<String, String> param = new HashMap<>();
        param.put(Constants.busLineID, dataBean.BusLineID);
        param.put(Constants.busLineTimeID, dataBean.BusLineTimeID);
        param.put(Constants.ticketType, dataBean.TicketType);
        // money is the server's real monthly price from the previous step, not the payload's
        // TotalMoney.
        param.put(Constants.totalMoney, money + "");
        param.put(Constants.boardTime, dataBean.BoardTime);
        param.put("dateJson", datavalue);
        param.put(Constants.ticketCount, size + "");
        param.put(Constants.rideStationID, dataBean.RideStationID + "");
        param.put(Constants.rideStation, dataBean.RideStation);
        param.put(Constants.debusStationID, dataBean.DebusStationID + "");
        param.put(Constants.debusStation, dataBean.DebusStation);
        OkHttpTool.post(mContext, UrlRequest.BUYTICKET, null, param, BuyTicketRespons.class, new HTTPListener<BuyTicketRespons>() {
            public void onResponse(BuyTicketRespons respons, int id) {
                if (respons.status == 0) {
                    //跳转到支付页面
                    TicketShiftDetailRequest.StationListBean upStationListBean = new TicketShiftDetailRequest.StationListBean();
                    TicketShiftDetailRequest.StationListBean downStationListBean = new TicketShiftDetailRequest.StationListBean();
                    upStationListBean.StationName = dataBean.RideStation;
                    upStationListBean.StationID = dataBean.RideStationID;
                    upStationListBean.StationTimeLocal = dataBean.DepartTime;
                    downStationListBean.StationName = dataBean.DebusStation;
                    downStationListBean.StationID = dataBean.DebusStationID;
                    downStationListBean.StationTimeLocal = dataBean.ArrivalTime;
                    Intent intent;
                    TicketShiftDetailRequest.BusLineTimeBean busLineTime = new TicketShiftDetailRequest.BusLineTimeBean();
                    busLineTime.name = dataBean.BusLineName;
                    busLineTime.StartStation = dataBean.RideStation;
                    busLineTime.EndStation = dataBean.DebusStation;
                    busLineTime.DepartTime = dataBean.DepartTime;
                    busLineTime.ArrivalTime = dataBean.ArrivalTime;

                    // Parses the JSON built in GetMOnthData again, reading each entry's "Date" key
                    // to build the payment screen's date list.
                    List<Map<String, Object>> mapList = GsonUtil.toListMap(datavalue);
                    ArrayList<DataRespons> listStr = new ArrayList<>();
                    for (int i = 0; i < mapList.size(); i++) {
                        Map<String, Object> map = mapList.get(i);
                        listStr.add(new DataRespons((String) (map.get("Date"))));
                    }
                    try {
                        // isjion "0" opens the plain payment screen with the server price. Any
                        // other value opens it with MainMoney, shopmoney, isjion and shopid. A
                        // null isjion or a non-numeric shopid throws before the start and ends in
                        // the toast below.
                        if (bean.data.isjion.equals("0")) {
                            intent = new Intent(mContext, PaymentExpensesActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("buyTicketRespons", respons);
                            bundle.putParcelable("busLineTime", busLineTime);
                            bundle.putParcelable("upStationListBean", upStationListBean);
                            bundle.putParcelable("downStationListBean", downStationListBean);
                            bundle.putParcelableArrayList("listStr", listStr);
                            intent.putExtras(bundle);
                            intent.putExtra("lineType", dataBean.LineType);//线路类型
                            // In this form the payment screen shows the server's monthly price.
                            intent.putExtra("money", money);
                            intent.putExtra("ynDeparture", "freey".equals(dataBean.LineType) ? 0 : 1);//freey线路传0，其余传1
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                        } else {
                            intent = new Intent(mContext, PaymentExpensesActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("buyTicketRespons", respons);
                            bundle.putParcelable("busLineTime", busLineTime);
                            bundle.putParcelable("upStationListBean", upStationListBean);
                            bundle.putParcelable("downStationListBean", downStationListBean);
                            bundle.putParcelableArrayList("listStr", listStr);
                            intent.putExtras(bundle);
                            intent.putExtra("lineType", dataBean.LineType);//线路类型
                            // In the isjion form, the amount shown is the payload's MainMoney, and
                            // shopmoney and shopid are added.
                            intent.putExtra("money", bean.data.MainMoney);
                            intent.putExtra("ynDeparture", "freey".equals(dataBean.LineType) ? 0 : 1);//freey线路传0，其余传1
                            intent.putExtra("shopmoney", bean.data.shopmoney);
                            intent.putExtra("isjion", Integer.valueOf(bean.data.isjion));
                            intent.putExtra("shopid", Integer.valueOf(bean.data.shopid));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                            // Only the isjion form closes WebViewActivity after starting the
                            // payment screen.
                            ActivityStackManager.getInstance().finishActivity(WebViewActivity.class);
                        }
                    } catch (Exception e) {
                        ToastUtil.showToast("参数错误");
                    }
                } else if (respons.status == 9) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    SharedUtil.put(mContext, "LoginActivityIsJump", 0);
                    mContext.startActivity(intent);
                } else {
                    ToastUtil.showToast(respons.result);
                }
            }

            public void onErrorResponse(Call call, int id) {
            }
        }, 0);
    }


    /**
     * 自定义的Share回调监听器
     */
    private class MyPlatformActionListener implements PlatformActionListener {

        /**
         * Each ShareSDK callback only shows a fixed toast; the platform, action and result map are
         * not inspected.
         */
        public void onComplete(Platform plat, int action,
                               HashMap<String, Object> res) {
            ToastUtil.showToast("分享成功");

        }

        /**
         * The throwable is not shown to the user; the toast text is the same for every error.
         */
        public void onError(Platform plat, int action, Throwable t) {
            ToastUtil.showToast("分享失败");
        }

        public void onCancel(Platform plat, int action) {
            ToastUtil.showToast("分享取消");
        }
    }


}
