package com.brilafen.view;

import android.content.Context;
import android.util.AttributeSet;

import com.brilafen.widget.EditTextWithDel;

/**
 * EditText with a clear icon while focused and not empty.
 */
public class ClearEditText extends EditTextWithDel {

    public ClearEditText(Context context) {
        super(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
