package cn.zenrevik.show.core.data;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SurfaceView;

import cn.zenrevik.show.ShowApp;

/** Plays the room's stream on the room's SurfaceView. */
public class PlayerMgr {
    private MediaPlayer player;
    private SurfaceView surfaceView;
    private String uri;
    private boolean prepared, playing;
    private Runnable onPrepared;

    public void setOnPrepared(Runnable r) { onPrepared = r; }

    public SurfaceView getSurfaceView() { return surfaceView; }

    public void setSurfaceView(SurfaceView view) {
        surfaceView = view;
        if (player != null) player.setDisplay(view == null ? null : view.getHolder());
    }

    public void setUri(String uri, boolean living) { this.uri = uri; }

    public void start(boolean looping) {
        release();
        if (uri == null) return;
        player = new MediaPlayer();
        try {
            player.setDataSource(ShowApp.getContext(), Uri.parse(uri));
            if (surfaceView != null) player.setDisplay(surfaceView.getHolder());
            player.setLooping(looping);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    prepared = true;
                    mp.start();
                    if (onPrepared != null) onPrepared.run();
                }
            });
            player.prepareAsync();
            playing = true;
        } catch (Exception e) {
            release();
        }
    }

    public boolean isPlaying() { return playing; }
    public boolean isPrepared() { return prepared; }

    public void stop() {
        if (player != null && prepared) player.stop();
        playing = false;
        prepared = false;
    }

    public void release() {
        if (player != null) player.release();
        player = null;
        playing = prepared = false;
    }
}
