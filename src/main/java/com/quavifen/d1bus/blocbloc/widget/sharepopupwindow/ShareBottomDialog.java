package com.quavifen.d1bus.blocbloc.widget.sharepopupwindow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.brilafen.utils.dialog.widget.base.BottomBaseDialog;
import com.quavifen.d1bus.blocbloc.R;

/** The share sheet: WeChat, Moments, QQ, QZone and Weibo through ShareSDK. type 4/5 hide Weibo (web pages and invitations). */
public class ShareBottomDialog extends BottomBaseDialog<ShareBottomDialog> implements View.OnClickListener {
    @BindView(R.id.tv_weixin) TextView tvWeixin;
    @BindView(R.id.tv_friend) TextView tvFriend;
    @BindView(R.id.tv_weibo) TextView tvWeibo;
    @BindView(R.id.tv_qq) TextView tvQq;
    @BindView(R.id.tv_cancal) TextView tvCancal;
    @BindView(R.id.tv_qqzone) TextView tvQqzone;
    @BindView(R.id.sharelinear) LinearLayout sharelinear;

    private final int type;
    private final String title, content, url, imageUrl;
    private PlatformActionListener platformActionListener;

    public ShareBottomDialog(Context context, View animateView, int type, String title, String url) {
        this(context, animateView, type, title, title, url, "");
    }

    public ShareBottomDialog(Context context, View animateView, int type, String title, String content, String url, String imageUrl) {
        super(context, animateView);
        ShareSDK.initSDK(context);
        this.type = type;
        this.title = title;
        this.content = content;
        this.url = url;
        this.imageUrl = TextUtils.isEmpty(imageUrl) ? "http://api.sharehost.example/assets/images/appicon.png" : imageUrl;
    }

    public void setPlatformActionListener(PlatformActionListener platformActionListener) {
        this.platformActionListener = platformActionListener;
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.dialog_share_bottom, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        tvWeibo.setVisibility(type == 4 || type == 5 ? View.GONE : View.VISIBLE);
        for (View v : new View[]{tvWeixin, tvFriend, tvWeibo, tvQq, tvQqzone, tvCancal}) v.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        int id = v.getId();
        if (id == R.id.tv_weixin) share(Wechat.NAME);
        else if (id == R.id.tv_friend) share(WechatMoments.NAME);
        else if (id == R.id.tv_qq) share(QQ.NAME);
        else if (id == R.id.tv_qqzone) share(QZone.NAME);
        else if (id == R.id.tv_weibo) share(SinaWeibo.NAME);
    }

    private void share(String name) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setText(content);
        sp.setImageUrl(imageUrl);
        if (QQ.NAME.equals(name) || QZone.NAME.equals(name)) {
            sp.setTitleUrl(url);
            sp.setSiteUrl(url);
        } else {
            sp.setUrl(url);
            if (!SinaWeibo.NAME.equals(name)) sp.setShareType(Platform.SHARE_WEBPAGE);
        }
        Platform platform = ShareSDK.getPlatform(mContext, name);
        platform.setPlatformActionListener(platformActionListener);
        platform.SSOSetting(!Wechat.NAME.equals(name) && !WechatMoments.NAME.equals(name));
        platform.share(sp);
    }
}
