package com.quavifen.d1bus.blocbloc.module.common.follow.payview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavifen.d1bus.blocbloc.R;

/**
 * Six-digit password entry with a title and a cancel button; reports when all six digits are in.
 */
public class PayView extends LinearLayout {
    private static final int LENGTH = 6;
    private final TextView title;
    private final ImageView cancel;
    private final EditText password;
    private OnPasswordInputFinish onFinishInput;

    public PayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_pay_view, this, true);
        title = findViewById(R.id.tv_pay_title);
        cancel = findViewById(R.id.iv_pay_back);
        password = findViewById(R.id.et_pay_password);
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == LENGTH && onFinishInput != null) onFinishInput.inputFinish();
            }
        });
    }

    public void setOnFinishInput(OnPasswordInputFinish onFinishInput) {
        this.onFinishInput = onFinishInput;
    }

    public String getPassword() {
        return password.getText().toString();
    }

    public TextView getTitle() {
        return title;
    }

    public ImageView getCancel() {
        return cancel;
    }
}
