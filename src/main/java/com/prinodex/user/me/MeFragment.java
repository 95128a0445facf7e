/*
 * Builds the account screen: xUtils inflates the layout and binds views and clicks, the header
 * shows cached name and phone from StaticValues, and one myCenter request fills in balance, coupon
 * and card counts. The same reply decides whether the game-centre, forum and company-line rows are
 * shown, and writes member fields back into StaticValues. Those fields are later read by the click
 * handler, for example to build the forum URL. Most rows open their screen only when
 * StaticValues.LoginYn is true and otherwise open LoginActivity with a bottom-in animation. Order
 * matters: onActivityCreated must create dialogUtil before initCommit shows it.
 */
package com.prinodex.user.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.mimeno.api.promotesdk.DYPromoteOpenApi;
import com.prinodex.user.base.DiYiRequest;
import com.prinodex.user.constans.StaticValues;
import com.prinodex.user.home.HomeActivity;
import com.prinodex.user.me.balance.MyBalanceActivity;
import com.prinodex.user.me.bus.customization.MeBusCustomizationActivity;
import com.prinodex.user.me.company.line.MeCompanyLineActivity;
import com.prinodex.user.me.forum.WebViewForumActivity;
import com.prinodex.user.me.login.LoginActivity;
import com.prinodex.user.me.meicketpresell.MeicketpresellActivity;
import com.prinodex.user.me.message.MeMessageActivity;
import com.prinodex.user.me.mycardbag.MeMyCardBagActivity;
import com.prinodex.user.me.myfollowactivity.MyFollowActivity;
import com.prinodex.user.me.order.MyOrdersActivity;
import com.prinodex.user.me.person.PersonalActivity;
import com.prinodex.user.me.preferential.volume.MyPreferentialVolumeActivity;
import com.prinodex.user.me.set.MeSetActivity;
import com.prinodex.user.me.trip.MyTripActivity;
import com.prinodex.user.request.MeRequest;
import com.prinodex.user.respons.MeRespons;
import com.prinodex.user.utils.FormatTools;
import com.prinodex.user.utils.MD5;
import com.prinodex.user.utils.SharedUtil;
import com.prinodex.user.utils.ToastUtil;
import com.brilafen.view.AlertDialogUtil;
import com.quavifen.d1bus.blocbloc.R;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 我的
 */
@ContentView(R.layout.fragment_me)
public class MeFragment extends Fragment {

    @ViewInject(R.id.my_head_title)
    private TextView my_head_title;

    @ViewInject(R.id.my_head_main)
    private RelativeLayout my_head_main;

    /**
     * Shows the member Balance from the myCenter reply, formatted by StaticValues.formatDouble.
     */
    @ViewInject(R.id.txtcount)
    private TextView txtcount;

    /**
     * Shows the member couponCount from the reply, formatted by the same helper as the balance.
     */
    @ViewInject(R.id.txtcount11)
    private TextView txtcount11;

    /**
     * Shows the member MemberBindCardNumber from the reply.
     */
    @ViewInject(R.id.cardnum)
    private TextView cardnum;

    /**
     * First filled from the cached StaticValues.NickName in onActivityCreated, then replaced by
     * member Name when a status-0 reply arrives.
     */
    @ViewInject(R.id.my_txtname)
    private TextView my_txtname;

    @ViewInject(R.id.my_txtphone)
    private TextView my_txtphone;

    @ViewInject(R.id.my_head_promptlogin)// “请登录”
    private TextView my_head_promptlogin;

    @ViewInject(R.id.my_head_loginafter)  // 登录后界面展示
    RelativeLayout my_head_loginafter;

    @ViewInject(R.id.my_headportrait)
    private ImageView my_headportrait;

    /**
     * Divider that is always hidden or shown together with my_xianlu, so the two never disagree.
     */
    @ViewInject(R.id.xianluview)
    private View xianluview;

    //  消息
    @ViewInject(R.id.my_head_message)
    private ImageView my_head_message;

    //   游戏中心
    @ViewInject(R.id.gamemainlayout)
    private RelativeLayout gamemainlayout;

    //  余额
    @ViewInject(R.id.linear_balance)
    private LinearLayout linear_balance;

