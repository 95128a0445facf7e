/*
 * Builds a three-page coupon screen with a ViewPager, fed by a fragment adapter, holding the
 * unused, used and expired coupon lists. A TabLayout is linked to the pager and shows one custom
 * tab view per page. initView stores the context and runs initData before initAction, so the
 * pager, tabs and listener exist before the toolbar back button is wired to finish the activity.
 * The page to open on comes from the launching intent's "setposition" extra and defaults to the
 * first page.
 */
package com.quavifen.d1bus.blocbloc.module.common.coupons;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brilafen.view.AlertDialogUtil;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.base.BaseFragment;
import com.quavifen.d1bus.blocbloc.module.common.myorder.adapter.MyAllOrderParentAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class CouponsActivity extends BaseActivity {
    @BindView(R.id.my_head_title)
    AppCompatTextView mMyHeadTitle;
    @BindView(R.id.toolbar_head)
    Toolbar mToolbarHead;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.tb_all_order)
    TabLayout mTbAllOrder;
    @BindView(R.id.ll_top_head_all_order)
    LinearLayout mLlTopHeadAllOrder;
    @BindView(R.id.vp_all_order)
    ViewPager mVpAllOrder;
    /**
     * Pages in display order; index i here pairs with index i of the title list in the adapter and
     * the tab loop.
     */
    private ArrayList<BaseFragment> fragments;
    public AlertDialogUtil mDialogUtil;
    private Context mContext;
    private MyAllOrderParentAdapter adapter;
    /**
     * Starting page index read from the intent; 0 when the extra is absent.
     */
    private int position;
    private CouponsNoUseFragment mCouponsUseFragment;
    private CouponsHasUseFragment mCouponsHasUseFragment;
    private CouponsOverdueFragment mCouponsOverdueFragment;

    @Override
    public void initToolBar() {
        mMyHeadTitle.setText("优惠券");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        initData();
        initAction();
    }

    private void initData() {
        mDialogUtil = new AlertDialogUtil(mContext);
        final List<String> mTitles = new ArrayList<>();
        fragments = new ArrayList<>();
        Intent intent = getIntent();
        position = intent.getIntExtra("setposition", 0);
        mCouponsUseFragment = CouponsNoUseFragment.newInstance("", "");
        mCouponsHasUseFragment = CouponsHasUseFragment.newInstance("", "");
        mCouponsOverdueFragment = CouponsOverdueFragment.newInstance("", "");
        fragments.add(mCouponsUseFragment);
        fragments.add(mCouponsHasUseFragment);
        fragments.add(mCouponsOverdueFragment);
        mTitles.add("  未使用 ");
        mTitles.add("  已使用 ");
        mTitles.add("  已过期");
        // With three pages, a limit of 2 keeps every page alive from any position: on page 0,
        // pages 1 and 2 are both within 2, so swiping never destroys one.
        mVpAllOrder.setOffscreenPageLimit(2);
        adapter = new MyAllOrderParentAdapter(getSupportFragmentManager(), fragments, mTitles);
        mVpAllOrder.setAdapter(adapter);
        // This call creates the tabs from the adapter, so the customizing loop below must run
        // after it or there would be no tabs to fetch.
        mTbAllOrder.setupWithViewPager(mVpAllOrder);
        // Each tab gets the custom layout and its title from mTitles at the same index. Only tab
        // 0's text is marked selected here because the listener registered below does not see the
        // selection made during setup.
        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tabAt = mTbAllOrder.getTabAt(i);
            tabAt.setCustomView(R.layout.tab_all_order_item);
            if (i == 0) {                //设置第一个tab的TextView是被选择的样式
                tabAt.getCustomView().findViewById(R.id.tab_text).setSelected(true);
            }
            ((TextView) tabAt.getCustomView().findViewById(R.id.tab_text)).setText(mTitles.get(i));
        }
        // Keeps the selected state of each tab's text in step with tab selection and moves the
        // pager with a smooth scroll; reselecting a tab does nothing.
        mTbAllOrder.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_text).setSelected(true);
                mVpAllOrder.setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_text).setSelected(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Runs after the listener is registered. For a "setposition" of 2, tab 2 becomes selected,
        // its onTabSelected marks its text selected, and onTabUnselected clears tab 0's text.
        mVpAllOrder.setCurrentItem(position);
    }

    private void initAction() {
        mToolbarHead.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Starts the screen without the "setposition" extra, so it always opens on page 0 when
     * launched this way.
     */
    public static void launch(FragmentActivity activity) {
        activity.startActivity(new Intent(activity, CouponsActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupons;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initVariables() {

    }
}
