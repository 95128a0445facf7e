package com.brilafen.ui;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.brilafen.app.BaseApplication;

/** Short toasts on the main thread, one at a time. */
public class ToastUtil {
    private static Toast toast;

    public static void showToast(final String msg) {
        if (TextUtils.isEmpty(msg) || BaseApplication.getInstance() == null) return;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showToast(msg);
                }
            });
            return;
        }
        if (toast != null) toast.cancel();
        toast = Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}
