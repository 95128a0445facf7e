/*
 * Posts a notification that shows the given text and opens MyAllOrderActivity when tapped. On API
 * 26 (Android 8.0) and later it builds a channel and a channel-bound Notification.Builder, and it
 * registers the channel before posting. Earlier versions use NotificationCompat.Builder without a
 * channel. Every call uses notification id 1, so a new notification replaces the one already
 * shown.
 */
package com.quavifen.d1bus.blocbloc.jpush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import androidx.core.app.NotificationCompat;

import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.module.common.myorder.MyAllOrderActivity;

/**
 * Android 8.0之前、Android 8.0之后的版本适配。
 */

public class NotificationHelper {

    /**
     * The same id is given to both the channel and the builder, and they must match for the
     * notification to appear on API 26 and later.
     */
    private static final String CHANNEL_ID = "prinodex_id";
    public static final String CHANEL_NAME = "prinodex_name";


    public static void show(Context context, String neirong) {
        // Stays null below API 26, and it is only read inside the matching version checks.
        NotificationChannel notificationChannel = null;
        //判断手机系统版本号
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            //创建一个NotificationChannel
            notificationChannel = new NotificationChannel(CHANNEL_ID,
                    CHANEL_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT);   //通知重要程度，这里选择默认
            //配置通知渠道的属性
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.GREEN);//设置通知红绿等指示灯的颜色
            notificationChannel.setShowBadge(false);  //设置是否在 应用icon 右上角显示小红点
        }
        //首先生成一个PendingIntent，用于跳转逻辑
        Intent intent = new Intent(context, MyAllOrderActivity.class);
        intent.putExtra("setposition", 0);
        // The request code comes from casting the millisecond time to int, so it differs between
        // calls. For example, two calls one second apart get codes 1000 apart, and an earlier
        // PendingIntent is not updated by a later one.
        PendingIntent pendingIntent = PendingIntent.getActivity(context,
                (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

        //新建Notification的builder对象
        Notification notification;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // This builder is bound to CHANNEL_ID and gets the same content as the pre-26 branch.
            notification = new Notification.Builder(context, CHANNEL_ID)
                    .setContentTitle("退票信息")
                    .setContentText(neirong)
                    .setWhen(System.currentTimeMillis())  //设置通知产生的时间
                    .setSmallIcon(R.drawable.icon_app)//设置application的icon
                    .setContentIntent(pendingIntent)  //设置PendingIntent
                    .setColor(Color.parseColor("#FEDA26"))
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_app))
                    .setAutoCancel(true)  //用户触摸点击后自动消失
                    .setTicker("示例出行")//收到信息后状态栏的提示文字
                    .build();

        } else {
            //新建Notification的builder对象
            notification = new NotificationCompat.Builder(context)
                    .setContentTitle("退票信息")
                    .setContentText(neirong)
                    .setWhen(System.currentTimeMillis())  //设置通知产生的时间
                    .setSmallIcon(R.drawable.icon_app)//设置application的icon
                    .setContentIntent(pendingIntent)  //设置PendingIntent
                    .setColor(Color.parseColor("#FEDA26"))
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_app))
                    .setAutoCancel(true)  //用户触摸点击后自动消失
                    .setTicker("示例出行")//收到信息后状态栏的提示文字
                    .build();
        }
        //获取NotificationManager来手动管理通知
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Android 8.0需要创建NotificationChannel来设置通知重要程度
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // This runs on every post. Creating a channel whose id already exists does not reset
            // settings the user has changed.
            manager.createNotificationChannel(notificationChannel);
        }
        //用一个独一无二的id来区别不同的notification,也可以理解为他们的标识符吧
        int notificationId = 1;
        //对Notification进行发布
        manager.notify(notificationId, notification);
    }

}
