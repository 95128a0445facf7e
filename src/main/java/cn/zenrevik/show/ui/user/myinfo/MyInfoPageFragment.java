/*
 * A fragment that shows the signed-in user's profile (nickname, gender, avatar, constellation,
 * height, weight and three measurements) and lets the user edit each field through pickers and
 * dialogs. Every edit is sent through LiveDataCenter, and the results come back asynchronously to
 * userInfoObserver, which updates the cached AnchorInfo and the matching TextView. A new avatar
 * comes from the camera or gallery through the host activity; userPicObserver then uploads the
 * bitmap on a background thread and hands the returned URL back to LiveDataCenter. showState
 * switches the page between loading, no-network, tip-message and content layouts. Both observers
 * are attached in onCreate and detached in onDestroy, so their callbacks can arrive whenever the
 * fragment exists.
 */
package cn.zenrevik.show.ui.user.myinfo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import cn.zenrevik.jx.base.utils.ParseUtils;
import cn.zenrevik.jx.base.utils.StorageUtil;
import cn.zenrevik.jx.base.utils.ThreadUtil;
import cn.zenrevik.lib.R;
import cn.zenrevik.show.ShowApp;
import cn.zenrevik.show.core.observer.ObserverCenter;
import cn.zenrevik.show.core.observer.ObserverKey;
import cn.zenrevik.show.core.data.LiveDataCenter;
import cn.zenrevik.show.core.observers.user.PicUploadObserver;
import cn.zenrevik.show.core.observers.ext.UserInfoObserver;
import cn.zenrevik.show.base.bean.AnchorInfo;
import cn.zenrevik.show.base.stats.EventStatistics;
import cn.zenrevik.show.base.context.AppContextHolder;
import cn.zenrevik.show.base.upload.PicUploader;
import cn.zenrevik.show.base.utils.EventReporter;
import cn.zenrevik.show.base.utils.FileUriUtil;
import cn.zenrevik.show.base.utils.ImageLoader;
import cn.zenrevik.show.base.utils.NetworkStateUtil;
import cn.zenrevik.show.base.utils.ParamsBuilder;
import cn.zenrevik.show.base.utils.PermissionUtil;
import cn.zenrevik.show.base.utils.ToastUtil;
import cn.zenrevik.show.live.activities.MainActivity;
import cn.zenrevik.show.mod.userinfo.PhotoUploadHelper;
import cn.zenrevik.show.ui.common.ConfirmDialog;
import cn.zenrevik.show.ui.common.KwTipView;
import cn.zenrevik.show.ui.common.KwTitleBar;
import cn.zenrevik.show.ui.fragment.BaseFragment;
import cn.zenrevik.show.ui.fragment.FragmentNavigator;
import cn.zenrevik.show.ui.utils.IntentUtil;
import cn.zenrevik.show.ui.utils.NavigationUtil;
import cn.zenrevik.show.ui.view.PickerPopup;

import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as click listener both for the profile rows and for the button callbacks of the KwTipView.
 * It keeps the last AnchorInfo received in userInfo, and the field-change callbacks edit that copy
 * in place.
 */
public class MyInfoPageFragment extends BaseFragment implements View.OnClickListener, KwTipView.OnButtonClickListener {


    /**
     * Both camera and gallery intents are started with this code on the host activity, so the
     * result goes to that activity's onActivityResult and not to this fragment.
     */
    public static final int PICK_REQUEST_CODE = 100;

    /**
     * View states understood by showState; any other value leaves every view visible.
     */
    private static final int STATE_LOADING = 0;
    private static final int STATE_NO_NETWORK = 1;
    private static final int STATE_CONTENT = 2;

    private static final int STATE_TIP_MESSAGE = 4;

    private TextView constellationText;
    private TextView heightText;
    private TextView weightText;
    private TextView bwhText;

    private KwTipView tipView;
    private TextView contentTipText;
    View loadingView = null;
    private ScrollView scrollView;

    private FragmentActivity activity;
    private View rootview;
    private SimpleDraweeView avatarView;
    private TextView nameText;
    private TextView sexText;

    private AnchorInfo userInfo;

    /**
     * Display names from the myinfo_constellation_type array. The stored constellation number is
     * used directly as an index into it.
     */
    private String[] constellationTypes;

    private ProgressBar progressBar;
    KwTitleBar titleBar = null;

    public static MyInfoPageFragment newInstance() {
        return new MyInfoPageFragment();
    }

