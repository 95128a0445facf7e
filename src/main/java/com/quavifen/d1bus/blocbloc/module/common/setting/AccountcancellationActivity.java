/*
 * Screen for closing a member account. On load it asks the server for the member's logout status
 * and shows the returned page in a web view. GetData posts the stored member id and stores the
 * status and result in fields that onClick reads later, so a click before the response arrives
 * sees the initial status. Depending on the status, a click opens a confirmation screen, shows a
 * toast, repeats the request, or shows a dialog that closes the screen.
 */
package com.quavifen.d1bus.blocbloc.module.common.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.entity.PublicEntity;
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

public class AccountcancellationActivity extends BaseActivity {

    /**
     * Filled by the generated binding, which is why these fields are not private.
     */
    @BindView(R.id.toolbarHead)
    Toolbar toolbarHead;
    @BindView(R.id.my_head_title)
    TextView myHeadTitle;
    @BindView(R.id.wv_webview)
    WebView wv_webview;

    /**
     * Recreated by each showDialog call; only the latest instance is kept.
     */
    private AlertDialog mNoticeDialog;
    // Logout status from the server; 0 allows cancellation, other values carry a message in
    // cancellationResult
    private int cancellationStatus = 100001;
    /**
     * Message text paired with cancellationStatus; null until a response arrives.
     */
    private String cancellationResult;
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.accountcancellation_activity;
    }

    @Override
    protected void initVariables() {
    }

    /**
     * Starts the screen with no extras; the state it needs comes from the request in loadData.
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, AccountcancellationActivity.class));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    public void initToolBar() {
        // The toolbar becomes the action bar so its home item reaches onOptionsItemSelected; the
        // built-in title is hidden in favour of myHeadTitle.
        setSupportActionBar(toolbarHead);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        myHeadTitle.setText("账号注销");
        myHeadTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void loadData() {
        GetData();
    }

    /**
     * Linked to the setsetset view by the generated binding, which adds debouncing.
     */
    @OnClick({R.id.setsetset})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.setsetset) {
            try {
                // 0 opens the confirmation screen. 100001 toasts cancellationResult, or requests the
                // status again when no result has arrived yet, which is also the state before any
                // response. Any other value shows the blocking dialog.
                if(cancellationStatus == 0){
                    SureAccountcancellationActivity.launch(this);
                }else if(cancellationStatus == 100001){
                    if (cancellationResult == null) {
                        GetData();
                    } else {
                        ToastUtil.showToast(cancellationResult);
                    }
                }else {
                    // For example, status 1 shows the dialog with cancellationResult as its body.
                    showDialog( cancellationResult);
                }
            }catch (Exception e){
                // Any exception thrown while launching the next screen or building the dialog ends
                // in this generic toast.
                ToastUtil.showToast("返回数据错误");
            }


        }
    }
    private void showDialog(String result) {

        View views = LayoutInflater.from(this).inflate(R.layout.accountcancellation_dialog, null);
        mNoticeDialog = new AlertDialog.Builder(AccountcancellationActivity.this, R.style.PopBgWhite).create();
        // With outside touches and the back key both disabled, the OK button is the only way out,
        // and it also finishes the activity.
        mNoticeDialog.setCanceledOnTouchOutside(false);
        mNoticeDialog.show();
        mNoticeDialog.setCancelable(false);
        // Consume the search key while the dialog is shown
        mNoticeDialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                return true;
            } else {
                return false;
            }
        });
        // The inflated layout is set on the window after show(), replacing the builder's default
        // content.
        mNoticeDialog.getWindow().setContentView(views);
        // A BitmapDrawable with no bitmap replaces the window background, so the layout's own
        // background shows.
        mNoticeDialog.getWindow().setBackgroundDrawable(new BitmapDrawable());

        TextView tv_body = (TextView) views.findViewById(R.id.tv_body);
        Button update_ok = views.findViewById(R.id.update_ok);
        tv_body.setText(result);
        update_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mNoticeDialog.dismiss();
                finish();
            }
        });

    }
    private void GetData() {
        Map<String, String> map = new HashMap<>();
        // The member id is read from shared preferences under memberID; an empty string is sent if
        // none is stored.
        map.put("ID", SharedUtil.get(this, "memberID", ""));
        OkHttpTool.post(
                this,
                UrlRequest.GETLOGOUTSTATUS,
                null,
                map,
                PublicEntity.class,
                new HTTPListener<PublicEntity>() {
                    @Override
                    public void onResponse(PublicEntity user, int id) {
                        try {
                            // Status and result are assigned before the page loads, so a failure
                            // in loadUrl still leaves them updated for onClick.
                            cancellationStatus = user.status;
                            cancellationResult = user.result;
                            wv_webview.loadUrl(user.url);
                        }catch (Exception e){
                            ToastUtil.showToast("数据错误");
                        }


                    }

                    @Override
                    public void onErrorResponse(Call call, int id) {
                        // On a failed request the fields keep their previous values; from the
                        // initial state, the next click repeats the request.
                        ToastUtil.showToast("数据错误");
                    }

                },1);
    }
}
