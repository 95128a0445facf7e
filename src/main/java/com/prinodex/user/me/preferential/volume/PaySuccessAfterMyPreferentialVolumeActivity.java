/*
 * Lets the user choose a coupon for a pay order and returns the choice through setResult. onCreate
 * reads "mypayOrderID" and "memberCouponID" from the Intent. initData then posts the order ID, the
 * app version name and the device ID. On status 0, usable coupons fill lv, with the first one
 * matching the incoming memberCouponID marked as selected, and unusable coupons fill lv1. Tapping
 * a usable row returns result 1 with the coupon details. Tapping the no-coupon row returns result
 * 2. The back button finishes without setting a result.
 */
package com.prinodex.user.me.preferential.volume;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.prinodex.user.application.MyApplication;
import com.prinodex.user.base.BaseActivity;
import com.prinodex.user.base.DiYiRequest;
import com.prinodex.user.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.module.common.HomeActivity;
import com.prinodex.user.request.MePreferentialVolumeRequest;
import com.prinodex.user.respons.MeMyPreferentialVolumeRespons;
import com.prinodex.user.utils.FormatTools;
import com.brilafen.view.MyListView;
import com.quavifen.d1bus.blocbloc.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 支付请求的优惠券
 *
 */
@ContentView(R.layout.activity_mypreferentialvolume)
public class PaySuccessAfterMyPreferentialVolumeActivity extends BaseActivity
		implements AdapterView.OnItemClickListener {

	protected LayoutInflater mInflater;
	@ViewInject(R.id.activity_myorder_lv)
	private MyListView lv;
	@ViewInject(R.id.activity_myorder_lv1)
	private MyListView lv1;
	private BuyMengbiAdapter mBuyMengbiAdapter;
	private BuyMengbiAdapterNoUser mBuyMengbiAdapterNoUser;
	private String mygetpayOrderID;
	/**
	 * Usable coupons; onItemClick indexes this list by row position, so it must be the same list
	 * given to lv's adapter.
	 */
	List<MeMyPreferentialVolumeRespons.ItemList> list;
	/**
	 * Coupons shown in lv1. lv1 has no item listener, so tapping these rows returns nothing.
	 */
	List<MeMyPreferentialVolumeRespons.ItemList> NoAvailableList;
	@ViewInject(R.id.chengchemeishujumain111)
	private RelativeLayout chengchemeishujumain111;
	@ViewInject(R.id.nousecouponmain)
	private RelativeLayout nousecouponmain;
	@ViewInject(R.id.nousecoupontxt_img)
	private ImageView nousecoupontxt_img;
	@ViewInject(R.id.useyourcoupontxt)
	private TextView useyourcoupontxt;
	/**
	 * Stays -1 when no usable coupon matches memberCouponID. It is passed to BuyMengbiAdapter.
	 */
	private int selectedIndex = -1;
	/**
	 * The value "0" marks that no coupon was chosen before, so the no-coupon indicator starts out
	 * selected.
	 */
	private String memberCouponID;//由之前的页面传递而来

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		x.view().inject(this);
		MyApplication.getInstance().addActivity(this);
		mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// 获取上一页传递过来的参数
		Intent intent = getIntent();
		mygetpayOrderID = intent.getStringExtra("mypayOrderID");
		memberCouponID = intent.getStringExtra("memberCouponID");
		lv.setOnItemClickListener(this);
		if(memberCouponID.equals("0")){
			nousecoupontxt_img.setBackgroundResource(R.drawable.rb_youhuiquan_noselect_pre);
		}
		initData();
	}

	@Event(value = { R.id.btn_login_back, R.id.nousecouponmain }, type = View.OnClickListener.class)
	private void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_login_back:
			this.finish();
			break;
		case R.id.nousecouponmain:
			// Choosing "no coupon" disables lv, returns result code 2 with no data Intent, and
			// closes the screen.
			this.nousecoupontxt_img.setClickable(true);
			nousecoupontxt_img.setBackgroundResource(R.drawable.rb_youhuiquan_noselect_pre);
			lv.setEnabled(false);
			setResult(2,null);
			this.finish();
			break;
		default:
			break;
		}
	}
	/**
	 * 获取版本号
	 */
	private String getVersionName() throws Exception {
		// 获取packagemanager的实例
		PackageManager packageManager = getPackageManager();
		// getPackageName()是当前应用的包名
		PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(),
				0);
		// versionName of this app's own package. A lookup failure is thrown to the caller.
		return packInfo.versionName;
	}
	

	private void initData() {
		DiYiRequest mRequestParams = new DiYiRequest(
				"https://api.transit.example/coupon/getAvailableCouponList");
		MePreferentialVolumeRequest mMePreferentialVolumeRequest = new MePreferentialVolumeRequest();

		mRequestParams.addBodyParameter("payOrderID", mygetpayOrderID);
		// 添加版本号
		try {
			// If the version lookup throws, the request is still sent, only without "versions".
			mRequestParams.addBodyParameter("versions", getVersionName());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 获取手机唯一的标识符
		mRequestParams.addBodyParameter(
				mMePreferentialVolumeRequest.deviceID,
				FormatTools.getCPUSerial(this));

		x.http().post(mRequestParams, new Callback.CommonCallback<String>() {
			// 请求成功，返回的是数据
			@Override
			public void onSuccess(String result) {
				MeMyPreferentialVolumeRespons mMeMyPreferentialVolumeRespons = JSON
						.parseObject(result, MeMyPreferentialVolumeRespons.class);
				if (mMeMyPreferentialVolumeRespons.status == 0) {
					list = mMeMyPreferentialVolumeRespons.list;
					NoAvailableList = mMeMyPreferentialVolumeRespons.NoAvailableList;
					// When both lists are null or empty, the no-coupon row and useyourcoupontxt
					// are hidden and only the empty-state layout is shown.
					if ((list == null || list.size() <= 0)
							&& (NoAvailableList == null || NoAvailableList.size() <= 0)) {
						//如果数据为空的话，显示暂无数据，并且隐藏不可用
						nousecouponmain.setVisibility(View.GONE);
						useyourcoupontxt.setVisibility(View.GONE);
						chengchemeishujumain111.setVisibility(View.VISIBLE);
					} else {
						//如果两条数据有一个不为空的话
						if (list == null) {
							// Replacing null with an empty list lets the loop, the adapter and
							// onItemClick work without null checks.
							list = new ArrayList<MeMyPreferentialVolumeRespons.ItemList>();
						}
						for (int i = 0; i < list.size(); i++) {
							//判断由之前页面传递的memberCouponID和list里面memberCouponID是否相同
							if (memberCouponID.equals(list.get(i).memberCouponID + "")) {
								if(selectedIndex == -1){
									selectedIndex = i;
								}
							}
						}
						
						mBuyMengbiAdapter = new BuyMengbiAdapter(list,
								PaySuccessAfterMyPreferentialVolumeActivity.this, selectedIndex);
						lv.setAdapter(mBuyMengbiAdapter);
						
						// NoAvailableList goes to the adapter as received and may be null.
						mBuyMengbiAdapterNoUser = new BuyMengbiAdapterNoUser(
								NoAvailableList,
								PaySuccessAfterMyPreferentialVolumeActivity.this);
						lv1.setAdapter(mBuyMengbiAdapterNoUser);
						// list is never null at this point. With no usable coupons, the no-coupon
						// row is hidden.
						if (list.size() > 0 && list != null) {
						} else {
							nousecouponmain.setVisibility(View.GONE);
						}
						// useyourcoupontxt stays visible only when there is at least one unusable
						// coupon.
						if (NoAvailableList != null && NoAvailableList.size() > 0) {
						} else {
							useyourcoupontxt.setVisibility(View.GONE);
						}
					}
				} else if (mMeMyPreferentialVolumeRespons.status == 20) {
					// Status 20 clears the login values, opens HomeActivity on its first page
					// ("class" 0) and shows the server's result text. Other statuses and network
					// errors leave the screen unchanged.
					StaticValues.appexitvalueclear(PaySuccessAfterMyPreferentialVolumeActivity.this);
					Intent intent1 = new Intent();
					intent1.putExtra("class", 0); // 主页有标识,返回后主页在第一个页面
					intent1.setClass(PaySuccessAfterMyPreferentialVolumeActivity.this,
							HomeActivity.class);
					startActivity(intent1);
					Toast.makeText(PaySuccessAfterMyPreferentialVolumeActivity.this, mMeMyPreferentialVolumeRespons.result, 100).show();
				}
			}

			@Override
			public void onFinished() {
			}

			@Override
			public void onError(Throwable arg0, boolean arg1) {

			}

			@Override
			public void onCancelled(Callback.CancelledException arg0) {
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Result 1 carries "coupon" (the coupon's Money), "CouponTypeID" (its memberCouponID) and
		// "UseType". Both branches put the same Money value.
		Intent intent = new Intent();
		if (list.get(position).UseType.equals("discount")) {//折扣券
			intent.putExtra("coupon", list.get(position).Money);
		} else {
			intent.putExtra("coupon", list.get(position).Money);
		}
		intent.putExtra("CouponTypeID",
				list.get(position).memberCouponID);
		intent.putExtra("UseType",list.get(position).UseType);
		setResult(1, intent);
		this.finish();
	}
}
