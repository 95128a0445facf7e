/*
 * Drives the settings screen: guide and terms pages, feedback, a customer-service call, version
 * checking and logout. onClick sends each button either to an Intent or to a private helper; the
 * web pages open in WebViewActivity with url and title extras. VersionUpdate and ExitAppCommit
 * post to the server through xUtils and act on the parsed status in their callbacks.
 * StaticValues.LoginYn is read at creation to hide the logout button, and again at click time to
 * gate feedback and logout.
 */
package com.prinodex.user.me.set;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.prinodex.user.application.MyApplication;
import com.prinodex.user.base.BaseActivity;
import com.prinodex.user.base.DiYiRequest;
import com.prinodex.user.constans.StaticValues;
import com.prinodex.user.home.HomeActivity;
import com.prinodex.user.me.login.LoginActivity;
import com.prinodex.user.respons.ExitAppRespons;
import com.prinodex.user.updateapp.UpDateAppRespons;
import com.prinodex.user.updateapp.UpdateManager;
import com.prinodex.user.utils.ToastUtil;
import com.quavifen.d1bus.blocbloc.R;
import com.fendetia.facesdk.SuperID;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_set)
public class MeSetActivity extends BaseActivity {
	/**
	 * Logout confirmation dialog, kept in a field so the network callback can dismiss it after a
	 * successful logout; each ExitAppCommit call replaces it.
	 */
	private AlertDialog dlg;

