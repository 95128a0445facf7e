/*
 * Switches between three search fragments in one container using three bottom tab buttons, showing
 * and hiding fragments instead of replacing them. initView builds the fragment list and reuses any
 * instances restored by the FragmentManager. It then paints the tab icons and shows tab 0. A tab
 * tap updates the icons, switches the fragment, and records an operation log entry. Tapping the
 * tab that is already showing makes that fragment reload its data. onDestroy resets the same
 * static counters as the older search screen.
 */
package com.quavifen.d1bus.blocbloc.module.common.ticke.newlinesearch;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.base.BaseFragment;
import com.quavifen.d1bus.blocbloc.constans.StaticInterface;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.fragment.ticke.search.DestinationSearchFragment;
import com.quavifen.d1bus.blocbloc.fragment.ticke.search.LineNumberSearchFragment;
import com.quavifen.d1bus.blocbloc.fragment.ticke.search.StationNameSearchFragment;

import java.util.ArrayList;

public class LineSearchNewActivity extends BaseActivity {
    @BindView(R.id.mToolbar_Head)
    Toolbar mToolbarHead;
    @BindView(R.id.myHeadTitle)
    TextView myHeadTitle;
    @BindView(R.id.frame_home)
    FrameLayout frameHome;
    @BindView(R.id.iv_buy_Ticket)
    ImageView ivBuyTicket;
    @BindView(R.id.ll_buy_ticket)
    LinearLayout llBuyTicket;
    @BindView(R.id.iv_bus)
    ImageView ivBus;
    @BindView(R.id.ll_bus)
    LinearLayout llBus;

    @BindView(R.id.rewardimg)
    ImageView rewardimg;
    @BindView(R.id.rewardll)
    LinearLayout rewardll;

