/*
 * Shows the member's profile page: it fills the header, balance, coupon, card and points views
 * from the first cached member record when the stored login flag is set, then posts to the
 * my-center endpoint and lets that response rewrite the login flag, unread badges, ad list, saved
 * member and push alias and tags. changeData drives this refresh and runs from
 * finishActivityCreated, loadData and whenever the fragment is shown again, while getNum only
 * refreshes the message badge from the host activity. Member data and flags are shared through
 * SharedUtil keys and the LitePal table, so the click handlers, which open screens or
 * LoginActivity, act on whatever the last response stored. Push alias and tag requests pass
 * through mHandler, which retries timeouts after a minute and is emptied in onDetach.
 */
package com.quavifen.d1bus.blocbloc.fragment.me;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.brilafen.app.AppUtil;
import com.brilafen.encrypt.MD5;
import com.brilafen.entity.eventbus.EventBusBean;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.BarUtils;
import com.brilafen.utils.ImageLoaderUtils;
import com.brilafen.utils.SharedUtil;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.view.AlertDialogUtil;
import com.brilafen.view.CircleImageView;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.adapter.UserAdItemAdapter;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.base.BaseFragment;
import com.quavifen.d1bus.blocbloc.constans.StaticInterface;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.db.FloatButtonInfoEntity;
import com.quavifen.d1bus.blocbloc.db.MeRespons;
import com.quavifen.d1bus.blocbloc.db.MemberBean;
import com.quavifen.d1bus.blocbloc.jpush.ExampleUtil;
import com.quavifen.d1bus.blocbloc.module.common.HomeActivity;
import com.quavifen.d1bus.blocbloc.module.common.balance.BalanceActivity;
import com.quavifen.d1bus.blocbloc.module.common.cardpackage.CardpackageActivity;
import com.quavifen.d1bus.blocbloc.module.common.companyline.CompanyLineActivity;
import com.quavifen.d1bus.blocbloc.module.common.coupons.CouponsActivityNew;
import com.quavifen.d1bus.blocbloc.module.common.follow.FollowActivity;
import com.quavifen.d1bus.blocbloc.module.common.login.LoginActivity;
import com.quavifen.d1bus.blocbloc.module.common.me.buscustomization.BusCustomizationActivity;
import com.quavifen.d1bus.blocbloc.module.common.me.customerservice.CustomerServiceCenterActivity;
import com.quavifen.d1bus.blocbloc.module.common.me.integral.IntegralActivity;
import com.quavifen.d1bus.blocbloc.module.common.message.MessageActivity;
import com.quavifen.d1bus.blocbloc.module.common.myorder.MyAllOrderActivity;
import com.quavifen.d1bus.blocbloc.module.common.setting.MeSettingActivity;
import com.quavifen.d1bus.blocbloc.module.common.setting.feedback.FeedbackActivity;
import com.quavifen.d1bus.blocbloc.module.common.ticke.line.AllLinesActivity;
import com.quavifen.d1bus.blocbloc.module.common.ticketbooking.TicketBookingActivity;
import com.quavifen.d1bus.blocbloc.module.common.webview.WebViewActivity;
import com.quavifen.d1bus.blocbloc.module.common.webview.forum.WebViewForumActivity;
import com.quavifen.d1bus.blocbloc.utils.RecyclerViewDivider;
import com.quavifen.d1bus.blocbloc.utils.isEmpty;
import com.zhy.autolayout.utils.AutoUtils;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Call;

import org.litepal.crud.DataSupport;

public class MeFragment extends BaseFragment {

    /**
     * Builds the fragment with no arguments Bundle, so everything it shows comes from cached
     * storage and the network refresh.
     */
    public static MeFragment newFragment() {
        return new MeFragment();
    }

