/*
 * Collects feedback text and a phone number and posts them, with a device identifier, to the
 * feedback endpoint. xUtils injection in onCreate fills both EditText fields and routes clicks on
 * the two annotated buttons to onClick. onClick either returns to the settings screen, or checks
 * the input and calls nateworkmounthtickets. The asynchronous callback reads the parsed status to
 * choose between closing the screen, sending the user to HomeActivity, or showing an error toast.
 * The activity adds itself to the application's activity list on create and removes itself on
 * destroy.
 */
package com.prinodex.user.me.set;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.prinodex.user.application.MyApplication;
import com.prinodex.user.base.DiYiRequest;
import com.prinodex.user.constans.StaticValues;
import com.prinodex.user.home.HomeActivity;
import com.prinodex.user.respons.MePersonVerifyPhoneResons;
import com.prinodex.user.utils.FormatTools;
import com.quavifen.d1bus.blocbloc.R;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 意见反馈
 */
@ContentView(R.layout.activity_feedback)
public class FeedbackActivity extends Activity {

	@ViewInject(R.id.feedback_content)
	private EditText feedback_content;
	@ViewInject(R.id.feedback_content_phone)
	private EditText feedback_content_phone;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fills the @ViewInject fields and binds the @Event handler; both EditText fields stay
		// null until this call has run.
		x.view().inject(this);
		MyApplication.getInstance().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		MyApplication.getInstance().removeActivity(this);
		super.onDestroy();
	}

	@Event(type = View.OnClickListener.class, value = { R.id.btn_fankui_back,
			R.id.my_btntijiao })
	private void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_fankui_back:// 返回按钮,跳转到设置页面
			Intent intent3 = new Intent();
			intent3.setClass(FeedbackActivity.this, MeSetActivity.class);
			startActivity(intent3);
			finish();
			break;
		case R.id.my_btntijiao:// 点击发送 手机号和内容
			// Content is checked first, so when both fields are empty only the content prompt
			// appears. The request goes out only when both fields are non-empty, and
			// whitespace-only text counts as filled because nothing is trimmed.
			if (feedback_content.getText().toString().equals("")) {
				Toast.makeText(this, "请输入内容", 100).show();
			} else if (feedback_content_phone.getText().toString().equals("")) {
				Toast.makeText(this, "请输入手机号", 100).show();
			}else if(feedback_content.getText().toString().equals("")&&feedback_content_phone.getText().toString().equals("")){
			} else {
				nateworkmounthtickets();
			}
			

			break;
		}
	}
	
	private void nateworkmounthtickets() {

		// Sends content, mobile and deviceID as POST body parameters; the device ID comes from
		// FormatTools.getCPUSerial.
		DiYiRequest params = new DiYiRequest("http://api.busapp.example/feedback/addFeedBack?");
		params.addBodyParameter("content", feedback_content.getText().toString());
		params.addBodyParameter("mobile", feedback_content_phone.getText().toString());
		params.addBodyParameter("deviceID", FormatTools.getCPUSerial(this));
		x.http().post(params, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String reault) {
				// A status of 0 clears both fields and closes the screen. A status of 20 clears
				// stored values through StaticValues.appexitvalueclear, opens HomeActivity with a
				// class extra of 0 and shows the server's result text. Any other status gives the
				// user no message.
				if (reault != null) {
					MePersonVerifyPhoneResons mMePersonVerifyPhoneResons = JSON
							.parseObject(reault,
									MePersonVerifyPhoneResons.class);
					if (mMePersonVerifyPhoneResons.status == 0) {
						Toast.makeText(FeedbackActivity.this, "提交成功", 100).show();
                        feedback_content.setText("");
                        feedback_content_phone.setText("");
						finish();
					}  else if (mMePersonVerifyPhoneResons.status == 20) {
						StaticValues.appexitvalueclear(FeedbackActivity.this);
						Intent intent1 = new Intent();
						intent1.putExtra("class", 0);
						intent1.setClass(FeedbackActivity.this,HomeActivity.class);
						startActivity(intent1);
						Toast.makeText(FeedbackActivity.this, mMePersonVerifyPhoneResons.result, 100).show();
					}
				} else {
					Toast.makeText(FeedbackActivity.this, "服务器异常", 100).show();
				}

			}

			@Override
			public void onError(Throwable arg0, boolean arg1) {
				// A failed request shows the same generic server-error toast as a null response
				// body.
				Toast.makeText(FeedbackActivity.this, "服务器异常", 100).show();

			}

			@Override
			public void onCancelled(Callback.CancelledException arg0) {

			}

			@Override
			public void onFinished() {

			}

		});
	}


}
