/*
 * Full-screen notice shown when permissions are missing. It loads a stored picture, with a bundled
 * drawable as fallback, and offers two buttons. One opens the system settings page for this app;
 * the other closes the screen and sets StaticValues.isoneinput to 1. The static launch helper
 * starts it from any Activity.
 */
package com.quavifen.d1bus.blocbloc.module.common;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brilafen.ui.SystemUiVisibilityUtil;
import com.brilafen.utils.SharedUtil;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.utils.PermissionUtil;

public class WithoutPermissionActivity extends BaseActivity {

    @BindView(R.id.tailimg)
    ImageView tailimg;

    @Override
    public void initToolBar() {
    }
    private int page = 0;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_withoutpermission;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void loadData() {
       SharedUtil.get(this, "privacywarningpicture", "");
        Log.i("TAG", "----------->>>>>pic===="+SharedUtil.get(this, "privacywarningpicture", ""));
       // The bundled drawable is shown while loading and again as the error image when the stored
       // address fails to load.
       Glide.with(this)
               .load(SharedUtil.get(this, "privacywarningpicture", ""))
               .placeholder(R.drawable.nopermissionhomeindex)
               .error(R.drawable.nopermissionhomeindex)
                .into(tailimg);
    }

    @Override
    protected void initVariables() {
        SystemUiVisibilityUtil.hideStatusBar(getWindow(), true);
    }

    @OnClick({R.id.btn_ok, R.id.btn_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // On devices whose manufacturer reports "xiaomi" (in any letter case), the
                // installed-app details screen of the system settings is targeted by explicit
                // component with this package's URI; every other device goes through
                // PermissionUtil.
                if(Build.MANUFACTURER.equalsIgnoreCase("xiaomi")){
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setComponent(new ComponentName("com.android.settings","com.android.settings.applications.InstalledAppDetails"));
                    intent.setData(Uri.parse("package:" + this.getPackageName()));
                    startActivity(intent);
                }else {
                    PermissionUtil.gotoPermission(this);
                }
                break;
            case R.id.btn_cancel:
                finish();
                // finish() does not stop this method, so the flag is still set after the close is
                // requested.
                StaticValues.isoneinput=1;
                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d(TAG,"您按的键是："+keyCode);
        // Back key-down events skip super.onKeyDown and report false, while every other key keeps
        // the default handling.
        if (keyCode== KeyEvent.KEYCODE_BACK){
           return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, WithoutPermissionActivity.class));
    }
}
