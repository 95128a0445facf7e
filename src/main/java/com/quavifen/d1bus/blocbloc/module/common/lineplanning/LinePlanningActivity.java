/*
 * Shows the line-planning menu for one bus line, whose id and name arrive as intent extras. Each
 * of the four entries opens its screen only when the stored login flag is true; otherwise it opens
 * the login screen with 0. The change-time, add-station and add-car entries pass the line id and
 * name on unchanged. The custom-line entry passes empty strings, nulls and "0" instead.
 * LineChangeTimeActivity finishes this activity through ActivityStackManager after a successful
 * submit.
 */
package com.quavifen.d1bus.blocbloc.module.common.lineplanning;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.utils.SharedUtil;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.module.common.login.LoginActivity;
import com.quavifen.d1bus.blocbloc.module.common.me.buscustomization.BusCustomizationActivity;

public class LinePlanningActivity extends BaseActivity {
    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    @BindView(R.id.my_head_title)
    TextView myHeadTitle;

    @Override
    public void initToolBar() {
        setSupportActionBar(toolbarHead);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        myHeadTitle.setText("线路规划");
        myHeadTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lineplanning;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing extra leaves the field null, and that null is forwarded to the next screen.
        busLineID = getIntent().getStringExtra("busLineID");
        buslinename = getIntent().getStringExtra("buslinename");
    }

    @Override
    protected void loadData() {

    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:   //返回键的id
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Set in initView and read only in onClick.
     */
    private String busLineID;
    private String buslinename;

    /**
     * All four menu ids go through this one handler, which branches on the view id.
     */
    @OnClick({R.id.cussomline, R.id.changetime, R.id.addstation, R.id.addcar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cussomline://定制线路
                // IsLogin defaults to false, so a missing flag counts as logged out. The stored
                // value must be a Boolean.
                if (SharedUtil.get(LinePlanningActivity.this, "IsLogin", false)) {
                    // The custom-line screen receives no line id or name from here.
                    BusCustomizationActivity.launch(LinePlanningActivity.this,"","",null,null, "0");
                } else {
                    LoginActivity.launch(LinePlanningActivity.this, 0);
                }
                break;
            case R.id.changetime:
                if (SharedUtil.get(LinePlanningActivity.this, "IsLogin", false)) {
                    LineChangeTimeActivity.launch(LinePlanningActivity.this,busLineID,buslinename);
                } else {
                    LoginActivity.launch(LinePlanningActivity.this, 0);
                }
                break;
            case R.id.addstation:
                if (SharedUtil.get(LinePlanningActivity.this, "IsLogin", false)) {
                    LineAddStationActivity.launch(LinePlanningActivity.this,busLineID,buslinename);
                } else {
                    LoginActivity.launch(LinePlanningActivity.this, 0);
                }
                break;
            case R.id.addcar:
                if (SharedUtil.get(LinePlanningActivity.this, "IsLogin", false)) {
                    LineAddCarActivity.launch(LinePlanningActivity.this,busLineID,buslinename);
                } else {
                    LoginActivity.launch(LinePlanningActivity.this, 0);
                }
                break;
        }
    }

    /**
     * These extra keys must match those read in initView.
     */
    public static void launch(Activity activity, String busLineID, String buslinename) {
        Intent intent = new Intent(activity, LinePlanningActivity.class);
        intent.putExtra("busLineID", busLineID);
        intent.putExtra("buslinename", buslinename);
        activity.startActivity(intent);
    }
}
