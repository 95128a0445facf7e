/*
 * Shows a profile page for one user: a collapsing header with avatar, blurred backdrop, nickname,
 * level icons, fan count, follow and play buttons, above a tab pager of child pages. onCreate
 * attaches the user-info, room and true-voice observers to ObserverCenter and turns gifts off, and
 * onDestroy reverses both. Building the content view ends in loadLiveRoom, which requests the info
 * of anchorId; its callback stores anchorInfo and calls showAnchorInfo. On the first load that
 * either builds the pages at once or requests the works list, whose callback then calls
 * setupPages. setupPages builds the tabs and requests the fans rank and community members, which
 * come back through roomObserver into the profile page.
 */
package cn.zenrevik.show.ui.user.myinfo;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.zenrevik.jx.base.utils.DensityUtil;
import cn.zenrevik.jx.base.utils.ResourceUtil;
import cn.zenrevik.jx.base.utils.ParseUtils;
import cn.zenrevik.lib.R;
import cn.zenrevik.show.core.observer.ObserverCenter;
import cn.zenrevik.show.core.observer.ObserverKey;
import cn.zenrevik.show.core.observers.adapters.RoomObserver;
import cn.zenrevik.show.core.observers.adapters.TrueVoiceObserverAdapter;
import cn.zenrevik.show.core.observers.ext.UserInfoObserver;
import cn.zenrevik.show.core.observers.GlGiftObserver;
import cn.zenrevik.show.core.observers.TrueVoiceObserver;
import cn.zenrevik.show.core.data.LiveDataCenter;
import cn.zenrevik.show.base.bean.LiveRoomState;
import cn.zenrevik.show.base.bean.PlayRequest;
import cn.zenrevik.show.base.bean.GiftPackInfo;
import cn.zenrevik.show.base.bean.AnchorInfo;
import cn.zenrevik.show.base.bean.RankItem;
import cn.zenrevik.show.base.bean.CommunityMember;
import cn.zenrevik.show.base.bean.truevoice.TrueVoiceWork;
import cn.zenrevik.show.base.config.AppConstants;
import cn.zenrevik.show.base.utils.NetworkStateUtil;
import cn.zenrevik.show.base.utils.EventReporter;
import cn.zenrevik.show.base.utils.ParamsBuilder;
import cn.zenrevik.show.base.utils.ImageLoader;
import cn.zenrevik.show.base.utils.ToastUtil;
import cn.zenrevik.show.base.utils.PageViewReporter;
import cn.zenrevik.show.live.activities.MainActivity;
import cn.zenrevik.show.mod.room.FollowResultCode;
import cn.zenrevik.show.mod.gift.GiftPopupHelper;
import cn.zenrevik.show.ui.common.KwTipView;
import cn.zenrevik.show.ui.common.KwTitleBar;
import cn.zenrevik.show.ui.fragment.BaseFragment;
import cn.zenrevik.show.ui.fragment.FragmentNavigator;
import cn.zenrevik.show.ui.user.myinfo.anchor.BaseFragmentAdapter;
import cn.zenrevik.show.ui.user.photo.BigPictureDialog;
import cn.zenrevik.show.ui.utils.NavigationUtil;
import cn.zenrevik.show.ui.utils.LoginHelper;
import cn.zenrevik.show.ui.utils.FollowRemindUtil;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own click listener for the header views and as the tip view's button listener;
 * anchorInfo stays null until the first successful user-info callback, so most handlers return
 * early while it is null.
 */
