/*
 * Runs a points-shop screen: a points balance, a seven-day sign-in strip, a tabbed list of shop
 * goods and one banner image. On creation, if the saved flag "shareisopenintegral" is still 0, a
 * full-screen dialog offers to turn points on; its button posts ACCREDITOPENINTEGRAL and stores 1
 * in that flag. Every onResume posts INTEGRALINDEX through GetData, which fills the balance, the
 * strip, the tabs (rebuilding fragments and adapter) and the banner. The sign-in button posts
 * INTEGRALSIGNIN and redraws only the balance and the strip. Scroll callbacks move the tab strip
 * between an in-page container and a header container once the scroll passes a height measured
 * when the window gains focus.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.integral;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.entity.AllRespons;
import com.brilafen.entity.ClickIntegralEntity;
import com.brilafen.entity.IntegralEntity;
import com.brilafen.entity.OpenIntegralEntity;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.GsonUtil;
import com.brilafen.utils.ImageLoaderUtils;
import com.brilafen.utils.SharedUtil;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.widget.WrapContentHeightViewPager;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.constans.StaticInterface;
import com.quavifen.d1bus.blocbloc.module.common.me.integral.fragment.IntegralShoptFragment;
import com.quavifen.d1bus.blocbloc.module.common.webview.WebViewActivity;
import com.quavifen.d1bus.blocbloc.utils.MyScrollViewcous;
import com.quavifen.d1bus.blocbloc.utils.ProcessJumpMyData;
import com.quavifen.d1bus.blocbloc.widget.banner.BannerEntity;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Listens to its own scroll view, so onScroll below is called with the current vertical offset.
 */
public class IntegralActivity extends BaseActivity implements MyScrollViewcous.OnScrollListener {

    @BindView(R.id.myScrollView)
    MyScrollViewcous myScrollView;
    @BindView(R.id.mainhuadonghead)
    LinearLayout mainhuadonghead;
    /**
     * Read live by MyPagerAdapter, and cleared and refilled by GetData in step with list, so index
     * i of both always describes the same tab.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    @BindView(R.id.vp)
    WrapContentHeightViewPager vp;
    @BindView(R.id.imageshow)
    ImageView imageshow;
    @BindView(R.id.tl_5)
    SlidingTabLayout tabLayout_5;
    @BindView(R.id.tabheadmain)
    LinearLayout tabheadmain;
    @BindView(R.id.tabcentermain)
    LinearLayout tabcentermain;
    /**
     * Bottom edge of mainhuadonghead in pixels, used by onScroll as the switch point; it stays 0
     * until the window first gains focus.
     */
    private int searchLayoutTop;
    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    /**
     * Tab titles collected in GetData before they are copied into mTitles.
     */
    private List<String> list;
    /**
     * Indexed by getPageTitle, so its length must match mFragments; both are filled in the same
     * loop.
     */
    private String[] mTitles;
    private MyPagerAdapter mAdapter;


    @Override
    public void initToolBar() {
        // The toolbar menu inflated below holds the "my orders" item that initListener handles.
        myHeadTitle.setText("积分商城");
        myHeadTitle.setVisibility(View.VISIBLE);
        toolbarHead.inflateMenu(R.menu.menu_integralmyorder);
    }

