package cn.zenrevik.show.ui.popwindow;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/** "Recording" badge shown while a clip is recorded. */
public class RecordingPopupWindow extends PopupWindow {
    public RecordingPopupWindow(Context context) {
        super(new TextView(context), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        ((TextView) getContentView()).setText("录制中…");
    }
}
