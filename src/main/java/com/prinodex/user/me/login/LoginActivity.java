/*
 * Runs the login screen: a typed phone number or email is checked by the server to pick the next
 * screen, while QQ, WeChat and face login each get a third-party identity that is posted to a
 * third-party login endpoint. QQ and WeChat results arrive in onComplete, which stores the
 * platform in a static field and posts message 0 to gpsHandler; the handler reads the profile and
 * calls OtherCommit. Face login returns through onActivityResult instead. On success OtherCommit
 * writes member data to shared preferences and StaticValues, then uses StaticValues.ISFORM to open
 * the home screen, a forum web view, or simply finish.
 */
package com.prinodex.user.me.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSON;
import com.prinodex.user.application.MyApplication;
import com.prinodex.user.base.BaseActivity;
import com.prinodex.user.base.DiYiRequest;
import com.prinodex.user.constans.StaticValues;
import com.prinodex.user.home.HomeActivity;
import com.prinodex.user.me.forum.WebViewForumActivity;
import com.prinodex.user.me.set.WebViewActivity;
import com.prinodex.user.request.MeLoginCheckMobileRequest;
import com.prinodex.user.respons.BrushthefaceRespons;
import com.prinodex.user.respons.MeLoginCheckMobileRespons;
import com.prinodex.user.utils.FormatTools;
import com.prinodex.user.utils.MD5;
import com.prinodex.user.utils.ShareUtils;
import com.prinodex.user.utils.SharedUtil;
import com.prinodex.user.utils.ToastUtil;
import com.prinodex.user.utils.Utilsbtn;
import com.brilafen.view.AlertDialogUtil;
import com.prinodex.user.view.ClearEditText;
import com.quavifen.d1bus.blocbloc.R;
import com.fendetia.facesdk.SuperID;
import com.fendetia.facesdk.common.Cache;

import java.net.HttpCookie;
import java.util.HashMap;
import java.util.List;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.cookie.DbCookieStore;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@SuppressLint("HandlerLeak") 
@ContentView(R.layout.activity_logining)
public class LoginActivity extends BaseActivity implements PlatformActionListener{
	
	/**
	 * Public and static; the watcher overwrites it with the whole field text on every keystroke,
	 * and nothing in this class reads it.
	 */
	public static String phonejudge;
	
	private LoginActivity activity;
	
	/**
	 * Static context assigned in onCreate; OtherCommit uses it for preferences and for starting
	 * activities, so onCreate must have run before any login request.
	 */
	private static Context comtext;
	private TelephonyManager tm; 	
	/**
	 * Progress dialog shown when each request starts and dismissed from that request's callbacks.
	 */
	private static AlertDialogUtil mDialogPreference;
	
	private String cpuserial;
	private static String versionname;
	private static String imei;
	
	/**
	 * Copy of the input text kept current by afterTextChanged; the login button sends a request
	 * only when it is non-null and non-empty.
	 */
	private String finishphone;
	
	/**
	 * Set by onComplete just before message 0 is posted, so the handler reads the profile of the
	 * platform that just finished.
	 */
	private static Platform plat;
	/**
	 * Starts as "qq" and is set after a QQ or WeChat login is launched; gpsHandler passes it to
	 * OtherCommit, and the no-phone screen also receives it.
	 */
	private static String source = "qq";  	//登录的源头类型
	private static String uid;   //第三方平台登录所给的唯一id
	private static String name;     // 第三方平台登录获取的昵称	
	private static String gender;  //  第三方平台登录获取的性别
	private static String iconUrl;  // 第三方平台获取头像的url
	
	//controls
	@ViewInject(R.id.my_btnlogining)
	private Button my_btnlogining;   //登 陆
	@ViewInject(R.id.btn_login_back)    //返回
	private ImageButton btn_login_back;
	@ViewInject(R.id.login_et_ema)     //输入默认手机号或是邮箱 
	private ClearEditText login_et_ema;
	