    /**
     * Serves the fragments and titles that GetData builds; a fresh adapter is set on the pager
     * after each reload.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        /**
         * FragmentPagerAdapter tags and reuses fragments by this id; using the fragment's hash
         * instead of the position makes a rebuilt list get new fragments rather than the old ones
         * cached at the same positions.
         */
        @Override
        public long getItemId(int position) {
            return mFragments.get(position).hashCode();
        }

    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Listeners are set before any dialog or request, so toolbar taps work from the start.
        this.initListener();
        list = new ArrayList<>();
        // Reads the flag with default 0 and compares it as a boxed value; a missing flag counts as
        // "not turned on", so the offer dialog is shown.
        if (SharedUtil.get(this, "shareisopenintegral", 0).equals(0)) {
            advertising();
        }
        myScrollView.setOnScrollListener(this);
    }

    @Override
    protected void loadData() {

    }



    /**
     * Both ids are handled here; the sign-in button is also bound as mClickintegral so the network
     * callbacks can hide it.
     */
    @OnClick({R.id.btnintegraldetail,//积分明细
            R.id.Clickintegral,   //马上签到
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnintegraldetail:
                IntegralDetialActivity.launch(this);
                break;

            case R.id.Clickintegral:
                try{
                    // Logging is wrapped so any exception it throws cannot stop the sign-in
                    // request that follows.
                    StaticInterface.OperationLog(this, "积分商城---点击“立即签到”按钮", "", "", "", "", "");
                } catch (Exception ignored) {}
                clickintegral();
                break;
        }
    }

    private void initListener() {
        // finish() only schedules the close, so the log call after it still runs.
        toolbarHead.setNavigationOnClickListener(view -> {
            finish();
            try{
                StaticInterface.OperationLog(this, "积分商城---点击“返回”按钮", "", "", "", "", "");
            } catch (Exception ignored) {}
        });
        toolbarHead.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Reports the tap as handled only for the orders item; any other item gets false.
                boolean handled = false;
                if (item != null && item.getItemId() == R.id.action_integralmyorder) {
                    try{
                        StaticInterface.OperationLog(IntegralActivity.this, "积分商城---点击“我的订单”按钮文字", "", "", "", "", "");
                    } catch (Exception ignored) {}
                    IntegralShopOrderActivity.launch(IntegralActivity.this);
                    handled = true;
                }
                return handled;
            }
        });
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, IntegralActivity.class));
    }

    /**
     * The dialog and its three views are fields because OpenTheIntegral's callback changes them
     * later; they are set only in advertising(), which is also the only place that wires up the
     * button that calls OpenTheIntegral.
     */
    private AlertDialog IntegralAlertDialog;
    private Button btnreceive;//领取积分
    private LinearLayout llmainshowtext;
    private TextView showtext;

    private void advertising() {
        // Built with a transparent style so the pop_integral layout sets the whole look.
        IntegralAlertDialog = new AlertDialog.Builder(this, R.style.PopBgTransparent).create();
        IntegralAlertDialog.setCanceledOnTouchOutside(true);
        // Comes after setCanceledOnTouchOutside(true), which makes a dialog cancelable as a side
        // effect, so this line is what leaves it non-cancelable; the back key then does not
        // dismiss it and the close icon is the way out.
        IntegralAlertDialog.setCancelable(false);
        // show() comes before the window is sized and filled, so the content view set below
        // replaces the dialog's own layout.
        IntegralAlertDialog.show();
        Display d2 = getWindowManager().getDefaultDisplay();
        Point outSize2 = new Point();
        // Gets the app window size; on a 1080 by 1920 window the dialog below is made 1080 wide
        // and 1920 tall, covering the screen.
        d2.getSize(outSize2);
        Window window = IntegralAlertDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = outSize2.x;
        params.height = outSize2.y;
        window.setAttributes(params);
        window.setContentView(R.layout.pop_integral);
        // The lookups must come after setContentView, or these views would not exist yet.
        ImageView ivclose = (ImageView) window.findViewById(R.id.iv_close);
        btnreceive = (Button) window.findViewById(R.id.btnreceive);
        llmainshowtext = window.findViewById(R.id.llmainshowtext);
        showtext = window.findViewById(R.id.showtext);
        // The flag is read when the icon is tapped: still 0 means points were not turned on, so
        // the whole screen closes; 1 means they were, so the dialog goes and the page reloads to
        // show the new state.
        ivclose.setOnClickListener(view -> {
            if (SharedUtil.get(IntegralActivity.this, "shareisopenintegral", 0)
                    .equals(0)) {
                IntegralAlertDialog.dismiss();
                finish();
            } else {
                IntegralAlertDialog.dismiss();
                GetData(1);
            }
        });
        btnreceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenTheIntegral();
            }
        });
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            searchLayoutTop = mainhuadonghead.getBottom();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, for example after the detail or order screens,
        // and also runs under the offer dialog on first open.
        GetData(0);
    }

    @Override
    public void onScroll(int scrollY) {
        // Example: with searchLayoutTop at 600, scrollY 650 moves the tabs into the header and
        // scrolling back to 599 returns them; the parent checks keep a view from being added
        // twice, which would throw because a view may have only one parent.
        if (scrollY >= searchLayoutTop) {
            if (tabLayout_5.getParent() != tabheadmain) {
                tabcentermain.removeView(tabLayout_5);
                tabheadmain.addView(tabLayout_5);
            }
        } else {
            if (tabLayout_5.getParent() != tabcentermain) {
                tabheadmain.removeView(tabLayout_5);
                tabcentermain.addView(tabLayout_5);
            }
        }
    }

    /**
     * Sends an empty body and relies on the server to turn points on for the current session.
     */
    private void OpenTheIntegral() {
        final HashMap<String, String> hashMap = new HashMap<>();
        OkHttpTool.post(this, UrlRequest.ACCREDITOPENINTEGRAL, null, hashMap, OpenIntegralEntity.class, new HTTPListener<OpenIntegralEntity>() {
            @Override
            public void onResponse(OpenIntegralEntity integralEntity, int id) {
                // Status 0 saves 1 in the flag, so later visits skip the dialog and the close icon
                // reloads the page instead of closing it; the button is swapped for the server's
                // text. Any other status gets a fixed error toast, and network errors are ignored.
                if (integralEntity.status == 0) {
                    SharedUtil.put(IntegralActivity.this, "shareisopenintegral", 1);
                    btnreceive.setVisibility(View.GONE);
                    llmainshowtext.setVisibility(View.VISIBLE);
                    showtext.setText(integralEntity.str);
                } else {
                    ToastUtil.showToast("接口错误");
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
            }
        }, 1);
    }


    @BindView(R.id.tabheadtext)
    TextView myHeadTitle;
    @BindView(R.id.integraltxtnum)
    TextView integraltxtnum;
    @BindView(R.id.integraltxtshow)
    TextView integraltxtshow;
    /**
     * quantxtN is the chip for day N of the strip and quanundertxtN is its label; N from 1 to 7
     * matches list index N minus 1 in the server reply.
     */
    @BindView(R.id.quanundertxt1)
    TextView quanundertxt1;
    @BindView(R.id.quantxt1)
    TextView quantxt1;
    @BindView(R.id.quanundertxt2)
    TextView quanundertxt2;
    @BindView(R.id.quantxt2)
    TextView quantxt2;
    @BindView(R.id.quanundertxt3)
    TextView quanundertxt3;
    @BindView(R.id.quantxt3)
    TextView quantxt3;
    @BindView(R.id.quanundertxt4)
    TextView quanundertxt4;
    @BindView(R.id.quantxt4)
    TextView quantxt4;
    @BindView(R.id.quanundertxt5)
    TextView quanundertxt5;
    @BindView(R.id.quantxt5)
    TextView quantxt5;
    @BindView(R.id.quanundertxt6)
    TextView quanundertxt6;
    @BindView(R.id.quantxt6)
    TextView quantxt6;
    @BindView(R.id.quanundertxt7)
    TextView quanundertxt7;
    @BindView(R.id.quantxt7)
    TextView quantxt7;
    @BindView(R.id.Clickintegral)
    Button mClickintegral;
    /**
     * Holds the banner that GetData parsed; the banner click handler reads it when tapped, not
     * when it is set up.
     */
    private BannerEntity mBannerEntity;

    /**
     * index is passed to OkHttpTool.post as its last argument: 0 from onResume, 1 after the dialog
     * closes.
     */
    private void GetData(int index) {
        final HashMap<String, String> hashMap = new HashMap<>();
        OkHttpTool.post(this, UrlRequest.INTEGRALINDEX, null, hashMap, IntegralEntity.class, new HTTPListener<IntegralEntity>() {
            @Override
            public void onResponse(IntegralEntity integralEntity, int id) {
                // Status 0 fills the page; any other status only shows the server's result text as
                // a toast.
                if (integralEntity.status == 0) {
                    // Joining with "" turns the value into text, so a number is never passed to
                    // the setText overload that expects a resource id.
                    integraltxtnum.setText(integralEntity.Integral + "");
                    integraltxtshow.setText(integralEntity.signinStr + "");
                    // The sign-in button is shown only while today's sign-in is still open.
                    if (integralEntity.dayifsignin) {
                        mClickintegral.setVisibility(View.GONE);
                    } else {
                        mClickintegral.setVisibility(View.VISIBLE);
                    }
                    // The strip is redrawn only when exactly seven days come back; any other count
                    // leaves the previous chips in place. A signed day gets the selected
                    // background and no text, and an open day worth 5 shows "+5".
                    if (integralEntity.list != null && !integralEntity.list.isEmpty() && integralEntity.list.size() == 7) {
                        if (integralEntity.list.get(0).ifsignin) {
                            quantxt1.setBackgroundResource(R.drawable.integraldataselect);
                            quantxt1.setText("");
                        } else {
                            quantxt1.setBackgroundResource(R.drawable.integraldatanoselect);
                            quantxt1.setText("+" + integralEntity.list.get(0).Integral);
                        }
                        if (integralEntity.list.get(1).ifsignin) {
                            quantxt2.setBackgroundResource(R.drawable.integraldataselect);
                            quantxt2.setText("");
                        } else {
                            quantxt2.setBackgroundResource(R.drawable.integraldatanoselect);
                            quantxt2.setText("+" + integralEntity.list.get(1).Integral);
                        }
                        if (integralEntity.list.get(2).ifsignin) {
                            quantxt3.setBackgroundResource(R.drawable.integraldataselect);
                            quantxt3.setText("");
                        } else {
                            quantxt3.setBackgroundResource(R.drawable.integraldatanoselect);
                            quantxt3.setText("+" + integralEntity.list.get(2).Integral);
                        }
                        if (integralEntity.list.get(3).ifsignin) {
                            quantxt4.setBackgroundResource(R.drawable.integraldataselect);
                            quantxt4.setText("");
                        } else {
                            quantxt4.setBackgroundResource(R.drawable.integraldatanoselect);
                            quantxt4.setText("+" + integralEntity.list.get(3).Integral);
                        }
                        if (integralEntity.list.get(4).ifsignin) {
                            quantxt5.setBackgroundResource(R.drawable.integraldataselect);
                            quantxt5.setText("");
                        } else {
                            quantxt5.setBackgroundResource(R.drawable.integraldatanoselect);
                            quantxt5.setText("+" + integralEntity.list.get(4).Integral);
                        }
                        if (integralEntity.list.get(5).ifsignin) {
                            quantxt6.setBackgroundResource(R.drawable.integraldataselect);
                            quantxt6.setText("");
                        } else {
                            quantxt6.setBackgroundResource(R.drawable.integraldatanoselect);
                            quantxt6.setText("+" + integralEntity.list.get(5).Integral);
                        }
                        if (integralEntity.list.get(6).ifsignin) {
                            quantxt7.setBackgroundResource(R.drawable.integraldataselect);
                            quantxt7.setText("");
                        } else {
                            quantxt7.setBackgroundResource(R.drawable.integraldatanoselect);
                            quantxt7.setText("+" + integralEntity.list.get(6).Integral);
                        }
                        quanundertxt1.setText(integralEntity.list.get(0).day);
                        quanundertxt2.setText(integralEntity.list.get(1).day);
                        quanundertxt3.setText(integralEntity.list.get(2).day);
                        quanundertxt4.setText(integralEntity.list.get(3).day);
                        quanundertxt5.setText(integralEntity.list.get(4).day);
                        quanundertxt6.setText(integralEntity.list.get(5).day);
                        quanundertxt7.setText(integralEntity.list.get(6).day);
                    }
                    // Tabs are rebuilt only for a non-empty commodity list; an empty or missing
                    // one keeps the tabs already shown.
                    if (integralEntity.commoditylist != null && !integralEntity.commoditylist.isEmpty()) {
                        if (list != null) {
                            // Both lists are cleared together so titles and fragments stay
                            // aligned.
                            list.clear();
                            mFragments.clear();
                        }
                        for (int i = 0; i < integralEntity.commoditylist.size(); i++) {
                            list.add(integralEntity.commoditylist.get(i).name);
                            mFragments.add(IntegralShoptFragment.newInstance(integralEntity.commoditylist.get(i).list));
                        }
                        // With two categories this gives two titles and two fragments, each
                        // fragment holding that category's goods.
                        mTitles = list.toArray(new String[list.size()]);
                        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
                        vp.setAdapter(mAdapter);
                        // Keeps up to 10 pages on each side alive, so switching tabs does not
                        // recreate their fragments.
                        vp.setOffscreenPageLimit(10);
                        // SlidingTabLayout reads titles from the pager's adapter, so it must be
                        // bound after setAdapter.
                        tabLayout_5.setViewPager(vp);
                    }

                    if (integralEntity.adList != null && !integralEntity.adList.isEmpty()) {
                        // Each pass overwrites mBannerEntity, so the image and its click use the
                        // last entry of adList.
                        for (int i = 0; i < integralEntity.adList.size(); i++) {
                              mBannerEntity = GsonUtil.GsonToBean(integralEntity.adList.get(i), BannerEntity.class);
                        }
                        ImageLoaderUtils.loadImage(IntegralActivity.this, imageshow,
                                mBannerEntity.Pic);
                        // A tap reports the ad click first, then opens the url in the in-app web
                        // view if it is set and contains "http"; with no url, a non-empty dataJson
                        // is handed to ProcessJumpMyData and this screen closes.
                        imageshow.setOnClickListener(view -> {
                            getonclickavdid(mBannerEntity.advertiseMentID);
                            if (mBannerEntity != null) {
                                if (!TextUtils.isEmpty(mBannerEntity.url)) {//http:
                                    if (mBannerEntity.url.indexOf("http") != -1) {
                                        WebViewActivity.launch(IntegralActivity.this, mBannerEntity.url, mBannerEntity.title);
                                    }
                                } else {//跳转Activity
                                    if (!TextUtils.isEmpty(mBannerEntity.dataJson)) {
                                        new ProcessJumpMyData(IntegralActivity.this, mBannerEntity.dataJson).jumpImplement(1);
                                        finish();
                                    }
                                }
                            }
                        });
                    } else {
                        // Without ads the banner image is hidden.
                        imageshow.setVisibility(View.GONE);
                    }
                    try{
                        StaticInterface.OperationLog(IntegralActivity.this, "积分商城---积分商城页面加载完成", "", "", "", "", "");
                    } catch (Exception ignored) {}
                } else {
                    ToastUtil.showToast(integralEntity.result);
                }
            }

            // Network failures are ignored and the views keep whatever they last showed.
            @Override
            public void onErrorResponse(Call call, int id) {

            }
        }, index);
    }

    /**
     * Signs the user in for today; the reply carries the same balance, button state and seven-day
     * strip as GetData, and these are redrawn the same way, while tabs and banner stay as they
     * are.
     */
    public void clickintegral() {
        final HashMap<String, String> hashMap = new HashMap<>();
        OkHttpTool.post(this, UrlRequest.INTEGRALSIGNIN, null, hashMap, ClickIntegralEntity.class, new HTTPListener<ClickIntegralEntity>() {
            @Override
            public void onResponse(ClickIntegralEntity clickIntegralEntity, int id) {
                // Hides the button once the server reports today as signed in; a non-zero status
                // shows the server's result text instead.
                if (clickIntegralEntity.status == 0) {
                    if (clickIntegralEntity.dayifsignin) {
                        mClickintegral.setVisibility(View.GONE);
                    } else {
                        mClickintegral.setVisibility(View.VISIBLE);
                    }
                    integraltxtnum.setText(clickIntegralEntity.Integral + "");
                    integraltxtshow.setText(clickIntegralEntity.signinStr + "");
                    // The same seven-entry rule as in GetData applies; any other count leaves the
                    // strip unchanged.
                    if (clickIntegralEntity.list != null && !clickIntegralEntity.list.isEmpty() && clickIntegralEntity.list.size() == 7) {
                        if (clickIntegralEntity.list.get(0).ifsignin) {
                            quantxt1.setBackgroundResource(R.drawable.integraldataselect);
                            quantxt1.setText("");
                        } else {
                            quantxt1.setBackgroundResource(R.drawable.integraldatanoselect);
                            quantxt1.setText("+" + clickIntegralEntity.list.get(0).Integral);
                        }
                        if (clickIntegralEntity.list.get(1).ifsignin) {
                            quantxt2.setBackgroundResource(R.drawable.integraldataselect);
                            quantxt2.setText("");
                        } else {
                            quantxt2.setBackgroundResource(R.drawable.integraldatanoselect);
                            quantxt2.setText("+" + clickIntegralEntity.list.get(1).Integral);
                        }
                        if (clickIntegralEntity.list.get(2).ifsignin) {
                            quantxt3.setBackgroundResource(R.drawable.integraldataselect);
                            quantxt3.setText("");
                        } else {
                            quantxt3.setBackgroundResource(R.drawable.integraldatanoselect);
                            quantxt3.setText("+" + clickIntegralEntity.list.get(2).Integral);
                        }
                        if (clickIntegralEntity.list.get(3).ifsignin) {
                            quantxt4.setBackgroundResource(R.drawable.integraldataselect);
                            quantxt4.setText("");
                        } else {
                            quantxt4.setBackgroundResource(R.drawable.integraldatanoselect);
                            quantxt4.setText("+" + clickIntegralEntity.list.get(3).Integral);
                        }
                        if (clickIntegralEntity.list.get(4).ifsignin) {
                            quantxt5.setBackgroundResource(R.drawable.integraldataselect);
                            quantxt5.setText("");
                        } else {
                            quantxt5.setBackgroundResource(R.drawable.integraldatanoselect);
                            quantxt5.setText("+" + clickIntegralEntity.list.get(4).Integral);
                        }
                        if (clickIntegralEntity.list.get(5).ifsignin) {
                            quantxt6.setBackgroundResource(R.drawable.integraldataselect);
                            quantxt6.setText("");
                        } else {
                            quantxt6.setBackgroundResource(R.drawable.integraldatanoselect);
                            quantxt6.setText("+" + clickIntegralEntity.list.get(5).Integral);
                        }
                        if (clickIntegralEntity.list.get(6).ifsignin) {
                            quantxt7.setBackgroundResource(R.drawable.integraldataselect);
                            quantxt7.setText("");
                        } else {
                            quantxt7.setBackgroundResource(R.drawable.integraldatanoselect);
                            quantxt7.setText("+" + clickIntegralEntity.list.get(6).Integral);
                        }
                        quanundertxt1.setText(clickIntegralEntity.list.get(0).day);
                        quanundertxt2.setText(clickIntegralEntity.list.get(1).day);
                        quanundertxt3.setText(clickIntegralEntity.list.get(2).day);
                        quanundertxt4.setText(clickIntegralEntity.list.get(3).day);
                        quanundertxt5.setText(clickIntegralEntity.list.get(4).day);
                        quanundertxt6.setText(clickIntegralEntity.list.get(5).day);
                        quanundertxt7.setText(clickIntegralEntity.list.get(6).day);
                    }
                } else {
                    ToastUtil.showToast(clickIntegralEntity.result);
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {

            }
        }, 1);
    }


    /**
     * super closes the screen first, and the log still runs after; it uses the same text as the
     * toolbar's back arrow.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        try{
            StaticInterface.OperationLog(this, "积分商城---点击“返回”按钮", "", "", "", "", "");
        } catch (Exception ignored) {}
    }

    /**
     * Reports a banner click to the server with the ad's id; the reply and any error are ignored,
     * and a null id sends nothing.
     */
    public void getonclickavdid(String id) {
        if(id!=null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("advertiseMentID",""+id);
            OkHttpTool.post(this, UrlRequest.CLICKADVERTISEMNET, null, map, AllRespons.class, new HTTPListener<AllRespons>() {
                @Override
                public void onResponse(AllRespons allRespons, int id) {

                }

                @Override
                public void onErrorResponse(Call call, int id) {

                }
            }, 0);
        }
    }
}
