// Stands in for Android-PickerView's OptionsPickerBuilder: collects the options of an OptionsPickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    public final Context context;
    public final OnOptionsSelectListener listener;
    public ViewGroup decorView;
    public String titleText = "", cancelText = "Cancel", submitText = "OK";
    public int titleSize = 18, contentTextSize = 18, selectOption;
    public int titleColor = Color.BLACK, cancelColor = Color.BLUE, submitColor = Color.BLUE;
    public int textColorCenter = Color.BLACK, dividerColor = Color.LTGRAY;
    public float lineSpacingMultiplier = 1.6f;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setDecorView(ViewGroup v) { decorView = v; return this; }
    public OptionsPickerBuilder setTitleText(String s) { titleText = s; return this; }
    public OptionsPickerBuilder setTitleSize(int sp) { titleSize = sp; return this; }
    public OptionsPickerBuilder setTitleColor(int c) { titleColor = c; return this; }
    public OptionsPickerBuilder setCancelText(String s) { cancelText = s; return this; }
    public OptionsPickerBuilder setCancelColor(int c) { cancelColor = c; return this; }
    public OptionsPickerBuilder setSubmitText(String s) { submitText = s; return this; }
    public OptionsPickerBuilder setSubmitColor(int c) { submitColor = c; return this; }
    public OptionsPickerBuilder setContentTextSize(int sp) { contentTextSize = sp; return this; }
    public OptionsPickerBuilder setTextColorCenter(int c) { textColorCenter = c; return this; }
    public OptionsPickerBuilder setLineSpacingMultiplier(float m) { lineSpacingMultiplier = m; return this; }
    public OptionsPickerBuilder setDividerColor(int c) { dividerColor = c; return this; }
    public OptionsPickerBuilder setSelectOptions(int option) { selectOption = option; return this; }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(this);
    }
}
