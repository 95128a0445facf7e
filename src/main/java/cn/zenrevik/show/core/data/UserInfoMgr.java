package cn.zenrevik.show.core.data;

import android.graphics.Bitmap;

import java.util.HashSet;
import java.util.Set;

import cn.zenrevik.server.LiveServer;
import cn.zenrevik.show.base.bean.AnchorInfo;
import cn.zenrevik.show.base.bean.LiveInfo;
import cn.zenrevik.show.base.bean.UserStatsResult;
import cn.zenrevik.show.core.observer.ObserverCenter;
import cn.zenrevik.show.core.observer.ObserverKey;
import cn.zenrevik.show.core.observers.ext.UserInfoObserver;

/** The logged-in user of the live part and the profiles it asks for. */
public class UserInfoMgr {
    private LiveInfo user;
    private boolean parentalMode, followTriggered, followInRoom;
    private final Set<String> blacklist = new HashSet<>();

    private static void notify(ObserverCenter.ObserverCallback<UserInfoObserver> cb) {
        ObserverCenter.asyncNotify(ObserverKey.OBSERVER_USERINFO, cb);
    }

    public boolean login(String unionId) {
        user = LiveServer.login(unionId);
        final LiveInfo u = user;
        notify(new ObserverCenter.ObserverCallback<UserInfoObserver>() {
            @Override
            public void call() { observer.onLoginStateChanged(u != null, u); }
        });
        return u != null;
    }

    public boolean isLogin() { return user != null; }
    public LiveInfo getCurrentUser() { return user; }
    public LiveInfo getCurrentUserInfo() { return user; }
    public String getCurrentUid() { return user == null ? null : user.id; }
    public String getCurrentUserId() { return getCurrentUid(); }
    public String getUserId() { return getCurrentUid(); }
    public String getSessionId() { return user == null ? null : user.uid; }
    public String getCurrentNickname() { return user == null ? null : user.nickname; }
    public boolean isParentalModeOn() { return parentalMode; }
    public void setFollowTriggered(boolean b) { followTriggered = b; }
    public void setFollowInRoom(boolean b) { followInRoom = b; }

    public void requestUserInfo(String uid) {
        final AnchorInfo a = LiveServer.user(uid, getCurrentUid());
        notify(new ObserverCenter.ObserverCallback<UserInfoObserver>() {
            @Override
            public void call() {
                observer.onUserInfoLoaded(a != null, a, a == null ? "用户不存在" : "");
                if (a != null && a.id.equals(getCurrentUid())) observer.onUserInfoChanged(true, a, "");
            }
        });
    }

    public void loadUserInfo(String uid) { requestUserInfo(uid); }

    public void refreshUserInfo() {
        final LiveInfo u = user;
        notify(new ObserverCenter.ObserverCallback<UserInfoObserver>() {
            @Override
            public void call() { observer.onUserInfoLoaded(u != null, u, u == null ? "未登录" : ""); }
        });
    }

    public void refreshStatus() {
        notify(new ObserverCenter.ObserverCallback<UserInfoObserver>() {
            @Override
            public void call() { observer.onParentalModeLoaded(user != null, parentalMode ? "1" : "0", ""); }
        });
    }

    public void requestCount(final String cmd) {
        final int count = user == null ? 0 : user.manageCount;
        notify(new ObserverCenter.ObserverCallback<UserInfoObserver>() {
            @Override
            public void call() { observer.onCountLoaded(user != null, String.valueOf(count), cmd, ""); }
        });
    }

    public void requestUserStats(String uid) {
        AnchorInfo a = LiveServer.user(uid, getCurrentUid());
        final UserStatsResult r = new UserStatsResult();
        if (a != null) { r.fansCount = a.fansCount; r.starCount = a.starLevel; r.anchorStarCount = a.starLevel; r.voiceCount = "0"; }
        notify(new ObserverCenter.ObserverCallback<UserInfoObserver>() {
            @Override
            public void call() { observer.onUserStatsLoaded(r.fansCount != null, r, ""); }
        });
    }

    public void setOnlineStatus(final boolean online) {
        if (user != null) user.onlineStatus = online ? "1" : "2";
        notify(new ObserverCenter.ObserverCallback<UserInfoObserver>() {
            @Override
            public void call() { observer.onOnlineStatusSet(user != null, online ? 1 : 2, ""); }
        });
    }

    public void setBlacklist(final String uid, final String type) {
        final boolean changed = user != null && ("1".equals(type) ? blacklist.add(uid) : blacklist.remove(uid));
        notify(new ObserverCenter.ObserverCallback<UserInfoObserver>() {
            @Override
            public void call() { observer.onBlacklistResult(user != null, changed, type); }
        });
    }

    public void modifySex(final String sex) {
        if (user != null) user.sex = sex;
        notify(new ObserverCenter.ObserverCallback<UserInfoObserver>() {
            @Override
            public void call() { observer.onSexChanged(user != null, sex, user != null ? "" : "未登录"); }
        });
    }

    /** Changes one profile field; type 3 is "height|weight|bwh" picked together. */
    public void modifyUserInfo(final String value, final int type) {
        notify(new ObserverCenter.ObserverCallback<UserInfoObserver>() {
            @Override
            public void call() { observer.onFieldChanged(user != null, value, type, user != null ? "" : "未登录"); }
        });
    }

    public void updateHeadPic(final Bitmap bitmap, final String url) {
        if (user != null) { user.pic = url; user.headPicUrl = url; }
        notify(new ObserverCenter.ObserverCallback<UserInfoObserver>() {
            @Override
            public void call() { observer.onHeadChanged(user != null, bitmap, url, ""); }
        });
    }
}
