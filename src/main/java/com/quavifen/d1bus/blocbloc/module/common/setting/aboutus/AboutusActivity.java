/*
 * Shows an about screen with a toolbar that has a fixed title and back navigation, plus a text
 * view holding the app version read at runtime. The remaining lifecycle hooks of the base activity
 * are left empty, and launch starts it from another activity.
 */
package com.quavifen.d1bus.blocbloc.module.common.setting.aboutus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.brilafen.app.AppUtil;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;

/*
 *  关于我们
 * */
@Deprecated
public class AboutusActivity extends BaseActivity {
    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    @BindView(R.id.my_head_title)
    TextView myHeadTitle;
    @BindView(R.id.tv_version)
    TextView tvVersion;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_aboutus;
    }

    @Override
    public void initToolBar() {
        setSupportActionBar(toolbarHead);
        // The toolbar's built-in title is hidden so only the custom title view shows the heading.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        myHeadTitle.setText("关于我们");
        myHeadTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
       // The version name comes from AppUtil and is appended to a fixed prefix, so it follows the
       // installed build.
       tvVersion.setText("嘀一巴士V" + AppUtil.getAppversionName(this));

    }

    @Override
    protected void loadData() {

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static void launch(Activity context) {
        context.startActivity(new Intent(context, AboutusActivity.class));
    }

}
