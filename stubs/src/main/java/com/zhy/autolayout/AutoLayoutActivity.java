// Stands in for AutoLayout's AutoLayoutActivity: an Activity that loads the AutoLayout config before its content is built.
package com.zhy.autolayout;

import android.app.Activity;
import android.os.Bundle;

import com.zhy.autolayout.config.AutoLayoutConifg;

public class AutoLayoutActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AutoLayoutConifg.getInstance().init(this);
        super.onCreate(savedInstanceState);
    }
}
