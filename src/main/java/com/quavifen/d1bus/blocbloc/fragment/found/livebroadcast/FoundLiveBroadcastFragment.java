/*
 * Shows live rooms from a server in a two-column grid, and pull-to-refresh repeats the same
 * request. Tapping a room or the centre view opens MainActivity with a page type when the stored
 * "IsLogin" flag is true, and otherwise launches LoginActivity. On every resume it posts a balance
 * query, and a status of 9 or 20 clears that flag. If the flag is still set, it signs in to
 * NMKuwoLive with an AES-encrypted unionid built from the stored memberID. The list in data and
 * the adapter's list are replaced together, and only when a response carries rooms.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.livebroadcast;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenrevik.normal.NMKuwoLive;
import cn.zenrevik.show.live.activities.MainActivity;

import com.brilafen.entity.me.PersonBalanceRespons;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.utils.SharedUtil;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseFragment;
import com.quavifen.d1bus.blocbloc.fragment.found.livebroadcast.adapter.FoundliveBroadcastAdapter;
import com.quavifen.d1bus.blocbloc.fragment.found.livebroadcast.bean.FoundLiveBoadcastEntity;
import com.quavifen.d1bus.blocbloc.module.common.login.LoginActivity;
import com.quavifen.d1bus.blocbloc.utils.AESUtils;
import com.quavifen.d1bus.blocbloc.utils.isEmpty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class FoundLiveBroadcastFragment extends BaseFragment {

    @BindView(R.id.found_iconsmall)
    RecyclerView found_iconsmall;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private List<FoundLiveBoadcastEntity.RoomlistBean> data;
    private FoundliveBroadcastAdapter mFoundLiveBroadcastAdapter;


    public static FoundLiveBroadcastFragment newInstance() {
        return new FoundLiveBroadcastFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_foundlivebroadcast;
    }


    @Override
    public void finishCreateView(Bundle state) {
        // The adapter must exist before initUrlData's response arrives, because the success
        // callback hands the rooms to mFoundLiveBroadcastAdapter.
        initRecyclerView();
        initUrlData();
        refreshLayout();


    }

    private void refreshLayout() {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // A pull reruns the same request; both of its callbacks stop the spinner.
        swipeRefreshLayout.setOnRefreshListener(() -> initUrlData());
    }

    @Override
    public void finishActivityCreated(Bundle savedInstanceState) {

    }

    private void login() {
        // This runs only while NMKuwoLive reports no session, so repeated calls from resume and
        // taps do nothing once it is logged in.
        if (!NMKuwoLive.getInstance().isLogin()) {
            Log.i("TAG", "------------------------------>>>>>>>>" + NMKuwoLive.getInstance().isLogin());
            Log.i("TAG", "------------------->>>>>>>" + SharedUtil.get(getActivity(), "memberID", ""));
            // A missing memberID falls back to the default passed to SharedUtil.get, so the string
            // is built even without a stored id.
            String unionIdStr = "{'unionid': 'jxdiyi" + "_" + SharedUtil.get(getActivity(), "memberID", "") + "'}";
            String reval = "";
            try {
                // If encryption throws, the trace is printed and loginOrRegistKw still runs with
                // reval at its initial value.
                reval = AESUtils.getInstance().encrypt(unionIdStr, "utf-8", AESUtils.sKey, AESUtils.ivParameter);
            } catch (Exception e) {
                e.printStackTrace();
            }
            NMKuwoLive.getInstance().loginOrRegistKw(reval);
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        getislogin();
        // getislogin answers asynchronously, so this check reads the flag as stored before the new
        // response. A flag cleared by that response takes effect on the next resume or tap.
        if ((boolean) SharedUtil.get(activity, "IsLogin", false)) {
            login();
        }

    }

    /**
     * 判断是否登录
     */
    public void getislogin() {

        Map<String, String> postMap = new HashMap<>();

        OkHttpTool.post(getActivity(), UrlRequest.SELPRCHARGEMONEY, null,
                postMap, PersonBalanceRespons.class, new HTTPListener<PersonBalanceRespons>() {
                    @Override
                    public void onResponse(PersonBalanceRespons personBalanceRespons, int id) {

                        // Only these two status codes clear the flag. Other statuses and the error
                        // callback leave it unchanged.
                        if (personBalanceRespons.status == 9 || personBalanceRespons.status == 20) {
                            SharedUtil.put(getActivity(), "IsLogin", false);
                        }


                    }

                    @Override
                    public void onErrorResponse(Call call, int id) {

                    }
                }, 0);
    }

    private void initRecyclerView() {
        // Two items per row; row count follows the list size, e.g. 5 rooms give 3 rows.
        found_iconsmall.setLayoutManager(new GridLayoutManager(mContext, 2));
        mFoundLiveBroadcastAdapter = new FoundliveBroadcastAdapter(mContext);

        found_iconsmall.setItemAnimator(new DefaultItemAnimator());
        // i indexes data, the list from the most recent non-empty response. The adapter passes
        // the clicked position for both arguments.
        mFoundLiveBroadcastAdapter.setOnItemClickListener(new FoundliveBroadcastAdapter.OnItemClickListener() {
            @Override
            public void onItemClickToIntent(int position, int i) {
                if ((boolean) SharedUtil.get(activity, "IsLogin", false)) {

                    login();

                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("PageType", "LiveRoom");
                    bundle.putString("channel", "7701000000");
                    // Before any non-empty response the adapter holds an empty list, so no tap can
                    // reach here while data is still null.
                    bundle.putString("RoomID", data.get(i).id + "");
                    bundle.putInt("positionInList", 0);
                    bundle.putInt("homeTabCategoryType", 1);
                    intent.putExtras(bundle);
                    startActivity(intent);


                } else {
                    LoginActivity.launch(getActivity(), 0);

                }

            }
        });

    }


    private void initUrlData() {

        Map<String, String> postMap = new HashMap<>();
        // The room list request posts type=1 and cmd=gethall as form fields.
        postMap.put("type", "1");
        postMap.put("cmd", "gethall");

        OkHttpTool.post(getActivity(), "http://zhiboserver.zenrevik.cn/proxy.p", null,
                postMap, FoundLiveBoadcastEntity.class, new HTTPListener<FoundLiveBoadcastEntity>() {
                    @Override
                    public void onResponse(FoundLiveBoadcastEntity foundLiveBoadcastEntity, int id) {
                        // The spinner is stopped before the list check, so it also stops when the
                        // response has no rooms.
                        swipeRefreshLayout.setRefreshing(false);

                        // data and the adapter follow only non-empty lists, so a tap indexes the
                        // rooms shown; the adapter is attached again on each such response.
                        if (!isEmpty.isEmpty(foundLiveBoadcastEntity.roomlist)) {
                            data = foundLiveBoadcastEntity.roomlist;
                            mFoundLiveBroadcastAdapter.setData(foundLiveBoadcastEntity.roomlist);
                            found_iconsmall.setAdapter(mFoundLiveBroadcastAdapter);
                        }


                    }

                    @Override
                    public void onErrorResponse(Call call, int id) {
                        // On failure only the spinner stops; the grid keeps whatever list it last
                        // showed.
                        swipeRefreshLayout.setRefreshing(false);

                    }
                }, 1);
    }

    @OnClick({R.id.found_center})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.found_center:
                // The same flag check as a room tap: with the flag set it opens the user centre
                // page, otherwise the login screen.
                if ((boolean) SharedUtil.get(activity, "IsLogin", false)) {

                    login();
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("PageType", "UserCentre");
                    bundle.putString("channel", "7701000000");
                    intent.putExtras(bundle);
                    startActivity(intent);

                } else {
                    LoginActivity.launch(getActivity(), 0);

                }
                break;
        }
    }
}
