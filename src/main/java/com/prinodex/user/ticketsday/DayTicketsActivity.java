/*
 * Shows a calendar grid of day tickets for one bus line schedule, lets the user pick days, and
 * posts a day-ticket purchase before opening the payment screen. onCreate reads the route extras,
 * sets the boarding time and posts the selDayTicket query. A status-0 reply fills mDateentitiylist
 * with the earlier entries, then the new ones, then blank filler entities after a month rollover,
 * and installs DaygTicketsAdapter1. The inner adapter reads and writes the activity's alstr,
 * isChice, ynclick, isxuanzhong and total labels, so each render pass also rebuilds the selection.
 * The buy button sends the distinct selected dates to buyTicket and, on success, starts
 * PaymentExpensesActivity.
 */
package com.prinodex.user.ticketsday;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.prinodex.user.application.MyApplication;
import com.prinodex.user.base.BaseActivity;
import com.prinodex.user.base.DiYiRequest;
import com.prinodex.user.constans.StaticValues;
import com.prinodex.user.me.login.LoginActivity;
import com.prinodex.user.me.order.details.OrderDetailsRefundTicketRequest;
import com.prinodex.user.me.set.WebViewActivity;
import com.prinodex.user.payment.expenses.PaymentExpensesActivity;
import com.prinodex.user.pickerview.TimePopupWindow;
import com.prinodex.user.respons.DayTicketsRespons;
import com.prinodex.user.utils.FormatTools;
import com.prinodex.user.utils.ToastUtil;
import com.prinodex.user.utils.Utilsbtn;
import com.brilafen.view.AlertDialogUtil;
import com.quavifen.d1bus.blocbloc.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_daytickets)
public class DayTicketsActivity extends BaseActivity {
	@ViewInject(R.id.icon_next)
	private TextView icon_next;
	@ViewInject(R.id.rela0)
	private RelativeLayout rela0;
	@ViewInject(R.id.icon_custom_time_tv_date)
	private TextView icon_custom_time_tv_date;
	@ViewInject(R.id.icon_custom_time_tv)
	private TextView icon_custom_time_tv;
	@ViewInject(R.id.chose_total_num_btn)
	private TextView chose_total_num_btn;
	@ViewInject(R.id.txtviews)
	private TextView txtviews;
	@ViewInject(R.id.mmgridview)
	private GridView gridview;
	@ViewInject(R.id.chose_total_num)
	private TextView chose_total_num;
	@ViewInject(R.id.chose_num)
	private TextView chose_num;
	/**
	 * DepartDate strings of highlighted cells; the adapter appends to it while rendering, so it
	 * can hold repeats and is trimmed in place by removeDuplicate before any count.
	 */
	private ArrayList<String> alstr;
	/**
	 * One flag per grid cell, toggled by cell taps; a cell is drawn as selected only when this
	 * flag and ynclick are both true at its position.
	 */
	private boolean[] isChice;
	/**
	 * Per-cell selectability, seeded in the adapter constructor and rewritten during rendering
	 * from ScheduleStatus and the past-day cutoff.
	 */
	private boolean[] ynclick;
	/**
	 * Stays -1 when no earlier entries arrive; otherwise the earlier-entry count plus the newList
	 * entries with ScheduleStatus 1, used to seed ynclick.
	 */
	private int zhihuiposi = -1;
	private List<DayTicketsRespons.DayTicketsList> getlist;
	private String BusLineID;
	private String BusLineTimeID;
	/**
	 * Static handle to the live activity, set in onCreate and cleared in onDestroy.
	 */
	public static DayTicketsActivity instance = null;
	/**
	 * Grid data shared by reference with the adapter.
	 */
	private List<DateTicketEntity> mDateentitiylist;
	private double money;
	private String type;
	@ViewInject(R.id.layout_ferryline)
	private RelativeLayout layout_ferryline;
	@ViewInject(R.id.tv1)
	private TextView tv1;
	@ViewInject(R.id.view211)
	private View view211;
	@ViewInject(R.id.view21111)
	private View view21111;
	private String DepartTime;
	private String ArrivalTime;
	@ViewInject(R.id.adapter_recommendedcircuit_ferryline_startdatetxt)
	private TextView txtstarttime;
	@ViewInject(R.id.adapter_recommendedcircuit_ferryline_enddatetxt)
	private TextView txtendtime;
	/**
	 * Sent as boardTime: HH:mm from the clock or picker, the converted DepartTime, empty for
	 * non-freey lines, or null when the time strings fail to parse.
	 */
	private String buytiem;
	/**
	 * Earlier-entry count; grid positions below it are drawn as past days and never selectable. It
	 * is -1 when there are none.
	 */
	private int zhihuiposiguoqi = -1;
	private String rideStation;
	private String debusStation;
	private int rideStationID;
	private int debusStationID;
	private String finishupmm;
	private String finishdownmm;
	private int ynDeparture;
	private TimePopupWindow pwTime;
	private String Name;
	/**
	 * Latest total (distinct selected days times finishmoney), passed to the payment screen as
	 * money.
	 */
	double titleyuan;
	/**
	 * Per-day price from the paymoney extra; a missing extra makes Double.parseDouble throw.
	 */
	private double finishmoney;
	private AlertDialogUtil dialogTools;
	private ArrayList<OrderDetailsRefundTicketRequest> Refundtimes;
	private List<DateTicketEntity> aldate;
	/**
	 * 0 until the first bookable cell is rendered and auto-selected; from then on, highlighted
	 * cells add their dates to alstr.
	 */
	private int isxuanzhong = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every view access below depends on this binding running first.
		x.view().inject(this);
		alstr = new ArrayList<String>();
		MyApplication.getInstance().addActivity(this);
		aldate = new ArrayList<DateTicketEntity>();
		instance = this;
		dialogTools = new AlertDialogUtil(this);
		// Creates pwTime here, so it exists before a tap on rela0 tries to show it.
		Datechanged();
		mDateentitiylist = new ArrayList<DateTicketEntity>();
		Intent intent = getIntent();
		BusLineID = intent.getStringExtra("BusLineID");
		BusLineTimeID = intent.getStringExtra("BusLineTimeID");
		rideStation = intent.getStringExtra("rideStation");
		debusStation = intent.getStringExtra("debusStation");
		rideStationID = intent.getIntExtra("rideStationID", 0);
		debusStationID = intent.getIntExtra("debusStationID", 0);
		finishupmm = intent.getStringExtra("finishupmm");
		finishdownmm = intent.getStringExtra("finishdownmm");
		DepartTime = intent.getStringExtra("DepartTime");
		ArrivalTime = intent.getStringExtra("ArrivalTime");
		Name = intent.getStringExtra("Name");
		ynDeparture = intent.getIntExtra("ynDeparture", -1);
		type = intent.getStringExtra("type");
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat sDateFormats = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat getsDateFormat = new SimpleDateFormat("HH:mm");
		Date date = new Date();
		// Today's date is prefixed to DepartTime and ArrivalTime and parsed with seconds, so both
		// extras must be HH:mm:ss; otherwise the ParseException is caught and buytiem stays null.
		String dates = sDateFormat.format(date) + " " + DepartTime;
		String datesarray = sDateFormat.format(date) + " " + ArrivalTime;
		try {
			// Inside the departure–arrival window the current time is used: with 07:00:00–09:00:00
			// at 08:15 the label shows 08:15, and at 06:30 it shows the converted DepartTime.
			if (date.getTime() >= sDateFormats.parse(dates).getTime()
					&& date.getTime() <= sDateFormats.parse(datesarray)
							.getTime()) {
				icon_custom_time_tv_date.setText(getsDateFormat.format(date));
				buytiem = getsDateFormat.format(date);
			} else {
				icon_custom_time_tv_date
						.setText(StaticValues.changeTime(DepartTime));
				buytiem = StaticValues.changeTime(DepartTime);
			}

		} catch (ParseException e) {
			e.printStackTrace();
		}
		// type must be non-null; only freey lines keep the time row and picker trigger, and all
		// others send an empty boarding time.
		if (type.equals("freey")) {
			tv1.setVisibility(View.VISIBLE);
			rela0.setVisibility(View.VISIBLE);
			view211.setVisibility(View.VISIBLE);
			view21111.setVisibility(View.VISIBLE);
			txtstarttime.setText(StaticValues.changeTime(DepartTime));
			txtendtime.setText(StaticValues.changeTime(ArrivalTime));
		} else {
			tv1.setVisibility(View.GONE);
			rela0.setVisibility(View.GONE);
			view211.setVisibility(View.GONE);
			view21111.setVisibility(View.GONE);
			layout_ferryline.setVisibility(View.GONE);

			buytiem = "";
		}
		String payMoney = intent.getStringExtra("paymoney");
		finishmoney = Double.parseDouble(payMoney);
		Refundtimes = new ArrayList<OrderDetailsRefundTicketRequest>();// 退票请求参数
		// 请求日票列表
		nateworkdaytickets();
	}

	/**
	 * Posts the line and schedule IDs with version and device ID. Status 0 builds the grid, status
	 * 9 opens login and closes this screen, and any other status leaves the grid empty.
	 */
	@SuppressWarnings("deprecation")
	private void nateworkdaytickets() {
		DiYiRequest requestParams = new DiYiRequest("http://api.transit.example/ticket/selDayTicket?");
		
		requestParams.addBodyParameter("busLineID", BusLineID);
		requestParams.addBodyParameter("busLineTimeID", BusLineTimeID);
		//版本号
		requestParams.addBodyParameter("version", "3.1.5");
		//机器码
		requestParams.addBodyParameter("deviceID", FormatTools.getCPUSerial(DayTicketsActivity.this));
		x.http().post(requestParams, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				if (result != null) {
					DayTicketsRequestss1 mDayTicketsRequestss1 = JSON.parseObject(
							result, DayTicketsRequestss1.class);
					if (mDayTicketsRequestss1.status == 0) {
						// Both indices start from the earlier-entry count: 5 earlier entries plus
						// 2 new ones with ScheduleStatus 1 give zhihuiposiguoqi 5 and zhihuiposi
						// 7.
						if (mDayTicketsRequestss1.beforeList.size() >= 1) {
							zhihuiposi = mDayTicketsRequestss1.beforeList
									.size();
							zhihuiposiguoqi = mDayTicketsRequestss1.beforeList
									.size();
							int a=0;
							for (int i = 0; i < mDayTicketsRequestss1.newList.size(); i++) {
								if(mDayTicketsRequestss1.newList.get(
										i).ScheduleStatus==1){
									a++;
								}
							}
							
							zhihuiposi = zhihuiposi + a;
						}
						if (mDayTicketsRequestss1.beforeList.size() > 0) {
							// Header year and month are cut from the first earlier DepartDate at
							// fixed offsets, which assumes a yyyy-MM-dd layout.
							String day = mDayTicketsRequestss1.beforeList.get(0).DepartDate;
							String year = day.substring(0, 4);
							String month = day.substring(5, 7);
							txtviews.setText(year + "年" + month + "月");
							for (int i = 0; i < mDayTicketsRequestss1.beforeList
									.size(); i++) {
								mDateentitiylist
										.add(new DateTicketEntity(
												mDayTicketsRequestss1.beforeList
														.get(i).DayTicketRealityMoney,
												mDayTicketsRequestss1.beforeList
														.get(i).ScheduleStatus,
												mDayTicketsRequestss1.beforeList
														.get(i).DepartDate,
												mDayTicketsRequestss1.beforeList
														.get(i).ResidualNumber));
							}
							
						}
						
						for (int j = 0; j < mDayTicketsRequestss1.newList
								.size(); j++) {
							mDateentitiylist.add(new DateTicketEntity(
									mDayTicketsRequestss1.newList.get(j).DayTicketRealityMoney,
									mDayTicketsRequestss1.newList.get(j).ScheduleStatus,
									mDayTicketsRequestss1.newList.get(j).DepartDate,
									mDayTicketsRequestss1.newList.get(j).ResidualNumber));
						}
						
						// A day number that drops from one entry to the next marks a month
						// rollover; if there are several drops, the last one wins.
						for (int i = 0; i < mDateentitiylist.size() - 1; i++) {
							int day = Integer.parseInt(mDateentitiylist.get(i).DepartDate.substring(mDateentitiylist.get(i).DepartDate.length()-2,mDateentitiylist.get(i).DepartDate.length()));
							int day1 = Integer.parseInt(mDateentitiylist.get(i + 1).DepartDate.substring(mDateentitiylist.get(i + 1).DepartDate.length()-2,mDateentitiylist.get(i + 1).DepartDate.length()));
							if (day > day1) {
								addposition = i;
								ynadd = true;
								int month = Integer.parseInt(mDateentitiylist
										.get(i).DepartDate.substring(5, 7));
								addposition = i;
								// The month wraps so that 12 becomes 0 and then 1, while 8 becomes
								// 9.
								monthfinish = month == 12 ? 0 : month;
								monthfinish++;
								ynadd = true;
								// Eight past the rollover falls inside the 14-entry block inserted
								// below, so that filler cell carries the month label.
								monthposition = addposition + 8;
							}
						}
						if (ynadd) {
							// Inserts 14 empty entities at consecutive indices right after
							// addposition, shifting every later entry 14 places on.
							for (int i = 1; i < 15; i++) {
								mDateentitiylist.add(addposition + i,
										new DateTicketEntity());
							}
						}
						DaygTicketsAdapter1 mDayTicketsAdapter = new DaygTicketsAdapter1(
								DayTicketsActivity.this, mDateentitiylist);
						gridview.setAdapter(mDayTicketsAdapter);
					} else if (mDayTicketsRequestss1.status == 9) {
						startActivity(new Intent(DayTicketsActivity.this,
								LoginActivity.class));
						overridePendingTransition(R.anim.activity_bottom_in, 0);
						finish();
					}
				}

			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// Network failures show a server-error toast and leave the grid empty.
				ToastUtil.showShortToast(DayTicketsActivity.this, "服务器异常");
			}

			@Override
			public void onCancelled(CancelledException cex) {
				dialogTools.dismiss();
			}

			@Override
			public void onFinished() {

			}

		});
	}

	@Override
	protected void onDestroy() {
		// Clears the static handle only if it still points here, so a newer instance keeps its
		// reference.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

	@Event(value = { R.id.dayticket_top_btnwenhao,
			R.id.dayticket_top_btnback, R.id.rela0,
			R.id.chose_total_num_btn,R.id.layout_ferryline }
	, type = View.OnClickListener.class)
	private void onClick(View v) {
		switch (v.getId()) {
		case R.id.dayticket_top_btnwenhao:
			Intent intentwe1 = new Intent(this, WebViewActivity.class);
			intentwe1.putExtra("url", "http://api.transit.example/share/rule");
			intentwe1.putExtra("title", "购票和退票规则");
			startActivity(intentwe1);
			break;
		case R.id.dayticket_top_btnback:
			finish();
			break;
		case R.id.rela0:
			// Opens the hours/minutes picker at the current time; its listener writes buytiem.
			pwTime.showAtLocation(gridview, Gravity.BOTTOM, 0, 0, new Date());
			break;
		case R.id.chose_total_num_btn:	
			// Freey lines need a boarding time first, and buytiem is null only after a parse
			// failure; isFastDoubleClick drops rapid repeat taps.
			if (type.equals("freey")) {
				if (buytiem != null) {
					if (!Utilsbtn.isFastDoubleClick()) {
						buyCommit();
					}
				} else {
					ToastUtil.showShortToast(DayTicketsActivity.this, "请先选择时间");
				}
			} else {
				if (!Utilsbtn.isFastDoubleClick()) {
					buyCommit();
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Builds the buy request from the distinct selected dates; status 0 opens
	 * PaymentExpensesActivity with route details, the raw result and the dates, and other statuses
	 * toast the server's result text.
	 */
	private void buyCommit() {
		Refundtimes = null;
		// Rebuilt on each attempt, so dates from an earlier tap are not resent.
		Refundtimes = new ArrayList<OrderDetailsRefundTicketRequest>();// 退票请求参数
		for (int i = 0; i < alstr.size(); i++) {
			Refundtimes.add(new OrderDetailsRefundTicketRequest(alstr.get(i)));
		}
		// removeDuplicates trims Refundtimes itself by Date, so the list holds one entry per day
		// from here on.
		String dateJson = JSON.toJSONString(removeDuplicates(Refundtimes));
		DiYiRequest mRequestParams = new DiYiRequest("http://api.transit.example/ticket/buyTicket");
		DayTicketsRequest mDayTicketsRequest = new DayTicketsRequest();
		// Parameter keys come from DayTicketsRequest fields, not from literals.
		mRequestParams
				.addBodyParameter(mDayTicketsRequest.busLineID, BusLineID);
		mRequestParams.addBodyParameter("boardTime", buytiem);
		mRequestParams.addBodyParameter(mDayTicketsRequest.busLineTimeID,
				BusLineTimeID);
		mRequestParams.addBodyParameter(mDayTicketsRequest.ticketType, "day");
		// removeDuplicate trims alstr in place: [A, B, A] with finishmoney 5.0 gives ticketCount 2
		// and totalMoney "10.0" from double-to-string concatenation.
		mRequestParams.addBodyParameter(mDayTicketsRequest.totalMoney, removeDuplicate(alstr)
						.size() * finishmoney + "");
		mRequestParams.addBodyParameter(mDayTicketsRequest.dateJson, dateJson);
		mRequestParams.addBodyParameter(mDayTicketsRequest.ticketCount,
				removeDuplicate(alstr).size() + "");
		mRequestParams.addBodyParameter(mDayTicketsRequest.rideStationID,
				rideStationID + "");
		mRequestParams.addBodyParameter(mDayTicketsRequest.rideStation,
				rideStation);
		mRequestParams.addBodyParameter(mDayTicketsRequest.debusStationID,
				debusStationID + "");
		mRequestParams.addBodyParameter(mDayTicketsRequest.debusStation,
				debusStation);
		//机器码
		mRequestParams.addBodyParameter(mDayTicketsRequest.deviceID, FormatTools.getCPUSerial(DayTicketsActivity.this));
		x.http().post(mRequestParams, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				dialogTools.dismiss();
				if (result != null) {
					DayTicketsRespons mDayTicketsRespons = JSON.parseObject(
							result, DayTicketsRespons.class);
					if (mDayTicketsRespons.status == 0) {
						Intent intent = new Intent();
						intent.putExtra("BusLineID", BusLineID);
						intent.putExtra("BusLineTimeID", BusLineTimeID);
						intent.putExtra("rideStation", rideStation);
						intent.putExtra("debusStation", debusStation);
						intent.putExtra("rideStationID", rideStationID);
						intent.putExtra("debusStationID", debusStationID);
						intent.putExtra("freeyRideTime",
								mDayTicketsRespons.freeyRideTime);
						intent.putExtra("finishupmm", finishupmm);
						intent.putExtra("money", titleyuan);
						intent.putExtra("finishdownmm", finishdownmm);
						intent.putExtra("ynDeparture", ynDeparture);
						intent.putExtra("LineType", type);
						intent.putExtra("Name", Name);
						intent.putExtra("DepartTime", DepartTime);
						intent.putExtra("ArrivalTime", ArrivalTime);
						intent.putExtra("isCompanyPay",
								mDayTicketsRespons.isCompanyPay);
						intent.putExtra("companyBalance",
								mDayTicketsRespons.companyBalance);
						intent.putExtra("arg0", result);
						// Refundtimes is already unique by Date; this pass compares the request
						// objects with equals.
						String dateJson = JSON
								.toJSONString(removeDuplicate(Refundtimes));
						intent.putExtra("dateJson", dateJson);
						// For freey lines boardingtime goes along only when set; otherwise a toast
						// shows, but the payment screen still opens.
						if (type.equals("freey")) {
							if (buytiem != null) {
								intent.putExtra("buytiem", buytiem);
							} else {
								ToastUtil.showShortToast(DayTicketsActivity.this, "请选择时间");
							}
						} else {
							intent.putExtra("buytiem", "");
						}
						intent.setClass(DayTicketsActivity.this,
								PaymentExpensesActivity.class);
						DayTicketsActivity.this.startActivity(intent);
					} else {
						ToastUtil.showShortToast(DayTicketsActivity.this, mDayTicketsRespons.result);
					}
				} else {
					ToastUtil.showShortToast(DayTicketsActivity.this, "服务器异常");
				}

			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				ToastUtil.showShortToast(DayTicketsActivity.this, "服务器异常");
			}

			@Override
			public void onCancelled(CancelledException cex) {
				dialogTools.dismiss();
			}

			@Override
			public void onFinished() {

			}
		});
	}

	/**
	 * Renders calendar cells; each render updates the activity's selection list and total labels
	 * as well as the cell itself.
	 */
	public class DaygTicketsAdapter1 extends BaseAdapter {
		int k = 0;
		private List<DateTicketEntity> mDateentitiylist;
		private Context context;

		public DaygTicketsAdapter1(Context acticivty,
				List<DateTicketEntity> mDateentitiylist) {
			this.mDateentitiylist = mDateentitiylist;
			context = acticivty;
			// k ensures only the first entry with ScheduleStatus 0 starts with its flag set.
			isChice = new boolean[mDateentitiylist.size()];
			for (int i = 0; i < mDateentitiylist.size(); i++) {
				if (mDateentitiylist.get(i).ScheduleStatus == 0 && k == 0) {
					k = 1;
					isChice[i] = true;
				} else {
					isChice[i] = false;
				}
			}

			// Only the cell at zhihuiposi can start selectable, and only if its ScheduleStatus is
			// 0; with zhihuiposi at -1, none does.
			ynclick = new boolean[mDateentitiylist.size()];
			for (int j = 0; j < mDateentitiylist.size(); j++) {
				if (zhihuiposi == j
						&& mDateentitiylist.get(j).ScheduleStatus == 0) {
					ynclick[j] = true;
				} else {
					ynclick[j] = false;
				}
			}
		}

		@Override
		public int getCount() {
			return mDateentitiylist == null ? 0 : mDateentitiylist.size();
		}

		@Override
		public Object getItem(int position) {
			return mDateentitiylist.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder2 mViewHolder;
			// Reuses recycled cells through the ViewHolder2 tag, so each cell is inflated and
			// looked up once.
			if (convertView == null) {
				mViewHolder = new ViewHolder2();
				convertView = View.inflate(context,
						R.layout.adapter_daytickets, null);

				mViewHolder.txtdate = (TextView) convertView
						.findViewById(R.id.txtdate);
				mViewHolder.txtstate = (TextView) convertView
						.findViewById(R.id.txtstatie);
				mViewHolder.btnbackground = (RelativeLayout) convertView
						.findViewById(R.id.btnbackground);
				convertView.setTag(mViewHolder);
			} else {
				mViewHolder = (ViewHolder2) convertView.getTag();
			}
			setLayble1(mViewHolder, position);
			return convertView;
		}

		private void setLayble1(ViewHolder2 vh, final int position) {
			String day = mDateentitiylist.get(position).DepartDate;
			// Shows the last two characters of DepartDate as the day number; blank entries skip
			// this.
			if (day != null && day.length() > 0)
				vh.txtdate.setText(day.substring(day.length()-2,day.length()));
			// A tap zeroes the totals and alstr, then toggles this cell; the redraw that follows
			// rebuilds alstr and the totals from every visible highlighted cell.
			vh.btnbackground.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					chose_total_num.setText("合计0元");
					chose_num.setText("已选0张");
					alstr.clear();
					chiceState(position);
				}
			});
			// Reads ynclick as left by the constructor or an earlier pass; the status branches
			// below update it for the next pass.
			if (isChice[position] && ynclick[position]) {
				vh.btnbackground.setBackgroundResource(R.drawable.icon_rili_today);
				vh.txtstate.setTextColor(getResources().getColor(R.color.white));
				vh.txtdate.setTextColor(getResources().getColor(R.color.white));
				if (type.equals("freey")) {
					vh.txtstate
							.setText("¥" + StaticValues.formatDouble(mDateentitiylist.get(position).DayTicketRealityMoney));
				} else {
					// Non-freey cells show remaining seats, written as 99+ above 99.
					if (mDateentitiylist.get(position).ResidualNumber > 99) {
						vh.txtstate.setText("余99+");
					} else {
						vh.txtstate
								.setText("余"
										+ StaticValues.formatDouble(mDateentitiylist.get(position).ResidualNumber));
					}
				}
				// Dates are collected here only after the first auto-selection below has run.
				if (isxuanzhong == 1) {
					alstr.add(mDateentitiylist.get(position).DepartDate);
				}
				chose_num.setText("已选"
						+ removeDuplicate(alstr).size() + "张");
				// Total is the distinct selected day count times finishmoney: 3 days at 4.5 gives
				// 13.5.
				titleyuan = removeDuplicate(alstr).size()
						* finishmoney;
				chose_total_num
						.setText("合计:" + StaticValues.formatDouble(titleyuan)
								+ "元");
			} else {
				vh.btnbackground.setBackgroundResource(R.drawable.icon_rili_b);
				vh.txtdate.setTextColor(getResources().getColor(
						R.color.hintcolor));
				vh.txtstate.setTextColor(getResources().getColor(
						R.color.hintcolor));
				vh.txtstate
						.setText("¥" + StaticValues.formatDouble(mDateentitiylist.get(position).DayTicketRealityMoney));
			}
			// Entries with a null DepartDate are drawn as empty white filler and are never
			// selectable.
			if (mDateentitiylist.get(position).DepartDate != null) {
				// Only ScheduleStatus 0 makes a cell selectable; statuses 1 to 4 each get their
				// own label and background and clear ynclick.
				if (mDateentitiylist.get(position).ScheduleStatus == 0) {
					ynclick[position] = true;
					// The first bookable cell rendered while isxuanzhong is 0 is highlighted and
					// counted whatever its isChice flag says.
					if (isxuanzhong == 0) {
						isxuanzhong = 1;
						vh.btnbackground
								.setBackgroundResource(R.drawable.icon_rili_today);
						vh.txtstate.setTextColor(getResources().getColor(
								R.color.white));
						vh.txtdate.setTextColor(getResources().getColor(
								R.color.white));
						alstr.add(mDateentitiylist.get(position).DepartDate);
						chose_num.setText("已选"
								+ removeDuplicate(alstr).size() + "张");
						titleyuan = removeDuplicate(alstr).size()
								* finishmoney;
						chose_total_num.setText("合计:"
								+ StaticValues.formatDouble(titleyuan) + "元");
						if (type.equals("freey")) {
							vh.txtstate.setText("¥"
									+ StaticValues.formatDouble(mDateentitiylist.get(position).DayTicketRealityMoney));
						} else {
							if (mDateentitiylist.get(position).ResidualNumber > 99) {
								vh.txtstate.setText("余99+");
							} else {
								vh.txtstate.setText("余"
										+ StaticValues.formatDouble(mDateentitiylist.get(position).ResidualNumber));
							}
						}
					}
				} else if (mDateentitiylist.get(position).ScheduleStatus == 1) {
					vh.txtstate.setText("已买");
					vh.btnbackground
							.setBackgroundResource(R.drawable.icon_rili_bought);
					vh.txtdate.setTextColor(getResources().getColor(
							R.color.white));
					vh.txtstate.setTextColor(getResources().getColor(
							R.color.white));
					ynclick[position] = false;
				} else if (mDateentitiylist.get(position).ScheduleStatus == 2) {
					vh.txtstate.setText("已满");
					vh.btnbackground
							.setBackgroundResource(R.drawable.icon_rili_full);
					vh.txtdate.setTextColor(getResources().getColor(
							R.color.white));
					vh.txtstate.setTextColor(getResources().getColor(
							R.color.white));
					ynclick[position] = false;
				} else if (mDateentitiylist.get(position).ScheduleStatus == 3) {
					vh.txtstate.setText("休息");
					vh.btnbackground
							.setBackgroundResource(R.drawable.icon_rili_b);
					ynclick[position] = false;
				} else if (mDateentitiylist.get(position).ScheduleStatus == 4) {
					vh.txtstate.setText("停售");
					vh.btnbackground
							.setBackgroundResource(R.drawable.icon_rili_full);
					vh.txtdate.setTextColor(getResources().getColor(
							R.color.white));
					vh.txtstate.setTextColor(getResources().getColor(
							R.color.white));
					ynclick[position] = false;
				}
				// Positions before the earlier-entry count are past days: the day number stays,
				// the status text is cleared, and the cell is unselectable, overriding the
				// branches above.
				if (position < zhihuiposiguoqi) {
					vh.txtdate.setText(day.substring(day.length()-2,day.length()));
					vh.txtdate.setTextColor(getResources().getColor(
							R.color.hint1111color));
					vh.txtstate.setText("");
					ynclick[position] = false;
				}
			} else {
				vh.txtdate.setText("");
				vh.txtstate.setText("");
				vh.btnbackground.setBackgroundResource(R.color.white);
				ynclick[position] = false;
			}
			// Replaces the filler cell's text at monthposition with the next month's number.
			if (position == monthposition && ynadd) {
				vh.txtdate.setText(monthfinish + "月");
			}
		}

		/**
		 * Flips the cell's flag and redraws the grid, which recomputes alstr and the totals.
		 */
		public void chiceState(int post) {
			isChice[post] = !isChice[post];
			notifyDataSetChanged();
		}
	}

	private int addposition;
	private boolean ynadd = false;
	private int posifinish = 0;
	private int monthfinish;
	private int monthposition;

	       /**
	        * Builds the hours/minutes picker once; a chosen time updates both the label and
	        * buytiem.
	        */
	       private void Datechanged() {
		pwTime = new TimePopupWindow(this, TimePopupWindow.Type.HOURS_MINS);
		pwTime.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(View v, Date date) {
				icon_custom_time_tv_date.setText(getTime(date));
				buytiem = getTime(date);
			}
		});
	}

	/**
	 * Formats to HH:mm with a new SimpleDateFormat on each call.
	 */
	public static String getTime(Date date) {
		SimpleDateFormat format = new SimpleDateFormat("HH:mm");
		return format.format(date);
	}

	/**
	 * Removes later equal elements in place, keeps first occurrences and returns the same list; j
	 * runs from the end, so removals do not shift indices still to be checked. [A, B, A, B]
	 * becomes [A, B].
	 */
	public List removeDuplicate(List list) {
		for (int i = 0; i < list.size() - 1; i++) {
			for (int j = list.size() - 1; j > i; j--) {
				if (list.get(j).equals(list.get(i))) {
					list.remove(j);
				}
			}
		}
		return list;
	}

	/**
	 * Same in-place pass, but matches on the Date field, so requests for one day collapse to the
	 * first.
	 */
	public ArrayList<OrderDetailsRefundTicketRequest> removeDuplicates(
			ArrayList<OrderDetailsRefundTicketRequest> Refundtimes) {
		for (int i = 0; i < Refundtimes.size() - 1; i++) {
			for (int j = Refundtimes.size() - 1; j > i; j--) {
				if (Refundtimes.get(j).Date.equals(Refundtimes.get(i).Date)) {
					Refundtimes.remove(j);
				}
			}
		}
		return Refundtimes;
	}

	/**
	 * Holds the three cell views, looked up once per inflated cell.
	 */
	static class ViewHolder2 {
		TextView txtdate;
		TextView txtstate;
		RelativeLayout btnbackground;
	}
}
