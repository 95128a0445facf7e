package cn.zenrevik.show.base.utils;

public class ToastUtils {
    public static void showToast(String msg) { ToastUtil.show(msg); }
}
