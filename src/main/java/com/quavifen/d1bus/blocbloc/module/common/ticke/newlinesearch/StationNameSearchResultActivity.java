/*
 * Searches stations by name and shows the results in a list. Pressing the keyboard's search action
 * sends the typed text, the stored city choice and, when the located city matches that choice, the
 * current coordinates. A response with status 0 either fills the list adapter or shows the empty
 * view. Tapping a row opens the detail screen for that station. The header buttons either empty
 * the input field or close the screen.
 */
package com.quavifen.d1bus.blocbloc.module.common.ticke.newlinesearch;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.entity.StationNameSearchEntity;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.utils.SharedUtil;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.adapter.StationNameSearchResultAdapter;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.utils.KeyboardUtil;
import com.quavifen.d1bus.blocbloc.utils.StatusBarUtilNew;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class StationNameSearchResultActivity extends BaseActivity {
    @BindView(R.id.getInputValue)
    EditText getInputValue;
    @BindView(R.id.lv_search)
    ListView rv_worklist;
    @BindView(R.id.nodataview)
    LinearLayout nodataview;
    @BindView(R.id.mainll)
    LinearLayout mainll;
    /**
     * Created in loadData and later filled by each successful search response.
     */
    private StationNameSearchResultAdapter mStationNameSearchResultAdapter;

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, StationNameSearchResultActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stationnamesearchresult;
    }

    @Override
    protected void initVariables() {
    }

    @Override
    public void initToolBar() {
        StatusBarUtilNew.setStatusBarColor(this,Color.parseColor("#FFFFFF"));
        StatusBarUtilNew.setStatusBarFontIconDark(this, 3);


        // Sets the top margin to the status bar height plus 14 px so the content sits below the
        // bar; the side margins are 32 px. If anything in the try throws, the catch uses a fixed
        // 80 px top margin instead.
        try {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mainll.getLayoutParams();
            layoutParams.setMargins(32, StatusBarUtilNew.getStatusHeight(this)+14, 32, 0);
            mainll.setLayoutParams(layoutParams);
        }catch (Exception e){
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mainll.getLayoutParams();
            layoutParams.setMargins(32, 80, 32, 0);
            mainll.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Only the search action is handled and consumed by returning true. Other editor actions
        // return false so that their default handling still runs. Empty input is sent as is.
        getInputValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //此处调用搜索接口
                    getDetaildata(v.getText().toString());
                    KeyboardUtil.hideSoftInput(StationNameSearchResultActivity.this);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void loadData() {
        mStationNameSearchResultAdapter = new StationNameSearchResultAdapter(this);
        rv_worklist.setAdapter(mStationNameSearchResultAdapter);
        rv_worklist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows are read from the adapter's current data, and an empty list or a null entry
                // makes the tap do nothing.
                List<StationNameSearchEntity.NearLinesBean> data = mStationNameSearchResultAdapter.getData();
                if (data == null || data.isEmpty() || data.get(position) == null) {
                    return;
                }
                StationNameSearchResultDetailActivity.launch(StationNameSearchResultActivity.this, data.get(position));
            }
        });
    }

    /**
     * Province and city both carry the stored city choice, trimmed for the two listed names. For
     * those two names, LOCALCITY must hold the trimmed text, without "市", for coordinates to be
     * sent.
     */
    private void getDetaildata(String Stationname) {
        Map<String, String> map = new HashMap<>();
        String mProvince = SharedUtil.get(getApplicationContext(), "choicecity", "");
        if (TextUtils.equals(mProvince, "北京市") || TextUtils.equals(mProvince, "上海市")) {
            mProvince = mProvince.split("市")[0];
        }
        map.put("province", mProvince + "");
        map.put("city", mProvince + "");
        // Coordinates are sent only when the located city is known and equals the chosen one. In
        // every other case, longitude and latitude are sent as empty strings.
        if (TextUtils.isEmpty(StaticValues.LOCALCITY) || TextUtils.isEmpty(mProvince) || !StaticValues.LOCALCITY.equals(mProvince)) {
            map.put("longitude", "");
            map.put("latitude", "");
        } else {
            // A null location still sends empty strings rather than failing.
            map.put("longitude", StaticValues.mLatLng == null ? "" : StaticValues.mLatLng.longitude + "");
            map.put("latitude", StaticValues.mLatLng == null ? "" : StaticValues.mLatLng.latitude + "");
        }

        // The station name is sent exactly as typed, without trimming.
        map.put("stationName", Stationname);
        OkHttpTool.post(this, UrlRequest.GETSTATIONLIST, null, map, StationNameSearchEntity.class, new HTTPListener<StationNameSearchEntity>() {

            @Override
            public void onResponse(StationNameSearchEntity response, int code) {
                  // Any status other than 0 leaves the list and the empty view as they were.
                  if (response.status == 0) {
                 // A non-empty list is shown and handed to the adapter. An empty one hides the
                 // list and shows the no-data view instead.
                 if (response.nearLines.size() > 0) {
                     rv_worklist.setVisibility(View.VISIBLE);
                     nodataview.setVisibility(View.GONE);
                     mStationNameSearchResultAdapter.setHistoryData(response.nearLines);
                 } else {
                     rv_worklist.setVisibility(View.GONE);
                     nodataview.setVisibility(View.VISIBLE);
                 }
             }

            }


            @Override
            public void onErrorResponse(Call call, int code) {

            }


        }, 1);
    }


    /**
     * clearEdit empties the field and hides the keyboard but leaves the current results in place.
     * finishview closes the screen.
     */
    @OnClick({R.id.finishview,R.id.clearEdit})
    public void onClickHead(View view) {
        switch (view.getId()) {
            case R.id.clearEdit:
                getInputValue.setText("");
                KeyboardUtil.hideSoftInput(StationNameSearchResultActivity.this);
                break;
            case R.id.finishview:
                finish();
                break;
        }
    }
}
