/*
 * Shows one of three coupon list fragments in a frame container, switched by three clickable
 * bottom items instead of a pager. initView wires the back button and captures each item label's
 * TextPaint. It then runs initFragment to build the fragment list, reusing any fragment the
 * fragment manager still holds under its class simple name, and calls changFragemnt(0) to show the
 * first one. Every switch goes through changFragemnt, which restyles the items with
 * changeBottomColor and then passes the fragment at the same index to switchFragment.
 * switchFragment hides the shown fragment and adds or shows the target. mFragment holds the
 * fragment on screen and is the "from" side of every switch.
 */
package com.quavifen.d1bus.blocbloc.module.common.coupons;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextPaint;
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

import java.util.ArrayList;

public class CouponsActivityNew extends BaseActivity {
    @BindView(R.id.my_head_title)
    TextView myHeadTitle;
    @BindView(R.id.toolbar_head)
    Toolbar mToolbarHead;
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
    @BindView(R.id.frame_home)
    FrameLayout frameHome;
    @BindView(R.id.iv_buy_Tickettv)
    TextView iv_buy_Tickettv;
    @BindView(R.id.iv_bustv)
    TextView iv_bustv;
    @BindView(R.id.rewardimgtv)
    TextView rewardimgtv;

    /**
     * Index of the last clicked bottom item, set in onClick.
     */
    private int position;

    /**
     * Fragment currently on screen; null until the first switch, which is why switchFragment
     * checks "from" for null.
     */
    private Fragment mFragment;
    /**
     * Time in milliseconds of the last reload triggered by selecting the fragment already shown.
     */
    private long keyDownFirstTime;
    /**
     * Order is unused, used, expired, matching the indexes 0, 1 and 2 used by onClick and
     * changeBottomColor.
     */
    private ArrayList<BaseFragment> baseFragments;
    private FragmentManager mFragmentManager;
    /**
     * Paints of the three item labels, captured once in initView; changeBottomColor toggles fake
     * bold on them to mark the selected item.
     */
    TextPaint tp1,tp2,tp3;

    @Override
    public void initToolBar() {
        mToolbarHead.setTitle("");
        myHeadTitle.setVisibility(View.VISIBLE);
        myHeadTitle.setText("我的优惠券");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mToolbarHead.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // These must be captured before setListener and changFragemnt run, because
        // changeBottomColor dereferences them.
        tp1 = iv_buy_Tickettv.getPaint();//获得文本对象
        tp2 = iv_bustv.getPaint();//获得文本对象
        tp3 = rewardimgtv.getPaint();//获得文本对象

        initFragment();
        setListener();
        changFragemnt(0);
        // Makes the hardware volume keys adjust the music stream while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    private void initFragment() {
        baseFragments = new ArrayList<>();
        // After recreation the fragment manager can still hold fragments that switchFragment added
        // under their class simple name. Reusing them avoids stacking a second copy of the same
        // page in the frame.
        BaseFragment noUse = findRestoredFragment(CouponsNoUseFragment.class);
        BaseFragment hasUse = findRestoredFragment(CouponsHasUseFragment.class);
        BaseFragment overdue = findRestoredFragment(CouponsOverdueFragment.class);
        baseFragments.add(noUse != null ? noUse : CouponsNoUseFragment.newInstance("", ""));
        baseFragments.add(hasUse != null ? hasUse : CouponsHasUseFragment.newInstance("", ""));
        baseFragments.add(overdue != null ? overdue : CouponsOverdueFragment.newInstance("", ""));
        mFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // Restored fragments are hidden so none shows until changFragemnt picks one; fresh
        // instances are not added yet and are skipped.
        for (BaseFragment f : baseFragments) {
            if (f.isAdded()) {
                transaction.hide(f);
            }
        }
        transaction.commit();
    }

    /**
     * The lookup matches because switchFragment adds each fragment with this same simple-name tag;
     * the cast assumes whatever sits under that tag is a BaseFragment.
     */
    private BaseFragment findRestoredFragment(Class<?> cls) {
        return (BaseFragment) getSupportFragmentManager().findFragmentByTag(cls.getSimpleName());
    }

