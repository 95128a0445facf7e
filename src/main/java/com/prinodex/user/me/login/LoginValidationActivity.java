/*
 * Runs the second login step: the phone number passed in the Intent is shown, the user types an
 * SMS verification code, and that code is posted with device and location details to a login
 * endpoint. A 60-second CountDownTimer starts in onCreate and keeps the resend label unclickable
 * until it finishes. A resend posts a code request and restarts the timer only when the status is
 * 0. After a successful login the member fields go to shared preferences and StaticValues, and
 * StaticValues.ISFORM picks the next screen before it is reset and this activity finishes.
 */
package com.prinodex.user.me.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.prinodex.user.application.MyApplication;
import com.prinodex.user.base.BaseActivity;
import com.prinodex.user.base.DiYiRequest;
import com.prinodex.user.constans.StaticValues;
import com.prinodex.user.home.HomeActivity;
import com.prinodex.user.me.forum.WebViewForumActivity;
import com.prinodex.user.request.MeLoginCodeRequest;
import com.prinodex.user.request.MeLoginValidationRequest;
import com.prinodex.user.respons.MeLoginCodeRespons;
import com.prinodex.user.respons.MeLoginValidationRespons;
import com.prinodex.user.utils.FormatTools;
import com.prinodex.user.utils.MD5;
import com.prinodex.user.utils.SharedUtil;
import com.prinodex.user.utils.ToastUtil;
import com.brilafen.view.AlertDialogUtil;
import com.quavifen.d1bus.blocbloc.R;

import java.net.HttpCookie;
import java.util.List;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.cookie.DbCookieStore;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_loginingvalidation)
public class LoginValidationActivity extends BaseActivity {

	@ViewInject(R.id.my_resendverificationcode)
	private TextView my_resendverificationcode;  //重新发送
	@ViewInject(R.id.my_loginedit)
	private EditText my_loginedit;   //电话号码
	@ViewInject(R.id.my_verificationcodeedit)
	private EditText my_verificationcodeedit;  //输入验证码的
	@ViewInject(R.id.my_btnlogininggvalidation)
	private Button my_btnlogininggvalidation;  //登录按钮
    private String phonejudge;   //验证码输入框的内容
    private TimeCount time;
    /**
     * Set by the TextWatcher's afterTextChanged and stays null until the user first types; the
     * login click reads it only when the code field is non-empty.
     */
    private String verification_code; //验证码
    private boolean  ison=true;
    private AlertDialogUtil dialogUtil;  //loading

    private String latitude;    //纬度
    private String longitude;   //经度
    private String city;      //城市
    private String province;  //省份
    private String imei;      //设备号
    private String cpuserial;//cpu序号
    private String versionname;   
    private int lengthjudge;
    private String phoneNo;   //电话号码
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection binds the ViewInject fields, which are null until then, so it must run before
		// setText and the timer touch any view.
		x.view().inject(this);
		dialogUtil=new AlertDialogUtil(this);
		Intent intent=getIntent();
		
