/*
 * Shows a splash advertisement after launch and then moves to HomeActivity. When a non-empty
 * "tailpic" value is stored, the ad is the app's own: an image or a looping video with a skip
 * label. Its countdown is a Handler message that reschedules itself each tick, started in onResume
 * and cancelled in onPause. Otherwise a placeholder is shown, and the permission checks decide
 * between requesting permissions and going straight to the home screen. A tap on the ad reports
 * the click ID and tracking URLs, then opens a web link, an in-app target or a mini program,
 * depending on the stored ad settings.
 */
package com.quavifen.d1bus.blocbloc.module.common;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brilafen.entity.AllRespons;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.SystemUiVisibilityUtil;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.BarUtils;
import com.brilafen.utils.SharedUtil;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.constans.StaticInterface;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.utils.ProcessJumpMyData;
import com.quavifen.d1bus.blocbloc.utils.WXLaunchMiniUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class TailActivity extends BaseActivity {

    @BindView(R.id.splash_container)
    ViewGroup container;
    @BindView(R.id.tailimg)
    ImageView tailimg;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.splash_holder)
    ImageView splashHolder;
    @BindView(R.id.videoview)
    VideoView mSurfaceView;
    private List<String> permissionList = new ArrayList<>();
    /**
     * Set to true in onResume and back to false in onPause and jumpMain; checkJump only jumps when
     * this and readyJump are both true.
     */
    private boolean needJumpMain = false;//多牛广告 切换前后台时 跳过,用来判断activity是否返回可见状态
    private boolean readyJump = false;//确定页面消失消失,再跳转主页面
    /**
     * Seconds still shown on the skip label; initView sets it and each countdown tick in handler
     * decrements it.
     */
    private int count = 3;//跳过字体 数字 加载
    private int resumeCount = 1;//多牛广告页面 切换次数
    /**
     * Decided in initView from the stored "tailpic" value; it selects the own-ad branch in
     * loadData and gates the countdown in onResume and handler.
     */
    private boolean isMyAppAd = true;
    @Override
    public void initToolBar() {
        BarUtils.setPaddingSmart(textView);//作用适配刘海屏
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_tail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        container = (ViewGroup) findViewById(R.id.splash_container);
        // Example: a kaipingtime of 5 gives a 5 second countdown, while 1, 0 or a negative value
        // falls back to 3.
        count = StaticValues.kaipingtime;
        if(StaticValues.kaipingtime>1){
            count = StaticValues.kaipingtime;
        }else{
            count = 3;
        }
        // Keeps only the entries of permissions that are not yet granted; initAd requests exactly
        // this list.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }
        StaticInterface.OperationLog(this, "首页-开屏广告---跳转落地页面加载完成", "", "", "", "", "");
        // A missing or empty picture address means there is no own ad, so the placeholder and
        // permission flow is used instead.
        if (!TextUtils.isEmpty(SharedUtil.get(this, "tailpic", ""))) {
            isMyAppAd = true;
        } else {
            isMyAppAd = false;
        }
    }

    /**
     * Checked in initView only; checkAndRequestPermission tests a different set that includes fine
     * location.
     */
    private static final String[] permissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE
    };

    /**
     * Requests the missing permissions with request code 1, whose result comes back through
     * onRequestPermissionsResult; with nothing missing it goes straight to the home screen.
     */
    private void initAd() {
        if (!permissionList.isEmpty()) {//如果 List 不为空，则需要去申请缺少的权限
            ActivityCompat.requestPermissions(TailActivity.this, permissionList.toArray(new String[permissionList.size()]), 1);
        } else {
            jumpMain();//没有缺少权限，直接跳转首页
        }
    }
    @Override
    protected void loadData() {
        if (isMyAppAd) {
            container.setVisibility(View.GONE);
            splashHolder.setVisibility(View.GONE);
            // Any exception from the impression report is swallowed so that the ad is still
            // displayed.
            try {
                oclicksanfangshow(SharedUtil.get(this, "adshowurl", "0"));
            } catch (Exception e) {

            }
            // "0", which is also the default when the key is missing, shows the picture; any other
            // value treats "tailpic" as a video URI.
            if(SharedUtil.get(this, "tailshowtype", "0").equals("0")){
                tailimg.setVisibility(View.VISIBLE);
                mSurfaceView.setVisibility(View.GONE);
                Glide.with(this)
                        .load(SharedUtil.get(this, "tailpic", ""))
                        .asBitmap()
                        .fitCenter()
                        .placeholder(R.drawable.startpage)
                        .into(tailimg);
            }else{
                tailimg.setVisibility(View.GONE);
                mSurfaceView.setVisibility(View.VISIBLE);
                mSurfaceView.setVideoURI(Uri.parse(SharedUtil.get(this, "tailpic", "")));
                mSurfaceView.start();
                // On completion the player restarts and switches to looping, so the video repeats
                // until the activity is left.
                mSurfaceView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.start();
                        mp.setLooping(true);
                    }
                });
            }
            // Returning skips the placeholder and permission flow; leaving the screen then depends
            // on the countdown, the skip label or a tap.
            return;
        }
            container.setVisibility(View.VISIBLE);
            tailimg.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
            splashHolder.setVisibility(View.VISIBLE);
        // Drops any countdown tick still queued before the permission flow decides where to go.
        handler.removeMessages(0);
            // Runtime permission checks only exist from API 23, so older devices go through initAd
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkAndRequestPermission();
            } else {
                /**
                 * 如果API版本<23
                 */
                initAd();
            }
    }

    @Override
    public void beforeContentView() {
    }

    @Override
    protected void initVariables() {
        SystemUiVisibilityUtil.hideStatusBar(getWindow(), true);
    }

    @OnClick({R.id.textView, R.id.tailimg, R.id.videoview})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textView:
                // Removing the queued tick keeps handler from launching HomeActivity a second time
                // after this finish.
                handler.removeMessages(0);
                HomeActivity.launch(this, 0);
                finish();
                break;
            case R.id.videoview:
            case R.id.tailimg:
                StaticInterface.OperationLog(this, "首页-开屏广告---点击开屏广告", "", "", "", "", "");
                onclickavdid(SharedUtil.get(this, "advertiseMentID", ""));
                try {
                    oclicksanfangshow(SharedUtil.get(this, "adclickurl", "0"));
                    oclicksanfangshow(SharedUtil.get(this, "addownurl", "0"));
                } catch (Exception e) {

                }
                // An adtype of "0" or "2" opens a link or an in-app target; any other value,
                // including an empty or missing one, launches a mini program.
                if (SharedUtil.get(this, "adtype", "").equals("0") || SharedUtil.get(this, "adtype", "").equals("2")) {
                    // The link only needs to contain "http" somewhere, so an address starting with
                    // "https" also qualifies; any other value falls through to the in-app data.
                    if (!TextUtils.isEmpty("" + SharedUtil.get(this, "tailurl", "")) && SharedUtil.get(this, "tailurl", "").indexOf("http") != -1) {
                            handler.removeMessages(0);
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SharedUtil.get(this, "tailurl", ""))));
                    } else {
                        // "{}" counts as no data; when both the link and the data are absent, the
                        // tap only reports and the countdown keeps running.
                        if (!TextUtils.isEmpty(SharedUtil.get(this, "taildata", "")) && !SharedUtil.get(this, "taildata", "").equals("{}")) {
                            handler.removeMessages(0);
                            ProcessJumpMyData processJumpMyData = new ProcessJumpMyData(this, SharedUtil.get(this, "taildata", ""));
                            processJumpMyData.jumpImplement(1);
                        }
                    }
                } else {
                    handler.removeMessages(0);
                    WXLaunchMiniUtil wxLaunchMiniUtil = new WXLaunchMiniUtil(this);
                    // If reading the settings throws, every field is blanked and a toast is shown,
                    // but sendReq is still called.
                    try {
                        wxLaunchMiniUtil.appId = SharedUtil.get(this, "adwxid", "");
                        wxLaunchMiniUtil.userName = SharedUtil.get(this, "tailurl", "");
                        wxLaunchMiniUtil.path = SharedUtil.get(this, "adwxpath", "");
                        wxLaunchMiniUtil.miniprogramType = "0";
                    } catch (Exception e) {
                        wxLaunchMiniUtil.appId = "";
                        wxLaunchMiniUtil.userName = "";
                        wxLaunchMiniUtil.path = "";
                        wxLaunchMiniUtil.miniprogramType = "0";
                        ToastUtil.showToast("参数异常");
                    }
                    wxLaunchMiniUtil.sendReq();
                }
                break;
        }
    }

    /**
     * Posts the ad ID to the click endpoint and ignores both the response and the error; an empty
     * ID is still sent, and only null is skipped.
     */
    private void onclickavdid(String advid) {
        if (advid == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("advertiseMentID", "" + advid);
        OkHttpTool.post(this, UrlRequest.CLICKADVERTISEMNET, null, map,
                AllRespons.class, new HTTPListener<AllRespons>() {
                    @Override
                    public void onResponse(AllRespons response, int IDwhat) {//IDwhat 多个网络请求时的标识
                    }

                    @Override
                    public void onErrorResponse(Call call, int IDwhat) {

                    }
                }, 0);
    }

    /**
     * Posts an empty form to the given tracking URL and ignores the outcome; the callers wrap it
     * in try/catch.
     */
    private void oclicksanfangshow(String url) {
        OkHttpTool.post(this, url, null, new HashMap<String, String>(),
                AllRespons.class, new HTTPListener<AllRespons>() {
                    @Override
                    public void onResponse(AllRespons response, int IDwhat) {//IDwhat 多个网络请求时的标识

                    }

                    @Override
                    public void onErrorResponse(Call call, int IDwhat) {

                    }
                }, 0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        needJumpMain = false;
        // Stops the countdown while the screen is hidden, for example while a tapped link is open,
        // so HomeActivity is not launched in the background; onResume restarts it from the current
        // count.
        handler.removeMessages(0);
        //多牛广告展示页面退出
        Log.i("TAG", "------多牛广告展示onPause");
    }
    /**
     * Countdown tick for what 0. Example with count 3: onResume shows "3 s", ticks show 2 and 1,
     * and the tick that reaches 0 opens HomeActivity, about 3.2 seconds in all. For a non-own ad
     * the message is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (isMyAppAd) {
                        textView.setText("跳过 " + (--count) + " s");
                        if (count <= 0) {
                            HomeActivity.launch(TailActivity.this, 0);
                            finish();
                        } else {
                            // Later ticks are 1100 ms apart, while the first one, queued in
                            // onResume, comes after 1000 ms.
                            handler.sendEmptyMessageDelayed(0, 1100);
                        }
                        return;
                    }
                    break;

            }

        }
    };
    @Override
    protected void onResume() {
        super.onResume();
        Log.i("TAG", "------多牛广告展示onResume");
        // The flag must be set before checkJump, which needs it true.
        needJumpMain = true;
        checkJump();
        // Resumes the video after a pause; this call is made in both display modes.
        mSurfaceView.start();
        if(isMyAppAd) {
            if (resumeCount < 5) {
                textView.setText("跳过 " + count + " s");
                // Without a stored picture the label is shown but no countdown is started.
                if (TextUtils.isEmpty(SharedUtil.get(this, "tailpic", ""))) {
                    return;
                }
                handler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    }

    /**
     * 申请权限
     */
    private void checkAndRequestPermission() {
        // If none of these three permissions is missing, initAd runs; if any is missing, jumpMain
        // runs at once without requesting anything.
        List<String> lackedPermission = new ArrayList<String>();
        if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!(checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        // 权限都已经有了
        if (lackedPermission.size() == 0) {
            initAd();
        } else {
            jumpMain();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 1 matches the request made in initAd, which runs again whatever was granted, using
        // permissionList as it was collected in initView.
        if (requestCode == 1) {
            initAd();
        }
    }

    /**
     * 检测是否满足跳转条件
     */
    private void checkJump() {
        //readyJump 表示是否可以跳转的标识
        if (needJumpMain && readyJump) {
            jumpMain();
        }
    }

    /**
     * 跳转到首页
     */
    public void jumpMain() {
        // Clearing the flag stops a later checkJump from launching the home screen again.
        needJumpMain = false;
        HomeActivity.launch(this, 0);
        finish();

        Log.i("TAG", "------多牛广告展示执行关闭");
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home key-down events are consumed so the splash screen cannot be left this way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //这里重写返回键
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            //这里重写Home键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
