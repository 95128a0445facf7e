package cn.zenrevik.show.ui.utils;

import android.content.Intent;
import android.net.Uri;

import cn.zenrevik.show.base.bean.PlayRequest;
import cn.zenrevik.show.base.bean.community.PublishInfo;
import cn.zenrevik.show.base.config.AppConstants;
import cn.zenrevik.show.base.utils.ToastUtil;
import cn.zenrevik.show.core.data.LiveDataCenter;
import cn.zenrevik.show.live.activities.MainActivity;
import cn.zenrevik.show.ui.fragment.FragmentNavigator;
import cn.zenrevik.show.ui.room.fragment.RoomFragment;
import cn.zenrevik.show.ui.user.myinfo.KwjxAnchorInfoFragment;
import cn.zenrevik.show.ui.user.myinfo.MyInfoPageFragment;

/** Moves between the live pages; pages this build has no screen for answer with a tip. */
public class NavigationUtil {
    static void unavailable() { ToastUtil.show("该功能暂未开放"); }

    public static void openUserHomePage(String uid, int tab) {
        KwjxAnchorInfoFragment f = KwjxAnchorInfoFragment.newInstance();
        f.setAnchorId(uid);
        f.setInitialTab(tab);
        FragmentNavigator.getInstance().show(f);
    }

    public static void jumpToModifyName() { FragmentNavigator.getInstance().show(MyInfoPageFragment.newInstance()); }

    public static void openLiveRoom(PlayRequest request, boolean closeOthers) {
        if (request == null || !LiveDataCenter.getRoomMgr().enterRoom(String.valueOf(request.getRoomId()))) {
            ToastUtil.show("直播间不存在");
            return;
        }
        FragmentNavigator.getInstance().show(new RoomFragment());
    }

    public static void openWebPage(String url, String title, Object showTitle, boolean share) {
        MainActivity a = MainActivity.getInstance();
        if (a == null || url == null) return;
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).putExtra(Intent.EXTRA_TITLE, title);
        if (i.resolveActivity(a.getPackageManager()) != null) a.startActivity(i); else ToastUtil.show("没有可打开网页的应用");
    }

    public static void openReportPage() { openWebPage(AppConstants.REPORT_URL, "举报", true, false); }
    public static void jumpToLogin(boolean fromUser) { LoginHelper.showLoginDialog(); }
    public static void openLogin(boolean fromUser) { LoginHelper.showLoginDialog(); }
    public static void jumpToFans() { unavailable(); }
    public static void openMyFollowList() { unavailable(); }
    public static void jumpToMyProps() { unavailable(); }
    public static void jumpToMySinger() { unavailable(); }
    public static void jumpToSignCalendar() { unavailable(); }
    public static void jumpToWatchHistory(int type, int from, int tab) { unavailable(); }
    public static void openCommunityPublish(PublishInfo info) { unavailable(); }
    public static void openPhotoUpload(int type) { unavailable(); }
}
