/*
 * Shows one bus line's month ticket and lets the rider select it and pick a boarding time, then
 * posts the purchase and opens the payment screen. onCreate builds the time picker, reads the
 * route from the launching intent and starts the month-ticket query. The query's reply fills the
 * card, sets the bought and sold-out flags and turns the line's departure dates into dateJson.
 * Clicks on the card toggle selection through posi and isclick. The buy button then calls
 * buymonth, which sends the route, price, boarding time and dates, and on success forwards the raw
 * reply to PaymentExpensesActivity.
 */
package com.prinodex.user.ticketsmounth;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.prinodex.user.application.MyApplication;
import com.prinodex.user.base.BaseActivity;
import com.prinodex.user.base.DiYiRequest;
import com.prinodex.user.constans.StaticValues;
import com.prinodex.user.me.order.details.OrderDetailsRefundTicketRequest;
import com.prinodex.user.me.set.WebViewActivity;
import com.prinodex.user.payment.expenses.PaymentExpensesActivity;
import com.prinodex.user.pickerview.TimePopupWindow;
import com.prinodex.user.request.MounmthTicketsRequest;
import com.prinodex.user.respons.DayTicketsRespons;
import com.prinodex.user.ticketsday.DayTicketsRequest;
import com.prinodex.user.utils.FormatTools;
import com.prinodex.user.utils.ToastUtil;
import com.prinodex.user.utils.Utilsbtn;
import com.quavifen.d1bus.blocbloc.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_monthtickets)
public class MounthTicketsActivity extends BaseActivity {
	@ViewInject(R.id.rela0)
	private RelativeLayout rela0;

	@ViewInject(R.id.icon_custom_time_tv)
	// 个性化日期名字
	private TextView icon_custom_time_tv;

	@ViewInject(R.id.icon_custom_time_tv_date)
	// 个性化日期时间
	private TextView icon_custom_time_tv_date;

	@ViewInject(R.id.icon_next)
	// 向下textview
	private TextView icon_next;

	@ViewInject(R.id.layout_ferryline)
	// 渡轮线路的布局
	private RelativeLayout layout_ferryline;

	@ViewInject(R.id.adapter_recommendedcircuit_ferryline_enddatetxt)
	// 时间
	private TextView txtendtime;
	@ViewInject(R.id.adapter_recommendedcircuit_ferryline_startdatetxt)
	// 时间
	private TextView txtstarttime;

	@ViewInject(R.id.tv1)
	// 接驳车提示文字
	private TextView tv1;

	@ViewInject(R.id.mounthticket_top_layout)
	private RelativeLayout mounthticket_top_layout;
	/**
	 * Stays true until the query reports TicketStatus 2, shown with the empty badge. While it is
	 * false, a selecting click only shows the sold-out toast.
	 */
	private boolean isno = true;
	private TimePopupWindow pwTime;
	/**
	 * Set only when the query reply is parsed; the selecting click reads the actual price from it.
	 */
	private MounmthTicketsRequest mDayTicketsRequest;
	/**
	 * Static reference to the live screen, set in onCreate and cleared in onDestroy.
	 */
	public static MounthTicketsActivity instance = null;
	private String BusLineID;
	private String BusLineTimeID;
	private String rideStation;
	private String debusStation;
	private int rideStationID;
	private int debusStationID;
	private String finishupmm;
	private String finishdownmm;
	private int ynDeparture;
	private String DepartTime;
	private String ArrivalTime;
	private String name;
	private String type;
	
	@ViewInject(R.id.mounthticket_name)
	private TextView mounthticket_name;// 月票名字
	@ViewInject(R.id.mounthticket_namejieshi)
	private TextView mounthticket_namejieshi;// 月票说明
	@ViewInject(R.id.mounthticket_xianjiatxt)
	private TextView mounthticket_xianjiatxt;// 现价价格文本
	@ViewInject(R.id.mounthticket_yuanjiatxt)
	private TextView mounthticket_yuanjiatxt;// 原价格文本
	@ViewInject(R.id.mounth_chose_num)
	private TextView mounth_chose_num;// 已选张数
	@ViewInject(R.id.mounth_chose_total_num)
	private TextView mounth_chose_total_num;// 总数
	@ViewInject(R.id.mounthticket_body_layout)
	private RelativeLayout mounthticket_body_layout;
	/**
	 * 月票的实际价格
	 */
	private String MonthTicketRealityMoney;
	/**
	 * 月票的原价
	 */
	private String MonthTicketMoney;
	/**
	 * 车票状态
	 */
	@ViewInject(R.id.mounthticket_imgzhuangtai)
	private ImageView mounthticket_imgzhuangtai;

