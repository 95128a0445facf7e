/*
 * Loads the user's ticket list from the server, builds a week-mode calendar marking every date
 * that has trips, and shows the trips of the selected date in a list. onResume resets paging and
 * calls initUrlData. Its response handler splits the "finishMap" and "map" JSON objects into
 * per-date entity lists, picks the calendar's start date, computes red-point flags and initialises
 * the calendar. The date-select listener then reads those two lists to feed the adapter. Item
 * clicks open other screens, and a refund click first fetches order details before opening the
 * refund screen.
 */
package com.quavifen.d1bus.blocbloc.module.common.myorder.fragment;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.brilafen.entity.Constants;
import com.brilafen.entity.eventbus.EventBusBean;
import com.brilafen.entity.myorder.myorderdetails.MyOrderDetailsRespons;
import com.brilafen.entity.mytrip.MyTripItemEntity;
import com.brilafen.lang.LogUtil;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.DensityUtil;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.GsonUtil;
import com.brilafen.utils.SharedUtil;
import com.brilafen.utils.TimeFormatUtils;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.HTTPListenerNoJson;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.view.AlertDialogUtil;
import com.brilafen.widget.weekmonthdalendar.CollapseCalendarView;
import com.brilafen.widget.weekmonthdalendar.manager.CalendarManager;
import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.adapter.TripWaitGoAdapter;
import com.quavifen.d1bus.blocbloc.base.BaseFragment;
import com.quavifen.d1bus.blocbloc.module.common.login.LoginActivity;
import com.quavifen.d1bus.blocbloc.module.common.myorder.MyAllOrderActivity;
import com.quavifen.d1bus.blocbloc.module.common.myorder.myorderdetails.MyOrderDetailsActivity;
import com.quavifen.d1bus.blocbloc.module.common.myorder.myorderdetails.refund.RefundActivity;
import com.quavifen.d1bus.blocbloc.module.common.mytrip.score.DidNotScoreActivity;
import com.quavifen.d1bus.blocbloc.module.common.mytrip.score.HasScoreActivity;
import com.quavifen.d1bus.blocbloc.module.common.mytrip.tosetout.ToSetOutActivityNew;
import com.quavifen.d1bus.blocbloc.module.common.ticke.line.TicketShiftDetailsActivityNew;
import com.quavifen.d1bus.blocbloc.utils.RecyclerViewDivider;
import com.zhy.http.okhttp.OkHttpUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.joda.time.LocalDate;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @use 已行程
 */

public class TravelArrangementsFragment extends BaseFragment  {
	/**
	 * Bundle keys shared by newInstance, which writes the arguments, and onCreate, which reads
	 * them back.
	 */
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";
	@BindView(R.id.ccv_trip_date)
	CollapseCalendarView ccvTripDate;
	@BindView(R.id.img_startcatanimation)
	ImageView imgStartcatanimation;
	@BindView(R.id.rv_trip_wait_go)
	XRecyclerView rvTripWaitGo;
	@BindView(R.id.ll_timeout)
	LinearLayout llTimeout;
	@BindView(R.id.ll_loading)
	LinearLayout llLoading;
	@BindView(R.id.tv_loading)
	TextView tvLoading;
	private TripWaitGoAdapter tripWaitGoAdapter;
	/**
	 * Page counter: reset to 1 in onResume and pre-incremented by each load-more, so the first
	 * load-more passes 2.
	 */
	private int totalItemCount = 1;
	// 获取系统的时间
	private String nowStr = TimeFormatUtils.dateToStr(TimeFormatUtils.getNow());
	private Context mContext;
	/**
	 * Every date that has trips, finished ones first, then pending; a date present in both maps
	 * appears twice.
	 */
	private List<LocalDate> dateLists;
	/**
	 * Red-point flags parallel to dateLists by index, handed to CalendarManager together with it.
	 */
	private List<Boolean> mEaluationdateLists;
	/**
	 * Date string to red-point flag, ORed across the finished and pending entries of the same
	 * date.
	 */
	private Map<String,Boolean> mEaluationdateMap;
	private String mParam1;
	private String mParam2;
	private CalendarManager calendarManager;
	/**
	 * Pending trips per date, rebuilt on each successful load and searched by the date-select
	 * listener.
	 */
	private List<MyTripItemEntity> myTripItemEntities;
	/**
	 * Finished trips per date, rebuilt alongside myTripItemEntities.
	 */
	private List<MyTripItemEntity> myFinishTripItemEntities;
	//最近一次有行程的日期
	private String localRecentlyDateStr;
	private String localDateStr;
	private String localMinDateStr;
	private AlertDialogUtil mDialogUtil;
	/**
	 * Counts date entries, not items: each entry containing at least one flagged item adds exactly
	 * one.
	 */
	private int ealuationDateNum=0;