    /**
     * Besides showing the unread order count, this view doubles as the liveness check in the
     * my-center callback: once it is null the response is dropped.
     */
    @BindView(R.id.tv_order_unread)
    AppCompatTextView mTvOrderUnread;
    @BindView(R.id.myyn_enterprise)
    ImageView myynEnterprise;
    @BindView(R.id.linear_integral)
    LinearLayout LinearIntegral;
    @BindView(R.id.my_xianlu)
    LinearLayout myXianlu;
    /**
     * The points, coupon, bound-card and total-balance texts below are filled by setUIData and
     * reset to "0" by clearPersonData.
     */
    @BindView(R.id.txtcountintegral)
    TextView Txtcountintegral;
    @BindView(R.id.linear_memypreferential)
    LinearLayout linearMemypreferential;
    @BindView(R.id.linear_balance)
    LinearLayout linearBalance;
    @BindView(R.id.txtcount11)
    TextView txtcount11;
    @BindView(R.id.linear_mycard)
    LinearLayout linearMycard;
    @BindView(R.id.linear_metrip)
    LinearLayout linearMetrip;
    @BindView(R.id.linear_set)
    LinearLayout linearSet;
    @BindView(R.id.txtcount)
    TextView txtcount;
    @BindView(R.id.order)
    TextView order;
    @BindView(R.id.linear_my_order)
    LinearLayout linearMyOrder;
    @BindView(R.id.my_headportrait)
    CircleImageView myHeadportrait;
    @BindView(R.id.cardnum)
    TextView cardnum;
    @BindView(R.id.my_head_promptlogin)
    TextView myHeadPromptlogin;
    @BindView(R.id.my_txtphone)
    TextView myTxtphone;
    @BindView(R.id.my_txtname)
    TextView myTxtname;
    @BindView(R.id.my_head_loginafter)
    RelativeLayout myHeadLoginafter;
    @BindView(R.id.xianluview)
    View xianluview;
    @BindView(R.id.main_scroll)
    ScrollView mainScroll;
    @BindView(R.id.rl_message_root)
    RelativeLayout mRlMessageRoot;
    @BindView(R.id.iv_right_item)
    ImageView ivRightItem;
    /**
     * Message badge toggled by getNum; it is shown with empty text, never with the count.
     */
    @BindView(R.id.tv_numtoadt)
    AppCompatTextView tvNumtoadt;
    @BindView(R.id.my_head_main)
    FrameLayout myHeadMain;
    @BindView(R.id.rv_user_ad)
    RecyclerView mRvUserAd;
    @BindView(R.id.ll_user_collectline)
    LinearLayout mLlUserCollectline;
    /**
     * Created lazily by the first initAdItem call and reused afterwards, so later responses only
     * swap its data.
     */
    private UserAdItemAdapter mUserAdItemAdapter;
    @BindView(R.id.iv_ticket_presell)
    ImageView ivTicketPresell;
    @BindView(R.id.tv_ticket_presell)
    TextView tvTicketPresell;
    @BindView(R.id.ll_my_order_guide_view)
    LinearLayout mLlMyOrderGuideView;

    /**
     * Set from each my-center response; stays null until the first one arrives, which makes a
     * header tap show a retry toast instead of opening a page.
     */
    private String myInfoURL;

    private AlertDialogUtil dialogUtil;

