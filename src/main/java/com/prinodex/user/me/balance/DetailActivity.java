/*
 * Screen that, when created, posts the value from FormatTools.getCPUSerial as deviceID to the
 * consume-list endpoint and shows the returned records in a list, or an empty-state layout when
 * none come back. xUtils injects the views, and the back button finishes the activity. The
 * activity registers with MyApplication on create and unregisters on destroy.
 */
package com.prinodex.user.me.balance;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.prinodex.user.application.MyApplication;
import com.prinodex.user.base.DiYiRequest;
import com.prinodex.user.respons.DetailRespone;
import com.prinodex.user.utils.FormatTools;
import com.brilafen.view.AlertDialogUtil;
import com.quavifen.d1bus.blocbloc.R;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_detail)
public class DetailActivity extends Activity {
	@ViewInject(R.id.mingxi_listView)
	private ListView mingxi_listView;
	// 充值消费列表（adapter）
	private DetailAdapter mDetailAdapter;
	private AlertDialogUtil dialogTools;
	@ViewInject(R.id.chengchemeishujumain111)
	private RelativeLayout chengchemeishujumain111;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection must run before nateworkdetail, because the callback uses the injected list
		// and empty-state views.
		x.view().inject(this);
		// Paired with removeActivity in onDestroy, so the application's registry drops this screen
		// when it closes.
		MyApplication.getInstance().addActivity(this);
		dialogTools = new AlertDialogUtil(this);
		nateworkdetail();
	}

	@Override
	protected void onDestroy() {
		MyApplication.getInstance().removeActivity(this);
		super.onDestroy();
	}

	@Event(value = { R.id.mingxi_back }, type = View.OnClickListener.class)
	private void onClick(View v) {
		switch (v.getId()) {
		case R.id.mingxi_back:
			finish();
			break;
		}
	}

	// 获取充值消费信息
	private void nateworkdetail() {
		DiYiRequest params = new DiYiRequest("http://api.busapp.example/payorder/getConsumeList?");
		params.addBodyParameter("deviceID", FormatTools.getCPUSerial(this));
		// The post is asynchronous, so the list stays empty until onSuccess runs.
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				dialogTools.dismiss();
				// A null body shows a toast and leaves both views as they are; a non-null body is
				// parsed by fastjson into DetailRespone.
				if (result != null) {
					DetailRespone mDetailRespone = JSON.parseObject(result,
							DetailRespone.class);
					List<DetailRespone.DetailList> mlist = mDetailRespone.list;
					// For example, three records go into a new adapter, while a missing or empty
					// list hides the ListView and shows the empty-state layout.
					if (mlist != null && mlist.size() > 0) {
						mDetailAdapter = new DetailAdapter(DetailActivity.this,
								mlist);
						mingxi_listView.setAdapter(mDetailAdapter);
					} else {
						mingxi_listView.setVisibility(View.GONE);
						chengchemeishujumain111.setVisibility(View.VISIBLE);
					}
				} else {
					Toast.makeText(DetailActivity.this, "服务器异常", 100).show();
				}
			}

			@Override
			public void onFinished() {
			}

			// Errors, cancellation and completion do nothing here, so a failed request changes
			// nothing on screen.
			@Override
			public void onError(Throwable arg0, boolean arg1) {
			}

			@Override
			public void onCancelled(Callback.CancelledException arg0) {
			}

		});

	}
}
