/*
 * Shows the signed-in user's message list. onCreate checks the static login flag first; when the
 * user is not logged in it opens the login screen and finishes before any view injection.
 * Otherwise it injects views, builds the inflater and progress dialog, registers with the
 * application and calls initData. initData posts the device serial to the message endpoint. Its
 * callback parses the JSON and then fills the ListView through Adacter, switches to the
 * empty-state layout, resets to home on status 20, or returns to login on status 9. Adacter reads
 * the activity's mLayoutInflater, so it may only be built after onCreate has set it.
 */
package com.prinodex.user.me.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.prinodex.user.request.MeMyMessageRequest;
import com.prinodex.user.respons.MeMyMessageRespons;
import com.prinodex.user.respons.MeMyMessageRespons.ItemList;
import com.prinodex.user.utils.FormatTools;
import com.prinodex.user.utils.ToastUtil;
import com.brilafen.view.AlertDialogUtil;
import com.quavifen.d1bus.blocbloc.R;

import java.util.List;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_memessage)
public class MeMessageActivity extends BaseActivity {

	@ViewInject(R.id.btn_login_back)
	private ImageButton btn_login_back;
	@ViewInject(R.id.lv)
	private ListView lv;
	@ViewInject(R.id.chengchemeishujumain111)
	private RelativeLayout chengchemeishujumain111;
	private AlertDialogUtil dialogTools;
	private LayoutInflater mLayoutInflater;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Returning before x.view().inject leaves every injected field null on this path, so
		// nothing below it may run.
		if (!StaticValues.LoginYn) {
			Intent intent = new Intent(this, LoginActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.activity_bottom_in, 0);
			finish();
			return;
		}
		// Injection has to come before initData, because the request callback touches lv and
		// chengchemeishujumain111.
		x.view().inject(this);
		mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		dialogTools = new AlertDialogUtil(this);

		MyApplication.getInstance().addActivity(this);
		initData();
	}

	/**
	 * Back opens HomeActivity with the int extra "class" set to 2; this activity itself is not
	 * finished here.
	 */
	@Event(value = { R.id.btn_login_back }, type = View.OnClickListener.class)
	private void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_login_back:
			Intent mIntent = new Intent();
			mIntent.putExtra("class", 2);
			mIntent.setClass(this, HomeActivity.class);
			startActivity(mIntent);
			break;
		default:
			break;
		}
	}

	/**
	 * The body parameter keys come from the field values of MeMyMessageRequest, and pagesize is
	 * sent as the string "0".
	 */
	private void initData() {
		MeMyMessageRequest mMeMyMessageRequest = new MeMyMessageRequest();
		DiYiRequest mRequestParams = new DiYiRequest("http://api.busline.example/mymessage/getMessageList");
		mRequestParams.addBodyParameter(mMeMyMessageRequest.deviceID,
				FormatTools.getCPUSerial(this));
		mRequestParams.addBodyParameter(mMeMyMessageRequest.pagesize, "0");

		// The dialog is shown before the post. It is dismissed in onSuccess and again in
		// onFinished.
		dialogTools.show();
		x.http().post(mRequestParams, new CommonCallback<String>() {

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onError(Throwable throwable, boolean isOnCallback) {

			}

			// onFinished runs after success, error or cancel, so the dialog closes even though
			// onError and onCancelled do nothing.
			@Override
			public void onFinished() {
				dialogTools.dismiss();
			}

			@Override
			public void onSuccess(String result) {
				dialogTools.dismiss();

				MeMyMessageRespons mMeMyMessageRespons = JSON.parseObject(
						result, MeMyMessageRespons.class);
				// A null parse result ends the callback with the dialog already dismissed and the
				// list left as it was.
				if (mMeMyMessageRespons == null) {
					return;
				}
				// Status 0 shows data and status 20 resets the session. Status 9 goes to login,
				// and any other status shows the server's result text as a long toast.
				if (mMeMyMessageRespons.status == 0
						|| mMeMyMessageRespons.status == 20) {

					if (mMeMyMessageRespons.status == 0) {

						// When the list is empty, no adapter is set: the ListView is hidden and
						// the empty-state layout is shown instead.
						if (mMeMyMessageRespons.list.size() > 0) {
							List<ItemList> mItemList = mMeMyMessageRespons.list;
							lv.setAdapter(new Adacter(mItemList));
						} else {
							lv.setVisibility(View.GONE);
							chengchemeishujumain111.setVisibility(View.VISIBLE);
						}
					} else if (mMeMyMessageRespons.status == 20) {
						// Stored app values are cleared before HomeActivity opens with "class" 0.
						// This activity stays on the back stack while the server's result is
						// toasted.
						StaticValues.appexitvalueclear(MeMessageActivity.this);
						Intent intent = new Intent();
						intent.putExtra("class", 0);
						intent.setClass(MeMessageActivity.this,
								HomeActivity.class);
						startActivity(intent);
						Toast.makeText(MeMessageActivity.this,
								mMeMyMessageRespons.result, Toast.LENGTH_SHORT)
								.show();
					}
				} else {
					// 鉴权失败，重新登录
					if (mMeMyMessageRespons.status == 9) {
						Intent intent = new Intent(MeMessageActivity.this,
								LoginActivity.class);
						startActivity(intent);
						overridePendingTransition(R.anim.activity_bottom_in, 0);

						finish();
					} else
						ToastUtil.showLongToast(MeMessageActivity.this,
								mMeMyMessageRespons.result);
				}

				
			}
		});
	}

	/**
	 * Binds ItemList entries to rows. getItem returns null and getItemId returns 0, so rows cannot
	 * be looked up through the adapter.
	 */
	private class Adacter extends BaseAdapter {
		private List<ItemList> mItemList;

		public Adacter(List<ItemList> mItemList) {
			this.mItemList = mItemList;
		}

		@Override
		public int getCount() {
			return mItemList == null ? 0 : mItemList.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder mViewHolder;
			// The first inflation stores a holder in the view's tag, and recycled rows read it
			// back instead of calling findViewById again.
			if (convertView == null) {
				mViewHolder = new ViewHolder();
				convertView = mLayoutInflater.inflate(R.layout.item_memessage,
						parent, false);
				mViewHolder.mImageView = (ImageView) convertView
						.findViewById(R.id.item_memessageimg1);
				mViewHolder.mTextView1 = (TextView) convertView
						.findViewById(R.id.item_memessagetxt1);
				mViewHolder.mTextView2 = (TextView) convertView
						.findViewById(R.id.item_memessagetxt2);
				mViewHolder.mTextView3 = (TextView) convertView
						.findViewById(R.id.item_memessagetxt3);
				convertView.setTag(mViewHolder);
			} else {
				mViewHolder = (ViewHolder) convertView.getTag();
			}
			setLable(mViewHolder, position);
			return convertView;
		}

		/**
		 * Fills the title, creation time and contents for the row; the image view is never set and
		 * keeps whatever the layout gives it.
		 */
		private void setLable(ViewHolder mViewHolder, int Position) {
			
			mViewHolder.mTextView1.setText(mItemList.get(Position).Title);
			mViewHolder.mTextView2
					.setText(mItemList.get(Position).CreateTime);
			mViewHolder.mTextView3.setText(mItemList.get(Position).Contents);
			
			
			
		}
	}

	/**
	 * Caches the four child views of one message row.
	 */
	private static class ViewHolder {
		ImageView mImageView;
		TextView mTextView1;
		TextView mTextView2;
		TextView mTextView3;
	}
}
