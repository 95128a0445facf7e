package com.prinodex.user.base;

import android.app.Activity;

import com.prinodex.user.application.MyApplication;

/** Base of the screens; each subclass injects its views with x.view().inject(this) and joins MyApplication's stack. */
public class BaseActivity extends Activity {
    @Override
    protected void onDestroy() {
        MyApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
