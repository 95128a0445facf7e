/*
 * Shows the signed-in user's coupons and lets them redeem a code for a new one. onCreate sends a
 * signed-out user to LoginActivity; otherwise initData fetches the coupon list from a worker
 * thread. The callback puts the list in a Bundle and sends it to handler, which shows either the
 * ListView or the empty-state layout. Typing in the code field changes the redeem button's
 * background. Pressing the button runs GetConversionCode; status 0 shows a success dialog that
 * closes itself and reloads the list through initData. The back button and the physical back key
 * both open HomeActivity with "class" 2 and finish.
 */
package com.prinodex.user.me.preferential.volume;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.prinodex.user.application.MyApplication;
import com.prinodex.user.base.BaseActivity;
import com.prinodex.user.base.DiYiRequest;
import com.prinodex.user.constans.StaticValues;
import com.prinodex.user.home.HomeActivity;
import com.prinodex.user.me.login.LoginActivity;
import com.prinodex.user.request.MeMyPreferentialVolumeRequest;
import com.prinodex.user.respons.MeMyPreferentialVolumeRespons;
import com.prinodex.user.respons.MeMyPreferentialVolumeRespons.ItemList;
import com.prinodex.user.respons.MePersonBalanceRespons;
import com.prinodex.user.utils.FormatTools;
import com.prinodex.user.utils.ToastUtil;
import com.brilafen.view.AlertDialogUtil;
import com.quavifen.d1bus.blocbloc.R;

import java.io.Serializable;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 我的优惠券
 *
 */
@ContentView(R.layout.activity_mypreferentialvolumeme)
public class MyPreferentialVolumeActivity extends BaseActivity{

	protected LayoutInflater mInflater;
	@ViewInject(R.id.activity_myorder_lv)
	private ListView lv;
	private BuyMengbiAdapterMe mBuyMengbiAdapter;
	/**
	 * Latest coupon list received by handler; it is replaced on each load and may be null when the
	 * response carried no list.
	 */
	private List<MeMyPreferentialVolumeRespons.ItemList> listget;
	@ViewInject(R.id.chengchemeishujumain111)
	private RelativeLayout chengchemeishujumain111;
	@ViewInject(R.id.my_duihuan_btn)
	private TextView my_duihuan_btn;
	@ViewInject(R.id.my_duihuan_txt)
	private EditText my_duihuan_txt;
	private AlertDialogUtil dialogTools;

