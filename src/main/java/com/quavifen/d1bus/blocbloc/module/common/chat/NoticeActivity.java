/*
 * Shows one bus line's notification records in a vertical list and a grid of action icons built
 * from its power objects, then keeps both refreshed from the server. Data arrives through launch's
 * Intent extras and is read back in initView. loadData then fills the two RecyclerViews, starts
 * the refresh loop and wires clicks. refreshHandler re-posts message 120 every REFRESH_TIME ms,
 * and each tick calls refreshChatFaultInfo, whose asynchronous responses rewrite mAppBeanList,
 * mPowerObject and the adapters. Grid positions 4 to 6 open a FaultInfoBottomDialog whose commit
 * triggers an immediate refresh, and onDestroy clears all pending messages to end the loop.
 */
package com.quavifen.d1bus.blocbloc.module.common.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brilafen.entity.me.NoticeBean;
import com.brilafen.entity.me.UserClusterList;
import com.brilafen.entity.ticket.HomeTicketNotification;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.utils.SharedUtil;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.adapter.ChatItemAdapter;
import com.quavifen.d1bus.blocbloc.adapter.ChatNotificationAdapter;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.db.MemberBean;
import com.quavifen.d1bus.blocbloc.utils.jpush.AppBean;
import com.quavifen.d1bus.blocbloc.widget.FaultInfoBottomDialog;
import com.quavifen.d1bus.blocbloc.widget.decoration.HorizontalDividerItemDecoration;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.litepal.crud.DataSupport;