	/**
	 * Built while the activity is constructed on the main thread, so handleMessage runs there;
	 * onComplete uses it to move platform results onto that thread before the UI and network work
	 * starts.
	 */
	public Handler gpsHandler = new Handler() {  
		public void handleMessage(android.os.Message msg) { 
			switch (msg.what) {
			case 0:
				//登录成功
				uid = plat.getDb().getUserId();
				name = plat.getDb().getUserName();
				gender = plat.getDb().getUserGender();
				iconUrl = plat.getDb().getUserIcon();
				
				// Converts the platform gender letter to the server code, for example "f" gives
				// "0" and "m" gives "1"; any other value, null included, gives "". Face login uses
				// the same codes.
				if("f".equals(gender)){
					gender = "0";
				}else if("m".equals(gender)){
					gender = "1";					
				}else{
					gender = "";
				}
				
				// Phone is null here because only face login supplies a number, and only the
				// face-login branch of OtherCommit reads it.
				OtherCommit(plat, uid, name, gender, iconUrl,source,null);
				
				
				break;
			default:
				break;
			}
		};
	};
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//注册
		ShareSDK.initSDK(this);//ShareSDK初始化
		// Must come before TextChanged, which reads the injected login_et_ema and my_btnlogining
		// fields; otherwise those fields are still null.
		x.view().inject(this); 
		comtext = this;
		// comtext is assigned first because the dialog is built from it.
		mDialogPreference = new AlertDialogUtil(comtext);
		
		tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		
		TextChanged();    //EditText控件自动检测格式
		
		// getImei reads tm, so the telephony service must be fetched first.
		imei = getImei();
		
