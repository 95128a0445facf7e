/*
 * Shows the current user's profile page: avatar, nickname, ID, balances, level icons, mount, fan
 * and manage counts and parental-mode state, plus tappable entries that open other screens.
 * onCreate attaches three observers to MessageManager, and onDestroy detaches them.
 * onCreateContentView inflates the layout, binds the view fields, wires the click listeners and
 * draws the layout for the current login state. onShowFragment asks the user manager for fresh
 * data at most once every five minutes. The results come back through the observers: a successful
 * load is stored in userInfo and rendered by updateLoginView and showUserInfo, while setViewState
 * switches among the loading, tip, content and network-error panels.
 */
package cn.zenrevik.show.ui.user.myinfo;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.zenrevik.jx.base.utils.DensityUtils;
import cn.zenrevik.jx.base.utils.ResUtils;
import cn.zenrevik.jx.base.utils.StringUtils;
import cn.zenrevik.lib.R;
import cn.zenrevik.show.ShowConfig;
import cn.zenrevik.show.base.bean.AnchorInfo;
import cn.zenrevik.show.base.bean.GiftInfo;
import cn.zenrevik.show.base.bean.LiveInfo;
import cn.zenrevik.show.base.bean.OnlineUserInfo;
import cn.zenrevik.show.base.utils.ImageDisplayUtils;
import cn.zenrevik.show.base.utils.NetworkStateUtil;
import cn.zenrevik.show.base.utils.StatUtils;
import cn.zenrevik.show.base.utils.StatusBarUtils;
import cn.zenrevik.show.base.utils.ToastUtils;
import cn.zenrevik.show.core.messagemgr.MessageManager;
import cn.zenrevik.show.core.messagemgr.MsgId;
import cn.zenrevik.show.core.modulemgr.ModMgr;
import cn.zenrevik.show.core.observers.ext.OnlineListObserver;
import cn.zenrevik.show.core.observers.adapters.RoomObserver;
import cn.zenrevik.show.core.observers.ext.UserInfoObserver;
import cn.zenrevik.show.live.activities.MainActivity;
import cn.zenrevik.show.mod.room.RoomDefine;
import cn.zenrevik.show.mod.userlist.online.OnlineListDefine;
import cn.zenrevik.show.ui.common.KwTipView;
import cn.zenrevik.show.ui.fragment.BaseFragment;
import cn.zenrevik.show.ui.fragment.FragmentControl;
import cn.zenrevik.show.ui.user.setting.SettingFragment;
import cn.zenrevik.show.ui.utils.JumperUtils;
import cn.zenrevik.show.ui.utils.LoginDialogUtils;

import com.facebook.drawee.view.SimpleDraweeView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the click listener for every tappable entry and as the tip view's button listener. The
 * view fields are null until onCreateContentView has bound them.
 */
public class MyInfoTwoFragment extends BaseFragment implements View.OnClickListener, KwTipView.OnButtonClickListener {
	private View rootView;
	private TextView tipText;
	private TextView userIdText;
	private TextView nicknameText;
	private SimpleDraweeView avatarView;
	private ImageView richLevelImage;
	private KwTipView tipView;
	private ImageView anchorStarImage;
	private TextView sendCoinText;  //赠送星币
	private LinearLayout fansLayout;
	private SimpleDraweeView carImage;
	private TextView signTypeText;
	private TextView mountText;
	private ImageView vipLevelImage;
	private Button onlineButton;
	private TextView coinText;
	private TextView drillText;
	private TextView manageText;
	private TextView parentalText;
	private View oldHomepageView;
	/**
	 * View-state codes read by setViewState. There is no code 3, and any other value leaves every
	 * panel visible with the tip view shown.
	 */
	private static final int STATE_LOADING = 0;
	private static final int STATE_NET_ERROR = 1;
	private static final int STATE_CONTENT = 2;
	private static final int STATE_TIP = 4; 
	/**
	 * Minimum gap between refreshes started by onShowFragment: 5 * 60 * 1000 = 300000 ms, which is
	 * five minutes.
	 */
	private static final int REFRESH_INTERVAL_MS = 5 * 60 * 1000;
	/**
	 * Epoch millis of the last refresh. Starting at 0 makes the first onShowFragment always
	 * refresh, since the elapsed time is then far above the interval.
	 */
	private long lastRefreshTime = 0;
    /**
     * Local copy of the visibility toggle. showUserInfo sets it from the user's online status, a
     * tap on the online button flips it at once, and onOnlineStatusSet flips it back when the
     * server call fails.
     */
    boolean isOnline = false;
    private View loadingContentView = null;
    private ProgressBar loadingBar;
    private ScrollView scrollView;
    public static final int REQUEST_LOGIN = 100;
    public static final int REQUEST_PHOTO = 102;

