/*
 * Backs a share sheet that posts a message about a route between two stations to WeChat friends,
 * WeChat Moments, Sina Weibo or QQ through ShareSDK. The constructor picks the title and body text
 * from a type code and stores the link. showShareWindow inflates the layout, wires the buttons to
 * onClick, and sets size, focus, animation and background. Each click dismisses the window, then
 * one share method builds ShareParams from the shared title, content, imageUrl and url and hands
 * them to one platform with the stored listener.
 */
package com.quavifen.d1bus.blocbloc.widget.sharepopupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.quavifen.d1bus.blocbloc.R;

public class SharePopupWindow extends PopupWindow
        implements View.OnClickListener {

    @BindView(R.id.tv_weixin)
    TextView tvWeixin;
    @BindView(R.id.tv_friend)
    TextView tvFriend;
    @BindView(R.id.tv_weibo)
    TextView tvWeibo;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.tv_cancal)
    TextView tvCancal;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.rl_popup)
    LinearLayout rlPopup;


    public SharePopupWindow(Context context,int type, String startStation, String endStation,String url) {
        // ShareSDK is initialized here, before any share method asks it for a platform.
        ShareSDK.initSDK(context);
        this.context = context;
        this.url = url;
        // Field initializers run before this body, so for type 1 or any code other than 0, 2 or 3,
        // title and content stay empty strings. The url is still stored.
        if(type==0){
            title = "我正在坐(" + startStation+"-"+endStation+ ")的嘀一巴士轻松上下班";
            content = "同路小伙伴快来一起乘坐豪华巴士,一人一座,专线直达。空调、WiFi、百万保险......";
        }else if(type==2){
            title = "我在参与("+startStation+"-"+endStation+")发车的班次预售~";
            content = "同路小伙伴快来一起乘坐豪华巴士,一人一座,专线直达。空调、WiFi、百万保险......";
        }else if(type==3){
            title = "嘀一巴士首乘0元，新人注册送100元，从此坐着上下班！";
            content = "别挤公交啦，嘀一免费请你坐豪华大巴上下班，呼朋唤友一起来~";
        }
    }

    private Context context;
    private String title = "";
    private String content = "";
    private String url = "";
    /**
     * Default share image sent by every share method. Nothing in this class reassigns it.
     */
    private String imageUrl = "http://api.sharehost.example/assets/images/appicon.png";
    private Platform.ShareParams shareParams;
    /**
     * Passed unchanged to whichever platform a click shares to. If the setter was never called, it
     * is null at share time.
     */
    private PlatformActionListener platformActionListener;

    public PlatformActionListener getPlatformActionListener() {
        return platformActionListener;
    }

    public void setPlatformActionListener(PlatformActionListener platformActionListener) {
        this.platformActionListener = platformActionListener;
    }

    /**
     * Only configures the window and does not display it. The caller must still show it after this
     * call. The context must be an Activity, or the cast further down throws.
     */
    public void showShareWindow() {

        View view = LayoutInflater.from(context).inflate(R.layout.share_layout, null);
        view.findViewById(R.id.tv_cancal).setOnClickListener(this);
        view.findViewById(R.id.tv_weixin).setOnClickListener(this);
        view.findViewById(R.id.tv_friend).setOnClickListener(this);
        view.findViewById(R.id.tv_weibo).setOnClickListener(this);
        view.findViewById(R.id.tv_qq).setOnClickListener(this);
        // 设置弹出窗体的View
        this.setContentView(view);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.take_photo_anim);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x70000000);
        // 设置弹出窗体的背景
        ((Activity)context).getWindow();
        this.setBackgroundDrawable(dw);


    }


    @OnClick({R.id.tv_weixin, R.id.tv_friend, R.id.tv_weibo, R.id.tv_qq, R.id.tv_cancal})
    @Override
    public void onClick(View v) {
        // Every branch dismisses before sharing, so the sheet closes even if the share then fails.
        // An unknown id just dismisses.
        switch (v.getId()) {
            case R.id.tv_cancal:
                dismissAll();
                break;
            case R.id.tv_friend:
                dismissAll();
                friend();
                break;
            case R.id.tv_weibo:
                dismissAll();
                weibo();
                break;
            case R.id.tv_qq:
                dismissAll();
                qq();
                break;
            case R.id.tv_weixin:
                dismissAll();
                weixin();
                break;
            default:
                dismissAll();
                break;

        }
    }

    private void dismissAll() {
        this.dismiss();
    }

    //微博分享
    private void weibo() {
        Platform.ShareParams sp = new Platform.ShareParams();
        // The share is skipped only when both text and image are empty. An empty title or url
        // alone does not stop it.
        if (TextUtils.isEmpty(content) && TextUtils.isEmpty(imageUrl)) return;
        sp.setText(content);
        sp.setTitle(title);
        sp.setImageUrl(imageUrl);
        sp.setUrl(url);
        Platform weibo = ShareSDK.getPlatform(context, SinaWeibo.NAME);
        weibo.setPlatformActionListener(platformActionListener);
        weibo.SSOSetting(true);  //设置false表示使用SSO授权方式
        weibo.share(sp);
    }

    //朋友圈分享
    private void friend() {
        Platform.ShareParams sp = new Platform.ShareParams();
        // The Moments and WeChat shares send a webpage card, so url is the link the card opens.
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setText(content);
        sp.setTitle(title);
        sp.setImageUrl(imageUrl);
        sp.setUrl(url);
        Platform friend = ShareSDK.getPlatform(WechatMoments.NAME);
        // 设置分享事件回调
        friend.setPlatformActionListener(platformActionListener);
        friend.SSOSetting(false);  //设置false表示使用SSO授权方式
        // 执行图文分享
        friend.share(sp);
    }

    //微信分享
    private void weixin() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setText(content);
        sp.setTitle(title);
        sp.setImageUrl(imageUrl);
        sp.setUrl(url);
        Platform weixin = ShareSDK.getPlatform(context, Wechat.NAME);
        weixin.setPlatformActionListener(platformActionListener);
        weixin.share(sp);
    }

    //QQ分享
    private void qq() {
        // QQ takes the link as both the title link and the site URL instead of through setUrl, and
        // sets no share type.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setTitleUrl(url);// 标题的超链接
        sp.setText(content);
        sp.setImageUrl(imageUrl);
        sp.setSiteUrl(url);
        // 设置分享事件回调
        Platform qq = ShareSDK.getPlatform(context, QQ.NAME);
        qq.setPlatformActionListener(platformActionListener);
        qq.SSOSetting(true);  //设置false表示使用SSO授权方式
        qq.share(sp);
    }

    /**
     * Maps a menu position to a ShareSDK platform name. For example, 3 gives WechatMoments.NAME, 4
     * gives "QZone", and any position outside 0 to 5 gives an empty string.
     */
    private String getPlatform(int position) {
        switch (position) {
            case 0:
                return Wechat.NAME;//微信好友
            case 1:
                return QQ.NAME;
            case 2:
                return SinaWeibo.NAME;
            case 3:
                return WechatMoments.NAME;//微信朋友圈
            case 4:
                return "QZone";
            case 5:
                return "ShortMessage";
            default:
                return "";
        }
    }
}