    /**
     * The observers are registered before super.onCreate and before any view exists, so the
     * callbacks that touch view fields rely on onCreateContentView having run first.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ObserverCenter.attach(ObserverKey.OBSERVER_USERINFO, userInfoObserver);
        ObserverCenter.attach(ObserverKey.OBSERVER_USERPIC, userPicObserver);
        useCustomView = true;
        super.onCreate(savedInstanceState);
    }

    /**
     * Only these seven rows are wired to onClick here. Each row's id selects a branch in onClick.
     */
    private void bindClickListeners() {
        tipView.setOnButtonClickListener(this);

        rootview.findViewById(R.id.rl_myifopage_name).setOnClickListener(this);
        rootview.findViewById(R.id.rl_page_sex).setOnClickListener(this);
        rootview.findViewById(R.id.scroll_view_head).setOnClickListener(this);
        rootview.findViewById(R.id.rl_page_constellation).setOnClickListener(this);
        rootview.findViewById(R.id.rl_page_weight).setOnClickListener(this);
        rootview.findViewById(R.id.rl_page_bwh).setOnClickListener(this);
        rootview.findViewById(R.id.rl_page_height).setOnClickListener(this);

    }

    /**
     * Fills every profile view from userInfo and does nothing while no profile has been received.
     */
    private void refreshUserInfoViews() {
        if (userInfo == null) {
            return;
        }


        // 设置昵称
        String name = userInfo.getNickname();
        // An empty nickname falls back to the account name.
        if (TextUtils.isEmpty(name)) {
            name = userInfo.getName();
        }
        nameText.setText(name);

        //设置性别
        String strSex = userInfo.getSex();
        if (TextUtils.isEmpty(strSex)) {
            strSex = userInfo.getSex();
        }
        sexText.setText(genderToText(strSex));

        //设置头像
        String url = userInfo.getHeadPic();
        // An empty head-pic URL leaves whatever avatar is already shown.
        if (ParseUtils.isNotEmpty(url)) {
            ImageLoader.load(avatarView, url);
        }

        //设置星座
        constellationText.setText(constellationTypes[userInfo.getConstellation()]);

        //设置身高
        if (ParseUtils.isNotEmpty(userInfo.getHeight())) {
            // Height "0" and an empty height both show 保密; a value such as "172" shows as "172cm".
            if (ParseUtils.isEqual("0", userInfo.getHeight())) {
                heightText.setText("保密");
            } else {
                heightText.setText(userInfo.getHeight() + "cm");
            }
        } else {
            heightText.setText("保密");
        }
        // 设置三围
        if (ParseUtils.isNotEmpty(userInfo.getBwh())) {
            // The three measurements are shown as stored, for example "61|51|71" as built by
            // showBwhPicker.
            bwhText.setText(userInfo.getBwh());
        } else {
            bwhText.setText("保密");
        }

        //设置体重
        if (ParseUtils.isNotEmpty(userInfo.getWeight())) {
            // Weight follows the same rule as height: "0" or empty shows 保密, and "55" shows
            // "55kg".
            if (ParseUtils.isEqual("0", userInfo.getWeight())) {
                weightText.setText("保密");

            } else {
                weightText.setText(userInfo.getWeight() + "kg");
            }
        } else {
            weightText.setText("保密");
        }

        // Any of these fields that is not an integer string throws, and the method returns early.
        try {
            int fandom = Integer.parseInt(userInfo.getFandom());
            int eucash = Integer.parseInt(userInfo.getEucash());
            int ecash = Integer.parseInt(userInfo.getEcash());
            int rank = Integer.parseInt(userInfo.getRanking());

        } catch (Throwable e) {
            return;
        }
    }

    /**
     * Maps the server's gender code to its label: "1" gives 男 and "2" gives 女. Every other value,
     * including "0" sent by secretListener and null, gives 保密.
     */
    public String genderToText(String sex) {
        if ("1".equals(sex)) {
            return "男";
        } else if ("2".equals(sex)) {
            return "女";
        } else {
            return "保密";
        }
    }

    /**
     * The back arrow pops this fragment through the shared FragmentNavigator.
     */
    private void initTitleBar() {
        titleBar = (KwTitleBar) rootview.findViewById(R.id.myinfo_page_header);
        titleBar.setMainTitle("个人信息").setBackListener(new KwTitleBar.OnBackListener() {
            @Override
            public void onBack() {
                FragmentNavigator.getInstance().navigateBack();
            }
        });
    }

