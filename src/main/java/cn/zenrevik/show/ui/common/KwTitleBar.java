package cn.zenrevik.show.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Title bar with a back arrow and a title. */
public class KwTitleBar extends LinearLayout {
    public interface OnBackClickListener {
        void onBackClick();
    }

    public interface OnBackListener {
        void onBack();
    }

    private final TextView back, title;

    public KwTitleBar(Context context) { this(context, null); }

    public KwTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        addView(back = new TextView(context));
        back.setText("\u2190");
        back.setPadding(24, 12, 24, 12);
        addView(title = new TextView(context));
    }

    public KwTitleBar setMainTitle(String text) { title.setText(text); return this; }
    public void setMainTitleColor(int color) { title.setTextColor(color); }
    public void setBackColor(int color) { back.setTextColor(color); }

    public void setBackListener(final OnBackClickListener l) {
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) { l.onBackClick(); }
        });
    }

    public void setBackListener(final OnBackListener l) {
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) { l.onBack(); }
        });
    }
}
