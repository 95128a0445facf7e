package cn.zenrevik.show.core.observers.user;

import android.graphics.Bitmap;

/** Head picture chosen for upload (key ObserverKey.OBSERVER_USERPIC). */
public class PicUploadObserver {
    public void onUploaded(boolean success, Bitmap bitmap) {}
}