    /**
     * Builds the content through the same method the base class may call and installs it as the
     * fragment's view.
     */
    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setContentView(onCreateContentView(getLayoutInflater(), null, null));
    }

    /**
     * Looks up every view and binds the listeners, then shows either the loading state or the
     * cached profile. It always ends by asking for a fresh profile, whose answer arrives through
     * userInfoObserver.
     */
    @Override
    protected View onCreateContentView(LayoutInflater inflater, Object object, List list) {
        // Dialogs and intents in this fragment are built on this activity instance and not on
        // getActivity().
        activity = MainActivity.getInstance();
        rootview = inflater.inflate(R.layout.myinfo_page, null, false);
        rootview.setClickable(true);

        avatarView = (SimpleDraweeView) rootview.findViewById(R.id.userinfo_user_icon);
        nameText = (TextView) rootview.findViewById(R.id.tv_page_name);
        sexText = (TextView) rootview.findViewById(R.id.tv_page_sex);
        tipView = (KwTipView) rootview.findViewById(R.id.kw_tip_view);
        contentTipText = (TextView) rootview.findViewById(R.id.tv_content_tip);
        loadingView = rootview.findViewById(R.id.myinfo_loading_content);
        constellationText = (TextView) rootview.findViewById(R.id.tv_page_constellation);
        weightText = (TextView) rootview.findViewById(R.id.tv_page_weight);
        heightText = (TextView) rootview.findViewById(R.id.tv_page_height);
        bwhText = (TextView) rootview.findViewById(R.id.tv_page_bwh);

        // The loading spinner is configured only when the layout has the loading container.
        if (loadingView != null) {
            progressBar = (ProgressBar) rootview.findViewById(R.id.player_loading);
            progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.kwjx_loading));
            progressBar.setIndeterminate(true);
        }
        scrollView = (ScrollView) rootview.findViewById(R.id.myinfo_scroll);

        bindClickListeners();
        initTitleBar();


        // This array must be loaded before refreshUserInfoViews runs, because that method indexes
        // into it.
        constellationTypes = MainActivity.getInstance().getResources().getStringArray(R.array.myinfo_constellation_type);


        // On a first open userInfo is null, so the page shows the spinner until onUserInfoChanged
        // calls showState(STATE_CONTENT).
        if (userInfo == null) {
            showState(STATE_LOADING);
        } else {
            refreshUserInfoViews();
        }
        // The profile is requested again even when cached data was just shown, so the views are
        // refreshed once the reply arrives.
        loadLocalUserInfo();

        // Stores the root in the base class's contentView field and returns it as well.
        contentView = this.rootview;
        return rootview;
    }

    /**
     * Requests the current user's profile. The reply arrives asynchronously through
     * userInfoObserver. Without a uid the login page is opened instead.
     */
    public void loadLocalUserInfo() {
        String uid = LiveDataCenter.getInstance().getCurrentUid();
        if (ParseUtils.isNotEmpty(uid)) {
            LiveDataCenter.getInstance().requestUserInfo(uid);
        } else {
            showLoginRequired();
        }
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
    }


    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
    }

    /**
     * Detaches the same observer instances that onCreate attached, so no callback reaches this
     * fragment after it is destroyed.
     */
    @Override
    public void onDestroy() {
        ObserverCenter.detach(ObserverKey.OBSERVER_USERINFO, userInfoObserver);
        ObserverCenter.detach(ObserverKey.OBSERVER_USERPIC, userPicObserver);
        super.onDestroy();
    }



    /**
     * Dispatches by view id. Changing the avatar needs a network connection and the storage/camera
     * permission, and editing the profile rows needs a logged-in user.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.lay_header) {
            FragmentNavigator.getInstance().navigateBack();
        } else if (id == R.id.scroll_view_head) {

            if (!NetworkStateUtil.isAvailable()) {
                ToastUtil.show("没有联网，暂时不能使用哦");
                return;
            }

            // When the permission is missing, a request is started only if none is already
            // running, and the tap is then dropped. The user has to tap the avatar again once
            // onRequestPermissionsResult has reported success.
            if (!PermissionUtil.hasPermissions(this, AppContextHolder.getContext(), 5)) {
                if (!PermissionUtil.isRequesting())
                    PermissionUtil.requestPermissions(this, AppContextHolder.getContext(), 5, "请在权限设置中，开启存储、相机权限后，重新点击头像修改功能");
                return;
            }
            showHeadPickDialog();
        } else if (id == R.id.userinfo_ray_fans) {
            if (!NetworkStateUtil.isAvailable()) {
                ToastUtil.show("没有联网，暂时不能使用哦");
                return;
            }

            if (!LiveDataCenter.getInstance().isLogin()) {
                showLoginRequired();
            } else {
                NavigationUtil.jumpToFans();
            }
        } else if (id == R.id.rel_sign_calender) {
            if (!NetworkStateUtil.isAvailable()) {
                ToastUtil.show("没有联网，暂时不能使用哦");
                return;
            }

            if (!LiveDataCenter.getInstance().isLogin()) {
                showLoginRequired();
            } else {
                NavigationUtil.jumpToSignCalendar();
            }

        } else if (id == R.id.my_prop_rl) {
            if (!NetworkStateUtil.isAvailable()) {
                ToastUtil.show("没有联网，暂时不能使用哦");
                return;
            }
            if (!LiveDataCenter.getInstance().isLogin()) {
                showLoginRequired();
            } else {
                NavigationUtil.jumpToMyProps();
            }

        } else if (id == R.id.iv_photo_flag) {
            if (!NetworkStateUtil.isAvailable()) {
                ToastUtil.show("没有联网，暂时不能使用哦");
                return;
            }
            if (!LiveDataCenter.getInstance().isLogin()) {
                showLoginRequired();
            } else {
                NavigationUtil.jumpToMyProps();
            }
        } else if (id == R.id.rl_my_singer) {
            if (!LiveDataCenter.getInstance().isLogin()) {
                showLoginRequired();
            } else {
                NavigationUtil.jumpToMySinger();
            }
        } else if (id == R.id.my_watch_tab) {
            if (!LiveDataCenter.getInstance().isLogin()) {
                showLoginRequired();
            } else {
                NavigationUtil.jumpToWatchHistory(0, -1, 0);
            }
        } else if (id == R.id.rl_myifopage_name) {
            // Each profile row opens its own editor: the name page, a gender dialog, or a picker
            // whose type code matches a case in onFieldChanged.
            if (!LiveDataCenter.getInstance().isLogin()) {
                showLoginRequired();
            } else {
                NavigationUtil.jumpToModifyName();
            }
        } else if (id == R.id.rl_page_sex) {
            if (!LiveDataCenter.getInstance().isLogin()) {
                showLoginRequired();
            } else {
                showSexPicker();
            }
        } else if (id == R.id.rl_page_constellation) {
            if (!LiveDataCenter.getInstance().isLogin()) {
                showLoginRequired();
            } else {
                showConstellationPicker();
            }
        } else if (id == R.id.rl_page_weight) {
            if (!LiveDataCenter.getInstance().isLogin()) {
                showLoginRequired();
            } else {
                // Type 2 is weight and type 1 is height, the same codes used by onFieldChanged.
                showHeightOrWeightPicker(2);
            }
        } else if (id == R.id.rl_page_height) {
            if (!LiveDataCenter.getInstance().isLogin()) {
                showLoginRequired();
            } else {
                showHeightOrWeightPicker(1);
            }
        } else if (id == R.id.rl_page_bwh) {
            if (!LiveDataCenter.getInstance().isLogin()) {
                showLoginRequired();
            } else {
                showBwhPicker();
            }
        }
    }

    /**
     * First resets to a baseline in which the tip view shows the no-network image, text and button
     * and the other three views are visible. Each state then hides what it does not need: loading
     * keeps only the spinner, no-network keeps only the tip view, tip-message keeps only
     * contentTipText, and content keeps only the scroll view.
     */
    void showState(int state) {
        tipView.showTip();
        tipView.setTipImage(R.drawable.net_unavailable);
        tipView.setTopTextTip(R.string.net_unavailable);
        tipView.setTopButtonText(R.string.set_net_connection);
        loadingView.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.VISIBLE);
        contentTipText.setVisibility(View.VISIBLE);
        switch (state) {
            case STATE_LOADING:
                tipView.hideTip();
                scrollView.setVisibility(View.GONE);
                contentTipText.setVisibility(View.GONE);
                break;
            case STATE_NO_NETWORK:
                loadingView.setVisibility(View.GONE);
                scrollView.setVisibility(View.GONE);
                contentTipText.setVisibility(View.GONE);
                break;
            case STATE_TIP_MESSAGE:
                tipView.hideTip();
                loadingView.setVisibility(View.GONE);
                scrollView.setVisibility(View.GONE);
                contentTipText.setVisibility(View.VISIBLE);
                break;
            // STATE_CONTENT falls through into default, which only breaks, so the result is the
            // same as with its own break.
            case STATE_CONTENT:
                tipView.hideTip();
                loadingView.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
                contentTipText.setVisibility(View.GONE);
            default:
                break;
        }
    }


    /**
     * Builds a name from the current local time in the pattern 'IMG'_yyyyMMdd_HHmmss plus ".jpg",
     * so two calls within the same second give the same name.
     */
    @SuppressLint("SimpleDateFormat")
    private static String createImageFileName() {
        // Create an image file name
        long dateTaken = System.currentTimeMillis();
        Date date = new Date(dateTaken);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        String timeStamp = simpleDateFormat.format(date);

        return timeStamp + ".jpg";
    }

    /**
     * The avatar source dialog. It is kept in a field so the source listeners and onHeadChanged
     * can dismiss it.
     */
    ConfirmDialog photoDialog = null;

    //头像操作dialog
    private void showHeadPickDialog() {
        // Offers two entries whose listeners are matched by position: the first takes a photo and
        // the second picks from the album.
        photoDialog = new ConfirmDialog(activity);
        photoDialog.setTitleVisibility(View.GONE);

        String[] items = {activity.getString(R.string.alert_take_photo), activity.getString(R.string.alert_photo_album)};
        View.OnClickListener[] listeners = {takePhotoListener, pickAlbumListener};
        photoDialog.setCanceledOnTouchOutside(true);
        photoDialog.setListItems(items, listeners);
        photoDialog.show();
    }

    View.OnClickListener takePhotoListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent captureIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
            // The capture file is named after the current millisecond and placed in the
            // StorageUtil directory, and the camera app is told to write there through
            // EXTRA_OUTPUT.
            String fileName = System.currentTimeMillis() + ".jpg";
            Uri photoUri = FileUriUtil.getUriForFile(ShowApp.getContext(), new File(StorageUtil.getDirPath(9), fileName));
            // The chosen file name is saved under the key pic_temp_mine_menu. That saved name is
            // the only record of it kept outside this listener.
            EventStatistics.saveValue("", "pic_temp_mine_menu", fileName, false);
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri); // set the image file
            // When no app can handle the intent, the listener returns and the dialog stays open.
            if (!IntentUtil.canHandleCapture(captureIntent)) {
                return;
            }
            if (activity != null) {
                // The dialog is dismissed only after the intent has been started, and nothing is
                // started when activity is null.
                activity.startActivityForResult(captureIntent, PICK_REQUEST_CODE);
            }
            if (photoDialog != null && photoDialog.isShowing()) {
                photoDialog.dismiss();
            }
        }
    };
    View.OnClickListener pickAlbumListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Asks for any image type from external media storage, using the same request code as
            // the camera.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            if (!IntentUtil.canHandlePick(intent)) {
                return;
            }
            if (activity != null) {
                activity.startActivityForResult(intent, PICK_REQUEST_CODE);
            }

            if (photoDialog != null && photoDialog.isShowing()) {
                photoDialog.dismiss();
            }

        }


    };

    /**
     * Every login-required branch and the failed-profile path go through this method, which opens
     * the login page.
     */
    private void showLoginRequired() {
        NavigationUtil.jumpToLogin(true);
    }

    /**
     * Receives the picked or captured bitmap once it is ready. Only a successful result starts the
     * upload.
     */
    PicUploadObserver userPicObserver = new PicUploadObserver() {

        @Override
        public void onUploaded(boolean success, final Bitmap bitmap) {
            if (success) {
                // The loading view stays visible until onHeadChanged hides it. A JSONException in
                // the task below is reported as a failed head change.
                loadingView.setVisibility(View.VISIBLE);
                ThreadUtil.runInBackground(new ObserverCenter.ObserverTask() {
                    @Override
                    public void run() {
                        // The upload URL is built with the profile's uid, or with "0" when no
                        // profile has been loaded yet.
                        final String uploadUrl = ParamsBuilder.getUploadHeadPicUrl(userInfo != null ? userInfo.getUid() : "0");

                        String resp = PicUploader.upload(uploadUrl, bitmap);
                        // The uploader's response string "-1" is treated as a network failure: a
                        // toast is shown and a failed head change is broadcast, which also hides
                        // the loading view.
                        if ("-1".equals(resp)) {
                            ToastUtil.show("网络异常，请稍后重试！");
                            PhotoUploadHelper.notifyHeadChanged(false, null, null,
                                    null);
                            return;
                        }

                        try {
                            JSONObject json = new JSONObject(resp);
                            String stat = json.optString("stat", "");
                            final String url = json.optString("pic", "");
                            // Only stat "200" counts as success. The "pic" URL and the bitmap are
                            // then passed to LiveDataCenter on the main thread, and any other stat
                            // takes the failure path.
                            if ("200".equals(stat)) {
                                ObserverCenter.runOnMainThread(new ObserverCenter.ObserverTask() {

                                    @Override
                                    public void run() {

                                        LiveDataCenter.getInstance().updateHeadPic(bitmap, url);
                                    }
                                });
                            } else {
                                ToastUtil.show("网络异常，请稍后重试！");
                                PhotoUploadHelper.notifyHeadChanged(false, null, null,
                                        null);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            PhotoUploadHelper.notifyHeadChanged(false, null, null,
                                    null);
                        }
                    }
                });
            }
        }
    };


    /**
     * Receives every profile-related result. Each callback applies a successful change both to the
     * cached userInfo and to the view that shows it.
     */
    UserInfoObserver userInfoObserver = new UserInfoObserver() {

        @Override
        public void onUserInfoChanged(boolean success, AnchorInfo userInfo, String msg) {

            // The spinner is replaced by the content layout before success or failure is checked,
            // and the failure branches then override it.
            showState(STATE_CONTENT);
            if (success) {
                // Both old and new ranks must be numeric. For example, an old rank "3" and a new
                // rank "5" set ShowApp.rankUnchanged to false, while an equal or lower new rank
                // leaves the flag as it was.
                if (MyInfoPageFragment.this.userInfo != null && userInfo != null
                        && ParseUtils.isNumeric(MyInfoPageFragment.this.userInfo.getRank())
                        && ParseUtils.isNumeric(userInfo.getRank())) {
                    int rank = Integer.parseInt(MyInfoPageFragment.this.userInfo.getRank());
                    int nextRank = Integer.parseInt(userInfo.getRank());
                    if (rank < nextRank) {
                        ShowApp.rankUnchanged = false;
                    }
                }
                // The incoming profile replaces the cached one completely before the views are
                // refreshed.
                MyInfoPageFragment.this.userInfo = userInfo;
                refreshUserInfoViews();
            } else {
                // A failure while offline shows the no-network tip. Any other failure opens login,
                // pops this fragment, and puts the server message in contentTipText.
                if (!NetworkStateUtil.isAvailable()) {
                    showState(STATE_NO_NETWORK);
                } else {
                    showLoginRequired();

                    FragmentNavigator.getInstance().navigateBack();
                    if (contentTipText != null) {
                        contentTipText.setText(msg);
                        showState(STATE_TIP_MESSAGE);
                    }
                }
            }
        }

        @Override
        public void onNameChanged(boolean success, String nickname, final String msg) {
            // Without a cached profile the change is not applied, and a full reload is requested
            // instead.
            if (userInfo == null) {
                loadLocalUserInfo();
                return;
            }
            if (success) {
                // The nickname arrives percent-encoded and is decoded with
                // URLDecoder.decode(String), which uses the platform's default charset.
                userInfo.setNickname(URLDecoder.decode(nickname));
                nameText.setText(URLDecoder.decode(nickname));
            }
        }

        @Override
        public void onFieldChanged(boolean success, String param, int type, final String msg) {
            // As with names, a missing cache triggers a reload instead of a partial update.
            if (userInfo == null) {
                loadLocalUserInfo();
                return;
            }

            if (success) {
                switch (type) {
                    case 0:
                        // For type 0, param is the constellation index and must parse as an int
                        // within constellationTypes; for example "3" shows constellationTypes[3].
                        userInfo.setConstellation(Integer.parseInt(param));
                        constellationText.setText(constellationTypes[Integer.parseInt(param)]);
                        break;
                    case 1:
                        userInfo.setHeight(param);
                        // A numeric height such as "175" is shown as "175cm", while a non-numeric
                        // value such as 保密 is shown unchanged. The unit is added only to the
                        // displayed text and not to the value stored in userInfo.
                        if (ParseUtils.isNumeric(param)) {
                            param += "cm";
                        }
                        heightText.setText(param);
                        break;
                    case 2:
                        userInfo.setWeight(param);
                        if (ParseUtils.isNumeric(param)) {
                            param += "kg";
                        }
                        weightText.setText(param);
                        break;
                    case 3:
                        userInfo.setBwh(param);
                        bwhText.setText(param);
                        break;
                    default:
                        break;
                }
                // The shared picker dialog is closed only after a successful change, so after a
                // failure it stays open for another try.
                if (listDialog != null && listDialog.isShowing()) {
                    listDialog.dismiss();
                }
            }

        }

        @Override
        public void onHeadChanged(boolean success, Bitmap bitmap, String url, String msg) {
            // The spinner shown by userPicObserver is hidden here on both success and failure.
            loadingView.setVisibility(View.GONE);
            if (success) {
                // A success without a URL changes nothing. A failure only hides the spinner.
                if (ParseUtils.isNotEmpty(url)) {
                    if (userInfo != null) {
                        userInfo.setHeadPic(url);
                    }
                    // The new URL is written to both the fragment's profile copy and
                    // LiveDataCenter's current user, so other screens reading that user see the
                    // change too.
                    if (LiveDataCenter.getInstance().getCurrentUser() != null) {
                        LiveDataCenter.getInstance().getCurrentUser().setHeadPicUrl(url);
                    }
                    if (bitmap != null) {
                        avatarView.setImageBitmap(bitmap);
                    }
                    if (photoDialog != null && photoDialog.isShowing()) {
                        photoDialog.dismiss();
                    }
                    // Each applied avatar change opens the non-cancelable auditing notice and
                    // reports the personal_head_success event.
                    showAuditingDialog();
                    EventReporter.onEvent("personal_head_success");
                }
                return;
            }

        }

        @Override
        public void onSexChanged(boolean success, String sex, String message) {
            // An empty sex value still counts as success, but the label is left unchanged.
            if (success) {
                ToastUtil.show("修改成功~^_^");
                EventReporter.onEvent("personal_sex_success");
                if (!TextUtils.isEmpty(sex)) {
                    sexText.setText(genderToText(sex));
                }

                // sexDialog is dereferenced without a null check, so this branch expects the
                // change to come from the dialog opened by showSexPicker.
                if (sexDialog.isShowing()) {
                    sexDialog.dismiss();
                }

            }
        }


    };

    // 设置性别字段对话框
    ConfirmDialog sexDialog = null;

    // 弹出修改性别对话框
    private void showSexPicker() {
        // A new dialog is built on each tap, replacing the previous reference.
        sexDialog = new ConfirmDialog(activity);
        sexDialog.setTitleVisibility(View.GONE);

        // The labels and listeners are paired by position, and the codes sent are "1", "2" and
        // "0", which genderToText maps back to these labels.
        String[] items = {"男", "女", "保密"};
        View.OnClickListener[] listeners = {maleListener, femaleListener, secretListener};
        sexDialog.setCanceledOnTouchOutside(true);
        sexDialog.setListItems(items, listeners);
        sexDialog.show();
    }

    // 点击男性
    View.OnClickListener maleListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            LiveDataCenter.getInstance().modifySex("1");
        }
    };

    // 点击女性
    View.OnClickListener femaleListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            LiveDataCenter.getInstance().modifySex("2");
        }
    };

    // 点击保密
    View.OnClickListener secretListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            LiveDataCenter.getInstance().modifySex("0");
        }
    };

    /**
     * Constellation, height and weight all share listDialog, and onFieldChanged closes it after a
     * successful change. bwhPicker is a separate popup used only for the three measurements.
     */
    ConfirmDialog listDialog;
    PickerPopup bwhPicker;

    // 修改星座
    private void showConstellationPicker() {

        // Copies the constellation names into a list and opens the picker with type 0, the code
        // that onFieldChanged uses for constellation.
        listDialog = new ConfirmDialog(activity);
        listDialog.setTitleVisibility(View.GONE);

        String[] items = constellationTypes;

        List<String> itemsList = new ArrayList<>();
        for (int i = 0; i < items.length; i++) {
            itemsList.add(items[i]);
        }
        listDialog.setCanceledOnTouchOutside(true);

        listDialog.setPickerItems(itemsList, 0);
        listDialog.show();
    }

    // 修改身高或体重
    private void showHeightOrWeightPicker(int type) {
        // Builds the value list for the chosen type. Type 1 (height) gives 保密 followed by "100" to
        // "199", and type 2 (weight) gives 保密 followed by "30" to "149". Any other type gives an
        // empty list.
        listDialog = new ConfirmDialog(activity);
        listDialog.setTitleVisibility(View.GONE);

        List<String> itemsList = new ArrayList<>();

        if (type == 1) {    // 身高

            itemsList.clear();
            itemsList.add("保密");
            for (int i = 0; i < 100; i++) {
                itemsList.add(i + 100 + "");
            }
        } else if (type == 2) {  // 体重

            itemsList.clear();
            itemsList.add("保密");
            for (int i = 0; i < 120; i++) {
                itemsList.add(i + 30 + "");
            }
        }

        listDialog.setCanceledOnTouchOutside(true);
        // The type is passed along with the items so that the picker's result carries the same
        // code that onFieldChanged switches on.
        listDialog.setPickerItems(itemsList, type);
        listDialog.show();
    }

    // 修改三围
    public void showBwhPicker() {
        // Each of the three columns has 41 entries: 保密 at index 0, then 40 values. The first
        // column holds "61" to "100", the second "51" to "90", and the third "71" to "110".
        String[] items1 = new String[41];
        items1[0] = "保密";
        for (int i = 1; i < 41; i++) {
            items1[i] = i + 60 + "";
        }

        String[] items2 = new String[41];
        items2[0] = "保密";
        for (int i = 1; i < 41; i++) {
            items2[i] = i + 50 + "";
        }

        String[] items3 = new String[41];
        items3[0] = "保密";
        for (int i = 1; i < 41; i++) {
            items3[i] = i + 70 + "";
        }

        bwhPicker = new PickerPopup(getContext(), items1, items2, items3);
        bwhPicker.setOnPickListener(new PickerPopup.OnPickListener() {
            @Override
            public void onPick(View view, String val1, String val2, String val3) {
                // A pick is dropped if any of the three columns is empty.
                if (!ParseUtils.isNotEmpty(val1) || !ParseUtils.isNotEmpty(val2) || !ParseUtils.isNotEmpty(val3)) {
                    return;
                }
                // The three values are joined with "|", for example "61|51|71", and sent with type
                // 3, the code that onFieldChanged handles by storing the string in setBwh.
                LiveDataCenter.getInstance().modifyUserInfo(val1 + "|" + val2 + "|" + val3, 3);
            }
        });

        // The popup is anchored at the bottom of this fragment's root view.
        bwhPicker.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Handles the result of the request made with code 5 from the avatar click. The first denied
     * permission opens an explanation dialog and stops. If every result is granted, or the array
     * is empty, a toast asks the user to tap the avatar again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 5:
                for (int i = 0; i < grantResults.length; i++) {
                    if (PackageManager.PERMISSION_GRANTED != grantResults[i]) {
                        //权限没有授权
                        final ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(), -1);
                        confirmDialog.setTitle(R.string.kwjx_alert_title);
                        confirmDialog.setMessage(R.string.kwjx_modify_Headpic);
                        confirmDialog.setOkButton(R.string.kwjx_alert_confirm, null);
                        confirmDialog.show();
                        return;
                    }
                }
                ToastUtil.show("权限申请成功，请重新点击修改头像");
                break;
            default:
                break;
        }
    }

    /**
     * The top tip-view button only shows a toast while offline. When a network is available it
     * does nothing.
     */
    @Override
    public void onTopButtonClick(View v) {

        if (!NetworkStateUtil.isAvailable()) {
            ToastUtil.show(MainActivity.getInstance().getResources().getString(R.string.network_no_available));
            return;
        }
    }

    @Override
    public void onBottomButtonClick(View view) {
    }

    /**
     * Shows the notice that the new avatar is under review. It is built on MainActivity, is not
     * cancelable, and is closed only through its single button, which has no listener.
     */
    public void showAuditingDialog() {
        FragmentActivity activity = MainActivity.getInstance();
        ConfirmDialog confirmDialog = new ConfirmDialog(activity, -1);
        confirmDialog.setTitle(R.string.kwjx_alert_title);
        confirmDialog.setMessage(R.string.myinfo_image_head_auditing);
        confirmDialog.setMiddleButton(R.string.myinfo_image_head_auditing_yes, null);
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }
}
