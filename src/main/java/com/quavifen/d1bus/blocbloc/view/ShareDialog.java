/*
 * Wraps ShareSDK to send a title, text, image and link to Sina Weibo, WeChat chat, WeChat Moments,
 * QQ Zone or QQ. Each share method initializes the SDK with the held Activity, fills a fresh
 * ShareParams, attaches the caller's PlatformActionListener and calls share, so results arrive
 * only through that listener. As a click listener, the class dismisses its dialog field when it is
 * showing and forwards the click to onItemClickListener when one is present.
 */
package com.quavifen.d1bus.blocbloc.view;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareDialog implements View.OnClickListener {
    private Activity activity;



    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    Dialog dialog;

    @Override
    public void onClick(View v) {
        // Both fields are null-checked; the id passed on is always 0, so a receiver has to tell
        // clicks apart by the View.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (onItemClickListener != null)
            onItemClickListener.onItemClickListener(0, v);
    }


    public interface OnItemClickListener {
        void onItemClickListener(int id, View v);
    }

    private OnItemClickListener onItemClickListener;


    public void showSina(String title, String text, String imgPath,
                         String webUrl, PlatformActionListener listener) {
        ShareSDK.initSDK(activity);
        Platform.ShareParams sp = new Platform.ShareParams();
        // Only the Weibo share has this guard: with both text and image path empty it returns
        // before reaching the platform, so the listener is never called back, although the SDK has
        // already been initialized.
        if (TextUtils.isEmpty(text) && TextUtils.isEmpty(imgPath)) {
            return;
        }
        sp.setText(text);
        sp.setTitle(title);
        sp.setImageUrl(imgPath);
        sp.setUrl(webUrl);
        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        weibo.setPlatformActionListener(listener); // 设置分享事件回调
        weibo.share(sp);

    }
    /**
     * 微信分享网页
     */
    public void shareWechat(String title, String text, String imgPath, String webUrl,PlatformActionListener listener) {
        ShareSDK.initSDK(activity);
        Platform.ShareParams sp = new Platform.ShareParams();
        // SHARE_WEBPAGE makes WeChat send a link card built from the title, text, image and URL
        // rather than plain text.
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setText(text);
        sp.setTitle(title);
        sp.setImageUrl(imgPath);
        sp.setUrl(webUrl);
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(listener); // 设置分享事件回调
        // The two WeChat targets differ here: the chat share passes true to SSOSetting while
        // Moments passes false.
        wechat.SSOSetting(true);
        wechat.share(sp);
    }

    /**
     * 微信分享网页到朋友圈
     */
    public void shareWechatMoments(String title, String text, String imgPath,String webUrl, PlatformActionListener listener) {
        ShareSDK.initSDK(activity);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setText(text);
        sp.setTitle(title);
        sp.setImageUrl(imgPath);
        sp.setUrl(webUrl);
        Platform moments = ShareSDK.getPlatform(WechatMoments.NAME);
        moments.setPlatformActionListener(listener); // 设置分享事件回调
        moments.SSOSetting(false);
        moments.share(sp);
    }

    /**
     * 分享到QQ空间
     */

    public void shareQzone(String title, String text, String imgPath,String webUrl,
                           PlatformActionListener listener) {
        ShareSDK.initSDK(activity);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title); //标题
        sp.setText(text); // 内容
        // QQ Zone takes the link only through setTitleUrl, whereas shareQQ sets the same URL as
        // both title URL and site URL.
        sp.setTitleUrl(webUrl);//字页地址；
        sp.setImageUrl(imgPath);//图片地址；
        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        qzone.setPlatformActionListener(listener); // 设置分享事件回调
        qzone.SSOSetting(false);
        qzone.share(sp);
    }



    /**
     * 分享到qq
     */
    public void shareQQ(String title, String text, String imgPath,String webUrl,
                        PlatformActionListener listener) {
        ShareSDK.initSDK(activity);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title); //标题
        sp.setTitleUrl(webUrl);
        sp.setText(text); // 内容
        sp.setImageUrl(imgPath);//图片地址；
        sp.setSiteUrl(webUrl);//字页地址；
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(listener); // 设置分享事件回调
        qq.SSOSetting(true);
        qq.share(sp);
    }

}
