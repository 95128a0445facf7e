/*
 * Lets the user choose the city that AlllinesActivity later sends as its City parameter, either
 * from a list supplied by the server or by taking the located city. InitCity posts to the area
 * list endpoint once from onCreate and, when the status is 0, builds a CityAdapter over the
 * returned list. Both ways of choosing write the same three preference keys, "getaccesscity",
 * "homeshow" and "isnow", set StaticValues.MyNowCity, and then open HomeActivity with class 0.
 */
package com.prinodex.user.ticket;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.prinodex.user.application.MyApplication;
import com.prinodex.user.base.BaseActivity;
import com.prinodex.user.base.DiYiRequest;
import com.prinodex.user.constans.StaticValues;
import com.prinodex.user.home.HomeActivity;
import com.prinodex.user.respons.CityRespons;
import com.prinodex.user.utils.CommonUtils;
import com.prinodex.user.utils.SPUtil;
import com.brilafen.view.AlertDialogUtil;
import com.quavifen.d1bus.blocbloc.R;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_cityactivity)
public class CityActivity extends BaseActivity implements OnItemClickListener {
    private AlertDialogUtil dialogUtil;
    //创建数据源
    private List<CityRespons.CityList> list;
    @ViewInject(R.id.getcity)
    TextView getcity;
    private CityAdapter mCityAdapter;
    @ViewInject(R.id.activity_myorder_lv)
    ListView activity_myorder_lv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        MyApplication.getInstance().addActivity(this);
        dialogUtil = new AlertDialogUtil(this);
        activity_myorder_lv.setOnItemClickListener(this);
        // Shows StaticValues.MyCity, the value the currentmain button stores when pressed.
        getcity.setText(StaticValues.MyCity);
        // Loaded once in onCreate, unlike the reload in AlllinesActivity's onStart, so the list is
        // not refreshed when the user returns to this screen.
        InitCity();

    }

    @Event(value = {R.id.btn_login_back, R.id.currentmain}, type = View.OnClickListener.class)
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login_back:
                finish();
                break;
            case R.id.currentmain://选择当前定位城市

                SPUtil.set(CityActivity.this, "homeshow", StaticValues.MyCity);
                SPUtil.set(CityActivity.this, "isnow", StaticValues.MyCity);
                // The query key keeps only the text before the first 市, so "苏州市" is stored as "苏州"
                // and a name without 市 is stored whole; the two display keys keep the full name.
                SPUtil.set(CityActivity.this, "getaccesscity", StaticValues.MyCity.split("市")[0]);
                StaticValues.MyNowCity = StaticValues.MyCity;
                Intent intent1 = new Intent();
                intent1.putExtra("class", 0);
                intent1.setClass(CityActivity.this, HomeActivity.class);
                startActivity(intent1);
                break;

            default:
                break;
        }
    }

    /**
     * 获取所有城市列表
     */
    private void InitCity() {
        if (!CommonUtils.isNetWorkConnected(this)) {
            Toast.makeText(this, "网络未连接", Toast.LENGTH_SHORT).show();
        } else {
            dialogUtil.show();
            String bindingDInfoUrl = "http://api.transit-service.example/home/areaList";
            DiYiRequest params = new DiYiRequest(bindingDInfoUrl);

            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    dialogUtil.dismiss();
                    // The null check covers a parse that yields no object, and a non-zero status
                    // shows the server's result text instead of a list.
                    CityRespons mCityRespons = JSON.parseObject(result, CityRespons.class);
                    if (mCityRespons != null) {
                        if (mCityRespons.status == 0) {
                            list = mCityRespons.list;
                            // A new adapter is created for each successful response at the same
                            // point list is assigned, so the two refer to the same data.
                            mCityAdapter = new CityAdapter(list, CityActivity.this);
                            activity_myorder_lv.setAdapter(mCityAdapter);
                        } else {
                            Toast.makeText(CityActivity.this, mCityRespons.result, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(CityActivity.this, "获取城市列表失败", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFinished() {
                    dialogUtil.dismiss();
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    dialogUtil.dismiss();
                }

                @Override
                public void onCancelled(CancelledException cex) {
                    dialogUtil.dismiss();
                }
            });
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mCityAdapter.getItem(position);
        // The list path stores AreaName as the query city and GaoDeAreaName for display and
        // MyNowCity, whereas the current-location path uses MyCity for all of them and trims it
        // only for the query key.
        SPUtil.set(CityActivity.this, "getaccesscity", list.get(position).AreaName);
        SPUtil.set(CityActivity.this, "homeshow", list.get(position).GaoDeAreaName);
        SPUtil.set(CityActivity.this, "isnow", list.get(position).GaoDeAreaName);
        StaticValues.MyNowCity = list.get(position).GaoDeAreaName;
        Intent intent1 = new Intent();
        intent1.putExtra("class", 0);
        intent1.setClass(CityActivity.this, HomeActivity.class);
        startActivity(intent1);
    }
}
