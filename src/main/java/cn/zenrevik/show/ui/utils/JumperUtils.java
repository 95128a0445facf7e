package cn.zenrevik.show.ui.utils;

public class JumperUtils {
    public static void jumpToUserPage(String uid, int tab) { NavigationUtil.openUserHomePage(uid, tab); }
    public static void jumpToLogin(boolean fromUser) { LoginHelper.showLoginDialog(); }
    public static void jumpToFans() { NavigationUtil.jumpToFans(); }
    public static void jumpToWatchRecord(int type, int from, int tab) { NavigationUtil.jumpToWatchHistory(type, from, tab); }
    public static void jumpToAccount(int tab) { NavigationUtil.unavailable(); }
    public static void jumpToBill() { NavigationUtil.unavailable(); }
    public static void jumpToCarShop() { NavigationUtil.unavailable(); }
    public static void jumpToDrill() { NavigationUtil.unavailable(); }
    public static void jumpToMall() { NavigationUtil.unavailable(); }
    public static void jumpToManage() { NavigationUtil.unavailable(); }
    public static void jumpToNews() { NavigationUtil.unavailable(); }
    public static void jumpToParentalMode() { NavigationUtil.unavailable(); }
    public static void jumpToProfit() { NavigationUtil.unavailable(); }
    public static void openLeftMenu() { NavigationUtil.unavailable(); }
    public static void openRightMenu(int type) { NavigationUtil.unavailable(); }
}
