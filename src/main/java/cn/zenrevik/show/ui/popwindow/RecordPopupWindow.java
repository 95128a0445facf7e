package cn.zenrevik.show.ui.popwindow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

/** Record button of the room: first tap starts recording, second ends it. */
public class RecordPopupWindow extends PopupWindow {
    public interface Listener {
        void onRecordStart();

        void onRecordEnd();
    }

    private Listener listener;
    private boolean recording;

    public RecordPopupWindow(Context context) {
        super(new Button(context), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        final Button b = (Button) getContentView();
        b.setText("开始录制");
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recording = !recording;
                b.setText(recording ? "结束录制" : "开始录制");
                if (listener != null) { if (recording) listener.onRecordStart(); else listener.onRecordEnd(); }
            }
        });
    }

    public void setListener(Listener l) { listener = l; }
}
