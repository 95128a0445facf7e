package cn.zenrevik.show.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Full-page tip (e.g. no network) with a picture, a text and a button. */
public class KwTipView extends LinearLayout {
    public interface OnButtonClickListener {
        void onTopButtonClick(View v);

        void onBottomButtonClick(View v);
    }

    private final ImageView image;
    private final TextView text;
    private final Button button;
    private OnButtonClickListener listener;

    public KwTipView(Context context) { this(context, null); }

    public KwTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        addView(image = new ImageView(context));
        addView(text = new TextView(context));
        addView(button = new Button(context));
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) { if (listener != null) listener.onTopButtonClick(v); }
        });
        setVisibility(GONE);
    }

    public void setOnButtonClickListener(OnButtonClickListener l) { listener = l; }
    public void setTipImage(int resId) { image.setImageResource(resId); }
    public void setTopTextTip(int resId) { text.setText(resId); }
    public void setTopButtonText(int resId) { button.setText(resId); }
    public void showTip() { setVisibility(VISIBLE); }
    public void hideTip() { setVisibility(GONE); }
}
