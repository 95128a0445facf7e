/*
 * Shows one bus-ticket order's route and a calendar of its ride dates, lets the user choose which
 * dated tickets to refund, and posts the refund. onCreate reads the order from Intent extras,
 * including the order-details JSON. initData fills the header, pads month breaks into the date
 * list, and picks OrderDetailsAdapter for day tickets or OrderDetailsAdapter1 for month tickets.
 * The adapters' setLayble methods fill the shared lists (alstr, alstr1, alstr2, alstr3,
 * Refundtimes) and the refund amount while cells render, so these lists reflect what the grid has
 * drawn. The refund button opens popup, whose confirm calls Refundticket; status 0 leads to pop2,
 * which returns to MyOrdersActivity after three seconds.
 */
package com.prinodex.user.me.order.retreat.ticket;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.prinodex.user.application.MyApplication;
import com.prinodex.user.base.BaseActivity;
import com.prinodex.user.base.DiYiRequest;
import com.prinodex.user.constans.StaticValues;
import com.prinodex.user.home.HomeActivity;
import com.prinodex.user.me.order.MyOrdersActivity;
import com.prinodex.user.me.order.details.OrderDetailsActivity;
import com.prinodex.user.me.order.details.OrderDetailsRefundTicketRequest;
import com.prinodex.user.me.order.details.OrderDetailsRefundTicketRequest2;
import com.prinodex.user.me.order.details.OrderDetailsRefundTicketRespons;
import com.prinodex.user.me.order.details.OrderDetailsRespons;
import com.prinodex.user.utils.FormatTools;
import com.prinodex.user.utils.ToastUtil;
import com.quavifen.d1bus.blocbloc.R;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_meorderbuyticket)
public class MeOrderRetreatTicketActivity extends BaseActivity {
	@ViewInject(R.id.btn_login_back)
	private ImageButton btn_login_back;



	@ViewInject(R.id.icon_order_refund_default)
	private ImageView icon_order_refund_default;
	//开始时间
	@ViewInject(R.id.adapter_recommendedcircuit_ferryline_startdatetxt)
	private TextView txtshowtime;
	//结束时间
	@ViewInject(R.id.adapter_recommendedcircuit_ferryline_enddatetxt)
	private TextView txtendtime;
	//出发用车时间
	@ViewInject(R.id.getontimetxttime)
	private TextView getontimetxttime;
	@ViewInject(R.id.getontime_img)
	private ImageView getontime_img;
	@ViewInject(R.id.getontimetxt)
	private TextView getontimetxt;


	//上车时间
	@ViewInject(R.id.adapter_recommendedcircuit_startstationtxt_time)
	private TextView adapter_recommendedcircuit_startstationtxt_time;
	//上车站
	@ViewInject(R.id.adapter_recommendedcircuit_startstationtxt)
	private TextView adapter_recommendedcircuit_startstationtxt;
	//下车时间
	@ViewInject(R.id.adapter_recommendedcircuit_endstationtxt_time)
	private TextView adapter_recommendedcircuit_endstationtxt_time;
	//下车站
	@ViewInject(R.id.adapter_recommendedcircuit_endstationtxt)
	private TextView adapter_recommendedcircuit_endstationtxt;
	//路线名称
	@ViewInject(R.id.adapter_recommendedcircuit_normal_nametxt)
	private TextView adapter_recommendedcircuit_normal_nametxt;
	//路线价格
	@ViewInject(R.id.adapter_recommendedcircuit_price)
	private TextView adapter_recommendedcircuit_price;
	//百度地图
	@ViewInject(R.id.adapter_recommendedcircuit_ferryline_baiduxiantu)
	private ImageView adapter_recommendedcircuit_ferryline_baiduxiantu;
	@ViewInject(R.id.adapter_recommendedcircuit_ferryline_endstarttoast)
	private TextView imgshow;
	@ViewInject(R.id.adapter_recommendedcircuit_ferryline_enddatetoast)
	private TextView imgend;
	//年月
	@ViewInject(R.id.month_tv)
	private TextView month_tv;
	@ViewInject(R.id.chose_num)
	private TextView chose_num;//已选多少张
	@ViewInject(R.id.chose_total_num)
	private TextView chose_total_num;//退票总价
	@ViewInject(R.id.chose_total_num_btn)
	private TextView chose_total_num_btn;//退票按钮
	//gridview
	@ViewInject(R.id.mmnngridview)
	private GridView mmnngridview;
	
