package com.quavifen.d1bus.blocbloc.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.brilafen.utils.GsonUtil;
import com.quavifen.d1bus.blocbloc.module.common.HomeActivity;

/**
 * JPush's broadcasts: a custom message (the refund result) becomes the notice NotificationHelper posts;
 * an opened notification carries {"DataJson": jump payload}, handed to HomeActivity (a new task, as a receiver
 * starts screens), where ProcessJumpMyData turns it into its screen.
 */
public class JPushReceiver extends BroadcastReceiver {
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle == null) return;
        if (ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            String message = bundle.getString(EXTRA_MESSAGE);
            if (!TextUtils.isEmpty(message)) NotificationHelper.show(context, message);
        } else if (ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            String extra = bundle.getString(EXTRA_EXTRA);
            if (TextUtils.isEmpty(extra)) return;
            DataJsonRespons data = GsonUtil.GsonToBean(extra, DataJsonRespons.class);
            if (data != null && !TextUtils.isEmpty(data.DataJson)) context.startActivity(new Intent(context, HomeActivity.class)
                    .putExtra(HomeActivity.EXTRA_DATA_JSON, data.DataJson).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
