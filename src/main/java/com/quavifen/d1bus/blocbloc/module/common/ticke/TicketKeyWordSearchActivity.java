/*
 * Lets the user pick a trip start or end point from AMap keyword suggestions fetched while typing,
 * from the ten newest saved search entries, or from the stored home and company addresses. Each
 * typed change sends an asynchronous Inputtips query whose reply reaches onGetInputtips and
 * refills the adapter. A chosen place is saved to history when its name is new and written to
 * StaticValues.MMAP under the entry position. A "findticke" event is then posted, the place is
 * returned as the activity result, and the page closes. The entry position comes from the "view"
 * extra set by launch, and the query city is shared through StaticValues.
 */
package com.quavifen.d1bus.blocbloc.module.common.ticke;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.brilafen.entity.eventbus.EventBusBean;
import com.brilafen.entity.map.MapContentEntity;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.GsonUtil;
import com.brilafen.utils.KeyBordUtil;
import com.brilafen.utils.SharedUtil;
import com.brilafen.view.MyListView;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.adapter.KeyWordSearchAdapter;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.db.SearchHistoryName;
import com.quavifen.d1bus.blocbloc.module.common.me.buscustomization.BusCustomizationActivity;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Acts as its own suggestion and list-click listener; the per-request listener built in
 * initListener forwards only replies that still match the input to onGetInputtips here.
 */
public class TicketKeyWordSearchActivity extends BaseActivity implements Inputtips.InputtipsListener, AdapterView.OnItemClickListener {

    /**
     * Set to this activity in initView and passed to the launch helpers in onClick.
     */
    private Activity activity;
    @BindView(R.id.ticketkeyword_edit)
    EditText ticketkeywordEdit;
    @BindView(R.id.lv_search)
    MyListView lvSearch;
    @BindView(R.id.citytxt)
    TextView citytxt;
    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    @BindView(R.id.my_head_title)
    TextView myHeadTitle;

    @Override
    public void initToolBar() {
        setSupportActionBar(toolbarHead);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        myHeadTitle.setText("输入地址");
        myHeadTitle.setVisibility(View.VISIBLE);
    }

