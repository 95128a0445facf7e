/*
 * Lists the user's cards in a RecyclerView, fetched from UrlRequest.MYCARD. A row can open
 * ChangeMyCardBagActivity or post its card number to UrlRequest.ACTIVATETHECARD. initView sets the
 * context fields and starts the loading animation. loadData then builds the adapter, attaches the
 * item listener and requests the list. Both requests share the ll_loading overlay and the same
 * status handling: 0 replaces the adapter's data with respons.list, 9 opens the login screen, 20
 * clears stored values, posts an EventBus event and closes, and any other status toasts
 * respons.result. btn_refresh repeats the list request.
 */
package com.quavifen.d1bus.blocbloc.module.common.cardpackage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.entity.cardpackage.CardpackageRespons;
import com.brilafen.entity.eventbus.EventBusBean;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.adapter.CardPackageAdapter;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.module.common.login.LoginActivity;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * <p>Description:我的卡包</p>
 */
public class CardpackageActivity extends BaseActivity {

    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    @BindView(R.id.my_head_title)
    TextView myHeadTitle;
    @BindView(R.id.rv_card_package)
    RecyclerView rvCardPackage;
    @BindView(R.id.img_startcatanimation)
    ImageView imgStartcatanimation;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.ll_timeout)
    LinearLayout llTimeout;
    /**
     * mContext and activity both point at this screen and are set in initView, so the adapter
     * built in loadData and the item listeners depend on initView having run first.
     */
    private Context mContext;
    private CardPackageAdapter adapter;
    private Activity activity;

    @Override
    public void initToolBar() {
        setSupportActionBar(toolbarHead);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        myHeadTitle.setText("我的卡包");
        myHeadTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        activity = this;
        // The cast holds only if progressbarcar inflates to an AnimationDrawable; start then runs
        // its frames while the list loads.
        imgStartcatanimation.setImageResource(R.drawable.progressbarcar);
        ((AnimationDrawable) imgStartcatanimation.getDrawable()).start();
    }

    @Override
    protected void loadData() {
        // initData must run before initListener, which calls setOnItemClickListener on the adapter
        // that initData creates; in the reverse order adapter would still be null.
        initData();
        initListener();
        initUrlData();
    }

    private void initListener() {
        adapter.setOnItemClickListener(new CardPackageAdapter.OnItemClickListener() {
            @Override
            public void onitemClickChanged(CardpackageRespons.ItemList itemList, int position) {
                // Only itemList.isCompany reaches the next screen, where it picks which wording is
                // shown.
                ChangeMyCardBagActivity.launch(activity, itemList);
            }

            @Override
            public void onitemClickActivation(CardpackageRespons.ItemList itemList, int position) {
                activationCard(itemList.CardNum);
            }
        });
    }

    /**
     * Shows the loading overlay and sends only cardNum. The reply is parsed as a card list, so a
     * successful activation redraws the rows with whatever list the server returns.
     */
    private void activationCard(String cardNum) {
        llLoading.setVisibility(View.VISIBLE);
        //创建入参键值对
        Map<String, String> params = new HashMap<>();
        //具体传参
        params.put("cardNum", cardNum);
        OkHttpTool.post(this, UrlRequest.ACTIVATETHECARD, null, params, CardpackageRespons.class, new HTTPListener<CardpackageRespons>() {
            @Override
            public void onResponse(CardpackageRespons respons, int id) {
                // The null checks cover replies that arrive after unbind has cleared the bound
                // views, once the screen has gone away.
                if (llLoading != null) {
                    llLoading.setVisibility(View.GONE);
                }
                if (respons.status == 0) {
                    adapter.setData(respons.list);
                } else if (9 == respons.status) {
                    // Status 9 opens LoginActivity with 0 while this screen stays open underneath.
                    LoginActivity.launch(activity, 0);
                } else if (respons.status == 20) {
                    StaticValues.appExitValueClear(mContext);
                    EventBus.getDefault().post(new EventBusBean("findride", true, 1));
                    finish();
                } else {
                    ToastUtil.showToast(respons.result);
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
                // Unlike the list request, a failed activation only hides the overlay; the timeout
                // panel and its refresh button stay hidden.
                if (llLoading == null || llTimeout == null) {
                    return;
                }
                llLoading.setVisibility(View.GONE);
            }
        }, 0);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btn_refresh)
    public void onClick(View view) {
        if (view.getId() == R.id.btn_refresh) {
            // Retry from the timeout panel: this sends the list request again, which hides the
            // panel and shows the loading overlay.
            initUrlData();
        }
    }

    private void initData() {
        rvCardPackage.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CardPackageAdapter(mContext);
        rvCardPackage.setAdapter(adapter);
        rvCardPackage.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Sends an empty parameter map; on success the adapter's rows are replaced wholesale by
     * respons.list.
     */
    private void initUrlData() {
        llLoading.setVisibility(View.VISIBLE);
        llTimeout.setVisibility(View.GONE);
        //创建入参键值对
        Map<String, String> params = new HashMap<>();
        OkHttpTool.post(this, UrlRequest.MYCARD, null, params, CardpackageRespons.class, new HTTPListener<CardpackageRespons>() {
            @Override
            public void onResponse(CardpackageRespons respons, int id) {
                if (llLoading != null) {
                    llLoading.setVisibility(View.GONE);
                }
                if (respons.status == 0) {
                    adapter.setData(respons.list);
                } else if (9 == respons.status) {
                    LoginActivity.launch(activity, 0);
                } else if (respons.status == 20) {
                    StaticValues.appExitValueClear(mContext);
                    EventBus.getDefault().post(new EventBusBean("findride", true, 1));
                    finish();
                } else {
                    ToastUtil.showToast(respons.result);
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
                // If the bound views were already cleared, nothing is touched. Otherwise the
                // loading overlay gives way to the timeout panel, whose btn_refresh leads back
                // here.
                if (llLoading == null || llTimeout == null) {
                    return;
                }
                llLoading.setVisibility(View.GONE);
                llTimeout.setVisibility(View.VISIBLE);
            }
        }, 0);
    }

    /**
     * Takes no extras, because all content is fetched in loadData.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, CardpackageActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cardpackage;
    }
}
