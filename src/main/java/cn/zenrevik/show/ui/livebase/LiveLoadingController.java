package cn.zenrevik.show.ui.livebase;

import android.net.Uri;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;

import cn.zenrevik.lib.R;

/** Loading cover of a room (layout page_room_live_loading) until the stream plays. */
public class LiveLoadingController {
    private View view;

    public LiveLoadingController(View view, Object data, boolean fullScreen) { this.view = view; }

    public void setVisibility(int visibility) { if (view != null) view.setVisibility(visibility); }

    public void setCoverUrl(String url) {
        View cover = view == null ? null : view.findViewById(R.id.iv_loading_cover);
        if (cover instanceof SimpleDraweeView && url != null) ((SimpleDraweeView) cover).setImageURI(Uri.parse(url));
    }

    public void release() { view = null; }
}
