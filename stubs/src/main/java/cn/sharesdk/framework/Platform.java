// Stands in for ShareSDK's Platform: keeps what was shared and who signed in; answers on the main thread with an error (service unreachable) unless a test set a result.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_AUTHORIZING = 1, ACTION_USER_INFOR = 8, ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean sso = true;
    public ShareParams lastShare;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener l) {
        listener = l;
    }

    public void SSOSetting(boolean disable) {
        sso = !disable;
    }

    public boolean isValid() {
        return db.userId != null;
    }

    public void removeAccount(boolean removeCookie) {
        db.userId = db.userName = db.userIcon = db.userGender = null;
    }

    public void share(ShareParams params) {
        lastShare = params;
        answer(ACTION_SHARE, false);
    }

    public void authorize() {
        answer(ACTION_AUTHORIZING, true);
    }

    public void showUser(String account) {
        answer(ACTION_USER_INFOR, true);
    }

    private void answer(final int action, final boolean signIn) {
        final HashMap<String, Object> res = ShareSDK.result;
        final PlatformActionListener l = listener;
        if (res != null && signIn) {
            db.userId = str(res.get("userId"));
            db.userName = str(res.get("userName"));
            db.userIcon = str(res.get("userIcon"));
            db.userGender = str(res.get("userGender"));
        }
        if (l == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (res != null) l.onComplete(this, action, res);
            else l.onError(this, action, new IllegalStateException(name + " can't be reached"
                    + (ShareSDK.initialized ? "" : " (ShareSDK not initialised)")));
        });
    }

    private static String str(Object o) {
        return o == null ? null : o.toString();
    }

    public static class ShareParams {
        public String title, text, imageUrl, url, titleUrl, siteUrl;
        public int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setSiteUrl(String siteUrl) {
            this.siteUrl = siteUrl;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