	@ViewInject(R.id.setsetset)
	private Button setsetset;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		x.view().inject(this);
		MyApplication.getInstance().addActivity(this);
		// This is the only place the logout button's visibility changes, so logging in later while
		// this screen stays open does not reveal it.
		if (StaticValues.LoginYn == false) {
			setsetset.setVisibility(View.GONE);
		}
	}

	@Event(type = View.OnClickListener.class, value = { R.id.btn_myset_back,
			R.id.my_xinshouzhinan, R.id.my_shiyongtiaokuan, R.id.yijianfankui,
			R.id.guanyuwomen, R.id.jianchabanben, R.id.lianxikefu,
			R.id.setsetset })
	private void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_myset_back:// 顶部返回按钮
			// Returns to HomeActivity with a class extra of 2 and finishes, so this screen does
			// not stay on the back stack.
			Intent intent3 = new Intent();
			intent3.putExtra("class", 2);
			intent3.setClass(MeSetActivity.this, HomeActivity.class);
			startActivity(intent3);
			finish();
			break;
		case R.id.my_xinshouzhinan:// 设置 新手指南
			Intent intentwe2 = new Intent(MeSetActivity.this,
					WebViewActivity.class);
			intentwe2.putExtra("url", "http://api.busapp.example/share/guide");
			intentwe2.putExtra("title", "新手指南");
			startActivity(intentwe2);
			break;
		case R.id.my_shiyongtiaokuan:// 设置 使用条款
			Intent intentwe1 = new Intent(MeSetActivity.this,
					WebViewActivity.class);
			intentwe1.putExtra("url", "http://api.busapp.example/share/agreement");
			intentwe1.putExtra("title", "使用条款");
			startActivity(intentwe1);
			break;

		case R.id.yijianfankui:// 设置 意见反馈
			// Feedback needs a logged-in user; without one the login screen opens instead of
			// FeedbackActivity.
			if(StaticValues.LoginYn){
			Intent intent = new Intent(MeSetActivity.this,
					FeedbackActivity.class);
			startActivity(intent);
			}else{
				startActivity(new Intent(this,LoginActivity.class));
			}
			break;
		case R.id.guanyuwomen:// 关于我们
			Intent intent1 = new Intent(MeSetActivity.this,
					AboutusActivity.class);
			startActivity(intent1);
			break;
		case R.id.lianxikefu:// 设置 联系客服
			callExitAppCommit();
			break;
		case R.id.jianchabanben:// 设置 检查版本判断是否是最新版本
			VersionUpdate();
			break;
		case R.id.setsetset: // 设置 退出
			// LoginYn is checked again at click time, so no logout dialog opens if the state has
			// become false since onCreate.
			if(StaticValues.LoginYn){
				ExitAppCommit();
			}
			break;
		}
	}

	/**
	 * Holds the last parsed version response; versionyn records the server's IsForceUpdate value
	 * whenever an update is offered.
	 */
	private UpDateAppRespons mUpDateAppRespons;
	private boolean versionyn = false;

	public void VersionUpdate() {
		DiYiRequest mRequestParams = new DiYiRequest("http://api.busapp.example/version/getVersionInfo");
		// The request carries fixed marketType and projectCode values, so every install of this
		// build asks for the same version record.
		mRequestParams.addBodyParameter("marketType", 1 + "");
		mRequestParams.addBodyParameter("projectCode", "android");
		x.http().post(mRequestParams, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String reault) {
				if (reault != null) {
					mUpDateAppRespons = JSON.parseObject(reault,
							UpDateAppRespons.class);
					if (mUpDateAppRespons.status == 0) {
						try {
							String banbenhao = getVersionName();
							String fuwuqi = mUpDateAppRespons.version.Version;
							// Versions are compared as exact strings, so any difference hands off
							// to UpdateManager, including a server version older than the
							// installed one. For example, installed 1.2.0 against server 1.2
							// counts as different.
							if (banbenhao.equals(fuwuqi)) {
								ToastUtil.showShortToast(MeSetActivity.this,"您已经是最新版本");
							} else {
                                UpdateManager manager = new UpdateManager(MeSetActivity.this);
								versionyn = mUpDateAppRespons.version.IsForceUpdate;
								manager.checkUpdate(mUpDateAppRespons.version.Version,
										mUpDateAppRespons.version.DownloadUrl,
										mUpDateAppRespons.version.IsForceUpdate);
							}
						} catch (Exception e) {
							// Also catches NameNotFoundException from getVersionName, and the
							// runtime failure caused by a response without a version object;
							// either one is only logged.
							e.printStackTrace();
						}
					} else if (mUpDateAppRespons.status == 20) {
						// Status 20 clears stored values and opens HomeActivity with class 0,
						// showing the server's message. Other non-zero statuses and failed
						// requests give the user no message.
						StaticValues.appexitvalueclear(MeSetActivity.this);
						Intent intent1 = new Intent();
						intent1.putExtra("class", 0);
						intent1.setClass(MeSetActivity.this, HomeActivity.class);
						startActivity(intent1);
						Toast.makeText(MeSetActivity.this,mUpDateAppRespons.result, Toast.LENGTH_SHORT).show();
					}
				}
			}

			@Override
			public void onError(Throwable arg0, boolean arg1) {

			}

			@Override
			public void onCancelled(Callback.CancelledException arg0) {

			}

			@Override
			public void onFinished() {

			}

		});
	}

	/**
	 * 退出登录确认弹出框
	 */
	private void ExitAppCommit() {
		// The dialog is shown before its window content is set because AlertDialog installs its
		// own layout on first show, which would replace a custom view set earlier.
		dlg = new AlertDialog.Builder(this).create();
		dlg.show();
		Window window = dlg.getWindow();
		window.setContentView(R.layout.dialog_custom);
		Button ok = (Button) window.findViewById(R.id.exit_dialog_ok);
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					// Logout happens only after the server confirms it: the request is posted when
					// OK is tapped, and the dialog stays open until the response arrives.
					DiYiRequest mRequestParams = new DiYiRequest(
							"http://api.busapp.example/member/exitLogin");
					x.http().post(mRequestParams, new Callback.CommonCallback<String>() {

						@Override
						public void onSuccess(final String reault) {
							ExitAppRespons mExitAppRespons = JSON.parseObject(
									reault, ExitAppRespons.class);
							// Status is compared as a string here, unlike the integer status of
							// the other responses. On 0 the stored login values are cleared and
							// the face login session is ended through SuperID. HomeActivity then
							// opens with class 2, the dialog closes and this screen finishes.
							if (mExitAppRespons.status.equals("0")) {
								StaticValues
										.appexitvalueclear(MeSetActivity.this);
								SuperID.faceLogout(MeSetActivity.this);
								Intent intent = new Intent();
								intent.putExtra("class", 2);
								intent.setClass(MeSetActivity.this,
										HomeActivity.class);
								startActivity(intent);
								dlg.dismiss();
								finish();
							} else {
								ToastUtil.showShortToast(MeSetActivity.this, mExitAppRespons.result);
							}

						}

						@Override
						public void onError(Throwable arg0, boolean arg1) {

						}

						@Override
						public void onCancelled(Callback.CancelledException arg0) {

						}

						@Override
						public void onFinished() {

						}

					});
			}
		});
		Button cancel = (Button) window.findViewById(R.id.exit_dialog_qx);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dlg.cancel();
			}
		});
	}

	/**
	 * 联系客服弹出框
	 */
	private void callExitAppCommit() {
		// A local dialog that shadows the dlg field, so the logout dialog reference is left
		// untouched.
		final AlertDialog dlg = new AlertDialog.Builder(this).create();
		dlg.show();
		Window window = dlg.getWindow();
		window.setContentView(R.layout.calldialog_custom);
		Button ok = (Button) window.findViewById(R.id.exit_dialog_ok);
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent4 = new Intent();
				intent4.setAction(Intent.ACTION_CALL);
				// ACTION_CALL places the call directly instead of opening the dialer, which needs
				// the CALL_PHONE permission; the dialog stays open after the call starts.
				intent4.setData(Uri.parse("tel:" + "4000-000-000"));
				startActivity(intent4);
			}
		});
		Button cancel = (Button) window.findViewById(R.id.exit_dialog_qx);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dlg.cancel();
			}
		});
	}

	/**
	 * 获取当前版本号
	 * 
	 * @return
	 * @throws Exception
	 */
	private String getVersionName() throws Exception {
		// Reads versionName of the installed package with no extra flags; getPackageInfo throws
		// NameNotFoundException if the name cannot be resolved, and VersionUpdate catches it.
		PackageManager packageManager = getPackageManager();
		PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(),
				0);
		return packInfo.versionName;
	}

}