	public static MyInfoTwoFragment newInstance() {
      return new MyInfoTwoFragment();
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Registers the observers for the fragment's whole life. Each attach here has a matching
		// detach in onDestroy.
		MessageManager.attachMessage(MsgId.OBSERVER_USERINFO,
				this.userInfoObserver);
		MessageManager.attachMessage(MsgId.OBSERVER_ROOM, this.roomObserver);
		MessageManager.attachMessage(MsgId.OBSERVER_ONLINELIST, this.onlineListObserver);
		super.onCreate(savedInstanceState);
	}
	/**
	 * Sends taps on every entry to onClick and tip-view button taps to onTopButtonClick or
	 * onBottomButtonClick. Must run after the view lookups, because it dereferences tipText,
	 * accountButton, tipView, fansLayout and vipLevelImage.
	 */
	private void setListeners(){
		tipText.setOnClickListener(this);
		accountButton.setOnClickListener(MyInfoTwoFragment.this);
		tipView.setOnButtonClickListener(MyInfoTwoFragment.this);
		rootView.findViewById(R.id.my_prop_rl).setOnClickListener(MyInfoTwoFragment.this);
		rootView.findViewById(R.id.rel_sign_calender).setOnClickListener(MyInfoTwoFragment.this);
		fansLayout.setOnClickListener(MyInfoTwoFragment.this);
		vipLevelImage.setOnClickListener(MyInfoTwoFragment.this);
		rootView.findViewById(R.id.it_on_line).setOnClickListener(MyInfoTwoFragment.this);
		rootView.findViewById(R.id.rl_my_singer).setOnClickListener(MyInfoTwoFragment.this);
		rootView.findViewById(R.id.my_watch_tab).setOnClickListener(MyInfoTwoFragment.this);
		rootView.findViewById(R.id.iv_user_page).setOnClickListener(MyInfoTwoFragment.this);
		rootView.findViewById(R.id.my_drill_btn).setOnClickListener(MyInfoTwoFragment.this);
		rootView.findViewById(R.id.tv_myif_login).setOnClickListener(MyInfoTwoFragment.this);
		rootView.findViewById(R.id.userinfo_ray_manage).setOnClickListener(MyInfoTwoFragment.this);
		rootView.findViewById(R.id.rl_myinfo_user_parental).setOnClickListener(MyInfoTwoFragment.this);
		rootView.findViewById(R.id.rel_bill).setOnClickListener(MyInfoTwoFragment.this);
		rootView.findViewById(R.id.rel_porfit).setOnClickListener(MyInfoTwoFragment.this);
		rootView.findViewById(R.id.userinfo_user_icon).setOnClickListener(MyInfoTwoFragment.this);
		rootView.findViewById(R.id.btn_left_menu).setOnClickListener(MyInfoTwoFragment.this);
		rootView.findViewById(R.id.btn_rigth_menu).setOnClickListener(MyInfoTwoFragment.this);
	}

