/*
 * Shows one web page in a WebView under a title bar, taking the address and title from the
 * launching Intent's url and title extras. A WebViewClient keeps link navigation inside the
 * WebView and shows a progress dialog from page start until page finish. The on-screen back button
 * and the hardware back key both open HomeActivity with class 0.
 */
package com.prinodex.user.me.set;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.prinodex.user.application.MyApplication;
import com.prinodex.user.base.BaseActivity;
import com.prinodex.user.home.HomeActivity;
import com.brilafen.view.AlertDialogUtil;
import com.quavifen.d1bus.blocbloc.R;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 纯浏览使用的网页页面 只有标题 返回键
 */
@ContentView(R.layout.activity_webview)
public class WebViewTailActivity extends BaseActivity {
	@ViewInject(R.id.webview)
	private WebView webview;
	@ViewInject(R.id.titletxt)
	private TextView titletxt;
	String url;
	String nametitle;
	/**
	 * Progress dialog shown by the page-start callback and dismissed by the page-finish callback.
	 */
	private AlertDialogUtil dialogTools;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		x.view().inject(this);
		MyApplication.getInstance().addActivity(this);
		// 网页加载进度框
		dialogTools = new AlertDialogUtil(this);
		WebSettings settings = webview.getSettings();
		// JavaScript runs for every page loaded here, including links followed inside the view.
		settings.setJavaScriptEnabled(true);
		Intent intent = getIntent();
		url = intent.getStringExtra("url");
		nametitle = intent.getStringExtra("title");
		// 注册页面
		if(url.equals("http://api.busapp.example/share/register")){
			titletxt.setVisibility(View.GONE);
		}
		webview.loadUrl(url);
		titletxt.setText(nametitle);
		webview.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}

		});
		// setWebViewClient holds a single client, so this one, set last, receives the callbacks;
		// each page start shows the dialog and each finish dismisses it.
		webview.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				dialogTools.show();

			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Log.i("TAG", "URL->" + url);
				// Loading the URL in the same view and returning true keeps navigation from
				// opening an external browser.
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				dialogTools.dismiss();

			}
		});
	}

	@Event(type = View.OnClickListener.class, value = { R.id.btn_guanyu_back })
	private void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_guanyu_back:// 返回按钮,跳转到首页
				// Opens HomeActivity with class 0 without finishing, so this activity stays on the
				// back stack.
				Intent intent = new Intent();
				intent.setClass(WebViewTailActivity.this,HomeActivity.class);
				intent.putExtra("class", 0);
				startActivity(intent);
			break;
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
				Intent intent = new Intent();
				intent.setClass(WebViewTailActivity.this,HomeActivity.class);
				intent.putExtra("class", 0);
				startActivity(intent);
		}
		// The back key still goes on to the superclass, whose default back handling can then run
		// after HomeActivity has been started.
		return super.onKeyUp(keyCode, event);
	}

}
