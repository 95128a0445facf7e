/*
 * Shows a profile card for one user over the live room and turns taps on it into room actions:
 * @-mention, private chat, follow or unfollow, gift, report and jumps to the user's home page
 * tabs. The card fills in asynchronously. bindViews requests the user by userId. onUserInfoLoaded
 * stores the result in userInfo, copies it into roomUser through syncRoomUser and calls
 * refreshUserInfo, which requests stats and draws the name, avatar, levels, follow state and
 * role-driven buttons. onUserStatsLoaded then fills the counters. Both observers are attached in
 * onCreate and detached in onDestroy, and the static currentRoomState is shared by every instance
 * and read by the anchor checks and the role logic.
 */
package cn.zenrevik.show.ui.room.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.zenrevik.jx.base.utils.ParseUtils;
import cn.zenrevik.jx.base.utils.ResourceUtil;
import cn.zenrevik.lib.R;
import cn.zenrevik.show.base.bean.AnchorInfo;
import cn.zenrevik.show.base.bean.GiftPackInfo;
import cn.zenrevik.show.base.bean.LiveInfo;
import cn.zenrevik.show.base.bean.LiveRoomState;
import cn.zenrevik.show.base.bean.UserStatsResult;
import cn.zenrevik.show.base.config.AppConstants;
import cn.zenrevik.show.base.utils.ImageLoader;
import cn.zenrevik.show.base.image.ImageOptions;
import cn.zenrevik.show.base.utils.EventReporter;
import cn.zenrevik.show.base.utils.ImageDisplayUtils;
import cn.zenrevik.show.base.utils.PageViewReporter;
import cn.zenrevik.show.base.utils.ParamsBuilder;
import cn.zenrevik.show.base.utils.ToastUtil;
import cn.zenrevik.show.core.observer.ObserverCenter;
import cn.zenrevik.show.core.observer.ObserverKey;
import cn.zenrevik.show.core.data.LiveDataCenter;
import cn.zenrevik.show.core.observers.RoomInputEvent;
import cn.zenrevik.show.core.observers.adapters.RoomObserver;
import cn.zenrevik.show.core.observers.ext.UserInfoObserver;
import cn.zenrevik.show.live.activities.MainActivity;
import cn.zenrevik.show.mod.gift.GiftSender;
import cn.zenrevik.show.mod.room.FollowResultCode;
import cn.zenrevik.show.ui.common.ConfirmDialog;
import cn.zenrevik.show.ui.fragment.BaseFragment;
import cn.zenrevik.show.ui.fragment.FragmentNavigator;
import cn.zenrevik.show.ui.popwindow.ReportPopupWindow;
import cn.zenrevik.show.ui.user.manage.BlacklistManager;
import cn.zenrevik.show.ui.user.photo.BigPictureDialog;
import cn.zenrevik.show.ui.utils.FollowRemindUtil;
import cn.zenrevik.show.ui.utils.LoginHelper;
import cn.zenrevik.show.ui.utils.NavigationUtil;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class PersonalPageFragment extends BaseFragment implements View.OnClickListener {
    private String TAG = "PersonalPageFragment";
    /**
     * 房间页面
     */
    private RoomFragment roomFragment;
    /**
     * 用户信息
     */
    private AnchorInfo userInfo = null;
    /**
     * 房间用户信息
     */
    private GiftPackInfo roomUser = null;
    /**
     * 主播星级
     */
    private int starLevel = 0;
    /**
     * 财富等级
     */
    private int wealthLevel = 0;
    /**
     * 当前房间信息
     */
    public static LiveRoomState currentRoomState;
    /**
     * 背景
     */
    private RelativeLayout rootView;
    /**
     * 用户头像
     */
    private SimpleDraweeView avatarView;
    /**
     * 用户昵称
     */
    private TextView nicknameText;
    /**
     * Receives the star-level drawable that refreshUserInfo resolves from starLevel; it keeps its
     * previous image when no drawable matches.
     */
    private ImageView starIcon;
    /**
     * 粉丝
     */
    private TextView followCountText;
    /**
     * 主页
     */
    private TextView personalText;
    /**
     * @TA
     */
    private TextView toHimText;
    /**
     * The ll_zhouxing block. It is visible in the full anchor layout, and a tap on it opens the
     * user's home page on the album tab.
     */
    private LinearLayout starLayout;
    /**
     * Shows the follow count from the stats result, or the anchor star count when the viewed user
     * is a verified anchor; it falls back to "0".
     */
    private TextView starText;
    /**
     * 举报
     */
    private ReportPopupWindow reportPopup;
    /**
     * Loaded once by playEntranceAnimation and then reused by updateLayoutVisibility each time the
     * hidden card is shown again.
     */
    private Animation cardAnimation;
    /**
     * 私信
     */
    private TextView privateChatText;
    /**
     * 立即关注
     */
    private TextView followButtonText;
    /**
     * 礼物
     */
    private TextView giftsText;
    /**
     * 房间号
     */
    private TextView homeNumberText;
    /**
     * White count of the current room's anchor, not of the viewed user, written in
     * refreshUserInfo.
     */
    private TextView hairWhiteText;
    /**
     * Golden count of the current room's anchor, written alongside hairWhiteText.
     */
    private TextView hairGoldenText;
    /**
     * 用户财富等级
     */
    private ImageView wealthIcon;
    /**
     * 主播才有的view
     */
    private LinearLayout haiLayout;
    /**
     * 主播作品
     */
    private LinearLayout worksLayout;
    /**
     * 用户id
     */
    private String userId;
    /**
     * 举报
     */
    private ImageView reportButton;
    /**
     * 角色按钮
     */
    private ImageView roleIcon;

    /**
     * 用户列表
     */
    private ArrayList<GiftPackInfo> roomMembers;

    /**
     * 立即关注
     */
    private LinearLayout followHintLayout;
    /**
     * 立即关注
     */
    private ImageView followHintButton;
    private ImageLoader imageLoader;
    private ImageOptions imageOptions;
    /**
     * 关注
     */
    private LinearLayout followLayout;
    private LinearLayout anchorLayout;
    /**
     * 官方标识
     */
    private ImageView officialIcon;
    /**
     * 举报
     */
    private TextView reportAbroadText;

    /**
     * 语音条条
     */
    private LinearLayout voiceItemLayout;

    /**
     * Codes read by handleErrorCode. Only CODE_REQUEST_FAILED and CODE_NETWORK_ERROR produce a
     * toast; the rest, and any other value, show nothing.
     */
    private static final int CODE_REQUEST_FAILED = 1;
    private static final int CODE_OTHER_ERROR = 2;
    private static final int CODE_NETWORK_ERROR = 4;
    private static final int CODE_UNKNOWN = 6;
    private static final int CODE_SUCCESS = 0;
    /**
     * 语音条条
     */
    private TextView voiceText;

    /**
     * 是否是compact页面
     */
    private boolean compactMode = false;
    /**
     * 用户角色 11主播管理员,12房管,13主播中控员,1主播,21用户
     */
    private int viewerRole = 21;
    /**
     * 目标用户角色 11主播管理员,12房管,13主播中控员,1主播,21用户
     */
    private int targetRole = 21;

    /**
     * 为true时点击举报按钮执行reinstateBlockedUser，而不是打开举报弹窗
     */
    private boolean adminReportAllowed = false;

    public boolean isCompactMode() {
        return compactMode;
    }

    /**
     * Read by updateLayoutVisibility and refreshUserInfo when user info is drawn. Changing it
     * afterwards does not redraw the card by itself.
     */
    public void setCompactMode(boolean compactMode) {
        this.compactMode = compactMode;
    }

    public static PersonalPageFragment newInstance() {
        return new PersonalPageFragment();
    }

    /**
     * The id that bindViews requests info for and that follow, unfollow, blacklist and report act
     * on; syncRoomUser overwrites it with the loaded uid.
     */
    public void setUserId(String id) {
        this.userId = id;
    }


    /**
     * 绑定房间用户信息对象
     *
     * @param user
     */
    public void bindRoomUser(final GiftPackInfo user) {
        // A null user or an empty id leaves all state unchanged. Otherwise a placeholder
        // AnchorInfo holding only the id is stored, so isSelf and refreshUserInfo have an id
        // before the real info loads. The passed object itself is not kept; roomUser is built
        // later by syncRoomUser.
        if (user != null) {
            if (ParseUtils.isNotEmpty(user.getId())) {
                userInfo = new AnchorInfo();
                userInfo.setId(user.getId());
                setUserId(user.getId());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registers both callback objects under their keys; onDestroy detaches the same objects
        // with the same keys.
        ObserverCenter.attach(ObserverKey.OBSERVER_USERINFO, userInfoObserver);
        ObserverCenter.attach(ObserverKey.OBSERVER_ROOM, roomObserver);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (roomFragment != null) {
            // The room's card area is hidden whenever this page goes away, and the back, @, chat,
            // gift and background taps hide it too.
            roomFragment.setCardVisibility(View.GONE);
        }
        ObserverCenter.detach(ObserverKey.OBSERVER_USERINFO, userInfoObserver);
        ObserverCenter.detach(ObserverKey.OBSERVER_ROOM, roomObserver);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the returned view is the layout root, cast to RelativeLayout
        // because the card logic toggles and animates it directly.
        rootView = (RelativeLayout) inflater.inflate(R.layout.personal_page_fragment, container,
                false);
        // Image options for a 60x60 center-cropped load with the default drawable as placeholder.
        this.imageOptions = ImageOptions.create(R.drawable.show_lib_default);
        this.imageOptions.width = 60;
        this.imageOptions.height = 60;
        this.imageOptions.resize = true;
        this.imageOptions.scaleType = ImageView.ScaleType.CENTER_CROP;
        // rootView must be assigned before bindViews, because bindClickListeners and later
        // visibility changes look up child views through it.
        this.bindViews(rootView);
        return rootView;
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, Object obj, List list) {
        // Returns null because the content view is built in onCreateView instead.
        return null;
    }

    /**
     * Left empty: the target user reaches this fragment through setUserId or bindRoomUser, not
     * through arguments.
     */
    @Override
    protected void onInitData(Bundle arguments) {

    }

    @Override
    public void onPageShow() {
        super.onPageShow();
        // Sends a page-view report with the fixed code 2, using the MainActivity singleton as
        // context.
        PageViewReporter.report(MainActivity.getInstance(), 2);
    }

    /**
     * Looks up the room fragment, binds every view field, wires clicks and, when userId is already
     * set, starts the user-info request. With an empty userId no request is made and the card
     * stays unfilled until info arrives some other way.
     */
    public void bindViews(View view) {
        // When no RoomFragment is open, roomFragment stays null and every later card-visibility
        // call is skipped.
        roomFragment = (RoomFragment) FragmentNavigator.getInstance().findFragment(RoomFragment.class.getName());
        if (roomFragment != null) {
            // The room shows its card area while this page is bound.
            roomFragment.setCardVisibility(View.VISIBLE);
        }
        // 用户头像
        avatarView = (SimpleDraweeView) view.findViewById(R.id.userinfo_user_icon);
        // 用户昵称
        nicknameText = (TextView) view.findViewById(R.id.userinfo_user_nickname);
        // 主播标志
        starIcon = (ImageView) view.findViewById(R.id.iv_zhubo_xing);
        // 粉丝
        followCountText = (TextView) view.findViewById(R.id.userinfo_tv_attention);
        // 相册
        starLayout = (LinearLayout) view.findViewById(R.id.ll_zhouxing);
        // 主页
        personalText = (TextView) view.findViewById(R.id.tv_personal);
        // @TA
        toHimText = (TextView) view.findViewById(R.id.tv_tohim);
        // Counter text inside the ll_zhouxing block; onUserStatsLoaded writes the follow count
        // here.
        starText = (TextView) view.findViewById(R.id.tv_zhouxing);
        // 私信
        privateChatText = (TextView) view.findViewById(R.id.tv_private_chat);
        // 关注
        followButtonText = (TextView) view.findViewById(R.id.tv_bt_follow);
        // 关注
        followLayout = (LinearLayout) view.findViewById(R.id.ll_userinfo_user_attention);
        // 礼物
        giftsText = (TextView) view.findViewById(R.id.tv_gifts);
        anchorLayout = (LinearLayout) view.findViewById(R.id.ll_anchor);
        // 用户财富等级
        wealthIcon = (ImageView) view.findViewById(R.id.iv_zhubo_wealth);
        // 房间号
        homeNumberText = (TextView) view.findViewById(R.id.tv_home_number);
        // The hai block, shown only in the full anchor layout of updateLayoutVisibility.
        haiLayout = (LinearLayout) view.findViewById(R.id.rl_hai);
        // 主播作品
        worksLayout = (LinearLayout) view.findViewById(R.id.ll_works);
        hairWhiteText = (TextView) view.findViewById(R.id.tv_hair_white);
        hairGoldenText = (TextView) view.findViewById(R.id.tv_hair_golden);
        // 举报
        reportButton = (ImageView) view.findViewById(R.id.tv_report);
        // Role badge: updateRoleAndReportVisibility shows it only for target roles 12 and 13.
        roleIcon = (ImageView) view.findViewById(R.id.tv_role);
        // 立即关注
        followHintLayout = (LinearLayout) view.findViewById(R.id.ll_hint_follow);
        followHintButton = (ImageView) view.findViewById(R.id.hint_bt_follow);
        // Shown by refreshUserInfo when the lowest bit of the user's anchor type is set.
        officialIcon = (ImageView) view.findViewById(R.id.iv_zhubo_official);
        // 举报
        reportAbroadText = (TextView) view.findViewById(R.id.tv_report_abroad);
        // 语音条条
        voiceItemLayout = (LinearLayout) view.findViewById(R.id.ll_voide_item);
        // 语音条条数量
        voiceText = (TextView) view.findViewById(R.id.tv_userinfo_voide);
        // Listeners are wired before data exists; until info loads, taps either use the
        // placeholder from bindRoomUser or return early on a null userInfo or roomUser.
        bindClickListeners();
        if (ParseUtils.isNotEmpty(userId)) {
            // The answer comes back through userInfoObserver.onUserInfoLoaded, which drives the
            // rest of the card.
            LiveDataCenter.getUserInfoMgr().requestUserInfo(userId);
        }
    }

    /**
     * 给每个控件绑定监听者
     */
    private void bindClickListeners() {
        // Every listener is this fragment, so onClick dispatches on the view id. The root view's
        // listener receives taps that no inner control consumes.
        personalText.setOnClickListener(this);
        toHimText.setOnClickListener(this);
        privateChatText.setOnClickListener(this);
        followLayout.setOnClickListener(this);
        giftsText.setOnClickListener(this);
        reportButton.setOnClickListener(this);
        rootView.setOnClickListener(this);
        // These two blocks have no tap-specific field and are found by id each time.
        rootView.findViewById(R.id.ll_zhouxing).setOnClickListener(this);
        rootView.findViewById(R.id.ll_works_itme).setOnClickListener(this);
        followHintButton.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        reportAbroadText.setOnClickListener(this);
        voiceItemLayout.setOnClickListener(this);
    }

    /**
     * The animation is created only on the first call; later calls do nothing, so
     * updateLayoutVisibility restarts the same Animation object.
     */
    public void playEntranceAnimation() {
        if (cardAnimation == null) {
            cardAnimation = AnimationUtils.loadAnimation(MainActivity.getInstance(), R.anim.card_open_fagment);
            rootView.clearAnimation();
            rootView.setAnimation(cardAnimation);
        }
    }

    /**
     * 更新用户信息
     */
    private void refreshUserInfo() {
        // Runs after every onUserInfoLoaded, including failed loads. With no userInfo at all it
        // returns, and after a failed load it redraws from whatever userInfo already holds, for
        // example the id-only placeholder.
        if (userInfo == null) {
            return;
        }
        // Refreshes the shared static room snapshot that the anchor checks and the role logic
        // read.
        currentRoomState = LiveDataCenter.getRoomMgr().getCurrentRoom();

        if (ParseUtils.isNotEmpty(userInfo.getId())) {
            // Stats come back asynchronously through onUserStatsLoaded.
            LiveDataCenter.getUserInfoMgr().requestUserStats(userInfo.getId());
        }
        updateLayoutVisibility();

        // This runs after updateLayoutVisibility has set the follow row and divider visible, so
        // viewing yourself hides them again here.
        if (userInfo.getId().equals(LiveDataCenter.getUserInfoMgr().getCurrentUserId())) {
            rootView.findViewById(R.id.ll_userinfo_user_attention).setVisibility(View.GONE);
            rootView.findViewById(R.id.v_line_four).setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.ll_userinfo_user_attention)
                    .setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.v_line_four).setVisibility(View.VISIBLE);
        }
        // 设置昵称
        if (ParseUtils.isNotEmpty(userInfo.getNickname())) {
            nicknameText.setText(userInfo.getNickname());
        }

        // 设置头像
        String iconUrl = null;
        // An empty or null picture leaves the avatar as it was.
        if (userInfo.getPic() != null && !"".equals(userInfo.getPic())) {
            iconUrl = userInfo.getPic();
            ImageDisplayUtils.display(avatarView, iconUrl, R.drawable.kwjx_def_user_icon);
        }

        // 主播星级
        try {
            // A value that fails to parse, for example "", is swallowed and starLevel keeps its
            // previous value (0 at first); the same holds for wealthLevel below.
            starLevel = Integer.parseInt(userInfo.getStarLevel());
        } catch (Throwable e) {
        }
        try {
            // 用户财富等级
            wealthLevel = Integer.parseInt(userInfo.getWealthLevel());
        } catch (Throwable e) {
        }
        // The drawable is resolved by level against R.drawable; a result of 0 or less means no
        // match, and the icon stays unchanged.
        int resId = ResourceUtil.getInstance().getStarLevelResId(String.valueOf(starLevel), R.drawable.class);
        if (resId > 0) {
            Drawable drawable = getActivity().getResources().getDrawable(resId);
            if (drawable != null) {
                starIcon.setImageDrawable(drawable);
            }
        }

        int wealthResId = ResourceUtil.getInstance().getWealthLevelResId(String.valueOf(wealthLevel), R.drawable.class);
        if (wealthResId > 0) {
            Drawable drawable = MainActivity.getInstance().getResources().getDrawable(wealthResId);
            if (drawable != null) {
                wealthIcon.setImageDrawable(drawable);
            }
        }

        //设置关注按钮状态
        String followState = userInfo.getFollowState();
        // "2" shows the grey followed label, and any other non-null value shows "+ 关注" in the
        // other color. A null state leaves the button untouched.
        if (followState != null) {
            if ("2".equals(followState)) {
                followButtonText.setText("已关注");
                followButtonText.setTextColor(getResources().getColor(R.color.rgba6a6a6));
            } else {
                followButtonText.setText("+ 关注");
                followButtonText.setTextColor(getResources().getColor(R.color.rgbd054ea));
            }
        }
        // Room number and counts come from the current room's anchor, whichever user this card
        // shows.
        if (currentRoomState != null && currentRoomState.getAnchor() != null) {
            String room_number = currentRoomState.getAnchor().getRoomNumber();
            if (!TextUtils.isEmpty(room_number)) {
                homeNumberText.setText("房间号：" + room_number);
            }

            String hairWhite = String.valueOf(currentRoomState.getAnchor().getWhiteCount());
            if (!TextUtils.isEmpty(hairWhite)) {
                hairWhiteText.setText(hairWhite);
            }
            String hairGolden = String.valueOf(currentRoomState.getAnchor().getGoldenCount());
            if (!TextUtils.isEmpty(hairGolden)) {
                hairGoldenText.setText(hairGolden);
            }
        }

        // In compact mode role and report state are not computed; updateLayoutVisibility has
        // already hidden the report icon there.
        if (!compactMode) {
            updateRoleAndReportVisibility();
        }

        // 官方标识
        String anthorType = userInfo.getAnchorType();
        if (!TextUtils.isEmpty(anthorType)) {
            int intType = Integer.parseInt(anthorType);
            if ((intType & 0x01) == 1) {
                officialIcon.setVisibility(View.VISIBLE);
            } else {
                officialIcon.setVisibility(View.GONE);
            }
        } else {
            officialIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Picks one of two layouts. The full layout applies when not compact and the viewed user is
     * the current room's anchor; otherwise a reduced layout is used, which compact mode trims
     * further. The hidden card is then shown with the entrance animation.
     */
    public void updateLayoutVisibility() {
        if (!compactMode && isSameRoomAnchor()) {
            starLayout.setVisibility(View.VISIBLE);
            haiLayout.setVisibility(View.VISIBLE);
            homeNumberText.setVisibility(View.VISIBLE);
            worksLayout.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.v_line_four).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.ll_userinfo_user_attention).setVisibility(
                    View.VISIBLE);
            rootView.findViewById(R.id.tv_gifts).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.tv_personal).setVisibility(View.VISIBLE);
            wealthIcon.setVisibility(View.VISIBLE);
            // The report-abroad entry appears only for the anchor layout and never for yourself;
            // the reduced branch hides it.
            if (!isSelf()) {
                // 不是自己时显示举报
                reportAbroadText.setVisibility(View.VISIBLE);
            }
        } else {
            rootView.findViewById(R.id.v_line_four).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.ll_userinfo_user_attention).setVisibility(
                    View.VISIBLE);
            haiLayout.setVisibility(View.GONE);
            homeNumberText.setVisibility(View.GONE);
            worksLayout.setVisibility(View.GONE);
            rootView.findViewById(R.id.tv_personal).setVisibility(View.VISIBLE);
            wealthIcon.setVisibility(View.VISIBLE);
            reportAbroadText.setVisibility(View.GONE);

            // Compact mode hides the homepage entry, the bottom tabs, the report icon and the
            // wealth icon, and shows the follow hint instead.
            if (compactMode) {
                rootView.findViewById(R.id.tv_personal).setVisibility(View.GONE);
                rootView.findViewById(R.id.ll_bottom_tab).setVisibility(View.GONE);
                rootView.findViewById(R.id.tv_report).setVisibility(View.GONE);
                rootView.findViewById(R.id.ll_hint_follow).setVisibility(View.VISIBLE);
                wealthIcon.setVisibility(View.GONE);
            }
        }

        // isShown is false while the root or any ancestor is not visible. The root is made visible
        // before startAnimation so the animation plays on a shown view.
        if (!rootView.isShown()) {
            playEntranceAnimation();
            rootView.setVisibility(View.VISIBLE);
            rootView.startAnimation(cardAnimation);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back hides the room's card area, pops the navigator and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (roomFragment != null) {
                roomFragment.setCardVisibility(View.GONE);
            }
            FragmentNavigator.getInstance().back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view id. Branches that return early do nothing else: no report
        // event, no navigation.
        int id = v.getId();
        if (id == R.id.tv_personal) {
            EventReporter.report("card_homepage_click");
            // The homepage event is reported even when userInfo is still null and the tap is then
            // ignored.
            if (userInfo == null) {
                return;
            }
            NavigationUtil.openUserHomePage(userInfo.getId(), 0);
        } else if (id == R.id.tv_tohim) {
            // 对他
            if (!checkLoggedIn()) {
                return;
            }
            // roomUser gets a nickname only after syncRoomUser runs on a loaded user with a
            // non-empty nickname; until then @ and private chat silently do nothing.
            if (roomUser == null || TextUtils.isEmpty(roomUser.getNickname())) {
                return;
            }

            if (isSelf()) {
                ToastUtil.show("亲，无法@自己哦！");
                return;
            }

            // Delivers the @ request to RoomInputEvent observers through the callback's observer
            // field. The card then closes, and any fragment registered as "FansFragment" is closed
            // too.
            ObserverCenter.sendNotify(ObserverKey.OBSERVER_ROOM_INPUT_EVENT,
                    new ObserverCenter.ObserverCallback<RoomInputEvent>() {
                        @Override
                        public void call() {
                            // 发送 @
                            observer.onAtUser(PersonalPageFragment.this.roomUser);
                        }
                    });
            if (roomFragment != null) {
                roomFragment.setCardVisibility(View.GONE);
            }
            FragmentNavigator.getInstance().back();
            // Closed by name after the back step, so both the card and that fragment leave the
            // stack.
            FragmentNavigator.getInstance().closeFragment("FansFragment");
        } else if (id == R.id.tv_private_chat) {
            //私信
            if (!checkLoggedIn()) {
                return;
            }
            //提示私聊最低的财富等级权限
            LiveInfo localLiveinfo = LiveDataCenter.getUserInfoMgr().getCurrentUser();
            // The logged-in user's own wealth level. An empty level counts as 0, and any value
            // below 3, for example "2", blocks private chat with a toast.
            int ownWealthLevel = 0;
            if (ParseUtils.isNotEmpty(localLiveinfo.getWealthLevel())) {
                ownWealthLevel = Integer.parseInt(localLiveinfo.getWealthLevel());
            }
            if (ownWealthLevel < 3) {
                Toast.makeText(getActivity().getApplicationContext(),
                        "提示：你财富等级未达到3级，暂无私聊权限~", Toast.LENGTH_SHORT).show();
                return;
            }

            // This check runs after the wealth check, so an unloaded user still yields the wealth
            // toast first.
            if (roomUser == null || TextUtils.isEmpty(roomUser.getNickname())) {
                return;
            }

            if (isSelf()) {
                ToastUtil.show("亲，无法私聊自己哦！");
                return;
            }

            // Same hand-off as @, but calls onChatUser with 1 as the second argument.
            ObserverCenter.sendNotify(ObserverKey.OBSERVER_ROOM_INPUT_EVENT,
                    new ObserverCenter.ObserverCallback<RoomInputEvent>() {
                        @Override
                        public void call() {
                            // 发送私信
                            observer.onChatUser(PersonalPageFragment.this.roomUser, 1);
                        }
                    });
            if (roomFragment != null) {
                roomFragment.setCardVisibility(View.GONE);
            }
            FragmentNavigator.getInstance().back();
            FragmentNavigator.getInstance().closeFragment("FansFragment");
        } else if (id == R.id.personal_page_fragment) {
            if (roomFragment != null) {
                roomFragment.setCardVisibility(View.GONE);
            }
            FragmentNavigator.getInstance().back();
        } else if (id == R.id.hint_bt_follow || id == R.id.ll_userinfo_user_attention) {
            // When a logged-out viewer taps follow on the room's anchor, the flag is recorded
            // before checkLoggedIn shows the login dialog.
            if (!LiveDataCenter.getUserInfoMgr().isLogin() && isSameRoomAnchor()) {//用户关注
                LiveDataCenter.getUserInfoMgr().setFollowTriggered(true);
            }


            if (!checkLoggedIn()) {
                return;
            }

            if (isSelf()) {
                ToastUtil.show("亲，自己就不用关注了吧！");
                return;
            }

            // Without a loaded follow state the tap does nothing.
            if (userInfo == null || userInfo.getFollowState() == null) {
                return;
            }

            // "1" follows right away. Any other state asks for confirmation, and its left button
            // unfollows. Both results come back through roomObserver.onFollowResult, which updates
            // the button.
            if ("1".equals(userInfo.getFollowState())) {
                LiveDataCenter.getRoomMgr().follow(userId);
                EventReporter.report("card_follow_click");
            } else {
                ConfirmDialog cancelFollowDialog = new ConfirmDialog(getActivity(), -1);
                cancelFollowDialog.setTitle(R.string.kwjx_alert_title);
                cancelFollowDialog.setContentText("你确定要取消关注吗？");
                cancelFollowDialog.setRightButton("继续关注", null);
                cancelFollowDialog.setLeftButton("不再关注", new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        LiveDataCenter.getRoomMgr().unfollow(userId);
                    }
                });
                cancelFollowDialog.show();
            }
        } else if (id == R.id.tv_gifts) {
            if (!checkLoggedIn()) {
                return;
            }
            EventReporter.report("card_gift_click");
            // The gift panel targets roomUser, which holds the loaded nickname and uid; the card
            // then closes.
            GiftSender.openGiftPanel(this.roomUser);
            if (roomFragment != null) {
                roomFragment.setCardVisibility(View.GONE);
            }
            FragmentNavigator.getInstance().back();
        } else if (id == R.id.tv_report) {
            if (!checkLoggedIn()) {
                return;
            }
            if (!ParseUtils.isNotEmpty(userId)) {
                return;
            }

            // adminReportAllowed is only ever set true, in updateRoleAndReportVisibility, so once
            // set the report icon runs reinstateBlockedUser for the rest of this instance's life.
            if (adminReportAllowed) {
                reinstateBlockedUser();
            } else {
                // Any previous popup is dropped and a new one is built on each tap, so it carries
                // the current viewerRole and targetRole.
                if (reportPopup != null) {
                    reportPopup = null;
                }
                reportPopup =
                        new ReportPopupWindow(MainActivity.getInstance(), viewerRole, targetRole,
                                userId, userInfo);
                reportPopup.showAt(reportButton);
            }
        } else if (id == R.id.ll_zhouxing) {
            //相册
            if (userInfo == null) {
                return;
            }
            // Anchors open tab 1 and other users tab 3. The works and voice branches below use
            // their own pairs: 0/1 and 0/2.
            if (userInfo.isAnchor()) {
                NavigationUtil.openUserHomePage(userInfo.getId(), 1);
            } else {
                NavigationUtil.openUserHomePage(userInfo.getId(), 3);
            }
            EventReporter.report("homepagestar_album_click");
        } else if (id == R.id.ll_works_itme) {
            //作品
            if (userInfo == null) {
                return;
            }
            if (userInfo.isAnchor()) {
                NavigationUtil.openUserHomePage(userInfo.getId(), 0);
            } else {
                NavigationUtil.openUserHomePage(userInfo.getId(), 1);
            }
            EventReporter.report("homepagestar_works_click");
        } else if (id == R.id.ll_voide_item) {
            //语音条
            if (userInfo == null) {
                return;
            }
            if (userInfo.isAnchor()) {
                NavigationUtil.openUserHomePage(userInfo.getId(), 0);
            } else {
                NavigationUtil.openUserHomePage(userInfo.getId(), 2);
            }
            EventReporter.report("homepagestar_works_click");
        } else if (id == R.id.userinfo_user_icon) {
            //头像
            if (userInfo == null || !ParseUtils.isNotEmpty(userInfo.getPic())) {
                return;
            }
            showBigAvatar(userInfo.getPic());
        } else if (id == R.id.tv_report_abroad) {
            // 举报
            if (!checkLoggedIn()) {
                return;
            }
            if (!ParseUtils.isNotEmpty(userId)) {
                return;
            }
            // startReportIfAllowed returns false when no report URL is configured or the target is
            // not the room's anchor; the generic report page is the fallback.
            if (!startReportIfAllowed()) {
                NavigationUtil.openReportPage();
            }
        }
    }

    /**
     * 检测用户是否已经登陆
     *
     * @return true-已经登陆
     */
    private boolean checkLoggedIn() {
        // Showing the login dialog is a side effect of a failed check, so callers just return.
        if (!LiveDataCenter.getUserInfoMgr().isLogin()) {
            LoginHelper.showLoginDialog();
            return false;
        }
        return true;
    }

    /**
     * 展示错误码
     *
     * @param errorCode
     */
    void handleErrorCode(int errorCode) {
        // Maps a code to a toast; any value not listed here, including CODE_OTHER_ERROR and
        // CODE_SUCCESS, is ignored.
        switch (errorCode) {
            case CODE_REQUEST_FAILED:
                ToastUtil.show("网络异常，请求失败");
                break;
            case CODE_NETWORK_ERROR:
                ToastUtil.show("网络异常");
                break;
            case CODE_UNKNOWN:
                break;
        }
    }

    /**
     * 根据主播和用户权限更新界面上相关按钮
     */
    public void updateRoleAndReportVisibility() {
        // Works out targetRole and viewerRole from the audience list, lets a type-"3" room
        // override them, then sets the role badge and the report icon. Each early return leaves
        // the badge and icon as they were. targetRole is reset to 21 on every call, but viewerRole
        // is not, so it keeps the last value found.
        LiveInfo liveInfo = LiveDataCenter.getUserInfoMgr().getCurrentUser();
        roomMembers = LiveDataCenter.getRoomMgr().getAudience();
        if (userInfo == null || liveInfo == null) {
            return;
        }
        // This local userId is the viewed user's id and hides the field of the same name. viewerId
        // is the logged-in user's id.
        String userId = userInfo.getId();
        String viewerId = liveInfo.getId();

        targetRole = 21;

        // With an empty audience the method returns after resetting targetRole, before any view is
        // touched.
        if (roomMembers == null || roomMembers.size() == 0) {
            return;
        }

        if (userId == null || viewerId == null) {
            return;
        }

        //  更新当前用户的权限
        for (GiftPackInfo user : roomMembers) {
            // A null entry or an entry with a null id ends the whole scan, and the badge and
            // report updates below are skipped.
            if (user == null || userInfo == null) {
                return;
            }
            String memberId = user.getId();
            if (memberId == null) {
                return;
            }
            String role =user.getRole();
            String identity = user.getIdentity();

            // Roles "12", "11" and "13" map to the same numbers, and anything else maps to 21.
            // Identity then overrides the role when its lowest bit is set: role "12" with identity
            // "1" gives 1 & 1 = 1, so targetRole becomes 1.
            if (memberId.equals(userId) && role != null) {
                if ("12".equals(role)) {
                    targetRole = 12;
                } else if ("11".equals(role)) {
                    targetRole = 11;
                } else if ("13".equals(role)) {
                    targetRole = 13;
                } else {
                    targetRole = 21;
                }
                if (!TextUtils.isEmpty(identity)) {
                    int identityBits = Integer.parseInt(identity);
                    if ((identityBits & 0x01) == 1) {
                        targetRole = 1;
                    }
                }
            }
            // The same mapping for the viewer. When you view yourself, one entry matches both
            // checks.
            if (memberId.equals(viewerId) && role != null) {
                if ("12".equals(role)) {
                    viewerRole = 12;
                } else if ("11".equals(role)) {
                    viewerRole = 11;
                } else if ("13".equals(role)) {
                    viewerRole = 13;
                } else {
                    viewerRole = 21;
                }
                if (!TextUtils.isEmpty(identity)) {
                    int identityBits = Integer.parseInt(identity);
                    if ((identityBits & 0x01) == 1) {
                        viewerRole = 1;
                    }
                }
            }
        }

        // In a type-"3" room, the viewer who is the room's anchor becomes 11 when the room role is
        // "11", and a target who is the anchor always becomes 11.
        String roomType = LiveDataCenter.getRoomMgr().getRoomSettings().getRoomType();
        String roomRole = currentRoomState.getRole();
        if (ParseUtils.isNotEmpty(roomType)) {
            if (currentRoomState != null && "3".equals(roomType)) {
                String anchorUid = null;
                GiftPackInfo anchor = currentRoomState.getAnchor();
                if (anchor != null) {
                    anchorUid = anchor.getId();
                }
                if (ParseUtils.isNotEmpty(anchorUid) && anchorUid.equals(viewerId)) {
                    if ("11".equals(roomRole)) {
                        viewerRole = 11;
                    }
                }
                if (ParseUtils.isNotEmpty(anchorUid) && anchorUid.equals(userId)) {
                    targetRole = 11;
                }
            }
        }

        // Only roles 12 and 13 get a badge; 1, 11 and 21 hide it.
        if (targetRole == 12) {// 房管
            roleIcon.setVisibility(View.VISIBLE);
            roleIcon.setImageResource(R.drawable.kwjx_personal_role);
        } else if (targetRole == 13) {// 主播中控
            roleIcon.setVisibility(View.VISIBLE);
            roleIcon.setImageResource(R.drawable.kwjx_personal_control);
        } else {// 普通用户
            roleIcon.setVisibility(View.GONE);
        }

        // Decision on the report icon. Self or an anchor target hides it. An anchor viewer sees it
        // unless the target is the anchor; an admin target instead switches it to the admin image
        // and the reinstate action. A 12 viewing a 12, or a 12 or 13 viewing an 11 or 13, hides
        // it; a 13 viewing a plain 21 shows it. Viewer 21 and any other role hide it.
        if (userId != null && viewerId != null) {
            if (userId.equals(viewerId)) {
                reportButton.setVisibility(View.GONE);
                return;
            } else {
                if (this.targetRole == 1) {// 查看用户是主播
                    reportButton.setVisibility(View.GONE);
                    return;
                }
                // For an admin target this branch changes only the image and the flag; visibility
                // stays whatever it was before.
                if (this.viewerRole == 1) {// 用户是主播
                    if (targetRole == 11) {// 管理员
                        reportButton.setImageResource(R.drawable.kwjx_report_admin_personal_off);
                        adminReportAllowed = true;
                    } else if (userInfo != null && isSameRoomAnchor()) { // 被查看用户是主播本人，不显示举报框
                        reportButton.setVisibility(View.GONE);
                    } else {
                        // 其他
                        reportButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (this.viewerRole == 21) {// 普通用户不显示举报框
                        reportButton.setVisibility(View.GONE);
                    } else if ((this.viewerRole == 12) || (this.viewerRole == 13)) {
                        // 无法举报管理员,主播中控,房管无法举报房管
                        if ((targetRole == 11) || (targetRole == 13)
                                || ((viewerRole == 12) && (targetRole == 12))) {
                            reportButton.setVisibility(View.GONE);
                        } else if (userInfo != null && isSameRoomAnchor()) { // 被查看用户是主播本人，不显示举报框
                            reportButton.setVisibility(View.GONE);
                        } else {
                            reportButton.setVisibility(View.VISIBLE);
                        }
                    } else {// 其他,不显示举报框
                        reportButton.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            reportButton.setVisibility(View.GONE);
        }
    }

    /**
     * @return true=在房间用户列表中|false=不在房间用户列表中
     */
    public boolean isUserInRoomList() {
        // An empty cached list is fetched again. The result is true when any non-null member has a
        // non-empty id equal to the viewed user's id; a missing userInfo gives false.
        if (roomMembers == null || roomMembers.size() == 0) {
            roomMembers = LiveDataCenter.getRoomMgr().getAudience();
        }

        if (roomMembers == null || userInfo == null) {
            return false;
        } else {
            String userId = userInfo.getId();
            for (GiftPackInfo user : roomMembers) {
                if (user != null) {
                    String memberId = user.getId();
                    if (ParseUtils.isNotEmpty(memberId) && ParseUtils.isNotEmpty(userId)
                            && memberId.equals(userId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public void showBigAvatar(String url) {
        // The dialog is shown before the URL is set, and it loads the image from that URL.
        final BigPictureDialog dialog = new BigPictureDialog(MainActivity.getInstance(),
                R.style.bigPictureDialog);
        dialog.show();
        dialog.setImageUrl(url);
    }

    /**
     * 当前房间主播为该用户且房间状态为2时，按房间id调用removeFromBlacklist
     */
    public void reinstateBlockedUser() {
        // Removes the room from the blacklist by its room id, but only when the room's anchor is
        // the viewed user and the room status parses to 2; otherwise nothing happens.
        LiveRoomState roomState = LiveDataCenter.getRoomMgr().getCurrentRoom();
        if (roomState != null && roomState.getAnchor() != null
                && ParseUtils.isNotEmpty(roomState.getAnchor().getId()) && ParseUtils.isNotEmpty(userId)
                && ParseUtils.isEqual(roomState.getAnchor().getId(), userId)
                && ParseUtils.isNotEmpty(roomState.getRoomId())
                && ParseUtils.isNotEmpty(roomState.getStatus()) && Integer.parseInt(roomState.getStatus()) == 2) {
            LiveDataCenter.getRoomMgr().removeFromBlacklist(roomState.getRoomId());
        }
    }

    /**
     * 制裁弹框：屏蔽或举报
     */
    public void showSanctionDialog() {
        // Two-way dialog: the left button blacklists the viewed user (answered in
        // onBlacklistResult), and the right one reports, through the web report page when allowed
        // or the generic page otherwise.
        ConfirmDialog sanctionDialog = new ConfirmDialog(MainActivity.getInstance(), -1);
        sanctionDialog.setTitle(R.string.kwjx_alert_title);
        sanctionDialog.setContentText("请选择对TA制裁");
        sanctionDialog.setLeftButton("屏蔽", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSelf()) {
                    ToastUtil.show("亲,不可以拉黑自己哦！");
                    return;
                }
                LiveDataCenter.getUserInfoMgr().setBlacklist(userId, "1");
            }
        });
        sanctionDialog.setRightButton("举报", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!startReportIfAllowed()) {
                    NavigationUtil.openReportPage();
                }
            }
        });
        sanctionDialog.setCancelable(true);
        sanctionDialog.show();
    }

    /**
     * 用户信息相关回调
     */
    UserInfoObserver userInfoObserver = new UserInfoObserver() {

        // A request failure is silent. On success, setSuccess records the user locally and
        // confirms; otherwise the toast says the user was already blocked.
        @Override
        public void onBlacklistResult(boolean success, boolean setSuccess, String oprType) {
            if (success) {
                if (setSuccess) {
                    if (userId != null) {
                        BlacklistManager.addBlockedUser(getActivity(), userId);
                    }
                    ToastUtil.show("拉黑成功");
                } else {
                    ToastUtil.show("Ta已被你拉黑了");
                }
            }
        }

        @Override
        public void onManageUserResult(boolean succ, boolean ok, int oprtype, String msg) {
            // Reads the shared static snapshot; without a room or room id no feedback is shown. A
            // successful request with msg "19" shows a permission toast, and other successes go
            // through onMemberRemoved. Failures show the failure text for oprtype.
            LiveRoomState roomState = currentRoomState;
            String roomId = roomState != null ? roomState.getRoomId() : null;
            if (currentRoomState != null && ParseUtils.isNotEmpty(roomId)) {
                if (succ) {
                    if (ok) {// 操作成功
                        if (ParseUtils.isNotEmpty(msg) && "19".equals(msg)) {// 将权限不对应的msg值提示给用户
                            ToastUtil.show("没有对应权限");
                        } else {
                            onMemberRemoved(getActionResultText(oprtype, true),
                                    roomId);
                        }
                    } else {// 操作失败
                        ToastUtil.show(getActionResultText(oprtype, false));
                    }
                } else {// 数据请求失败
                    ToastUtil.show(getActionResultText(oprtype, false));
                }
            }
        }

        @Override
        public void onUserStatsLoaded(boolean succ, UserStatsResult result, String msg) {

            // A failed request leaves the counters unchanged. A null result or empty fields show
            // "0". For verified anchors the anchor star count replaces the plain star count.
            if (succ) {
                if (result != null) {
                    String fansCount = result.getFansCount();
                    String followCount = result.getStarCount();

                    String voiceCount = result.getVoiceCount();
                    if (userInfo != null && userInfo.isVerified() && userInfo.isAnchor()) {
                        followCount = result.getAnchorStarCount();
                    }

                    if (ParseUtils.isNotEmpty(followCount)) {
                        starText.setText(followCount);
                    } else {
                        starText.setText("0");
                    }
                    if (ParseUtils.isNotEmpty(fansCount)) {
                        followCountText.setText(fansCount);
                    } else {
                        followCountText.setText("0");
                    }
                    //语音条条语音条数量
                    if (ParseUtils.isNotEmpty(voiceCount)) {
                        voiceText.setText(voiceCount);
                    } else {
                        voiceText.setText("0");
                    }
                } else {
                    followCountText.setText("0");
                    starText.setText("0");
                    //语音条条
                    voiceText.setText("0");
                }
            }
        }


        @Override
        public void onUserInfoLoaded(boolean success, AnchorInfo anchorInfo, String msg) {
            // A failed load keeps the earlier userInfo, such as the id-only placeholder, but the
            // card is still redrawn from it.
            if (success) {
                userInfo = anchorInfo;
                syncRoomUser();
            }
            refreshUserInfo();
        }

        // Blacklist-for-anchor-list results are not used by this card.
        @Override
        public void onAnchorListSetResult(boolean success, boolean setSuccess, String oprType) {
        }
    };

    /**
     * 返回操作结果文字
     *
     * @param oprType 1踢出 2禁言 3解除禁言
     * @param isOk
     */
    public String getActionResultText(int oprType, boolean isOk) {
        // oprType 1, 2 and 3 have texts; any other value returns "", which callers still pass to a
        // toast.
        String text = "";
        if (isOk) {
            if (oprType == 1) {
                text = "成功踢出";
            } else if (oprType == 2) {
                text = "成功禁言";
            } else if (oprType == 3) {
                text = "成功解除禁言";
            }
        } else {
            if (oprType == 1) {
                text = "踢出失败";
            } else if (oprType == 2) {
                text = "禁言失败";
            } else if (oprType == 3) {
                text = "解除禁言失败";
            }
        }
        return text;
    }

    /**
     * Confirms the action, reloads the room's audience so role data stays current, and closes the
     * card.
     */
    public void onMemberRemoved(String info, String roomId) {
        ToastUtil.show(info);
        LiveDataCenter.getRoomMgr().refreshAudience(roomId);
        FragmentNavigator.getInstance().back();
    }

    /**
     * Returns true when it handled the tap, by showing the login dialog for a viewer missing uid
     * or nickname or by opening the web report page. Returns false when the caller should fall
     * back to the generic report page: no report URL, no room, no userId, or a target that is not
     * the room's anchor.
     */
    public boolean startReportIfAllowed() {
        if (!ParseUtils.isNotEmpty(AppConstants.REPORT_URL)) {
            return false;
        }
        LiveRoomState roomState = LiveDataCenter.getRoomMgr().getCurrentRoom();
        if (roomState == null || !ParseUtils.isNotEmpty(userId)) {
            return false;
        }
        GiftPackInfo anchor = roomState.getAnchor();
        if (anchor == null || !ParseUtils.isNotEmpty(anchor.getId())
                || !ParseUtils.isEqual(anchor.getId(), userId)) {
            return false;
        }
        String uid = LiveDataCenter.getUserInfoMgr().getCurrentUserId();
        String nickName = LiveDataCenter.getUserInfoMgr().getCurrentNickname();
        if (!ParseUtils.isNotEmpty(uid) || !ParseUtils.isNotEmpty(nickName)) {
            LoginHelper.showLoginDialog();
            return true;
        }
        // The report URL carries the anchor's nickname, the room id, the anchor id and the
        // reporter's uid and nickname.
        String reportUrl =
                ParamsBuilder.buildReportUrl(AppConstants.REPORT_URL, anchor.getNickname(), roomState.getRoomId(),
                        anchor.getId(), uid, nickName);
        NavigationUtil.openWebPage(reportUrl, "举报", true, false);
        return true;
    }

    /**
     * Copies the loaded nickname and uid into roomUser and makes the uid the working userId. An
     * empty nickname leaves roomUser empty and userId unchanged. Note that uid is used here, while
     * isSelf and refreshUserInfo compare getId.
     */
    public void syncRoomUser() {
        if (roomUser == null) {
            roomUser = new GiftPackInfo();
        }
        if (roomUser != null) {
            if (userInfo != null) {
                if (ParseUtils.isNotEmpty(userInfo.getNickname())) {
                    roomUser.setNickname(userInfo.getNickname());
                    roomUser.setId(userInfo.getUid());
                    setUserId(userInfo.getUid());
                }
            }
        }
    }

    /**
     * Compares the current room's anchor id with the viewed user's uid, using the static snapshot
     * as it stands without fetching it.
     */
    public boolean isCurrentRoomAnchor() {
        return userInfo != null
                && currentRoomState != null
                && currentRoomState.getAnchor() != null
                && ParseUtils.isEqual(currentRoomState.getAnchor().getId(),
                userInfo.getUid());
    }

    /**
     * Compares the logged-in user's id with the viewed user's id from getId.
     */
    public boolean isSelf() {
        String uid = LiveDataCenter.getUserInfoMgr().getCurrentUserId();
        return ParseUtils.isEqual(uid, userInfo != null ? userInfo.getId() : null);
    }

    /**
     * Unlike isCurrentRoomAnchor, this also fills the static currentRoomState when it is null.
     */
    public boolean isSameRoomAnchor() {
        // The fetched room is kept in the static field, so later calls and other instances reuse
        // it until refreshUserInfo replaces it.
        if (currentRoomState == null) {
            currentRoomState = LiveDataCenter.getRoomMgr().getCurrentRoom();
        }
        return userInfo != null
                && currentRoomState != null
                && currentRoomState.getAnchor() != null
                && ParseUtils.isEqual(currentRoomState.getAnchor().getId(),
                userInfo.getUid());
    }

    /**
     * Room callbacks; this card uses the follow result and tip messages.
     */
    RoomObserver roomObserver = new RoomObserver() {

        @Override
        public void onFollowResult(FollowResultCode.Result result, String userId, int type,
                      String errorMsg) {
            // Results that arrive before any user info exists are ignored.
            if (userInfo == null) {
                return;
            }
            if (result != null && result == FollowResultCode.Result.SUCCESS) {//关注或取消关注

                // A success of type 1 with no error message marks the user followed; any other
                // success marks it unfollowed. While the compact follow hint is on screen, a
                // follow also swaps the hint icon, confirms and closes the card. The follow
                // reminder can then appear.
                if (errorMsg == null && type == 1) {
                    userInfo.setFollowState("2");
                    followButtonText.setText("已关注");
                    followButtonText.setTextColor(getResources()
                            .getColor(R.color.rgba6a6a6));
                    if (null != followHintLayout
                            && followHintLayout.isShown()) {//显示处才修改样式
                        followHintButton.setImageResource(R.drawable.kwjx_personal_follow_n);
                        ToastUtil.show("关注成功");
                        FragmentNavigator.getInstance().back();//退出弹框
                    }
                    if (FollowRemindUtil.shouldShowRemind(getActivity())) {
                        FollowRemindUtil.showRemind(getActivity());
                    }
                } else {
                    userInfo.setFollowState("1");
                    followButtonText.setText("+ 关注");
                    followButtonText.setTextColor(getResources()
                            .getColor(R.color.rgbd054ea));
                }
            } else if (type == 1 && "34".equals(errorMsg)) {//已关注,改成已关注
                userInfo.setFollowState("2");
                followButtonText.setText("已关注");
                if (null != followHintLayout
                        && followHintLayout.isShown()) {//显示处才修改样式
                    followHintButton.setImageResource(R.drawable.kwjx_personal_follow_n);
                    ToastUtil.show("关注成功");
                    FragmentNavigator.getInstance().back();//退出弹框
                    return;
                }
                ToastUtil.show("关注成功");
                followButtonText.setTextColor(getResources()
                        .getColor(R.color.rgba6a6a6));
                if (FollowRemindUtil.shouldShowRemind(getActivity())) {
                    FollowRemindUtil.showRemind(getActivity());
                }
            } else if (type == 2 && "35".equals(errorMsg)) {//取消关注
                userInfo.setFollowState("1");
                followButtonText.setText("+ 关注");
                followButtonText.setTextColor(getResources()
                        .getColor(R.color.rgbd054ea));
                ToastUtil.show("取消关注");
            }
        }

        @Override
        public void onTipMessage(boolean success, String msg) {
            // Any non-empty tip from the room is shown as a toast as it is.
            if (ParseUtils.isNotEmpty(msg)) {
                ToastUtil.show(msg);
            }
        }
    };

}