public class NoticeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.chat_view)
    LinearLayout mChatView;
    @BindView(R.id.rv_notification)
    RecyclerView mRvNotification;
    @BindView(R.id.rv_notification_item)
    RecyclerView mRvNotificationItem;
    @BindView(R.id.jmui_title)
    TextView mJmuiTitle;
    @BindView(R.id.jmui_return_btn)
    ImageButton mJmuiReturnBtn;



    // 刷新实时动态数据频率/ms
    private static int REFRESH_TIME = 60000;
    /**
     * Set to this in initView and used as the Context for SharedUtil, layout managers, adapters
     * and dialogs, including inside anonymous listeners.
     */
    private Activity mContext;
    private ChatNotificationAdapter mNotificationAdapter;
    private ChatItemAdapter mChatItemAdapter;
    /**
     * Replaced by a new list on every setAppBeanList call, so an adapter still holding the old
     * list must be handed the new one.
     */
    private ArrayList<AppBean> mAppBeanList;
    /**
     * Taken from the Intent and used only for the first fill of the header list in loadData.
     */
    private ArrayList<UserClusterList.ListBean.RecordBean> mRecordBeans;
    /**
     * Starts as the Intent's list and is overwritten whenever setAppBeanList gets a non-null
     * argument; each dialog receives the current value.
     */
    private ArrayList<UserClusterList.ListBean.PowerObjectBean> mPowerObject;

    private String busLineName;
    /**
     * Both IDs default to 0 when the extra is absent, and the line/time refresh runs only when
     * both are positive.
     */
    private long busLineID;
    private long busLineTimeID;


    /**
     * Packs both lists as Serializable extras under the keys that initView reads back, so the key
     * strings must match in both places.
     */
    public static void launch(Context context , String busLineName , long busLineID , long busLineTimeID ,ArrayList<UserClusterList.ListBean.PowerObjectBean> PowerObject , ArrayList<UserClusterList.ListBean.RecordBean> recordBeans) {
        Intent intent = new Intent(context, NoticeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("powerObject", PowerObject);
        bundle.putSerializable("recordBeans", recordBeans);
        bundle.putString("busLineName", busLineName);
        bundle.putLong("busLineID", busLineID);
        bundle.putLong("busLineTimeID", busLineTimeID);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    // 刷新实时动态数据服务器实时信息
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            // Only message 120 is acted on: it refreshes, then schedules the next 120 after
            // REFRESH_TIME, so a single tick keeps the loop alive until onDestroy removes all
            // messages.
            if (msg.what == 120) {
                refreshChatFaultInfo();
                sendMessageChatFaultInfo(REFRESH_TIME);
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Fires up to two independent POSTs per tick. Either response may update the header list, so
     * whichever lands last decides what is shown. Both error callbacks are empty, so a failed
     * request leaves the current lists as they are.
     */
    private void refreshChatFaultInfo() {
        /**
         * 登录刷新动态数据接口
         * */
        Boolean mIsLogin = SharedUtil.get(mContext, "IsLogin", false);
        // Takes the first stored MemberBean row; with no row, or with the IsLogin flag false (its
        // default), the logged-in request is skipped.
        MemberBean memberBean = DataSupport.findFirst(MemberBean.class);
        if (memberBean != null && mIsLogin) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("UserName", memberBean.UserName);
            // Posts UserName to USERCLUSTERLIST and parses the reply as UserClusterList.
            OkHttpTool.post(this, UrlRequest.USERCLUSTERLIST, null, params, UserClusterList.class, new HTTPListener<UserClusterList>() {
                @Override
                public void onResponse(UserClusterList request, int id) {
                    // Only status 0 is handled; any other status leaves the views unchanged.
                    if (request.status == 0) {
                        if (null != request.list && !request.list.isEmpty()) {
                            for (UserClusterList.ListBean listBean : request.list) {
                                // Every entry whose BusLineID equals this screen's line is
                                // applied; if several match, the last one in the list wins.
                                if (listBean.BusLineID == busLineID) {
                                    ArrayList<UserClusterList.ListBean.RecordBean> recordBeans = listBean.Record;
                                    // Rebuilds mAppBeanList, and mPowerObject when powerObject is
                                    // non-null, before the grid adapter receives the new list.
                                    setAppBeanList(listBean.powerObject);

                                    // An adapter is still null if the initial data was empty. This
                                    // branch neither creates adapters nor changes visibility, so a
                                    // hidden list stays hidden here.
                                    if (mChatItemAdapter != null) {
                                        mChatItemAdapter.setItemList(mAppBeanList);
                                    }

                                    //设置服务器通知记录
                                    if (mNotificationAdapter != null) {
                                        // The Record list is passed through as is, even if empty,
                                        // followed by an explicit redraw.
                                        mNotificationAdapter.setNotificationList(recordBeans);
                                        mNotificationAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onErrorResponse(Call call, int id) {

                }
            }, 0);
        }

        /**
         * 非登录刷新动态数据接口
         * */
        if (busLineID > 0 && busLineTimeID > 0) {
            // Both IDs are sent as decimal strings; for example, a busLineID of 12 becomes "12".
            Map<String, String> param = new HashMap<String, String>();
            param.put("BusLineID", busLineID + "");
            param.put("BusLineTimeID", busLineTimeID + "");

            // Posts the line and time IDs to FindUserClusterData and parses the reply as
            // HomeTicketNotification.
            OkHttpTool.post(UrlRequest.FindUserClusterData, null, param, HomeTicketNotification.class, new HTTPListener<HomeTicketNotification>() {
                @Override
                public void onResponse(HomeTicketNotification request, int id) {
                    if (request.status == 0) {
                        // Each NoticeBean is copied into a RecordBean with only Gid, Content,
                        // PowerID and ID set, so both requests feed the same RecordBean-based
                        // header list.
                        ArrayList<UserClusterList.ListBean.RecordBean> recordBeans = new ArrayList<>();
                        if (request != null) {
                            for (NoticeBean noticeBean: request.list){
                                UserClusterList.ListBean.RecordBean recordBean = new UserClusterList.ListBean.RecordBean();
                                recordBean.columns = new NoticeBean();
                                recordBean.columns.Gid = noticeBean.Gid;
                                recordBean.columns.Content = noticeBean.Content;
                                recordBean.columns.PowerID = noticeBean.PowerID;
                                recordBean.columns.ID = noticeBean.ID;
                                recordBeans.add(recordBean);
                            }
                        }

                        // An empty result hides the header list; a non-empty one shows it and
                        // creates the adapter on first use.
                        setHeadRecyclerViewNotificationInfo(recordBeans);
                    }
                }

                @Override
                public void onErrorResponse(Call call, int id) {

                }
            }, 0);
        } else {
            // Without two positive IDs, this hides the header list on every tick, whatever the
            // logged-in request does.
            setHeadRecyclerViewNotificationInfo(null);
        }
    }


    /**
     * Schedules one refresh after delayDuration ms, where 0 means the next turn of the main loop.
     * Because pending 120s are dropped first, a dialog commit while a tick is pending replaces it,
     * and the 60000 ms countdown restarts from the new tick.
     */
    private void sendMessageChatFaultInfo(int delayDuration) {
        // The new message is not queued yet, so the removeMessages call below cannot discard it.
        Message message = refreshHandler.obtainMessage();
        message.what = 120;
        //先将未发送的消息删除，避免重复
        refreshHandler.removeMessages(120);
        refreshHandler.sendMessageDelayed(message, delayDuration);
    }


    /**
     * Drops every pending message and callback on refreshHandler, so no refresh runs after the
     * activity is destroyed.
     */
    private void stopLocationShow() {
        refreshHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void initToolBar() {
        // The title is the busLineName extra stored by initView.
        mJmuiTitle.setText(busLineName);
    }



    @Override
    protected int getLayoutId() {
        // This layout must contain the five view IDs that the binding class looks up.
        return R.layout.activity_notice;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;

        Intent intent = getIntent();
        // These are unchecked casts. A missing extra yields null, which setAppBeanList and the
        // list setters treat as empty.
        this.mPowerObject = (ArrayList<UserClusterList.ListBean.PowerObjectBean>) intent.getSerializableExtra("powerObject");
        this.mRecordBeans = (ArrayList<UserClusterList.ListBean.RecordBean>) intent.getSerializableExtra("recordBeans");
        this.busLineName = intent.getStringExtra("busLineName");
        // A missing ID reads as 0, which turns off the line/time refresh.
        this.busLineID = intent.getLongExtra("busLineID", 0L);
        this.busLineTimeID = intent.getLongExtra("busLineTimeID", 0L);
    }

    @Override
    protected void loadData() {

        // Order matters here. initData builds mAppBeanList before setIconItemInfo uses it, and
        // initAction runs last because it attaches the item listener only if setIconItemInfo
        // created the grid adapter.
        initData();
        setHeadRecyclerViewNotificationInfo(mRecordBeans);
        setIconItemInfo(mAppBeanList);

        initView();
        // Posts the first refresh immediately; after that the Handler reschedules itself.
        sendMessageChatFaultInfo(0);
        initAction();
    }

    /**
     * If the initial grid was empty, no adapter exists and no item click listener is attached.
     */
    private void initAction() {
        mJmuiReturnBtn.setOnClickListener(this);
        if(null != mChatItemAdapter){
            mChatItemAdapter.setOnItemClickListener(new ChatItemAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(View view, long position) {
                    // Only positions 4, 5 and 6 open a dialog, passing 8, 10 and 9 respectively,
                    // along with the line IDs and the current mPowerObject. Any other position
                    // does nothing.
                    switch ((int) position) {
                        case 4: {
                            FaultInfoBottomDialog faultInfoBottomDialog = new FaultInfoBottomDialog(mContext, null, 8, busLineID, busLineTimeID,mPowerObject);
                            faultInfoBottomDialog.show();

                            faultInfoBottomDialog.setOnItemClickListener(new FaultInfoBottomDialog.OnItemClickListener() {
                                @Override
                                public void commitFinish() {
                                    // Refreshes immediately rather than waiting up to REFRESH_TIME
                                    // for the next tick.
                                    sendMessageChatFaultInfo(0);
                                }
                            });
                        }
                        break;
                        case 5: {
                            FaultInfoBottomDialog faultInfoBottomDialog = new FaultInfoBottomDialog(mContext, null, 10, busLineID, busLineTimeID,mPowerObject);
                            faultInfoBottomDialog.show();

                            faultInfoBottomDialog.setOnItemClickListener(new FaultInfoBottomDialog.OnItemClickListener() {
                                @Override
                                public void commitFinish() {
                                    sendMessageChatFaultInfo(0);
                                }
                            });

                        }
                        break;
                        case 6: {
                            FaultInfoBottomDialog faultInfoBottomDialog = new FaultInfoBottomDialog(mContext, null, 9, busLineID, busLineTimeID,mPowerObject);
                            faultInfoBottomDialog.show();

                            faultInfoBottomDialog.setOnItemClickListener(new FaultInfoBottomDialog.OnItemClickListener() {
                                @Override
                                public void commitFinish() {
                                    sendMessageChatFaultInfo(0);
                                }
                            });

                        }
                        break;
                    }
                }
            });
        }
    }

    /**
     * set item icon & info for the item RecyclerView
     *
     * @param bean
     */
    private void setIconItemInfo(ArrayList<AppBean> bean) {
        // Does nothing at all if the view field is null.
        if (null != mRvNotificationItem) {

            if (null != bean && !bean.isEmpty()) {
                mRvNotificationItem.setVisibility(View.VISIBLE);

                // The adapter, the 4-column grid and the null item animator are set up once, on
                // the first non-empty data; later calls only swap the list.
                if (mChatItemAdapter == null) {
                    int spanCount = 4;
                    mRvNotificationItem.setLayoutManager(new GridLayoutManager(mContext, spanCount));
                    mChatItemAdapter = new ChatItemAdapter(mContext);
                    mRvNotificationItem.setAdapter(mChatItemAdapter);
                    mRvNotificationItem.setItemAnimator(null);
                }

                mChatItemAdapter.setItemList(bean);
            } else {
                // Null or empty input hides the grid but keeps any existing adapter and its old
                // items.
                mRvNotificationItem.setVisibility(View.GONE);
            }
        }
    }


    /**
     * set top recyclerView list info
     *
     * @param recordBeans
     */
    private void setHeadRecyclerViewNotificationInfo(ArrayList<UserClusterList.ListBean.RecordBean> recordBeans) {
        if (null != mRvNotification) {
            if (null != recordBeans && !recordBeans.isEmpty()) {
                mRvNotification.setVisibility(View.VISIBLE);

                // The adapter is created once, and the divider is added inside this block so that
                // repeated calls do not stack decorations.
                if (mNotificationAdapter == null) {
                    mRvNotification.setLayoutManager(new LinearLayoutManager(mContext));
                    mNotificationAdapter = new ChatNotificationAdapter(mContext);
                    mRvNotification.setAdapter(mNotificationAdapter);
                    mRvNotification.setItemAnimator(null);

                    //设置recyclerView 分割线

                    final RecyclerView.ItemDecoration dividingLine = new
                            HorizontalDividerItemDecoration.Builder(mContext).
                                    colorResId(R.color.chat_notification_divide_line).
                                    margin(AutoUtils.getPercentHeightSizeBigger(84), 0).build();
                    // The first margin argument is 84 scaled through AutoUtils' percent-height
                    // helper; the second is 0.
                    mRvNotification.addItemDecoration(dividingLine);
                }

                mNotificationAdapter.setNotificationList(recordBeans);
            } else {
                // Null or empty input hides the list without clearing the adapter's previous
                // items.
                mRvNotification.setVisibility(View.GONE);
            }
        }
    }

    private void initData() {

        // Seeds the grid data from the power objects passed in the Intent.
        setAppBeanList(mPowerObject);
    }

    /**
     * Always starts from a fresh empty list, so a null argument leaves the grid data empty while
     * mPowerObject keeps its previous value.
     */
    private void setAppBeanList(ArrayList<UserClusterList.ListBean.PowerObjectBean> powerObjectBeans) {
        mAppBeanList = new ArrayList<>();

        if (powerObjectBeans != null) {
            mPowerObject = powerObjectBeans;
            for (UserClusterList.ListBean.PowerObjectBean powerObjectBean : powerObjectBeans) {
                UserClusterList.ListBean.PowerObjectBean.ColumnsBean columnsBean = powerObjectBean.columns;
                // Maps columnsBeanID to an icon: 1 photo, 2 video, 4 fault, 5 notice, 6 bus, 7 and
                // 8 prohibit. Any other ID, including 3, falls back to the fault icon, and every
                // entry keeps its Name and ID.
                if (columnsBean.columnsBeanID == 1L) {
                    mAppBeanList.add(new AppBean(R.mipmap.icon_photo, columnsBean.Name, columnsBean.columnsBeanID));
                } else if (columnsBean.columnsBeanID == 2L) {
                    mAppBeanList.add(new AppBean(R.mipmap.icon_video, columnsBean.Name, columnsBean.columnsBeanID));
                } else if (columnsBean.columnsBeanID == 4L) {
                    mAppBeanList.add(new AppBean(R.mipmap.icon_more_fault, columnsBean.Name, columnsBean.columnsBeanID));
                } else if (columnsBean.columnsBeanID == 5L) {
                    mAppBeanList.add(new AppBean(R.mipmap.icon_more_notice, columnsBean.Name, columnsBean.columnsBeanID));
                } else if (columnsBean.columnsBeanID == 6L) {
                    mAppBeanList.add(new AppBean(R.mipmap.icon_more_bus, columnsBean.Name, columnsBean.columnsBeanID));
                } else if (columnsBean.columnsBeanID == 7L) {
                    mAppBeanList.add(new AppBean(R.mipmap.icon_more_prohibit, columnsBean.Name, columnsBean.columnsBeanID));
                } else if (columnsBean.columnsBeanID == 8L) {
                    mAppBeanList.add(new AppBean(R.mipmap.icon_more_prohibit, columnsBean.Name, columnsBean.columnsBeanID));
                } else {
                    mAppBeanList.add(new AppBean(R.mipmap.icon_more_fault, columnsBean.Name, columnsBean.columnsBeanID));
                }
            }
        }
    }


    private void initView() {
        initListView();
    }

    private void initListView() {
    }



    @Override
    protected void initVariables() {

    }



    @Override
    public void onClick(View v) {

        // initAction registers this listener only on the return button.
        if (v.getId() == R.id.jmui_return_btn){
            returnBtn();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        returnBtn();
    }
    /**
     * Closes the screen; onDestroy then stops the refresh loop.
     */
    private void returnBtn() {
        finish();
    }

    @Override
    protected void onDestroy() {
        stopLocationShow();
        super.onDestroy();
    }


    public void startChatDetailActivity(String fromID,String content,long taskID) {


    }

    /**
     * Opens the same dialogs as grid positions 4, 5 and 6 when the clicked view's ID is 8, 10 or
     * 9. No commit listener is set, so no immediate refresh follows.
     */
    public void onclick(View view) {
        switch (view.getId()) {
            case 8:
                FaultInfoBottomDialog faultInfoBottomDialog = new FaultInfoBottomDialog(mContext, null, 8, busLineID, busLineTimeID,mPowerObject);
                faultInfoBottomDialog.show();
                break;
            case 10:
                FaultInfoBottomDialog infoBottomDialog = new FaultInfoBottomDialog(mContext, null, 10, busLineID, busLineTimeID,mPowerObject);
                infoBottomDialog.show();
                break;
            case 9:
                FaultInfoBottomDialog bottomDialog = new FaultInfoBottomDialog(mContext, null, 9, busLineID, busLineTimeID,mPowerObject);
                bottomDialog.show();
                break;
        }
    }
}