    //  优惠卷
    @ViewInject(R.id.linear_memypreferential)
    private LinearLayout linear_memypreferential;

    //  卡包
    @ViewInject(R.id.linear_mycard)
    private LinearLayout linear_mycard;

    //  企业巴士
    @ViewInject(R.id.my_xianlu)
    private LinearLayout my_xianlu;

    //  行程
    @ViewInject(R.id.linear_metrip)
    private LinearLayout linear_metrip;

    //  我的订单
    @ViewInject(R.id.linear_my_order)
    private LinearLayout linear_my_order;

    //  代订
    @ViewInject(R.id.mythree)
    private LinearLayout mythree;

    /**
     * Visibility comes only from is_show_forum in the reply; any value other than "0" or "1"
     * leaves the layout default untouched.
     */
    @ViewInject(R.id.linear_forum)
    private LinearLayout linearForum;

    /**
     * Hidden at start and made visible only for a logged-in member whose IsCompany is not 1.
     */
    @ViewInject(R.id.myyn_enterprise)
    private ImageView myyn_enterprise; //  企业巴士

    /**
     * Progress dialog, created in onActivityCreated; initCommit shows it and every request
     * callback dismisses it.
     */
    private AlertDialogUtil dialogUtil;

    private WindowManager.LayoutParams wl;

    private LayoutInflater mInflater;

    /**
     * Last Balance from a status-0 reply; it stays 0.0 until then and is handed to
     * MyBalanceActivity as the "mybalance" extra.
     */
    private double mybalance;

    @ViewInject(R.id.ll_follow)//  关注 (已关注)
    private LinearLayout myFollow;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The injector inflates the @ContentView layout and fills every @ViewInject field and
        // @Event handler, so those fields are null until this returns.
        View view = x.view().inject(this, inflater, container);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only the value 1 picks the holiday background; any other value falls back to the default
        // one.
        if (StaticValues.ISSHOWNEWYEAR == 1) //   春节 背景
            my_head_main.setBackgroundResource(R.drawable.bg_mycenter_newyear);
        else
            my_head_main.setBackgroundResource(R.drawable.bg_mycenter);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must run before initCommit, which calls dialogUtil.show() at once.
        dialogUtil = new AlertDialogUtil(getActivity());

        //  企业巴士 默认隐藏
        myyn_enterprise.setVisibility(View.GONE);

        //  联网获取的 数据 界面上显示 内容
        initCommit();

        // Cleared each time the screen is built; only the company-line click sets it back to true.
        StaticValues.qiyeonclick = false;

        // Assigned after the request starts; only the game-centre click reads it, and that cannot
        // happen before this line.
        ctx = this.getActivity();


