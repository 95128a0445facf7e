package cn.zenrevik.show.ui.popwindow;

import android.content.Context;
import android.widget.PopupWindow;
import android.widget.TextView;

/** "Recording" badge shown while a clip is recorded. */
public class RecordingPopupWindow extends PopupWindow {
    public RecordingPopupWindow(Context context) {
        super(new TextView(context), -2, -2, false);
        ((TextView) getContentView()).setText("录制中…");
    }
}
