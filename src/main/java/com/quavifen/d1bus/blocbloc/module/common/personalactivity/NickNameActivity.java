/*
 * Lets the user edit a nickname that arrives as the "nickname" intent extra, which launch sets.
 * The name is shown in the editable field with the cursor at its end. The toolbar's save item
 * posts the trimmed text to the personal-information update endpoint. On status 0 the new name is
 * written to every local MemberBean row and to shared preferences under "LogingName" before the
 * screen closes; any other status shows the server's message as a toast.
 */
package com.quavifen.d1bus.blocbloc.module.common.personalactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.brilafen.entity.AllRespons;
import com.brilafen.entity.Constants;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.SharedUtil;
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

public class NickNameActivity extends BaseActivity {

    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    @BindView(R.id.my_head_title)
    TextView myHeadTitle;
    @BindView(R.id.etd_name)
    EditTextWithDel etdName;
    /**
     * Initial name from the intent. It is null if the launcher omitted the extra, and then the
     * field starts empty.
     */
    private String nickName;
    /**
     * Passed as the progress dialog to OkHttpTool.post in submitName.
     */
    private AlertDialogUtil dialogUtil;

    @Override
    public void initToolBar() {
        setSupportActionBar(toolbarHead);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        myHeadTitle.setText("昵称");
        myHeadTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        nickName = getIntent().getStringExtra("nickname");
        dialogUtil = new AlertDialogUtil(this);
        etdName.setText(nickName);
        // Setting the selection to the text length puts the cursor after the existing name, e.g.
        // at position 4 for a four-character name.
        Editable etext = etdName.getText();
        if (etext instanceof Spannable) {
            Spannable sp = (Spannable) etext;
            Selection.setSelection(sp, etext.length());
        }

    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void loadData() {
        initListener();
    }

    private void initListener() {
        // Save handling is attached to the toolbar listener, not onOptionsItemSelected. The lambda
        // returns true for every item, so it consumes every item click, including ids other than
        // action_save.
        toolbarHead.setOnMenuItemClickListener(item -> {
            int id = item.getItemId();
            if (id == R.id.action_save) {
                // Trimming means a name made only of spaces counts as empty and gets the toast
                // instead of a request.
                String str = etdName.getText().toString().trim();
                if (!TextUtils.isEmpty(str)) {
                    submitName(str);
                } else {
                    ToastUtil.showToast("名字不能为空");
                }
            }
            return true;
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nick_name;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu holding the save action that initListener handles.
        getMenuInflater().inflate(R.menu.menu_nick, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home id is the toolbar's up button, which closes the screen without saving.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void submitName(final String newName) {
        // The dialog shows this text while the request runs, and OkHttpTool.post receives it as
        // the dialog to show.
        dialogUtil.setText("更改中...");
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put(Constants.name, newName);
        OkHttpTool.post(dialogUtil, UrlRequest.UPDATEPERSONALINFORMATION,
                null, paramsMap, AllRespons.class, new HTTPListener<AllRespons>() {
                    @Override
                    public void onResponse(AllRespons response, int id) {
                        // Local copies change only after the server reports status 0, so a
                        // rejected name leaves the database and preferences untouched.
                        if (response.status == 0) {
                            //更改数据库
                            DbUtil.updateAll(MemberBean.class, "name", newName);
                            SharedUtil.put(NickNameActivity.this, "LogingName", newName);
                            finish();
                        } else {
                            ToastUtil.showToast(response.result);
                        }
                    }

                    @Override
                    public void onErrorResponse(Call call, int id) {

                    }
                }, 1);
    }

    /**
     * Callers pass the current nickname, which initView reads back from the same extra key.
     */
    public static void launch(Activity activity, String nickname) {
        Intent intent = new Intent(activity, NickNameActivity.class);
        intent.putExtra("nickname",nickname);
        activity.startActivity(intent);
    }

}
