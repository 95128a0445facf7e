/*
 * Shows the current user's company bus lines, fetched from the server, and opens a detail screen
 * when a row is tapped. onCreate binds views, registers this activity as the list's click listener
 * and starts the fetch. The fetch posts the device ID. It then fills the company name and builds
 * the adapter on status 0, or clears stored values and returns to HomeActivity on status 20. The
 * `list` field is set from the response and read again in onItemClick, so a row position maps
 * straight to the entry the adapter shows.
 */
package com.prinodex.user.me.company.line;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.prinodex.user.application.MyApplication;
import com.prinodex.user.base.BaseActivity;
import com.prinodex.user.base.DiYiRequest;
import com.prinodex.user.company.line.MeCompanyLineDetailsActivity;
import com.prinodex.user.constans.StaticValues;
import com.prinodex.user.home.HomeActivity;
import com.prinodex.user.respons.MeCompanyLine;
import com.prinodex.user.ticket.shift.details.TicketShiftDetailsActivity;
import com.prinodex.user.utils.CommonUtils;
import com.prinodex.user.utils.FormatTools;
import com.brilafen.view.AlertDialogUtil;
import com.quavifen.d1bus.blocbloc.R;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_mecompanyline)
public class MeCompanyLineActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	/**
	 * Stays null until a status-0 response arrives, because it is created only in onSuccess.
	 */
	private MeCompanyLineAdapter mSearchResultAdapter;
	private AlertDialogUtil dialogTools;
	@ViewInject(R.id.gongsiname)
	private TextView gongsiname;
	@ViewInject(R.id.mecompanyline_listview)
	private ListView mecompanyline_listview;
	/**
	 * The same reference is handed to the adapter, so a position passed to onItemClick indexes the
	 * same entry that row displays.
	 */
	private List<MeCompanyLine.MeCompanyLineList> list;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		x.view().inject(this);
		dialogTools = new AlertDialogUtil(this);
		MyApplication.getInstance().addActivity(this);
		mecompanyline_listview.setOnItemClickListener(this);
		nateworkGpsThreejson();
	}

	/**
	 * Leaving this screen starts HomeActivity with extra "class" = 2 and finishes this activity,
	 * rather than relying on the back stack.
	 */
	@Event(value = { R.id.btn_mecompanyline_back}, type = View.OnClickListener.class)
	private void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_mecompanyline_back:
				Intent intent = new Intent();
				intent.putExtra("class", 2);
				intent.setClass(MeCompanyLineActivity.this, HomeActivity.class);
				startActivity(intent);
				finish();
				break;
		}
	}
	/**
	 * 得到集合
	 */
	private void nateworkGpsThreejson() {
		// When offline, only a toast is shown. No request is sent, no dialog opens and the list
		// stays empty.
		if (!CommonUtils.isNetWorkConnected(this)) {
			Toast.makeText(MeCompanyLineActivity.this, "网络未连接", Toast.LENGTH_SHORT).show();
		} else {
			// The progress dialog opened here is dismissed at the start of onError and of
			// onSuccess.
			dialogTools.show();
			DiYiRequest params = new DiYiRequest("http://api.transit-app.example/mycenter/getCompanyBusLineList");
			params.addBodyParameter("deviceID", FormatTools.getCPUSerial(this));
			org.xutils.x.http().post(params, new Callback.CommonCallback<String>() {
				@Override
				public void onError(Throwable paramThrowable, boolean paramBoolean) {
					dialogTools.dismiss();
					Toast.makeText(MeCompanyLineActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
				}
				@Override
				public void onSuccess(String result) {
					dialogTools.dismiss();
					// A null body only dismisses the dialog. Any status other than 0 or 20 also
					// leaves the screen unchanged.
					if (result != null) {
						MeCompanyLine mMeCompanyLine = JSON.parseObject(result, MeCompanyLine.class);
						if (mMeCompanyLine.status == 0) {
							gongsiname.setText(mMeCompanyLine.companyName);
							list = mMeCompanyLine.list;
							mSearchResultAdapter = new MeCompanyLineAdapter(list, MeCompanyLineActivity.this);
							mecompanyline_listview.setAdapter(mSearchResultAdapter);
						}else if (mMeCompanyLine.status == 20) {//login
							// Stored values are cleared through StaticValues.appexitvalueclear
							// before HomeActivity is opened with "class" = 0, and the server's
							// `result` text is then toasted.
							StaticValues.appexitvalueclear(MeCompanyLineActivity.this);
							Intent myintent = new Intent();
							myintent.putExtra("class", 0);
							myintent.setClass(MeCompanyLineActivity.this, HomeActivity.class);
							startActivity(myintent);
							Toast.makeText(MeCompanyLineActivity.this, mMeCompanyLine.result, 100).show();
						}
					}
				}
				@Override
				public void onCancelled(Callback.CancelledException paramCancelledException) {

				}

				@Override
				public void onFinished() {


				}
			});
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		mSearchResultAdapter.getItem(position);
		// LineType is compared as text with the same "0" rule the adapter uses in viewTypeOf. As a
		// result, a row drawn with the city-bus layout opens MeCompanyLineDetailsActivity, and any
		// other value (e.g. 1) opens the ticket shift screen.
		if (String.valueOf(list.get(position).LineType).equals("0")) {
			Intent intent = new Intent(this, MeCompanyLineDetailsActivity.class);
			intent.putExtra("busLineID", String.valueOf(list.get(position).ID));
			intent.putExtra("Name", String.valueOf(list.get(position).Name));
			startActivity(intent);
		}else {
			// These extra keys are what TicketShiftDetailsActivity receives. LineType is fixed to
			// "freey" and ynVia to 0. Start and end stations are sent twice, as
			// RideStation/DebusStation and as StartStation/EndStation, together with their IDs.
			Intent intent = new Intent();
			intent.setClass(MeCompanyLineActivity.this, TicketShiftDetailsActivity.class);
			intent.putExtra("BusLineID", list.get(position).buslineID);
			intent.putExtra("BusLineTimeID", list.get(position).buslineTimeID);
			intent.putExtra("RideStation", list.get(position).StartStation);
			intent.putExtra("DebusStation", list.get(position).EndStation);
			intent.putExtra("DepartTime",list.get(position).DepartTime);
			intent.putExtra("ArrivalTime",list.get(position).ArrivalTime);
			intent.putExtra("LineType", "freey");
			intent.putExtra("BusLineName", list.get(position).Name);

			intent.putExtra("DayTicketRealityMoney",list.get(position).DayTicketRealityMoney);
			intent.putExtra("DayTicketMoney",list.get(position).DayTicketRealityMoney);
			intent.putExtra("MonthTicketMone",list.get(position).DayTicketRealityMoney);
			intent.putExtra("ynVia",0);
			intent.putExtra("StartStation",list.get(position).StartStation);
			intent.putExtra("EndStation",list.get(position).EndStation);
			intent.putExtra("RideStationID",list.get(position).StartStationID);
			intent.putExtra("DebusStationID",list.get(position).EndStationID);
			startActivity(intent);
		}
	}

}
