/*
 * Lets the user pick a home or company address. Typed text is sent as an asynchronous AMap
 * input-tips query, the results replace the list, and tapping a result saves its name and
 * coordinates. The "view" intent extra set by launch decides which slot, home or company, is
 * written to both HomeAndCompanyMMAP and shared preferences before the screen closes. loadData
 * must fill viewposi and create the adapter before the listeners are attached. The displayed city
 * is read from shared preferences and refreshed on every resume.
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
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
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

import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 家庭或公司地址的搜索设置
 */
public class HomeAndCompanyWordSearchActivity extends BaseActivity implements Inputtips.InputtipsListener,AdapterView.OnItemClickListener {

    @BindView(R.id.ticketkeyword_edit)
    EditText ticketkeywordEdit;
    @BindView(R.id.lv_search)
    MyListView lvSearch;
    @BindView(R.id.citytxt)
    TextView citytxt;//城市
    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;//左上角返回
    @BindView(R.id.my_head_title)
    TextView myHeadTitle;//title
    @BindView(R.id.searchview)
    View searchview;//分割线
    @BindView(R.id.seachtxgone)
    TextView seachtxgone;//历史搜索
    private Context mContext;
    private Activity activity;
    private KeyWordSearchAdapter adapter;
    /**
     * Any other value leaves the hint and title unset, and an item click then saves history but
     * stores no address.
     */
    private String viewposi;//1 家  2 公司

    @Override
    public void initToolBar() {//标题内容的设置
        setSupportActionBar(toolbarHead);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        myHeadTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        activity = this;
        KeyBordUtil.popSoftKeyboard(this, ticketkeywordEdit, true);//弹出软键盘

    }

