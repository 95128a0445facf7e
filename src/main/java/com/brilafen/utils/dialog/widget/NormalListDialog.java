package com.brilafen.utils.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brilafen.utils.dialog.listener.OnOperItemClickL;
import com.brilafen.utils.dialog.widget.base.BaseDialog;

/**
 * A title bar over a list of choices; a click on a choice goes to the OnOperItemClickL.
 */
public class NormalListDialog extends BaseDialog<NormalListDialog> {
    private final String[] mItems;
    private TextView mTvTitle;
    private ListView mLv;
    private String mTitle = "提示";
    private int mTitleBgColor = Color.parseColor("#303030"), mItemTextColor = Color.parseColor("#303030");
    private int mDividerColor = Color.LTGRAY;
    private float mTitleTextSize = 16.5f, mItemTextSize = 15;
    private OnOperItemClickL mOnOperItemClickL;

    public NormalListDialog(Context context, String[] items) {
        super(context);
        mItems = items;
    }

    @Override
    public View onCreateView() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        mTvTitle = new TextView(mContext);
        mTvTitle.setGravity(Gravity.CENTER_VERTICAL);
        mTvTitle.setTextColor(Color.WHITE);
        mTvTitle.setPadding(dp(18), dp(10), 0, dp(10));
        root.addView(mTvTitle);
        mLv = new ListView(mContext);
        root.addView(mLv);
        return root;
    }

    @Override
    public void setUiBeforShow() {
        mTvTitle.setText(mTitle);
        mTvTitle.setBackgroundColor(mTitleBgColor);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTitleTextSize);
        mLv.setDivider(new ColorDrawable(mDividerColor));
        mLv.setDividerHeight(1);
        mLv.setAdapter(new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, mItems) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                tv.setTextColor(mItemTextColor);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, mItemTextSize);
                return tv;
            }
        });
        mLv.setOnItemClickListener((parent, view, position, id) -> {
            if (mOnOperItemClickL != null) mOnOperItemClickL.onOperItemClick(parent, view, position, id);
        });
    }

    public NormalListDialog title(String title) {
        mTitle = title;
        return this;
    }

    public NormalListDialog titleBgColor(int color) {
        mTitleBgColor = color;
        return this;
    }

    public NormalListDialog titleTextSize_SP(float sp) {
        mTitleTextSize = sp;
        return this;
    }

    public NormalListDialog itemTextColor(int color) {
        mItemTextColor = color;
        return this;
    }

    public NormalListDialog itemTextSize(float sp) {
        mItemTextSize = sp;
        return this;
    }

    public NormalListDialog dividerColor(int color) {
        mDividerColor = color;
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL l) {
        mOnOperItemClickL = l;
    }
}
