package cn.zenrevik.show.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

/** Three-column picker (e.g. bust, waist, hips) with a confirm button. */
public class PickerPopup extends PopupWindow {
    public interface OnPickListener {
        void onPick(View view, String val1, String val2, String val3);
    }

    private OnPickListener listener;

    public PickerPopup(Context context, final String[] items1, final String[] items2, final String[] items3) {
        super(new LinearLayout(context), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        LinearLayout box = (LinearLayout) getContentView();
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        LinearLayout row = new LinearLayout(context);
        final NumberPicker[] pickers = new NumberPicker[3];
        String[][] items = {items1, items2, items3};
        for (int i = 0; i < 3; i++) {
            pickers[i] = new NumberPicker(context);
            pickers[i].setMinValue(0);
            pickers[i].setMaxValue(items[i].length - 1);
            pickers[i].setDisplayedValues(items[i]);
            row.addView(pickers[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        Button ok = new Button(context);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) listener.onPick(v, items1[pickers[0].getValue()], items2[pickers[1].getValue()], items3[pickers[2].getValue()]);
            }
        });
        box.addView(ok);
        box.addView(row);
    }

    public void setOnPickListener(OnPickListener l) { listener = l; }
}
