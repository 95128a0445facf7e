/*
 * Fills the activity's five view fields by looking up their IDs under a root view, and releases
 * them on unbind. The one-argument constructor uses the window's decor view as that root.
 */
package com.quavifen.d1bus.blocbloc.module.common.chat;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class NoticeActivity_ViewBinding implements Unbinder {
    private NoticeActivity target;

    public NoticeActivity_ViewBinding(NoticeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NoticeActivity_ViewBinding(NoticeActivity target, View source) {
        this.target = target;

        // Throws, naming the quoted field, if the ID is absent or the view is not of the expected
        // type.
        target.mChatView = Utils.findRequiredViewAsType(source, R.id.chat_view, "field 'mChatView'", LinearLayout.class);
        target.mRvNotification = Utils.findRequiredViewAsType(source, R.id.rv_notification, "field 'mRvNotification'", RecyclerView.class);
        target.mRvNotificationItem = Utils.findRequiredViewAsType(source, R.id.rv_notification_item, "field 'mRvNotificationItem'", RecyclerView.class);
        target.mJmuiTitle = Utils.findRequiredViewAsType(source, R.id.jmui_title, "field 'mJmuiTitle'", TextView.class);
        target.mJmuiReturnBtn = Utils.findRequiredViewAsType(source, R.id.jmui_return_btn, "field 'mJmuiReturnBtn'", ImageButton.class);
    }

    @Override
    public void unbind() {
        NoticeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later unbind hits the check above and throws.
        this.target = null;

        target.mChatView = null;
        target.mRvNotification = null;
        target.mRvNotificationItem = null;
        target.mJmuiTitle = null;
        target.mJmuiReturnBtn = null;
    }
}
