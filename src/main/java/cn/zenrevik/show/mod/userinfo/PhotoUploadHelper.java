package cn.zenrevik.show.mod.userinfo;

import android.graphics.Bitmap;

import cn.zenrevik.show.core.observer.ObserverCenter;
import cn.zenrevik.show.core.observer.ObserverKey;
import cn.zenrevik.show.core.observers.ext.UserInfoObserver;

public class PhotoUploadHelper {
    public static void notifyHeadChanged(final boolean success, final Bitmap bitmap, final String url, final String msg) {
        ObserverCenter.asyncNotify(ObserverKey.OBSERVER_USERINFO, new ObserverCenter.ObserverCallback<UserInfoObserver>() {
            @Override
            public void call() { observer.onHeadChanged(success, bitmap, url, msg); }
        });
    }
}
