/*
 * Shows the screen after a ticket payment succeeds, with the boarding QR code, an optional ad
 * banner and actions to ride, view the order, save the QR code or share for coupons. The static
 * launch method packs the purchase data into intent extras, and initView reads them back under the
 * same keys. loadData then installs the toolbar menu listener, requests the order's share-coupon
 * parameters and sets up the banner. The share fields filled by that request are read later by
 * showShareBottomView when the user shares. Every user action writes an operation log that reuses
 * the date string built in initView.
 */
package com.quavifen.d1bus.blocbloc.module.common.buy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.brilafen.entity.AllRespons;
import com.brilafen.entity.Constants;
import com.brilafen.entity.ShartCouponParamRespons;
import com.brilafen.entity.eventbus.EventBusBean;
import com.brilafen.entity.pay.BuyTicketRespons;
import com.brilafen.entity.pay.DataRespons;
import com.brilafen.entity.ticket.TicketShiftDetailRequest;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.ActivityStackManager;
import com.brilafen.utils.GsonUtil;
import com.brilafen.utils.ImageLoaderUtils;
import com.brilafen.utils.ImageTools;
import com.brilafen.utils.SharedUtil;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.view.AlertDialogUtil;
import com.quavifen.d1bus.blocbloc.MyApplication;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.constans.StaticInterface;
import com.quavifen.d1bus.blocbloc.entity.share.ShareText;
import com.quavifen.d1bus.blocbloc.module.common.HomeActivity;
import com.quavifen.d1bus.blocbloc.module.common.login.LoginActivity;
import com.quavifen.d1bus.blocbloc.module.common.myorder.myorderdetails.MyOrderDetailsActivity;
import com.quavifen.d1bus.blocbloc.module.common.ticke.line.TicketShiftDetailsActivityNew;
import com.quavifen.d1bus.blocbloc.module.common.webview.WebViewActivity;
import com.quavifen.d1bus.blocbloc.utils.ProcessJumpMyData;
import com.quavifen.d1bus.blocbloc.widget.banner.BannerEntity;
import com.quavifen.d1bus.blocbloc.widget.sharepopupwindow.ShareBottomDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 支付成功页面，显示二维码
 */
public class PaymentExpensesFinishActivity extends BaseActivity {
    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    @BindView(R.id.img_advertising)
    ImageView imgAdvertising;
    @BindView(R.id.btn_go_ride)
    TextView btnGoRide;
    @BindView(R.id.iv_show_qr_code)
    ImageView ivShowQrCode;
    /**
     * Bus line ID from the "getbusLineID" extra, 0 when absent; sent as the bus line field of the
     * share-coupon parameter request.
     */
    private int getbusLineID;
    private int isjiamen;//是否是嘉闽
    private String jm;//嘉闽订单
    private TicketShiftDetailRequest.BusLineTimeBean busLineTime;
    private String lineType;
    /**
     * Ride dates for this purchase; their Date fields are joined into logstringBuffer for the
     * operation logs.
     */
    private ArrayList<DataRespons> listStr;
    private TicketShiftDetailRequest.StationListBean upStationListBean;
    private TicketShiftDetailRequest.StationListBean downStationListBean;
    /**
     * Holds -1 when the caller passed no value; handed on unchanged to the order details screen.
     */
    private int ynDeparture;// 是否达到上车时间 0- 否  1 - 是
    /**
     * QR image address; null or empty selects the layout without a shared QR code.
     */
    private String imgStrQR;
    private String mCopywritingFoot;
    private String mCopywritingTitle;
    private String getcreateTime;
    private int getpayOrderID;
    private Context mContext;
    /**
     * Dates of listStr joined with " | ", built once in initView and attached to every operation
     * log on this page.
     */
    private StringBuffer logstringBuffer;
    private AlertDialogUtil dialogUtil;
    private String setSharepackageID;
    /**
     * Banner shown in the ad slot; after loadData it holds the last entry parsed from adList and
     * is read again by the click handler.
     */
    private BannerEntity mBannerEntity;
    private boolean isShowGetCoupon; // 是否显示分享领券
    // 是否共用二维码
    @BindView(R.id.haveconpanyllmain)
    LinearLayout haveconpanyllmain;
    @BindView(R.id.nohaveconpanyllmain)
    LinearLayout nohaveconpanyllmain;
    /**
     * Share parameters copied as strings from a status 0 share-coupon response; they stay null
     * until then and are appended to the share link in showShareBottomView.
     */
    private String setShareMemberid, setpayorderId, setShareBuslineid, couponPackageID;
    @BindView(R.id.img_advertisingthrid)
    FrameLayout img_advertisingthrid;
    ArrayList<String> adList;
    private Activity activity;
    private BuyTicketRespons buyTicketRespons;
    @BindView(R.id.my_head_title)
    TextView myHeadTitle;
    @BindView(R.id.tv_qrcode_foot_title)
    AppCompatTextView mTvQrcodeFootTitle;
    @BindView(R.id.btn_coupon)
    TextView btnCoupon;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;

