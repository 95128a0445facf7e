package cn.zenrevik.show.ui.utils;

import android.view.View;

import cn.zenrevik.show.live.activities.MainActivity;
import cn.zenrevik.show.ui.common.ConfirmDialog;

/** The live part logs in with the app's account: the dialog sends the user back to the app to log in. */
public class LoginHelper {
    public static void showLoginDialog() {
        final MainActivity a = MainActivity.getInstance();
        if (a == null || a.isFinishing()) return;
        ConfirmDialog d = new ConfirmDialog(a);
        d.setTitle("提示");
        d.setMessage("请先登录后再使用该功能");
        d.setNegativeButton("取消", null);
        d.setPositiveButton("去登录", new View.OnClickListener() {
            @Override
            public void onClick(View v) { a.finish(); }
        });
        d.show();
    }

    public static void showLogin() { showLoginDialog(); }
}