	private String RideStation;//上车站点
	private String DepartTime;//开始时间
	private String ArrivalTime;
	private String freeyRideTime;//出发用车时间
	private String DebusStation;//下车站点
	private String Name;
	private String TicketType;
	private int ID;
	private int LineType;//判断是否为免费还是非免费，0-非免费线路，1-免费线路
	private double PayMoney;
	private int RideStationID;
	private int DebusStationID;
	private int Departure;//发车站点ID
	private OrderDetailsRespons mOrderDetailsRespons;//接口返回
	private OrderDetailsAdapter mOrderDetailsAdapter;
	private String data2;
	private int buynum;
	/**
	 * Dates sent for a day-ticket refund; rebuilt on each grid redraw from the selected bought
	 * cells and de-duplicated in place by removeDuplicate.
	 */
	private ArrayList<String> alstr;//退票数据处理后
	/**
	 * Every bought date drawn by the month adapter, added once each; it is the date list sent for
	 * a month refund.
	 */
	private ArrayList<String> alstr3;//月票已购日期
	/**
	 * Filled by both adapters while drawing, but Refundticket replaces it with a fresh list built
	 * from alstr or alstr3 before sending.
	 */
	private ArrayList<OrderDetailsRefundTicketRequest> Refundtimes;
	/**
	 * Grid index that shows the next month's label instead of a day; stays -1 when no month break
	 * is found, so no cell matches.
	 */
	private int monthposition=-1;//显示下一月份的位置
	/**
	 * Set by initData when the date list crosses into a new month, which triggers the 14 blank
	 * padding cells.
	 */
	private boolean ynadd=false;//判断是否要添加
	private int posifinish=0;
	private double f1;
	/**
	 * Day refund amount rounded to two decimals by OrderDetailsAdapter; popup shows it and
	 * Refundticket sends it.
	 */
	private double fff1;//日票退款金额
	public double mDayTicketMoney;
	public double mDayTicketRealityMoney;
	public double mMonthTicketMoney;
	public double mMonthTicketRealityMoney;
	/**
	 * Bought dates the user tapped in the month grid; while it is non-empty the refund button
	 * stays disabled.
	 */
	private ArrayList<String> alstr1;//月票点击过记录
	private LayoutInflater mInflater;
	/**
	 * Bought and refunded dates seen while drawing the day grid; its distinct count divides
	 * PayMoney into a per-ticket price.
	 */
	private ArrayList<String> alstr2;//日票已购和已退日期
	/**
	 * Index of the last date before the month break; the padding cells are inserted right after
	 * it.
	 */
	private int addposition;//加的日期位置
	/**
	 * Number of the following month, shown as a label at monthposition.
	 */
	private int monthfinish;//显示月份
	private double finishmoney;
	/**
	 * Set true only when a drawn cell is both toggled and bought; the day-ticket refund button
	 * requires it.
	 */
	private boolean ynselect=false;//判断是否点击过

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before any view field is used, because it binds the injected fields.
		x.view().inject(this);
		mInflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		MyApplication.getInstance().addActivity(this);
		alstr3=new ArrayList<>();
		Intent intent = getIntent();
        alstr1 = new ArrayList<>();
		alstr2 = new ArrayList<>();
        RideStation = intent.getStringExtra("RideStation");
		DebusStation = intent.getStringExtra("DebusStation");
		Name = intent.getStringExtra("Name");
		freeyRideTime = intent.getStringExtra("freeyRideTime");
		adapter_recommendedcircuit_normal_nametxt.setText(Name);
		DepartTime = intent.getStringExtra("DepartTime");
		ArrivalTime = intent.getStringExtra("ArrivalTime");
		LineType = intent.getIntExtra("LineType", 0);
		ID = intent.getIntExtra("ID", 0);
		TicketType = intent.getStringExtra("TicketType");
		PayMoney = intent.getDoubleExtra("PayMoney", 0);
		RideStationID = intent.getIntExtra("RideStationID", 0);
		DebusStationID = intent.getIntExtra("DebusStationID", 0);
		Departure = intent.getIntExtra("Departure", 0);
		data2 = intent.getStringExtra("mOrderDetailsResponsjson");
		buynum = intent.getIntExtra("buynum", 0);
		// The order JSON carries the date list and payOrder that initData and Refundticket read.
		mOrderDetailsRespons = JSON.parseObject(data2, OrderDetailsRespons.class);
		mDayTicketRealityMoney = mOrderDetailsRespons.payOrder.DayTicketRealityMoney;
		Refundtimes = new ArrayList<>();
		// The header and grid are filled only when both the station name and the order JSON
		// arrived.
		if(RideStation!=null && data2!=null){
			initData();
		}
		// Created after initData, but the grid draws its cells only after onCreate returns, so
		// setLayble finds alstr already created.
		alstr = new ArrayList<>();
	}

	@Event(type = View.OnClickListener.class, value = {R.id.chose_total_num_btn, R.id.btn_login_back,R.id.txxt})
	private void onClick(View view) {
		switch (view.getId()) {
			// Back arrow does the same as onBackPressed. It needs OrderDetailsActivity.instance to
			// be non-null, since it closes that screen too before opening the order list.
			case R.id.btn_login_back:
				finish();
				OrderDetailsActivity.instance.finish();
				startActivity(new Intent(this,MyOrdersActivity.class));
				break;
			case R.id.chose_total_num_btn: {
				// A day refund needs at least one bought date selected. A month ticket goes
				// straight to confirmation, because every bought date is preselected.
				if (TicketType.equals("day")) {
					if (ynselect) {
						popup();
					} else {
						ToastUtil.showShortToast(this, "请先选择后再退票");
					}
				} else {
					popup();
				}
			}
			break;
		}

	}
	/**
	 * LineType 0 hides the map, the date range and the ride-time views. Any other value shows the
	 * depart and arrival times as a range, hides the per-station times, and shows freeyRideTime.
	 */
	private void initData() {	/*0为非免费路线,1为免费路线*/
		if(LineType==0){
			adapter_recommendedcircuit_ferryline_baiduxiantu.setVisibility(View.GONE);
			imgshow.setVisibility(View.GONE);
			imgend.setVisibility(View.GONE);
			txtshowtime.setVisibility(View.GONE);
			txtendtime.setVisibility(View.GONE);
			getontimetxttime.setVisibility(View.GONE);
			getontime_img.setVisibility(View.GONE);
			getontimetxt.setVisibility(View.GONE);
		}else{
			txtshowtime.setText(changeTime(DepartTime));
			txtendtime.setText(changeTime(ArrivalTime));
			adapter_recommendedcircuit_startstationtxt_time.setVisibility(View.GONE);
			adapter_recommendedcircuit_endstationtxt_time.setVisibility(View.GONE);
			getontimetxttime.setText(freeyRideTime);
		}
		// Station times are set in both cases; for free lines they were hidden above, so the text
		// stays out of view.
		adapter_recommendedcircuit_startstationtxt_time.setText(changeTime(DepartTime));
		adapter_recommendedcircuit_endstationtxt_time.setText(changeTime(ArrivalTime));
		adapter_recommendedcircuit_startstationtxt.setText(RideStation);
		adapter_recommendedcircuit_endstationtxt.setText(DebusStation);
		finishmoney=PayMoney;
		adapter_recommendedcircuit_price.setText(StaticValues.formatDouble(PayMoney)+"元");
		String s,s1,s2;
			// DepartDate is read as a year in characters 0–3 and a month in characters 5–6, with
			// the day in the last two characters.
			if (mOrderDetailsRespons.list != null) {
				if (TicketType.equals("month")) {
					// A month ticket starts with the refund check icon on, because all of its
					// bought dates are preselected.
					icon_order_refund_default.setImageResource(R.drawable.icon_order_refund_check);
					s = mOrderDetailsRespons.list.get(0).DepartDate;
					s1 = s.substring(0, 4);
					s2 = s.substring(5, 7);
					month_tv.setText(s1 + "年" + s2 + "月");
				} else {//日票退票
					String s3 = mOrderDetailsRespons.list.get(0).DepartDate;
					String s4 = s3.substring(0, 4);
					String s5 = s3.substring(5, 7);
					month_tv.setText(s4 + "年" + s5 + "月");
				}
				// Finds the first place where the day-of-month drops between neighbours, which
				// marks a month change. For example, days 30, 31, 01 with month 12 at the 31: a=31
				// > b=1, so addposition is the index of the 31, and monthfinish = 12 % 12 + 1 = 1.
				for (int i = 0; i < mOrderDetailsRespons.list.size() - 1; i++) {
					int a = Integer.parseInt(mOrderDetailsRespons.list.get(i).DepartDate.substring(mOrderDetailsRespons.list.get(i).DepartDate.length() - 2, mOrderDetailsRespons.list.get(i).DepartDate.length()));
					int b = Integer.parseInt(mOrderDetailsRespons.list.get(i + 1).DepartDate.substring(mOrderDetailsRespons.list.get(i + 1).DepartDate.length() - 2, mOrderDetailsRespons.list.get(i + 1).DepartDate.length()));
					if (a > b) {
						int c = Integer.parseInt(mOrderDetailsRespons.list.get(i).DepartDate.substring(5, 7));
						addposition = i;
						monthfinish = c % 12 + 1;
						ynadd = true;
						// Points at the 8th of the 14 blank cells inserted just after addposition,
						// so the next month's label sits inside the gap.
						monthposition = addposition + 8; //判断下一个月的位置
						s = mOrderDetailsRespons.list.get(0).DepartDate;
						s1 = s.substring(0, 4);
						s2 = s.substring(5, 7);
						month_tv.setText(s1 + "年" + s2 + "月");
						break;
					} else {
						// Any non-decreasing pair resets the flag, but the loop breaks at the
						// first break found, so one break is enough to keep ynadd true.
						ynadd = false;
					}
				}
				if (ynadd) {
					// Inserts 14 blank items at addposition+1 through addposition+14. Their
					// DepartDate is left empty, so the adapters draw them as empty cells.
					for (int j = 1; j < 15; j++) {
						mOrderDetailsRespons.list.add(addposition + j, new OrderDetailsRespons.ListItemOrderDetails());
					}
				}
				// Both adapters are built on the padded list, so their selection arrays match the
				// grid's cell count.
				if (TicketType.equals("day")) {
					mOrderDetailsAdapter = new OrderDetailsAdapter(this, mOrderDetailsRespons.list);
					mmnngridview.setAdapter(mOrderDetailsAdapter);
				} else {
					OrderDetailsAdapter1 mOrderDetailsAdapter1 = new OrderDetailsAdapter1(this, mOrderDetailsRespons.list);
					mmnngridview.setAdapter(mOrderDetailsAdapter1);
				}
			}

	}

	//弹窗
	private void popup() {
		// Builds a confirm dialog that shows the route, the number of tickets and the amount to
		// refund.
		final AlertDialog dlg = new AlertDialog.Builder(this).create();
		dlg.show();
		Window window = dlg.getWindow();
		// 设置布局
		window.setContentView(R.layout.pop_orderdetailsretreatticket);
		TextView tv1 = (TextView) window.findViewById(R.id.tv1);
		TextView tv2 = (TextView) window.findViewById(R.id.tv2);
		TextView tv3= (TextView) window.findViewById(R.id.tv3);
		tv1.setText(RideStation+"-"+DebusStation);
		if(TicketType.equals("day")){
			// removeDuplicate also de-duplicates alstr in place, so this count matches the number
			// Refundticket later sends.
			tv2.setText("退票数量："+removeDuplicate(alstr).size()+"张");
			tv3.setText("退款金额："+ StaticValues.formatDouble(fff1)+"元");
		}else{
			tv2.setText("退票数量："+removeDuplicate(alstr).size()+"张");
			// A month refund always shows the whole PayMoney as the amount.
			tv3.setText("退款金额："+StaticValues.formatDouble(PayMoney)+"元");
		}
		TextView ok = (TextView) window.findViewById(R.id.btn2);
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog closes before the request is sent; the result is reported through
				// toasts or pop2.
				dlg.cancel();
                Refundticket();
			}
		});
		TextView cancel = (TextView) window.findViewById(R.id.btn1);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dlg.cancel();
			}
		});
	}
	/**
	 * Success dialog that cannot be dismissed by touching outside it. A background thread waits
	 * three seconds, then closes this screen and the order-details screen and opens the order
	 * list.
	 */
	private void pop2(){
			final AlertDialog dlg = new AlertDialog.Builder(this).create();
			dlg.show();
			Window window = dlg.getWindow();
			//设置窗口以外不可点击消失
			dlg.setCanceledOnTouchOutside(false);
			// 设置布局
			window.setContentView(R.layout.pop_orderdetailsretreatticketok);
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(3000);
					dlg.cancel();
					finish();
					OrderDetailsActivity.instance.finish();
					startActivity(new Intent(MeOrderRetreatTicketActivity.this,MyOrdersActivity.class));
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}



	private void Refundticket() {
		OrderDetailsRefundTicketRequest2 mOrderDetailsRefundTicketRequest2=new OrderDetailsRefundTicketRequest2();
		DiYiRequest mRequestParams=new DiYiRequest("http://api.busline.example/ticket/refundTicket");
		// Parameter names come from the fields of OrderDetailsRefundTicketRequest2; the values
		// come from this order.
		mRequestParams.addBodyParameter(mOrderDetailsRefundTicketRequest2.payOrderID,mOrderDetailsRespons.payOrder.ID+"");
		if(TicketType.equals("day")){
			Refundtimes = null;
			Refundtimes = new ArrayList<OrderDetailsRefundTicketRequest>();
			// removeDuplicate shrinks alstr in place before size() is read, so indexing alstr up
			// to that size stays within bounds.
			for(int i=0;i<removeDuplicate(alstr).size();i++){
				Refundtimes.add(new OrderDetailsRefundTicketRequest(alstr.get(i)));
			}
			// The day refund sends the distinct selected dates as JSON, their count, and fff1 as
			// the amount.
			String dateJsons=JSON.toJSONString(removeDuplicate(Refundtimes));//退的票
			mRequestParams.addBodyParameter(mOrderDetailsRefundTicketRequest2.number,""+removeDuplicate(alstr).size());
			mRequestParams.addBodyParameter(mOrderDetailsRefundTicketRequest2.dateJson,dateJsons);
			mRequestParams.addBodyParameter(mOrderDetailsRefundTicketRequest2.money,""+fff1);
		}else {
			Refundtimes = null;
			Refundtimes = new ArrayList<OrderDetailsRefundTicketRequest>();
			// The month refund sends every bought date collected in alstr3 and the full PayMoney.
			for(int i=0;i<removeDuplicate(alstr3).size();i++){
				Refundtimes.add(new OrderDetailsRefundTicketRequest(alstr3.get(i)));
			}
			String dateJson=JSON.toJSONString(Refundtimes);
			mRequestParams.addBodyParameter(mOrderDetailsRefundTicketRequest2.number,""+removeDuplicate(alstr3).size());
			mRequestParams.addBodyParameter(mOrderDetailsRefundTicketRequest2.dateJson,dateJson);
			mRequestParams.addBodyParameter(mOrderDetailsRefundTicketRequest2.money,""+PayMoney);
		}
		// Every refund request also carries the device ID read by FormatTools.getCPUSerial.
		mRequestParams.addBodyParameter(mOrderDetailsRefundTicketRequest2.deviceID, FormatTools.getCPUSerial(this));
		x.http().post(mRequestParams, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				OrderDetailsRefundTicketRespons mOrderDetailsRefundTicketRespons=JSON.parseObject(result,
						OrderDetailsRefundTicketRespons.class);
				// Status 0 means the refund succeeded. Status 20 clears values with
				// StaticValues.appexitvalueclear and sends the user to HomeActivity with class 0.
				// Any other status shows the server's result text.
				if(mOrderDetailsRefundTicketRespons.status==0){
						pop2();
				}else if(mOrderDetailsRefundTicketRespons.status==20){
					StaticValues.appexitvalueclear(MeOrderRetreatTicketActivity.this);
					Intent intent= new Intent();
					intent.putExtra("class", 0);
					intent.setClass(MeOrderRetreatTicketActivity.this, HomeActivity.class);
					startActivity(intent);
					Toast.makeText(MeOrderRetreatTicketActivity.this, mOrderDetailsRefundTicketRespons.result, Toast.LENGTH_LONG).show();
                } else{
					ToastUtil.showShortToast(MeOrderRetreatTicketActivity.this,mOrderDetailsRefundTicketRespons.result);
				}
			}
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// Network or parse failures show a generic retry message; the selection is kept.
				ToastUtil.showShortToast(MeOrderRetreatTicketActivity.this, "退票失败，请稍后重试");
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {
			}

			@Override
			public void onFinished() {
			}
		});



	}



	//去除相同时间的数据
	public List removeDuplicate(List list)  {
		for ( int i  =   0 ; i  <  list.size()  -   1 ; i ++   )  {
			for ( int j  =  list.size()  -   1 ; j  >  i; j -- )  {
				if  (list.get(j).equals(list.get(i)))  {
					list.remove(j);
				}
			}
		}
		return list;
	}
	//返回键
	@Override
	public void onBackPressed() {
		// Same exit path as the back arrow: it closes this screen and the order-details screen,
		// then opens the order list.
		super.onBackPressed();
		finish();
		OrderDetailsActivity.instance.finish();
		startActivity(new Intent(this,MyOrdersActivity.class));
	}

	//去除相同时间的数据
	public static List  removeDuplicatesss(List list)  {
		for ( int i  =   0 ; i  <  list.size()  -   1 ; i ++   )  {
			for ( int j  =  list.size()  -   1 ; j  >  i; j -- )  {
				if  (list.get(j).equals(list.get(i)))  {
					list.remove(j);
				}
			}
		}
		return list;
	}
	//adapter日票日期
	public class OrderDetailsAdapter extends BaseAdapter{
			private Context mContext;
			private List<OrderDetailsRespons.ListItemOrderDetails> getlist;
			private boolean [] isChice;//点击
			private boolean [] ynclick;//已购可退
			public OrderDetailsAdapter(Context context, List<OrderDetailsRespons.ListItemOrderDetails> getlist) {
				mContext = context;
				this.getlist = getlist;

				// Sized once from the padded list; the list must not change size after the adapter
				// is built.
				isChice = new boolean[getlist.size()];
				//只执行一次
				for (int i = 0; i < getlist.size(); i++) {
					isChice[i] = false;
				}
				ynclick = new boolean[getlist.size()];
				//只执行一次
				for (int i = 0; i < getlist.size(); i++) {
					ynclick[i] = false;
				}
			}
				@Override
				public int getCount() {
					return getlist == null ? 0 : getlist.size();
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
					if (convertView == null) {
						mViewHolder = new ViewHolder();
						convertView = View.inflate(mContext, R.layout.adapter_daytickets, null);
						mViewHolder.txtdate=(TextView) convertView.findViewById(R.id.txtdate);
						mViewHolder.txtstate=(TextView) convertView.findViewById(R.id.txtstatie);
						mViewHolder.btnbackground=(RelativeLayout) convertView.findViewById(R.id.btnbackground);
						convertView.setTag(mViewHolder);
					} else {
						mViewHolder = (ViewHolder) convertView.getTag();
					}
					setLayble(mViewHolder, position);
					return convertView;
				}




				/**
				 * Binds one cell and also updates the activity's selection lists and totals, so
				 * every redraw rebuilds the refund selection.
				 */
				private void setLayble(ViewHolder vh, final int position) {
					vh.btnbackground.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Resets the selection display and clears alstr before toggling.
							// notifyDataSetChanged then redraws the cells, and each toggled bought
							// cell adds itself back to alstr.
							ynselect=false;//false为没点击过
							icon_order_refund_default.setImageResource(R.drawable.icon_order_refund_default);
							chose_total_num.setText("合计:0元");
							chose_num.setText("已选0张");
							alstr.clear();
							chiceState(position);
						}
					});
					if(getlist.get(position).DepartDate != null){
						// Shows only the day-of-month, the last two characters of DepartDate;
						// padding cells get empty text.
						vh.txtdate.setText(getlist.get(position).DepartDate.substring(getlist.get(position).DepartDate.length()-2,getlist.get(position).DepartDate.length()));
					}else{
						vh.txtdate.setText("");
						vh.txtstate.setText("");
					}
					// The label cell sits among the padding cells, so it replaces their empty text
					// with the next month's number.
					if(ynadd) {
						if (position == monthposition) {
							vh.txtdate.setText(monthfinish + "月");
						}

					}
					// ScheduleStatus 0 is a plain day, 1 is bought (the only status that can be
					// selected), and 2 is already refunded.
					if(getlist.get(position).ScheduleStatus==0){
						vh.txtstate.setText("");
						vh.btnbackground.setBackgroundResource(R.drawable.icon_rili_b);
					}else if(getlist.get(position).ScheduleStatus==1){//已购
						vh.txtstate.setText("已购");
						vh.btnbackground.setBackgroundResource(R.drawable.bg_order_bought);
						vh.txtdate.setTextColor(getResources().getColor(R.color.white));
						vh.txtstate.setTextColor(getResources().getColor(R.color.white));
						// Added on every redraw; duplicates are removed by removeDuplicate when
						// the price is computed.
						alstr2.add(getlist.get(position).DepartDate);
						ynclick[position]=true;
					}else if(getlist.get(position).ScheduleStatus==2){//已退
						vh.txtstate.setText("已退");
						vh.btnbackground.setBackgroundResource(R.drawable.bg_order_return);
						vh.txtdate.setTextColor(getResources().getColor(R.color.white));
						vh.txtstate.setTextColor(getResources().getColor(R.color.white));
						alstr2.add(getlist.get(position).DepartDate);
					}
					// A toggled cell that is not bought is ignored, so tapping a plain or refunded
					// day selects nothing.
					if(isChice[position]&&ynclick[position]==true){
						ynselect=true;//点击过
						vh.btnbackground.setBackgroundResource(R.drawable.bg_order_return);
						vh.txtstate.setText("退票");//已购之处改为可退票
						Refundtimes.add(new OrderDetailsRefundTicketRequest(getlist.get(position).DepartDate));
						alstr.add(getlist.get(position).DepartDate);
						chose_num.setText("已选"+ removeDuplicate(alstr).size() +"张");
						// Price per ticket is PayMoney split over the distinct bought and refunded
						// dates, then multiplied by the selected count. For example, PayMoney 90
						// with 3 such dates and 2 selected gives 90/3*2 = 60.
						double f=(PayMoney/removeDuplicate(alstr2).size()*removeDuplicate(alstr).size());
						BigDecimal bb=new BigDecimal(f);
						// Rounds half-up to two decimals. For example, 100/3*1 = 33.333… becomes
						// 33.33.
						fff1= bb.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
						chose_total_num.setText("合计:"+ StaticValues.formatDouble(fff1)+"元");
						icon_order_refund_default.setImageResource(R.drawable.icon_order_refund_check);
					}
				}

			/**
			 * Flips one cell's selection and redraws the grid; setLayble then recomputes the
			 * totals.
			 */
			public void chiceState(int post) {
				isChice[post] = !isChice[post];
				notifyDataSetChanged();
			}
		}
	/**
	 * Caches a cell's views as the convert view's tag; both adapters use it with the
	 * adapter_daytickets layout.
	 */
	static  class  ViewHolder {
			TextView txtdate;
			TextView txtstate;
			RelativeLayout btnbackground;

	}
	//adapter月票日期
	public class OrderDetailsAdapter1 extends BaseAdapter{
		private Context mContext;
		private List<OrderDetailsRespons.ListItemOrderDetails> getlist;
		private boolean [] isChice;//点击
		private boolean [] ynclick;//已购可退
		public OrderDetailsAdapter1(Context context, List<OrderDetailsRespons.ListItemOrderDetails> getlist) {
			mContext = context;
			this.getlist = getlist;

			isChice = new boolean[getlist.size()];
			//只执行一次
			for (int i = 0; i < getlist.size(); i++) {
				isChice[i] = false;
			}
			ynclick = new boolean[getlist.size()];
			//只执行一次
			for (int i = 0; i < getlist.size(); i++) {
				ynclick[i] = false;
			}
		}
		@Override
		public int getCount() {
			return getlist == null ? 0 : getlist.size();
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
			if (convertView == null) {
				mViewHolder = new ViewHolder();
				convertView = View.inflate(mContext, R.layout.adapter_daytickets, null);
				mViewHolder.txtdate=(TextView) convertView.findViewById(R.id.txtdate);
				mViewHolder.txtstate=(TextView) convertView.findViewById(R.id.txtstatie);
				mViewHolder.btnbackground=(RelativeLayout) convertView.findViewById(R.id.btnbackground);
				convertView.setTag(mViewHolder);
			} else {
				mViewHolder = (ViewHolder) convertView.getTag();
			}
			setLayble(mViewHolder, position);
			return convertView;
		}



		private void setLayble(ViewHolder vh, final int position) {
			vh.btnbackground.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Clears alstr and alstr1 so that the redraw queued by chiceState rebuilds
					// them from the current toggles.
					icon_order_refund_default.setImageResource(R.drawable.icon_order_refund_default);
					chose_num.setText("已选0张");
					chiceState(position);
					alstr.clear();
					alstr1.clear();
				}
			});
			if(getlist.get(position).DepartDate != null){
				vh.txtdate.setText(getlist.get(position).DepartDate.substring(getlist.get(position).DepartDate.length()-2,getlist.get(position).DepartDate.length()));
			}else{
				vh.txtdate.setText("");
				vh.txtstate.setText("");
			}
			// No ynadd check is needed here, because monthposition stays -1 when there is no month
			// break.
			if (position == monthposition) {
				vh.txtdate.setText(monthfinish + "月");
			}
			if(getlist.get(position).ScheduleStatus==0){
				vh.txtstate.setText("");
				vh.btnbackground.setBackgroundResource(R.drawable.icon_rili_b);
			}else if(getlist.get(position).ScheduleStatus==1){//已购
				vh.txtstate.setText("已购");
				// The contains checks keep each bought date once in alstr3 and alstr, even though
				// cells are redrawn often.
				if (!alstr3.contains(getlist.get(position).DepartDate)) {
					Refundtimes.add(new OrderDetailsRefundTicketRequest(getlist.get(position).DepartDate));
					alstr3.add(getlist.get(position).DepartDate);
				}

				if (!alstr.contains(getlist.get(position).DepartDate)) {
					alstr.add(getlist.get(position).DepartDate);
				}
				chose_num.setText("已选"+ alstr3.size()+"张");
				// The total always shows the full PayMoney, because a month ticket is refunded
				// whole.
				chose_total_num.setText("合计:"+ StaticValues.formatDouble(PayMoney)+"元");
				vh.btnbackground.setBackgroundResource(R.drawable.bg_order_return);
				vh.txtdate.setTextColor(getResources().getColor(R.color.white));
				vh.txtstate.setTextColor(getResources().getColor(R.color.white));
				ynclick[position]=true;
			}else if(getlist.get(position).ScheduleStatus==2){//已退
				// Already-refunded dates are labelled as refunds in this grid.
				vh.txtstate.setText("退票");
				vh.btnbackground.setBackgroundResource(R.drawable.bg_order_return);
				vh.txtdate.setTextColor(getResources().getColor(R.color.white));
				vh.txtstate.setTextColor(getResources().getColor(R.color.white));
			}
			// A toggled bought cell is one the user deselected. It switches to the bought
			// background, disables the refund button, and is recorded in alstr1.
			if(isChice[position]&&ynclick[position]==true){
				ynselect=true;//点击过
				vh.btnbackground.setBackgroundResource(R.drawable.bg_order_return);
				Refundtimes.add(new OrderDetailsRefundTicketRequest(getlist.get(position).DepartDate));
				BigDecimal b =new BigDecimal(mDayTicketRealityMoney*removeDuplicate(Refundtimes).size());
				f1 = b.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
				chose_num.setText("已选"+ removeDuplicate(Refundtimes).size()+"张");
				vh.btnbackground.setBackgroundResource(R.drawable.bg_order_bought);
				chose_total_num_btn.setClickable(false);
				chose_total_num_btn.setEnabled(false);
				icon_order_refund_default.setImageResource(R.drawable.icon_order_refund_check);
				alstr1.add(getlist.get(position).DepartDate);
			}else{
				chose_total_num_btn.setClickable(true);
				chose_total_num_btn.setEnabled(true);
				// Shows the bought dates minus the ones the user has deselected.
				chose_num.setText("已选"+ (alstr.size()-alstr1.size())+"张");
			}
			if (Refundtimes.size()==0){
			}
			// Any deselected date keeps the refund button disabled and its icon unchecked, so a
			// month refund only goes through with every bought date included.
			if(alstr1.size()>0) {
				chose_total_num_btn.setBackgroundResource(R.drawable.slide_menu);
				icon_order_refund_default.setImageResource(R.drawable.icon_order_refund_default);
				chose_total_num_btn.setEnabled(false);
			} else {
				chose_total_num_btn.setBackgroundResource(R.drawable.btn_card_add);
				chose_total_num_btn.setEnabled(true);
				icon_order_refund_default.setImageResource(R.drawable.icon_order_refund_check);
			}
		}



		/**
		 * Flips one cell's toggle and redraws; the button state follows from alstr1 after the
		 * redraw.
		 */
		public void chiceState(int post) {
			isChice[post] = !isChice[post];
			notifyDataSetChanged();
		}
	}


	// 时间转化
	private String changeTime(String startTime) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
		String endTime = "";
		try {
			endTime = dateFormat.format(dateFormat.parse(startTime));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return endTime;
	}
}
