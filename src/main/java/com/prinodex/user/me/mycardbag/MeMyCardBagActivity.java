/*
 * Lists the user's cards and lets each card be changed or activated. onCreate injects views,
 * creates the progress dialog and inflater, and calls initData, which posts the device serial to
 * the card endpoint. On status 0 the returned list is kept in lsss and shown through MyAdacter;
 * when there is none, the empty-state layout rela is shown. In each row, the change label opens
 * ChangeMyCardBagActivity with the card's isCompany flag, and the activation label posts a second
 * request whose returned list replaces the shown adapter. lsss and mMyAdacter are shared by the
 * first load and every activation callback.
 */
package com.prinodex.user.me.mycardbag;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import com.prinodex.user.request.MeMyCardBagRequest;
import com.prinodex.user.respons.MeMyCardBagRespons;
import com.prinodex.user.respons.MeMyCardBagRespons.ItemList;
import com.prinodex.user.utils.FormatTools;
import com.brilafen.view.AlertDialogUtil;
import com.quavifen.d1bus.blocbloc.R;

import java.util.List;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_memycardbag)
public class MeMyCardBagActivity extends BaseActivity {

@ViewInject(R.id.activity_myorder_lv)
private ListView activity_myorder_lv;
private AlertDialogUtil dialogTools;
@ViewInject(R.id.rela)
private RelativeLayout rela;
private LayoutInflater mInflater;
/**
 * Card list from the last successful load; a successful activation clears it before the adapters
 * are swapped.
 */
private List<ItemList> lsss;
/**
 * Adapter currently on the ListView, reassigned on the first load and on each successful
 * activation.
 */
private MyAdacter mMyAdacter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		x.view().inject(this);
		
