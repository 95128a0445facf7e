package com.quavifen.d1bus.blocbloc.fragment.found.swimaround;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.fragment.found.swimaround.adapter.FoundSwimAroundSelectPersionAdapter;
import com.quavifen.d1bus.blocbloc.fragment.found.swimaround.bean.FoundSwimAroundSelectPersionEntity;
import com.quavifen.d1bus.blocbloc.module.common.login.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/** Picks the travellers of a Discover order from the member's contacts; add/edit lead to FoundSwimAroundAddAndChangePersionActivity. */
public class FoundSwimAroundSelectPersionActivity extends BaseActivity {
    private FoundSwimAroundSelectPersionAdapter adapter;

    public static void launchForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, FoundSwimAroundSelectPersionActivity.class), requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_found_swim_around_select_persion;
    }

    @Override
    protected void initVariables() {
    }

    @Override
    public void initToolBar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_head));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) findViewById(R.id.my_head_title)).setText("选择出行人");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        RecyclerView recyclerView = findViewById(R.id.rv_select_persion);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FoundSwimAroundSelectPersionAdapter(this);
        adapter.setOnItemClickListener((position, item) -> {
            item.IsShowCheck = !item.IsShowCheck;
            adapter.isCheckitem();
        });
        recyclerView.setAdapter(adapter);
        findViewById(R.id.tv_add_persion).setOnClickListener(v -> FoundSwimAroundAddAndChangePersionActivity.launch(this, 1, "", "", ""));
        findViewById(R.id.btn_select_persion_sure).setOnClickListener(v -> {
            ArrayList<FoundSwimAroundSelectPersionEntity.DatalistBean> chosen = new ArrayList<>();
            for (FoundSwimAroundSelectPersionEntity.DatalistBean b : adapter.getData()) if (b.IsShowCheck) chosen.add(b);
            if (chosen.isEmpty()) {
                ToastUtil.showToast("请选择出行人");
                return;
            }
            setResult(FoundSwimAroundSureOrderActivity.CHOICECOUPONRESULTCODE, new Intent().putExtra("datalist", chosen));
            finish();
        });
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        OkHttpTool.post(this, UrlRequest.MEMBERCONINFOLIST, null, new HashMap<>(), FoundSwimAroundSelectPersionEntity.class, new HTTPListener<FoundSwimAroundSelectPersionEntity>() {
            @Override
            public void onResponse(FoundSwimAroundSelectPersionEntity entity, int id) {
                if (entity.status == 0) adapter.setData(entity.datalist == null ? new ArrayList<>() : entity.datalist);
                else if (entity.status == 9 || entity.status == 20) LoginActivity.launch(FoundSwimAroundSelectPersionActivity.this, 0);
                else ToastUtil.showToast(entity.result);
            }

            @Override
            public void onErrorResponse(Call call, int id) {
            }
        }, 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