	/**
	 * Renders the cached userInfo into the views and returns without changes when it is null.
	 * Empty coin or diamond fields show as 0. Empty fans, ID or sent-coin fields leave the
	 * previous text in place.
	 */
	private void showUserInfo() {
		AnchorInfo userInfo = this.userInfo;
		if (userInfo == null) {
			return;
		}

		ImageDisplayUtils.displayImage(avatarView, userInfo.getPic());

		// The role value is held in the fans variable first. A role of 2 or 3 reveals the fans
		// row, and nothing here hides it again. The variable is then overwritten with the fans
		// count.
		String fansTotal = this.userInfo.getRole();
		if (fansTotal != null && "2".equals(fansTotal) || "3".equals(fansTotal)) {
			rootView.findViewById(R.id.userinfo_ray_fans).setVisibility(View.VISIBLE);
		}
		if (!TextUtils.isEmpty(fansTotal = this.userInfo.getFansCount())) {
			fansText.setText(fansTotal);
		}
		// Falls back to the account name when the nickname is empty.
		String nickName = this.userInfo.getNickname();

		if (TextUtils.isEmpty(nickName)) {
			nickName = this.userInfo.getName();
		}
		nicknameText.setText(nickName);
		String userId = this.userInfo.getId();

		if (!TextUtils.isEmpty(userId)) {
			userIdText.setText("ID:" + userId);
		}
		if (!TextUtils.isEmpty(this.userInfo.getCoin())) {
			coinText.setText("星币:"+this.userInfo.getCoin());
		}else {
			coinText.setText("星币:0");
		}
		if (!TextUtils.isEmpty(this.userInfo.getDrill())) {
			drillText.setText("星钻:"+this.userInfo.getDrill());
		}else {
			drillText.setText("星钻:0");
		}
		String sendCoin = this.userInfo.getSendCoin();

		if (!TextUtils.isEmpty(sendCoin)) {
			sendCoinText.setText(sendCoin);
		}
		String mountID = this.userInfo.getCarId();
		// A car id of "0" means no mount: the image is hidden and the placeholder label shown. The
		// image URL is still built from the id in either case.
		if (!TextUtils.isEmpty(mountID)) {
			if ("0".equals(mountID)) {
				carImage.setVisibility(View.GONE);
				mountText.setText("无坐骑");
			} else {
				carImage.setVisibility(View.VISIBLE);
			}
			String mountUrl = "http://img.example/live/vip/gid_" + mountID + "_car.jpg";
			ImageDisplayUtils.displayImage(carImage, mountUrl);
			// The mount name comes from the gift manager's car map. If the map is not loaded yet,
			// loadCarList is requested and the label keeps its current text.
			if(ModMgr.getGiftMgr().getCarMap() == null){
				ModMgr.getGiftMgr().loadCarList(false);
			}else{
				showMountName(ModMgr.getGiftMgr().getCarMap());
			}
		} else {
			carImage.setVisibility(View.GONE);
			mountText.setText("无坐骑");
		}
		String uvip = this.userInfo.getVipLevel();
		// Only a numeric VIP level changes anything here; a null or non-numeric value leaves the
		// icons as they were.
		if (uvip != null) {
			if (StringUtils.isNumeric(uvip)) {
				//根据vip级别取vip图标显示
				int vipLevel = Integer.parseInt(uvip);
				int vipGrade = ResUtils.getInstance().getVipGrade(vipLevel);
				// A VIP grade of 4 or more reveals the invisibility row. An online status of
				// exactly "0" counts as invisible; any other value, null included, counts as
				// online.
				if( vipGrade >= 4){
					rootView.findViewById(R.id.rl_myinfo_user_invisible).setVisibility(View.VISIBLE);
					if (this.userInfo.getOnlineStatus() != null && this.userInfo.getOnlineStatus().equals("0")) {
						isOnline = false;
						onlineButton.setBackgroundResource(R.drawable.wdzh_yinshen_off);
					} else {
						onlineButton.setBackgroundResource(R.drawable.wdzh_zaixian_on);
						isOnline = true;
					}
				}
				int id = ResUtils.getInstance().getVipIconId("my_vip_", Integer.parseInt(uvip), R.drawable.class);//按级别通过反射查找图标资源
				// An id of 0 or less means no icon matched the level, so the generic no-VIP image
				// is used instead.
				if(id > 0){
					Drawable d = MainActivity.getInstance().getResources().getDrawable(id);
					if(d != null){
						vipLevelImage.setImageDrawable(d);
					}
				}else{
					vipLevelImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.my_vip_no));
				}
			}
		}
		int starIndex = 0;
		int richLevel = 0;
		// Each level is parsed on its own; a level that can't be parsed shows as 0.
		try {
			starIndex = Integer.parseInt(userInfo.getStarLevel());
		} catch (Throwable e) {
			// 级别无法解析时按0处理
		}
		try {
			richLevel = Integer.parseInt(userInfo.getRichLevel());

		} catch (Throwable e) {
			// 级别无法解析时按0处理
		}
		// Icons are looked up from the parsed level turned back into a string, so an unparsable
		// star level requests the icon for "0". An id of 0 or less leaves the current image.
		int id = ResUtils.getInstance().getStarIconId(String.valueOf(starIndex), R.drawable.class);//按级别通过反射查找图标资源

		if (id > 0) {
			Drawable star = getActivity().getResources().getDrawable(id); 
			if (star != null) {
				anchorStarImage.setImageDrawable(star);
			}
		}
		id = ResUtils.getInstance().getRichLevelIconId(String.valueOf(richLevel), R.drawable.class);
		if (id > 0) {
			Drawable star = getActivity().getResources().getDrawable(id); 
			if (star != null) {
				richLevelImage.setImageDrawable(star);
			}
		}
		// Here the parental label comes from the manager's cached flag; onParentalModeLoaded sets
		// it again when the server answers.
		if(ModMgr.getUserInfoMgr().isParentalModeOn()) {
			parentalText.setText("已开启");
		} else {
			parentalText.setText("已关闭");
		}
		// Resolves the mount name again from the car map, or requests the list when the map is
		// absent.
		if(ModMgr.getGiftMgr().getCarMap() == null){
			ModMgr.getGiftMgr().loadCarList(false);
		}else{
			showMountName(ModMgr.getGiftMgr().getCarMap());
		}
	}

	/**
	 * Switches between the logged-out and logged-in layouts. Logged out, it shows the login
	 * prompt, hides the profile, coin, VIP, mount, invisibility and parental rows, and resets the
	 * avatar to the default image. Logged in, it shows those rows and then either renders userInfo
	 * or, before any info has loaded, shows the loading state.
	 */
	public void updateLoginView() {
		if (!ModMgr.getUserInfoMgr().isLogin()) {
			rootView.findViewById(R.id.tv_myif_login).setVisibility(View.VISIBLE);
			rootView.findViewById(R.id.ray_information).setVisibility(View.GONE);
			rootView.findViewById(R.id.iv_user_page).setVisibility(View.GONE);
			rootView.findViewById(R.id.coin_and_fans_rl).setVisibility(View.GONE);
			
			rootView.findViewById(R.id.iv_photo_flag).setVisibility(View.GONE);
			rootView.findViewById(R.id.ll_myinfo_coin_bg).setBackgroundResource(R.color.white);
			ImageDisplayUtils.displayImageRes(avatarView,R.drawable.user_img_default);
			carImage.setVisibility(View.GONE);
			rootView.findViewById(R.id.rl_myinfo_user_invisible).setVisibility(View.GONE);
			rootView.findViewById(R.id.rl_my_singer).setVisibility(View.GONE);
			rootView.findViewById(R.id.rl_myinfo_user_parental).setVisibility(View.GONE);
		} else {
			rootView.findViewById(R.id.rl_myinfo_user_parental).setVisibility(View.VISIBLE);
			rootView.findViewById(R.id.rl_my_singer).setVisibility(View.VISIBLE);
			rootView.findViewById(R.id.ll_myinfo_coin_bg).setBackgroundResource(R.color.kwjx_transparent);
			rootView.findViewById(R.id.tv_myif_login).setVisibility(View.GONE);
			rootView.findViewById(R.id.iv_photo_flag).setVisibility(View.VISIBLE);
			rootView.findViewById(R.id.ray_information).setVisibility(View.VISIBLE);
			rootView.findViewById(R.id.iv_user_page).setVisibility(View.VISIBLE);
			rootView.findViewById(R.id.coin_and_fans_rl).setVisibility(View.VISIBLE);
			// The mount image is made visible before showUserInfo runs, so the mount check in
			// showUserInfo decides its final visibility.
			carImage.setVisibility(View.VISIBLE);
			if(userInfo == null){
				setViewState(STATE_LOADING);
			} else {
				showUserInfo();
			}
		}
		//用户登录时，往上移动消息框
		setTopMargin(oldHomepageView, ModMgr.getUserInfoMgr()
				.isLogin());
	}

	/**
	 * Set by onLoginStateChanged for a logged-in, non-anonymous user. The next successful
	 * onUserInfoLoaded uses it once, to request the manage count, and clears it.
	 */
	private boolean hasRealUser = false;

	/**
	 * Receives user-manager results and keeps the cached profile and its labels in step with them.
	 */
	UserInfoObserver userInfoObserver = new UserInfoObserver() {
		@Override
		public void onLoginStateChanged(boolean isLogin, LiveInfo user_info) {
			if (!isLogin || user_info == null || user_info.getUserType() ==LiveInfo.UserType.ANONY) {
				hasRealUser = false;
			} else {
				hasRealUser = true;
			}
		}
		@Override
		public void onUserInfoLoaded(boolean isSuccess, LiveInfo userInfo, String errorMsg) {
			// Leaves the loading state first. The failure branches below may replace it with the
			// network-error or tip state.
			setViewState(STATE_CONTENT);
			if (isSuccess) {
				// When the old and new coin values are both numeric and the new balance is higher,
				// ShowConfig.needRefreshCoin is cleared. Example: old 100, new 150 → the flag is
				// set to false; an equal or lower balance leaves it unchanged.
				if(MyInfoTwoFragment.this.userInfo != null && userInfo != null && StringUtils.isNumeric(MyInfoTwoFragment.this.userInfo.getCoin()) && StringUtils.isNumeric(userInfo.getCoin())){
					if(Integer.parseInt(MyInfoTwoFragment.this.userInfo.getCoin()) < Integer.parseInt(userInfo.getCoin())){
						ShowConfig.needRefreshCoin = false;
					}
				}
				// Replaces the cached profile before rendering. When logged in, updateLoginView
				// itself calls showUserInfo.
				MyInfoTwoFragment.this.userInfo = AnchorInfo.fromLiveInfo(userInfo);
				updateLoginView();
				showUserInfo();
				if (hasRealUser) {
					hasRealUser = false;
					ModMgr.getUserInfoMgr().requestCount("cnt");
				}
			} else {
				// Failure handling: with no network, the network-error panel is shown. A
				// login-verification error message opens the login screen. Any other error shows a
				// load error in the tip text, provided the view has been built.
				if(!NetworkStateUtil.isAvailable()) {
					setViewState(STATE_NET_ERROR);
				} else if(errorMsg.equals("登录验证失败")){
					JumperUtils.jumpToLogin(false);
				} else {
					if (tipText != null) {
						tipText.setText("网络加载错误!");
						setViewState(STATE_TIP);
					}
				}
			}
		}
		@Override
		public void onLogout(boolean isSuccess, LiveInfo userInfo) {
			// Runs whether or not the logout succeeded. It returns to the content panel, redraws
			// the logged-out layout and closes the settings fragment by its simple class name.
			setViewState(STATE_CONTENT);
			updateLoginView();// 显示登录状态
			FragmentControl.getInstance().closeFragment(SettingFragment.class.getSimpleName());
		}
		@Override
		public void onOnlineStatusSet(boolean isSuccess, int type, String errorMsg) {
			// A type of 0 means invisible, and any other value means online. On success, the new
			// status is also written into the manager's current user so that later renders agree.
			if (isSuccess) {
				if(type == 0){
					ToastUtils.showToast("您当前是隐身状态");
				}else {
					ToastUtils.showToast("您当前是在线状态");
				}
				LiveInfo liveInfo = ModMgr.getUserInfoMgr().getCurrentUserInfo();
				if(liveInfo!=null){
					liveInfo.setOnlineStatus(String.valueOf(type));
				}
			} else {
				// On failure, undoes the immediate flip made in onClick by toggling isOnline and
				// the button image back.
				isOnline = !isOnline;
				onlineButton.setBackgroundResource(isOnline ? R.drawable.wdzh_zaixian_on : R.drawable.wdzh_yinshen_off);
			}
		}
		@Override
		public void onNicknameChanged(boolean success, String nickName, String errorMsg) {
			// The nickname arrives URL-encoded. It is decoded into the cached profile, the
			// manager's current user and the label.
			if (success) {
				if (userInfo != null)
					userInfo.setNickname(URLDecoder.decode(nickName));
				LiveInfo liveInfo = ModMgr.getUserInfoMgr().getCurrentUserInfo();
				if(liveInfo!=null){
					liveInfo.setNickname(URLDecoder.decode(nickName));
				}
				nicknameText.setText(URLDecoder.decode(nickName));
			}
		}
		@Override
		public void onInfoChanged(boolean isSuccess, String errorInfo,String apiName) {
			// A successful edit triggers a full refresh, whose result comes back through
			// onUserInfoLoaded.
			if(isSuccess){
				ModMgr.getUserInfoMgr().refreshUserInfo();
			}
		}
		@Override
		public void onUnreadMessageChecked(boolean isSuccess,boolean isRead,String extend){
			// A true flag puts the unread-message text in the sign label, and false clears it. A
			// failed check leaves the label as it is.
			if(isSuccess){
				if(isRead){
					signTypeText.setText("未读消息");
				}else{
					signTypeText.setText("");
				}
			}
		}
		@Override
		public void onMessageRead(boolean isSuccess,boolean isRead,String extend){
			// Only clears the label. A false flag or a failed call keeps the current text.
			if(isSuccess){
				if(isRead){
					signTypeText.setText("");
				}
			}
		}
		@Override
		public void onCountLoaded(boolean isSuccess, String count, String type, String errorInfo) {
			// Only the "cnt" type updates the manage label. The count is also stored as an int on
			// the current user, which onManageChanged adjusts later.
			if (isSuccess && "cnt".equals(type) && StringUtils.isNotEmpty(count)) {
				manageText.setText(count);
				if (ModMgr.getUserInfoMgr().getCurrentUserInfo() != null) {
					ModMgr.getUserInfoMgr().getCurrentUserInfo().setManageCount(Integer.parseInt(count));
				}
			}
		}
		@Override
		public void onParentalModeLoaded(boolean isSuccess, String mode, String errorInfo) {
			// Does not look at isSuccess. Any mode other than "1", null included, shows the off
			// label.
			if(StringUtils.equals("1", mode)){
				parentalText.setText("已开启");
			}else{
				parentalText.setText("已关闭");
			}
		}

		@Override
		public void onManageChanged(boolean isSuccess, boolean type, String errorInfo) {
			// Changes the stored manage count by one: true adds and false subtracts. Example: 3
			// stored with type false → 2 is stored and shown.
			if(isSuccess){
				if(ModMgr.getUserInfoMgr().getCurrentUserInfo() != null){
					int manageCount = ModMgr.getUserInfoMgr().getCurrentUserInfo().getManageCount();
					if(type){
						manageCount += 1;
					}else{
						manageCount -= 1;
					}
					ModMgr.getUserInfoMgr().getCurrentUserInfo().setManageCount(manageCount);
					manageText.setText(String.valueOf(manageCount));
				}
			}
		}
	};
	/**
	 * Updates only the sent-coin label from the manager's current user after each room-info
	 * refresh. A missing or empty value leaves the label as it is.
	 */
	RoomObserver roomObserver = new RoomObserver() {
		@Override
		public void onRoomInfoRefreshed(RoomDefine.Result code, boolean isAnchor) {
			String sent = null;
			if (ModMgr.getUserInfoMgr().getCurrentUserInfo() != null) {
				sent = ModMgr.getUserInfoMgr().getCurrentUserInfo()
						.getSendCoin();
			}
			if (StringUtils.isNotEmpty(sent)) {
				sendCoinText.setText(sent);
			}
		}
	};
	private TextView fansText;
	private RelativeLayout accountButton;
	/**
	 * Mirrors onCreate by detaching the same three observers before the base class tears down.
	 */
	@Override
	public void onDestroy() {
		MessageManager.detachMessage(MsgId.OBSERVER_USERINFO,this.userInfoObserver);
		MessageManager.detachMessage(MsgId.OBSERVER_ROOM, this.roomObserver);
		MessageManager.detachMessage(MsgId.OBSERVER_ONLINELIST, this.onlineListObserver);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.lay_header){
			FragmentControl.getInstance().navigateBack();
		}else if (v.getId() == R.id.userinfo_ray_fans) {//粉丝
			if(!NetworkStateUtil.isAvailable()){
				ToastUtils.showToast("没有联网，暂时不能使用哦");
				return;
			}
			if(!checkLogin()){
				return;
			}
			JumperUtils.jumpToFans();
		} else if(v.getId() == R.id.my_account_btn) {//我的账户
			if(!NetworkStateUtil.isAvailable()){
				ToastUtils.showToast("没有联网，暂时不能使用哦");
				return;
			}
			if(!checkLogin()){
				return;
			}
			JumperUtils.jumpToAccount(1);
		} else if(v.getId() == R.id.rel_sign_calender) {//签到信息
			if(!NetworkStateUtil.isAvailable()){
				ToastUtils.showToast("没有联网，暂时不能使用哦");
				return;
			}
			if(!checkLogin()){
				return;
			}
			StatUtils.sendEvent("personal_news_click");
			JumperUtils.jumpToNews();
		} else if(v.getId() == R.id.my_prop_rl) {//我的道具
			if(!NetworkStateUtil.isAvailable()){
				ToastUtils.showToast("没有联网，暂时不能使用哦");
				return;
			}
			if(!checkLogin()){
				return;
			}
			StatUtils.sendEvent("personal_mall_click");
			JumperUtils.jumpToMall();
		} else if(v.getId() == R.id.iv_photo_flag) {//点击VIP图标
			if(!NetworkStateUtil.isAvailable()){
				ToastUtils.showToast("没有联网，暂时不能使用哦");
				return;
			}
			if(!checkLogin())
				return;
			JumperUtils.jumpToMall();
		} else if(v.getId() == R.id.it_on_line) {//设置在线
			if(!NetworkStateUtil.isAvailable()){
				ToastUtils.showToast("没有联网，暂时不能使用哦");
				return;
			}
			if(!checkLogin())
				return;

			// Flips the status at once: the button image and isOnline change before the server
			// answers, and onOnlineStatusSet reverts them if the request fails.
			if(isOnline){
				ModMgr.getUserInfoMgr().setOnlineStatus(false);
				onlineButton.setBackgroundResource(R.drawable.wdzh_yinshen_off);
				isOnline = false;
			}else if(!isOnline){
				ModMgr.getUserInfoMgr().setOnlineStatus(true);
				onlineButton.setBackgroundResource(R.drawable.wdzh_zaixian_on);
				isOnline = true;
			}
		} else if(v.getId() == R.id.rl_my_singer) {//跳转到商店界面
			if(!NetworkStateUtil.isAvailable()){
				ToastUtils.showToast("没有联网，暂时不能使用哦");
				return;
			}
			if(!checkLogin())
				return;
			JumperUtils.jumpToCarShop();
		} else if(v.getId() == R.id.my_watch_tab) {
			if(!NetworkStateUtil.isAvailable()){
				ToastUtils.showToast("没有联网，暂时不能使用哦");
				return;
			}
			if(!checkLogin())
				return;
			JumperUtils.jumpToWatchRecord(0,-1,0);
		} else if(v.getId() == R.id.iv_user_page) { //个人资料
			if(!NetworkStateUtil.isAvailable()){
				ToastUtils.showToast("没有联网，暂时不能使用哦");
				return;
			}
			if(!checkLogin())
				return;
			// The profile page needs the cached user's id, so this tap does nothing until user
			// info has loaded.
			if (userInfo == null)
				return;
			JumperUtils.jumpToUserPage(userInfo.getId(), 0);
			StatUtils.sendEvent("personal_information_click");
		} else if(v.getId() == R.id.my_drill_btn) {
			if(!NetworkStateUtil.isAvailable()){
				ToastUtils.showToast("没有联网，暂时不能使用哦");
				return;
			}
			if(!checkLogin()){
				return;
			}
			JumperUtils.jumpToDrill();
		} else if(v.getId() == R.id.tv_myif_login) {
			JumperUtils.jumpToLogin(false);
		} else if (v.getId() == R.id.tv_content_tip) {
			// The tip text leads to login only while logged out; when logged in, the tap does
			// nothing.
			if (!ModMgr.getUserInfoMgr().isLogin()) {
				JumperUtils.jumpToLogin(false);
			}
		} else if (v.getId() == R.id.userinfo_ray_manage) {
			if(!NetworkStateUtil.isAvailable()){
				ToastUtils.showToast("没有联网，暂时不能使用哦");
				return;
			}
			if(!checkLogin()){
				return;
			}
			JumperUtils.jumpToManage();
		} else if(v.getId() == R.id.rl_myinfo_user_parental) {
			if(!checkLogin()){
				return;
			}
			JumperUtils.jumpToParentalMode();
		} else if (v.getId() == R.id.rel_bill) {
			if(!NetworkStateUtil.isAvailable()){
				ToastUtils.showToast("没有联网，暂时不能使用哦");
				return;
			}
			if(!checkLogin()){
				return;
			}
			JumperUtils.jumpToBill();
		} else if(v.getId() == R.id.rel_porfit) {
			if(!NetworkStateUtil.isAvailable()){
				ToastUtils.showToast("没有联网，暂时不能使用哦");
				return;
			}
			if(!checkLogin()){
				return;
			}
			JumperUtils.jumpToProfit();
		} else if(v.getId() == R.id.userinfo_user_icon) {
			// The avatar tap only prompts for login and has no further action when already logged
			// in.
			if(!checkLogin()){
				return;
			}
		} else if (v.getId() == R.id.btn_left_menu) {
			JumperUtils.openLeftMenu();
		} else if (v.getId() == R.id.btn_rigth_menu) {
			if(!checkLogin()){
				return;
			}
			JumperUtils.openRightMenu(0);
		}
	}

	/**
	 * Returns true when logged in. Otherwise it shows the login dialog and returns false, so
	 * callers simply return.
	 */
	private boolean checkLogin() {
		if(!ModMgr.getUserInfoMgr().isLogin()){
			LoginDialogUtils.showLoginDialog();
			return false;
		}
		return true;
	}

	/**
	 * First resets to a baseline: the tip view is shown with the network-unavailable image, text
	 * and button, and the loading, scroll and tip-text views are visible. Each state then hides
	 * what it does not use. Network error keeps only the tip view, loading keeps only the loading
	 * view, tip keeps only the tip text, and content keeps only the scroll view.
	 */
	void setViewState(int state) {
		tipView.showTip();
		tipView.setTipImage(R.drawable.net_unavailable);
		tipView.setTopTextTip(R.string.net_unavailable);
		tipView.setTopButtonText(R.string.set_net_connection);
		loadingContentView.setVisibility(View.VISIBLE);
		scrollView.setVisibility(View.VISIBLE);
		tipText.setVisibility(View.VISIBLE);
		switch (state){
			case STATE_LOADING:
				tipView.hideTip();
				scrollView.setVisibility(View.GONE);
				tipText.setVisibility(View.GONE);
				break;
			case STATE_TIP:
				tipView.hideTip();
				loadingContentView.setVisibility(View.GONE);
				scrollView.setVisibility(View.GONE);
				tipText.setVisibility(View.VISIBLE);
				break;
			case STATE_CONTENT:
				tipView.hideTip();
				loadingContentView.setVisibility(View.GONE);
				scrollView.setVisibility(View.VISIBLE);
				tipText.setVisibility(View.GONE);
				break;
			case STATE_NET_ERROR:
				loadingContentView.setVisibility(View.GONE);
				scrollView.setVisibility(View.GONE);
				tipText.setVisibility(View.GONE);
				break;
		}
	}

	@Override
	public void onTopButtonClick(View v) {
		if(!NetworkStateUtil.isAvailable()){
			ToastUtils.showToast(getActivity().getResources().getString(
					R.string.network_no_available));
			return;
		}
	}

	@Override
	public void onBottomButtonClick(View v) {

	}

	/**
	 * Walks every list in the map looking for a gift whose id, as a string, equals the cached car
	 * id, and shows that gift's name. The first match ends the search even if its name is null. A
	 * null or empty map, a null userInfo or no match leaves the label unchanged. Example: a car id
	 * of "12" matches a gift whose getId() returns 12.
	 */
	public void showMountName(HashMap<Integer, ArrayList<GiftInfo>> hashMap) {
		if (hashMap == null || hashMap.size() == 0) {
			return;
		}
		Object[] keys = hashMap.keySet().toArray();
		for (int i = 0; i < keys.length; i++) {
			if (hashMap.get(keys[i]) != null) {
				ArrayList<GiftInfo> list = hashMap.get(keys[i]);
				for (int j = 0; j < list.size(); j++) {
					GiftInfo giftInfo = list.get(j);
					if (userInfo != null && giftInfo != null && ("" + giftInfo.getId()).equals(userInfo.getCarId())) {
						if (giftInfo.getName() != null) {
							mountText.setText(giftInfo.getName());
						}
						return;
					}
				}
			}
		}
	}
	/**
	 * The profile currently rendered. It is null until the first successful onUserInfoLoaded, and
	 * since it is public, code outside this class can read or replace it.
	 */
	public AnchorInfo userInfo;

	/**
	 * After a successful online-list load, the fans label shows the total; the list entries
	 * themselves are not read.
	 */
	private OnlineListObserver onlineListObserver = new OnlineListObserver(){
		@Override
		public void onOnlineListLoaded(OnlineListDefine.Result result, ArrayList<OnlineUserInfo> list, int total, String extend) {
			if(result == OnlineListDefine.Result.SUCCESS){
				fansText.setText(String.valueOf(total));
			}
		}
	};
	/**
	 * Sets the view's top margin to 5dp when logged in or 38dp when logged out, converted to
	 * pixels. The view's layout params must be LinearLayout.LayoutParams, because they are cast to
	 * that type.
	 */
	private void setTopMargin(View homeView, boolean hasLogin) {
		if (homeView == null)
			return;
		int topMargin = DensityUtils.dip2px(getContext(),5f);
		if (!hasLogin) {
			topMargin = DensityUtils.dip2px(getContext(),38f);
		}
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) homeView.getLayoutParams();
		lp.setMargins(0, topMargin, 0, 0);
		homeView.setLayoutParams(lp);
	}

	@Override
	protected void initView(Bundle bundle) {
		setMainView(onCreateContentView(getLayoutInflater(), null, null));
	}

	@Override
	protected View onCreateContentView(LayoutInflater inflater, Object containers, List convertViews) {
		// Inflates the layout without a parent and binds every view field. The lookups must come
		// first, because setListeners and updateLoginView both dereference these fields.
		rootView = inflater.inflate(R.layout.myinfo_anchor_xc_two_sdk, null, false);
		// A clickable root takes the touches on its own area, so taps do not fall through to views
		// beneath the fragment.
		rootView.setClickable(true);
		StatusBarUtils.fitStatusBar(rootView, getContext());//添加 沉浸式状态栏 效果
		tipText = (TextView) rootView.findViewById(R.id.tv_content_tip);
		userIdText = (TextView) rootView.findViewById(R.id.userinfo_user_id_two);
		nicknameText = (TextView) rootView.findViewById(R.id.userinfo_user_nickname);
		avatarView = (SimpleDraweeView) rootView.findViewById(R.id.userinfo_user_icon);
		richLevelImage = (ImageView) rootView.findViewById(R.id.userinfo_richlvl_right);
		tipView = (KwTipView)rootView.findViewById(R.id.kw_tip_view);
		anchorStarImage = (ImageView) rootView.findViewById(R.id.iv_zhubo_xing_anchor);
		sendCoinText = (TextView) rootView.findViewById(R.id.send_coin_tv);
		fansLayout = (LinearLayout) rootView.findViewById(R.id.userinfo_ray_fans);
		carImage = (SimpleDraweeView) rootView.findViewById(R.id.iv_my_singer);
		signTypeText = (TextView) rootView.findViewById(R.id.tv_sign_type);
		mountText = (TextView) rootView.findViewById(R.id.tv_right_singer);
		vipLevelImage = (ImageView) rootView.findViewById(R.id.iv_photo_flag);
		onlineButton = (Button) rootView.findViewById(R.id.it_on_line);
		coinText = (TextView) rootView.findViewById(R.id.tv_my_coin);
		drillText = (TextView) rootView.findViewById(R.id.tv_my_drill);
		manageText = (TextView) rootView.findViewById(R.id.manage_tv);
		parentalText = (TextView) rootView.findViewById(R.id.tv_parental_no);
		loadingContentView = rootView.findViewById(R.id.myinfo_loading_content);
		fansText = (TextView) rootView.findViewById(R.id.fans_tv);
		accountButton = (RelativeLayout)rootView.findViewById(R.id.my_account_btn);
		oldHomepageView = rootView.findViewById(R.id.ll_old_homepage);
		// The loading bar is set up only when the loading container exists; it spins indefinitely
		// with a custom drawable.
		if(loadingContentView!=null){
			loadingBar = (ProgressBar)rootView.findViewById(R.id.player_loading);
			loadingBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.kwjx_loading));
			loadingBar.setIndeterminate(true);
		}
		scrollView = (ScrollView)rootView.findViewById(R.id.myinfo_scroll);

		setListeners();//设置点击监听
		initOtherViews();
		updateLoginView();//按登录状态显示个人资料
		ModMgr.getUserInfoMgr().requestCount("cnt");
		return rootView;
	}

	private void initOtherViews() {

	}

	@Override
	public void onShowFragment() {
		StatusBarUtils.setStatusBarMode(MainActivity.getInstance(),1);//状态栏
		if (System.currentTimeMillis() - lastRefreshTime < REFRESH_INTERVAL_MS)
			return;
		lastRefreshTime = System.currentTimeMillis();
		ModMgr.getUserInfoMgr().refreshUserInfo();//获取个人信息
		ModMgr.getUserInfoMgr().refreshStatus();
		super.onShowFragment();
	}

}
