/*
 * Lets the user pick a boarding or alighting place. On open it lists up to 15 of the most recent
 * saved search rows, newest first; each nonblank edit of the search box then requests AMap input
 * tips for StaticValues.MyCity and replaces that list. The field type records which adapter the
 * shared ListView lv holds, so onItemClick knows whether to read from Adacter2 (history) or
 * Adacter (tips). A chosen place is wrapped in a MapContentEntity, put into StaticValues.MMAP or
 * MMAP2 under the view extra, and saved as a new SearchHistoryName row through the xUtils
 * DbManager. The home or customization activity is then started; onPoiSearched follows the same
 * path for the first POI of a result matching the query field.
 */
package com.prinodex.user.ticket.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.prinodex.user.application.MyApplication;
import com.prinodex.user.base.BaseActivity;
import com.prinodex.user.constans.StaticValues;
import com.prinodex.user.home.HomeActivity;
import com.prinodex.user.me.bus.customization.MeBusCustomizationActivity;
import com.prinodex.user.utils.AMapUtil;
import com.prinodex.user.utils.ToastUtil;
import com.quavifen.d1bus.blocbloc.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 选择区域
 */
@ContentView(R.layout.activity_ticketkeywordsearch)
public class TicketKeyWordSearchActivity extends BaseActivity implements TextWatcher, Inputtips.InputtipsListener, AdapterView.OnItemClickListener, PoiSearch.OnPoiSearchListener {
    /**
     * Label of the item last picked in onItemClick; it is used for both text fields of the
     * MapContentEntity and the history row.
     */
    String name;
    private Adacter mAdacter;
    private LayoutInflater Inflater;

    /**
     * Holds the "view" extra, "1" or "2". It chooses the search hint, is the key under which the
     * chosen place is stored in MMAP or MMAP2, and "2" also sets StaticValues.ynonclick.
     */
    private String viewposi;

    private PoiResult poiResult; // poi返回的结果
    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;

    private AMap aMap;
    @ViewInject(R.id.map)
    private MapView mapView;

    @ViewInject(R.id.ticketkeyword_edit)
    private AutoCompleteTextView searchText;// 输入搜索关键字

