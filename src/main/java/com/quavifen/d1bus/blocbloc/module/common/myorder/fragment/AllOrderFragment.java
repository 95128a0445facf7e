/*
 * Shows the user's payment orders as a paged list. The list comes from one of two order-list
 * endpoints, picked by the "type" argument. finishCreateView sets up the list, the adapter
 * callbacks and the swipe gesture. onResume and a swipe reset the page counter to 1 and reload,
 * while the list's load-more callback moves the counter forward. initUrlData is the one loader:
 * its flag (0 first load, 1 load more, 2 swipe refresh) decides which panels change and whether a
 * page goes to the adapter's setData or refreshData. Item actions open details, rebooking or
 * ticket search, or fetch order details and then open the refund screen.
 */
package com.quavifen.d1bus.blocbloc.module.common.myorder.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.brilafen.entity.Constants;
import com.brilafen.entity.eventbus.EventBusBean;
import com.brilafen.entity.myorder.MyOrderRespons;
import com.brilafen.entity.myorder.myorderdetails.MyOrderDetailsRespons;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.GsonUtil;
import com.brilafen.utils.TimeFormatUtils;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.view.AlertDialogUtil;
import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.adapter.order.MyOrderAdapter;
import com.quavifen.d1bus.blocbloc.base.BaseFragment;
import com.quavifen.d1bus.blocbloc.module.common.login.LoginActivity;
import com.quavifen.d1bus.blocbloc.module.common.myorder.myorderdetails.MyOrderDetailsActivity;
import com.quavifen.d1bus.blocbloc.module.common.myorder.myorderdetails.refund.RefundActivity;
import com.quavifen.d1bus.blocbloc.module.common.ticke.line.TicketShiftDetailsActivityNew;
import com.quavifen.d1bus.blocbloc.utils.isEmpty;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class AllOrderFragment extends BaseFragment {

    @BindView(R.id.tv_loading)
    TextView tvLoading;
    @BindView(R.id.img_startcatanimation)
    ImageView imgStartcatanimation;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.ll_timeout)
    LinearLayout llTimeout;
    @BindView(R.id.xrv_order)
    XRecyclerView xrvOrder;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_order_error_root)
    LinearLayout llOrderErrorRoot;
    private MyOrderAdapter orderAdapter;
    /**
     * dialog
     */
    private AlertDialogUtil mDialogUtil;

    private static final String ARG_PARAM1 = "type";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Holds the page number sent as startpage, not an item count. It starts at 1 and is reset to 1
     * on resume and on swipe refresh. It goes up before each load-more request and goes back down
     * if that request fails.
     */
    private int totalItemCount = 1;
    /**
     * Holds only the list from the most recent successful page, not all loaded orders; onVisible
     * reads it only to check whether it is empty.
     */
    private List<MyOrderRespons.ItemOrder> mItemOrderList;//订单集合

    /**
     * When this equals "1" the list comes from GETPAYORDERLIST; any other value, including null
     * when no arguments were given, selects GETPAYORDERLISTNEW.
     */
    private String type;
    private String mParam2;
    private boolean isFirst = true;

    public AllOrderFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of this fragment using
     * the provided parameters.
     *
     * @param type
     * @param param2
     * @return A new instance of fragment AllOrderFragment.
     */
    public static AllOrderFragment newInstance(String type, String param2) {
        AllOrderFragment fragment = new AllOrderFragment();
        // The values go into the arguments Bundle rather than fields so that onCreate can read
        // them back with the same keys.
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, type);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void finishCreateView(Bundle state) {
        mDialogUtil = new AlertDialogUtil(activity);
        // Load-more stays on but the list's own pull refresh is off, because the
        // SwipeRefreshLayout handles refresh and the list's onRefresh callback is empty.
        xrvOrder.setLoadingMoreEnabled(true);
        xrvOrder.setPullRefreshEnabled(false);
        xrvOrder.setLayoutManager(new LinearLayoutManager(activity));
        orderAdapter = new MyOrderAdapter(activity);
        xrvOrder.setAdapter(orderAdapter);
        xrvOrder.setRefreshProgressStyle(4);
        xrvOrder.setLoadingMoreProgressStyle(7);
        imgStartcatanimation.setImageResource(R.drawable.progressbarcar);
        // The cast holds only if progressbarcar is an animation drawable; any other drawable type
        // throws ClassCastException here.
        AnimationDrawable animationDrawable = (AnimationDrawable) imgStartcatanimation.getDrawable();
        animationDrawable.start();
        // initListener must run after the adapter is created above, because it registers the item
        // callbacks on orderAdapter.
        initListener();
        refreshLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the fragment resumes, so returning from details or refund reloads page 1
        // with flag 0. Flag 0 hides the list behind the loading panel. setNoMore(false) turns
        // load-more back on after an earlier last page.
        totalItemCount = 1;
        initUrlData(0, totalItemCount);
        xrvOrder.setNoMore(false);
    }

    @Override
    public void finishActivityCreated(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_my_order;
    }

    private void refreshLayout() {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        //触发刷新事件
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // A swipe uses flag 2, so the list stays visible with no loading panel, and page 1
            // replaces the adapter data.
            totalItemCount = 1;
            initUrlData(2, totalItemCount);
            xrvOrder.setNoMore(false);
        });
        xrvOrder.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Pre-increment: with page 2 shown, this asks for page 3. If it fails,
                // onErrorResponse rolls the counter back to 2.
                initUrlData(1, ++totalItemCount);
            }
        });

    }

    /**
     * @desc 监听
     */
    private void initListener() {
        orderAdapter.setOnItemClickListener(new MyOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClickToTicket() {
                EventBus.getDefault().post(new EventBusBean("findticke"));
                activity.finish();
            }

            @Override
            public void onItemClickBuyAgain(MyOrderRespons.ItemOrder order, int position) {
                // LineType 0 is passed as "line" and every other value as "freey", the same
                // mapping the refund path uses.
                TicketShiftDetailsActivityNew.launch(activity, order.BusLineID, order.BusLineTimeID,
                        order.StartStation, order.EndStation,
                        order.LineType == 0 ? "line" : "freey"
                        , 0
                        , order.isFranchisee
                        , order.JM);
            }

            @Override
            public void onItemClickRefund(MyOrderRespons.ItemOrder order, int position) {
                //刷卡车票不可退
                if (!isEmpty.isEmpty(order.PayOrderType)
                        && order.PayOrderType == 3
                        && order.LineType == 1) {
                    ToastUtil.showToast("刷卡车票不可退");
                } else {
                    initOrderDetailsUrlData(order);
                }
            }

            @Override
            public void onItemClick(MyOrderRespons.ItemOrder orderBean, int orderStatus) {
                //查看订单详情
                MyOrderDetailsActivity.launch(activity, orderBean, orderStatus);
            }
        });

    }

    /**
     * 查看订单详情说明：（线路订单详情与自由行订单详情通用）
     */
    private void initOrderDetailsUrlData(MyOrderRespons.ItemOrder orderBean) {
        Map<String, String> params = new HashMap<>();
        // The order ID is sent as a string under payOrderID. The dialog gets its loading text and
        // is handed to the request.
        params.put(Constants.payOrderID, "" + orderBean.ID);
        mDialogUtil.setText("加载中...");
        OkHttpTool.post(mDialogUtil, UrlRequest.GETPAYORDERDETAIL, null, params,
                MyOrderDetailsRespons.class, new HTTPListener<MyOrderDetailsRespons>() {
                    @Override
                    public void onResponse(MyOrderDetailsRespons respons, int id) {
                        // Only status "0" opens the refund screen; any other status shows the
                        // server's result text as a toast.
                        if (TextUtils.equals(respons.status, "0")) {
                            MyOrderDetailsRespons.PayOrder payOrder = respons.payOrder;
                            //免费时间
                            String freeTime = TimeFormatUtils.strToStrByHHmm(orderBean.FreeStartTime) + "~" +
                                    TimeFormatUtils.strToStrByHHmm(orderBean.FreeEndTime);

                            RefundActivity.launch(activity, orderBean.LineType == 0 ? "line" : "freey",//线路类型
                                    orderBean.RideStation, orderBean.DebusStation,//上车站  下车站
                                    orderBean.Name,//线路名
                                    payOrder.PayMoney,//支付费用
                                    !orderBean.StartStation.equals(orderBean.RideStation) ? 1 : 0,
                                    GsonUtil.GsonString(respons),//订单详情类
                                    0,
                                    payOrder.TicketType,//车票属性
                                    freeTime,//免费时间
                                    payOrder.DepartTime,//发车时间
                                    orderBean.DebusStationTime,//下车站时间
                                    orderBean.ArrivalTime,//到达时间
                                    orderBean.RideStationTime,//上车时间
                                    payOrder.morOrEve
                            );
                        } else {
                            ToastUtil.showToast(respons.result);
                        }
                    }

                    // Network failures on the details request produce no toast or state change
                    // from this listener.
                    @Override
                    public void onErrorResponse(Call call, int id) {

                    }
                }, 1);

    }

    /**
     * 请求网络数据
     * flag   0首次加载 1加载更多  2下拉刷新
     */
    private void initUrlData(int flag, int page) {
        // Only the first load swaps the panels; load more and swipe refresh leave the visible list
        // in place while the request runs.
        if (flag == 0) {
            llLoading.setVisibility(View.VISIBLE);
            llTimeout.setVisibility(View.GONE);
            xrvOrder.setVisibility(View.GONE);
            swipeRefreshLayout.setVisibility(View.GONE);
        }
        Map<String, String> params = new HashMap<>();
        params.put(Constants.startpage, page + "");
        // The last argument differs from the details request's (0 here, 1 there), and no dialog is
        // passed, only the activity.
        OkHttpTool.post(activity, TextUtils.equals(type, "1") ? UrlRequest.GETPAYORDERLIST : UrlRequest.GETPAYORDERLISTNEW, null, params, MyOrderRespons.class, new HTTPListener<MyOrderRespons>() {
            @Override
            public void onResponse(MyOrderRespons respons, int id) {
                // A null view field is taken to mean the views are gone, so the response is
                // dropped before any view is touched.
                if (llLoading == null) {
                    return;
                }
                if (flag == 0) {
                    llLoading.setVisibility(View.GONE);
                    xrvOrder.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                }
                // Both the swipe spinner and the load-more footer are stopped whichever action
                // started the request.
                swipeRefreshLayout.setRefreshing(false);
                xrvOrder.loadMoreComplete();
                if ("0".equals(respons.status)) {
                    // This is replaced with each successful page, so after a load-more it holds
                    // only that page.
                    mItemOrderList = respons.list;
                    llOrderErrorRoot.setVisibility(View.GONE);
                    xrvOrder.setVisibility(View.VISIBLE);
                    if (flag == 1) {
                        // A null or empty page marks the end, so load-more stops firing until
                        // setNoMore(false) is called on resume or swipe. The page still goes to
                        // refreshData, while flags 0 and 2 replace the data through setData.
                        if (respons.list == null || respons.list.isEmpty()) {
                            xrvOrder.setNoMore(true);
                        }
                        orderAdapter.refreshData(respons.list);
                    } else {
                        orderAdapter.setData(respons.list);
                    }
                } else if ("9".equals(respons.status) || "20".equals(respons.status)) {
                    // Status "9" or "20" sends the user to login and finishes the host activity.
                    LoginActivity.launch(activity, 1);
                    activity.finish();
                } else {
                    ToastUtil.showToast(respons.result);
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
                // The rollback runs before the view null check, so the counter stays right even
                // when the views are gone. It applies only while the counter still equals the
                // failed page: page 3 fails with the counter at 3, it drops to 2, and the next
                // scroll asks for 3 again.
                if (flag == 1 && totalItemCount == page) {
                    totalItemCount--;
                }
                if (xrvOrder == null || swipeRefreshLayout == null || llLoading == null || llTimeout == null) {
                    return;
                }
                xrvOrder.loadMoreComplete();
                swipeRefreshLayout.setRefreshing(false);
                //0首次加载 1加载更多  2下拉刷新
                if (flag == 0) {
                    llLoading.setVisibility(View.GONE);
                    llTimeout.setVisibility(View.VISIBLE);
                    xrvOrder.setVisibility(View.GONE);
                    swipeRefreshLayout.setVisibility(View.GONE);
                }
            }

        }, 0);


    }


    @Override
    protected void onVisible() {
        super.onVisible();
        try {
            // Skips the guide when the last loaded page held no orders.
            if (mItemOrderList == null || mItemOrderList.isEmpty()) {
                return;
            }
            // Posting to the list waits until its layout pass, so its child views exist before
            // they are searched.
            xrvOrder.post(new Runnable() {
                @Override
                public void run() {
                    if (xrvOrder.getChildCount() > 0) {
                        // Looks up tv_order_number in the list's second child view (index 1) and
                        // passes it to firstShowGuide.
                        firstShowGuide(xrvOrder.getChildAt(1).findViewById(R.id.tv_order_number));
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    private synchronized void firstShowGuide(View view) {
    }


}