        // Shows the logged-in header from cached StaticValues before the server reply arrives;
        // when yn is false the header keeps its layout state.
        if (StaticValues.yn) {
            my_head_promptlogin.setVisibility(View.GONE);
            my_head_loginafter.setVisibility(View.VISIBLE);

            //  优先显示昵称
            my_txtname.setText(StaticValues.NickName);

            //  登录名为空
            if (null == StaticValues.LoginName) {
                // A null LoginName blanks the name even when a NickName is cached.
                my_txtname.setText("");
            }

            // Phone shown here comes from the cache; the reply later overwrites
            // StaticValues.Mobile but does not update this view.
            my_txtphone.setText(StaticValues.Mobile);
        }

    }


    /**
     * Only ids listed here reach onClick; the injector wires one listener per id.
     */
    @Event(type = View.OnClickListener.class, value = {
            R.id.my_head_main,// 登陆后的头像界面
            R.id.my_head_message,// 消息
            R.id.my_head_promptlogin,// “请登录”
            R.id.linear_balance,//  余额
            R.id.linear_memypreferential,// 优惠卷
            R.id.linear_mycard,// 卡包
            R.id.ll_follow,// 已关注
            R.id.my_xianlu,// 企业巴士

            R.id.linear_my_order,// 我的订单
            R.id.linear_metrip,// 我的行程
            R.id.myfour, // 代售
            R.id.linear_invitation,//邀请有礼
            R.id.mythree,//  我的代订
            R.id.linear_forum, //  论坛
            R.id.gamemainlayout, //点游中心

            R.id.linear_set // 设置
    })
    private void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.my_head_main://  头像
                // Pattern used by most cases: open the target when LoginYn is true, otherwise open
                // LoginActivity with a bottom-in enter animation and no exit animation.
                if (StaticValues.LoginYn) {
                    intent = new Intent();
                    intent.setClass(getActivity(), PersonalActivity.class);
                    startActivity(intent);

                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().overridePendingTransition(R.anim.activity_bottom_in, 0);
                }
                break;

            // 消息
            case R.id.my_head_message:
                if (StaticValues.LoginYn) {
                    intent = new Intent();
                    intent.setClass(getActivity(), MeMessageActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().overridePendingTransition(R.anim.activity_bottom_in, 0);
                }
                break;

            // The "please log in" prompt needs no login check, so it always opens LoginActivity.
            case R.id.my_head_promptlogin:
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().overridePendingTransition(R.anim.activity_bottom_in, 0);
                break;

            //  余额
            case R.id.linear_balance:
                if (StaticValues.LoginYn) {
                    intent = new Intent();
                    // Passes the cached balance, so a tap before the reply arrives sends 0.0.
                    intent.putExtra("mybalance", mybalance);
                    intent.setClass(getActivity(), MyBalanceActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().overridePendingTransition(R.anim.activity_bottom_in, 0);
                }
                break;

            //  优惠卷
            case R.id.linear_memypreferential:
                if (StaticValues.LoginYn) {
                    intent = new Intent();
                    intent.setClass(getActivity(), MyPreferentialVolumeActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().overridePendingTransition(R.anim.activity_bottom_in, 0);
                }
                break;

            //  卡包
            case R.id.linear_mycard:
                if (StaticValues.LoginYn) {
                    intent = new Intent();
                    intent.setClass(getActivity(), MeMyCardBagActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().overridePendingTransition(R.anim.activity_bottom_in, 0);
                }
                break;

            //  (已关注)  新开界面
            case R.id.ll_follow:
                if (StaticValues.LoginYn) {
                    // Uses the target's own launch helper instead of building an Intent here.
                    MyFollowActivity.launch(getActivity());
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().overridePendingTransition(R.anim.activity_bottom_in, 0);
                }
                break;

            //  企业线路
            case R.id.my_xianlu:
                if (StaticValues.LoginYn) {
                    intent = new Intent();
                    intent.setClass(getActivity(), MeCompanyLineActivity.class);
                    // Set just before the company-line screen starts and reset to false the next
                    // time onActivityCreated runs.
                    StaticValues.qiyeonclick = true;
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().overridePendingTransition(R.anim.activity_bottom_in, 0);
                }
                break;

            //  我的订单
            case R.id.linear_my_order:
                if (StaticValues.LoginYn) {
                    intent = new Intent();
                    intent.setClass(getActivity(), MyOrdersActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().overridePendingTransition(R.anim.activity_bottom_in, 0);
                }
                break;

            //  我的行程
            case R.id.linear_metrip:
                if (StaticValues.LoginYn) {
                    intent = new Intent();
                    intent.setClass(getActivity(), MyTripActivity.class);
                    startActivity(intent);

                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().overridePendingTransition(R.anim.activity_bottom_in, 0);
                }
                break;

            //  代售
            case R.id.myfour:
                if (StaticValues.LoginYn) {
                    intent = new Intent();
                    intent.setClass(getActivity(), MeicketpresellActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().overridePendingTransition(R.anim.activity_bottom_in, 0);
                }
                break;

            //  邀请有礼
            case R.id.linear_invitation:
                if (StaticValues.LoginYn) {
                    intent = new Intent();
                    intent.setClass(getActivity(), CoupleInvitedActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().overridePendingTransition(R.anim.activity_bottom_in, 0);
                }
                break;

            //  代定
            case R.id.mythree:
                if (StaticValues.LoginYn) {
                    intent = new Intent();
                    intent.setClass(getActivity(), MeBusCustomizationActivity.class);
                    startActivity(intent);
                } else {
                    //  没有登陆 就要进入登陆
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().overridePendingTransition(R.anim.activity_bottom_in, 0);
                }
                break;

            //  论坛
            case R.id.linear_forum:
                if (StaticValues.LoginYn) {
                    // Starts empty so the avatar parameter is blank when there is no usable
                    // picture.
                    String avatarValue = "";
                    if (!TextUtils.isEmpty(StaticValues.HeadPic) && !"null".equals(StaticValues.HeadPic)) {
                        avatarValue = StaticValues.HeadPic;
                    }
                    // Query values come from StaticValues and from the "diyibusagain" shared
                    // preferences (keys Password and saveID), plus the app version name. The code
                    // parameter is the MD5 of Mobile followed by a fixed suffix, so it changes
                    // whenever Mobile changes.
                    String url = "https://bbs.forum-host.example/forum.php?action=login"
                            + "&username=" + StaticValues.Mobile
                            + "&password=" + SharedUtil.getynfirst(getActivity(), "diyibusagain", "Password")
                            + "&email="
                            + "&uid=" + SharedUtil.getynfirst(getActivity(), "diyibusagain", "saveID")
                            + "&avatar=" + avatarValue
                            + "&dversion=" + FormatTools.getAppversionName(getActivity())
                            + "&dsystem=" + "android"
                            + "&name=" + StaticValues.NickName
                            + "&code=" + MD5.Md5(StaticValues.Mobile + "FORUM_SALT_PLACEHOLDER");
                    String title = "论坛";
                    // Opens the forum page in the app's web view with a fixed title.
                    WebViewForumActivity.launch(getActivity(), url, title);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().overridePendingTransition(R.anim.activity_bottom_in, 0);
                }
                break;

            //  游戏中心
            case R.id.gamemainlayout:
                if (StaticValues.LoginYn) {
                    // The promote SDK may still be loading; in that case only a short toast
                    // appears and nothing opens.
                    if (DYPromoteOpenApi.get().checkSDKLoaded(ctx)) {
                        DYPromoteOpenApi.get().startMimenoCenter(ctx);
                    } else {
                        Toast.makeText(ctx, "初始化未完成", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().overridePendingTransition(R.anim.activity_bottom_in, 0);
                }
                break;

            //  点击设置界面
            case R.id.linear_set:
                // Settings is the one target opened without any login check.
                intent = new Intent();
                intent.setClass(getActivity(), MeSetActivity.class);
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    /**
     * 联网获取的 数据 界面上显示
     */
    private void initCommit() {
        dialogUtil.show();
        // Posts to the myCenter endpoint; the response handling below depends on the status codes
        // it returns.
        final DiYiRequest mRequestParams = new DiYiRequest("http://api.service-host.example/member/myCenter");
        final MeRequest mMeRequest = new MeRequest();
        // The only body field is the device serial from FormatTools, sent under the key named by
        // MeRequest.deviceID.
        mRequestParams.addBodyParameter(mMeRequest.deviceID, FormatTools.getCPUSerial(getActivity()));

        // The reply is handled asynchronously; on every outcome the dialog is dismissed in that
        // callback and again in onFinished.
        x.http().post(mRequestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                dialogUtil.dismiss();
                // A reply that arrives after the fragment has left its activity is dropped.
                if (getActivity() == null) return;

                // Parses the whole reply into MeRespons before any field is read.
                MeRespons mMeRespons = JSON.parseObject(result, MeRespons.class);
                // Saved to the field and read only on the next line to pick the game-centre
                // visibility.
                isShwoGameCenter = mMeRespons.isShwoGameCenter; //推广位开关 ，

                // 0 hides the game centre; any other value, including a missing field that parses
                // as 0, is treated as described in this branch.
                if (isShwoGameCenter == 0) { // 0 表示关闭
                    gamemainlayout.setVisibility(View.GONE);
                } else {
                    gamemainlayout.setVisibility(View.VISIBLE);
                }

                //   论坛显示由服务器控制
                if ("0".equals(mMeRespons.is_show_forum)) //  表示隐藏论坛
                {
                    linearForum.setVisibility(View.GONE);
                } else if ("1".equals(mMeRespons.is_show_forum)) {
                    linearForum.setVisibility(View.VISIBLE);
                }

                // Status 0 is the success path; 86 only shows the server message, 20 ends the
                // session, and any other status is ignored.
                if (mMeRespons.status == 0) {

                    // A null HeadPic skips loading, and a logged-out user never gets a picture
                    // even when one is sent.
                    if (mMeRespons.member.HeadPic != null) {
                        // 如果没有登陆 就不用给它赋予 头像信息
                        if (StaticValues.LoginYn)
                            Glide.with(getActivity()).load(mMeRespons.member.HeadPic).into(my_headportrait);
                    }
                    // The cached LoginName updated here is the value onActivityCreated checks the
                    // next time it runs.
                    StaticValues.LoginName = mMeRespons.member.LoginName;// 用户的登陆名字
                    my_txtname.setText(mMeRespons.member.Name);

                    StaticValues.Gender = mMeRespons.member.Gender;
                    StaticValues.Birthday = mMeRespons.member.Birthday;
                    StaticValues.Mobile = mMeRespons.member.Mobile;
                    StaticValues.NickName = mMeRespons.member.Name;
                    // ChangeName is kept equal to the new nickname, so both hold the server Name
                    // after this line.
                    StaticValues.ChangeName = StaticValues.NickName;

                    // Concatenating with "" stores a null picture as the text "null", which the
                    // forum click then filters out.
                    StaticValues.HeadPic = mMeRespons.member.HeadPic + "";
                    // Hashes the member ID as text; for example, ID 42 is hashed as the string
                    // "42".
                    StaticValues.Invitationtxt = MD5.Md5(mMeRespons.member.ID + "");
                    txtcount.setText(StaticValues.formatDouble(mMeRespons.member.Balance));
                    txtcount11.setText(StaticValues.formatDouble(mMeRespons.member.couponCount));
                    cardnum.setText(StaticValues.formatDouble(mMeRespons.member.MemberBindCardNumber));

                    // Kept as a raw double so the balance screen gets the unformatted number.
                    mybalance = mMeRespons.member.Balance;

                    // The company flags and rows change only for a logged-in user; otherwise the
                    // enterprise icon is just hidden.
                    if (StaticValues.LoginYn) { // 是否登陆

                        // A company member (IsCompany == 1) gets both company flags set and the
                        // icon, line row and divider hidden, whatever isShowLine says.
                        if (mMeRespons.member.IsCompany == 1) { // 企业用户
                            StaticValues.qiye = true;
                            StaticValues.LoginYnEnterprise = true;
                            myyn_enterprise.setVisibility(View.GONE);
                            my_xianlu.setVisibility(View.GONE);
                            xianluview.setVisibility(View.GONE);
                        } else {
                            StaticValues.qiye = false;
                            StaticValues.LoginYnEnterprise = false;
                            myyn_enterprise.setVisibility(View.VISIBLE);

                            // 个人端_企業用戶中心欄目_联网显示
                            if (mMeRespons.isShowLine == 0) {
                                my_xianlu.setVisibility(View.GONE);
                                xianluview.setVisibility(View.GONE);
                            } else {
                                my_xianlu.setVisibility(View.VISIBLE);
                                xianluview.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // Logged-out users never see the enterprise icon, whatever IsCompany says.
                        myyn_enterprise.setVisibility(View.GONE);
                    }
                } else if (mMeRespons.status == 86) {
                    // Status 86 only shows the server's message text; the rest of the screen keeps
                    // its cached values.
                    ToastUtil.showShortToast(getActivity(), mMeRespons.result);
                } else if (mMeRespons.status == 20) {

                    // Status 20 calls appexitvalueclear first, then opens HomeActivity with extra
                    // "class" = 2 and shows the server message.
                    StaticValues.appexitvalueclear(getActivity());
                    Intent intent = new Intent();
                    intent.putExtra("class", 2);
                    intent.setClass(getActivity(), HomeActivity.class);
                    startActivity(intent);
                    ToastUtil.showShortToast(getActivity(), mMeRespons.result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On error the screen keeps its cached values, and mybalance keeps its last value.
                dialogUtil.dismiss();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                dialogUtil.dismiss();
            }

            @Override
            public void onFinished() {
                dialogUtil.dismiss();
            }
        });
    }

    /**
     * Last game-centre switch from the server; it stays 0 until the first reply is parsed.
     */
    private int isShwoGameCenter;
    /**
     * Set in onActivityCreated and passed to the promote SDK calls and the "not ready" toast.
     */
    Context ctx;

}
