package com.quavifen.d1bus.blocbloc.module.common.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.brilafen.encrypt.MD5;
import com.brilafen.entity.AllRespons;
import com.brilafen.entity.Constants;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.SharedUtil;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/** Changes the password of a company (enterprise) account; passwords travel as MD5, upper case, as the company login sends them. */
public class ChangeCompanyPaswordActivity extends BaseActivity {
    private EditText etOld, etNew, etSure;
    private String loginName;

    public static void launch(Context context, String loginName) {
        context.startActivity(new Intent(context, ChangeCompanyPaswordActivity.class).putExtra("loginName", loginName));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_company_pasword;
    }

    @Override
    protected void initVariables() {
        loginName = getIntent().getStringExtra("loginName");
    }

    @Override
    public void initToolBar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_head));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) findViewById(R.id.my_head_title)).setText("修改密码");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_change_pasword_account)).setText(loginName);
        etOld = findViewById(R.id.et_old_pasword);
        etNew = findViewById(R.id.et_new_pasword);
        etSure = findViewById(R.id.et_sure_pasword);
        findViewById(R.id.btn_change_pasword).setOnClickListener(v -> commit());
    }

    @Override
    protected void loadData() {
    }

    private void commit() {
        final String old = etOld.getText().toString(), pwd = etNew.getText().toString();
        if (old.isEmpty()) ToastUtil.showToast("请输入原密码");
        else if (pwd.length() < 6) ToastUtil.showToast("新密码至少6位");
        else if (!pwd.equals(etSure.getText().toString())) ToastUtil.showToast("两次输入的密码不一致");
        else {
            Map<String, String> map = new HashMap<>();
            map.put(Constants.loginName, loginName);
            map.put("oldPassword", MD5.Md5(old).toUpperCase());
            map.put("newPassword", MD5.Md5(pwd).toUpperCase());
            OkHttpTool.post(this, UrlRequest.SETUPDATELOGINPASSWORD, null, map, AllRespons.class, new HTTPListener<AllRespons>() {
                @Override
                public void onResponse(AllRespons response, int id) {
                    ToastUtil.showToast(response.result);
                    if (response.status == 0) {
                        SharedUtil.put(ChangeCompanyPaswordActivity.this, "Password", pwd);
                        finish();
                    } else if (response.status == 9 || response.status == 20) {
                        LoginActivity.launch(ChangeCompanyPaswordActivity.this, 0);
                    }
                }

                @Override
                public void onErrorResponse(Call call, int id) {
                }
            }, 1);
        }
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