    private void initListener() {
        ticketkeywordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty or all-space input sends no query and leaves the current list as it is.
                final String newText = s.toString().trim();
                if (!TextUtils.isEmpty(newText)) {
                    InputtipsQuery query;
                    // When citySwitch is "0", the query is restricted to the city from
                    // getCityName; otherwise an empty city string is passed and no city limit is
                    // set.
                    if (StaticValues.citySwitch.equals("0")) {

                        query = new InputtipsQuery(newText, getCityName());
                        query.setCityLimit(true);
                    } else {

                        query = new InputtipsQuery(newText, "");
                    }

                    Inputtips inputTips = new Inputtips(HomeAndCompanyWordSearchActivity.this, query);
                    // A reply is passed on only while its text still matches the current input.
                    inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
                        @Override
                        public void onGetInputtips(List<Tip> list, int i) {
                            // For example, if the reply for "ab" arrives after the user has typed
                            // "abc", the "ab" list is dropped and only the "abc" reply can fill
                            // the list.
                            if (newText.equals(ticketkeywordEdit.getText().toString().trim())) {
                                HomeAndCompanyWordSearchActivity.this.onGetInputtips(list, i);
                            }
                        }
                    });
                    inputTips.requestInputtipsAsyn();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The activity itself handles item clicks and reads from whatever data the adapter holds
        // at that moment.
        lvSearch.setOnItemClickListener(this);
    }


    /**
     * Keeps the text up to the first "市" and appends "市" again: "杭州市西湖区" splits into "杭州" and
     * "西湖区" and yields "杭州市". A saved value without "市" simply gets it appended, and an empty
     * saved value falls back to StaticValues.LOCALCITY.
     */
    private String getCityName() {
        String city = SharedUtil.get(mContext, "choicecity", "");
        String[] parts = city.split("市");
        String trimmedCity = parts[0] + "市";
        if (TextUtils.isEmpty(city)) {
            city = StaticValues.LOCALCITY;
        } else {
            city = trimmedCity;
        }
        return city;
    }


    private void initData() {
        viewposi = getIntent().getStringExtra("view");
        citytxt.setText(getCityName());
        if (viewposi.equals("1")) {
            ticketkeywordEdit.setHint("输入家庭住址");
            myHeadTitle.setText("设置家庭住址");
        } else if (viewposi.equals("2")) {
            ticketkeywordEdit.setHint("输入公司地址");
            myHeadTitle.setText("设置公司地址");
        }


        adapter = new KeyWordSearchAdapter(this);
        lvSearch.setAdapter(adapter);
        // Loads at most ten history rows, highest id first. When any exist, the divider and header
        // are hidden; they are shown again only when a tip result arrives.
        List<SearchHistoryName> SearchHistoryNames = DataSupport.order("id desc").limit(10).find(SearchHistoryName.class);
        if (SearchHistoryNames != null && SearchHistoryNames.size() > 0) {
            adapter.setHistoryData(SearchHistoryNames);
            searchview.setVisibility(View.GONE);
            seachtxgone.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        citytxt.setText(getCityName());//城市在选择后着里会改变
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onGetInputtips(List<Tip> list, int i) {
        // Only result code 1000 replaces the list with the tips and shows the divider and header;
        // any other code is shown to the user as a toast of the bare number.
        if (i == 1000) {
            adapter.setData(list);
            searchview.setVisibility(View.VISIBLE);
            seachtxgone.setVisibility(View.VISIBLE);
        } else {
            ToastUtil.showToast(String.valueOf(i));
        }
    }

    @Override
    protected void loadData() {
        initData();
        initListener();

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // When the tip list is null or empty, or the tapped tip has no point, nothing happens and
        // the screen stays open.
        List<Tip> tips = adapter.getData();
        if (tips != null && !tips.isEmpty()) {
            Tip tip = tips.get(position);
            if (tip != null && tip.getPoint() != null) {
                String name = tip.getName();
                double latitude = tip.getPoint().getLatitude();
                double longitude = tip.getPoint().getLongitude();
                String adressdistrict = tip.getDistrict();
                SearchHistoryName SearchHistoryName = new SearchHistoryName();
                SearchHistoryName.setName(name);
                SearchHistoryName.setToDefault(adressdistrict);
                SearchHistoryName.setLatitude(latitude);
                SearchHistoryName.setLongitude(longitude);
                // A history row is saved only if no row with the same name exists, so picking the
                // same name again adds no duplicate; two places that share a name keep only the
                // first one's coordinates.
                List<SearchHistoryName> sameName = DataSupport.select("name").where("name is ?", SearchHistoryName.getName()).find(SearchHistoryName.class);
                if (sameName.size() <= 0) {
                    SearchHistoryName.save();
                }

                MapContentEntity mapContentEntity = new MapContentEntity(name, adressdistrict, latitude, longitude);
                // Home and company use separate preference keys that hold the entity as a JSON
                // string, while HomeAndCompanyMMAP is keyed by the same "1" or "2" value.
                if ("1".equals(viewposi)) {
                    StaticValues.HomeAndCompanyMMAP.put(viewposi, mapContentEntity);
                    SharedUtil.put(this, "homaandcompanyamapone", GsonUtil.GsonString(mapContentEntity));
                } else if ("2".equals(viewposi)) {
                    StaticValues.HomeAndCompanyMMAP.put(viewposi, mapContentEntity);
                    SharedUtil.put(this, "homaandcompanyamaptwo", GsonUtil.GsonString(mapContentEntity));
                }

                finish();//最后关闭
            }
        }
    }


    /**
     * The empty bundle adds no extras; only the "view" string, expected to be "1" or "2", reaches
     * the new screen.
     */
    public static void launch(Activity activity, String view) {
        Intent intent = new Intent(activity, HomeAndCompanyWordSearchActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("view", view);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_homeandcompany_key_word_search;
    }

    /**
     * The city row opens CityActivity seeded with the local city; the map icon opens the
     * nearby-search screen at StaticValues.mLatLng and passes viewposi on.
     */
    @OnClick({R.id.llclick, R.id.amapiconbtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llclick:
                CityActivity.launch(activity, StaticValues.LOCALCITY, 2);
                break;
            case R.id.amapiconbtn:
                HoomeAndCompanyAroundSearchActivity.launch(activity, StaticValues.mLatLng, viewposi);
                break;
        }

    }



}