	/**
	 * 车票的所有时间段
	 */
	private ArrayList<OrderDetailsRefundTicketRequest> Refundtimes;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binds the @ViewInject fields and @Event handlers, so it must run before any view field
		// is touched.
		x.view().inject(this);
		MyApplication.getInstance().addActivity(this);
		// Creates pwTime before any click can arrive, so the rela0 handler has a picker to show.
		Datechanged();
		Intent intent = getIntent();
		instance = this;
		BusLineID = intent.getStringExtra("BusLineID");
		BusLineTimeID = intent.getStringExtra("BusLineTimeID");
		rideStation = intent.getStringExtra("rideStation");
		debusStation = intent.getStringExtra("debusStation");
		rideStationID = intent.getIntExtra("rideStationID", 0);
		debusStationID = intent.getIntExtra("debusStationID", 0);
		finishupmm = intent.getStringExtra("finishupmm");
		finishdownmm = intent.getStringExtra("finishdownmm");
		// -1 marks a missing extra; the value is only passed on to the payment screen.
		ynDeparture = intent.getIntExtra("ynDeparture", -1);
		DepartTime = intent.getStringExtra("DepartTime");
		ArrivalTime = intent.getStringExtra("ArrivalTime");
		name = intent.getStringExtra("Name");
		Refundtimes= new ArrayList<>();
		// The query is asynchronous, so its reply is handled after the rest of onCreate, including
		// the type check and the default board time below.
		nateworkmounthtickets();
		type=intent.getStringExtra("type");
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat getsDateFormat = new SimpleDateFormat("HH:mm");
		SimpleDateFormat sDateFormats = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = new Date();
		// Today's date is joined with DepartTime and ArrivalTime and parsed with seconds. Both
		// times must therefore be HH:mm:ss; otherwise the ParseException path leaves buytiem unset
		// and the label unchanged.
		String dates=sDateFormat.format(date)+" "+DepartTime;
		String datesarray=sDateFormat.format(date)+" "+ArrivalTime;
		try {
			// Inside today's service window the default board time is now; outside it, the
			// departure time is used. For example, with a 07:30:00 to 09:00:00 window, 08:10 gives
			// 08:10, while 10:00 gives changeTime(DepartTime).
			if (date.getTime()>=sDateFormats.parse(dates).getTime()&&date.getTime()<=sDateFormats.parse(datesarray).getTime()) {
				icon_custom_time_tv_date.setText(getsDateFormat.format(date));
				buytiem=getsDateFormat.format(date);
			}else{
				icon_custom_time_tv_date.setText(StaticValues.changeTime(DepartTime));
				buytiem=StaticValues.changeTime(DepartTime);
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Only lines of type freey show the hint, the time-picker row and the start and end times.
		// Other types hide these along with the ferry-line layout.
		if (type.equals("freey")) {
			tv1.setVisibility(View.VISIBLE);
			rela0.setVisibility(View.VISIBLE);
			txtstarttime.setText(StaticValues.changeTime(DepartTime));
			txtendtime.setText(StaticValues.changeTime(ArrivalTime));
		} else {
			tv1.setVisibility(View.GONE);
			rela0.setVisibility(View.GONE);
			layout_ferryline.setVisibility(View.GONE);

		}
	}

	/**
	 * Cleared when the query reports TicketStatus 1 (already bought). After that, card clicks only
	 * show the already-bought toast.
	 */
	private boolean isbuy = true;

	@Override
	protected void onDestroy() {
		// Clears the static only if it still points here, so a newer instance is not dropped.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

	// 点击监听
	@Event(value = { R.id.dayticket_top_btnwenhao, R.id.mounthticket_top_btnback, R.id.rela0,
			R.id.mounthticket_body_layout, R.id.mounth_chose_total_num_btn }, type = View.OnClickListener.class)
	private void onClick(View v) {
		switch (v.getId()) {
		case R.id.rela0:
			// Opens the hour-minute picker at the current time, anchored to the bottom of the top
			// layout.
			pwTime.showAtLocation(mounthticket_top_layout, Gravity.BOTTOM, 0, 0, new Date());
			break;
		case R.id.dayticket_top_btnwenhao:
			Intent intentwe1 = new Intent(MounthTicketsActivity.this, WebViewActivity.class);
			intentwe1.putExtra("url", "http://api.transit-app.example/share/rule");
			intentwe1.putExtra("title", "购票和退票规则");
			startActivity(intentwe1);
			break;
		case R.id.mounthticket_top_btnback:
			finish();
			break;
		case R.id.mounthticket_body_layout:
			// Each accepted click increments posi: odd counts select and even counts deselect. For
			// example, clicks 1 and 3 select, while 2 and 4 reset to 0 tickets and 0 yuan. When
			// sold out, odd clicks only show the toast and isclick stays false.
			if (isbuy) {
				posi++;
				if (posi % 2 == 0) {
					mounth_chose_total_num.setText("合计：0元");
					mounthticket_body_layout.setBackgroundResource(R.drawable.bg_yuepiao);
					mounth_chose_num.setText("已选0张");
					mounthticket_name.setTextColor(getResources().getColor(R.color.hintbtncolor));
					mounthticket_namejieshi.setTextColor(getResources().getColor(R.color.two));
					mounthticket_xianjiatxt.setTextColor(getResources().getColor(R.color.aaaaaaaaa));
					mounthticket_yuanjiatxt.setTextColor(getResources().getColor(R.color.hintcolor));
					isclick=false;
				} else if (isno) {
					mounthticket_body_layout.setBackgroundResource(R.drawable.bg_yuepiao_cheacked);
					mounthticket_name.setTextColor(getResources().getColor(R.color.white));
					mounthticket_namejieshi.setTextColor(getResources().getColor(R.color.white));
					mounthticket_xianjiatxt.setTextColor(getResources().getColor(R.color.white));
					mounthticket_yuanjiatxt.setTextColor(getResources().getColor(R.color.white));
					mounth_chose_num.setText("已选1张");
					// The total is one ticket's actual price from the query reply, formatted by
					// StaticValues.formatDouble.
					mounth_chose_total_num.setText("合计："+StaticValues.formatDouble(Double.valueOf(mDayTicketsRequest.monthTicket.MonthTicketRealityMoney)) + "元");
					isclick=true;
				} else {
					ToastUtil.showShortToast(this,"当前车票已售罄");
				}
			} else {
				Toast.makeText(MounthTicketsActivity.this, "您已购买过当月月票，不能重复购买", 100).show();
			}
			break;
		case R.id.mounth_chose_total_num_btn:
			// Skips the tap when Utilsbtn reports a fast double click; otherwise the purchase runs
			// only if a selecting click set isclick.
			if (!Utilsbtn.isFastDoubleClick()) {
				if (isclick) {
					buymonth();
				} else {
					Toast.makeText(MounthTicketsActivity.this,"请选择后在进行购买",100).show();
				}
			}
			break;
		
		}
	}

	/**
	 * 获取月票的网络请求
	 */
	private void nateworkmounthtickets() {
		// Posts the line, the departure time and the device serial. The reply drives both the card
		// display and the data that buymonth later sends.
		DiYiRequest params = new DiYiRequest("http://api.transit-app.example/ticket/selMonthTicket");
		params.addBodyParameter("busLineID", BusLineID);
		params.addBodyParameter("busLineTimeID", BusLineTimeID);
		params.addBodyParameter("deviceID", FormatTools.getCPUSerial(this));
		x.http().post(params, new CommonCallback<String>() {

			@Override
			public void onCancelled(CancelledException arg0) {

			}

			@Override
			public void onError(Throwable arg0, boolean arg1) {
				ToastUtil.showShortToast(MounthTicketsActivity.this, "服务器异常");
			}

			@Override
			public void onFinished() {

			}

			@Override
			public void onSuccess(String arg0) {
				// A null reply is treated the same as a server error.
				if (arg0 != null) {
					mDayTicketsRequest = JSON.parseObject(arg0, MounmthTicketsRequest.class);
					if (mDayTicketsRequest.status == 0) {
						mounthticket_body_layout.setVisibility(View.VISIBLE);
						mounthticket_name.setText(mDayTicketsRequest.monthTicket.Title);
						mounthticket_namejieshi.setText(mDayTicketsRequest.monthTicket.Number);
						mounthticket_xianjiatxt
								.setText(StaticValues.formatDouble(Double.valueOf(mDayTicketsRequest.monthTicket.MonthTicketRealityMoney)) + "元");
						mounthticket_yuanjiatxt.setText(
								"原价" + StaticValues.formatDouble(Double.valueOf(mDayTicketsRequest.monthTicket.MonthTicketMoney)) + "元");
						MonthTicketMoney = mDayTicketsRequest.monthTicket.MonthTicketMoney;
						MonthTicketRealityMoney = mDayTicketsRequest.monthTicket.MonthTicketRealityMoney;
						// Strikes through the original price so it reads as the crossed-out
						// pre-discount amount.
						mounthticket_yuanjiatxt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
						// TicketStatus 0 is buyable: each returned departure date becomes an
						// OrderDetailsRefundTicketRequest, and the list is serialised into
						// dateJson. Status 1 marks the ticket bought and status 2 sold out; any
						// other value changes nothing.
						if (mDayTicketsRequest.monthTicket.TicketStatus == 0) {
							List<MounmthTicketsRequest.DateList> mdate=mDayTicketsRequest.dateList;
							for (int i = 0; i < mdate.size(); i++) {
								// Refundtimes is filled only here, and its size later becomes
								// ticketCount in the purchase.
								Refundtimes.add(new OrderDetailsRefundTicketRequest(mdate.get(i).DepartDate));
								
							}
							dateJson=JSON.toJSONString(Refundtimes);
						} else if (mDayTicketsRequest.monthTicket.TicketStatus == 1) {
							mounthticket_imgzhuangtai.setBackgroundResource(R.drawable.icon_yuepiao_bought);
							isbuy = false;
						} else if (mDayTicketsRequest.monthTicket.TicketStatus == 2) {
							mounthticket_imgzhuangtai.setBackgroundResource(R.drawable.icon_yuepiao_empty);
							isno = false;
						}
					} else {
						// For a non-zero status, the server's result message is shown instead of
						// the card data.
						ToastUtil.showShortToast(MounthTicketsActivity.this,mDayTicketsRequest.result);
					}
				} else {
					Toast.makeText(MounthTicketsActivity.this, "服务器异常", 100).show();
				}
			}
		});
	}
	private void Datechanged() {
		// A time chosen here overwrites both the label and buytiem, replacing the default set in
		// onCreate.
		pwTime = new TimePopupWindow(this, TimePopupWindow.Type.HOURS_MINS);
		

		pwTime.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {

			@Override
			public void onTimeSelect(View v, Date date) {
				icon_custom_time_tv_date.setText(getTime(date));
				buytiem=getTime(date);
				
			}
		});
	}

	public static String getTime(Date date) {
		// Uses a new formatter on each call, because a SimpleDateFormat holds mutable state and is
		// not shared across threads.
		SimpleDateFormat format = new SimpleDateFormat("HH:mm");
		return format.format(date);
	}
	/**
	 * Counts accepted card clicks; its parity decides select or deselect.
	 */
	private int posi;
	/**
	 * The boarding time in HH:mm, sent as boardTime; it is set by onCreate or the picker.
	 */
	private String buytiem;
	/**
	 * The JSON list of departure dates; it stays null unless the query returned TicketStatus 0.
	 */
	private String dateJson;
	/**
	 * True only after a selecting click, and the buy button proceeds only while it is true.
	 */
	private boolean isclick=false;
	private void buymonth() {
		// This local variable shadows the mDayTicketsRequest field. Its fields hold their own
		// names, so each one serves as the parameter key; for example, busLineID sends the key
		// busLineID.
		DayTicketsRequest mDayTicketsRequest = new DayTicketsRequest();
		DiYiRequest mRequestParams = new DiYiRequest("http://api.transit-app.example/ticket/buyTicket");
		mRequestParams.addBodyParameter(mDayTicketsRequest.busLineID, BusLineID);
		mRequestParams.addBodyParameter(mDayTicketsRequest.busLineTimeID, BusLineTimeID);
		mRequestParams.addBodyParameter(mDayTicketsRequest.ticketType, "month");
		mRequestParams.addBodyParameter(mDayTicketsRequest.totalMoney, MonthTicketRealityMoney);
		mRequestParams.addBodyParameter("boardTime", buytiem);
		mRequestParams.addBodyParameter(mDayTicketsRequest.dateJson, dateJson);
		// The ticket count is the number of departure dates from the query; for example, 22 dates
		// send "22".
		mRequestParams.addBodyParameter(mDayTicketsRequest.ticketCount, "" + Refundtimes.size());
		mRequestParams.addBodyParameter(mDayTicketsRequest.rideStationID, "" + rideStationID);
		mRequestParams.addBodyParameter(mDayTicketsRequest.rideStation, rideStation);
		mRequestParams.addBodyParameter(mDayTicketsRequest.debusStationID, "" + debusStationID);
		mRequestParams.addBodyParameter(mDayTicketsRequest.debusStation, debusStation);
		mRequestParams.addBodyParameter(mDayTicketsRequest.deviceID, FormatTools.getCPUSerial(this));
		x.http().post(mRequestParams, new CommonCallback<String>() {
			@Override
			public void onCancelled(CancelledException arg0) {

			}

			@Override
			public void onError(Throwable arg0, boolean arg1) {
				ToastUtil.showShortToast(MounthTicketsActivity.this, "服务器异常");
			}

			@Override
			public void onFinished() {

			}

			@Override
			public void onSuccess(String arg0) {
				if (arg0 != null) {
					DayTicketsRespons mDayTicketsRespons = JSON.parseObject(arg0, DayTicketsRespons.class);
					if (mDayTicketsRespons.status == 0) {
						// On status 0 the payment screen receives the raw reply as arg0, together
						// with the route, stations, times, line type, dates and company-payment
						// fields.
						Intent intent = new Intent();
						intent.putExtra("arg0", arg0);
						intent.putExtra("BusLineID", BusLineID);
						intent.putExtra("BusLineTimeID", BusLineTimeID);
						intent.putExtra("rideStation", rideStation);
						intent.putExtra("debusStation", debusStation);
						intent.putExtra("rideStationID", rideStationID);
						intent.putExtra("debusStationID", debusStationID);
						intent.putExtra("finishupmm", finishupmm);
						// The price string saved from the query reply is parsed into a double for
						// the payment screen.
						intent.putExtra("money", Double.parseDouble(MonthTicketRealityMoney));
						intent.putExtra("freeyRideTime", mDayTicketsRespons.freeyRideTime);
						intent.putExtra("finishdownmm", finishdownmm);
						intent.putExtra("ynDeparture", ynDeparture);
						intent.putExtra("dateJson", dateJson);
						intent.putExtra("LineType", type);
						intent.putExtra("Name", name);
						intent.putExtra("DepartTime", DepartTime);
						intent.putExtra("ArrivalTime", ArrivalTime);
						intent.putExtra("isCompanyPay", mDayTicketsRespons.isCompanyPay);
						intent.putExtra("companyBalance", mDayTicketsRespons.companyBalance);
						intent.setClass(MounthTicketsActivity.this, PaymentExpensesActivity.class);
						startActivity(intent);
					} else {
						// A non-zero status shows the server's result message, and the screen
						// stays open.
						ToastUtil.showShortToast(MounthTicketsActivity.this,mDayTicketsRespons.result);
					}
				} else {
					ToastUtil.showShortToast(MounthTicketsActivity.this,"服务器异常");
				}
			}
		});
	}
}