    @Override
    public void initToolBar() {
        setSupportActionBar(toolbarHead);

        //隐藏默认标题
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        myHeadTitle.setText("支付成功");
        myHeadTitle.setVisibility(View.VISIBLE);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_expenses_finish;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        activity = this;

        // Each extra is read under the key that launch writes, so renaming a key on one side alone
        // leaves the field null or at its default.
        buyTicketRespons = getIntent().getParcelableExtra("buyTicketRespons");
        busLineTime = getIntent().getParcelableExtra("busLineTime");
        upStationListBean = getIntent().getParcelableExtra("upStationListBean");
        downStationListBean = getIntent().getParcelableExtra("downStationListBean");
        listStr = getIntent().getParcelableArrayListExtra("listStr");
        lineType = getIntent().getStringExtra("lineType");
        adList = getIntent().getStringArrayListExtra("adList");

        imgStrQR = getIntent().getStringExtra("imgStrQR");
        mCopywritingFoot = getIntent().getStringExtra("copywritingFoot");
        mCopywritingTitle = getIntent().getStringExtra("copywritingTitle");

        ynDeparture = getIntent().getIntExtra("ynDeparture", -1);
        isShowGetCoupon = getIntent().getBooleanExtra("IsShowGetCoupon", true);
        isjiamen = getIntent().getIntExtra("isjiamen", 0);
        jm = getIntent().getStringExtra("jm");
        // For two dates A and B the loop yields "A | B"; listStr is iterated without a null check,
        // so launch must always pass a list.
        logstringBuffer = new StringBuffer();
        for (int i = 0; i < listStr.size(); i++) {
            if (i > 0) logstringBuffer.append(" | ");
            logstringBuffer.append(listStr.get(i).Date);
        }
        // Operation log arguments: message, pay order ID, the shared StaticInterface line time,
        // line and ticket type values, then the date string; the same pattern repeats for each
        // action below.
        StaticInterface.OperationLog(mContext, "支付成功页面---支付成功页面加载完成",
                "" + buyTicketRespons.payOrderID,
                StaticInterface.BusLineTimeID,
                StaticInterface.BusLineID,
                StaticInterface.TicketType,
                logstringBuffer.toString()
        );
        getcreateTime = getIntent().getStringExtra("getcreateTime");
        getbusLineID = getIntent().getIntExtra("getbusLineID", 0);
        getpayOrderID = getIntent().getIntExtra("getpayOrderID", 0);
        // The loading panel starts hidden; the share-text callbacks also check it before doing any
        // work.
        llLoading.setVisibility(View.GONE);
        dialogUtil = new AlertDialogUtil(mContext);
        // With coupon sharing shown the go-ride button is unselected with primary-color text,
        // otherwise it is selected with white text.
        btnGoRide.setSelected(!isShowGetCoupon);
        btnGoRide.setTextColor(isShowGetCoupon ? MyApplication.getInstance().getResources().getColor(R.color.colorPrimary) : MyApplication.getInstance().getResources().getColor(R.color.white));

        //        加载二维码及下面的文案
        if (TextUtils.isEmpty(imgStrQR)) {
            nohaveconpanyllmain.setVisibility(View.VISIBLE);
            haveconpanyllmain.setVisibility(View.GONE);
        } else {
            nohaveconpanyllmain.setVisibility(View.GONE);
            haveconpanyllmain.setVisibility(View.VISIBLE);
            ImageLoaderUtils.loadImage(activity, ivShowQrCode, imgStrQR);
        }
        // When no footer text was passed, the layout's own text stays.
        if (!TextUtils.isEmpty(mCopywritingFoot)) {
            mTvQrcodeFootTitle.setText(mCopywritingFoot);
        }
        //        我的支付大屏广告

        initAD();
    }