	/**
	 * Only messages with arg1 == 1 are handled; they must carry a Bundle whose "bundle" key holds
	 * the coupon list. Other arg1 values are ignored.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.arg1) {
			case 1:
				Bundle bundle = (Bundle) msg.obj;
				listget = (List<ItemList>) bundle
						.getSerializable("bundle");
				if (listget != null && listget.size() > 0) {
					lv.setVisibility(View.VISIBLE);
					chengchemeishujumain111.setVisibility(View.GONE);
					// A new adapter is built on every load, so the reload after a redemption
					// replaces all rows instead of adding to them.
					mBuyMengbiAdapter = new BuyMengbiAdapterMe(listget,
							MyPreferentialVolumeActivity.this);
					lv.setAdapter(mBuyMengbiAdapter);
				} else {
					lv.setVisibility(View.GONE);
					chengchemeishujumain111.setVisibility(View.VISIBLE);
				}
				break;
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection must run before anything touches the @ViewInject fields, because TextChanged
		// and the handler use them.
		x.view().inject(this);
		MyApplication.getInstance().addActivity(this);
		// 判断是否是登录状态
		if (!StaticValues.LoginYn) {
			// Returning here skips the rest of setup, so no coupon request is sent for a
			// signed-out user.
			startActivity(new Intent(this, LoginActivity.class));
			overridePendingTransition(R.anim.activity_bottom_in, 0);
			this.finish();
			return;
		}
		dialogTools = new AlertDialogUtil(this);
		mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The redeem field is editable, but the keyboard stays hidden until the user taps it.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		initData();
		TextChanged();
	}

	//当输入框里面有文字时，按钮是可以点击的
	private void TextChanged() {
		// Only the button's background changes here; its clickability is left as it was.
		my_duihuan_txt.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// For example, typing "A" (length 1) gives button_img_default, and deleting it
				// back to length 0 gives button_img_onclick.
				if(s.length()>0){
					my_duihuan_btn.setBackgroundResource(R.drawable.button_img_default);
				}else{
					my_duihuan_btn.setBackgroundResource(R.drawable.button_img_onclick);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
	}

	
	/**
	 * 初始化
	 */
	private void initData() {

		// 显示加载框
		dialogTools.show();
		// The request is built and posted from a new thread. On success the list is not set
		// directly; it reaches the views through handler.
		new Thread(new Runnable() {
			@Override
			public void run() {

				DiYiRequest mRequestParams = new DiYiRequest(
						"https://api.transit.example/coupon/getCouponList");
				MeMyPreferentialVolumeRequest mMeMyPreferentialVolumeRequest = new MeMyPreferentialVolumeRequest();
				// The parameter name comes from the request object's deviceID field, and the value
				// comes from FormatTools.getCPUSerial.
				mRequestParams.addBodyParameter(
						mMeMyPreferentialVolumeRequest.deviceID,
						FormatTools.getCPUSerial(MyPreferentialVolumeActivity.this));
				x.http().post(mRequestParams,
						new Callback.CommonCallback<String>() {

							// 请求成功，返回的是数据
							@Override
							public void onSuccess(String arg0) {
								dialogTools.dismiss();
								MeMyPreferentialVolumeRespons mMeMyPreferentialVolumeRespons = JSON
										.parseObject(
												arg0,
												MeMyPreferentialVolumeRespons.class);
								// Status 0 wraps the list as a Serializable in a Bundle under
								// "bundle", and sends it with arg1 1, which handleMessage expects.
								if (mMeMyPreferentialVolumeRespons.status == 0) {
									List<ItemList> list = mMeMyPreferentialVolumeRespons.list;
									Bundle bundle = new Bundle();
									bundle.putSerializable("bundle",
											(Serializable) list);
									Message msg = Message.obtain();
									msg.obj = bundle;
									msg.arg1 = 1;
									handler.sendMessage(msg);
								} else if (mMeMyPreferentialVolumeRespons.status == 20) {
									// Status 20 clears the login values, opens HomeActivity on its
									// first page ("class" 0) and shows the server's result text.
									// This activity is not finished here.
									StaticValues.appexitvalueclear(MyPreferentialVolumeActivity.this);
									Intent intent1 = new Intent();
									intent1.putExtra("class", 0); // 主页有标识,返回后主页在第一个页面
									intent1.setClass(
											MyPreferentialVolumeActivity.this,
											HomeActivity.class);
									startActivity(intent1);
									Toast.makeText(MyPreferentialVolumeActivity.this, mMeMyPreferentialVolumeRespons.result, Toast.LENGTH_SHORT).show();
								} else if (mMeMyPreferentialVolumeRespons.status == 9) {
									// Status 9 sends the user to login and finishes this screen.
									// Any other status only dismisses the loading dialog.
									startActivity(new Intent(
											MyPreferentialVolumeActivity.this,
											LoginActivity.class));
									overridePendingTransition(
											R.anim.activity_bottom_in, 0);
									MyPreferentialVolumeActivity.this.finish();
								}
							}

							@Override
							public void onFinished() {

							}

							@Override
							public void onError(Throwable arg0, boolean arg1) {
								// On a network failure the list keeps whatever it showed before.
								dialogTools.dismiss();
								ToastUtil.showShortToast(MyPreferentialVolumeActivity.this, "网络异常，请稍后重试");
								
							}

							@Override
							public void onCancelled(Callback.CancelledException arg0) {
							}
						});
			}
		}).start();
	}



	@Event(value = { R.id.btn_login_back, R.id.my_duihuan_btn }, type = View.OnClickListener.class)
	private void onClick(View view) {
		switch (view.getId()) {
		// Same navigation as onBackPressed: HomeActivity with "class" 2, then finish.
		case R.id.btn_login_back:
			Intent intent3 = new Intent();
			intent3.putExtra("class", 2); // 主页有标识
			intent3.setClass(this, HomeActivity.class);
			startActivity(intent3);
			finish();
			break;
		case R.id.my_duihuan_btn:
			GetConversionCode();
			break;
		default:
			break;
		}
	}

