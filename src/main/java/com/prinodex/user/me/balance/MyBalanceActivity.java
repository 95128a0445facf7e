/*
 * Lets the user top up their balance. It shows the balance passed in by the caller and loads
 * preset recharge amounts from the server into a grid. The user then taps a preset or types an
 * amount. Drawing the grid also writes the selected amount, its index and the input mode into
 * shared fields, which buycommit reads to build the order. The returned charge goes to
 * Pingpp.createPayment. On a successful result, onActivityResult posts the stored charge id back
 * to the server and shows the new balance.
 */
package com.prinodex.user.me.balance;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.prinodex.user.application.MyApplication;
import com.prinodex.user.base.BaseActivity;
import com.prinodex.user.base.DiYiRequest;
import com.prinodex.user.constans.StaticValues;
import com.prinodex.user.home.HomeActivity;
import com.prinodex.user.request.MePersonBalanceRequest;
import com.prinodex.user.respons.MePersonBalanceRespons;
import com.prinodex.user.utils.CashierInputFilter;
import com.prinodex.user.utils.FormatTools;
import com.prinodex.user.utils.ToastUtil;
import com.prinodex.user.utils.Utilsbtn;
import com.brilafen.view.AlertDialogUtil;
import com.quavifen.d1bus.blocbloc.R;
import com.pingplusplus.android.Pingpp;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_balance)
public class MyBalanceActivity extends BaseActivity {
	@ViewInject(R.id.balance_tv_show_money)
	private TextView balance_tv_show_money;
	@ViewInject(R.id.balance_weixin_img_select)
	ImageView balance_weixin_img_select;
	@ViewInject(R.id.balance_zhifubao_img_select)
	ImageView balance_zhifubao_img_select;
	@ViewInject(R.id.my_duihuan_txt)
	EditText my_duihuan_txt;
	@ViewInject(R.id.gridview)
	private GridView gridview;
	private AlertDialogUtil dialogTools;
	private LayoutInflater mInflater;
	/**
	 * posi_finishok is the grid position drawn as selected; at 0 the first preset is highlighted
	 * and copied into the amount field on first draw. logo holds the mode buycommit sends: 1 for a
	 * preset, 2 otherwise.
	 */
	private int posi_finishok = 0, logo;
	@ViewInject(R.id.scroll)
	private ScrollView scroll;
	/**
	 * The pay channel sent as payType; it changes only through the two pay-method clicks.
	 */
	private String type = "wechatpay";
	/**
	 * money and moneyindex are written by the row drawn as selected, and buycommit sends them as
	 * "amount,index".
	 */
	private String money;
	private String[] value;
	private double geteditmoney;
	private double mybalance;
	private int moneyindex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		x.view().inject(this);
		mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		dialogTools = new AlertDialogUtil(this);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		MyApplication.getInstance().addActivity(this);
		scroll.smoothScrollTo(1, 0);
		// The caller's balance comes in under "mybalance" and is 0 when that extra is absent.
		mybalance = getIntent().getDoubleExtra("mybalance", 0);
		// The WeChat icon starts highlighted only when WeChat is installed; otherwise the Alipay
		// icon is highlighted.
		if (StaticValues.isWeixinAvilible(MyBalanceActivity.this)) {
			balance_weixin_img_select
					.setImageResource(R.drawable.rb_balance_pay_pre);
			balance_zhifubao_img_select
					.setImageResource(R.drawable.rb_balance_pay_nor);
		} else {
			balance_weixin_img_select
					.setImageResource(R.drawable.rb_balance_pay_nor);
			balance_zhifubao_img_select
					.setImageResource(R.drawable.rb_balance_pay_pre);
		}

