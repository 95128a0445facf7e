/*
 * Shows the user's pre-sold tickets as a list. It runs on creation and again on every onStart.
 * Each run posts the app version and device ID to the pre-sell list endpoint, parses the JSON
 * reply into MeicketpresellEntity and hands its rows to MeicketpresellAdapter. After a reply, the
 * list and the error panel rlError are toggled so that one of them is visible. Tapping a row opens
 * TicketShiftDetailsActivity with that row, and the back button closes the screen.
 */
package com.prinodex.user.me.meicketpresell;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.prinodex.user.application.MyApplication;
import com.prinodex.user.base.BaseActivity;
import com.prinodex.user.base.DiYiRequest;
import com.prinodex.user.ticket.shift.details.TicketShiftDetailsActivity;
import com.prinodex.user.utils.CommonUtils;
import com.prinodex.user.utils.FormatTools;
import com.brilafen.view.AlertDialogUtil;
import com.prinodex.user.view.MapContainercustom;
import com.quavifen.d1bus.blocbloc.R;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 我的预售的制票
 */
@ContentView(R.layout.activity_meicketpresell)
public class MeicketpresellActivity extends BaseActivity {

    @ViewInject(R.id.btn_login_back)
    private ImageView btnLoginBack;
    @ViewInject(R.id.ticket_meicketpresell_listView)
    private ListView ticketMeicketpresellListView;
    @ViewInject(R.id.rl_error)
    private RelativeLayout rlError;
    @ViewInject(R.id.map_containerqqq)
    private MapContainercustom mapContainerqqq;

    private MeicketpresellAdapter adapter;
    private AlertDialogUtil dialogTools;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be injected before ticketMeicketpresellListView is used below; until then the
        // field is still null.
        x.view().inject(this);
        MyApplication.getInstance().addActivity(this);
        dialogTools = new AlertDialogUtil(this);
        // The adapter starts with no list, so getCount returns 0 until the first successful reply
        // calls setData.
        adapter = new MeicketpresellAdapter(this);
        ticketMeicketpresellListView.setAdapter(adapter);
        initListener();
        initUrl();
    }

    private void initListener() {
        //listview的点击事件
        ticketMeicketpresellListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight into the adapter's current list, so the row opened is
                // one from the list last passed to setData.
                MeicketpresellEntity.ListBean item = adapter.getItem(position);
                TicketShiftDetailsActivity.launch(MeicketpresellActivity.this, item);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs after onCreate as well, so the list is requested again each time the screen
        // becomes visible, including on return from the details screen.
        initUrl();
    }

    /**
     * 请求网络数据
     */
    private void initUrl() {
        // Without a connection only a toast is shown; the list and the error panel keep whatever
        // state they had.
        if (!CommonUtils.isNetWorkConnected(this)) {
            Toast.makeText(this, "网络未连接", Toast.LENGTH_SHORT).show();
        } else {
            // The dialog is dismissed from each callback, and onFinished closes it even when
            // onSuccess leaves the views untouched.
            dialogTools.show();
            DiYiRequest params = new DiYiRequest("http://api.presell-service.example/mycenter/getMyPreSellList");
            params.addBodyParameter("version", FormatTools.getAppversionName(this));
            params.addBodyParameter("deviceID", FormatTools.getCPUSerial(this));
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    dialogTools.dismiss();
                    Log.e("TAG", "s-->" + s);
                    if (!TextUtils.isEmpty(s)) {
                        // An empty body skips parsing and leaves the views unchanged. Only status
                        // 0 updates the views; any other status keeps them as they were. getList
                        // must be non-null here because size() is called on it.
                        MeicketpresellEntity meicketpresellEntity = JSON.parseObject(s, MeicketpresellEntity.class);
                        if (meicketpresellEntity.getStatus() == 0) {
                            ticketMeicketpresellListView.setVisibility(View.VISIBLE);
                            rlError.setVisibility(View.GONE);
                            List<MeicketpresellEntity.ListBean> list = meicketpresellEntity.getList();
                            if (list.size() > 0) {
                                adapter.setData(list);
                            } else {
                                ticketMeicketpresellListView.setVisibility(View.GONE);
                                rlError.setVisibility(View.VISIBLE);
                            }

                        }

                    }


                }

                @Override
                public void onError(Throwable throwable, boolean b) {
                    // Any request failure hides the list and shows rlError, whatever was displayed
                    // before.
                    dialogTools.dismiss();
                    ticketMeicketpresellListView.setVisibility(View.GONE);
                    rlError.setVisibility(View.VISIBLE);
                }

                @Override
                public void onCancelled(CancelledException e) {
                    dialogTools.dismiss();
                }

                @Override
                public void onFinished() {
                    dialogTools.dismiss();
                }
            });
        }
    }

    /**
     * xUtils binds this private method to clicks on the back button by id, and the switch acts on
     * that id alone.
     */
    @Event(value = {R.id.btn_login_back})
    private void onclick(View view) {
        switch (view.getId()) {
            case R.id.btn_login_back:
                finish();
                break;
        }
    }
}
