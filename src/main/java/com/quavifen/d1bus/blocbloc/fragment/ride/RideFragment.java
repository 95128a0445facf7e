/*
 * Hosts the ride tab and decides which of four child pages fills its fl_ride container: a loading
 * page, a not-logged-in page, a no-ticket page or the map page. commit reads the IsLogin flag,
 * posts a first-page request for the ride list and maps the reply status to a page code handled by
 * showFragment, which creates each page once and reuses it. Visibility changes, resume and
 * loadData re-run commit. setSelectorTicketID keeps a wanted ticket ID until list data exists to
 * turn it into a map position.
 */
package com.quavifen.d1bus.blocbloc.fragment.ride;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.brilafen.entity.ride.RideRespons;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.BarUtils;
import com.brilafen.utils.SharedUtil;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.view.AlertDialogUtil;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseFragment;
import com.quavifen.d1bus.blocbloc.module.common.HomeActivity;
import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class RideFragment extends BaseFragment {


    private FragmentMap fragmentMap;
    private FragmentErrorBuyTicket mFragmentErrorBuyTicket;
    private FragmentErrorLogin mFragmentErrorLogin;
    private FragmentLoading mFragmentLoading;
    private BaseFragment currentFragment;
    private AlertDialogUtil dialogUtil;



    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    @BindView(R.id.myHead_title)
    TextView myHeadTitle;
    @BindView(R.id.fl_ride)
    FrameLayout flRide;
    @BindView(R.id.appbar)
    AppBarLayout appbar;


    /**
     * Ticket ID waiting to be selected; it is set while no list data is loaded and cleared once it
     * is resolved into a position.
     */
    private String firstBusLineTimeID;
    /**
     * Index of the selected list entry, handed to the map page when it is created or given new
     * arguments; starts at 0.
     */
    private int fragmentMapPosition = 0;
    /**
     * Last reply with status 0; setSelectorTicketID searches its list.
     */
    private RideRespons mRideRespons;


    /**
     * Page number sent with the request; commit resets it to 1 before every request, so a value
     * set through setStartPage only lasts until the next commit.
     */
    private int startPage = 1;


    public void setStartPage(int startPage) {
        this.startPage = startPage;
    }


    public int getStartPage() {return startPage;}


    /**
     * @return the myHeadTitle
     */
    public TextView getMyHeadTitle() {
        return myHeadTitle;
    }

    /**
     * @return the toolbarHead
     */
    public Toolbar getToolbarHead() {
        return toolbarHead;
    }

    public RideFragment() {
    }


    public static RideFragment newFragment() {
        return new RideFragment();
    }
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_ride;
    }

    @Override
    public void finishCreateView(Bundle state) {
        initToolBar();
        initAction();
        initData();
    }


    @Override
    public void finishActivityCreated(Bundle savedInstanceState) {

    }
    @Override
    public void loadData() {
        commit();
    }


    private void initAction() {


    }

    private void initData() {
        dialogUtil = new AlertDialogUtil(mContext);
        // Logged-out users go straight to the login page without a request, since commit would end
        // there anyway.
        if ((boolean) SharedUtil.get(mContext, "IsLogin", false)) {
            commit();
        } else {
            showFragment(1, null);
        }
        if (activity instanceof HomeActivity) {
            ((HomeActivity) activity).showImgSign(false);
        }

    }

    private void commit(){
        startPage = 1;
        if ((boolean) SharedUtil.get(mContext, "IsLogin", false)) {
            // When the map page is already added, a progress dialog covers it during the refresh
            // instead of swapping to the loading page, so the map stays in place.
            if (fragmentMap != null && getChildFragmentManager().findFragmentByTag(fragmentMap.TAG) != null) {
                dialogUtil.setText("联网中...");
                dialogUtil.show();
            } else {
                showFragment(-1, null);
            }

            Map<String, String> params = new HashMap<>();
            params.put("startPage", startPage + "");
            OkHttpTool.post(activity, UrlRequest.DRIVWNBUSLIST, null, params, RideRespons.class, new HTTPListener<RideRespons>() {

                @Override
                public void onResponse(RideRespons respons, int id) {
                    dialogUtil.dismiss();
                    // Status 0 with entries shows the map, and status 0 with an empty or null list
                    // shows the no-ticket page. Status 20 or 9 shows the login page. Any other
                    // status, 86 included, only toasts the server's result text and keeps the
                    // current page.
                    if (respons.status == 0) {
                        mRideRespons = respons;
                        if (respons.list != null && respons.list.size() > 0) {

                            showFragment(3, respons);
                        } else {

                            showFragment(2, respons);
                        }
                    } else if (respons.status == 86) {
                        ToastUtil.showToast(respons.result);

                    } else if (respons.status == 20 || respons.status == 9) {
                        showFragment(1, respons);

                    } else {
                        ToastUtil.showToast(respons.result);
                    }
                }

                @Override
                public void onErrorResponse(Call call, int id) {
                    // The page is not changed on failure, so a loading page that was shown stays
                    // until the next commit.
                    ToastUtil.showToast("数据加载失败请重试");
                    if (dialogUtil != null) {
                        dialogUtil.dismiss();
                    }
                }
            }, 0);

        } else {
            showFragment(1, null);
        }
    }
    /**
     * 显示fragment
     * @param i 3 地图，2 无车票，1 未登录，-1 加载中
     * @param mRidesRespons
     */
    private void showFragment(int i, RideRespons mRidesRespons) {
        if (i == 3) {
            if (fragmentMap == null) {
                fragmentMap = FragmentMap.newFragment(mRidesRespons, startPage, fragmentMapPosition);
                // Runs only on first creation, after the status-0 reply has set mRideRespons, so
                // the pending ID becomes a position. Example: entries with BusLineTimeID 11, 25,
                // 40 and pending "25" give position 1, while a null or unmatched ID gives 0. The
                // map is not added yet, so setSelectorPosition passes false.
                setSelectorTicketID(firstBusLineTimeID);
            } else {
                // A reused map page gets the new reply, page and position through newArguments
                // rather than as a new instance.
                fragmentMap.newArguments(fragmentMap, mRidesRespons, startPage, fragmentMapPosition);

            }
            changeFragment(fragmentMap);
        } else if (i == 2) {
            if (mFragmentErrorBuyTicket == null) {
                // Only reached with a reply, whose noticketmemo becomes the page text; a reused
                // page just gets the new text.
                mFragmentErrorBuyTicket = FragmentErrorBuyTicket.newFragment(mRidesRespons.noticketmemo);
            } else {
                mFragmentErrorBuyTicket.showNoticeContent(mRidesRespons.noticketmemo);
            }
            // Codes 2, 1 and -1 hide the show-QR menu item; code 3 leaves it as it is.
            toolbarHead.getMenu().findItem(R.id.action_show_qr).setVisible(false);

            changeFragment(mFragmentErrorBuyTicket);
        } else if (i == 1) {
            if (mFragmentErrorLogin == null) {
                mFragmentErrorLogin = FragmentErrorLogin.newFragment();
            }
            toolbarHead.getMenu().findItem(R.id.action_show_qr).setVisible(false);


            changeFragment(mFragmentErrorLogin);
        } else if (i == -1) {
            if (mFragmentLoading == null) {
                mFragmentLoading = FragmentLoading.newFragment();
            }

            toolbarHead.getMenu().findItem(R.id.action_show_qr).setVisible(false);

            changeFragment(mFragmentLoading);
        }
    }

    private void changeFragment(BaseFragment  targetFragment) {
        // Every BaseFragment child is hidden first. A first-time page is then added under its TAG,
        // an added page is shown. commitAllowingStateLoss lets network callbacks swap pages after
        // state is saved.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof BaseFragment) {
                getChildFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
            }
        }
        if (getChildFragmentManager().findFragmentByTag(targetFragment.TAG) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.fl_ride, targetFragment, targetFragment.TAG).commitAllowingStateLoss();
        } else {
            getChildFragmentManager().beginTransaction().show(targetFragment).commitAllowingStateLoss();
        }
        // Runs the queued commits at once, so later findFragmentByTag checks, such as those in
        // commit and setSelectorPosition, see the page just added.
        getChildFragmentManager().executePendingTransactions();
    }
    private void initToolBar() {
        BarUtils.setPaddingSmart(toolbarHead);
        toolbarHead.inflateMenu(R.menu.menu_show_qr);
        // The show-QR item starts hidden, and showFragment only ever hides it.
        toolbarHead.getMenu().findItem(R.id.action_show_qr).setVisible(false);

        myHeadTitle.setText(R.string.ride_title);
        myHeadTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // findFragmentById on fl_ride returns one of the added pages, which is cast to
        // BaseFragment and told the new hidden state; with no page added, this step is skipped.
        BaseFragment currentFragment = (BaseFragment) getChildFragmentManager().findFragmentById(R.id.fl_ride);
        if (currentFragment != null) {
            currentFragment.onMyHiddenChanged(hidden);
        }
        if (hidden) {
            // When hidden, a request re-runs only for logged-out users and ends on the login page;
            // when shown, commit always runs and refreshes the list.
            if (!(boolean) SharedUtil.get(mContext, "IsLogin", false)) {
                commit();
            }
            Log.e("TAG", "相当于Fragment的onPause");
        } else if (!hidden) {
            commit();
            Log.e("TAG", "相当于Fragment的onResume");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume is treated as the hidden case: the child page is told hidden is true, and commit
        // runs only when logged out.
        onHiddenChanged(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // 清除子FragmentManager，避免重新attach时复用旧实例
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException | IllegalAccessException e) {
        }
    }


    public void setSelectorPosition(int position) {
        fragmentMapPosition = position;
        // True is passed when the map page is already added to the child manager, and false when
        // it exists but is not added yet; with no map page, the position is only stored for its
        // creation.
        if (fragmentMap != null && getChildFragmentManager().findFragmentByTag(fragmentMap.TAG) != null) {
            fragmentMap.setSelectorPosition(fragmentMapPosition, true);
        } else if (fragmentMap != null) {
            fragmentMap.setSelectorPosition(fragmentMapPosition, false);
        }
    }

    public void setSelectorTicketID(String ticketID) {
        if (mRideRespons != null && mRideRespons.list != null && mRideRespons.list.size() > 0) {
            int position = 0;
            for (int i = 0; i < mRideRespons.list.size(); i++) {
                // BusLineTimeID is compared by its string form; the first match wins, and no match
                // keeps position 0.
                if (TextUtils.equals(mRideRespons.list.get(i).BusLineTimeID + "", ticketID)) {
                    position = i;
                    break;
                }
            }
            firstBusLineTimeID = null;
            setSelectorPosition(position);
        } else {
            // 数据未加载时先记下，待地图页创建后再选中
            firstBusLineTimeID = ticketID;
        }
    }
}
