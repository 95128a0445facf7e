package cn.zenrevik.show.ui.common;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import cn.zenrevik.show.core.data.LiveDataCenter;

/** Dialog of the live pages: title, message, a list of choices or picker values, and up to three buttons. */
public class ConfirmDialog extends Dialog {
    private final LinearLayout root, list, buttons;
    private final TextView title, message;

    public ConfirmDialog(Context context) { this(context, -1); }

    public ConfirmDialog(Context context, int theme) {
        super(context, theme > 0 ? theme : android.R.style.Theme_Dialog);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int p = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(p, p, p, p);
        title = new TextView(context);
        message = new TextView(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        buttons = new LinearLayout(context);
        root.addView(title);
        root.addView(message);
        root.addView(list);
        root.addView(buttons);
        message.setVisibility(View.GONE);
        setContentView(root);
    }

    @Override
    public void setTitle(CharSequence text) { title.setText(text); }

    @Override
    public void setTitle(int resId) { title.setText(resId); }

    public void setTitleVisibility(int visibility) { title.setVisibility(visibility); }

    public void setMessage(String text) { message.setText(text); message.setVisibility(View.VISIBLE); }

    public void setMessage(int resId) { setMessage(getContext().getString(resId)); }

    public void setContentText(String text) { setMessage(text); }

    private Button addButton(CharSequence text, final View.OnClickListener listener, LinearLayout into) {
        Button b = new Button(getContext());
        b.setText(text);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onClick(v);
                dismiss();
            }
        });
        into.addView(b, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return b;
    }

    public void setLeftButton(String text, View.OnClickListener l) { addButton(text, l, buttons); }
    public void setNegativeButton(String text, View.OnClickListener l) { addButton(text, l, buttons); }
    public void setRightButton(String text, View.OnClickListener l) { addButton(text, l, buttons); }
    public void setPositiveButton(String text, View.OnClickListener l) { addButton(text, l, buttons); }
    public void setPositiveButton(int resId, View.OnClickListener l) { addButton(getContext().getString(resId), l, buttons); }
    public void setOkButton(int resId, View.OnClickListener l) { addButton(getContext().getString(resId), l, buttons); }
    public void setMiddleButton(int resId, View.OnClickListener l) { addButton(getContext().getString(resId), l, buttons); }

    public void setListItems(String[] items, View.OnClickListener[] listeners) {
        list.removeAllViews();
        for (int i = 0; i < items.length; i++) addButton(items[i], i < listeners.length ? listeners[i] : null, list).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Values of one profile field (type 1 height, 2 weight); the picked one is saved through the user manager. */
    public void setPickerItems(List<String> items, final int type) {
        list.removeAllViews();
        for (final String item : items) {
            addButton(item, new View.OnClickListener() {
                @Override
                public void onClick(View v) { LiveDataCenter.getInstance().modifyUserInfo(item, type); }
            }, list).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setCancelOnTouchOutside(boolean cancel) { setCanceledOnTouchOutside(cancel); }
}