		province=StaticValues.MyProvince;
		city=StaticValues.MyCity;
		// Appending an empty string turns the stored coordinates into text for the login request
		// body.
		latitude=StaticValues.MyLatitude+"";
		longitude=StaticValues.MyLongitude+"";
		// The launching screen supplies these extras; getStringExtra gives null for any that is
		// absent.
		imei=intent.getStringExtra("imei");
		cpuserial=intent.getStringExtra("cpuserial");
		versionname=intent.getStringExtra("versionname");
		// phoneNo is used for the resend, but login reads the phone field's current text, so
		// editing the field changes only the login number.
		phoneNo=intent.getStringExtra("phoneNo");
		my_loginedit.setText(phoneNo);
        // 60000 ms in 1000 ms ticks makes the label count down from about 59 before onFinish makes
        // it clickable again.
        time=new TimeCount(60000L, 1000);
		// Keeps resend blocked in the gap before the first tick arrives.
		my_resendverificationcode.setClickable(false);
        TextChanged();
		// The countdown starts on entry, so the first resend is only possible once a minute has
		// passed.
		time.start();
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops further ticks from updating views after the activity is gone.
		time.cancel();
		super.onDestroy();
	}
 
	/** 监听输入框的文字改变事件 **/	
	private void TextChanged(){       
	         my_verificationcodeedit.addTextChangedListener(new TextWatcher() {  
	            @Override   
	            public void onTextChanged(CharSequence s, int start, int before, int count) {  
	                // 这里的s表示改变之后的整个字符串
	            	phonejudge=s.toString();  
	                // A non-empty field gives button_img_default and an empty one gives
	                // button_img_onclick. The button stays clickable either way, so onClick checks
	                // for emptiness itself.
	                if(s.length()>0){
	                	my_btnlogininggvalidation.setBackgroundResource(R.drawable.button_img_default);//登陆按钮变颜色
	                }else if(s.length()==0){
	                	my_btnlogininggvalidation.setBackgroundResource(R.drawable.button_img_onclick);//登陆按钮变颜色
	                }

	            }  
	                
	            @Override  
	            public void beforeTextChanged(CharSequence s, int start, int count,  
	                    int after) {  
	                // 这里的s表示改变之前的整个字符串  
	            }  
	                
	            @Override  
	            public void afterTextChanged(Editable s) {  
	                // 这里的s表示改变之后的整个字符串  
	            	verification_code=s.toString();
	            }  
	                  
	        });	
	        
	        
	    }
	/************************* 点击事件****************************************/
	@Event(value = { R.id.my_btnlogininggvalidation,R.id.btn_loginyanzheng_back, R.id.my_resendverificationcode }, type = View.OnClickListener.class)
	private void onClick(View view) {
		switch(view.getId()){
		case R.id.my_btnlogininggvalidation:    //点击确定按钮
			// Tests the field length rather than verification_code, which can still be null if
			// nothing was typed.
			if(my_verificationcodeedit.length()==0){
				 ToastUtil.showShortToast(LoginValidationActivity.this,"验证码不能为空");
			}else{
			commitEnterpriseNumber(my_loginedit.getText().toString(), verification_code);
		         }
			break;
		case R.id.btn_loginyanzheng_back:       // 返回键
			finish();
			break;
		case R.id.my_resendverificationcode:       // 重新发送
			// Uses the number from the Intent, not the editable field.
			commitGetVerificationCode(phoneNo);
			break;
		}
	}
	/** 计时器 **/
     class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		 public void onFinish() {// 计时结束 
			my_resendverificationcode.setText("重新发送");
			my_resendverificationcode.setClickable(true);
			my_resendverificationcode.setTextColor(getResources().getColor(R.color.hintbtncolor));
		}

		@Override
		 public void onTick(long millisUntilFinished) {// 计时过程 
			// Blocking the label again on every tick covers restarts made by a successful resend.
			my_resendverificationcode.setClickable(false);
			// Integer division floors the seconds; 59400 ms remaining shows as 59.
			my_resendverificationcode.setText("重新发送(" + millisUntilFinished / 1000 + ")");
			my_resendverificationcode.setTextColor(getResources().getColor(R.color.hintcolor));
		}
	}
     
     /**********************************************
 	 *               提交数据与处理数据        		
 	 **********************************************/  
     /**
 	 * 获取验证码
 	 */
 	private void commitGetVerificationCode(String phoneNumber){
 		// The loading dialog stays up until a callback dismisses it; onFinished runs after success
 		// or error and dismisses it again.
 		dialogUtil.show();
 		DiYiRequest mRequestParams=new DiYiRequest("http://api.transit.example/member/getLoginCode");
 		MeLoginCodeRequest mMeLoginCodeRequest=new MeLoginCodeRequest();
 		// The request object supplies only the parameter name; its value is the phone number.
 		mRequestParams.addBodyParameter(mMeLoginCodeRequest.mobile, phoneNumber);
 		x.http().post(mRequestParams, new CommonCallback<String>() {
 			@Override
 			public void onCancelled(CancelledException cex) {
 				dialogUtil.dismiss();
 			}
             @Override
             public void onError(Throwable arg0, boolean arg1) {
 				dialogUtil.dismiss();
             }
             @Override
             public void onFinished() {
 				dialogUtil.dismiss();
             }
             @Override
             public void onSuccess(String result) {
 				dialogUtil.dismiss();
 				MeLoginCodeRespons mRespons=JSON.parseObject(result, MeLoginCodeRespons.class);
 				// Only status 0 restarts the countdown. Any other status leaves the label
 				// clickable and shows no message.
 				if(mRespons.status==0){
 					time.start();
 				}
             }
 		});
 	}
 	
 	/**
 	 * 验证验证码
 	 */
 	private void commitEnterpriseNumber(String phone,String password){
 		dialogUtil.show();
 		DiYiRequest mRequestParams=new DiYiRequest("https://api.transit.example/member/login");
 		MeLoginValidationRequest mMeLoginCodeRequest=new MeLoginValidationRequest();
 		mRequestParams.addBodyParameter(mMeLoginCodeRequest.loginName, phone);
 		mRequestParams.addBodyParameter(mMeLoginCodeRequest.loginCode, password);
 		// deviceType is sent as the fixed text "2" and osType as "android" on every login.
 		mRequestParams.addBodyParameter(mMeLoginCodeRequest.deviceType, "2");
 		mRequestParams.addBodyParameter(mMeLoginCodeRequest.osType, "android");
 		mRequestParams.addBodyParameter(mMeLoginCodeRequest.osVersion, versionname);
 		mRequestParams.addBodyParameter(mMeLoginCodeRequest.longitude, longitude);
 		mRequestParams.addBodyParameter(mMeLoginCodeRequest.latitude,latitude);
 		// deviceID is read from FormatTools.getCPUSerial at send time, not from the cpuserial
 		// extra.
 		mRequestParams.addBodyParameter(mMeLoginCodeRequest.deviceID,FormatTools.getCPUSerial(this));
		mRequestParams.addBodyParameter(mMeLoginCodeRequest.province, province);
		mRequestParams.addBodyParameter(mMeLoginCodeRequest.city, city);
		mRequestParams.addBodyParameter(mMeLoginCodeRequest.source, "android");
		mRequestParams.addBodyParameter(mMeLoginCodeRequest.deviceInfo, imei);     			
 		x.http().post(mRequestParams, new CommonCallback<String>() {
 			@Override
 			public void onCancelled(CancelledException cex) {
 				dialogUtil.dismiss();
 			}
             @Override
             public void onError(Throwable arg0, boolean arg1) {
 				dialogUtil.dismiss();
             }
             @Override
             public void onFinished() {
 				dialogUtil.dismiss();
             }
             @Override
             public void onSuccess(String result) {
 				dialogUtil.dismiss();
 				 MeLoginValidationRespons mRespons=JSON.parseObject(result, MeLoginValidationRespons.class);
 				// Status 0 is the only success path; any other status shows the server's message.
 				if(mRespons.status==0){		
 					StaticValues.LoginYn=true;
 					// Cookies that xUtils' DbCookieStore holds after the login response are handed
 					// to MyApplication.updateGlobalCookieStore.
 					DbCookieStore cookieStore = DbCookieStore.INSTANCE;
 			        List<HttpCookie> cookies = cookieStore.getCookies();
 			        MyApplication.getInstance().updateGlobalCookieStore(cookies);
 			        // Appending "" turns a null member field into the text "null" instead of null.
 			        // The forum branch tests HeadPic for exactly that text.
 			        final String saveID=mRespons.member.ID+"";
					final String saveCheckCode=mRespons.member.CheckCode+"";
	 				final String saveMobile=mRespons.member.Mobile+"";
					SharedUtil.putsharedvalue(LoginValidationActivity.this, "diyibusagain", "saveID", saveID);
					SharedUtil.putsharedvalue(LoginValidationActivity.this, "diyibusagain", "saveCheckCode", saveCheckCode);
					SharedUtil.putsharedvalue(LoginValidationActivity.this, "diyibusagain", "saveMobile", saveMobile);
			        SharedUtil.putsharedvalue(LoginValidationActivity.this, "diyibusagain", "deviceID", FormatTools.getCPUSerial(LoginValidationActivity.this));
					// The LogingName and Password keys are written as null, replacing any stored
					// name and password in the same preferences file.
					SharedUtil.putsharedvalue(LoginValidationActivity.this, "diyibusagain", "LogingName", null);
				    SharedUtil.putsharedvalue(LoginValidationActivity.this, "diyibusagain", "Password", null);
					StaticValues.LoginYnEnterprise=false;

					StaticValues.HeadPic=mRespons.member.HeadPic+"";
					StaticValues.Birthday=mRespons.member.Birthday;
					StaticValues.Gender=mRespons.member.Gender;
					StaticValues.Mobile=mRespons.member.Mobile;
					StaticValues.LoginName=mRespons.member.LoginName;
					StaticValues.yn=true;
					Intent intent=new Intent();
					// ISFORM 0 opens HomeActivity with the value as the "class" extra, and 1 opens
					// the forum web view. -1 finishes LoginActivity, and any other value only
					// finishes this screen.
					if(StaticValues.ISFORM==0){
						intent.putExtra("class", StaticValues.ISFORM);
						intent.setClass(LoginValidationActivity.this,HomeActivity.class);
						startActivity(intent);
					}else  if(StaticValues.ISFORM==1){
						String strpic="";
						// The avatar parameter is left empty when HeadPic is empty or is the text
						// "null".
						if(!TextUtils.isEmpty(StaticValues.HeadPic)&&(!"null".equals(StaticValues.HeadPic))){
							strpic =StaticValues.HeadPic;
						}else{
							strpic ="";
						}
						// The code parameter is the MD5 of the mobile number followed by a fixed
						// suffix, and uid comes from the saveID just stored.
						String url="https://bbs.transit.example/bridge.php?"+"action=login"+"&username="+StaticValues.Mobile+"&password="+SharedUtil.getynfirst(LoginValidationActivity.this, "diyibusagain", "Password")+"&email="+""+"&uid="+SharedUtil.getynfirst(LoginValidationActivity.this, "diyibusagain", "saveID")+"&avatar="+strpic+"&dversion="+FormatTools.getAppversionName(LoginValidationActivity.this)+"&dsystem="+"android"+"&code="+MD5.Md5(StaticValues.Mobile+"FORUM_CODE_SALT");
						WebViewForumActivity.launch(LoginValidationActivity.this, url, "");
					}else if(StaticValues.ISFORM==-1){
						MyApplication.getInstance().finishActivity(LoginActivity.class);
					}
					// Resetting to 0 makes the next login go to HomeActivity unless a caller sets
					// ISFORM again.
					StaticValues.ISFORM=0;
					MyApplication.getInstance().finishActivity(LoginValidationActivity.this);

				}else{
					// Clearing the code field also fires the TextWatcher, which switches the
					// button back to its empty-field background and empties verification_code.
					ToastUtil.showShortToast(LoginValidationActivity.this,mRespons.result);
					my_verificationcodeedit.setText("");
				}
             }
 		});		
 	}
 	
	
	
}