    /**
     * Hidden together with seachtxgone when saved history is shown, and shown again once a
     * suggestion reply arrives.
     */
    @BindView(R.id.searchview)
    View searchview;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ticket_key_word_search;
    }

    @Override
    protected void initVariables() {

    }

    /**
     * This activity, used as the context for SharedUtil reads in getCityName.
     */
    private Context mContext;

    @BindView(R.id.seachtxgone)
    TextView seachtxgone;
    @BindView(R.id.hometxtshow)
    TextView hometxtshow;
    @BindView(R.id.companttxtshow)
    TextView companttxtshow;
    @BindView(R.id.homechangeicon)
    LinearLayout homechangeicon;
    @BindView(R.id.companychangeicon)
    LinearLayout companychangeicon;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        activity = this;
        //弹起输入法
        KeyBordUtil.popSoftKeyboard(this, ticketkeywordEdit, true);
    }


    /**
     * Created in initData; it holds either history rows or suggestion tips, and onItemClick reads
     * its current data.
     */
    private KeyWordSearchAdapter adapter;

    /**
     * Called once from loadData after initData, so the adapter already exists when the first
     * suggestion reply calls onGetInputtips.
     */
    private void initListener() {
        ticketkeywordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Blank or whitespace-only input sends no request, and the list keeps whatever it
                // showed before.
                final String newText = charSequence.toString().trim();
                if (!TextUtils.isEmpty(newText)) {
                    InputtipsQuery inputquery;
                    // When citySwitch is "0" the query is bound to the current city name and
                    // limited to it; any other value queries with an empty city and no limit.
                    if (StaticValues.citySwitch.equals("0")) {
                        inputquery = new InputtipsQuery(newText, getCityName());
                        inputquery.setCityLimit(true);//限制城市
                    } else {
                        inputquery = new InputtipsQuery(newText, "");
                    }
                    Inputtips inputTips = new Inputtips(TicketKeyWordSearchActivity.this, inputquery);
                    // A reply is passed on only while its text still matches the current input.
                    inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
                        @Override
                        public void onGetInputtips(List<Tip> tipList, int rCode) {
                            if (newText.equals(ticketkeywordEdit.getText().toString().trim())) {
                                TicketKeyWordSearchActivity.this.onGetInputtips(tipList, rCode);
                            }
                        }
                    });
                    // Every text change fires its own request, so replies can arrive out of order;
                    // the text check inside the listener drops stale ones.
                    inputTips.requestInputtipsAsyn();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        lvSearch.setOnItemClickListener(this);
    }

    /**
     * Prefers the temporary city and otherwise reads the saved "choicecity" entry, then cuts at
     * the first "市" and appends it again. For example, "北京市朝阳区" becomes "北京市", and "成都" becomes
     * "成都市". When the name found is empty, LOCALCITY is returned instead.
     */
    private String getCityName() {
        String cityName = "";
        if (StaticValues.TEMPORARYCITY.equals(""))
            cityName = SharedUtil.get(mContext, "choicecity", "");
        else
            cityName = StaticValues.TEMPORARYCITY;

        // 截取到第一个"市"为止并补上"市"
        String city = cityName.split("市")[0] + "市";
        return TextUtils.isEmpty(cityName) ? StaticValues.LOCALCITY : city;
    }

    private String viewposi;//进入搜索页面的位置 1.从哪出发，2，去想到哪里去

    /**
     * Reads the entry position, sets the city label and the hint, binds the adapter, and preloads
     * search history.
     */
    private void initData() {
        viewposi = getIntent().getStringExtra("view");
        citytxt.setText(getCityName());
        // Only "1" and "2" get a hint; other values leave the hint from the layout.
        if (viewposi.equals("1")) {
            ticketkeywordEdit.setHint("从哪出发");
        } else if (viewposi.equals("2")) {
            ticketkeywordEdit.setHint("你要去哪");
        }
        adapter = new KeyWordSearchAdapter(this);
        lvSearch.setAdapter(adapter);
        // Newest ten history rows first, because rows are ordered by descending id.
        List<SearchHistoryName> listname = DataSupport.order("id desc").limit(10).find(SearchHistoryName.class);
        // With saved history, the two header views stay hidden until a suggestion reply shows
        // them.
        if (listname != null && listname.size() > 0) {
            adapter.setHistoryData(listname);
            searchview.setVisibility(View.GONE);
            seachtxgone.setVisibility(View.GONE);

        }
    }


    /**
     * Runs again on return from the city picker or the home and company setup page, so their
     * changes show here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        citytxt.setText(getCityName());
        SetUiData();
    }

    /**
     * Reloads both stored addresses from shared preferences into HomeAndCompanyMMAP under "1" for
     * home and "2" for company, then shows each one's title or a placeholder prompt.
     */
    public void SetUiData(){
        StaticValues.HomeAndCompanyMMAP.put("1", GsonUtil.GsonToBean(SharedUtil.get(this, "homaandcompanyamapone", ""), MapContentEntity.class));
        StaticValues.HomeAndCompanyMMAP.put("2", GsonUtil.GsonToBean(SharedUtil.get(this, "homaandcompanyamaptwo", ""), MapContentEntity.class));
        // The key was just put, so this holds; the placeholder is chosen when the parsed entity is
        // null.
        if(StaticValues.HomeAndCompanyMMAP.containsKey("1")){
            hometxtshow.setText(StaticValues.HomeAndCompanyMMAP.get("1")==null?"请设置家庭住址":""+StaticValues.HomeAndCompanyMMAP.get("1").title);
        }
        if(StaticValues.HomeAndCompanyMMAP.containsKey("2")){
            companttxtshow.setText(StaticValues.HomeAndCompanyMMAP.get("2")==null?"请设置公司地址":""+StaticValues.HomeAndCompanyMMAP.get("2").title);
        }
        // Icon visibility is decided from the shown text, so these placeholder strings must match
        // the ones set above and checked in onClick.
        if(hometxtshow.getText().toString().equals("请设置家庭住址")){
            homechangeicon.setVisibility(View.GONE);
        }else {
            homechangeicon.setVisibility(View.VISIBLE);
        }

        if(companttxtshow.getText().toString().equals("请设置公司地址")){
            companychangeicon.setVisibility(View.GONE);
        }else {
            companychangeicon.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * 1000 is the success code; any other code is shown as a bare number in a toast and leaves the
     * list unchanged.
     */
    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        if (rCode == 1000) {
            adapter.setData(tipList);
            // Undoes the hiding done in initData when history was present.
            searchview.setVisibility(View.VISIBLE);
            seachtxgone.setVisibility(View.VISIBLE);
        } else {
            ToastUtil.showToast(rCode + "");
        }
    }

    @Override
    protected void loadData() {
        initData();
        initListener();
    }

    /**
     * Saves the tapped place to history, publishes it, and returns it to the caller, closing this
     * page.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        List<Tip> listsoure = adapter.getData();
        if (listsoure == null || listsoure.isEmpty() || listsoure.get(i) == null) {
            return;
        }
        Tip item = listsoure.get(i);
        // Tips without a point are skipped, since the latitude and longitude below are required.
        if (item == null || item.getPoint() == null)
            return;
        String title = item.getName();//搜索结果标题
        double Latitude = item.getPoint().getLatitude();//纬度
        double Longitude = item.getPoint().getLongitude();//经度
        String toDefault = item.getDistrict();
        SearchHistoryName history = new SearchHistoryName();
        history.setName(title);
        history.setToDefault(toDefault);
        history.setLatitude(Latitude);
        history.setLongitude(Longitude);
        // Duplicates are detected by exact name only, so "Station A" in two districts is stored
        // once, with the first district and coordinates.
        List<SearchHistoryName> sameName = DataSupport.select("name").where("name is ?", history.getName()).find(SearchHistoryName.class);
        int size = sameName.size();
        if (size <= 0)
            history.save();
        MapContentEntity entity = new MapContentEntity(title, toDefault, Latitude, Longitude);
        // The shared map is written only when searchinsert is 0 and the position is "1" or "2";
        // the result intent is set either way.
        if (StaticValues.searchinsert == 0) {
            if ("1".equals(viewposi)) {
                StaticValues.MMAP.put(viewposi, entity);
            } else if ("2".equals(viewposi)) {
                StaticValues.MMAP.put(viewposi, entity);
            }
        }
        EventBus.getDefault().post(new EventBusBean("findticke"));
        Intent intent = new Intent(this, BusCustomizationActivity.class);
        intent.putExtra("view", viewposi);
        intent.putExtra("address", entity.title);
        intent.putExtra("addressLatLng", new LatLng(entity.Latitude, entity.Longitude));
        setResult(Activity.RESULT_OK, intent);
        // Resets the shared flag so the next pick from this page writes MMAP again.
        StaticValues.searchinsert = 0;
        finish();
    }

    /**
     * Starts this page for a result with request code 0. The views value becomes the "view" extra
     * that initData requires.
     */
    public static void launch(Activity parent, String views) {
        Intent intent = new Intent(parent, TicketKeyWordSearchActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("view", views);
        intent.putExtras(bundle);
        parent.startActivityForResult(intent, 0);
    }

    /**
     * Clears the temporary city, so the next opening falls back to the saved "choicecity" in
     * getCityName.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        StaticValues.TEMPORARYCITY = "";
    }

    /**
     * Each of the six bound views ends up here through the debounced click listeners.
     */
    @OnClick({R.id.llclick, R.id.amapiconbtn,R.id.homechangeicon,R.id.companychangeicon,
            R.id.hometxtshow,R.id.companttxtshow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hometxtshow:
                // The placeholder means no home address is stored, so the setup page opens;
                // otherwise the stored address is returned exactly as a tapped suggestion would
                // be, but without a history save.
                if (hometxtshow.getText().toString().equals("请设置家庭住址")) {
                    HomeAndCompanyWordSearchActivity.launch(this, "1");
                }else {
                    MapContentEntity entity = GsonUtil.GsonToBean(SharedUtil.get(this, "homaandcompanyamapone", ""), MapContentEntity.class);
                    if (StaticValues.searchinsert == 0) {
                        if ("1".equals(viewposi)) {
                            StaticValues.MMAP.put(viewposi, entity);
                        } else if ("2".equals(viewposi)) {
                            StaticValues.MMAP.put(viewposi, entity);
                        }
                    }
                    EventBus.getDefault().post(new EventBusBean("findticke"));
                    Intent intent = new Intent(this, BusCustomizationActivity.class);
                    intent.putExtra("view", viewposi);
                    intent.putExtra("address", entity.title);
                    intent.putExtra("addressLatLng", new LatLng(entity.Latitude, entity.Longitude));
                    setResult(Activity.RESULT_OK, intent);
                    StaticValues.searchinsert = 0;
                    finish();
                }
                break;
            case R.id.companttxtshow:
                if (companttxtshow.getText().toString().equals("请设置公司地址")) {
                    HomeAndCompanyWordSearchActivity.launch(this, "2");
                }else {
                    MapContentEntity entity = GsonUtil.GsonToBean(SharedUtil.get(this, "homaandcompanyamaptwo", ""), MapContentEntity.class);
                    if (StaticValues.searchinsert == 0) {
                        if ("1".equals(viewposi)) {
                            StaticValues.MMAP.put(viewposi, entity);
                        } else if ("2".equals(viewposi)) {
                            StaticValues.MMAP.put(viewposi, entity);
                        }
                    }
                    EventBus.getDefault().post(new EventBusBean("findticke"));
                    Intent intent = new Intent(this, BusCustomizationActivity.class);
                    intent.putExtra("view", viewposi);
                    intent.putExtra("address", entity.title);
                    intent.putExtra("addressLatLng", new LatLng(entity.Latitude, entity.Longitude));
                    setResult(Activity.RESULT_OK, intent);
                    StaticValues.searchinsert = 0;
                    finish();
                }
                break;
            case R.id.homechangeicon:
                HomeAndCompanyWordSearchActivity.launch(this, "1");
                break;
            case R.id.companychangeicon:
                HomeAndCompanyWordSearchActivity.launch(this, "2");
                break;
            // Opens the city picker with the located city and mode 2; onResume then refreshes the
            // label.
            case R.id.llclick:
                CityActivity.launch(activity, StaticValues.LOCALCITY, 2);
                break;
            case R.id.amapiconbtn://地址周边搜索
                // Passes the current location and the entry position to the nearby search page.
                TicketAroundSearchActivity.launch(activity, StaticValues.mLatLng, viewposi);
                break;

        }
    }
}
