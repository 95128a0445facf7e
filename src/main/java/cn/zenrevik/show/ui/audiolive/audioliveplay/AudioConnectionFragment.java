/*
 * Runs the voice mic-link screen for the current room's anchor. onCreate checks the record-audio
 * permission and copies the anchor data. Building the view then loads the room background and
 * anchor avatar and sends a join request at once. An audio observer, attached while the fragment
 * is attached, turns each join result into a call to refreshViewByType. That method stores the
 * screen state as the tag of ringText, and onClick reads the tag back to decide whether a tap
 * cancels, hangs up or retries. A static flag and a handler runnable block new retries for about
 * eleven seconds after a rejection or seat redirect.
 */
package cn.zenrevik.show.ui.audiolive.audioliveplay;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.zenrevik.jx.base.log.AppLog;
import cn.zenrevik.lib.R;
import cn.zenrevik.show.core.observer.ObserverCenter;
import cn.zenrevik.show.core.observer.ObserverKey;
import cn.zenrevik.show.core.data.LiveDataCenter;
import cn.zenrevik.show.core.observers.audio.AudioLiveObserver;
import cn.zenrevik.show.base.bean.GiftPackInfo;
import cn.zenrevik.show.base.bean.JoinResult;
import cn.zenrevik.show.base.bean.LiveRoomState;
import cn.zenrevik.show.base.bean.room.RoomBackground;
import cn.zenrevik.show.base.config.PermissionHelper;
import cn.zenrevik.show.base.utils.ImageLoader;
import cn.zenrevik.show.base.utils.StatusBarUtil;
import cn.zenrevik.show.base.utils.PermissionUtil;
import cn.zenrevik.show.base.utils.ToastUtil;
import cn.zenrevik.show.live.activities.MainActivity;
import cn.zenrevik.show.ui.audiolive.widget.RippleBackground;
import cn.zenrevik.show.ui.common.ConfirmDialog;
import cn.zenrevik.show.ui.fragment.BaseFragment;
import cn.zenrevik.show.ui.fragment.FragmentNavigator;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class AudioConnectionFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "AudioConnectionFragment";
    private View rootView = null;

    private LinearLayout closeLayout;
    private LinearLayout controlLayout;
    private SimpleDraweeView backgroundImage;
    private ImageView closeButton;
    private RippleBackground rippleBackground;
    private SimpleDraweeView headPortrait;
    private TextView nicknameText;
    private TextView hintText;
    private ImageView ringIcon;
    private TextView ringText;
    private ImageView micStatusIcon;
    private TextView micStatusText;
    private LinearLayout voiceLayout;

    /**
     * Screen states used by refreshViewByType and onClick; the current one is kept as an Integer
     * tag on ringText, not in a field.
     */
    private static final int TYPE_CONNECTED = 1;
    private static final int TYPE_REQUESTING = 2;
    private static final int TYPE_DISCONNECTED = 3;
    private static final int TYPE_RETRY = 4;

    private GiftPackInfo anchorInfo;      //主播信息
    private String anchorId = "";               //主播ID
    private int sourceType;

    private int pendingState = 0;
    Handler handler = new Handler();
    /**
     * Static, so it is shared by every instance and survives this fragment closing; once false it
     * only turns true again when retryRunnable finishes counting.
     */
    public static boolean canRequestJoin = true;
    private int retryCount;

    /**
     * Ticks once per second from startRetryCountdown. Count 0 becomes 1 on the first run, about 1
     * s in, and reaches 11 on the eleventh run, about 11 s in; only then is the throttle lifted
     * and the runnable stops reposting itself.
     */
    Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            AudioConnectionFragment.this.retryCount++;
            if (AudioConnectionFragment.this.retryCount > 10) {
                AudioConnectionFragment.canRequestJoin = true;
            } else {
                AudioConnectionFragment.this.handler.postDelayed(this, 1000L);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Request code 4 must match the check in onRequestPermissionsResult. When this returns
        // false the page is asked to go back, but the rest of onCreate still runs.
        super.onCreate(savedInstanceState);
        //权限申请
        if (!PermissionUtil.checkAndRequest(this, PermissionHelper.getRecordPermissions(), 4, "请在权限设置中，请开启录音权限后，重新连麦")) {
            //申请无权限 关闭当前页面
            FragmentNavigator.getInstance().navigateBack();
        }

        // The anchor fields are filled only for a logged-in user in a current room. Otherwise
        // anchorId stays "" and anchorInfo stays null, so refreshUserInfo skips the name and
        // avatar while requestJoin still sends the empty id.
        LiveRoomState roomState = LiveDataCenter.getRoomMgr().getCurrentRoom();
        if (LiveDataCenter.getUserMgr().isLogin() && roomState != null) {
            anchorId = roomState.getAnchorId();
            anchorInfo = roomState.getAnchorInfo();
            sourceType = LiveDataCenter.getAudioLiveMgr().sourceType;
        }
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(createContentView(getLayoutInflater(), null, null));
    }

    @Override
    protected View createContentView(LayoutInflater inflater, Object parent, List operator) {
        // The views must be bound before the margin and refreshUserInfo touch them.
        // refreshUserInfo ends in requestJoin, which already writes to the hint and ring views, so
        // the join request fires as soon as the view is built.
        rootView = inflater.inflate(R.layout.kwjx_voice_connection, null, false);
        initRootView(rootView);
        applyStatusBarMargin(closeButton);
        loadBackground();
        refreshUserInfo();
        return rootView;
    }

    private void initRootView(View rootView) {
        backgroundImage = (SimpleDraweeView) rootView.findViewById(R.id.rl_aduio_connection_bg);
        closeButton = (ImageView) rootView.findViewById(R.id.iv_voice_close);
        rippleBackground = (RippleBackground) rootView.findViewById(R.id.rb_voice_ripple_bg);
        headPortrait = (SimpleDraweeView) rootView.findViewById(R.id.iv_voice_head_portrait);
        nicknameText = (TextView) rootView.findViewById(R.id.tv_voice_nickname);
        hintText = (TextView) rootView.findViewById(R.id.tv_voice_hint);
        voiceLayout = (LinearLayout) rootView.findViewById(R.id.ll_voice);
        ringIcon = (ImageView) rootView.findViewById(R.id.iv_voice_ring);
        ringText = (TextView) rootView.findViewById(R.id.tv_voice_ring);
        closeLayout = (LinearLayout) rootView.findViewById(R.id.ll_voice_close);
        controlLayout = (LinearLayout) rootView.findViewById(R.id.ll_voice_control);
        micStatusIcon = (ImageView) rootView.findViewById(R.id.iv_voice_status);
        micStatusText = (TextView) rootView.findViewById(R.id.tv_voice_msg);
        // All four clickable views share onClick, which tells them apart by reference.
        voiceLayout.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        controlLayout.setOnClickListener(this);
        closeLayout.setOnClickListener(this);
    }

    private void applyStatusBarMargin(View view) {
        // Pushes the close button down by the status-bar height on KitKat and later. The cast
        // requires the button's parent to be a RelativeLayout.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (view == null)
                return;

            int height = StatusBarUtil.getStatusBarHeight(getContext());
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            params.setMargins(0, height, 0, 0);
            view.setLayoutParams(params);
        }
    }

    @Override
    public void onFragmentShow() {
        super.onFragmentShow();
        StatusBarUtil.setStatusBarStyle(MainActivity.getInstance(), 2);
    }

    private void refreshUserInfo() {
        if(anchorInfo!=null){
            nicknameText.setText(anchorInfo.getNickname());
            ImageLoader.loadImage(headPortrait, anchorInfo.getAvatarUrl());
        }
        requestJoin();
    }

    /**
     * Created lazily on the first seat redirect and reused afterwards; onDestroyView cancels it so
     * the delayed close cannot fire after the view is gone.
     */
    private ObserverCenter.DelayedCallback delayedLeaveCallback;

    AudioLiveObserver audioLiveObserver = new AudioLiveObserver() {
        // The anchor wants the user to pick a free seat instead: the screen shows the retry state,
        // retries are blocked by the countdown, and the page closes itself 2000 ms later.
        @Override
        public void onJoinBySeat() {
            //提示通过空闲座位连麦
            refreshViewByType("请点击屏幕中间空闲座位进行连麦",TYPE_RETRY);
            //倒计时结束前不能重新连麦
            startRetryCountdown();
            //2秒后自动退出本页
            if (delayedLeaveCallback == null) {
                delayedLeaveCallback = new ObserverCenter.DelayedCallback() {
                    @Override
                    public void call() {
                        closeFragment();
                    }
                };
            }
            ObserverCenter.runDelayed(2000, delayedLeaveCallback);
        }

        @Override
        public void onRequestJoin(JoinResult res) {
            //请求连麦回调
            AppLog.debug(TAG, "IAudioLiveObserver_onRequestJoin code = " + res.code);
            // Code 1 means the request was accepted and is pending, and 37 means the anchor has
            // not enabled linking. Any other code shows the server's message with the disconnected
            // look.
            if (res.code == 1) {
                //申请联麦成功
                refreshViewByType("正在请求语音连接...",TYPE_REQUESTING);
            } else if (res.code == 37) {
                //主播未开启连线
                refreshViewByType("主播尚未开启连线，请稍后再试",TYPE_DISCONNECTED);
            } else {
                //其他错误提示
                refreshViewByType(res.message,TYPE_DISCONNECTED);
            }

        }

        @Override
        public void onCancelJoin(JoinResult res) {
            //取消连麦
            if (res.code == 1) {
                AppLog.debug(TAG, "IAudioLiveObserver_onCancelJoin success");
                closeFragment();
            } else {
                ToastUtil.show(res.message);
            }
        }

        @Override
        public void onJoining() {
            //开始连麦
            AppLog.debug(TAG, "IAudioLiveObserver_onJoining");
            // Joining updates the view and closes the page straight away, so the connected state
            // is visible only briefly.
            refreshViewByType("已接通",TYPE_CONNECTED);
            closeFragment();
        }

        @Override
        public void onRejectRequest() {
            //主播拒绝
            AppLog.debug(TAG, "IAudioLiveObserver_onRejectRequest");
            refreshViewByType("主播没有接听，请稍后再试",TYPE_RETRY);
            startRetryCountdown();
        }

        @Override
        public void onJoinFull() {
            //连麦人数已满
            refreshViewByType("当前连麦人数已满，请您耐心等待",TYPE_DISCONNECTED);
        }

        @Override
        public void onConnected() {
            super.onConnected();
            // Unlike onJoining, this only shows the connected state and leaves the page open.
            refreshViewByType("已接通",TYPE_CONNECTED);
        }

        @Override
        public void onEndJoin() {
            //连麦结束
            AppLog.debug(TAG, "IAudioLiveObserver_onEndJoin");
            refreshViewByType("已挂断",TYPE_DISCONNECTED);
        }

        @Override
        public void onEnableMic(boolean enable) {
            super.onEnableMic(enable);
            AppLog.info(TAG, "IAudioLiveObserver_onEnableMic" + enable);
            // The observer is attached in onAttach, before the view exists, so a mic event can
            // arrive while these views are still null.
            if (micStatusIcon != null && micStatusText != null) {
                micStatusIcon.setImageResource(enable ? R.drawable.kwjx_audio_ablemic : R.drawable.kwjx_audio_disablemic);
                micStatusText.setText(enable ? "开麦中" : "闭麦中");
            }
        }
    };

    /**
     * The count is reset after posting, but the runnable runs later on the handler's thread, so it
     * always starts from 0.
     */
    private void startRetryCountdown() {
        handler.postDelayed(retryRunnable, 1000L);
        retryCount = 0;
        canRequestJoin = false;
    }

    public void loadBackground() {
        LiveRoomState roomState = LiveDataCenter.getRoomMgr().getCurrentRoom();
        if(roomState!=null){
            RoomBackground roomBackground = roomState.getBackground();
            if (roomBackground == null)
                return;
            ImageLoader.loadImage(backgroundImage, roomBackground.getImageUrl());
        }
    }

    // 刷新页面（1 已接通，2,请求连线，3 已断开，4 重试）
    private void refreshViewByType(String Msg,int type){

        // Shows the message and records the state in ringText's tag for onClick. A type outside 1
        // to 4 changes only the text and the tag.
        AppLog.debug(TAG, "refreshViewByType msg:" + Msg + "  type:" + type);
        hintText.setText(Msg);
        ringText.setTag(type);
        if(type == TYPE_CONNECTED){
            rippleBackground.startRippleAnimation();
            closeButton.setImageResource(R.drawable.kwjx_btn_pack_up);
            ringIcon.setImageResource(R.drawable.kwjx_btn_ring_off_selector);
            ringText.setText("挂断");
            controlLayout.setVisibility(View.VISIBLE);
            // The mic label and icon come from the manager's current flag; later changes arrive
            // through onEnableMic.
            micStatusText.setText((LiveDataCenter.getAudioLiveMgr().micEnabled) ? "开麦中" : "闭麦中");
            micStatusIcon.setImageResource((LiveDataCenter.getAudioLiveMgr().micEnabled) ? R.drawable.kwjx_audio_ablemic : R.drawable.kwjx_audio_disablemic);
        }else if(type == TYPE_REQUESTING){
            rippleBackground.startRippleAnimation();
            closeButton.setImageResource(R.drawable.kwjx_btn_pack_up);
            ringIcon.setImageResource(R.drawable.kwjx_btn_ring_off_selector);
            ringText.setText("挂断");
            controlLayout.setVisibility(View.INVISIBLE);
        }else if(type == TYPE_DISCONNECTED || type == TYPE_RETRY){
            rippleBackground.stopRippleAnimation();
            closeButton.setImageResource(R.drawable.kwjx_btn_close);
            ringIcon.setImageResource(R.drawable.kwjx_btn_ring_up_selector);
            ringText.setText("重试");
            controlLayout.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        // Before any refresh the tag is null and taps on the ring do nothing. That happens when
        // requestJoin got a code other than -11 or 1 and no callback has come yet.
        if (v == voiceLayout) {
            if(ringText.getTag()!=null&&(int)ringText.getTag()==TYPE_REQUESTING){
                cancelJoin();
            }else if(ringText.getTag()!=null&&(int)ringText.getTag()==TYPE_CONNECTED){
                leaveChannel();
            }else if(ringText.getTag()!=null&&(int)ringText.getTag()==TYPE_DISCONNECTED){
                requestJoin();
            }else if(ringText.getTag()!=null&&(int)ringText.getTag()==TYPE_RETRY){
                // Within the countdown a retry tap only shows a toast; a disconnected tap is not
                // throttled.
                if(!canRequestJoin) {
                    //频繁发起提示
                    ToastUtil.show("请勿频繁发起连麦");
                    return;
                }
                //重试执行连麦动作
                requestJoin();
            }
        } else if (v == closeButton || v == closeLayout) {
            closeFragment();
        } else if (v == controlLayout) {
            //闭麦开麦
            LiveDataCenter.getAudioLiveMgr().toggleMic();
            closeFragment();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Paired with the detach in onDetach, so callbacks reach this fragment only while it is
        // attached.
        ObserverCenter.attach(ObserverKey.OBSERVER_AUDIO, audioLiveObserver);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        rippleBackground.stopRippleAnimation();
        ObserverCenter.detach(ObserverKey.OBSERVER_AUDIO, audioLiveObserver);
    }


    private void requestJoin() {

        AppLog.debug(TAG, "requestJoin " + anchorId);

        //申请开始联麦
        int code = LiveDataCenter.getAudioLiveMgr().requestJoin(LiveDataCenter.getUserMgr().getUserId(), LiveDataCenter.getUserMgr().getSessionId(), anchorId);
        // -11 means the anchor is offline and 1 means the request was sent. Any other code leaves
        // the screen unchanged until an observer callback arrives.
        if (code == -11) {
            //////////////////////////无法联麦
            refreshViewByType("主播已经下播",TYPE_DISCONNECTED);
        } else if (code == 1) {
            //////////////////////////申请联麦中
            refreshViewByType("正在请求语音连接...",TYPE_REQUESTING);
        }
    }

    private void cancelJoin() {
        //取消联麦请求
        AppLog.debug(TAG, "cancelJoin " + anchorId);
        // No view change here; the outcome comes back through onCancelJoin.
        LiveDataCenter.getAudioLiveMgr().cancelJoin(LiveDataCenter.getUserMgr().getUserId(), LiveDataCenter.getUserMgr().getSessionId(), anchorId);
    }

    private void leaveChannel() {

        //手动挂断连麦
        AppLog.debug(TAG, "leaveChannel");
        LiveRoomState state = LiveDataCenter.getRoomMgr().getCurrentRoom();
        // The view is not refreshed here; any state change comes back through the observer
        // callbacks.
        LiveDataCenter.getAudioLiveMgr().leaveChannel(true, state);
    }

    private void closeFragment() {
        // Closes by the class's simple name, so the navigator has to know the fragment under that
        // name.
        FragmentNavigator.getInstance().closeFragment(AudioConnectionFragment.class.getSimpleName());
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If any result is denied, a modal dialog that cannot be dismissed by touching outside it
        // is shown, and its OK button goes back. If all are granted, a toast asks the user to
        // start again and the page still goes back, so the join is only retried on a new visit.
        if (4 == requestCode) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(), -1);
                    confirmDialog.setTitle(R.string.kwjx_alert_title);
                    confirmDialog.setMessage("录音权限申请未开通，不能连麦");
                    confirmDialog.setOkButton(R.string.kwjx_alert_confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FragmentNavigator.getInstance().navigateBack();
                        }
                    });
                    confirmDialog.setCancelable(false);
                    confirmDialog.setCanceledOnTouchOutside(false);
                    confirmDialog.show();
                    return;
                }
            }
            ToastUtil.show("权限申请成功，请重新连麦");
            FragmentNavigator.getInstance().navigateBack();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the delayed close is cancelled here; the retry runnable is not removed from the
        // handler.
        if (delayedLeaveCallback != null)
            ObserverCenter.cancel(delayedLeaveCallback);
    }
}