	public TravelArrangementsFragment() {
		// Required empty public constructor
	}

	/**
	 * Stores both parameters in the arguments bundle so they can be restored after the fragment is
	 * recreated.
	 */
	public static TravelArrangementsFragment newInstance(String param1, String param2) {
		TravelArrangementsFragment fragment = new TravelArrangementsFragment();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, param1);
		args.putString(ARG_PARAM2, param2);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext=activity;
		if (getArguments() != null) {
			mParam1 = getArguments().getString(ARG_PARAM1);
			mParam2 = getArguments().getString(ARG_PARAM2);
		}
	}

	@Override
	public void finishCreateView(Bundle savedInstanceState) {
		mDialogUtil = new AlertDialogUtil(activity);
		// The cast below only works if this drawable is an animation list; it drives the loading
		// spinner.
		imgStartcatanimation.setImageResource(R.drawable.progressbarcar);
		((AnimationDrawable) imgStartcatanimation.getDrawable()).start();
		ccvTripDate.showChinaDay(false);
         // initData must run before initListener, because initListener attaches callbacks to the
         // adapter created in initData.
         initData();
         initListener();
		 refreshLayout();
	}
	private void refreshLayout() {
		rvTripWaitGo.setLoadingListener(new XRecyclerView.LoadingListener() {
			@Override
			public void onRefresh() {
			}
			@Override
			public void onLoadMore() {
				// Flag 1 leaves the loading and timeout views untouched and only ends the footer
				// when the response arrives.
				initUrlData(1,++totalItemCount);
			}
		});
	}

	private void initListener() {
		tripWaitGoAdapter.setOnItemClickListener(new TripWaitGoAdapter.OnItemClickListener() {
			@Override
			public void onItemClickToTicket() {
				 // Tells other listeners to switch to ticket search, then closes the host
				 // activity.
				 EventBus.getDefault().post(new EventBusBean("findticke"));
				 activity.finish();
			}
			@Override
			public void onItemClick(MyTripItemEntity.ItemList itemList, int position) {
				ToSetOutActivityNew.launch(activity,itemList,position);
			}
			@Override
			public void onItemClickFinish(MyTripItemEntity.ItemList itemList, int position) {
				// Status 6 opens the scored view and 5 the unscored one; any other status does
				// nothing.
				if (itemList.Status==6){
					HasScoreActivity.launch(activity,itemList,position);
				}else if (itemList.Status==5){
					DidNotScoreActivity.launch(activity,itemList,position);
				}

			}
			@Override
			public void onItemClickOrderDetails(MyTripItemEntity.ItemList itemList) {
                MyOrderDetailsActivity.launch(activity,itemList);
			}
			@Override
			public void onItemClickRefund(MyTripItemEntity.ItemList itemList, int position) {
				   initOrderDetailsUrlData(itemList);
			}

			@Override
			public void onItemClickAgain(MyTripItemEntity.ItemList itemList, int position) {
				TicketShiftDetailsActivityNew.launch(activity, itemList.BusLineID, itemList.BusLineTimeID, itemList.StartStation, itemList.EndStation, itemList.LineType, 0, itemList.isFranchisee, itemList.JM);
			}
		});

		ccvTripDate.setDateSelectListener(new CollapseCalendarView.OnDateSelect() {
			@Override
			public void onDateSelected(LocalDate date) {
                // Empty defaults, so a date found in only one map still gives the adapter an empty
                // list for the other.
                List<MyTripItemEntity.ItemList> itemFinishList=new ArrayList<>();
                List<MyTripItemEntity.ItemList> ItemList=new ArrayList<>();
				if ((myFinishTripItemEntities!=null&&myFinishTripItemEntities.size()>0)||(myTripItemEntities!=null&&myTripItemEntities.size()>0)){
					for (MyTripItemEntity myTripItemEntity:myTripItemEntities){
						if ( LocalDate.parse(myTripItemEntity.date).isEqual(date)){
							ItemList=myTripItemEntity.itemLists;
							break;
						}
					}
					for (MyTripItemEntity myTripItemEntity:myFinishTripItemEntities){
						if ( LocalDate.parse(myTripItemEntity.date).isEqual(date)){
							itemFinishList=myTripItemEntity.itemLists;
							break;
						}
					}
					tripWaitGoAdapter.setDataNew(ItemList,itemFinishList);
				}else {
					// With no loaded data, the list is cleared and load-more is marked finished.
					rvTripWaitGo.setNoMore(true);
					tripWaitGoAdapter.setDataNew(null,null);
				}
			}
		});
	}
	/**
	 * @use 查询订单详情后跳转到退款页面
	 */
	private void initOrderDetailsUrlData(final MyTripItemEntity.ItemList item) {
		Map<String, String> params = new HashMap<>();
		// Concatenating with "" turns the order ID into the string form the parameter map needs.
		params.put(Constants.payOrderID, item.PayOrderID + "");
		mDialogUtil.setText("加载中...");
		OkHttpTool.post(mDialogUtil, UrlRequest.GETPAYORDERDETAIL, null, params, MyOrderDetailsRespons.class, new HTTPListener<MyOrderDetailsRespons>() {
			@Override
			public void onResponse(MyOrderDetailsRespons respons, int type) {
				// Status "0" means success; any other status shows the server's result text as a
				// toast.
				if (TextUtils.equals(respons.status, "0")) {
					MyOrderDetailsRespons.PayOrder payOrder = respons.payOrder;
					// The seventh argument is 1 when the boarding station differs from the line's
					// start station and 0 otherwise. The whole response is passed along
					// re-serialised as JSON.
					RefundActivity.launch(activity, item.LineType, item.RideStation, item.DebusStation, item.Name, payOrder.PayMoney, !item.StartStation.equals(item.RideStation) ? 1 : 0, GsonUtil.GsonString(respons), 0, payOrder.TicketType, item.FreeyRideTime, payOrder.DepartTime, item.DebusStationTime, item.ArrivalTime, item.RideStationTime,respons.payOrder.morOrEve);
				}else {
					 ToastUtil.showToast(respons.result);
				}
			}
			@Override
			public void onErrorResponse(Call call, int type) {}
		}, 1);
	}
	/**
	 * @use 初始化数据
	 */
	private void initData() {
		// Pull-to-refresh and load-more both start disabled, so the list shows one full load at a
		// time.
		rvTripWaitGo.setLoadingMoreEnabled(false);
		rvTripWaitGo.setPullRefreshEnabled(false);
		rvTripWaitGo.setLoadingMoreProgressStyle(7);
		rvTripWaitGo.setLayoutManager(new LinearLayoutManager(mContext));
		// Draws a 10 dp gray gap between rows, converted to pixels for the current screen density.
		rvTripWaitGo.addItemDecoration(new RecyclerViewDivider(
				mContext, LinearLayoutManager.VERTICAL, DensityUtil.dip2px(mContext,10.0F),
				mContext.getResources().getColor(R.color.gray)));
		tripWaitGoAdapter=new TripWaitGoAdapter(mContext);
		rvTripWaitGo.setAdapter(tripWaitGoAdapter);
		rvTripWaitGo.setRefreshProgressStyle(4);
		rvTripWaitGo.setLoadingMoreProgressStyle(7);
		rvTripWaitGo.setItemAnimator(new DefaultItemAnimator());
	}

	@Override
	public int getLayoutResId() {
		return R.layout.fragment_my_trip;
	}

	@Override
	public void finishActivityCreated(Bundle savedInstanceState) {
	}

	@Override
	public void onResume() {
		super.onResume();
		// Every return to the screen restarts from page 1 with a full (flag 0) load, rebuilding
		// all date data.
		totalItemCount = 1;
		initUrlData(0,1);
	}
	/**
	 * @use 查询车票
	 * @param flag 0:初始化;1:上拉加载
	 */
	private void initUrlData(final int flag,final int pageNow) {
		Map<String, String> params = new HashMap<>();

		// Only an initial load shows the spinner and hides the list and the timeout view.
		if (flag==0){
			llLoading.setVisibility(View.VISIBLE);
			llTimeout.setVisibility(View.GONE);
			rvTripWaitGo.setVisibility(View.GONE);
		}
		// Shown on every request, because an earlier failure may have hidden the calendar.
		ccvTripDate.setVisibility(View.VISIBLE);
		OkHttpTool.post(activity, UrlRequest.GETTICKETLIST, null, params, new HTTPListenerNoJson() {
			@Override
			public void onResponse(String response, int pageNow) {
				// Returns early when the bound view is already null, so a late response changes no
				// views.
				if (llLoading==null){
					return;
				}
				if (flag==0){
					llLoading.setVisibility(View.GONE);
					rvTripWaitGo.setVisibility(View.VISIBLE);
				}
				rvTripWaitGo.loadMoreComplete();
				// Reset before recounting, so the badge reflects only this response.
				ealuationDateNum=0;
				try {
					JSONObject json = new JSONObject(response);
					final String status = json.getString("status");
					final String result = json.getString("result");
					if (TextUtils.equals("0", status)) {

						String now = json.getString("now");
						// The server time replaces device time, so all derived dates below are
						// based on the server's clock.
						nowStr = TimeFormatUtils.dateToStr(TimeFormatUtils.strToDateLong(now));

						// now + 2 months acts as a sentinel: it is replaced only by a qualifying
						// trip date, and the check further down detects when none was found.
						localRecentlyDateStr = TimeFormatUtils.dateToStr(LocalDate.parse(nowStr).plusMonths(2).toDate());
						// Both bounds start at now − 1 year and are moved as trip dates are
						// scanned.
						localDateStr = TimeFormatUtils.dateToStr(LocalDate.parse(nowStr).minusYears(1).toDate());
						localMinDateStr = TimeFormatUtils.dateToStr(LocalDate.parse(nowStr).minusYears(1).toDate());

						// The keys must be date strings that LocalDate.parse accepts; each value
						// is a JSON array of items.
						String finishJson = json.get("finishMap").toString();
						Map<String, Object> finishMap = GsonUtil.getMapForJson(finishJson);

						myTripItemEntities=new ArrayList<>();
						myFinishTripItemEntities=new ArrayList<>();
						dateLists=new ArrayList<>();

						mEaluationdateLists=new ArrayList<>();
						mEaluationdateMap=new ArrayMap<>(16);
						//清空载入数据
						dateLists.clear();
						mEaluationdateMap.clear();
						mEaluationdateLists.clear();
						for (Map.Entry<String, Object> finish : finishMap.entrySet()) {

							MyTripItemEntity myTripItemEntity=new MyTripItemEntity();
							myTripItemEntity.date=finish.getKey();
							dateLists.add(LocalDate.parse(myTripItemEntity.date));
							if (TimeFormatUtils.getTwoDay(myTripItemEntity.date,localDateStr,true)>0){
								localDateStr=myTripItemEntity.date;
							}
							// Compared with localDateStr as it may have just been updated above,
							// not with its value before this entry.
							if (TimeFormatUtils.getTwoDay(myTripItemEntity.date,localDateStr,true)<0){
								localMinDateStr=myTripItemEntity.date;
							}
							String twoDay = TimeFormatUtils.getTwoDay(myTripItemEntity.date,localRecentlyDateStr);
							// A date replaces the start-date candidate only if getTwoDay against
							// nowStr is non-negative and the parsed gap to the current candidate
							// is negative; an empty gap string skips the parse.
							if (TimeFormatUtils.getTwoDay(myTripItemEntity.date,nowStr,true)>=0&&!TextUtils.isEmpty(twoDay)&&Integer.parseInt(twoDay)<0){
								localRecentlyDateStr = myTripItemEntity.date;
							}
							// The map value is turned back into JSON text so GsonUtil can
							// deserialise it into typed items.
							myTripItemEntity.itemLists= GsonUtil.gsonToList(finish.getValue().toString(), MyTripItemEntity.ItemList.class);
							myFinishTripItemEntities.add(myTripItemEntity);
						}

						// Pending trips go through the same bookkeeping as finished ones but into
						// myTripItemEntities.
						String tripJson = json.get("map").toString();
						Map<String, Object> tripMap = GsonUtil.getMapForJson(tripJson);

						for (Map.Entry<String, Object> trip : tripMap.entrySet()) {
							MyTripItemEntity myTripItemEntity=new MyTripItemEntity();
							myTripItemEntity.date=trip.getKey();
							dateLists.add(LocalDate.parse(myTripItemEntity.date));
							if (TimeFormatUtils.getTwoDay(myTripItemEntity.date,localDateStr,true)>0){
								localDateStr=myTripItemEntity.date;
							}
							if (TimeFormatUtils.getTwoDay(myTripItemEntity.date,localDateStr,true)<0){
								localMinDateStr=myTripItemEntity.date;
							}
							String twoDay = TimeFormatUtils.getTwoDay(myTripItemEntity.date,localRecentlyDateStr);
							if (TimeFormatUtils.getTwoDay(myTripItemEntity.date,nowStr,true)>=0&&!TextUtils.isEmpty(twoDay)&&Integer.parseInt(twoDay)<0){
								localRecentlyDateStr=myTripItemEntity.date;
							}
							myTripItemEntity.itemLists= GsonUtil.gsonToList(trip.getValue().toString(), MyTripItemEntity.ItemList.class);
							myTripItemEntities.add(myTripItemEntity);
						}

						// The calendar spans one year back to one year ahead of the server date,
						// independent of the trip dates.
						LocalDate localMinDate= LocalDate.parse(TimeFormatUtils.dateToStr(LocalDate.parse(nowStr).minusYears(1).toDate()));
						LocalDate localMaxDate= LocalDate.parse(TimeFormatUtils.dateToStr(LocalDate.parse(nowStr).plusYears(1).toDate()));
						// If the sentinel survived, no date qualified, so the calendar opens on
						// today instead.
						if (TextUtils.equals(localRecentlyDateStr,TimeFormatUtils.dateToStr(LocalDate.parse(nowStr).plusMonths(2).toDate()))){
							localRecentlyDateStr =TimeFormatUtils.dateToStr(LocalDate.parse(nowStr).toDate());
						}
                          // Finished entries come first, so a date flagged there stays flagged
                          // even if its pending entry has no flagged item.
                          ArrayList<MyTripItemEntity> myTripItemTotalEntities=new ArrayList<>();
						  myTripItemTotalEntities.addAll(myFinishTripItemEntities);
                          myTripItemTotalEntities.addAll(myTripItemEntities);
                         for (MyTripItemEntity myTripTotalItemEntity:myTripItemTotalEntities){
                        	 Boolean isShowRedPoint = false;
							 for (MyTripItemEntity.ItemList itemLists:myTripTotalItemEntity.itemLists){
                                  if (itemLists.isShowRedPoint==1){
                                  	isShowRedPoint =true;
									  ealuationDateNum++;
                                  	 break;
                                  }
							 }
							 // Keeps an earlier true; otherwise the put below stores this entry's
							 // flag. For example, finished false then pending true gives true.
							 if (mEaluationdateMap.get(myTripTotalItemEntity.date) instanceof Boolean){
								 if (mEaluationdateMap.get(myTripTotalItemEntity.date)==true){
									 mEaluationdateMap.put(myTripTotalItemEntity.date,true);
									 continue;
								 }
							 }
							mEaluationdateMap.put(myTripTotalItemEntity.date,isShowRedPoint);
						 }
						//显示未读订单个数
						SharedUtil.put(activity,"NoReadOrderNum",ealuationDateNum);
						// The badge is only shown and updated when the count is positive; it is
						// not hidden here when the count drops to zero.
						if (activity!=null&&activity instanceof MyAllOrderActivity) {
							AppCompatTextView tvNum=((MyAllOrderActivity) activity).getTvNum();
							if (ealuationDateNum>0){
								tvNum.setVisibility(View.VISIBLE);
								tvNum.setText(ealuationDateNum+"");
							}
						}
						// Looks up by date string, so both copies of a duplicated date get the
						// same flag and stay index-aligned.
						for (LocalDate localDate:dateLists){
							mEaluationdateLists.add(mEaluationdateMap.get(localDate.toString()));
						}
						// The calendar opens in week mode on the chosen start date, with trip
						// dates and their red-point flags.
						calendarManager=new CalendarManager(LocalDate.parse(localRecentlyDateStr), CalendarManager.State.WEEK, localMinDate, localMaxDate,dateLists,mEaluationdateLists);
						calendarManager.setToday(LocalDate.parse(nowStr));
						ccvTripDate.init(calendarManager);

					} else if (TextUtils.equals("20", status)) {
						EventBus.getDefault().post(new EventBusBean("findme"));
						ToastUtil.showToast(result);
					} else if (TextUtils.equals("9", status)) {
						LoginActivity.launch(activity, 0);
					} else {
						ToastUtil.showToast(result);
					}
				} catch (JSONException e) {
					LogUtil.e(e);
					llLoading.setVisibility(View.GONE);
					llTimeout.setVisibility(View.VISIBLE);
					rvTripWaitGo.setVisibility(View.GONE);
					ccvTripDate.setVisibility(View.GONE);
				}
			}

			@Override
			public void onErrorResponse(Call call, int type) {
				// Returns early when the views are null, so nothing is touched once they are gone.
				if (rvTripWaitGo==null||llLoading==null||llTimeout==null){
					return;
				}
				rvTripWaitGo.loadMoreComplete();
				// A failed initial load shows the timeout view; a failed load-more only stops the
				// footer.
				if (flag==0){
					llLoading.setVisibility(View.GONE);
					llTimeout.setVisibility(View.VISIBLE);
					rvTripWaitGo.setVisibility(View.GONE);
					ccvTripDate.setVisibility(View.GONE);
				}
			}
		}, 0);
	}

	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Cancels pending requests tagged with the ticket-list URL.
		OkHttpUtils.getInstance().cancelTag(UrlRequest.GETTICKETLIST);
	}

}