	/**
	 * 兑换成功
	 * */
	private void pop2() {
		// The dialog is shown before its window content is set, so pop_duihuansuccess replaces the
		// content of the dialog already on screen.
		AlertDialog dlg = new AlertDialog.Builder(this).create();
		dlg.show();
		Window window = dlg.getWindow();
		dlg.setCanceledOnTouchOutside(false);
		// 设置窗口里的内容
		window.setContentView(R.layout.pop_duihuansuccess);
		
		// A background thread waits 3000 ms and then cancels the dialog. Touching outside cannot
		// close it earlier, because setCanceledOnTouchOutside is false.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(3000);
					dlg.cancel();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * 获取兑换信息
	 */
	private void GetConversionCode() {
		// Posts the typed redeem code together with the device ID. This request is sent directly,
		// not from a worker thread as in initData.
		DiYiRequest mRequestParams = new DiYiRequest(
				"https://api.transit.example/rc/grantRedeemCode");
		MeMyPreferentialVolumeRequest mMeMyPreferentialVolumeRequest = new MeMyPreferentialVolumeRequest();
		mRequestParams.addBodyParameter(
				mMeMyPreferentialVolumeRequest.redeemCode,
				my_duihuan_txt.getText().toString());
		mRequestParams.addBodyParameter(
				mMeMyPreferentialVolumeRequest.deviceID,
				FormatTools.getCPUSerial(this));
		// The code is kept in typedCode before the field is cleared, so onError can put it back
		// for a retry.
		final String typedCode = my_duihuan_txt.getText().toString();
		my_duihuan_txt.setText("");
		x.http().post(mRequestParams, new Callback.CommonCallback<String>() {
			// 请求成功，返回的是数据
			@Override
			public void onSuccess(String arg0) {
				dialogTools.dismiss();
				MePersonBalanceRespons mMeMyPreferentialVolumeRespons = JSON
						.parseObject(arg0, MePersonBalanceRespons.class);

				// Status 0 shows the success dialog and calls initData, so the list is reloaded
				// and includes the redeemed coupon.
				if (mMeMyPreferentialVolumeRespons.status == 0) {
					// 兑换成功
					pop2();
					initData();
				} else if (mMeMyPreferentialVolumeRespons.status == 86) {
					ToastUtil.showShortToast(MyPreferentialVolumeActivity.this,
							mMeMyPreferentialVolumeRespons.result);
				} else if (mMeMyPreferentialVolumeRespons.status == 20) {
					StaticValues.appexitvalueclear(MyPreferentialVolumeActivity.this);
					Intent intent = new Intent();
					intent.putExtra("class", 2); // 主页有标识
					intent.setClass(MyPreferentialVolumeActivity.this,
							HomeActivity.class);
					startActivity(intent);
					ToastUtil.showShortToast(MyPreferentialVolumeActivity.this,
							mMeMyPreferentialVolumeRespons.result);
				} else {
					ToastUtil.showShortToast(MyPreferentialVolumeActivity.this,
							mMeMyPreferentialVolumeRespons.result);
				}
			}

			@Override
			public void onFinished() {

			}

			@Override
			public void onError(Throwable arg0, boolean arg1) {
				// Restores the code that was cleared before the request, so the user does not need
				// to type it again.
				my_duihuan_txt.setText(typedCode);
				ToastUtil.showShortToast(MyPreferentialVolumeActivity.this, "网络异常，请稍后重试");
			}

			@Override
			public void onCancelled(Callback.CancelledException arg0) {
			}
		});
	}
	/**
	 * 物理返回键
	 */
	@Override
	public void onBackPressed() {
		// The back key opens HomeActivity with the "class" flag instead of going back through the
		// activity stack.
		Intent intent = new Intent();
		intent.setClass(this, HomeActivity.class);
		intent.putExtra("class", 2); // 主页有标识
		startActivity(intent);
		finish();
	}

}
