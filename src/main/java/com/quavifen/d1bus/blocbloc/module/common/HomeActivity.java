package com.quavifen.d1bus.blocbloc.module.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.brilafen.entity.bannerjump.JumpTicketShiftDetails;
import com.brilafen.entity.eventbus.EventBusBean;
import com.brilafen.entity.ticket.SkinRespons;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.utils.GsonUtil;
import com.brilafen.utils.ImageLoaderUtils;
import com.brilafen.utils.SharedUtil;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.db.FloatButtonInfoEntity;
import com.quavifen.d1bus.blocbloc.fragment.found.FoundFragment;
import com.quavifen.d1bus.blocbloc.fragment.me.MeFragment;
import com.quavifen.d1bus.blocbloc.fragment.ride.RideFragment;
import com.quavifen.d1bus.blocbloc.fragment.ticke.TicketFragmentParent;
import com.quavifen.d1bus.blocbloc.module.common.login.LoginActivity;
import com.quavifen.d1bus.blocbloc.module.common.ticke.line.TicketShiftDetailsActivityNew;
import com.quavifen.d1bus.blocbloc.module.common.webview.WebViewActivity;
import com.quavifen.d1bus.blocbloc.utils.ProcessJumpMyData;

import org.litepal.crud.DataSupport;

import java.util.HashMap;

import butterknife.BindView;
import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import okhttp3.Call;

/**
 * The home screen: four tabs (tickets, ride, discover, me) shown one at a time in frame_home, the
 * float sign button, the unread badges and the location client the tabs share. Tabs are switched by
 * the tab bar, by {@link #launch(Activity, int)} and by "find..." EventBusBean events (a ride event
 * may name the ticket to select). A push payload (EXTRA_DATA_JSON) and a web link's line (H5toTicketShiftDetail) open
 * their screens from here.
 */
public class HomeActivity extends BaseActivity {

    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_DATA_JSON = "DataJson";
    private static final String[] TAB_EVENTS = {"findticke", "findride", "findfound", "findme"};

