package cn.zenrevik.show.ui.room.widget;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import cn.zenrevik.show.core.data.LiveDataCenter;

/** Shares the room through the system share sheet. */
public class SharePopupWindow extends PopupWindow {
    private final String from;

    public SharePopupWindow(final Context context, String from) {
        super(new Button(context), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.from = from;
        Button b = (Button) getContentView();
        b.setText("分享直播间");
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                String text = "来看直播吧，房间号 " + LiveDataCenter.getRoomMgr().getCurrentRoom().getRoomId();
                Intent i = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
                context.startActivity(Intent.createChooser(i, "分享").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
    }

    public void show(View anchor, boolean isFamily) { showAtLocation(anchor, Gravity.BOTTOM, 0, 0); }
}
