/*
 * Edits one address, home or work, chosen by the addressType extra: "1" sets a home-address hint
 * and "2" a company-address hint. The save menu item posts the trimmed text as homeAddress or
 * workAddress to UPDATEPERSONALINFORMATION, with the other three fields empty. On status 0 it
 * writes the value into the local MemberBean rows and closes. With any other addressType there is
 * no hint, and saving non-empty text sends nothing.
 */
package com.quavifen.d1bus.blocbloc.module.common.personalactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.brilafen.entity.AllRespons;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.view.AlertDialogUtil;
import com.brilafen.widget.EditTextWithDel;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.db.MemberBean;
import com.quavifen.d1bus.blocbloc.utils.DbUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class WorkAddressActivity extends BaseActivity {

    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    @BindView(R.id.my_head_title)
    TextView myHeadTitle;
    @BindView(R.id.etd_name)
    EditTextWithDel etdName;
    /**
     * Holds the addressType extra, not a nickname; it selects which field is sent and which local
     * column is updated.
     */
    private String nickName;
    private String addressStr;
    private AlertDialogUtil dialogUtil;
    @Override
    protected int getLayoutId() {
       return R.layout.activity_work_address;
    }
    @Override
    public void initToolBar() {
        setSupportActionBar(toolbarHead);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        myHeadTitle.setText("填写地址");
        myHeadTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        nickName=getIntent().getStringExtra("addressType");
        addressStr=getIntent().getStringExtra("addressStr");
        dialogUtil=new AlertDialogUtil(this);
        if(TextUtils.equals("1",nickName)){
            etdName.setHint("请输入您的家庭地址");
        }else if(TextUtils.equals("2",nickName)){
            etdName.setHint("请输入您的公司地址");
        }
        etdName.requestFocus();
        // Prefills the field with the current address passed by launch; setSelection(0) then
        // places the cursor at the start of the text.
        etdName.setText(addressStr);
        etdName.setSelection(0);
    }

    @Override
    protected void loadData() {
        initListener();
    }

    private void initListener() {
        // Save is handled through the toolbar's menu listener; it returns true for every item,
        // marking each click as consumed.
        toolbarHead.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.action_save:
                    String nickNameStr = etdName.getText().toString().trim();
                    // Blank or whitespace-only input gets a toast and sends no request.
                    if (!TextUtils.isEmpty(nickNameStr)) {
                        if(TextUtils.equals("1",nickName)){
                            commitWorkTime(nickNameStr,"","","");
                        }else if(TextUtils.equals("2",nickName)){
                            commitWorkTime("",nickNameStr,"","");
                        }
                    } else {
                        ToastUtil.showToast("地址不能为空");
                    }
                    break;
            }
            return true;
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_nick, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Always sends all four keys, using empty strings for the values this screen does not edit.
     */
    private void commitWorkTime(final String homeAddress, final String workAddress, final String WorkTime, final String AfterWorkTime) {
        dialogUtil.setText("更改中...");
        Map<String, String> params = new HashMap<String, String>();
        params.put("homeAddress", homeAddress);
        params.put("workAddress", workAddress);
        params.put("workTime", WorkTime);
        params.put("afterWorkTime", AfterWorkTime);
        // The dialog set to 更改中... is handed to the request together with tag 1.
        OkHttpTool.post(dialogUtil, UrlRequest.UPDATEPERSONALINFORMATION, null, params, AllRespons.class, new HTTPListener<AllRespons>() {
            @Override
            public void onResponse(AllRespons respons, int id) {
                // Returns without touching the database or finishing if the bindings were cleared
                // before the response arrived.
                if(null==etdName)return;
                if (respons.status == 0) {
                    if(TextUtils.equals("1",nickName)){
                        // Updates only the column that matches addressType, in every MemberBean
                        // row, using the value that was just sent.
                        DbUtil.updateAll(MemberBean.class, "homeaddress", homeAddress);
                    }else if(TextUtils.equals("2",nickName)){
                        DbUtil.updateAll(MemberBean.class, "workaddress", workAddress);
                    }
                    finish();
                } else {
                    ToastUtil.showToast(respons.result);
                }
            }
            @Override
            public void onErrorResponse(Call call, int id) {
            }
        }, 1);
    }

    /**
     * addressType must be "1" or "2" for saving to send anything; addressStr only prefills the
     * field.
     */
    public static void launch(Activity activity, String addressType, String addressStr) {
        Intent intent = new Intent(activity, WorkAddressActivity.class);
        intent.putExtra("addressType", addressType);
        intent.putExtra("addressStr", addressStr);
        activity.startActivity(intent);
    }
}