public class KwjxAnchorInfoFragment extends BaseFragment implements View.OnClickListener, KwTipView.OnButtonClickListener {
    /**
     * showState has cases only for STATE_LOADING, STATE_LOADED, STATE_EMPTY and STATE_ERROR;
     * STATE_HIDDEN and STATE_RETRY reach its default branch, which leaves the tip view, loading
     * content and tip text all visible.
     */
    public static final int STATE_HIDDEN = 5;
    public static final int STATE_RETRY = 6;
    private static final int STATE_EMPTY = 2;
    private static final int STATE_ERROR = 4;
    private static final int STATE_LOADED = 1;
    private static final int STATE_LOADING = 0;
    /**
     * Static, so it is shared by every instance and holds whatever the most recent showAnchorInfo
     * or initAddButton call wrote.
     */
    public static boolean isFollowed = false;
    private SimpleDraweeView blurImageView;
    private ImageView addButton;
    /**
     * Filled by userInfoObserver on a successful load; the follow callbacks mutate its follow
     * state and fan count in place.
     */
    public AnchorInfo anchorInfo;
    private AppBarLayout appBarLayout;
    private View rootView;
    /**
     * Decided in initAddButton and read by tabListener to choose whether the add button appears on
     * the second tab.
     */
    private boolean showAddButton = false;
    /**
     * Set only to true, by initAddButton in album mode; it chooses photo upload over community
     * publish when the add button is tapped.
     */
    private boolean isPhotoMode = false;
    View loadingContent = null;
    private long liveId;
    /**
     * Id whose user info is requested; it must be set before the content view is built, because
     * loadLiveRoom reads it then. A null value skips the request.
     */
    private String anchorId = "";
    private TextView tipText;
    private KwTipView tipView;
    private String[] tabTitles;
    /**
     * Replaced with a fresh list, with fresh child pages, on every setupPages call.
     */
    private List<Fragment> pageFragments = null;
    /**
     * The profile page is always the first tab; the community page and the photo page are
     * alternatives for the second tab, and the works page is an optional third.
     */
    KwjxPageUserInfoFragment userInfoFragment = null;
    KwjxPageCommunityFragment communityFragment = null;
    KwjxPageVideoFragment videoFragment = null;
    KwjxPagePhotoFragment photoFragment = null;
    KwjxMyTrueVoiceFragment trueVoiceFragment = null;
    /**
     * Non-null only after a successful load that returned at least one work; setupPages adds the
     * works tab only in that case.
     */
    private ArrayList<TrueVoiceWork> trueVoiceWorks = null;
    private boolean pageVisible;
    private ProgressBar loadingBar;
    /**
     * Snapshot of the current room taken in loadLiveRoom; playRoom compares requests against it.
     */
    private LiveRoomState liveRoomState;
    private KwTitleBar titleBar = null;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Makes showAnchorInfo build the pages only on the first successful load; later loads, such as
     * a retry, refresh only the header.
     */
    boolean inited = false;
    private TextView nicknameView;
    private SimpleDraweeView iconView;
    private ImageView starIcon;
    private ImageView richLevelIcon;
    private ImageView followButton;
    private ImageView vipIcon;
    private TextView fansCountView;
    private RelativeLayout headLayout;
    /**
     * Read in setupPages; while it is 0 the offset listener keeps the title bar hidden.
     */
    private int headHeight;
    private int tabHeight;
    private CollapsingToolbarLayout collapsingLayout;
    private AnimationDrawable playAnimation;
    private ImageView playButton;
    private Activity activity;
    /**
     * Read by setupPages: 3 selects index 1 and marks the community page as initially selected, 2
     * with only two pages falls back to index 0, and any other value is used as the page index.
     */
    private int initialTab = 0;
    /**
     * Remembers the last title-bar state so onFragmentResume can restore the matching status-bar
     * mode.
     */
    private boolean titleBarVisible = false;
    /**
     * Handles follow results and the lists that fill the profile page; the follow branches update
     * anchorInfo's follow state and fan count and swap the follow button image.
     */
    RoomObserver roomObserver = new RoomObserver() {
        @Override
        public void onFollowResult(FollowResultCode.Result result, String userId, int type, String errorMsg) {
            // A failed result is still treated as followed for type 1 with errorMsg "34", and as
            // unfollowed for type 2 with "35"; any other failure changes nothing.
            if (result != FollowResultCode.Result.SUCCESS) {
                if (type == 1 && "34".equals(errorMsg)) {
                    if (KwjxAnchorInfoFragment.this.anchorInfo == null) {
                        return;
                    }
                    EventReporter.onEvent("homepagestar_follow_success");
                    // "2" is the state showAnchorInfo draws with the followed image; "1" is the
                    // state for which a tap on the follow button calls follow.
                    KwjxAnchorInfoFragment.this.anchorInfo.setFollowState("2");
                    // Adds one to the stored fan count, e.g. "10" becomes "11"; see
                    // updateFansCount.
                    KwjxAnchorInfoFragment.this.updateFansCount(2);
                    KwjxAnchorInfoFragment.this.followButton.setBackgroundResource(R.drawable.kwjx_anchor_yiguanzhu);
                    // The follow reminder is shown only when FollowRemindUtil says it is due for
                    // this activity.
                    if (FollowRemindUtil.shouldRemind(KwjxAnchorInfoFragment.this.getActivity())) {
                        FollowRemindUtil.showRemind(KwjxAnchorInfoFragment.this.getActivity());
                    }
                } else if (type == 2 && "35".equals(errorMsg)) {
                    if (KwjxAnchorInfoFragment.this.anchorInfo == null) {
                        return;
                    }
                    KwjxAnchorInfoFragment.this.anchorInfo.setFollowState("1");
                    KwjxAnchorInfoFragment.this.updateFansCount(1);
                    KwjxAnchorInfoFragment.this.followButton.setBackgroundResource(R.drawable.kwjx_anchor_jiaguanzhu);
                }
            } else if (errorMsg == null && type == 1) {
                if (KwjxAnchorInfoFragment.this.anchorInfo == null) {
                    return;
                }
                EventReporter.onEvent("homepagestar_follow_success");
                KwjxAnchorInfoFragment.this.anchorInfo.setFollowState("2");
                KwjxAnchorInfoFragment.this.updateFansCount(2);
                KwjxAnchorInfoFragment.this.followButton.setBackgroundResource(R.drawable.kwjx_anchor_yiguanzhu);
                if (FollowRemindUtil.shouldRemind(KwjxAnchorInfoFragment.this.getActivity())) {
                    FollowRemindUtil.showRemind(KwjxAnchorInfoFragment.this.getActivity());
                }
            } else {
                if (KwjxAnchorInfoFragment.this.anchorInfo == null) {
                    return;
                }
                KwjxAnchorInfoFragment.this.anchorInfo.setFollowState("1");
                KwjxAnchorInfoFragment.this.updateFansCount(1);
                KwjxAnchorInfoFragment.this.followButton.setBackgroundResource(R.drawable.kwjx_anchor_jiaguanzhu);
            }
        }

        @Override
        public void onCommunityMembersLoaded(FollowResultCode.Result result, ArrayList<CommunityMember> members) {
            // Ignored until setupPages has created the profile page, and also for an empty or
            // failed result; otherwise the members go to the profile page and it redraws.
            if (result == FollowResultCode.Result.SUCCESS && members != null && members.size() != 0 && !members.isEmpty() && KwjxAnchorInfoFragment.this.userInfoFragment != null) {
                KwjxAnchorInfoFragment.this.userInfoFragment.setCommunityMembers(members);
                KwjxAnchorInfoFragment.this.userInfoFragment.refresh();
            }
        }

        @Override
        public void onFansRankLoaded(FollowResultCode.Result result, ArrayList<RankItem> list, long liveId) {
            // Same rules as the community members: only a successful, non-empty list reaches an
            // existing profile page.
            if (result == FollowResultCode.Result.SUCCESS && list != null && list.size() != 0 && !list.isEmpty() && KwjxAnchorInfoFragment.this.userInfoFragment != null) {
                KwjxAnchorInfoFragment.this.userInfoFragment.setRankItems(list);
                KwjxAnchorInfoFragment.this.userInfoFragment.refresh();
            }
        }
    };
    UserInfoObserver userInfoObserver = new UserInfoObserver() {
        @Override
        public void onUserInfoLoaded(boolean succeeded, AnchorInfo anchorInfo, String errorMsg) {
            // Clears the tip view and loading content first, so each branch starts from a hidden
            // state.
            KwjxAnchorInfoFragment.this.showState(KwjxAnchorInfoFragment.STATE_EMPTY);
            if (succeeded) {
                KwjxAnchorInfoFragment.this.anchorInfo = anchorInfo;
                KwjxAnchorInfoFragment.this.showAnchorInfo();
            } else if (!NetworkStateUtil.isAvailable()) {
                KwjxAnchorInfoFragment.this.showState(KwjxAnchorInfoFragment.STATE_LOADED);
            } else {
                // With a network but a failed load, the server message appears in the tip text
                // under STATE_ERROR.
                KwjxAnchorInfoFragment.this.tipText.setText(errorMsg);
                KwjxAnchorInfoFragment.this.showState(KwjxAnchorInfoFragment.STATE_ERROR);
            }
        }

        @Override
        public void onNicknameChanged(boolean success, String nickname, String msg) {
            if (success) {
                // The nickname arrives URL-encoded and is decoded with the platform default
                // charset, once for the stored info and once for the header text.
                KwjxAnchorInfoFragment.this.anchorInfo.setNickname(URLDecoder.decode(nickname));
                KwjxAnchorInfoFragment.this.nicknameView.setText(URLDecoder.decode(nickname));
            }
        }
    };
    TrueVoiceObserver trueVoiceObserver = new TrueVoiceObserverAdapter() {

        @Override
        public void onMyTrueVoiceListLoaded(boolean success, ArrayList<TrueVoiceWork> mytrueVoiceList) {
            // hasTrueVoice is true only for a successful load with at least one work; in every
            // other case trueVoiceWorks is cleared so no works tab is added.
            boolean hasTrueVoice = false;
            if (success) {
                trueVoiceWorks = mytrueVoiceList;
                if (mytrueVoiceList != null && mytrueVoiceList.size() > 0) {
                    hasTrueVoice = true;
                } else {
                    trueVoiceWorks = null;
                }

            } else {
                trueVoiceWorks = null;
            }
            // Runs on success and on failure alike, so the pages are built even if the works list
            // cannot be loaded.
            setupPages(hasTrueVoice);
        }
    };
    TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The add button shows only when the user may add content and the selected tab is
            // index 1 carrying one of the two second-tab titles set in setupPages; every other
            // selection hides it.
            if (showAddButton && tab.getPosition() == 1 && (ParseUtils.isEqual("圈子", tab.getText().toString()) || ParseUtils.isEqual("相册", tab.getText().toString()))) {
                addButton.setVisibility(View.VISIBLE);
            } else {
                addButton.setVisibility(View.GONE);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    /**
     * Takes effect only if called before setupPages builds the pages.
     */
    public void setInitialTab(int initialTab) {
        this.initialTab = initialTab;
    }

    //房间id
    public void setRoomId(long id) {
        liveId = id;
    }

    //房间anchorId
    public void setAnchorId(String id) {
        // Must be called before the view is created, since createContentView ends in loadLiveRoom,
        // which requests this id.
        anchorId = id;
    }

    public static KwjxAnchorInfoFragment newInstance() {
        return new KwjxAnchorInfoFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The three observers stay attached until onDestroy, so their callbacks can arrive at any
        // point in between.
        ObserverCenter.attach(ObserverKey.OBSERVER_USERINFO, userInfoObserver);
        ObserverCenter.attach(ObserverKey.OBSERVER_ROOM, roomObserver);
        ObserverCenter.attach(ObserverKey.OBSERVER_TRUE_VOICE, trueVoiceObserver);
        super.onCreate(savedInstanceState);
        // Gifts are turned off asynchronously while this page exists; onDestroy turns them back
        // on.
        ObserverCenter.asyncNotify(ObserverKey.OBSERVER_GLGIFT, new ObserverCenter.ObserverCallback<GlGiftObserver>() {
            @Override
            public void call() {
                observer.setGiftEnabled(false);
            }
        });
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        // The view comes from createContentView, whose extra arguments are not used.
        setContentView(createContentView(getLayoutInflater(), null, null));
    }

    @Override
    protected View createContentView(LayoutInflater arg0, Object argObj, List argList) {
        this.activity = this.getActivity();
        this.rootView = this.getLayoutInflater().inflate(R.layout.kwjx_myinfo_anchor, null, false);
        this.bindViews(this.rootView);
        this.viewPager = this.rootView.findViewById(R.id.viewpager);
        // Keeps pages up to two positions away alive; with at most three tabs, no page is
        // destroyed while switching.
        this.viewPager.setOffscreenPageLimit(2);
        this.tabLayout = rootView.findViewById(R.id.tabs);
        this.tipText = rootView.findViewById(R.id.tv_content_tip);
        this.tipView = rootView.findViewById(R.id.kw_tip_view);
        this.loadingContent = rootView.findViewById(R.id.myinfo_loading_content);
        addButton = rootView.findViewById(R.id.tv_add);
        appBarLayout = rootView.findViewById(R.id.abl_anchor);
        headLayout = rootView.findViewById(R.id.scroll_view_head);
        collapsingLayout = rootView.findViewById(R.id.ct_collapsing);
        // The progress bar is set up only when the layout has the loading-content view.
        if (this.loadingContent != null) {
            loadingBar = rootView.findViewById(R.id.player_loading);
            loadingBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.kwjx_loading));
            loadingBar.setIndeterminate(true);
        }
        applyStatusBarMargin(rootView.findViewById(R.id.userinfo_user_title_rel));
        // The offset listener drives the title bar and status-bar mode as the header collapses.
        appBarLayout.addOnOffsetChangedListener(offsetListener);
        this.initTitleBar();
        this.initClickListeners();
        // Called last because it uses tipView, loadingContent, tipText and starIcon, which are all
        // bound above.
        this.loadLiveRoom();
        return rootView;
    }

    /**
     * Moves the title row down by the status-bar height on API 19 and above; the cast requires
     * that row to sit in a RelativeLayout. It also sets a 68 dp minimum height on the collapsing
     * layout.
     */
    private void applyStatusBarMargin(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (view == null) return;
            int statusBarHeight = PageViewReporter.getStatusBarHeight(getContext());
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            layoutParams.setMargins(0, statusBarHeight, 0, 0);
            view.setLayoutParams(layoutParams);
            collapsingLayout.setMinimumHeight(DensityUtil.dip2px(getContext(), 68.0F));
        }
    }

    private void initTitleBar() {
        titleBar = rootView.findViewById(R.id.lay_header);
        titleBar.setMainTitleColor(Color.BLACK);
        titleBar.setBackColor(Color.BLACK);
        // Consumes every touch on the title bar so it does not pass through to the views
        // underneath.
        titleBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        titleBar.setBackListener(new KwTitleBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                FragmentNavigator.getInstance().closeFragment();
            }
        });
    }
    //根据是否有作品，创建viewpage
    public void setupPages(boolean hasMyTruevoice) {
        // Without anchorInfo, nothing is built; the user info is requested again instead.
        if (this.anchorInfo == null) {
            loadLiveRoom();
            return;
        }
        viewPager.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);
        pageFragments = new ArrayList<Fragment>();

        userInfoFragment = new KwjxPageUserInfoFragment();
        pageFragments.add(userInfoFragment);


        // A community that exists and is not hidden gives a community second tab; otherwise the
        // second tab is the photo page.
        if (this.anchorInfo.hasCommunity() && !this.anchorInfo.isCommunityHidden()) {
            tabTitles = new String[]{
                    "资料"
                    , "圈子"};
            communityFragment = new KwjxPageCommunityFragment();
            communityFragment.setUid(anchorInfo.getUid());
            if (initialTab == 3) {
                communityFragment.setInitialSelected(true);
            }
            pageFragments.add(communityFragment);
        } else {
            tabTitles = new String[]{
                    "资料"
                    , "相册"};
            photoFragment = new KwjxPagePhotoFragment();
            photoFragment.setUid(anchorInfo.getUid());
            pageFragments.add(photoFragment);
        }
        // The works tab is appended as the third tab only when the list is non-empty.
        if (hasMyTruevoice && trueVoiceWorks != null && trueVoiceWorks.size() > 0) {
            tabTitles = appendTab(tabTitles, "作品");
            trueVoiceFragment = new KwjxMyTrueVoiceFragment();
            trueVoiceFragment.setTrueVoiceList(trueVoiceWorks);
            pageFragments.add(trueVoiceFragment);
        }
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getChildFragmentManager(), pageFragments, tabTitles);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Worked cases: initialTab 3 opens index 1 whatever the second tab is; initialTab 2 with
        // two pages opens index 0, since index 2 does not exist; initialTab 2 with a works tab
        // opens index 2.
        if (initialTab == 3) {
            viewPager.setCurrentItem(1);
        } else if ((pageFragments.size() <= 2) && initialTab == 2) {
            viewPager.setCurrentItem(0);
        } else {
            viewPager.setCurrentItem(initialTab);
        }
        // Added after the initial selection, so that selection does not run tabListener; the add
        // button shows only once a tab is selected.
        tabLayout.addOnTabSelectedListener(tabListener);
        initAddButton(anchorInfo.getUid());
        // Heights read here are 0 if the layout has not been measured yet, which keeps the title
        // bar hidden until the offset listener sees a nonzero head height.
        headHeight = headLayout.getHeight();
        tabHeight = tabLayout.getHeight();
        if (this.userInfoFragment != null) {
            this.userInfoFragment.setAnchorInfo(this.anchorInfo);
            this.userInfoFragment.refresh();
        }



        // The fans rank needs a room id; the result arrives in roomObserver.onFansRankLoaded.
        if (anchorInfo != null && ParseUtils.isNotEmpty(anchorInfo.getRoomId())) {
            LiveDataCenter.getRoomMgr().requestFansRank(anchorInfo.getRoomId());
        }
        // Requested whenever a community exists, hidden or not, and keyed by getId, while the
        // community page is given getUid.
        if (anchorInfo.hasCommunity()) {
            LiveDataCenter.getRoomMgr().requestCommunityMembers(anchorInfo.getId());
        }


    }

    /**
     * Must run before loadLiveRoom or showAnchorInfo, which write to these views.
     */
    public void bindViews(View view) {
        nicknameView = (TextView) view.findViewById(R.id.userinfo_user_nickname);
        iconView = (SimpleDraweeView) view.findViewById(R.id.userinfo_user_icon);
        starIcon = (ImageView) view.findViewById(R.id.iv_zhubo_xing_anchor);
        richLevelIcon = (ImageView) view.findViewById(R.id.myfans_result_iv_richlvl);
        vipIcon = (ImageView) view.findViewById(R.id.iv_photo_flag);
        fansCountView = (TextView) view.findViewById(R.id.tv_fans);
        playButton = (ImageView) view.findViewById(R.id.btn_rigth_play);
        blurImageView = (SimpleDraweeView) view.findViewById(R.id.blurImagerview);
        followButton = (ImageView) view.findViewById(R.id.guanzhu_btn);
    }

    //加载用户信息，获取anchorinfo
    public void loadLiveRoom() {
        showState(STATE_LOADING);
        // With a null anchorId no request is made, and the loading state stays until something
        // else changes it.
        if (anchorId != null) {
            LiveDataCenter.getUserInfoMgr().loadUserInfo(anchorId);
        }
        this.starIcon.setVisibility(View.VISIBLE);
        // Stored for playRoom to compare against a requested room id.
        liveRoomState = LiveDataCenter.getRoomMgr().getCurrentRoom();
    }

    /**
     * Every view registered here routes to onClick.
     */
    private void initClickListeners() {
        rootView.findViewById(R.id.lay_userinfo_user_nickname).setOnClickListener(this);
        tipView.setOnButtonClickListener(this);
        rootView.findViewById(R.id.guanzhu_btn).setOnClickListener(this);
        rootView.findViewById(R.id.btn_rigth_menu).setOnClickListener(this);
        rootView.findViewById(R.id.tv_follow).setOnClickListener(this);
        rootView.findViewById(R.id.userinfo_user_icon).setOnClickListener(this);
        rootView.findViewById(R.id.btn_rigth_play).setOnClickListener(this);
    }



    /**
     * Shows the title bar once the header has collapsed by at least the tab height, and hides it
     * otherwise.
     */
    AppBarLayout.OnOffsetChangedListener offsetListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // verticalOffset is 0 when fully expanded and grows negative while collapsing; e.g.
            // with a 120 px tab row, an offset of -150 shows the title bar and -50 hides it.
            int offset = Math.abs(verticalOffset);
            tabHeight = tabLayout.getHeight();
            Fragment fragment = FragmentNavigator.getInstance().getTopFragment();
            // 头部折叠到 tab 高度以上时显示标题栏
            if (offset != 0 && headHeight != 0 && offset >= tabHeight) {
                PageViewReporter.setStatusBarView(rootView, getContext());
                // The status-bar mode is changed only while this page is the top fragment, so a
                // page on top of it keeps its own mode.
                if (fragment != null && fragment instanceof KwjxAnchorInfoFragment) {
                    PageViewReporter.setStatusBarMode(MainActivity.getInstance(), 1);
                }
                titleBar.setVisibility(View.VISIBLE);
                titleBarVisible = true;
            } else {
                if (fragment != null && fragment instanceof KwjxAnchorInfoFragment) {
                    PageViewReporter.setStatusBarMode(MainActivity.getInstance(), 2);
                }
                titleBar.setVisibility(View.GONE);
                titleBarVisible = false;
            }
        }

    };

    /**
     * Fills the header from anchorInfo and, on the first call, starts building the pages.
     */
    private void showAnchorInfo() {
        if (this.anchorInfo == null) return;
        //数据显示
        if (!inited) {
            // With live status "4" the pages are built at once without a works tab; otherwise the
            // works list is requested and its callback builds them.
            if (ParseUtils.isEqual("4", this.anchorInfo.getLiveStatus())) {
                setupPages(false);
            } else {
                LiveDataCenter.getTrueVoiceMgr().loadMyTrueVoiceList(this.anchorInfo.getId());
            }
            inited = true;
        }
        //头像
        final String iconUrl = this.anchorInfo.getPic();
        // The same avatar URL feeds both the round icon and the blurred backdrop.
        if (ParseUtils.isNotEmpty(iconUrl)) {
            ImageLoader.load(this.iconView, iconUrl);
            ImageLoader.load(this.blurImageView, iconUrl);
        }
        final String followState = this.anchorInfo.getFollowState();
        // An empty follow state leaves the follow button's image unchanged.
        if (ParseUtils.isNotEmpty(followState)) {
            if ("2".equals(followState)) {
                followButton.setBackgroundResource(R.drawable.kwjx_anchor_yiguanzhu);
            } else {
                followButton.setBackgroundResource(R.drawable.kwjx_anchor_jiaguanzhu);
            }
        }
        //昵称
        String nicknameStr = anchorInfo.getNickname();
        // Falls back to the account name when the nickname is empty.
        if (TextUtils.isEmpty(nicknameStr)) nicknameStr = anchorInfo.getName();
        this.nicknameView.setText(nicknameStr);
        if (titleBar != null) {
            titleBar.setMainTitle(nicknameStr);
        }
        //等级
        int starLevel = 0;
        int richLevel = 0;
        // Each level is parsed on its own; a level that fails to parse stays 0.
        try {
            starLevel = Integer.parseInt(anchorInfo.getStarLevel());
        } catch (Throwable e) {
            // 等级解析失败时按 0 处理
        }
        try {
            richLevel = Integer.parseInt(anchorInfo.getRichLevel());
        } catch (Throwable e) {
            // 等级解析失败时按 0 处理
        }
        //主播星级
        int starResId = ResourceUtil.getInstance().getStarLevelResId(starLevel + "", R.drawable.class);
        Drawable starBackDrawable = null;
        if (starResId > 0) {
            starBackDrawable = this.getActivity().getResources().getDrawable(starResId);
            if (starBackDrawable != null) {
                this.starIcon.setImageDrawable(starBackDrawable);
            }
        }

        //财富等级
        int richResId = ResourceUtil.getInstance().getRichLevelResId(richLevel + "", R.drawable.class);

        if (richResId > 0) {
            Drawable richBackDrawable = this.getActivity().getResources().getDrawable(richResId);
            if (richBackDrawable != null) {
                this.richLevelIcon.setImageDrawable(richBackDrawable);
            }

        }

        //粉丝数量

        String fans = this.anchorInfo.getFansCount();
        if (TextUtils.isEmpty(fans)) fans = this.anchorInfo.getFansCount();
        // Shows the fan count string as loaded; the follow callbacks change the stored count but
        // not this text.
        fansCountView.setText("粉丝数:" + fans);
        //会员等级
        String vipLevel = this.anchorInfo.getVipLevel();
        int vipResId = 0;
        try {
            // A null or non-numeric VIP level throws NumberFormatException, leaving vipResId at 0
            // and hiding the VIP icon.
            vipResId = ResourceUtil.getInstance().getLevelResId("my_vip_", Integer.parseInt(vipLevel), R.drawable.class);
        } catch (NumberFormatException e) {
            // 会员等级解析失败时不显示会员图标
        }

        if (vipResId > 0) {
            Drawable vipDrawable = MainActivity.getInstance().getResources().getDrawable(vipResId);
            if (vipDrawable != null) {
                vipIcon.setVisibility(View.VISIBLE);
                vipIcon.setImageDrawable(vipDrawable);
            }
        } else {
            vipIcon.setVisibility(View.GONE);
        }

        //直播中
        if (isLiveOnline()) {
            this.playButton.setVisibility(View.VISIBLE);
            if (ParseUtils.isEqual("2", anchorInfo.getLiveMethod())) {
                startPlayAnimation(playButton);
            } else {
                this.playButton.setImageResource(R.drawable.kwjx_anchor_no_play);
            }
        } else {
            playButton.setVisibility(View.GONE);
        }

        // On the user's own profile, the follow button is swapped for the entry that opens the
        // follow list.
        if (this.anchorInfo.getUid().equals(LiveDataCenter.getUserInfoMgr().getCurrentUid())) {
            rootView.findViewById(R.id.guanzhu_btn).setVisibility(View.GONE);
            rootView.findViewById(R.id.tv_follow).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.guanzhu_btn).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.tv_follow).setVisibility(View.GONE);
        }
        // isFollowed ends up true only when the live status is "2"; both inner branches write
        // false.
        if ("2".equals(anchorInfo.getLiveStatus())) {
            isFollowed = true;
        } else {
            if (ParseUtils.isEqual(anchorId, LiveDataCenter.getUserInfoMgr().getCurrentUid())) {
                isFollowed = false;
            } else {
                isFollowed = false;
            }
        }
    }

    /**
     * Expects the play drawable to be an AnimationDrawable; it is kept in playAnimation once
     * started.
     */
    public void startPlayAnimation(ImageView icon) {
        icon.setImageResource(R.drawable.kwjx_anchor_play_animation);
        playAnimation = (AnimationDrawable) icon.getDrawable();
        playAnimation.start();
    }

    @Override
    public void onTopButtonClick(View v) {
        if (!NetworkStateUtil.isAvailable()) {
            ToastUtil.show(getActivity().getResources().getString(R.string.network_no_available));
            return;
        }
        if (anchorId != null) {
            LiveDataCenter.getUserInfoMgr().loadUserInfo(anchorId);
        }
    }

    @Override
    public void onBottomButtonClick(View v) {

    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        if (titleBarVisible) {
            PageViewReporter.setStatusBarMode(MainActivity.getInstance(), 1);
        } else {
            PageViewReporter.setStatusBarMode(MainActivity.getInstance(), 2);
        }
    }


    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        if (videoFragment != null) {
            videoFragment.stopPlayer();
        }
    }

    /**
     * Every call first resets the tip view to the network-unavailable content and makes the
     * loading content and tip text visible. The switch then hides parts: LOADING hides the tip and
     * text, LOADED hides the loading content and text, EMPTY hides all three, and ERROR leaves
     * only the tip text.
     */
    void showState(int state) {
        tipView.showTip();
        tipView.setTipImage(R.drawable.net_unavailable);
        tipView.setTopTextTip(R.string.net_unavailable);
        tipView.setTopButtonText(R.string.set_net_connection);
        this.loadingContent.setVisibility(View.VISIBLE);
        tipText.setVisibility(View.VISIBLE);
        switch (state) {
            case STATE_LOADING:
                tipView.hideTip();
                this.tipText.setVisibility(View.GONE);
                break;
            case STATE_LOADED:
                this.loadingContent.setVisibility(View.GONE);
                this.tipText.setVisibility(View.GONE);
                break;
            case STATE_EMPTY:
                tipView.hideTip();
                this.loadingContent.setVisibility(View.GONE);
                this.tipText.setVisibility(View.GONE);
                break;
            case STATE_ERROR:
                tipView.hideTip();
                this.loadingContent.setVisibility(View.GONE);
                this.tipText.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        ObserverCenter.detach(ObserverKey.OBSERVER_USERINFO, userInfoObserver);
        ObserverCenter.detach(ObserverKey.OBSERVER_ROOM, roomObserver);
        ObserverCenter.detach(ObserverKey.OBSERVER_TRUE_VOICE, trueVoiceObserver);
        super.onDestroy();
        ObserverCenter.asyncNotify(ObserverKey.OBSERVER_GLGIFT, new ObserverCenter.ObserverCallback<GlGiftObserver>() {
            @Override
            public void call() {
                observer.setGiftEnabled(true);
            }
        });
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_rigth_menu) {
            FragmentNavigator.getInstance().closeFragment();
        } else if (viewId == R.id.guanzhu_btn) { //关注
            // Before the login check runs, a logged-out tap on the follow button for the owner of
            // the current room's gift pack sets the follow-in-room flag.
            if (!LiveDataCenter.getUserInfoMgr().isLogin()) {
                String anchorUid = anchorInfo != null ? anchorInfo.getId() : null;
                GiftPackInfo giftPack = LiveDataCenter.getRoomMgr().getCurrentRoom() != null ? LiveDataCenter.getRoomMgr().getCurrentRoom().getGiftPackInfo() : null;
                if (giftPack != null && anchorUid != null && anchorUid.equals(giftPack.getId())) {
                    LiveDataCenter.getUserInfoMgr().setFollowInRoom(true);
                }
            }
            if (!checkLogin()) return;
            if (anchorId != null) {
                // Following oneself is refused by comparing anchorId, not anchorInfo, with the
                // current user id.
                if (anchorId.equals(LiveDataCenter.getUserInfoMgr().getCurrentUid())) {
                    ToastUtil.show("不可以关注自己哦！");
                    return;
                }
                if (this.anchorInfo == null) return;
                // Only state "1" calls follow; any other value, or null, calls unfollow, and the
                // result returns through roomObserver.onFollowResult.
                if (anchorInfo.getFollowState() != null) {
                    if ("1".equals(anchorInfo.getFollowState())) {
                        LiveDataCenter.getRoomMgr().follow(anchorInfo.getId());
                    } else {
                        LiveDataCenter.getRoomMgr().unfollow(anchorInfo.getId());
                    }
                } else {
                    LiveDataCenter.getRoomMgr().unfollow(anchorInfo.getId());
                }
            }
        } else if (viewId == R.id.tv_follow) {
            if (!checkLogin()) return;
            if (anchorId != null) {
                NavigationUtil.openMyFollowList();
            }
        } else if (viewId == R.id.userinfo_user_icon) { //打开头像大图
            // Opening the large avatar requires login and a non-empty picture URL.
            if (!checkLogin()) return;
            if (this.anchorInfo != null) {
                if (ParseUtils.isNotEmpty(anchorInfo.getPic())) {
                    showBigPicture(anchorInfo.getPic());
                }
            }
        } else if (viewId == R.id.renshuLayout) {
            EventReporter.onEvent("room_truelovelist_click");
            if (this.anchorInfo != null) {
                // Missing fields are sent as empty strings, so the web page is always given all
                // four values.
                String userId = ParseUtils.isNotEmpty(anchorInfo.getUid()) ? anchorInfo.getUid() : "";
                String imagePath = ParseUtils.isNotEmpty(anchorInfo.getPic()) ? anchorInfo.getPic() : "";
                String userName = ParseUtils.isNotEmpty(anchorInfo.getNickname()) ? anchorInfo.getNickname() : "";
                String roomId = ParseUtils.isNotEmpty(anchorInfo.getRoomId()) ? anchorInfo.getRoomId() : "";
                NavigationUtil.openWebPage(ParamsBuilder.buildTrueLoveParams(userId, imagePath, userName, roomId), "主播真爱团", "", false);
            }
        } else if (viewId == R.id.btn_rigth_play) { //播放跳转
            if (this.anchorInfo != null) {
                final PlayRequest request = new PlayRequest();
                if (ParseUtils.isNotEmpty(anchorInfo.getRoomId())) {
                    // The room id must be a decimal number here; parseLong throws
                    // NumberFormatException otherwise.
                    request.setRoomId(Long.parseLong(anchorInfo.getRoomId()));
                    this.playRoom(request);
                }
            }
        }
    }

    /**
     * Opens or switches to the requested room and then closes this page.
     */
    private void playRoom(final PlayRequest request) {
        if (!NetworkStateUtil.isAvailable()) {
            ToastUtil.show(R.string.alert_no_network);
            return;
        }
        // A null request or room id 0 does nothing.
        if (request == null || request.getRoomId() == 0L)
            return;

        // If a live room is already showing, a request for the same room as the snapshot, e.g.
        // "1001" against 1001, only shows a toast; a different room switches and closes this page.
        // A null snapshot does nothing.
        if (FragmentNavigator.getInstance().isLiveRoomShowing()) {
            if (liveRoomState == null) return;
            if (liveRoomState != null && ParseUtils.isNotEmpty(liveRoomState.getRoomId()) && ParseUtils.isEqual(liveRoomState.getRoomId(), String.valueOf(request.getRoomId()))) {
                ToastUtil.show("已经在当前直播间");
            } else {
                GiftPopupHelper.switchRoom(request);
                FragmentNavigator.getInstance().closeFragment();
            }
        } else {
            // With no live room showing, the room opens and this page closes.
            NavigationUtil.openLiveRoom(request, true);
            FragmentNavigator.getInstance().closeFragment();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            FragmentNavigator.getInstance().closeFragment();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    //是否登录，没登陆立即登录
    private boolean checkLogin() {
        if (!LiveDataCenter.getUserInfoMgr().isLogin()) {
            LoginHelper.showLogin();
            return false;
        }
        return true;
    }

    /**
     * True only for a loaded anchorInfo whose live status is "2".
     */
    public boolean isLiveOnline() {
        return anchorInfo != null && ParseUtils.isNotEmpty(anchorInfo.getLiveStatus()) && "2".equals(anchorInfo.getLiveStatus());
    }

    public void setPageVisible(boolean visible) {
        this.pageVisible = visible;
    }


    /**
     * The image URL is set after the dialog is shown.
     */
    public void showBigPicture(String url) {
        BigPictureDialog drawBigPicDialog = new BigPictureDialog(MainActivity.getInstance(), R.style.bigPictureDialog);
        drawBigPicDialog.show();
        drawBigPicDialog.setImageUrl(url);
    }

    /**
     * followNow 1 subtracts one and 2 adds one, e.g. "10" becomes "9" or "11"; other values keep
     * the count. An empty count is skipped, and a non-numeric one throws NumberFormatException.
     */
    public void updateFansCount(int followNow) {
        if (anchorInfo != null && ParseUtils.isNotEmpty(anchorInfo.getFansCount())) {
            int count = followNow == 1 ? Integer.parseInt(anchorInfo.getFansCount()) - 1 : (followNow == 2) ? Integer.parseInt(anchorInfo.getFansCount()) + 1 : Integer.parseInt(anchorInfo.getFansCount());
            anchorInfo.setFansCount(String.valueOf(count));
        }
    }

    /**
     * Does nothing unless a user is logged in, their info is loaded and anchorUid is non-empty.
     */
    public void initAddButton(String anchorUid) {
        if (LiveDataCenter.getUserInfoMgr().isLogin() && LiveDataCenter.getUserInfoMgr().getCurrentUserInfo() != null && ParseUtils.isNotEmpty(anchorUid)) {
            boolean isMyself = false;
            boolean isAnchor = false;
            int level = 0;
            // Counts as the user's own page only when the role is non-empty and the ids match.
            if (!TextUtils.isEmpty(LiveDataCenter.getUserInfoMgr().getCurrentUserInfo().getRole()) && anchorUid.equals(LiveDataCenter.getUserInfoMgr().getCurrentUserInfo().getId())) {
                //自己的房间
                isMyself = true;
            }

            if (!TextUtils.isEmpty(LiveDataCenter.getUserInfoMgr().getCurrentUserInfo().getRole()) && "2".equals(LiveDataCenter.getUserInfoMgr().getCurrentUserInfo().getRole())) {
                //主播
                isAnchor = true;
            }

            // A non-numeric level string throws NumberFormatException here.
            if (ParseUtils.isNotEmpty(LiveDataCenter.getUserInfoMgr().getCurrentUserInfo().getLevel())) {
                //等级
                level = Integer.parseInt(LiveDataCenter.getUserInfoMgr().getCurrentUserInfo().getLevel());
            }

            // The add button is allowed only on one's own page, with role "2" and a level of at
            // least COMMUNITY_MIN_LEVEL.
            if (isMyself && isAnchor && level >= AppConstants.COMMUNITY_MIN_LEVEL) {
                showAddButton = true;
            } else {
                showAddButton = false;
            }

            // Album mode uses the photo icon and upload action; otherwise the community icon is
            // used and the static isFollowed is reset.
            if (LiveDataCenter.getUserInfoMgr().getCurrentUserInfo().isAlbumMode()) {
                isPhotoMode = true;
                addButton.setImageResource(R.drawable.kwjx_ic_add_photo);
            } else {
                isFollowed = false;
                addButton.setImageResource(R.drawable.kwjx_ic_add_community);
            }
            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Login is checked again at tap time, since it may have ended after the button
                    // was set up.
                    if (LiveDataCenter.getUserInfoMgr().isLogin()) {
                        if (isPhotoMode) {
                            NavigationUtil.openPhotoUpload(0);
                        } else {
                        NavigationUtil.openCommunityPublish(null);
                        }
                    } else {
                        NavigationUtil.openLogin(false);
                    }
                }
            });
        }

    }
    /**
     * Returns a new array one longer than myTabs, e.g. two tabs plus one new tab gives three; the
     * one-slot array passed to toArray is only a type hint, because the list always holds at least
     * one item.
     */
    public String[] appendTab(String[] myTabs, String newTab) {
        // 将数组转成 ArrayList
        List<String> listTabs = new ArrayList<>();
        for (int i = 0; i < myTabs.length; i++) {
            listTabs.add(myTabs[i]);
        }
        // 添加新的 tab
        listTabs.add(newTab);
        return listTabs.toArray(new String[1]);
    }
}