    /**
     * Resolves the index to a fragment and switches to it from the one currently shown.
     */
    private void initDatas(int position) {
        Fragment toFragment = getFragment(position);
        switchFragment(mFragment, toFragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_couponsnew;
    }


    /**
     * Each item maps to a fixed index: ll_buy_ticket to 0, ll_bus to 1, rewardll to 2. Clicking
     * the item already shown reaches the reload branch of switchFragment.
     */
    @OnClick({R.id.ll_bus, R.id.ll_buy_ticket, R.id.rewardll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_buy_ticket:
                position = 0;

                changFragemnt(0);
                break;
            case R.id.ll_bus:
                position = 1;

                changFragemnt(1);
                break;
            case R.id.rewardll:
                position = 2;

                changFragemnt(2);
                break;
        }
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void setListener() {
        changeBottomColor(0);

    }

    //点击切换fragment显示
    public void changFragemnt(int position) {
        // Restyles the items before switching. The position must be 0 to 2, since getFragment
        // indexes the list directly and ArrayList.get throws IndexOutOfBoundsException for other
        // values.
        changeBottomColor(position);
        initDatas(position);
    }

    /**
     * 改变底部图片
     */
    private void changeBottomColor(int positio) {
        // The chosen index gets the couponselect background and a bold label; the other two get
        // couponsnoselect and normal weight. For example, 1 makes only the middle item bold. Any
        // value outside 0 to 2 falls to default and leaves the styling unchanged.
        switch (positio) {
            case 0:
                iv_buy_Tickettv.invalidate();
                iv_bustv.invalidate();
                rewardimgtv.invalidate();
                ivBuyTicket.setBackground(this.getResources().getDrawable(R.drawable.couponselect));
                ivBus.setBackground(this.getResources().getDrawable(R.drawable.couponsnoselect));
                rewardimg.setBackground(this.getResources().getDrawable(R.drawable.couponsnoselect));
                tp1.setFakeBoldText(true);
                tp2.setFakeBoldText(false);
                tp3.setFakeBoldText(false);
                break;
            case 1:
                iv_buy_Tickettv.invalidate();
                iv_bustv.invalidate();
                rewardimgtv.invalidate();
                ivBuyTicket.setBackground(this.getResources().getDrawable(R.drawable.couponsnoselect));
                ivBus.setBackground(this.getResources().getDrawable(R.drawable.couponselect));
                rewardimg.setBackground(this.getResources().getDrawable(R.drawable.couponsnoselect));
                tp2.setFakeBoldText(true);
                tp1.setFakeBoldText(false);
                tp3.setFakeBoldText(false);
                break;
            case 2:

                ivBuyTicket.setBackground(this.getResources().getDrawable(R.drawable.couponsnoselect));
                ivBus.setBackground(this.getResources().getDrawable(R.drawable.couponsnoselect));
                rewardimg.setBackground(this.getResources().getDrawable(R.drawable.couponselect));

                tp1.setFakeBoldText(false);
                iv_buy_Tickettv.invalidate();
                tp2.setFakeBoldText(false);
                iv_bustv.invalidate();
                tp3.setFakeBoldText(true);
                rewardimgtv.invalidate();
                break;
            default:
                break;
        }

    }

    /**
     * When the target differs from the shown fragment, it becomes current, the old one is hidden,
     * and the target is either added to frame_home with its simple-name tag or shown again, all in
     * one transaction. When the target is already shown, the fragment's loadData is called
     * instead.
     */
    public void switchFragment(Fragment from, Fragment to) {
        Log.e("TAG", from + "---" + to);
        if (mFragment != to) {
            mFragment = to;
            if (to != null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // Adding only on first display keeps one instance per page; later switches only
                // toggle visibility, so each fragment keeps its state.
                if (!to.isAdded()) { //先判断是否被add过
                    if (from != null) {
                        transaction.hide(from);
                    }
                    transaction.add(R.id.frame_home, to, to.getClass().getSimpleName()).commit(); //隐藏当前的fragment，add下一个到Activity中
                } else {
                    if (from != null) {
                        transaction.hide(from);
                    }
                    transaction.show(to).commit(); //隐藏当前的fragment，显示下一个
                }
            }
        } else {
            // The elapsed time since keyDownFirstTime gates the reload, and the stamp is refreshed
            // every time the gate passes.
            if (System.currentTimeMillis() - keyDownFirstTime > 0) {
                keyDownFirstTime = System.currentTimeMillis();
                ((BaseFragment) from).loadData();
            }
        }
    }

    /**
     * Returns null only when the list is missing or empty; otherwise the index is used as given.
     */
    public Fragment getFragment(int position) {
        if (baseFragments != null && baseFragments.size() > 0) {
            return baseFragments.get(position);
        }
        return null;
    }

    /**
     * Starts the screen with no extras; it always opens on the first fragment.
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, CouponsActivityNew.class));
    }

}