    private DbManager mDbManager;
    /**
     * Records what lv currently shows: -1 means nothing loaded, 0 means history through mAdacter2,
     * 1 means tips through mAdacter. onItemClick branches on it.
     */
    private int type = -1;
    private Adacter2 mAdacter2;
    @ViewInject(R.id.lv2)
    private ListView lv2;
    @ViewInject(R.id.lv)
    private ListView lv;
    /**
     * mlistsearch receives every saved row from the database; mlistsesarch2 is the trimmed,
     * reversed and deduplicated list that Adacter2 displays.
     */
    private List<SearchHistoryName> mlistsearch;
    private List<SearchHistoryName> mlistsesarch2;
    /**
     * Coordinates of the item last picked; they are copied into the MapContentEntity and the
     * history row.
     */
    double Latitude;
    double Longitude;
    private int activitytype;//用来标识当前是自定义还是首页
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        // The MapView must get onCreate before init calls getMap. The resume, pause and destroy
        // callbacks below forward the rest of the lifecycle.
        mapView.onCreate(savedInstanceState);
        //延时弹出软键盘
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) searchText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(searchText, 0);
                timer.cancel();
            }
        }, 998);
        Intent intent = getIntent();
        viewposi = intent.getStringExtra("view");//上下车点标识位
        // Any value other than "1" or "2" leaves the hint as set in the layout.
        if(viewposi.equals("1")){
            searchText.setHint(getResources().getString(R.string.up_car));
        }else if(viewposi.equals("2")){
            searchText.setHint(getResources().getString(R.string.down_car));
        }
        mlistsesarch2=new ArrayList<SearchHistoryName>();
        mlistsearch=new ArrayList<SearchHistoryName>();
        activitytype=intent.getIntExtra("activitytype",0);//用来标识当前是自定义还是首页 0表示为首页 1表示为自定义
        MyApplication.getInstance().addActivity(this);
        Inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // init runs before history is loaded, so lv already has its click listener by the time
        // Adacter2 is attached.
        init();
        mDbManager = x.getDb(MyApplication.getInstance().getDaoConfig());
        try {
            mlistsearch = mDbManager.selector(SearchHistoryName.class).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        // Keeps only the last 15 rows that findAll returned. With 20 rows, for example, indices 5
        // to 19 are copied; with 9 rows, all 9 are copied.
        if (mlistsearch != null && mlistsearch.size() > 0) {
            if (mlistsearch.size()>=15){
                for (int i=mlistsearch.size()-15;i<mlistsearch.size();i++){
                    mlistsesarch2.add(mlistsearch.get(i));
                }
            }else {
                for (int i=0;i<mlistsearch.size();i++){
                    mlistsesarch2.add(mlistsearch.get(i));
                }
            }
            // After reversing, the last row returned comes first. removeDuplicate keeps the first
            // row for each name, so the entry nearest the end of the stored rows survives, and the
            // list may end up shorter than 15.
            Collections.reverse(mlistsesarch2);
            mAdacter2 = new Adacter2(removeDuplicate(mlistsesarch2));
            lv.setAdapter(mAdacter2);
            // type becomes 0 only when history exists; otherwise it stays -1 until tips arrive.
            type = 0;
        }
    }

    /**
     * 点击事件
     */
    @Event(value = {R.id.txt_cancle}, type = View.OnClickListener.class)
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_cancle:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * 初始化AMap对象
     */
    private void init() {
        // The null check means the map is fetched and the listeners attached only once, however
        // often init is called.
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }
    }

    /**
     * 设置输入框和列表的监听
     */
    private void setUpMap() {
        searchText.addTextChangedListener(this);// 添加文本输入框监听事件
        lv.setOnItemClickListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * 对查询条件做改变的回调方法
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        // Blank or whitespace-only text sends no request, so lv keeps whatever it showed before,
        // either history or older tips.
        String newText = s.toString().trim();
        if (!AMapUtil.IsEmptyOrNullString(newText)) {
            InputtipsQuery inputquery = new InputtipsQuery(newText, StaticValues.MyCity);
            Inputtips inputTips = new Inputtips(this, inputquery);
            inputTips.setInputtipsListener(this);
            // Each nonblank change starts its own asynchronous request; its result arrives in
            // onGetInputtips.
            inputTips.requestInputtipsAsyn();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 输入提示的回调方法
     */
    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        // Only code 1000 replaces the list. Any other code is shown raw in a toast, and the list
        // stays unchanged.
        if (rCode == 1000) {
            mAdacter = new Adacter(tipList);
            lv.setAdapter(mAdacter);
            // Once tips are shown, clicks read from the tip adapter. Nothing here switches lv back
            // to history.
            type = 1;
            mAdacter.notifyDataSetChanged();
        } else {
            ToastUtil.showShortToast(this, "" + rCode);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (type == 0) {
            name = mAdacter2.getName(position);
            Latitude=mAdacter2.getLatitude(position);
            Longitude=mAdacter2.getLongitude(position);
        } else {
            name = mAdacter.getName(position);
            // When the tip has no point, Latitude and Longitude are set to 0.
            if (mAdacter.getPoint(position)!=null) {
                if (!"".equals(mAdacter.getPoint(position).getLatitude()+"") && !"".equals(mAdacter.getPoint(position).getLongitude()+"")){
                    Latitude=mAdacter.getPoint(position).getLatitude();
                    Longitude=mAdacter.getPoint(position).getLongitude();
                }else{
                    Latitude=0;
                    Longitude=0;
                }
            } else {
                Latitude=0;
                Longitude=0;
            }
        }
        // The picked name fills both text fields of the entity.
        MapContentEntity mMapContentEntity = new MapContentEntity(name, name, Latitude, Longitude);
        Intent intent = new Intent();
        intent.putExtra("class", 0);
        // Only the alighting selection sets this shared flag.
        if (viewposi.equals("2")){
            StaticValues.ynonclick=true;
        }
        // activitytype 0 routes the result through MMAP to HomeActivity; any other value routes it
        // through MMAP2 to MeBusCustomizationActivity.
        if (activitytype==0){
            StaticValues.MMAP.put(viewposi, mMapContentEntity);
            intent.setClass(this, HomeActivity.class);
        }else{
            StaticValues.MMAP2.put(viewposi, mMapContentEntity);
            intent.setClass(this, MeBusCustomizationActivity.class);
        }

        // Both name and age are set to the name, so history rows saved here show the name on both
        // lines in Adacter2.
        SearchHistoryName mSearchHistoryName =new SearchHistoryName();
        mSearchHistoryName.setName(name);
        mSearchHistoryName.setAge(name);
        mSearchHistoryName.setLatitude(Latitude);
        mSearchHistoryName.setLongitude(Longitude);
        // A database failure is only printed, and the activity is still started below.
        try {
            mDbManager.save(mSearchHistoryName);
            SearchHistoryName mSearchHistoryName2 =null;
            mSearchHistoryName2= mDbManager.selector(SearchHistoryName.class).findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }
        startActivity(intent);
    }

    @Override
    public void onPoiItemSearched(PoiItem arg0, int arg1) {
    }

    /**
     * POI信息查询回调方法
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        if (rCode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // Results are accepted only if their query equals the query field.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    if (poiItems != null && poiItems.size() > 0) {
                        // Only the first POI of the first page is used, with its title and snippet
                        // as the two labels.
                        MapContentEntity mMapContentEntity = new MapContentEntity(poiItems.get(0).getTitle(), poiItems.get(0).getSnippet(), poiItems.get(0).getLatLonPoint().getLatitude(), poiItems.get(0).getLatLonPoint().getLongitude());
                        Intent intent = new Intent();
                        intent.putExtra("class", 0);
                        if (activitytype==0){
                            StaticValues.MMAP.put(viewposi, mMapContentEntity);
                            intent.setClass(this, HomeActivity.class);
                        }else {
                            StaticValues.MMAP2.put(viewposi, mMapContentEntity);
                            intent.setClass(this, MeBusCustomizationActivity.class);
                        }


                        // Only title and snippet are stored here; unlike onItemClick, no
                        // coordinates are set on the row.
                        SearchHistoryName mSearchHistoryName = new SearchHistoryName();
                        mSearchHistoryName.setName(poiItems.get(0).getTitle());
                        mSearchHistoryName.setAge(poiItems.get(0).getSnippet());

                        // A failed save is ignored without any message, and navigation continues.
                        try {
                            mDbManager.save(mSearchHistoryName);
                        } catch (DbException e) {

                        }
                        try {
                            SearchHistoryName mSearchHistoryName2 = mDbManager.selector(SearchHistoryName.class).findFirst();
                        } catch (DbException e) {
                            e.printStackTrace();
                        }
                        startActivity(intent);
                    }
                }
            }
        }
    }

    /**
     * Lists input tips with name and district. getItem returns null and getItemId returns 0, so
     * onItemClick reads each row through getName and getPoint by position.
     */
    private class Adacter extends BaseAdapter {
        private List<Tip> mlist;

        public Adacter(List<Tip> mlist) {
            this.mlist = mlist;
        }

        @Override
        public int getCount() {
            // A null tip list shows zero rows instead of failing.
            return mlist == null ? 0 : mlist.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        public String getName(int position) {
            return mlist.get(position).getName();
        }

        public LatLonPoint getPoint(int position) {
            return mlist.get(position).getPoint();
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder mViewHolder = null;
            // A new row view is inflated only when none is recycled; its two TextViews are cached
            // in the tag and reused for later rows.
            if (convertView == null) {
                mViewHolder = new ViewHolder();
                convertView = Inflater.inflate(R.layout.item_activity_keywordsearch, parent, false);

                mViewHolder.txt1 = (TextView) convertView.findViewById(R.id.txt1);
                mViewHolder.txt2 = (TextView) convertView.findViewById(R.id.txt2);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }
            setLayble(position, mViewHolder);
            return convertView;
        }

        /**
         * 设置TextView
         *
         * @param position
         * @param mViewHolder
         */
        private void setLayble(int position, ViewHolder mViewHolder) {
            mViewHolder.txt1.setText(mlist.get(position).getName());
            mViewHolder.txt2.setText(mlist.get(position).getDistrict());
        }

    }

    /**
     * Lists saved history rows. It follows the same view-holder scheme as Adacter and also exposes
     * the stored coordinates by position.
     */
    private class Adacter2 extends BaseAdapter {
        private List<SearchHistoryName> mlistsesarch2;

        public Adacter2(List<SearchHistoryName> mlistsesarch2) {
            this.mlistsesarch2 = mlistsesarch2;
        }

        @Override
        public int getCount() {
            return mlistsesarch2 == null ? 0 : mlistsesarch2.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        public String getName(int position) {
            return mlistsesarch2.get(position).getName();
        }

        /**
         * Returns the same name as getName.
         */
        public String getTitle(int position) {
            return mlistsesarch2.get(position).getName();
        }
        public double getLatitude(int position) {
            return mlistsesarch2.get(position).getLatitude();
        }
        public double getLongitude(int position) {
            return mlistsesarch2.get(position).getLongitude();
        }
        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder mViewHolder = null;
            if (convertView == null) {
                mViewHolder = new ViewHolder();
                convertView = Inflater.inflate(R.layout.item_activity_keywordsearch, parent, false);

                mViewHolder.txt1 = (TextView) convertView.findViewById(R.id.txt1);
                mViewHolder.txt2 = (TextView) convertView.findViewById(R.id.txt2);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }
            setLayble(position, mViewHolder);
            return convertView;
        }

        /**
         * 设置TextView
         *
         * @param position
         * @param mViewHolder
         */
        private void setLayble(int position, ViewHolder mViewHolder) {
            mViewHolder.txt1.setText(mlistsesarch2.get(position).getName());
            // The second line shows the age field. Rows saved by onItemClick hold the name there;
            // rows saved by onPoiSearched hold the POI snippet.
            mViewHolder.txt2.setText(mlistsesarch2.get(position).getAge());
        }

    }

    /**
     * Caches the two label views of one row so getView does not look them up again on reuse.
     */
    static class ViewHolder {
        private TextView txt1;
        private TextView txt2;
    }

    //去除重复的item
    public List<SearchHistoryName> removeDuplicate(List<SearchHistoryName> list) {
        // Removes later rows whose name equals an earlier one, in place. The inner loop walks
        // backward, so a removal only shifts rows already compared. For example, names A, B, A, C,
        // B become A, B, C.
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).getName().equals(list.get(i).getName())) {
                    list.remove(j);
                }
            }
        }
        // The list passed in is changed and returned as the same object.
        return list;
    }

}