    private FragmentManager mFragmentManager;
    private Fragment mFragment;
    /**
     * The index is the tab position: 0 is destination, 1 is station name, 2 is line number. Each
     * fragment is tagged with its simple class name.
     */
    private ArrayList<BaseFragment> baseFragments;
    private int position;
    /**
     * Holds the time of the last same-tab reload, and starts at 0.
     */
    private long keyDownFirstTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_linesearchnew;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    public void initToolBar() {
        mToolbarHead.setTitle("");
        myHeadTitle.setVisibility(View.VISIBLE);
        myHeadTitle.setText("线路搜索");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mToolbarHead.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Must run before changFragemnt(0), because getFragment reads baseFragments and returns
        // null while the list is empty.
        initFragment();
        setListener();
        changFragemnt(0);

        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    private void initFragment() {
        baseFragments = new ArrayList<>();
        baseFragments.add(DestinationSearchFragment.newInstance());
        baseFragments.add(StationNameSearchFragment.newInstance());
        baseFragments.add(LineNumberSearchFragment.newInstance());
        mFragmentManager = getSupportFragmentManager();
        // Reuse fragments restored by the FragmentManager and hide them until a tab is chosen.
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        for (int i = 0; i < baseFragments.size(); i++) {
            // Restored fragments are found by the same simple-class-name tag that switchFragment
            // adds them with. A restored instance replaces the fresh one so the container does not
            // get a duplicate.
            Fragment restored = mFragmentManager.findFragmentByTag(baseFragments.get(i).getClass().getSimpleName());
            if (restored instanceof BaseFragment) {
                baseFragments.set(i, (BaseFragment) restored);
                transaction.hide(restored);
            }
        }
        // Everything restored starts hidden. The changFragemnt(0) call that follows then shows tab
        // 0.
        transaction.commit();
    }

    @Override
    protected void loadData() {

    }

    private void initDatas(int position) {
        Fragment aFragment = getFragment(position);
        // mFragment is the fragment showing now, or null before the first switch.
        switchFragment(mFragment, aFragment);
    }


    /**
     * The three layout buttons map to positions 0, 1 and 2, and each click also sends a log entry
     * naming its tab.
     */
    @OnClick({R.id.ll_bus, R.id.ll_buy_ticket, R.id.rewardll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_buy_ticket:
                position = 0;
                changFragemnt(0);
                StaticInterface.OperationLog(LineSearchNewActivity.this, "线路搜索页面---点击搜索tab-目的地", "", "", "", "", "");
                break;
            case R.id.ll_bus:
                position = 1;
                changFragemnt(1);
                StaticInterface.OperationLog(LineSearchNewActivity.this, "线路搜索页面---点击搜索tab-站点名称", "", "", "", "", "");
                break;
            case R.id.rewardll:
                position = 2;
                changFragemnt(2);
                StaticInterface.OperationLog(LineSearchNewActivity.this, "线路搜索页面---点击搜索tab-线路编号", "", "", "", "", "");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        StaticValues.DestinationSearchFragmentnum = 0;
        StaticValues.StationNameSearchFragmentnum = 0;
        StaticValues.LineNumberSearchFragmentnum = 0;
    }

    private void setListener() {
        // Only paints the icons for tab 0. changFragemnt(0) in initView paints them again along
        // with the switch.
        changeBottomColor(0);
    }


    public void changFragemnt(int position) {
        // Icons are updated before the switch, so they change even when the tapped tab is already
        // shown.
        changeBottomColor(position);
        initDatas(position);
    }

    /**
     * Each case sets all three icons, so a new position never leaves an icon from the previous
     * state.
     */
    private void changeBottomColor(int position) {
        switch (position) {
            case 0://目的地
                ivBuyTicket.setBackground(getResources().getDrawable(R.drawable.onemudidishelect));
                ivBus.setBackground(getResources().getDrawable(R.drawable.onezhandiannoselect));
                rewardimg.setBackground(getResources().getDrawable(R.drawable.onexianlubianhaonoshelect));
                break;
            case 1://站点名称
                ivBuyTicket.setBackground(getResources().getDrawable(R.drawable.twomudidinoselect));
                ivBus.setBackground(getResources().getDrawable(R.drawable.twozhandianselect));
                rewardimg.setBackground(getResources().getDrawable(R.drawable.twoxianlubianhaonoselect));
                break;
            case 2://线路编号
                ivBuyTicket.setBackground(getResources().getDrawable(R.drawable.threemudidinoselect));
                ivBus.setBackground(getResources().getDrawable(R.drawable.threezhandiannoselect));
                rewardimg.setBackground(getResources().getDrawable(R.drawable.threexianlubianhaoselect));
                break;
        }
    }


    public void switchFragment(Fragment from, Fragment to) {
        Log.e("TAG", from + "---" + to);
        // When the target differs from the current fragment, the current one is hidden and the
        // target is added or shown. If the target is null, mFragment becomes null and no
        // transaction runs.
        if (mFragment != to) {
            mFragment = to;
            if (to != null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

                // The first visit adds the fragment under its tag, and later visits only show it.
                // For example, going from 0 to 1 hides 0 and adds 1, and going back to 0 hides 1
                // and shows 0.
                if (!to.isAdded()) {    // 先判断是否被add过
                    if (from != null) {
                        transaction.hide(from);
                    }
                    transaction.add(R.id.frame_home, to, to.getClass().getSimpleName()).commit(); // 隐藏当前的fragment，add下一个到Activity中
                } else {
                    if (from != null) {
                        transaction.hide(from);
                    }
                    transaction.show(to).commit(); // 隐藏当前的fragment，显示下一个
                }

            }
        } else {
            // This branch runs only when the tapped tab is already current, so from is the same
            // object as to. The fragment's loadData is called to reload it.
            if ((System.currentTimeMillis() - keyDownFirstTime) > 0) {
                keyDownFirstTime = System.currentTimeMillis();
                ((BaseFragment) from).loadData();
            }

        }
    }

    public Fragment getFragment(int position) {
        // Returns null for an empty list. A position outside 0 to 2 would throw from get.
        if (baseFragments != null && baseFragments.size() > 0) {
            return baseFragments.get(position);
        } else {
            return null;
        }
    }

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, LineSearchNewActivity.class);
        activity.startActivity(intent);
    }

}