		cpuserial = FormatTools.getCPUSerial(this);
		versionname = FormatTools.getAndroidSystemVersion() + "";
	}

	
	@Override
	protected void onDestroy() {
		//退出程序时结束SDK使用
		ShareSDK.stopSDK(this);
		super.onDestroy();
	}
	
	/**
	 * 获取手机IMEI号
	 * @return
	 */
	private String getImei(){
		// "xxx" is the value sent as device info when the telephony manager has no device ID.
		String imei="xxx";
		if (tm.getDeviceId()!=null) {  //如果获取到的IMEI号不为空
			imei = tm.getDeviceId(); //获取手机IMEI号
		}
		return imei;
	}
	
	/**
	 * EditText取得内容并判断按钮
	 */
	private void TextChanged() {
		// Only the button background changes: non-empty text gives button_img_default and empty
		// text gives button_img_onclick. The button stays enabled either way.
		login_et_ema.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				phonejudge = s.toString();
				if(s.length() > 0){
					my_btnlogining.setBackgroundResource(R.drawable.button_img_default);
				}else{
					my_btnlogining.setBackgroundResource(R.drawable.button_img_onclick);
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				finishphone = s.toString();
			}
		});
	}
	@Override
	protected void onRestart() {
		super.onRestart();
	}
	
	
	/**
	 * POST检查手机号
	 * @param phone   手机号码
	 */
	private void commitCheckMobile(final String phone){
		// The caller made the login button unclickable before this call; every callback below
		// makes it clickable again so the user can retry.
		mDialogPreference.show();
		DiYiRequest params = new DiYiRequest("http://api.transit.example/member/checkMobile");
		MeLoginCheckMobileRequest mCheckMobileRequest = new MeLoginCheckMobileRequest();
		params.addBodyParameter(mCheckMobileRequest.mobile, phone);
		x.http().post(params, new CommonCallback<String>() {
			@Override
			public void onCancelled(CancelledException arg0) {  
				my_btnlogining.setClickable(true);
			}

			@Override
			public void onError(Throwable arg0, boolean arg1) {  
				my_btnlogining.setClickable(true);
			}

			@Override
			public void onFinished() {    
				my_btnlogining.setClickable(true);
				// The dialog is dismissed only here, since xUtils calls onFinished after success,
				// error or cancellation.
				mDialogPreference.dismiss();
			}

			@Override
			public void onSuccess(String result) {            
				my_btnlogining.setClickable(true);
				MeLoginCheckMobileRespons mLoginRespons = JSON.parseObject(result,
						MeLoginCheckMobileRespons.class);
				// Status 0 or 12 moves on. An empty mobile in the reply opens the password screen
				// with the text the user typed; otherwise the verification screen opens with the
				// server's mobile. Status 12 also shows the server's message after navigating. Any
				// other status clears the field and shows the message.
				if(mLoginRespons.status == 0||mLoginRespons.status == 12){
					if (mLoginRespons.mobile.equals("")) {
						Intent intent1 = new Intent();
						intent1.putExtra("imei", imei);
						intent1.putExtra("cpuserial", cpuserial);
						intent1.putExtra("versionname", versionname);
						intent1.putExtra("login_et_ema", login_et_ema.getText().toString());
						intent1.setClass(LoginActivity.this, LoginPasswordActivity.class);
						startActivity(intent1);
					}else {
						Intent intent = new Intent();
						intent.putExtra("phoneNo", mLoginRespons.mobile);
						intent.putExtra("imei", imei);
						intent.putExtra("cpuserial", cpuserial);
						intent.putExtra("versionname", versionname);
						intent.setClass(LoginActivity.this, LoginValidationActivity.class);
						startActivity(intent);
					}

					if (mLoginRespons.status == 12){
						ToastUtil.showShortToast(LoginActivity.this, mLoginRespons.result);
					}

				}else {
					// Clearing the text fires the watcher, so finishphone becomes "" and the
					// button background goes back to the empty state.
					login_et_ema.setText("");
					ToastUtil.showShortToast(LoginActivity.this, mLoginRespons.result);
				}
			}
		});
	}
	
	
	/**
	 * 页面控件方法
	 * @param v
	 */
	@Event(value = {R.id.btn_login_back,R.id.my_btnlogining,R.id.my_prompt_txtbtn,R.id.my_btnweixin,R.id.my_btnqq,R.id.my_btnyideng}, type = View.OnClickListener.class)
	private void onClick(View v){
		
		// xUtils calls this through the @Event annotation for the six listed view ids.
		switch (v.getId()) {
		
		case R.id.btn_login_back:   // 返回按钮
			finish();
			break;
		
		case R.id.my_btnlogining:   // 登录按钮
			// A second tap in quick succession is ignored and nothing is sent.
			if (Utilsbtn.isFastDoubleClick(R.id.my_btnlogining)) {
			}else {
				if (finishphone!=null&&finishphone.length()>0) {
					// 请求结束前禁止重复点击
					my_btnlogining.setClickable(false);
					commitCheckMobile(login_et_ema.getText().toString());
				}else {
					ToastUtil.showShortToast(LoginActivity.this, "输入不能为空");
				}
			}
			
			break;
		
		case R.id.my_prompt_txtbtn:   // 服务协议
			Intent intentwe1 = new Intent(LoginActivity.this, WebViewActivity.class);
			intentwe1.putExtra("url", "http://api.transit.example/share/agreement");
			intentwe1.putExtra("title", "服务协议");
			startActivity(intentwe1);
			break;
			
			
		// Authorization is started first and the source is recorded after it; the handler later
		// reads source when it builds the request.
		case R.id.my_btnqq: 
			authorize(new QQ(this)); 
			source = "qq";
			break;
			
		case R.id.my_btnweixin:   // 微信登录
			//使用微信客户端SSO进行授权	
			Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
			wechat.setPlatformActionListener(this);
			wechat.SSOSetting(false);
			wechat.showUser(null);
			source = "wechat";
			break;
		
		case R.id.my_btnyideng:   // 忆登登录
			
			// The face-login result comes back through onActivityResult, keyed on result codes 101
			// and 109.
			SuperID.faceLogin(this);
			break;
			
		default:
			break;
		}
		
	}
	/**
	 * 授权方法
	 * @param plat
	 */
	private void authorize(Platform plat) {   
		// A valid stored account is removed so the user authorizes again instead of reusing a
		// cached session.
		if (plat.isValid()) {
		plat.removeAccount(true);
		}
	    //使用SSO授权，通过客户单授权
		plat.setPlatformActionListener(this);
		plat.SSOSetting(false);
		plat.authorize();
	}
	
	@Override  
	public void onCancel(Platform arg0, int arg1) {
		mDialogPreference.dismiss();
		Log.i("TAG", "-------------onCancel");
		
	}
	
	/**
	 * 授权所应渲染在Activity的onActivityResult中，否则收不到回调通知
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {   
		super.onActivityResult(requestCode, resultCode, data);

		// Branches on resultCode, not requestCode, because the face-login flow signals its outcome
		// through the result code.
		switch (resultCode) {
		case 101: //授权成功
			// Success leaves the open id and a JSON user record in the SDK cache. Gender maps
			// "male" to "1", "female" to "0" and anything else to "". Passing "yideng" with the
			// cached phone sends OtherCommit down its phone-binding branch.
			String openid1 = Cache.getCached(LoginActivity.this, "open_id");
			String userInfo1 = Cache.getCached(LoginActivity.this, "info");
			BrushthefaceRespons mBrushthefaceRespons = JSON.parseObject(userInfo1,
					BrushthefaceRespons.class);
			if("male".equals(mBrushthefaceRespons.persona.gender)){
				gender = "1";
			}else if("female".equals(mBrushthefaceRespons.persona.gender)){					
				gender = "0";
			}else{
				gender = "";
			}
			OtherCommit(null, openid1, mBrushthefaceRespons.name,gender, mBrushthefaceRespons.avatar,"yideng",mBrushthefaceRespons.phone);
			break;
			
		case 109:
			// The cached values are read but not used; this result only shows a toast.
			Cache.getCached(LoginActivity.this, "open_id");
			Cache.getCached(LoginActivity.this, "info");
			Toast.makeText(LoginActivity.this, "授权成功", Toast.LENGTH_SHORT).show();
			break;

		default:
			break;
		}
	}
	

	@Override
	public void onComplete(Platform platform, int arg1,
			HashMap<String, Object> arg2) {     
		// Message 0 is the only case gpsHandler handles, and plat must be set before the message
		// is sent because the handler reads it.
		Message msg = new Message();
		msg.what = 0;
		plat = platform;
		gpsHandler.sendMessage(msg);
	}
	@Override
	public void onError(Platform platform, int arg1, Throwable throwable) {
	}
	
	
	/**
	 * 第三方登录接口POST
	 * @param platform   
	 * @param uid    ,第三方平台所属的唯一id
	 * @param phone    该用户的注册电话        
	 */
	private void OtherCommit(Platform platform,final String uid,final String name,final String gender,final String iconUrl,final String biaoshi,final String phone) {
		mDialogPreference.show();
		
		DiYiRequest mRequestParams = new DiYiRequest("http://api.transit.example/member/thirdPartyLogin");

		LoginOtherRequest mLoginOtherRequest = new LoginOtherRequest();
		mRequestParams.addBodyParameter(mLoginOtherRequest.uid, uid);
		// The CPU serial is read again from comtext here instead of taken from the cpuserial
		// field.
		mRequestParams.addBodyParameter(mLoginOtherRequest.deviceID, FormatTools.getCPUSerial(comtext));
		mRequestParams.addBodyParameter(mLoginOtherRequest.iconUrl, iconUrl);
		mRequestParams.addBodyParameter(mLoginOtherRequest.gender, gender);
		mRequestParams.addBodyParameter(mLoginOtherRequest.deviceType, "android");
		mRequestParams.addBodyParameter(mLoginOtherRequest.osType, "android");
		mRequestParams.addBodyParameter(mLoginOtherRequest.deviceInfo, imei);
		mRequestParams.addBodyParameter(mLoginOtherRequest.source, biaoshi);
		mRequestParams.addBodyParameter(mLoginOtherRequest.osVersion, versionname);
		// Appending "" turns the numeric coordinates into the strings addBodyParameter expects.
		mRequestParams.addBodyParameter(mLoginOtherRequest.longitude, StaticValues.MyLongitude + "");
		mRequestParams.addBodyParameter(mLoginOtherRequest.latitude, StaticValues.MyLatitude + "");
		mRequestParams.addBodyParameter(mLoginOtherRequest.province, StaticValues.MyProvince);
		mRequestParams.addBodyParameter(mLoginOtherRequest.city, StaticValues.MyCity);
        mRequestParams.addBodyParameter(mLoginOtherRequest.name, name);
		x.http().post(mRequestParams, new CommonCallback<String>() {	
			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				mDialogPreference.dismiss();
				ToastUtil.showShortToast(LoginActivity.this, "登录失败");
			}

			@Override
			public void onFinished() {              
			}

			@Override
			public void onSuccess(String result) {            
				LoginOtherRespons mLoginOtherRespons = JSON.parseObject(result,
						LoginOtherRespons.class); 
				// For status 0, the server uuid and the profile sent are saved through SharedUtil,
				// each under its own name, before navigation is decided. Other statuses show
				// nothing and leave the dialog open.
				if(mLoginOtherRespons.status==0)
				{	
					String uuid = mLoginOtherRespons.d1_social_bus_uuid_api;
					SharedUtil.putsharedvalue(comtext, "uuid", "uuid",uuid);
					SharedUtil.putsharedvalue(comtext, "source", "source", biaoshi);
					SharedUtil.putsharedvalue(comtext, "name", "name", name);
					SharedUtil.putsharedvalue(comtext, "gender", "gender", gender);
					SharedUtil.putsharedvalue(comtext, "iconUrl", "iconUrl", iconUrl);
					Intent intent = new Intent();
					
					// Face login makes a second request that binds the phone number from the face
					// record, sent with an empty mobileCode. The outer intent gets no target in
					// this branch, so the ISFORM code below starts nothing for it; the home screen
					// is opened by the inner success callback.
					if ("yideng".equals(biaoshi)) {
						DiYiRequest mRequestParams = new DiYiRequest("https://api.transit.example/member/bindMobileForThirdPartyLogin");
						LoginOtherRequest mLoginOtherRequest = new LoginOtherRequest();
						LoginOtherBindRequest mLoginOtherBindRequest = new LoginOtherBindRequest();
						mRequestParams.addBodyParameter(mLoginOtherRequest.deviceID, FormatTools.getCPUSerial(LoginActivity.this));
						mRequestParams.addBodyParameter(mLoginOtherBindRequest.deviceType, "android");
						mRequestParams.addBodyParameter(mLoginOtherBindRequest.osType, "android");
						mRequestParams.addBodyParameter(mLoginOtherRequest.uid, uid);
						mRequestParams.addBodyParameter(mLoginOtherBindRequest.longitude, StaticValues.MyLongitude + "");
						mRequestParams.addBodyParameter(mLoginOtherBindRequest.latitude, StaticValues.MyLatitude + "");
						mRequestParams.addBodyParameter(mLoginOtherBindRequest.city, StaticValues.MyCity);
						mRequestParams.addBodyParameter(mLoginOtherBindRequest.source, biaoshi);
						mRequestParams.addBodyParameter(mLoginOtherBindRequest.iconUrl, iconUrl);
						mRequestParams.addBodyParameter(mLoginOtherBindRequest.gender, gender);
						mRequestParams.addBodyParameter(mLoginOtherBindRequest.name, name);
						mRequestParams.addBodyParameter(mLoginOtherBindRequest.newMobile, phone);
						mRequestParams.addBodyParameter(mLoginOtherBindRequest.mobileCode, "");
					    x.http().post(mRequestParams, new CommonCallback<String>() {
							
							@Override
							public void onSuccess(String result) {
									LoginOtherBindRespons  mLoginOtherBindRespons = JSON.parseObject(result,
											 LoginOtherBindRespons.class);
									if (mLoginOtherBindRespons.status == 0) {
										StaticValues.LoginYn = true;
										
										// Appending "" turns a null member field into the text
										// "null" instead of throwing.
										String saveID = mLoginOtherBindRespons.member.ID + "";
										String saveCheckCode = mLoginOtherBindRespons.member.CheckCode  + "";
										String saveMobile = mLoginOtherBindRespons.member.Mobile + "";
										// Copies the cookies xUtils stored during the requests
										// into the app-wide store so later requests carry the same
										// session.
										DbCookieStore instance = DbCookieStore.INSTANCE;
								   	    List<HttpCookie> cookies = instance.getCookies();
								   	    MyApplication.getInstance().updateGlobalCookieStore(cookies);
								   		SharedUtil.putsharedvalue(LoginActivity.this, "diyibusagain", "saveID", saveID);
								   		SharedUtil.putsharedvalue(LoginActivity.this, "diyibusagain", "saveCheckCode", saveCheckCode);
								   		SharedUtil.putsharedvalue(LoginActivity.this, "diyibusagain", "saveMobile", saveMobile);
								   		SharedUtil.putsharedvalue(LoginActivity.this, "diyibusagain","deviceID",FormatTools.getCPUSerial(LoginActivity.this));
								   		// The saved login name and password are cleared because
								   		// this session did not come from a password login.
								   		SharedUtil.putsharedvalue(LoginActivity.this, "diyibusagain","LogingName",null);
								   		SharedUtil.putsharedvalue(LoginActivity.this, "diyibusagain","Password",null);
				                       
								   		StaticValues.Birthday = mLoginOtherBindRespons.member.Birthday;
								   		StaticValues.Mobile = mLoginOtherBindRespons.member.Mobile;
								   		StaticValues.LoginName = mLoginOtherBindRespons.member.LoginName;
								   		StaticValues.ChangeName = mLoginOtherBindRespons.member.Name;
								   		
								   		StaticValues.yn = true;
								   		
										Intent intent = new Intent();	
										intent.putExtra("class", 0);
										intent.setClass(LoginActivity.this, HomeActivity.class);
										startActivity(intent);
									} else {
										ToastUtil.showShortToast(LoginActivity.this, mLoginOtherBindRespons.result);
									}
							}
							
							@Override
							public void onFinished() {
								mDialogPreference.dismiss();
							}
							
							@Override
							public void onError(Throwable arg0, boolean arg1) {
								mDialogPreference.dismiss();
							}
							
							@Override
							public void onCancelled(CancelledException arg0) {
								mDialogPreference.dismiss();
							}
						});
					}else {
						// An account with no mobile goes to LoginOtherNoPhoneActivity with the
						// profile so a number can be bound; otherwise the user counts as logged in
						// and is sent to the home screen.
						if (TextUtils.isEmpty(mLoginOtherRespons.mobile)) {
							intent.putExtra("source", source);
							intent.putExtra("uid", uid);
							intent.putExtra("name", name);
							intent.putExtra("gender", gender);
							intent.putExtra("iconUrl", iconUrl);
							intent.setClass(comtext, LoginOtherNoPhoneActivity.class);
						}else {
							
							StaticValues.LoginYn = true;
							StaticValues.yn = true;

							DbCookieStore instance = DbCookieStore.INSTANCE;
							List<HttpCookie> cookies = instance.getCookies();
							MyApplication.getInstance().updateGlobalCookieStore(cookies);
    						
							String saveID = mLoginOtherRespons.member.ID + "";
							String saveCheckCode = mLoginOtherRespons.member.CheckCode  + "";
							String saveMobile = mLoginOtherRespons.member.Mobile + "";
							
				       		SharedUtil.putsharedvalue(comtext, "diyibusagain", "saveID", saveID);
				       		SharedUtil.putsharedvalue(comtext, "diyibusagain", "saveCheckCode", saveCheckCode);
				       		SharedUtil.putsharedvalue(comtext, "diyibusagain", "saveMobile", saveMobile);
				       		SharedUtil.putsharedvalue(comtext, "diyibusagain","deviceID",FormatTools.getCPUSerial(comtext)); 	
				       		SharedUtil.putsharedvalue(comtext, "diyibusagain","LogingName",null);
				       		SharedUtil.putsharedvalue(comtext, "diyibusagain","Password",null);
			             
				       		// Marks this session as a personal login, not an enterprise one.
				       		StaticValues.LoginYnEnterprise = false;
			                
			                
			                // A null HeadPic becomes the string "null" here, which is why the
			                // forum branch checks for that text.
			                StaticValues.HeadPic = mLoginOtherRespons.member.HeadPic + "";
			                StaticValues.Birthday = mLoginOtherRespons.member.Birthday;
			                StaticValues.Gender = mLoginOtherRespons.member.Gender;
			                StaticValues.Mobile = mLoginOtherRespons.member.Mobile;
			                StaticValues.LoginName = mLoginOtherRespons.member.LoginName;
					        intent.putExtra("class", 0);
							intent.setClass(comtext, HomeActivity.class);
						}
									             
					     
					}
					
					// ISFORM picks the exit: 0 starts the prepared intent if it has a target; 1
					// also opens the forum login page first; -1 only finishes activities of this
					// class. It is then reset to 0.
					activity = LoginActivity.this;
					if(StaticValues.ISFORM == 0)
					{
						if (intent.getComponent() != null) {
							comtext.startActivity(intent);
						}
					}
					else if(StaticValues.ISFORM == 1)
					{
						String url ;
						String api_key = "YOUR_API_KEY";
						// The forum code parameter is the MD5 of the mobile followed by the API
						// key, so both must match what the forum expects.
						String key = StaticValues.Mobile + api_key;
						
						String picUrl = "";
						// For example, a member with no head picture has HeadPic "null", so picUrl
						// stays "" and the avatar parameter is sent empty.
						if (!TextUtils.isEmpty(StaticValues.HeadPic) && !"null".equals(StaticValues.HeadPic)) {
							picUrl = StaticValues.HeadPic;
						}
						url = "https://bbs.transit.example/d1bus.php?action=login&username="+StaticValues.Mobile
								+"&password="+SharedUtil.getynfirst(ShareUtils.activity, "diyibusagain", "Password")
								+"&email="
								+"&uid="+SharedUtil.getynfirst(ShareUtils.activity, "diyibusagain", "saveID")
								+"&avatar="+ picUrl
								+"&dversion="+FormatTools.getAppversionName(LoginActivity.this)
								+"&dsystem=android"
								+"&code="+MD5.Md5(key);
						WebViewForumActivity.launch(activity, url, "");
						
						// After the forum page is launched, the home or no-phone screen is started
						// too when one was chosen.
						if (intent.getComponent() != null) {
							startActivity(intent);
						}
						
					}else if (StaticValues.ISFORM ==-1) {
						MyApplication.getInstance().finishActivity(LoginActivity.class);
					}
					// Reset so the next login defaults to plain navigation unless a caller sets it
					// again.
					StaticValues.ISFORM = 0;
					
					// This instance is finished on every status-0 reply, whatever ISFORM was.
					MyApplication.getInstance().finishActivity(LoginActivity.this);
				}			
			}
		});		
	}

	
}
