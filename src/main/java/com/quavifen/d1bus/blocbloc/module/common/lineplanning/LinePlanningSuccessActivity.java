package com.quavifen.d1bus.blocbloc.module.common.lineplanning;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;

/** Shown after a line-planning request (add car, add station, change time) was accepted. */
public class LinePlanningSuccessActivity extends BaseActivity {

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, LinePlanningSuccessActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_line_planning_success;
    }

    @Override
    protected void initVariables() {
    }

    @Override
    public void initToolBar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_head));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) findViewById(R.id.my_head_title)).setText("提交成功");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        findViewById(R.id.btn_line_planning_done).setOnClickListener(v -> finish());
    }

    @Override
    protected void loadData() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
