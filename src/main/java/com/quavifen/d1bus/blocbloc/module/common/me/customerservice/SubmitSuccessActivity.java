/*
 * Shows a confirmation screen after a submission, with a toolbar title and one button that closes
 * it. The toolbar's home item and the view with id setsetset both end the activity through finish.
 * launch opens it from any activity without extras.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.customerservice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;

public class SubmitSuccessActivity extends BaseActivity {
    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    @BindView(R.id.my_head_title)
    TextView myHeadTitle;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_submitsuccess;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }


    @Override
    public void initToolBar() {
        setSupportActionBar(toolbarHead);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // A fixed title meaning "submitted successfully". The toolbar's built-in title is hidden
        // so the text does not show twice.
        myHeadTitle.setText("提交成功");
        myHeadTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }



    /**
     * SubmitSuccessActivity_ViewBinding attaches this handler through a debouncing listener, so
     * rapid repeat taps are dropped before they reach it.
     */
    @OnClick({R.id.setsetset})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setsetset:
                finish();
                break;
        }
    }
    public static void launch(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, SubmitSuccessActivity.class);
        activity.startActivity(intent);
    }
}
