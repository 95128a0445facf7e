/*
 * Shows every company bus line for the selected city and sends a tap to the matching details
 * screen. Each onStart posts a request through xUtils with the device serial, app version, IsAll
 * set to 1 and the city stored under "getaccesscity". On success the parsed lines are kept in list
 * and handed to the adapter. onItemClick then reads that same list by row position, so the list
 * and the adapter must hold the rows in the same order. The progress dialog is shown before the
 * request and dismissed in each callback.
 */
package com.prinodex.user.ticket;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.prinodex.user.application.MyApplication;
import com.prinodex.user.base.BaseActivity;
import com.prinodex.user.base.DiYiRequest;
import com.prinodex.user.company.line.MeCompanyLineDetailsActivity;
import com.prinodex.user.constans.StaticValues;
import com.prinodex.user.home.HomeActivity;
import com.prinodex.user.me.company.line.MeCompanyLineAdapter;
import com.prinodex.user.respons.MeCompanyLine;
import com.prinodex.user.ticket.shift.details.TicketShiftDetailsActivity;
import com.prinodex.user.utils.CommonUtils;
import com.prinodex.user.utils.FormatTools;
import com.prinodex.user.utils.SPUtil;
import com.brilafen.view.AlertDialogUtil;
import com.quavifen.d1bus.blocbloc.R;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 全部企业班车线路列表
 */
@ContentView(R.layout.activity_alllines)
public class AlllinesActivity extends BaseActivity implements OnItemClickListener {
    private AlertDialogUtil dialogTools;
    @ViewInject(R.id.mecompanyline_listview)
    private ListView mecompanyline_listview;
    private MeCompanyLineAdapter mSearchResultAdapter;
    /**
     * Set only from a successful response; onItemClick indexes into it with the adapter position,
     * so it must be the same list the adapter was given.
     */
    private List<MeCompanyLine.MeCompanyLineList> list;
    private String misAll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        // Created here because nateworkGpsThreejson shows it from onStart, which runs after
        // onCreate.
        dialogTools = new AlertDialogUtil(this);
        MyApplication.getInstance().addActivity(this);
        mecompanyline_listview.setOnItemClickListener(this);
        mSearchResultAdapter = new MeCompanyLineAdapter(this);
        // The adapter starts empty; rows arrive later through setData once the request succeeds.
        mecompanyline_listview.setAdapter(mSearchResultAdapter);
    }

    @Event(value = {R.id.btn_mecompanyline_back}, type = View.OnClickListener.class)
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_mecompanyline_back:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Requesting in onStart rather than onCreate reloads the list each time the screen becomes
        // visible again, for example after coming back from a details screen.
        nateworkGpsThreejson();
    }

    private void nateworkGpsThreejson() {
        // With no connection only a toast is shown, and the adapter keeps whatever rows it already
        // had.
        if (!CommonUtils.isNetWorkConnected(this)) {
            Toast.makeText(this, "网络未连接", Toast.LENGTH_SHORT).show();
        } else {
            dialogTools.show();
            String bindingDInfoUrl = "http://api.transit-service.example/mycenter/getCompanyBusLineList";
            DiYiRequest params = new DiYiRequest(bindingDInfoUrl);
            params.addBodyParameter("deviceID", FormatTools.getCPUSerial(this));
            params.addBodyParameter("version", FormatTools.getAppversionName(this));
            params.addBodyParameter("IsAll", "1");
            // Reads the city saved by CityActivity: AreaName when it was picked from the list, or
            // MyCity cut before its first 市 when the current-location button was used.
            params.addBodyParameter("City", SPUtil.get(this, "getaccesscity"));

            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    dialogTools.dismiss();
                    if (!TextUtils.isEmpty(result)) {
                        MeCompanyLine mMeCompanyLine = JSON.parseObject(result, MeCompanyLine.class);
                        // Status 0 replaces the rows; status 20 runs
                        // StaticValues.appexitvalueclear, opens HomeActivity with class 0 and
                        // shows the server's result text; any other status leaves the screen
                        // unchanged.
                        if (mMeCompanyLine.status == 0) {
                            list = mMeCompanyLine.list;
                            mSearchResultAdapter.setData(list);

                        } else if (mMeCompanyLine.status == 20) {
                            StaticValues.appexitvalueclear(AlllinesActivity.this);
                            Intent intent1 = new Intent();
                            intent1.putExtra("class", 0);
                            intent1.setClass(AlllinesActivity.this, HomeActivity.class);
                            startActivity(intent1);
                            Toast.makeText(AlllinesActivity.this, mMeCompanyLine.result, 100).show();
                        }
                    }
                }

                @Override
                public void onFinished() {
                    // xUtils calls onFinished after the success, error or cancel callback, so this
                    // dismiss covers every outcome of the request.
                    dialogTools.dismiss();
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {

                    dialogTools.dismiss();
                    Toast.makeText(AlllinesActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onCancelled(CancelledException cex) {

                    dialogTools.dismiss();
                }
            });
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        mSearchResultAdapter.getItem(position);
        // String.valueOf turns a null LineType into "null", so only the exact text "0" opens the
        // company line details with the ID and Name passed as strings; any other value, null
        // included, passes the whole entry to TicketShiftDetailsActivity.launch.
        if (String.valueOf(list.get(position).LineType).equals("0")) {
            Intent intent = new Intent(this, MeCompanyLineDetailsActivity.class);
            intent.putExtra("busLineID", String.valueOf(list.get(position).ID));
            intent.putExtra("Name", String.valueOf(list.get(position).Name));
            startActivity(intent);
        } else {
            TicketShiftDetailsActivity.launch(this, list.get(position));
        }

    }
}