		balance_tv_show_money.setText(StaticValues.formatDouble(mybalance));
		initMoney();
		// setFilters replaces any existing filters with CashierInputFilter alone.
		my_duihuan_txt.setFilters(new InputFilter[] { new CashierInputFilter() });
		gettextchanged();
	}

	private void gettextchanged() {
		my_duihuan_txt.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
				// A leading "." empties the whole field, so typing ".5" leaves it blank. The empty
				// check runs first, so substring never sees an empty string.
				if (!editable.toString().equals("")
						&& editable.toString().substring(0, 1).equals(".")) {
					my_duihuan_txt.setText("");
				}
			}
		});
	}

	/**
	 * Posts the device serial to fetch the presets. On status 0 the comma-separated rechargeMoney
	 * becomes the grid items: "50,100,200" gives three cells. Each call sets a new adapter, so the
	 * grid redraws and applies posi_finishok again. Status 20 clears stored values and sends the
	 * user to HomeActivity with class 0. Other statuses and errors are ignored.
	 */
	private void initMoney() {
		DiYiRequest mRequestParams = new DiYiRequest(
				"http://api.busapp.example/payorder/selRechargeMoney");
		MePersonBalanceRequest mMePersonBalanceRequest = new MePersonBalanceRequest();
		mRequestParams.addBodyParameter(mMePersonBalanceRequest.deviceID,
				FormatTools.getCPUSerial(MyBalanceActivity.this));
		x.http().post(mRequestParams, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {// 获取后台返回的充值金额后显示充值列表
				MePersonBalanceRespons mMePersonBalanceRespons = JSON
						.parseObject(result, MePersonBalanceRespons.class);
				if (mMePersonBalanceRespons.status == 0) {
					String str = mMePersonBalanceRespons.rechargeMoney;
					value = str.split(",");
					gridview.setAdapter(new MyAdacter(MyBalanceActivity.this,
							value));
				} else if (mMePersonBalanceRespons.status == 20) {
					StaticValues.appexitvalueclear(MyBalanceActivity.this);
					Intent intent = new Intent();
					intent.putExtra("class", 0);
					intent.setClass(MyBalanceActivity.this, HomeActivity.class);
					startActivity(intent);
					Toast.makeText(MyBalanceActivity.this,
							mMePersonBalanceRespons.result, 100).show();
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

	@Event(value = { R.id.btn_login_back, R.id.mingxi,
			R.id.balance_weixin_img_select,
			R.id.balance_zhifubao_img_select, R.id.balance_commit,
			R.id.my_duihuan_txt }, type = View.OnClickListener.class)
	private void onClick(View v) {
		switch (v.getId()) {
		// Tapping the amount field moves the highlight to position 20 and reloads the presets; the
		// redraw then applies that position.
		case R.id.my_duihuan_txt: {// 显示键盘监听
			posi_finishok = 20;
			initMoney();

		}

			break;
		case R.id.btn_login_back:
			// Returns to HomeActivity with class 2 and closes this screen, the same as the
			// hardware back key.
			Intent intent = new Intent();
			intent.putExtra("class", 2);
			intent.setClass(this, HomeActivity.class);
			startActivity(intent);
			finish();
			break;
		case R.id.mingxi:
			if (!Utilsbtn.isFastDoubleClick()) {
				startActivity(new Intent(this, DetailActivity.class));
			}
			break;
		case R.id.balance_weixin_img_select:
			// Switching to WeChat is refused with a toast when WeChat is not installed; the Alipay
			// choice has no such check.
			if (StaticValues.isWeixinAvilible(MyBalanceActivity.this)) {
				balance_weixin_img_select
						.setImageResource(R.drawable.rb_balance_pay_pre);
				balance_zhifubao_img_select
						.setImageResource(R.drawable.rb_balance_pay_nor);
				type = "wechatpay";
			} else {
				Toast.makeText(this, "暂未安装微信客户端", 100).show();
			}
			break;
		case R.id.balance_zhifubao_img_select: {
			balance_weixin_img_select
					.setImageResource(R.drawable.rb_balance_pay_nor);
			balance_zhifubao_img_select
					.setImageResource(R.drawable.rb_balance_pay_pre);
			type = "alipay";
		}
			break;
		case R.id.balance_commit:
			if (!Utilsbtn.isFastDoubleClick()) {
				if (my_duihuan_txt.getText().toString().equals("")) {
					Toast.makeText(this, "请输入或者选择充值金额", 100).show();
				} else {
					// The typed text is parsed as a double. Amounts above 1000 are refused, so
					// 1000 passes and 1000.01 does not.
					geteditmoney = Double.valueOf(my_duihuan_txt.getText()
							.toString());
					if (geteditmoney > 1000) {
						Toast.makeText(this, "您已经超出单笔充值限额，请重新输入金额", 100)
								.show();
					} else {
						buycommit(geteditmoney);
					}
				}
			}
			break;
		default:
			break;
		}

	}

	/**
	 * Grid adapter for the preset amounts. Drawing a cell also writes the activity's selection
	 * fields, so what buycommit sends depends on the cells drawn.
	 */
	private class MyAdacter extends BaseAdapter {

		public MyAdacter(Context context, String[] value) {
			this.context = context;
			this.value = value;
		}

		@Override
		public int getCount() {
			return value == null ? 0 : value.length;

		}

		private Context context;
		private int selectedIndex = 0;
		private String[] value;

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
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.item_mybalance,
						parent, false);
				holder.txt = (TextView) convertView
						.findViewById(R.id.ordername);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Each cell shows the amount followed by 元.
			holder.txt.setText(value[position] + "元");
			setLabelDialog(position, holder);
			return convertView;
		}

		// 判断是否选中同时改变背景颜色及金额
		@SuppressLint("ResourceAsColor")
		private void setLabelDialog(final int position, final ViewHolder vh) {
			// Tapping a cell makes its position the selection, hides the keyboard, clears the
			// field and redraws. During the redraw, setLabelDialog refills the field with the new
			// amount.
			vh.txt.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					vh.txt.setBackgroundResource(R.drawable.rb_recharge_nor);
					posi_finishok = position;
					// 隐藏键盘事件
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getCurrentFocus()
							.getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
					my_duihuan_txt.setText("");
					MyAdacter.this.notifyDataSetChanged();
				}
			});
			// The selected cell copies its amount and index into money and moneyindex, fills the
			// field with the cursor at the end and sets logo to 1. Every other cell sets logo to
			// 2, so logo keeps whatever the last drawn cell wrote.
			if (position == posi_finishok) {
				vh.txt.setBackgroundResource(R.drawable.rb_recharge_pre);
				money = value[position];
				moneyindex = position;
				my_duihuan_txt.setText(money);
				my_duihuan_txt.setSelection(money.length());
				logo = 1;// 当点击为选择时
				vh.txt.setTextColor(context.getResources().getColor(
						R.color.white));
			} else {
				logo = 2;
				vh.txt.setTextColor(context.getResources().getColor(
						R.color.green));
				vh.txt.setBackgroundResource(R.drawable.rb_recharge_nor);
			}

		}
	}

	/**
	 * Caches a grid cell's TextView in the cell's tag.
	 */
	static class ViewHolder {
		TextView txt;
	}

	/**
	 * The id of the charge last created by buycommit, which the success callback sends back; it
	 * stays null until a charge is created.
	 */
	private String chargeid;

	/**
	 * Sends recharge as "amount,index". In preset mode it uses money and moneyindex, so preset 100
	 * at index 1 sends "100,1" and the typed value is not used. In edit mode it sends formatDouble
	 * of the typed value followed by ",-1". If logo is neither 1 nor 2, no recharge parameter is
	 * added.
	 */
	private void buycommit(final double editmoney) {// 提交充值
		DiYiRequest mRequestParams = new DiYiRequest(
				"http://api.busapp.example/payorder/rechargeBalance");
		MyBalanceRequest mMyBalanceRequest = new MyBalanceRequest();
		if (logo == 1) {// 当选择充值金额时
			mRequestParams.addBodyParameter(mMyBalanceRequest.recharge, money
					+ "," + moneyindex);// 取选中充值金额的下标索引
		} else if (logo == 2) {//当编辑金额时
			mRequestParams.addBodyParameter(mMyBalanceRequest.recharge,
					StaticValues.formatDouble(editmoney) + ",-1");
		}
		mRequestParams.addBodyParameter(mMyBalanceRequest.payType, type);
		mRequestParams.addBodyParameter(mMyBalanceRequest.deviceID,
				FormatTools.getCPUSerial(MyBalanceActivity.this));
		x.http().post(mRequestParams, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				MyBalanceRespons mMyBalanceRespons = JSON.parseObject(result,
						MyBalanceRespons.class);
				if (null != mMyBalanceRespons) {
					// The charge JSON is parsed only to keep its id, then passed unchanged to
					// Pingpp, whose result comes back through onActivityResult. Any other status
					// shows the server's message.
					if (mMyBalanceRespons.status == 0) {
						String charge = mMyBalanceRespons.charge;
						PayEntity mPayEntity = JSON.parseObject(charge,
								PayEntity.class);
						chargeid = mPayEntity.id;
						Pingpp.createPayment(MyBalanceActivity.this, charge);
					} else {
						Toast.makeText(MyBalanceActivity.this,
								mMyBalanceRespons.result, 100).show();
					}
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
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK with pay_result "success" posts the charge id to the server; any other
		// result or result code shows a payment-failed toast. This path relies on buycommit having
		// set chargeid first.
		if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
			if (resultCode == Activity.RESULT_OK) {
				String result = data.getExtras().getString("pay_result");
				// 处理返回值
				// "success" - 支付成功
				if (result.equals("success")) {
					// 充值成功调用后台接口
					DiYiRequest mRequestParams = new DiYiRequest(
							"http://api.busapp.example/callback/buyTicketCallBack");
					mRequestParams.addBodyParameter("chargeID", chargeid);
					mRequestParams.addBodyParameter("deviceID",
							FormatTools.getCPUSerial(this));
					x.http().post(mRequestParams, new Callback.CommonCallback<String>() {
						@Override
						public void onCancelled(Callback.CancelledException arg0) {
						}

						@Override
						public void onError(Throwable arg0, boolean arg1) {
						}

						@Override
						public void onFinished() {
						}

						@Override
						public void onSuccess(String result) {
							CallBackRespons mCallBackRespons = JSON
									.parseObject(result, CallBackRespons.class);
							if (mCallBackRespons != null
									&& mCallBackRespons.status == 0) {
								ToastUtil.showShortToast(
										MyBalanceActivity.this, "充值成功");
								// Strips trailing zeros from the new balance: "12.50" becomes
								// "12.5", and "12.00" becomes "12." and then "12". The dot check
								// keeps whole numbers like "100" from losing their zeros.
								String moneyget = String
										.valueOf(mCallBackRespons.balance);
								if (moneyget.indexOf(".") > 0) {
									moneyget = moneyget.replaceAll("0+?$", "");// 去掉多余的0
									moneyget = moneyget.replaceAll("[.]$", "");// 如最后一位是.则去掉
								}
								balance_tv_show_money.setText(moneyget);
							}
						}
					});
				} else {
					// 充值失败
					ToastUtil.showShortToast(this, "支付失败");
				}
			} else {
				// 充值失败
				com.prinodex.user.application.ToastUtil.show(this, "支付失败");
			}
		}
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		switch (keyCode) {
		// The back key goes to HomeActivity with class 2 and finishes, like the on-screen back
		// button; the key is still passed to super afterwards.
		case KeyEvent.KEYCODE_BACK: {
			Intent intent = new Intent();
			intent.putExtra("class", 2);
			intent.setClass(this, HomeActivity.class);
			startActivity(intent);
			finish();
		}
			break;
		default:
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

}