		MyApplication.getInstance().addActivity(this);
		dialogTools = new AlertDialogUtil(this);
		mInflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		initData();

	}	
	
	
	/**
	 * Back opens HomeActivity with "class" 2 and finishes this activity.
	 */
	@Event(value = { R.id.btn_login_back }, type = View.OnClickListener.class)
	private void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_login_back:
			
			Intent intent3 = new Intent();
			intent3.putExtra("class", 2);
			intent3.setClass(this, HomeActivity.class);
			startActivity(intent3);
			finish();
			break;
		
		}
	}
	
	private void initData() {
		// The dialog is dismissed only in onSuccess and onError, since onFinished and onCancelled
		// are empty.
		dialogTools.show();
		MeMyCardBagRequest mMeMyCardBagRequest = new MeMyCardBagRequest();
		DiYiRequest mRequestParams = new DiYiRequest("http://api.busline.example/mycenter/myCard");
		mRequestParams.addBodyParameter(mMeMyCardBagRequest.deviceID,
				FormatTools.getCPUSerial(this));
		x.http().post(mRequestParams,new CommonCallback<String>() {
			@Override
			public void onCancelled(CancelledException cex) {
				
			}

			@Override
			public void onError(Throwable throwable, boolean isOnCallback) {
				dialogTools.dismiss();
				Toast.makeText(MeMyCardBagActivity.this, "服务器异常", 100).show();
			}

			@Override
			public void onFinished() {
				
			}

			@Override
			public void onSuccess(String result) {
				dialogTools.dismiss();
				MeMyCardBagRespons mMeMyCardBagRespons = JSON.parseObject(
						result, MeMyCardBagRespons.class);
				// Status 0 shows cards, and status 20 clears stored app values, opens HomeActivity
				// with "class" 0 and toasts the result. Any other status closes the dialog without
				// a message.
				if (mMeMyCardBagRespons.status == 0) {
					lsss = mMeMyCardBagRespons.list;
					// A null or empty list hides the ListView and shows rela instead.
					if (lsss!=null&&lsss.size()>0) {
						mMyAdacter  = new MyAdacter(MeMyCardBagActivity.this,lsss);
						activity_myorder_lv.setAdapter(mMyAdacter);
						activity_myorder_lv.setVisibility(View.VISIBLE);
					}else {
						activity_myorder_lv.setVisibility(View.GONE);
						rela.setVisibility(View.VISIBLE);
					}
				} else if(mMeMyCardBagRespons.status == 20){
					StaticValues.appexitvalueclear(MeMyCardBagActivity.this);
					Intent intent = new Intent();
					intent.putExtra("class", 0);
					intent.setClass(MeMyCardBagActivity.this,
							HomeActivity.class);
					startActivity(intent);
					Toast.makeText(MeMyCardBagActivity.this,
							mMeMyCardBagRespons.result, 100).show();
				}
			}
		});
		}

	/**
	 * Binds card entries to rows; context is kept for the toasts raised from the activation
	 * callback.
	 */
	private class MyAdacter extends BaseAdapter{
		private Context context;
		private List<ItemList> list;
		private int selectedIndex = 0;
		public MyAdacter(Context context,List<ItemList> list) {
			this.context = context;
			this.list = list;
			
		}
		@Override
		public int getCount() {
			return list==null?0:list.size();
		}

		public void setSelectedIndex(int ind) {
	        selectedIndex = ind;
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
		public View getView(final int position, View convertView, ViewGroup parent) {
			
			ViewHolder vh;
			// The holder is created once per inflated row and reused through the view's tag.
			if (convertView==null) {
				
				vh = new ViewHolder();
				convertView = mInflater.inflate(R.layout.item_memycardbag, parent,false);
				vh.item_memycardbag_tv1 = (TextView) convertView.findViewById(R.id.item_memycardbag_tv1);
				vh.item_memycardbag_tv2 = (TextView) convertView.findViewById(R.id.item_memycardbag_tv2);
				vh.item_memycardbag_tv3 = (TextView) convertView.findViewById(R.id.item_memycardbag_tv3);
				vh.item_memycardbag_tv4 = (TextView) convertView.findViewById(R.id.item_memycardbag_tv4);
				vh.item_memycardbag_tv5 = (TextView) convertView.findViewById(R.id.item_memycardbag_tv5);
				convertView.setTag(vh);
				
			}else {
				
				vh = (ViewHolder) convertView.getTag();
				
			}
			setLabelDialog(position,vh);
			return convertView;
		}
		/**
		 * Both click listeners are re-attached on every bind, so a recycled row's listeners always
		 * capture the current position.
		 */
		private void setLabelDialog(final int position, ViewHolder vh) {
			// Only isCompany 1 picks the company labels. Because the change click sends 0 only for
			// isCompany 0, a value of 2 shows non-company labels but opens the change screen with
			// isCompany 1.
			if (list.get(position).isCompany==1) {
				vh.item_memycardbag_tv1.setText("我的员工卡");
				vh.item_memycardbag_tv4.setText("更换员工卡");
			}else {
				vh.item_memycardbag_tv1.setText("我的嘀卡");
				vh.item_memycardbag_tv4.setText("更换嘀卡");
			}
			vh.item_memycardbag_tv2.setText(list.get(position).CardNum);
			vh.item_memycardbag_tv3.setText("有效期至   "+list.get(position).CardExpiryTime);
			
			// The activation label has three states: IsActivate false gives fixed hint-coloured
			// disabled text. True with isornotActivate 1 gives the already-activated disabled
			// text, and true otherwise gives an enabled prompt. Every branch sets enabled and
			// colour because recycled rows carry over the previous state.
			if (list.get(position).IsActivate==true) {
				
				vh.item_memycardbag_tv5.setVisibility(View.VISIBLE);
				
				if (list.get(position).isornotActivate==1) {
					vh.item_memycardbag_tv5.setText("已激活");
					vh.item_memycardbag_tv5.setTextColor(getResources().getColor(R.color.hintcolor));
					vh.item_memycardbag_tv5.setEnabled(false);
				}else {
					vh.item_memycardbag_tv5.setText("激活卡片");
					vh.item_memycardbag_tv5.setTextColor(getResources().getColor(R.color.mycardbag));
					vh.item_memycardbag_tv5.setEnabled(true);
				}
				
			}else {
				vh.item_memycardbag_tv5.setText("免激活");
				vh.item_memycardbag_tv5.setTextColor(getResources().getColor(R.color.hintcolor));
				vh.item_memycardbag_tv5.setEnabled(false);
			}
			vh.item_memycardbag_tv4.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					if (list.get(position).isCompany==0) {
					intent.putExtra("isCompany", 0);
					}else {
						intent.putExtra("isCompany", 1);	
					}
					intent.setClass(MeMyCardBagActivity.this, ChangeMyCardBagActivity.class);
					startActivity(intent);
				}
			});
			vh.item_memycardbag_tv5.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Posts the row's card number and the device serial. No dialog is shown during
					// this request, and errors and cancellation are ignored.
					DiYiRequest params = new DiYiRequest("http://api.busline.example/mycenter/activateMyCard?");
					params.addBodyParameter("cardNum", list.get(position).CardNum);
					params.addBodyParameter("deviceID", FormatTools.getCPUSerial(MeMyCardBagActivity.this));
					x.http().post(params, new CommonCallback<String>() {

						@Override
						public void onCancelled(CancelledException arg0) {
							
						}
						@Override
						public void onError(Throwable arg0, boolean arg1) {
							
						}
						@Override
						public void onFinished() {
							
						}
						@Override
						public void onSuccess(String result) {
							// A null result toasts a fixed error text; otherwise a non-zero status
							// toasts the server's result text.
							if (result!=null) {
								
								MeMyCardBagRespons mMeMyCardBagRespons = JSON.parseObject(
										result, MeMyCardBagRespons.class);
								if (mMeMyCardBagRespons.status == 0) {
									// The shared list is emptied and shown before the returned
									// list is installed, so the ListView ends up showing only lsd.
									lsss.clear();
									mMyAdacter  = new MyAdacter(MeMyCardBagActivity.this,lsss);
									activity_myorder_lv.setAdapter(mMyAdacter);
									MyAdacter.this.notifyDataSetChanged();
									
									List<ItemList> lsd = mMeMyCardBagRespons.list;
									mMyAdacter  = new MyAdacter(MeMyCardBagActivity.this,lsd);
									activity_myorder_lv.setAdapter(mMyAdacter);
								} else {
									Toast.makeText(MyAdacter.this.context,
											mMeMyCardBagRespons.result, 100).show();
								}
								}else {
									Toast.makeText(MyAdacter.this.context, "服务器异常", 100).show();
								}
						}
					});
				}
			});
			
		}
	}
	/**
	 * Caches the five child views of one card row.
	 */
	static class ViewHolder{
		TextView item_memycardbag_tv1;
		TextView item_memycardbag_tv2;
		TextView item_memycardbag_tv3;
		TextView item_memycardbag_tv4;
		TextView item_memycardbag_tv5;
	}
}
