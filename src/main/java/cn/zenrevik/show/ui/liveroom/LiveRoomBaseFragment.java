/*
 * Hosts a live stream inside a room page and handles entering and leaving it. On create it stops
 * any player that is already running and switches the window to pan mode for the soft keyboard.
 * `createView` then inflates the base layout, reads the current room, sizes the video surface by
 * room type, lets subclasses add their views and shows a loading overlay. Playback goes through
 * the shared player from `LiveDataCenter`, which the `SurfaceCallback` binds to `videoView`. When
 * the view is destroyed, a close started by the user can hand the stream to a floating window;
 * otherwise the player is stopped and released.
 */
package cn.zenrevik.show.ui.liveroom;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.zenrevik.jx.base.log.AppLog;
import cn.zenrevik.jx.base.utils.ParseUtils;
import cn.zenrevik.lib.R;
import cn.zenrevik.show.base.bean.GiftPackInfo;
import cn.zenrevik.show.base.bean.PlayRequest;
import cn.zenrevik.show.base.bean.RoomInfo;
import cn.zenrevik.show.base.bean.StreamInfo;
import cn.zenrevik.show.base.bean.config.VideoPlayInfo;
import cn.zenrevik.show.base.utils.ImageLoader;
import cn.zenrevik.show.base.utils.LiveConfig;
import cn.zenrevik.show.base.utils.PageViewReporter;
import cn.zenrevik.show.base.utils.ScreenUtils;
import cn.zenrevik.show.core.data.LiveDataCenter;
import cn.zenrevik.show.live.activities.MainActivity;
import cn.zenrevik.show.mod.floatwindow.FloatVideoManager;
import cn.zenrevik.show.mod.room.RoomModel;
import cn.zenrevik.show.ui.common.ConfirmDialog;
import cn.zenrevik.show.ui.fragment.BaseFragment;
import cn.zenrevik.show.ui.fragment.FragmentNavigator;
import cn.zenrevik.show.ui.livebase.LiveLoadingController;
import cn.zenrevik.show.ui.room.control.ExitRoomController;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public abstract class LiveRoomBaseFragment extends BaseFragment {
    /**
     * Set by `SurfaceCallback` and cleared on destroy; `onFragmentResume` only rebinds the player
     * while this is true.
     */
    protected boolean isSurfaceReady = false;
    /**
     * `enterTime` and `exitTime` are the wall-clock bounds used for the stay-time report and
     * passed to the exit dialog.
     */
    protected long enterTime;
    protected long exitTime;
    protected String statSource;
    /**
     * Set by `playStream` and cleared by `stopPlay` and `onDestroyView`; `playRtmp` returns early
     * while it is true, so a second call does not restart the stream.
     */
    protected boolean isRtmpPlaying = false;
    protected String playUrl;
    protected boolean isPreparing;
    protected boolean isLiving;
    /**
     * Marks a close the user started; `onDestroyView` needs it to keep the stream in a floating
     * window, then resets it.
     */
    protected boolean isHandClose;
    protected ImageView coverView;
    public RoomModel roomModel;
    public RoomInfo roomInfo;
    public PlayRequest anchorInfo;
    protected int roomType;

    public boolean isFamily;
    public SurfaceView videoView;
    private static final String TAG = "LiveRoomFragment";
    private View rootView;
    private FrameLayout aboveContainer;
    private FrameLayout contentContainer;
    private LiveLoadingController loadingController;
    private View loadingView;
    /**
     * Window soft input mode captured in `onCreate` and put back in `onDestroyView`.
     */
    private int savedSoftInputMode;
    private ConfirmDialog exitDialog;
    private SurfaceHolder.Callback surfaceCallback;
    private SimpleDraweeView bgImage;

    /**
     * Stops the shared player before this room starts its own stream. `startPlayIfNeeded` only
     * plays if `roomModel` and `roomInfo` are already set at this point.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isLiveRoomPage = true;
        enterTime = System.currentTimeMillis();
        if (LiveDataCenter.getPlayerMgr().isPlaying()) {
            LiveDataCenter.getPlayerMgr().stop();
        }
        startPlayIfNeeded();

        // The previous mode must be read before it is overwritten, or `onDestroyView` would
        // restore `SOFT_INPUT_ADJUST_PAN` instead.
        savedSoftInputMode = getActivity().getWindow().getAttributes().softInputMode;
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    protected void initContent(Bundle savedInstance) {
        setContentView(createView(getLayoutInflater(), null, null));
    }

    /**
     * Ignores `pageData` and `datasources`; it builds everything from the room data held by
     * `LiveDataCenter`.
     */
    @Override
    protected View createView(LayoutInflater inflater, Object pageData, List datasources) {
        rootView = getLayoutInflater().inflate(R.layout.kwjx_room_base, null, false);
        aboveContainer = rootView.findViewById(R.id.room_above_container);
        contentContainer = rootView.findViewById(R.id.room_content_container);
        videoView = (SurfaceView) rootView.findViewById(R.id.video_view);
        // The callback object is kept across view recreations, so the same instance is registered
        // on each new holder.
        if (surfaceCallback == null) {
            surfaceCallback = new SurfaceCallback();
        }
        videoView.getHolder().addCallback(surfaceCallback);
        videoView.getHolder().setFormat(PixelFormat.TRANSPARENT);
        bgImage = (SimpleDraweeView) rootView.findViewById(R.id.iv_room_bg);
        // `bgImage` must be found first because `loadRoomInfo` sets the background. `roomType`
        // must be loaded before the sizing and loading-view steps, since both branch on it.
        loadRoomInfo();
        adjustVideoViewSize();
        initViews();
        showLoadingView();
        return rootView;
    }

    protected abstract void initViews();

    /**
     * Room type 3 gets a full-window surface at 9:16 with no margins. Other types get a 4:3 area
     * pushed down by `video_margin_top`, plus the status bar height on KitKat and later. The ratio
     * is then applied by `adjustVideoRatio`.
     */
    protected void adjustVideoViewSize() {
        float videoRatio;
        if (roomType == 3) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) videoView.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            videoView.setLayoutParams(params);
            videoRatio = 9.0f / 16.0f;
        } else {
            videoRatio = 4.0f / 3.0f;
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) videoView.getLayoutParams();
            int margin = getContext().getResources().getDimensionPixelSize(R.dimen.video_margin_top);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                margin += PageViewReporter.getStatusBarHeight(getContext());
                params.setMargins(0, margin, 0, 0);
            } else {
                params.setMargins(0, margin, 0, 0);
            }
            videoView.setLayoutParams(params);
        }
        AppLog.debug(TAG, "initVideoViewSize videoRatio:" + videoRatio);
        adjustVideoRatio(videoRatio);
    }

    /**
     * Reads the current layout params, lets `adjustVideoSize` resize them in place, then sets them
     * back so the view relayouts. Subclasses can call this with a new ratio.
     */
    protected void adjustVideoRatio(float videoRatio) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) videoView.getLayoutParams();
        if (roomType == 3) {
            adjustVideoSize(true, params, videoRatio);
        } else {
            adjustVideoSize(false, params, videoRatio);
        }
        videoView.setLayoutParams(params);
    }

    // Full screen: the video covers the whole window and is cropped by negative margins.
    // Half screen: the video is sized against a 4:3 area of the screen width.
    private void adjustVideoSize(boolean isFullScreen, FrameLayout.LayoutParams params, float videoRatio) {
        int videoViewWidth = 0;
        int videoViewHeight = 0;
        float widthRatio = 1.3333334f;
        int leftRightMargin = 0;
        int topBottomMargin = 0;
        int screenWidth = ScreenUtils.getScreenWidth();
        int windowHeight = rootView.getHeight();
        AppLog.debug(TAG, "ScreenHeight:" + ScreenUtils.getScreenHeight() + " windowHeight:" + windowHeight + " ScreenHeight,windowWidth:" + screenWidth);
        // Half screen example: with a 1080 px screen width the area is 1080 / 1.333 = 810 px tall.
        // A 1:1 video is narrower than the area, giving 810 x 810. A 16:9 video is wider, giving
        // full width 1080 and 1080 / 1.778 = 607 px height.
        if (!isFullScreen) {
            AppLog.debug(TAG, "HalfScreen windowRatio:" + widthRatio);
            int window_height = (int) (screenWidth / widthRatio);
            if (widthRatio > videoRatio) {
                videoViewWidth = (int) (window_height * videoRatio);
            } else {
                videoViewWidth = screenWidth;
            }
            if (widthRatio <= videoRatio) {
                videoViewHeight = (int) (screenWidth / videoRatio);
            } else {
                videoViewHeight = window_height;
            }
            params.width = videoViewWidth;
            params.height = videoViewHeight;
            params.gravity = Gravity.CENTER_HORIZONTAL;
            AppLog.debug(TAG, "HalfScreen videoViewHeight:" + videoViewHeight + "videoViewWidth:" + videoViewWidth);
        } else {
            // Before the root view is laid out, `getHeight()` is 0, so the params are left
            // untouched here.
            if (screenWidth == 0 || windowHeight == 0) {
                AppLog.debug(TAG, "videoViewSizeAdjust fail");
                return;
            }
            float windowRatio = screenWidth / (float) windowHeight;
            AppLog.debug(TAG, "FullScreen windowRatio:" + windowRatio);
            // Full screen example with a 9:16 video on a 1080 px wide window. At 1800 px tall the
            // window ratio is 0.6, so the height becomes 1920 and 60 px is cropped top and bottom.
            // At 2340 px tall the ratio is 0.46, so the width becomes 1316 and 118 px is cropped
            // left and right.
            if (windowRatio > videoRatio) {
                videoViewHeight = (int) (screenWidth / videoRatio);
                videoViewWidth = screenWidth;
                topBottomMargin = (videoViewHeight - windowHeight) / 2;
            } else if (windowRatio <= videoRatio) {
                videoViewWidth = (int) (windowHeight * videoRatio);
                videoViewHeight = windowHeight;
                leftRightMargin = (videoViewWidth - screenWidth) / 2;
            }
            params.height = videoViewHeight;
            params.width = videoViewWidth;
            // The negative margins centre the oversized surface, so the overflow is split evenly
            // between opposite edges.
            params.leftMargin = -leftRightMargin;
            params.rightMargin = -leftRightMargin;
            params.topMargin = -topBottomMargin;
            params.bottomMargin = -topBottomMargin;
            AppLog.debug(TAG, "FullScreen videoViewHeight:" + videoViewHeight + " videoViewWidth:" + videoViewWidth);
            AppLog.debug(TAG, "FullScreen leftRightMargin:" + leftRightMargin + " topBottomMargin:" + topBottomMargin);
        }
    }

    /**
     * Plays only when `roomModel` and `roomInfo` are both non-null and the live status is not "1".
     */
    private void startPlayIfNeeded() {
        if (roomModel == null) {
            return;
        }
        if (roomInfo == null) {
            return;
        }
        if (!"1".equals(roomInfo.getLiveStatus())) {
            playRtmp();
        }
    }

    /**
     * Calls `getRoomType` on the current room without a null check, so a current room must exist
     * before the view is created. Room type 2 marks a family room, which is never moved to the
     * floating window.
     */
    protected void loadRoomInfo() {
        roomInfo = LiveDataCenter.getRoomMgr().getCurrentRoomInfo();
        anchorInfo = LiveDataCenter.getRoomMgr().getPlayRequest();
        roomType = roomInfo.getRoomType();
        isFamily = roomType == 2;
        AppLog.debug(TAG, "roomType= " + roomType);
        setRoomBackground();
    }

    /**
     * Room type 4 uses a fixed drawable with no placeholder. Other rooms show a blurred image from
     * the anchor's request, with a placeholder drawable.
     */
    protected void setRoomBackground() {
        if (roomType == 4) {
            ImageLoader.load(bgImage, R.drawable.kwjx_pklive_bg);
            ImageLoader.setPlaceholder(bgImage, 0);
        } else {
            ImageLoader.loadBlur(bgImage, PlayRequest.getImageUrl(anchorInfo), 10, 5);
            ImageLoader.setPlaceholder(bgImage, R.drawable.drawable_room_bg2);
        }
    }

    /**
     * Reads the room from `LiveDataCenter` rather than the field. It starts nothing if there is no
     * stream URL, the player is not ready, or a stream is already playing.
     */
    protected void playRtmp() {
        RoomInfo roomInfo = LiveDataCenter.getRoomMgr().getCurrentRoomInfo();
        if (roomInfo == null) {
            return;
        }
        StreamInfo streamInfo = roomInfo.getStreamInfo();
        if (streamInfo == null || !ParseUtils.isNotEmpty(streamInfo.getUrl())) {
            return;
        }
        if (!LiveConfig.isPlayerReady) {
            return;
        }
        if (isRtmpPlaying) {
            return;
        }
        String rtmpUrl = RoomModel.buildPlayUrl(streamInfo);
        AppLog.info(TAG, "begin call rtmpPlay");
        playStream(rtmpUrl, true);
    }

    /**
     * A full-screen room (type 3) is switched to type 1 and laid out again as a half-screen room
     * before playback stops.
     */
    protected void showLiveOver() {
        if (roomType == 3) {
            roomInfo.setRoomType(1);
            loadRoomInfo();
            adjustVideoViewSize();
        }
        stopPlay();
        // A room without a gift pack skips the check.
        GiftPackInfo giftPack = roomInfo.getGiftPackInfo();
        if (giftPack != null) {
            LiveDataCenter.getRoomMgr().checkGiftPack(giftPack.getId());
        }
        // The dialog is only built while the activity is alive. Its confirm button dismisses it
        // and drops the `exitDialog` reference.
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            exitDialog = new ConfirmDialog(getActivity(), -1);
            exitDialog.setTitle(R.string.videoview_error_title);
            exitDialog.setMessage(R.string.alert_live_over);
            exitDialog.setPositiveButton(R.string.videoview_error_button, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (exitDialog != null) {
                        exitDialog.dismiss();
                        exitDialog = null;
                    }
                }
            });
            exitDialog.setCancelable(true);
            exitDialog.setCancelOnTouchOutside(false);
            exitDialog.show();
        }
    }

    /**
     * If the first start throws, the player is stopped, rebound to this view's surface, and
     * started once more. An exception from that second attempt is not caught. `isRtmpPlaying` is
     * set only when a start returns normally.
     */
    protected boolean playStream(String rtmpUrl, boolean isLiving) {
        this.isLiving = isLiving;
        try {
            rtmpPlay(rtmpUrl, isLiving);
        } catch (Exception e) {
            e.printStackTrace();
            LiveDataCenter.getPlayerMgr().stop();
            LiveDataCenter.getPlayerMgr().setSurfaceView(videoView);
            rtmpPlay(rtmpUrl, isLiving);
        }
        isRtmpPlaying = true;
        return true;
    }

    /**
     * For live playback the cover is hidden and `playUrl` is cleared; otherwise the cover stays
     * visible over the video. The URI must be set before `start`.
     */
    protected void rtmpPlay(String uri, boolean isLiving) {
        if (isLiving) {
            if (coverView != null) {
                coverView.setVisibility(View.GONE);
            }
            playUrl = "";
        } else {
            if (coverView != null) {
                coverView.setVisibility(View.VISIBLE);
            }
        }
        AppLog.infoFormat(TAG, "rtmpPlay, setUri: %s", uri);
        LiveDataCenter.getPlayerMgr().setUri(uri, isLiving);
        AppLog.info(TAG, "rtmpPlay, start  isLiving:" + isLiving);
        LiveDataCenter.getPlayerMgr().start(false);
    }

    /**
     * Clears `isRtmpPlaying` so that a later `playRtmp` call can start again.
     */
    protected void stopPlay() {
        AppLog.info(TAG, "rtmpStop, stop");
        LiveDataCenter.getPlayerMgr().stop();
        isRtmpPlaying = false;
    }

    public void setStatSource(String statSource) {
        this.statSource = statSource;
    }

    /**
     * The flag must be set before navigating back, because the resulting `onDestroyView` reads it
     * to choose between the floating window and a full release.
     */
    public void setHandClose() {
        isHandClose = true;
        FragmentNavigator.getInstance().navigateBack();
    }

    /**
     * Attaches the shared player to `videoView` as soon as its surface exists, and tracks whether
     * that surface is usable.
     */
    private class SurfaceCallback implements SurfaceHolder.Callback {

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            AppLog.info(TAG, "surfaceCreated");
            LiveDataCenter.getPlayerMgr().setSurfaceView(videoView);
            isSurfaceReady = true;
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            AppLog.info(TAG, "surfaceChanged");
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            AppLog.info(TAG, "surfaceDestroyed");
            isSurfaceReady = false;
        }
    }

    /**
     * Compares `hashCode` values to tell whether the player is drawing into this room's surface or
     * into another one, such as the floating window's.
     */
    protected boolean isSurfaceBound() {
        SurfaceView surfaceView = LiveDataCenter.getPlayerMgr().getSurfaceView();
        return surfaceView != null && surfaceView.hashCode() == videoView.hashCode();
    }

    /**
     * The player is rebound only when this surface is ready, a stream was started, and the player
     * currently points at a different surface.
     */
    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // Take the player back from the floating window when returning to the room
        if (videoView != null && isSurfaceReady && isRtmpPlaying) {
            if (!isSurfaceBound()) {
                LiveDataCenter.getPlayerMgr().setSurfaceView(videoView);
                FloatVideoManager.hide();
            }
        }
    }

    /**
     * Reports whole seconds spent in the room, for example 95,400 ms gives 95.
     */
    @Override
    public void onDestroyView() {
        exitTime = System.currentTimeMillis();
        LiveDataCenter.getRoomMgr().reportStayTime((int) ((exitTime - enterTime) / 1000), statSource);
        if (videoView != null) {
            videoView.setVisibility(View.GONE);
        }
        VideoPlayInfo videoPlayInfo = LiveDataCenter.getConfigMgr().getVideoPlayInfo();
        // The stream moves to the floating window only for a user close, with floating play
        // enabled in config, in a non-family room whose live status is not "1". Detaching the
        // surface first lets the floating window take it over.
        if (isHandClose && videoPlayInfo != null && videoPlayInfo.isVideoSuspensionPlay()
                && !isFamily && roomInfo != null && !"1".equals(roomInfo.getLiveStatus())) {
            AppLog.info(TAG, "isHandClose:" + isHandClose + " videoPlayInfo.isVideoSuspensionPlay():" + videoPlayInfo.isVideoSuspensionPlay()
                    + " !isFamily:" + !isFamily + " mCurrentRoomInfo.getLivestatus():" + roomInfo.getLiveStatus());
            // Keep the stream playing in the floating window
            LiveDataCenter.getPlayerMgr().setSurfaceView(null);
            FloatVideoManager.show(0);
        } else {
            // In every other case, playback ends for good.
            LiveDataCenter.getPlayerMgr().stop();
            LiveDataCenter.getPlayerMgr().release();
        }
        // Flags are reset so a reused fragment starts clean. The chat data is cleared and the
        // saved keyboard mode is restored.
        isHandClose = false;
        isRtmpPlaying = false;
        isSurfaceReady = false;
        LiveDataCenter.getChatMgr().clear();
        getActivity().getWindow().setSoftInputMode(savedSoftInputMode);
        hideLoadingView();
        super.onDestroyView();
    }

    @Override
    public void close() {
        setHandClose();
    }

    /**
     * Back is always consumed here; leaving goes through the exit confirmation instead.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitConfirm();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * `ExitRoomController` gets first chance to show its own dialog. Its first action claims the
     * room's gift pack, if it has a non-empty id, before closing; its second action just closes.
     */
    protected void showExitConfirm() {
        if (!ExitRoomController.showExitDialog(roomInfo, enterTime, exitTime, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GiftPackInfo giftPack = null;
                if (roomInfo != null) {
                    giftPack = roomInfo.getGiftPackInfo();
                }
                if (giftPack != null && ParseUtils.isNotEmpty(giftPack.getId())) {
                    LiveDataCenter.getRoomMgr().receiveGiftPack(giftPack.getId());
                }
                setHandClose();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setHandClose();
            }
        })) {
            // Used when the controller shows nothing. The dialog is attached to `MainActivity`'s
            // instance, and any exception while building or showing it is only printed.
            try {
                ConfirmDialog dialog = new ConfirmDialog(MainActivity.getInstance(), -1);
                dialog.setTitle(R.string.kwjx_alert_title);
                dialog.setMessage("你确定要退出直播间吗？");
                dialog.setNegativeButton("取消", null);
                dialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setHandClose();
                    }
                });
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Any previous overlay is removed first, so at most one loading view is attached by this
     * method.
     */
    protected void showLoadingView() {
        AppLog.info(TAG, "showLoadingView");
        hideLoadingView();
        loadingView = getLayoutInflater().inflate(R.layout.page_room_live_loading, null, false);
        addContentView(loadingView);
        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) loadingView.getLayoutParams();
        if (roomType == 3) {
            param.setMargins(0, 0, 0, 0);
            param.height = ScreenUtils.getScreenHeight();
            param.width = ScreenUtils.getScreenWidth();
        } else {
            int margin = getContext().getResources().getDimensionPixelSize(R.dimen.video_margin_top);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                margin += PageViewReporter.getStatusBarHeight(getContext());
                param.setMargins(0, margin, 0, 0);
            } else {
                param.setMargins(0, margin, 0, 0);
            }
            param.width = ScreenUtils.getScreenWidth();
            // The overlay matches the half-screen video area, for example a 1080 px width gives
            // 810 px height.
            param.height = (int) (ScreenUtils.getScreenWidth() / (4.0f / 3.0f));
        }

        loadingView.setLayoutParams(param);
        loadingController = new LiveLoadingController(loadingView, null, false);
        loadingController.setVisibility(View.VISIBLE);
        if (anchorInfo != null) {
            loadingController.setCoverUrl(PlayRequest.getImageUrl(anchorInfo));
        }
    }

    /**
     * Releases the controller and detaches the view. It is safe to call repeatedly, because each
     * step checks for null first.
     */
    protected void hideLoadingView() {
        AppLog.info(TAG, "hideLoadingView");
        if (loadingController != null) {
            loadingController.setVisibility(View.GONE);
            loadingController.release();
            loadingController = null;
        }
        if (loadingView != null) {
            removeContentView(loadingView);
        }
    }

    protected FrameLayout getAboveContainer() {
        return aboveContainer;
    }

    protected FrameLayout getContentContainer() {
        return contentContainer;
    }

    protected View getRootView() {
        return rootView;
    }

    /**
     * Replaces whatever the above container held, so only one above view is shown at a time.
     */
    protected void addAboveView(View v) {
        if (v != null) {
            FrameLayout aboveContainer = getAboveContainer();
            aboveContainer.removeAllViews();
            aboveContainer.addView(v);
        }
    }

    /**
     * Appends without removing existing children, unlike `addAboveView`.
     */
    protected void addContentView(View v) {
        if (v != null) {
            FrameLayout contentContainer = getContentContainer();
            contentContainer.addView(v);
        }
    }

    protected void removeContentView(View v) {
        if (v != null) {
            FrameLayout contentContainer = getContentContainer();
            contentContainer.removeView(v);
        }
    }

}