    /**
     * True until the delayed runnable in finishCreateView has run firstShowGuide.
     */
    private boolean isFirst = true;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_me;
    }

    /**
     * 设置Alias和Tags的常量
     */
    private static final int MSG_SET_ALIAS = 1001;
    /**
     * The two message codes mHandler switches on; they must stay distinct, since each picks
     * whether the message carries an alias string or a tag set.
     */
    private static final int MSG_SET_TAGS = 1002;

    @Override
    public void finishCreateView(Bundle state) {
        initToolBar();
        // A Handler made with no looper argument uses the calling thread's looper, so the runnable
        // runs on that thread about 200 ms after the view is created.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                firstShowGuide();
                isFirst = false;
            }
        }, 200);
    }

    private void initToolBar() {
        BarUtils.setPaddingSmart(myHeadMain);
    }

    @Override
    public void finishActivityCreated(Bundle savedInstanceState) {
        // The dialog helper is only available from this point; it is null before
        // finishActivityCreated.
        dialogUtil = new AlertDialogUtil(mContext);
        // The full refresh comes first, then the message badge is read from the host activity.
        changeData();
        getNum();
    }

    private void getNum() {
        // The cast requires the host to be HomeActivity; any other host throws ClassCastException
        // here, both on creation and on every onResume.
        int num = ((HomeActivity) getActivity()).getMessageNum();
        if (num > 0) {

            tvNumtoadt.setVisibility(View.VISIBLE);
            // Only the badge's visibility carries meaning: with 3 unread messages it becomes
            // visible but shows no "3".
            tvNumtoadt.setText("");
        } else {
            tvNumtoadt.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadData() {
        changeData();
    }

    private void changeData() {

        // LitePal returns the first stored member row, or null when the table is empty, as before
        // any successful my-center response.
        MemberBean memberBean = DataSupport.findFirst(MemberBean.class);
        // This cached flag is rewritten by every my-center response, so it may be stale until that
        // response arrives.
        boolean isLogin = (boolean) SharedUtil.get(activity, "IsLogin", false);
        // When either check fails nothing is cleared here; the views keep their previous state
        // until a response with status 20 or 9 calls clearPersonData.
        if (isLogin && memberBean != null) {
            setUIData(memberBean);
        }
        // Both requests run asynchronously, so the views are filled a second time once the
        // my-center response arrives.
        initUrlData();
        initFloatButtonInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This runs when the host shows or hides the fragment instead of replacing it; showing
        // triggers the full refresh, whereas onResume only refreshes the message badge.
        if (hidden) {
            Log.e("TAG", "相当于Fragment的onPause");
        } else {
            changeData();
            Log.e("TAG", "相当于Fragment的onResume");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getNum();
    }

    @OnClick({R.id.linear_balance, R.id.linear_memypreferential, R.id.linear_mycard, R.id.linear_metrip,
            R.id.linear_set, R.id.linear_my_order, R.id.tv_lianxikefu, R.id.my_head_main, R.id.my_head_promptlogin, R.id.linear_integral,
            R.id.my_xianlu, R.id.iv_right_item, R.id.ll_user_collectline, R.id.ll_xinshouzhinan, R.id.ll_ticketbooking, R.id.ll_lianxikefu,
            R.id.ll_follow, R.id.ll_forum, R.id.ll_feedback, R.id.ll_buscustom})

    public void onClick(View view) {
        // Most targets are gated by the cached "IsLogin" flag; when it is false the same
        // LoginActivity launch with code 1 opens instead, while settings, feedback, the guide page
        // and the login prompt open without a check.
        switch (view.getId()) {
            case R.id.ll_xinshouzhinan:
                WebViewActivity.launch(activity, "http://web.example/H5dir/appH5/guide.html", "新手指南");
                break;
            case R.id.linear_balance://余额
                if ((boolean) SharedUtil.get(activity, "IsLogin", false)) {
                    // Passes the three balances last stored by setUIData; they are 0.0 if no
                    // member data has been shown since the fragment was created.
                    BalanceActivity.launch(activity, mybalance, topupbalanceget, givingbalanceget);
                } else {
                    LoginActivity.launch(activity, 1);
                }
                break;
            case R.id.linear_memypreferential://优惠券
                if ((boolean) SharedUtil.get(activity, "IsLogin", false)) {
                    CouponsActivityNew.launch(activity);
                } else {
                    LoginActivity.launch(activity, 1);

                }
                break;
            case R.id.iv_right_item://消息
                if ((boolean) SharedUtil.get(activity, "IsLogin", false)) {
                    MessageActivity.launch(activity);
                } else {
                    LoginActivity.launch(activity, 1);

                }

                break;
            case R.id.linear_mycard://卡包
                if ((boolean) SharedUtil.get(activity, "IsLogin", false)) {
                    CardpackageActivity.launch(activity);
                } else {
                    LoginActivity.launch(activity, 1);
                }
                break;
            case R.id.linear_set://设置
                MeSettingActivity.launch(activity);
                break;
            case R.id.linear_my_order://我的订单
                if ((boolean) SharedUtil.get(activity, "IsLogin", false)) {
                    MyAllOrderActivity.launch(activity, 0);
                } else {
                    LoginActivity.launch(activity, 1);
                }
                break;
            case R.id.ll_forum://论坛
                if ((boolean) SharedUtil.get(activity, "IsLogin", false)) {
                    // Forum login needs the stored member; with the flag set but no cached row,
                    // the tap does nothing.
                    MemberBean member = DataSupport.findFirst(MemberBean.class);
                    if (member != null) {
                        String avatar = member.HeadPic;
                        String username = member.Mobile;
                        String password = SharedUtil.get(mContext, "Password", "");
                        String email = "";
                        String uid = member.Uid;
                        String name = member.Name;
                        // Each query value is Uri.encode'd so symbols in names or the stored
                        // password do not break the query; the code parameter is the MD5 of the
                        // mobile number followed by a fixed suffix, and email is always sent
                        // empty.
                        String url = UrlRequest.FORUMURLBASE + "&action=login&username=" + Uri.encode(username) + "&password=" + Uri.encode(password) + "&email=" + Uri.encode(email) + "&uid=" + Uri.encode(uid) + "&avatar=" + Uri.encode(avatar) + "&dversion=" + Uri.encode(AppUtil.getAppversionName(mContext)) + "&dsystem=android&name=" + Uri.encode(name) + "&code=" + MD5.Md5(username + "YOUR_FORUM_CODE_SALT");
                        WebViewForumActivity.launch(activity, url, "论坛");
                    }
                } else {
                    LoginActivity.launch(activity, 1);
                }
                break;
            case R.id.ll_buscustom:
                if ((boolean) SharedUtil.get(activity, "IsLogin", false)) {
                    BusCustomizationActivity.launch(activity, "", "", null, null, "1");
                } else {
                    LoginActivity.launch(activity, 1);
                }
                break;
            case R.id.ll_feedback://意见反馈 无需登录
                FeedbackActivity.launch(activity);
                break;
            case R.id.my_head_promptlogin:
                LoginActivity.launch(activity, 1);
                break;
            case R.id.my_head_main:
                if ((boolean) SharedUtil.get(activity, "IsLogin", false)) {
                    // myInfoURL only exists after a my-center response; until then the user is
                    // asked to retry and nothing is launched.
                    if (TextUtils.isEmpty(myInfoURL)) {
                        ToastUtil.showToast("请稍后重试");
                        return;
                    }
                    WebViewActivity.launch(activity, myInfoURL, "");
                } else {
                    LoginActivity.launch(activity, 1);
                }
                break;
            case R.id.my_xianlu://包车路线
                if ((boolean) SharedUtil.get(activity, "IsLogin", false)) {
                    CompanyLineActivity.launch(activity);
                } else {
                    LoginActivity.launch(activity, 1);
                }

                break;
            case R.id.ll_ticketbooking://前往抢票
                if ((boolean) SharedUtil.get(activity, "IsLogin", false)) {
                    TicketBookingActivity.launch(activity);
                } else {
                    LoginActivity.launch(activity, 1);
                }

                break;
            case R.id.ll_follow://关注
                if ((boolean) SharedUtil.get(activity, "IsLogin", false)) {
                    FollowActivity.launch(activity);
                } else {
                    LoginActivity.launch(activity, 1);
                }
                break;
            case R.id.linear_integral://积分
                // Uses getActivity() instead of the cached activity field, unlike the other cases.
                if ((boolean) SharedUtil.get(getActivity(), "IsLogin", false)) {
                    try {
                        // Any exception from the operation log call is swallowed so a logging
                        // failure never stops IntegralActivity from opening.
                        StaticInterface.OperationLog(getActivity(), "我的-积分---点击“积分”按钮文字", "", "", "", "", "");
                    } catch (Exception e) {

                    }
                    IntegralActivity.launch(getActivity());
                } else {
                    LoginActivity.launch(getActivity(), 1);
                }
                break;
            case R.id.tv_lianxikefu://联系客服
                callCustomer();
                break;
            case R.id.ll_lianxikefu://联系客服
                if (StaticValues.isOnlineCustomerService == 0) {
                    callCustomer();
                } else {
                    callCustomer();
                }
                break;
            case R.id.ll_user_collectline://收藏线路
                if ((boolean) SharedUtil.get(activity, "IsLogin", false)) {
                    AllLinesActivity.launch(activity);
                } else {
                    LoginActivity.launch(activity, 1);
                }
                break;
        }
    }

    private synchronized void firstShowGuide() {
    }

    /**
     * Same login gate as the click cases: a logged-out user is sent to LoginActivity with code 1.
     */
    private void callCustomer() {
        boolean isLogin = (boolean) SharedUtil.get(activity, "IsLogin", false);
        if (isLogin) {
            CustomerServiceCenterActivity.launch(getActivity());
        } else {
            LoginActivity.launch(activity, 1);
        }
    }

    private void initFloatButtonInfo() {
        HashMap<String, String> params = new HashMap<>();
        // Posts an empty parameter map; the response is only persisted through LitePal and nothing
        // in this fragment reads it back, and failures leave the stored record unchanged.
        OkHttpTool.post(mContext, UrlRequest.GETFLOATBUTTONINFO, null, params, FloatButtonInfoEntity.class,
                new HTTPListener<FloatButtonInfoEntity>() {
                    @Override
                    public void onResponse(FloatButtonInfoEntity entity, int id) {
                        entity.saveOrUpdate();
                    }

                    @Override
                    public void onErrorResponse(Call call, int id) {
                    }
                }, 0);
    }

    private void initUrlData() {

        // The host reloads the unread order count; the callback below reads "NoReadOrderNum" from
        // SharedUtil, which this fragment never writes itself.
        if (activity instanceof HomeActivity) {
            HomeActivity homeActivity = (HomeActivity) activity;
            homeActivity.loadNerNoReadOrderNum();
        }

        HashMap<String, String> params = new HashMap<>();

        OkHttpTool.post(activity, UrlRequest.MYCENTER, null, params, MeRespons.class,
                new HTTPListener<MeRespons>() {
                    @Override
                    public void onResponse(MeRespons entity, int id) {
                        // 视图已销毁时不再处理
                        if (mTvOrderUnread == null) return;
                        myInfoURL = entity.myInfoURL;
                        // Status 0 means logged in and any other status stores false, so this line
                        // decides the login gate for every later click.
                        SharedUtil.put(activity, "IsLogin", entity.status == 0);
                        // Broadcasts the unread message count over EventBus, tagged with
                        // MESSAGENUM so subscribers can tell this event apart.
                        EventBus.getDefault().post(new EventBusBean(StaticValues.MESSAGENUM, entity.msg_noread_count, 0));

                        // Defaults to 0 when never stored, which hides the badge.
                        int noReadOrderNum = (int) SharedUtil.get(activity, "NoReadOrderNum", 0);
                        mTvOrderUnread.setText(noReadOrderNum + "");
                        mTvOrderUnread.setVisibility(noReadOrderNum > 0 ? View.VISIBLE : View.GONE);

                        List<MeRespons.AdButtonInfo> adData = entity.adButtonInfo;

                        // A null or empty list hides the ads; otherwise the list shows only if at
                        // least one item has isshow exactly "1", e.g. ["0","1"] shows and
                        // ["0","0"] hides, and the full list, not just the shown items, goes to
                        // initAdItem.
                        if (adData == null || adData.isEmpty()) {
                            mRvUserAd.setVisibility(View.GONE);
                        } else {
                            boolean isVisible = false;
                            for (MeRespons.AdButtonInfo item : adData) {
                                if (TextUtils.equals(item.isshow, "1")) {
                                    isVisible = true;
                                    break;
                                }
                            }
                            if (isVisible) {
                                mRvUserAd.setVisibility(View.VISIBLE);
                                initAdItem(adData);
                            } else {
                                mRvUserAd.setVisibility(View.GONE);
                            }
                        }

                        // Three outcomes: 0 refreshes everything, 20 or 9 reset the page to its
                        // logged-out look, and any other status shows the server's result text.
                        if (entity.status == 0) {
                            // 修改密码相应的完善
                            if (!isEmpty.isEmpty(entity.member.LoginName)) {
                                // Example: LoginName "abc" with an empty Mobile stores
                                // IsShowChangePassword true and remembers "abc"; both filled
                                // stores false; LoginName empty but Mobile filled stores false;
                                // both empty leaves the previous flag as it was. This branch
                                // assumes member is non-null whenever status is 0.
                                if (!isEmpty.isEmpty(entity.member.Mobile) && !isEmpty.isEmpty(entity.member.LoginName)) {
                                    Log.i("TAG", "---------------123-----------------false");
                                    SharedUtil.put(mContext, "IsShowChangePassword", false);
                                } else {
                                    Log.i("TAG", "---------------123-----------------true");
                                    SharedUtil.put(mContext, "IsShowChangePassword", true);
                                    SharedUtil.put(mContext, "ChangePasswordLoginName", entity.member.LoginName);
                                }
                            } else if (!isEmpty.isEmpty(entity.member.Mobile)) {
                                Log.i("TAG", "---------------123-----------------false");
                                SharedUtil.put(mContext, "IsShowChangePassword", false);
                            }

                            // Saving the member lets the next changeData fill the page from
                            // LitePal before any network reply.
                            entity.member.saveOrUpdate();
                            // isShowLine 0 hides the chartered-line entry and its divider, any
                            // other value shows them; setUIData below can hide them again.
                            myXianlu.setVisibility(entity.isShowLine == 0 ? View.GONE : View.VISIBLE);
                            xianluview.setVisibility(entity.isShowLine == 0 ? View.GONE : View.VISIBLE);
                            // Must be stored before setUIData runs, because setUIData reads "User"
                            // to decide the enterprise icon: CompanyID 0 hides the icon and the
                            // line entry even when isShowLine is 1.
                            SharedUtil.put(mContext, "User", entity.member.CompanyID);
                            setUIData(entity.member);

                            // 签到
                            if (entity.signHelp != null) {
                                // Sign help text is stored only when the response carries it;
                                // otherwise the previously stored texts remain.
                                SharedUtil.put(mContext, "SignHelpDesc", entity.signHelp.SignHelpDesc);
                                SharedUtil.put(mContext, "SignHelpTitle", entity.signHelp.SignHelpTitle);
                            }
                            ///----------------极光推送----------------

                            if (!SharedUtil.get(MeFragment.this.getApplicationContext(), "setalisa", "").equals(MD5.Md5(entity.member.NewMemberID + "busd1"))) {//设置别名
                                // The alias is the MD5 of NewMemberID plus a fixed suffix, and is
                                // sent only when it differs from the value stored under "setalisa"
                                // after an earlier success.
                                String alias = MD5.Md5(entity.member.NewMemberID + "busd1");
                                mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
                            }
                            // Gender true gives the male tag, false the female tag.
                            if (entity.member.Gender) {//性别标签
                                genderTag = "d1bus.sex.m";
                            } else {
                                genderTag = "d1bus.sex.f";
                            }
                            // IsCompany 1 gives the single company tag; anything else appends
                            // companyID, e.g. companyID 12 gives "d1bus.b.12".
                            if (entity.member.IsCompany == 1) {
                                accountTypeTag = "d1bus.c";
                            } else {
                                accountTypeTag = "d1bus.b." + entity.companyID;
                            }
                            // An empty isopenintegral stores 0 instead.
                            if (!isEmpty.isEmpty(entity.member.isopenintegral)) {
                                SharedUtil.put(getActivity(), "shareisopenintegral", entity.member.isopenintegral);

                            } else {
                                SharedUtil.put(getActivity(), "shareisopenintegral", 0);
                            }
                            // Tags are sent again only when the gender or account-type tag differs
                            // from the pair stored after the last successful tag call.
                            if (SharedUtil.get(MeFragment.this.getApplicationContext(), "settaggender", "").equals(genderTag) &&
                                    SharedUtil.get(MeFragment.this.getApplicationContext(), "settagend", "").equals(accountTypeTag)) {

                            } else {//性别 账号类型
                                String key = genderTag + "," + accountTypeTag + "," + "测试";
                                if (TextUtils.isEmpty(key)) {
                                    return;
                                }

                                // The comma-joined key splits back into three items; the
                                // LinkedHashSet keeps their order and drops duplicates, and a
                                // single item failing isValidTagAndAlias returns from onResponse
                                // so no tags are sent at all.
                                String[] sArray = key.split(",");
                                Set<String> tagSet = new LinkedHashSet<String>();
                                for (String sTagItme : sArray) {
                                    if (!ExampleUtil.isValidTagAndAlias(sTagItme)) {
                                        return;
                                    }
                                    tagSet.add(sTagItme);
                                }

                                //调用JPush API设置Tag
                                mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_TAGS, tagSet));
                            }

                        } else if (entity.status == 20 || entity.status == 9) {
                            // The login flag was already set false above; this only resets the
                            // views, leaving the stored member row in place.
                            clearPersonData();
                        } else {
                            // Any other status shows the server's result text without changing the
                            // views.
                            ToastUtil.showToast(entity.result);
                        }
                    }

                    @Override
                    public void onErrorResponse(Call call, int id) {

                    }

                }, 0);
    }

    /**
     * The first call sets up the layout manager, animator, divider and adapter; later calls only
     * replace the data, so the divider is never added twice. The click listener is set again on
     * each call.
     */
    private void initAdItem(List<MeRespons.AdButtonInfo> adData) {
        if (mUserAdItemAdapter == null) {
            mRvUserAd.setLayoutManager(new LinearLayoutManager(activity));
            // Turning nested scrolling off lets the list scroll together with the enclosing
            // ScrollView instead of on its own.
            mRvUserAd.setNestedScrollingEnabled(false);
            mUserAdItemAdapter = new UserAdItemAdapter((BaseActivity) activity, adData);
            mRvUserAd.setItemAnimator(new DefaultItemAnimator());
            // The divider is one unit high after AutoUtils percent scaling and uses the
            // R.color.view colour.
            mRvUserAd.addItemDecoration(new RecyclerViewDivider(activity, LinearLayoutManager.VERTICAL, AutoUtils.getPercentHeightSizeBigger(1), ContextCompat.getColor(activity, R.color.view)));
            //设置适配器
            mRvUserAd.setAdapter(mUserAdItemAdapter);
        } else {
            mUserAdItemAdapter.setData(adData);
        }
        if (mUserAdItemAdapter != null) {
            mUserAdItemAdapter.setOnItemClickListener(new UserAdItemAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, MeRespons.AdButtonInfo adButtonInfo) {
                    // Ad taps open the item's url in WebViewActivity with an empty title.
                    WebViewActivity.launch(activity, adButtonInfo.url, "");
                }
            });
        }

    }

    /**
     * Needs the bound views, so it can only run after the view has been created.
     */
    private void setUIData(MemberBean entity) {
        if (!TextUtils.isEmpty(entity.HeadPic)) {
            ImageLoaderUtils.loadCircleImage(activity, myHeadportrait, entity.HeadPic, R.drawable.img_wo_photo);
        } else {
            myHeadportrait.setImageResource(R.drawable.img_wo_photo);
        }
        // Formats with the default locale: a balance of 12.5 shows "12.50", or "12,50" in locales
        // using a decimal comma.
        txtcount.setText(String.format("%.2f", entity.Balance));//总余额
        txtcount11.setText(entity.couponCount + "");
        cardnum.setText(entity.MemberBindCardNumber + "");
        Txtcountintegral.setText(entity.Integral + "");//积分

        // "User" holds the CompanyID stored by the last successful response, 0 when never stored;
        // a value above 0 shows the enterprise icon, otherwise the icon, line entry and divider
        // are hidden.
        if ((int) SharedUtil.get(getApplicationContext(), "User", 0) > 0) {
            myynEnterprise.setVisibility(View.VISIBLE);
        } else {
            myynEnterprise.setVisibility(View.GONE);
            myXianlu.setVisibility(View.GONE);
            xianluview.setVisibility(View.GONE);
        }
        // Swaps the header from the login prompt to the member's name and phone.
        myHeadPromptlogin.setVisibility(View.GONE);
        myHeadLoginafter.setVisibility(View.VISIBLE);
        myTxtname.setText(entity.Name);//姓名
        myTxtphone.setText(entity.Mobile);//电话
        // These three fields feed BalanceActivity when the balance row is tapped.
        mybalance = entity.Balance;//总余额
        topupbalanceget = entity.noContainGiveMoney;//充值余额
        givingbalanceget = entity.memberGiveMoney;//赠送余额

        // Stores the MD5 of the saved "saveID" value, read as an empty string when absent.
        SharedUtil.put(mContext, "invitationTxt", MD5.Md5(SharedUtil.get(mContext, "saveID", "") + ""));
        // AliUid null, empty or the literal text "null" stores 0; any other value stores 1.
        SharedUtil.put(activity, "isshowali", TextUtils.equals("null", entity.AliUid) || TextUtils.isEmpty(entity.AliUid) ? 0 : 1);
    }

    /**
     * Keep their Java default of 0.0 until setUIData runs.
     */
    private double mybalance;
    private double topupbalanceget;
    private double givingbalanceget;

    /**
     * Written in the my-center callback and read by the tag callback, which stores them as the
     * last successfully sent tags.
     */
    private String genderTag, accountTypeTag;//推送标签

    /**
     * 初始化我的个人数据
     */
    private void clearPersonData() {
        // Restores the logged-out look only; the stored member row, balance fields and SharedUtil
        // entries stay as they are.
        myHeadportrait.setImageResource(R.drawable.img_wo_photo);
        myHeadPromptlogin.setVisibility(View.VISIBLE);
        myHeadLoginafter.setVisibility(View.GONE);
        myynEnterprise.setVisibility(View.GONE);
        txtcount.setText("0");
        txtcount11.setText("0");
        cardnum.setText("0");
        Txtcountintegral.setText("0");
        myXianlu.setVisibility(View.GONE);
        xianluview.setVisibility(View.GONE);
    }

    /**
     * Built on the thread that creates the fragment, so alias and tag requests and their delayed
     * retries are dispatched on that thread's looper.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    // Sets the alias with null tags; code 0 records success under "setalisa", code
                    // 6002 (timeout) retries the same alias after 60 s while connected, and other
                    // codes are ignored.
                    JPushInterface.setAliasAndTags(getApplicationContext(),
                            (String) msg.obj,
                            null,
                            (i, s, set) -> {
                                switch (i) {
                                    case 0:
                                        Log.i("TAG", "------------------------->>>>>" + "Set alias success");
                                        SharedUtil.put(getApplicationContext(), "setalisa", MD5.Md5(SharedUtil.get(mContext, "saveID", "") + "busd1"));
                                        break;
                                    case 6002:
                                        Log.i("TAG", "------------------------->>>>>" + "Failed to set alias due to timeout. Try again after 60s.");
                                        if (ExampleUtil.isConnected(getApplicationContext())) {
                                            mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, s), 1000 * 60);
                                        }
                                        break;
                                }
                            });
                    break;
                case MSG_SET_TAGS:

                    // Sets the tags with a null alias; code 0 records the current genderTag and
                    // accountTypeTag, code 6002 retries the same set while connected, and other
                    // codes are only logged.
                    JPushInterface.setAliasAndTags(getApplicationContext(),
                            null,
                            (Set<String>) msg.obj,
                            (i, s, set) -> {
                                String logs;
                                switch (i) {
                                    case 0:
                                        logs = "Set tag success";
                                        Log.i("TAG", "------------------------->>>>>" + logs);
                                        SharedUtil.put(getApplicationContext(), "settaggender", genderTag);
                                        SharedUtil.put(getApplicationContext(), "settagend", accountTypeTag);
                                        break;

                                    case 6002:
                                        logs = "Failed to set tags due to timeout. Try again after 60s.";
                                        Log.i("TAG", "------------------------->>>>>" + logs);
                                        if (ExampleUtil.isConnected(getApplicationContext())) {
                                            // The retry delay is 1000 * 60 = 60000 ms, the same as
                                            // for the alias.
                                            mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_TAGS, set), 1000 * 60);
                                        }
                                        break;
                                    default:
                                        logs = "Failed with errorCode = " + i;
                                        Log.i("TAG", "------------------------->>>>>" + logs);
                                }

                            });
                    break;
            }
        }
    };

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops queued alias and tag messages, including 60 s retries, so none is handled after
        // the fragment leaves its activity.
        mHandler.removeCallbacksAndMessages(null);
        // 通过反射清空子FragmentManager引用
        try {
            // Reflection sets the platform Fragment field mChildFragmentManager to null; if the
            // field is missing or inaccessible the exception is swallowed and detaching carries
            // on.
            Field childFragmentManager =
                    Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException | IllegalAccessException e) {
        }
    }


}