    /**
     * Reports an ad click to the server for counting; both the response and any error are ignored,
     * and a null ID sends nothing.
     */
    public void getonclickavdid(String advertiseMentID) {

        if (advertiseMentID != null) {
            Map<String, String> map;
            map = new HashMap<>();
            map.put("advertiseMentID", advertiseMentID + "");
            OkHttpTool.post(this, UrlRequest.CLICKADVERTISEMNET, null, map, AllRespons.class, new HTTPListener<AllRespons>() {
                @Override
                public void onErrorResponse(Call call, int id) {

                }

                @Override
                public void onResponse(AllRespons response, int id) {

                }
            }, 0);
        }


    }

    @Override
    protected void loadData() {

        // The menu listener is installed and the share-parameter request started before the banner
        // is handled, so both run even when there are no ads.
        initListener();
        initUrlData();

        if (null != adList && !adList.isEmpty()) {
            // Each entry is JSON parsed into a BannerEntity that replaces the previous one, so
            // with three entries only the third is shown.
            for (int i = 0; i < adList.size(); i++) {

                mBannerEntity = GsonUtil.GsonToBean(adList.get(i), BannerEntity.class);

            }

            // The img_advertisingthrid container is hidden whenever adList has entries.
            img_advertisingthrid.setVisibility(View.GONE);

            ImageLoaderUtils.loadImage(this, imgAdvertising, mBannerEntity.Pic);
            StaticInterface.OperationLog(mContext, "支付成功页面---跳转落地页面加载完成",
                    "" + buyTicketRespons.payOrderID,
                    StaticInterface.BusLineTimeID,
                    StaticInterface.BusLineID,
                    StaticInterface.TicketType,
                    logstringBuffer.toString()
            );
            // A click counts and logs first, then routes: a url containing "http" opens the web
            // view and this page stays; a non-empty url without it does nothing more; with no url,
            // a non-empty dataJson is handed to ProcessJumpMyData and this page finishes.
            imgAdvertising.setOnClickListener(v -> {
                //获取广告点击量
                getonclickavdid(mBannerEntity.advertiseMentID);
                StaticInterface.OperationLog(mContext, "支付成功页面---点击banner条",
                        "" + buyTicketRespons.payOrderID,
                        StaticInterface.BusLineTimeID,
                        StaticInterface.BusLineID,
                        StaticInterface.TicketType,
                        logstringBuffer.toString()
                );
                if (mBannerEntity != null) {
                    if (!TextUtils.isEmpty(mBannerEntity.url)) {
                        if (mBannerEntity.url.indexOf("http") != -1) {
                            // 链接中含有http时跳到WebView
                            WebViewActivity.launch(this, mBannerEntity.url, mBannerEntity.title);
                        }
                    } else if (!TextUtils.isEmpty(mBannerEntity.dataJson)) {

                        int status = 1;
                        new ProcessJumpMyData(this, mBannerEntity.dataJson).jumpImplement(status);
                        finish();

                    }
                }

            });

        } else {
            // With no ads only the banner image is hidden; img_advertisingthrid keeps its layout
            // visibility.
            imgAdvertising.setVisibility(View.GONE);
        }
    }

