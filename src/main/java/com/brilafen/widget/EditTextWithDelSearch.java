package com.brilafen.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import androidx.core.content.ContextCompat;

/**
 * Search field: a search icon on the left, the keyboard's action is search, and a delete icon.
 */
public class EditTextWithDelSearch extends EditTextWithDel {

    public EditTextWithDelSearch(Context context) {
        this(context, null);
    }

    public EditTextWithDelSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
        Drawable[] d = getCompoundDrawables();
        if (d[0] == null) {
            Drawable search = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_search);
            int size = (int) (getTextSize() * 1.3f);
            search.setBounds(0, 0, size, size);
            setCompoundDrawables(search, d[1], d[2], d[3]);
        }
        setSingleLine();
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    }
}
