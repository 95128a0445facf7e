package cn.zenrevik.show.core.observers.ext;

import android.graphics.Bitmap;

import cn.zenrevik.show.base.bean.AnchorInfo;
import cn.zenrevik.show.base.bean.LiveInfo;
import cn.zenrevik.show.base.bean.UserStatsResult;

/** User notices (key ObserverKey.OBSERVER_USERINFO); screens override what they need. */
public class UserInfoObserver {
    public void onLoginStateChanged(boolean isLogin, LiveInfo user) {}
    public void onLogout(boolean success, LiveInfo user) {}
    public void onUserInfoLoaded(boolean success, LiveInfo user, String msg) {}
    public void onUserInfoLoaded(boolean success, AnchorInfo user, String msg) {}
    public void onUserInfoChanged(boolean success, AnchorInfo user, String msg) {}
    public void onUserStatsLoaded(boolean success, UserStatsResult result, String msg) {}
    public void onNicknameChanged(boolean success, String nickname, String msg) {}
    public void onNameChanged(boolean success, String nickname, String msg) {}
    public void onFieldChanged(boolean success, String value, int type, String msg) {}
    public void onHeadChanged(boolean success, Bitmap bitmap, String url, String msg) {}
    public void onSexChanged(boolean success, String sex, String msg) {}
    public void onOnlineStatusSet(boolean success, int type, String msg) {}
    public void onInfoChanged(boolean success, String msg, String apiName) {}
    public void onUnreadMessageChecked(boolean success, boolean read, String extend) {}
    public void onMessageRead(boolean success, boolean read, String extend) {}
    public void onCountLoaded(boolean success, String count, String type, String msg) {}
    public void onParentalModeLoaded(boolean success, String mode, String msg) {}
    public void onManageChanged(boolean success, boolean type, String msg) {}
    public void onBlacklistResult(boolean success, boolean set, String oprType) {}
    public void onManageUserResult(boolean success, boolean ok, int oprType, String msg) {}
    public void onAnchorListSetResult(boolean success, boolean set, String oprType) {}
}