    private void initAD() {
    }

    /**
     * Requests this order's share-coupon parameters, keyed by the member ID in shared preferences
     * (empty string when not stored), the bus line, pay order and creation time; imageID is always
     * "0".
     */
    private void initUrlData() {
        Map<String, String> map = new HashMap<>();
        map.put("MemberID", SharedUtil.get(this, "memberID", ""));
        map.put(Constants.busLineID, "" + getbusLineID);
        map.put("payorderID", "" + getpayOrderID);
        map.put("CreateTime", getcreateTime);
        map.put("imageID", "0");
        OkHttpTool.post(dialogUtil, UrlRequest.GETSHARTCOUPONPARAM, null, map, ShartCouponParamRespons.class, new HTTPListener<ShartCouponParamRespons>() {
            @Override
            public void onErrorResponse(Call call, int id) {

            }

            @Override
            public void onResponse(ShartCouponParamRespons response, int id) {

                // Only status 0 stores the parameters and sets the coupon button; other statuses
                // and network errors leave the share fields null and the button as the layout has
                // it.
                if (response.status == 0) {

                    // Concatenating with "" turns the numeric response fields into strings ready
                    // for the share link.
                    setSharepackageID = "" + response.membershartcouponID;// 当前会员分享券包
                    setShareMemberid = "" + response.memberID;
                    setShareBuslineid = "" + response.busLineID;
                    setpayorderId = "" + response.payorderID;
                    couponPackageID = "" + response.couponPackageID;

                    // isshare 1 hides the share-coupon button; any other value shows it.
                    if (response.isshare == 1) {
                        btnCoupon.setVisibility(View.GONE);
                    } else {
                        btnCoupon.setVisibility(View.VISIBLE);
                    }
                }
            }
        }, 1);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private void initListener() {
        // Only the action_go_ride item opens order details, but every menu click is reported as
        // handled.
        toolbarHead.setOnMenuItemClickListener(menuItem -> {
            if (menuItem.getItemId() == R.id.action_go_ride) {
                goToOrder();
            }
            return true;
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on every focus gain, not only the first one.
        if (hasFocus) {
            beginTransAnimation();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    private void beginTransAnimation() {

    }

    /**
     * Posts an empty request; status 0 closes this page, returns the stack to HomeActivity and
     * posts a "findride" EventBus event; status 9 opens login; other statuses toast the server
     * message; network errors do nothing.
     */
    private void btnGoMyTrip() {
        HashMap<String, String> map = new HashMap<>();
        OkHttpTool.post(dialogUtil, UrlRequest.DRIVWNBUSLIST, null, map, AllRespons.class,
                new HTTPListener<AllRespons>() {
                    @Override
                    public void onErrorResponse(Call call, int id) {
                    }

                    @Override
                    public void onResponse(AllRespons response, int id) {
                        if (response.status == 0) {
                            finish();
                            ActivityStackManager.getInstance().returnLocalActivity(HomeActivity.class);
                            EventBus.getDefault().post(new EventBusBean("findride"));
                        } else if (response.status == 9) {
                            LoginActivity.launch(activity, 0);
                        } else {
                            ToastUtil.showToast(response.result);
                        }
                    }
                }, 1);
    }

    /**
     * Logs the click, finishes the ticket-selection, payment, shift-detail and any existing
     * order-details screens so the new order page does not sit on an old one, finishes this page,
     * then opens order details with the payment result.
     */
    private void goToOrder() {
        StaticInterface.OperationLog(mContext, "支付成功页面---点击“订单详情”按钮",
                "" + buyTicketRespons.payOrderID,
                StaticInterface.BusLineTimeID,
                StaticInterface.BusLineID,
                StaticInterface.TicketType,
                logstringBuffer.toString()
        );
        ActivityStackManager.getInstance().finishActivity(DayTicketsActivity.class);
        ActivityStackManager.getInstance().finishActivity(MounthTicketsActivity.class);
        ActivityStackManager.getInstance().finishActivity(PaymentExpensesActivity.class);
        ActivityStackManager.getInstance().finishActivity(TicketShiftDetailsActivityNew.class);
        ActivityStackManager.getInstance().finishActivity(MyOrderDetailsActivity.class);
        finish();

        MyOrderDetailsActivity.launch(activity, buyTicketRespons, lineType, upStationListBean, downStationListBean, ynDeparture, isjiamen, jm);
    }

    /**
     * Parcelable arguments go into a Bundle and the rest straight into the intent, each under the
     * key initView reads; payOrderID, busLineID and createTime are stored under "get"-prefixed
     * keys.
     */
    public static void launch(Activity activity, BuyTicketRespons buyTicketRespons, TicketShiftDetailRequest.BusLineTimeBean busLineTime,
                              String lineType,
                              ArrayList<DataRespons> listStr, String startStationMoney,
                              TicketShiftDetailRequest.StationListBean upStationListBean,
                              TicketShiftDetailRequest.StationListBean downStationListBean, ArrayList<String> adUrl, String imageQRUrl, String copywritingFoot, String copywritingTitle, int ynDeparture,
                              boolean isShowGetCoupon, int payOrderID, int busLineID, String createTime,
                              int isjiamen,String jm) {
        Intent intent = new Intent(activity, PaymentExpensesFinishActivity.class);
        Bundle extras = new Bundle();
        extras.putParcelable("buyTicketRespons", buyTicketRespons);
        extras.putParcelable("busLineTime", busLineTime);
        extras.putParcelable("upStationListBean", upStationListBean);
        extras.putParcelable("downStationListBean", downStationListBean);
        extras.putParcelableArrayList("listStr", listStr);
        intent.putExtras(extras);
        intent.putStringArrayListExtra("adList", adUrl);
        intent.putExtra("lineType", lineType);
        intent.putExtra("money", startStationMoney);
        intent.putExtra("imgStrQR", imageQRUrl);
        intent.putExtra("copywritingFoot", copywritingFoot);
        intent.putExtra("copywritingTitle", copywritingTitle);
        intent.putExtra("ynDeparture", ynDeparture);
        intent.putExtra("IsShowGetCoupon", isShowGetCoupon);
        intent.putExtra("getpayOrderID", payOrderID);
        intent.putExtra("getbusLineID", busLineID);
        intent.putExtra("getcreateTime", createTime);
        intent.putExtra("isjiamen", isjiamen);
        intent.putExtra("jm",jm);
        activity.startActivity(intent);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_payment, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //得到当前点击的item id
        int id = item.getItemId();
        // The up arrow finishes the ticket-selection and payment screens plus this page, the same
        // as back; other items go to the superclass.
        if (id == android.R.id.home) {
            ActivityStackManager.getInstance().finishActivity(DayTicketsActivity.class);
            ActivityStackManager.getInstance().finishActivity(MounthTicketsActivity.class);
            ActivityStackManager.getInstance().finishActivity(PaymentExpensesActivity.class);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.btn_go_ride, R.id.btn_save_qr_code, R.id.btn_coupon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_go_ride:// 去坐车
                StaticInterface.OperationLog(mContext, "支付成功页面---点击“去乘车”按钮",
                        "" + buyTicketRespons.payOrderID,
                        StaticInterface.BusLineTimeID,
                        StaticInterface.BusLineID,
                        StaticInterface.TicketType,
                        logstringBuffer.toString()
                );
                btnGoMyTrip();
                break;
            case R.id.btn_save_qr_code:// 保存二维码
                StaticInterface.OperationLog(mContext, "支付成功页面---点击“保存二维码”",
                        "" + buyTicketRespons.payOrderID,
                        StaticInterface.BusLineTimeID,
                        StaticInterface.BusLineID,
                        StaticInterface.TicketType,
                        logstringBuffer.toString()
                );

                // Saves the QR view as currently drawn, not the source image, into
                // Constants.rootFileDir under a fixed file name.
                ImageTools.savePhotoToSDCard(loadBitmapFromView(ivShowQrCode), Constants.rootFileDir, "d1busWechatPhoto");
                break;
            case R.id.btn_coupon://分享领券
                StaticInterface.OperationLog(mContext, "支付成功页面---点击“分享领券”按钮",
                        "" + buyTicketRespons.payOrderID,
                        StaticInterface.BusLineTimeID,
                        StaticInterface.BusLineID,
                        StaticInterface.TicketType,
                        logstringBuffer.toString()
                );
                // Fetches share text with t set to "9"; status 0 opens the share dialog, another
                // status toasts the server message, and both callbacks do nothing when llLoading
                // or the response is null.
                Map<String, String> map = new HashMap<>();
                map.put("t", "9");
                OkHttpTool.post(dialogUtil, UrlRequest.SHARETEXT, null, map, ShareText.class, new HTTPListener<ShareText>() {
                    @Override
                    public void onErrorResponse(Call call, int id) {
                        if (null != llLoading) {
                            llLoading.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onResponse(ShareText response, int id) {
                        if (null != llLoading && null != response) {
                            if (response.status == 0) {
                                showShareBottomView(response.shareContent.Logo, response.shareContent.Name, response.shareContent.Title, response.shareContent.Content, response.shareContent.url);
                            } else {
                                ToastUtil.showToast(response.result);
                            }
                        }
                    }
                }, 1);
                break;
            default:
                break;
        }
    }

    /**
     * Draws the view into a new bitmap of its current size in ARGB_4444, 16 bits per pixel; the
     * canvas is shifted by the scroll offset so the visible content lands at the origin. A null
     * view gives null; the view must be laid out, since createBitmap rejects a zero width or
     * height.
     */
    private Bitmap loadBitmapFromView(View view) {
        if (null == view) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(-view.getScrollX(), -view.getScrollY());
        view.draw(canvas);
        return bitmap;
    }

    @Override
    public void onBackPressed() {
        // Back finishes the ticket-selection and payment screens too, so the user does not return
        // to the already paid payment page.
        ActivityStackManager.getInstance().finishActivity(DayTicketsActivity.class);
        ActivityStackManager.getInstance().finishActivity(MounthTicketsActivity.class);
        ActivityStackManager.getInstance().finishActivity(PaymentExpensesActivity.class);
        finish();
    }

    private void showShareBottomView(String logo, String name, String title, String content, String url) {
        // The title must carry the coupon count between 第 and 个; for a title like "分享得第5个券" the
        // indexes cut out "5", which is sent as the number parameter.
        int beginIndex = title.indexOf("第") + 1;
        int endIndex = title.indexOf("个");

        String substring = title.substring(beginIndex, endIndex);
        // The share link is url followed by membershartcouponID, busLineID, memberID, payorderID,
        // number and couponPackageID; with url U, package 12 and number 5 it begins
        // U?membershartcouponID=12 and later holds &number=5.
        ShareBottomDialog shareDialog = new ShareBottomDialog(mContext, toolbarHead, 2, title, content, (url + "?membershartcouponID="
                + setSharepackageID + "&busLineID="
                + setShareBuslineid + "&memberID="
                + setShareMemberid + "&payorderID="
                + setpayorderId + "&number="
                + substring + "&couponPackageID="
                + couponPackageID), logo);
        shareDialog.show();
        // The listener is attached after show; a completed share hides the coupon button so it
        // cannot be shared again on this page, while errors and cancels are only logged.
        shareDialog.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
//                分享成功后隐藏分享
                btnCoupon.setVisibility(View.GONE);
                ToastUtil.showToast("分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.e("TAG", "throwable-->" + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.e("TAG", "throwable-->" + platform.getName().toString());
            }
        });
    }

}