    @BindView(R.id.dl_home_root)
    DrawerLayout mDlHomeRoot;
    @BindView(R.id.frame_home)
    FrameLayout frameHome;
    @BindView(R.id.ll_buy_ticket)
    LinearLayout llBuyTicket;
    @BindView(R.id.iv_bus)
    ImageView ivBus;
    @BindView(R.id.ll_bus)
    LinearLayout llBus;
    @BindView(R.id.iv_user)
    ImageView ivUser;
    @BindView(R.id.rl_user)
    RelativeLayout llUser;
    @BindView(R.id.tv_buy_ticket)
    TextView tvBuyTicket;
    @BindView(R.id.tv_bus)
    TextView tvBus;
    @BindView(R.id.tv_numtoadt)
    AppCompatTextView tvNumtoadt;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.iv_buy_Ticket)
    ImageView ivBuyTicket;
    @BindView(R.id.iv_img_sign)
    ImageView ivImgSign;
    @BindView(R.id.rl_discover)
    RelativeLayout rlDiscover;
    @BindView(R.id.iv_discover)
    ImageView ivDiscover;
    @BindView(R.id.tv_discover_numtoadt)
    TextView tvDiscoverNumtoadt;
    @BindView(R.id.tv_discover)
    TextView tvDiscover;

    private final Fragment[] fragments = new Fragment[4];
    private int currentTab = -1;
    private int messageNum;
    private AMapLocationClient mLocationClient;

    public static void launch(Activity activity, int position) {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.putExtra(EXTRA_POSITION, position);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initVariables() {
        EventBus.getDefault().register(this);
        mLocationClient = new AMapLocationClient(getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(false);
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(location -> {
            if (location != null && location.getErrorCode() == 0) {
                SharedUtil.put(this, "mycity", location.getCity());
                SharedUtil.put(this, "myprovince", location.getProvince());
                SharedUtil.put(this, "myLatitude", (float) location.getLatitude());
                SharedUtil.put(this, "mylongitude", (float) location.getLongitude());
            }
        });
    }

    @Override
    public void initToolBar() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        changFragemnt(getIntent().getIntExtra(EXTRA_POSITION, 0));
        FloatButtonInfoEntity info = DataSupport.findFirst(FloatButtonInfoEntity.class);
        if (info != null && !TextUtils.isEmpty(info.icon)) {
            ImageLoaderUtils.loadImage(this, ivImgSign, info.icon);
        }
        showImgSign(info != null && "1".equals(info.status) && !"1".equals(info.isshowdef));
        if (getIntent().hasExtra(EXTRA_DATA_JSON)) new ProcessJumpMyData(this, getIntent().getStringExtra(EXTRA_DATA_JSON)).jumpImplement(0);
        String line = SharedUtil.get(this, StaticValues.H5TOTICKETSHIFTDETAIL, "");
        if (!TextUtils.isEmpty(line)) {
            SharedUtil.put(this, StaticValues.H5TOTICKETSHIFTDETAIL, "");
            JumpTicketShiftDetails jump = new JumpTicketShiftDetails();
            jump.data = GsonUtil.GsonToBean(line, JumpTicketShiftDetails.DataBean.class);
            TicketShiftDetailsActivityNew.launch(this, jump);
        }
    }

    @Override
    protected void loadData() {
        loadNerNoReadOrderNum();
        OkHttpTool.post(UrlRequest.SKINURL, null, new HashMap<String, String>(), SkinRespons.class, new HTTPListener<SkinRespons>() {
            @Override
            public void onResponse(SkinRespons bean, int tag) {
                if (bean.status == 0) StaticValues.open_image = bean.open_image;
            }

            @Override
            public void onErrorResponse(Call call, int tag) {
            }
        }, 0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra(EXTRA_POSITION)) {
            changFragemnt(intent.getIntExtra(EXTRA_POSITION, 0));
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        mLocationClient.onDestroy();
        super.onDestroy();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_buy_ticket:
                changFragemnt(0);
                break;
            case R.id.ll_bus:
                changFragemnt(1);
                break;
            case R.id.rl_discover:
                changFragemnt(2);
                break;
            case R.id.rl_user:
                changFragemnt(3);
                break;
            case R.id.iv_img_sign:
                if (!(boolean) SharedUtil.get(this, "IsLogin", false)) {
                    LoginActivity.launch(this, 0);
                } else {
                    FloatButtonInfoEntity info = DataSupport.findFirst(FloatButtonInfoEntity.class);
                    if (info != null && !TextUtils.isEmpty(info.url)) {
                        WebViewActivity.launch(this, info.url, info.title);
                    }
                }
                break;
        }
    }

    @Subscribe
    public void onEvent(EventBusBean event) {
        if (StaticValues.MESSAGENUM.equals(event.key)) {
            messageNum = event.position;
            loadNerNoReadOrderNum();
            return;
        }
        for (int tab = 0; tab < TAB_EVENTS.length; tab++) {
            if (TAB_EVENTS[tab].equals(event.key)) {
                if (event.isTrue && tab == 0) {
                    StaticValues.ticketposition = event.position;
                    StaticValues.isfirst = 1;
                } else if (event.isTrue && tab == 2) {
                    StaticValues.foundposition = event.position;
                    StaticValues.isfirstfound = 1;
                }
                changFragemnt(tab);
                if (tab == 1 && event.string != null) {
                    ((RideFragment) fragments[1]).setSelectorTicketID(event.string);
                }
                return;
            }
        }
    }

    /** Shows tab 0 tickets, 1 ride, 2 discover or 3 me; choosing the shown tab reloads it. */
    public void changFragemnt(int tab) {
        if (tab < 0 || tab >= fragments.length) {
            tab = 0;
        }
        if (tab == currentTab) {
            if (fragments[tab] instanceof com.quavifen.d1bus.blocbloc.base.BaseFragment) {
                ((com.quavifen.d1bus.blocbloc.base.BaseFragment) fragments[tab]).loadData();
            }
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0 && fragments[currentTab] != null) {
            transaction.hide(fragments[currentTab]);
        }
        if (fragments[tab] == null) {
            Fragment created = newTab(tab);
            fragments[tab] = getSupportFragmentManager().findFragmentByTag(created.getClass().getSimpleName());
            if (fragments[tab] == null) {
                fragments[tab] = created;
                transaction.add(R.id.frame_home, fragments[tab], fragments[tab].getClass().getSimpleName());
            }
        }
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f != fragments[tab] && f.getId() == R.id.frame_home) {
                transaction.hide(f);
            }
        }
        transaction.show(fragments[tab]);
        transaction.commitAllowingStateLoss();
        currentTab = tab;
        selectTab(tab);
    }

    private Fragment newTab(int tab) {
        switch (tab) {
            case 1:
                return RideFragment.newFragment();
            case 2:
                return FoundFragment.newInstance();
            case 3:
                return new MeFragment();
            default:
                return TicketFragmentParent.newInstance();
        }
    }

    private void selectTab(int tab) {
        int selected = ContextCompat.getColor(this, R.color.colorPrimary);
        int normal = ContextCompat.getColor(this, R.color.tab_text_normal);
        TextView[] labels = {tvBuyTicket, tvBus, tvDiscover, tvUser};
        View[] icons = {ivBuyTicket, ivBus, ivDiscover, ivUser};
        for (int i = 0; i < labels.length; i++) {
            labels[i].setTextColor(i == tab ? selected : normal);
            icons[i].setSelected(i == tab);
        }
    }

    /** Shows or hides the float sign button. */
    public void showImgSign(boolean show) {
        ivImgSign.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Refreshes the me-tab badge from the unread messages and the trips still to be rated. */
    public void loadNerNoReadOrderNum() {
        int count = messageNum + (int) SharedUtil.get(this, "NoReadOrderNum", 0);
        tvNumtoadt.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        tvNumtoadt.setText(String.valueOf(count));
    }

    public int getMessageNum() {
        return messageNum;
    }

    public AMapLocationClient getmLocationClient() {
        return mLocationClient;
    }
}
