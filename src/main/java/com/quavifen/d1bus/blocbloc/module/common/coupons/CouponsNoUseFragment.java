/*
 * Lists coupons page by page from GETCOUPONLIST and lets a code typed into myDuihuanTxt be
 * redeemed through GRANTREDEEMCODE. Paging has two paths sharing initUrlData and totalItemCount.
 * onResume resets the page to 1 and runs a full load (flag 0), and load-more fetches the next page
 * (flag 1). A text watcher keeps btnCashing enabled only while the box holds text. A redeem clears
 * the box. On success it reloads the list from page 1 and shows the dialog from popshow in its
 * success form, and on a server-side refusal it shows the failure form. Callbacks test bound views
 * for null because unbinding nulls them.
 */
package com.quavifen.d1bus.blocbloc.module.common.coupons;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.entity.AllRespons;
import com.brilafen.entity.Constants;
import com.brilafen.entity.coupons.CouponsRespons;
import com.brilafen.entity.eventbus.EventBusBean;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.ActivityStackManager;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.adapter.CouponsNoUserAdapter;
import com.quavifen.d1bus.blocbloc.base.BaseFragment;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.module.common.login.LoginActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class CouponsNoUseFragment extends BaseFragment {
    @BindView(R.id.my_duihuan_txt)
    EditText myDuihuanTxt;
    @BindView(R.id.btn_cashing)
    Button btnCashing;
    @BindView(R.id.rv_coupons)
    XRecyclerView rvCoupons;
    @BindView(R.id.img_startcatanimation)
    ImageView imgStartcatanimation;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.ll_timeout)
    LinearLayout llTimeout;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set from getActivity() in finishCreateView, and used for the adapter and the status 20
     * branches.
     */
    private Context mContext;
    private CouponsNoUserAdapter adapter;
    /**
     * Page number sent as startpage. It starts at 1, is reset to 1 on every resume and after a
     * successful redeem, grows by one on each load-more, and steps back by one when that load-more
     * fails.
     */
    private int totalItemCount = 1;

    public static CouponsNoUseFragment newInstance(String param1, String param2) {
        CouponsNoUseFragment fragment = new CouponsNoUseFragment();
        Bundle args = new Bundle();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void finishCreateView(Bundle state) {
        mContext = getActivity();
        // Keeps the keyboard closed when the screen opens, even though the layout holds the redeem
        // text box.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        imgStartcatanimation.setImageResource(R.drawable.progressbarcar);
        // The cast holds only while progressbarcar is an animation-list drawable. Otherwise it
        // throws ClassCastException.
        AnimationDrawable drawable = (AnimationDrawable) imgStartcatanimation.getDrawable();
        drawable.start();
        initData();
        // The watcher only reacts to later edits, so btnCashing starts in whatever enabled state
        // the layout gives it.
        textChanged();
        refreshLayout();
    }

    private void initData() {
        rvCoupons.setLoadingMoreEnabled(true);//加载更多
        rvCoupons.setPullRefreshEnabled(false);//刷新
        rvCoupons.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CouponsNoUserAdapter(mContext);
        rvCoupons.setAdapter(adapter);
        rvCoupons.setRefreshProgressStyle(4);
        rvCoupons.setLoadingMoreProgressStyle(7);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        rvCoupons.setItemAnimator(animator);

    }

    private void refreshLayout() {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        rvCoupons.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // The counter moves forward before the request. Example: at 1, load-more asks for
                // page 2, and a failure brings the counter back to 1.
                totalItemCount = totalItemCount + 1;
                initUrlData(1, totalItemCount);
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_couponsnouse;
    }

    @Override
    public void finishActivityCreated(Bundle savedInstanceState) {

    }

    /**
     * btn_cashing starts a redeem and btn_refresh repeats a full load. Both reach here through the
     * debouncing listeners.
     */
    @OnClick({R.id.btn_cashing, R.id.btn_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cashing:
                exchangeCoupons();
                break;
            case R.id.btn_refresh:
                // Reloads with the current page number. Only onResume and a successful redeem reset
                // it to 1.
                initUrlData(0, totalItemCount);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment refetches page 1 behind the loading panel, dropping the
        // load-more position.
        totalItemCount = 1;
        initUrlData(0, totalItemCount);
    }

    private void textChanged() {
        myDuihuanTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text enables the button, spaces included. The code is not trimmed
                // or checked before it is sent.
                if (s.length() > 0) {
                    btnCashing.setEnabled(true);
                } else {
                    btnCashing.setEnabled(false);
                }
            }
        });
    }

    /**
     * flag 0 shows the loading panel and replaces the rows through setData. flag 1 keeps the list
     * on screen and hands rows to refreshData. startpage is sent as a decimal string.
     */
    private void initUrlData(final int flag, final int startpage) {
        if (flag == 0) {
            llLoading.setVisibility(View.VISIBLE);
            llTimeout.setVisibility(View.GONE);
            rvCoupons.setVisibility(View.GONE);
            swipeRefreshLayout.setVisibility(View.GONE);
        }
        Map<String, String> parms = new HashMap<>();
        parms.put(Constants.startpage, startpage + "");
        OkHttpTool.post(getActivity(), UrlRequest.GETCOUPONLIST, null, parms, CouponsRespons.class, new HTTPListener<CouponsRespons>() {
            @Override
            public void onResponse(CouponsRespons responID, int id) {
                // swipeRefreshLayout stands in for every bound view. When it is null the view is
                // gone and the reply is dropped.
                if (swipeRefreshLayout == null) {
                    return;
                }
                if (flag == 0) {
                    llLoading.setVisibility(View.GONE);
                    rvCoupons.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                }
                // Both spinners stop on every reply, whatever its status.
                swipeRefreshLayout.setRefreshing(false);
                rvCoupons.loadMoreComplete();
                if (responID.status == 0) {
                    // A null or empty list leaves the adapter untouched on load-more and empties
                    // it on a full load.
                    if (responID.list != null && responID.list.size() > 0) {
                        if (flag == 1) {
                            adapter.refreshData(responID.list);
                        } else {
                            adapter.setData(responID.list);
                        }
                    } else if (flag == 0) {
                        adapter.setData(new ArrayList<>());
                    }
                } else if (9 == responID.status) {//重新登录
                    // Status 9 opens LoginActivity with 0. The list and its panels stay as they
                    // are.
                    LoginActivity.launch(getActivity(), 0);
                } else if (responID.status == 20) {
                    // Status 20 clears stored values through StaticValues.appExitValueClear and
                    // posts a findride event with true and 1 on the EventBus.
                    StaticValues.appExitValueClear(mContext);
                    EventBus.getDefault().post(new EventBusBean("findride", true, 1));
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
                // Runs before the null check so the counter is corrected even after unbind. It is
                // skipped once a newer load-more has moved the counter past startpage.
                if (flag == 1 && totalItemCount == startpage) {
                    totalItemCount = startpage - 1;
                }
                if (rvCoupons == null || swipeRefreshLayout == null || llLoading == null || llTimeout == null) {
                    return;
                }
                rvCoupons.loadMoreComplete();
                swipeRefreshLayout.setRefreshing(false);
                // Only a full load switches to the timeout panel. A failed load-more stops its
                // spinner and its page is requested again on the next load-more.
                if (flag == 0) {
                    llLoading.setVisibility(View.GONE);
                    llTimeout.setVisibility(View.VISIBLE);
                    rvCoupons.setVisibility(View.GONE);
                    swipeRefreshLayout.setVisibility(View.GONE);
                }
            }

        }, 0);

    }

    /**
     * 兑换优惠券
     */
    private void exchangeCoupons() {
        // Sends the box's text as the redeemCode field. Any status other than 0, 9 and 20 toasts
        // the server's result text and shows the failure dialog.
        Map<String, String> parms = new HashMap<>();
        // Captured before the box is cleared, so the error callback can restore exactly what was
        // sent.
        final String redeemCode = myDuihuanTxt.getText().toString();
        parms.put(Constants.redeemCode, redeemCode);
        // The code is read first, then cleared. Clearing fires afterTextChanged with empty text,
        // which disables btnCashing until a new code is typed. A network error puts it back.
        myDuihuanTxt.setText("");
        OkHttpTool.post(getActivity(), UrlRequest.GRANTREDEEMCODE, null, parms, AllRespons.class, new HTTPListener<AllRespons>() {
            @Override
            public void onResponse(AllRespons responID, int id) {
                // A null swipeRefreshLayout means the view is gone. No dialog is built then, so
                // none opens over a closed screen.
                if (swipeRefreshLayout == null) {
                    return;
                }
                if (responID.status == 0) {
                    // Reloads the list from page 1 with the full loading panel, then shows the
                    // success dialog.
                    totalItemCount = 1;
                    initUrlData(0, totalItemCount);
                    popshow(1);
                } else if (9 == responID.status) { //重新登录
                    LoginActivity.launch(getActivity(), 0);
                } else if ( 86 == responID.status) {
                    ToastUtil.showToast(responID.result);
                    popshow(2);
                }else if (20  == responID.status) {
                    StaticValues.appExitValueClear(mContext);
                    EventBus.getDefault().post(new EventBusBean("findride", true, 1));
                }else {
                    ToastUtil.showToast(responID.result);
                    popshow(2);
                }

            }

            @Override
            public void onErrorResponse(Call call, int id) {
                // After unbind the box is null and the restore is skipped, but the toast is still
                // shown. Restoring the text fires the watcher and re-enables btnCashing.
                if (myDuihuanTxt != null) {
                    myDuihuanTxt.setText(redeemCode);
                }
                ToastUtil.showToast("兑换失败，请检查网络");
            }

        }, 0);

    }

    /**
     * flag 1 builds the success form of the dialog; any other value builds the failure form.
     * show() comes first because an AlertDialog installs its own content when first shown, so the
     * window content is set afterwards to replace it with pop_duihuansuccess.
     */
    private void popshow(final int flag) {
        final AlertDialog dlg = new AlertDialog.Builder(getActivity()).create();
        dlg.show();
        final Window window = dlg.getWindow();
        // A tap outside does not close the dialog. The back key still can, and so can its buttons.
        dlg.setCanceledOnTouchOutside(false);
        // An empty BitmapDrawable replaces the dialog's default window background, so only the
        // layout's own drawing shows.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setContentView(R.layout.pop_duihuansuccess);
        // pop_duihuansuccess must hold all five ids. A missing one makes findViewById return null,
        // and the calls below then throw.
        TextView txt1 = window.findViewById(R.id.txt1);
        ImageView head_img = window.findViewById(R.id.head_img);
        TextView miaoshutxt = window.findViewById(R.id.miaoshutxt);
        TextView btnjieguo = window.findViewById(R.id.btnjieguo);
        ImageView btnclose = (ImageView) window.findViewById(R.id.btnclose);
        if (flag == 1) {
            txt1.setText("兑换成功");
            head_img.setBackground(getResources().getDrawable(R.drawable.payticketsuccess));
            miaoshutxt.setText("兑换成功，快去购票吧！");
            btnjieguo.setText("去购票");
            btnjieguo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses the dialog, closes CouponsActivityNew and posts "findticke".
                    dlg.dismiss();
                    ActivityStackManager.getInstance().finishActivity(CouponsActivityNew.class);
                    EventBus.getDefault().post(new EventBusBean("findticke"));
                }
            });
            btnclose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dlg.dismiss();
                }
            });
        } else {
            txt1.setText("兑换失败");
            head_img.setBackground(getResources().getDrawable(R.drawable.icon_coupon_empty));
            miaoshutxt.setText("兑换失败，请确认兑换码是否正确");
            btnjieguo.setText("我知道了");
            btnjieguo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dlg.dismiss();
                }
            });
            btnclose.setVisibility(View.GONE);
        }


    }

}
