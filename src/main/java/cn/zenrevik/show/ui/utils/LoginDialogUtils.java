package cn.zenrevik.show.ui.utils;

public class LoginDialogUtils {
    public static void showLoginDialog() { LoginHelper.showLoginDialog(); }
}
