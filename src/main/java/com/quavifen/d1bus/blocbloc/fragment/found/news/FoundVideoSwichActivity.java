/*
 * Plays one video from a URL passed in the intent and loops it. Below the video sits a
 * tap-to-close area, plus a button that pauses or resumes the video. launch puts the URL under the
 * key "mp4url", and initView reads it back. A Handler polls the player every 500 ms and shows the
 * loading spinner whenever the video is not playing. Polling stops when the button is first tapped
 * or when the activity is destroyed.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.news;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;

import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;

/**
 * 文件描述：视频播放页
 */
public class FoundVideoSwichActivity extends BaseActivity {

    @BindView(R.id.mainfinsh)
    RelativeLayout mainfinsh;
    @BindView(R.id.videoview)
    VideoView mSurfaceView;
    @BindView(R.id.pb_loading)
    ProgressBar pb_loading;
    @BindView(R.id.idstart)
    TextView idstart;

    private String videoUrl;
    @Override
    public void initToolBar() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_foundvideoswich;
    }

    @Override
    protected void loadData() {

    }

    /**
     * Created with the activity, so it posts to the thread that built the activity, and the polled
     * runnable can touch views directly.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Any non-playing state counts here, whether it is buffering or paused, so the spinner
            // also appears during a pause for as long as polling is active.
            if (mSurfaceView.isPlaying()) {
                pb_loading.setVisibility(View.GONE);
            } else {
                pb_loading.setVisibility(View.VISIBLE);
            }
            // Reschedules itself, which keeps the check running every 500 ms until removeCallbacks
            // is called.
            handler.postDelayed(runnable, 500);
        }
    };
    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        videoUrl = getIntent().getStringExtra("mp4url");
        // A delay of 0 still queues the first check to run after initView returns, once playback
        // has been requested.
        handler.postDelayed(runnable, 0);
        mSurfaceView.setVideoURI(Uri.parse(videoUrl));
        mSurfaceView.start();
        mSurfaceView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Restarts the video after the first play-through; once looping is set, later
                // endings are handled by the player itself.
                mp.start();
                mp.setLooping(true);    //循环播放
            }
        });
        mainfinsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        idstart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Polling ends at the first tap, so from then on the spinner keeps whatever
                // visibility it last had.
                handler.removeCallbacks(runnable);
                if (mSurfaceView.isPlaying()) {
                    mSurfaceView.pause();
                    // The label shows what the next tap will do.
                    idstart.setText("播放");
                } else {
                    mSurfaceView.start();
                    idstart.setText("暂停");
                }
            }
        });
    }
    @Override
    protected void onDestroy() {
        // Removing the pending runnable keeps it from reaching the views after the activity is
        // gone.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }
    /******
     * 启动本Activity的入口
     * 【通过该方法，外部可以指定intent要传的内容】
     */
    public static void launch(Activity context, String videoUrl) {
        Intent intent = new Intent(context, FoundVideoSwichActivity.class);
        intent.putExtra("mp4url", videoUrl);
        context.startActivity(intent);
    }
}
