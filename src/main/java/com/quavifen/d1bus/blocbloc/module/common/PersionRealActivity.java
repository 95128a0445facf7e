/*
 * Collects four text fields and submits them for real-name verification: a name, an ID card
 * number, and two more sent as Address and HomeAddress. The submit button stays disabled until
 * both the name and the ID number hold text. A tap then checks the ID number with IDCardValidate
 * and, if it passes, posts all four values URL-encoded. The reply decides the next screen: status
 * 0 closes this screen and the login screen, status 9 or 20 closes it and opens login, and
 * anything else shows the server's message. The back key and the toolbar navigation icon are both
 * disabled, and finish is called only from the response handler.
 */
package com.quavifen.d1bus.blocbloc.module.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.entity.FerryLineQrqodeLicenesEntity;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.ActivityStackManager;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.widget.progressbutton.ProgressButton;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.module.common.login.LoginActivity;
import com.quavifen.d1bus.blocbloc.utils.IDCardValidate;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class PersionRealActivity extends BaseActivity {

    @BindView(R.id.my_head_title)
    AppCompatTextView my_head_title;
    @BindView(R.id.toolbar_head)
    Toolbar toolbar_head;
    @BindView(R.id.persion_name)
    EditText persion_name;
    @BindView(R.id.persion_carno)
    EditText persion_carno;
    @BindView(R.id.persion_companyname)
    EditText persion_companyname;
    @BindView(R.id.persion_adress)
    EditText persion_adress;
    @BindView(R.id.setsetset)
    ProgressButton setsetset;

    @Override
    public void initToolBar() {
        my_head_title.setText("实名认证");
        // Removing the navigation icon, together with onKeyDown consuming the back key, leaves no
        // built-in way to back out of this screen.
        toolbar_head.setNavigationIcon(null);
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Starts disabled because both required fields are empty on first display. The name and
        // ID-number watchers enable it later.
        setsetset.setEnabled(false);
        editSet();
    }

    private void editSet(){
        // Empty fields start with START gravity and right-to-left text direction. Each watcher
        // switches its field to END gravity and left-to-right once it has text, and switches it
        // back when the field is emptied.
        persion_name.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        persion_carno.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        persion_companyname.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        persion_adress.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        persion_name.setTextDirection(View.TEXT_DIRECTION_RTL);
        persion_carno.setTextDirection(View.TEXT_DIRECTION_RTL);
        persion_companyname.setTextDirection(View.TEXT_DIRECTION_RTL);
        persion_adress.setTextDirection(View.TEXT_DIRECTION_RTL);
        persion_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same switch as set up in editSet: empty uses START and RTL, non-empty uses END
                // and LTR.
                if (TextUtils.isEmpty(s.toString())){
                    persion_name.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    persion_name.setTextDirection(View.TEXT_DIRECTION_RTL);
                }else {
                    persion_name.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                    persion_name.setTextDirection(View.TEXT_DIRECTION_LTR);
                }
                // The button state is recomputed from both required fields, because each watcher
                // sees only its own text. For example, name "A" with an empty ID number keeps the
                // button disabled.
                String carno = persion_carno.getText().toString();
                if (TextUtils.isEmpty(s)||TextUtils.isEmpty(carno)){
                    setsetset.setEnabled(false);
                }else {
                    setsetset.setEnabled(true);
                }
            }
        });
        persion_carno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())){
                    persion_carno.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    persion_carno.setTextDirection(View.TEXT_DIRECTION_RTL);
                }else {
                    persion_carno.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                    persion_carno.setTextDirection(View.TEXT_DIRECTION_LTR);
                }
                String name = persion_name.getText().toString();
                // Mirrors the name watcher's check, so whichever required field changes last gives
                // the same result.
                if (TextUtils.isEmpty(name)||TextUtils.isEmpty(s)){
                    setsetset.setEnabled(false);
                }else {
                    setsetset.setEnabled(true);
                }
            }
        });
        persion_companyname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This field only changes its alignment. It never affects whether the button is
                // enabled, so it may be submitted empty.
                if (TextUtils.isEmpty(s.toString())){
                    persion_companyname.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    persion_companyname.setTextDirection(View.TEXT_DIRECTION_RTL);
                }else {
                    persion_companyname.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                    persion_companyname.setTextDirection(View.TEXT_DIRECTION_LTR);
                }
            }
        });
        persion_adress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Alignment only, like the previous field, so this one is optional too.
                if (TextUtils.isEmpty(s.toString())){
                    persion_adress.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    persion_adress.setTextDirection(View.TEXT_DIRECTION_RTL);
                }else {
                    persion_adress.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                    persion_adress.setTextDirection(View.TEXT_DIRECTION_LTR);
                }
            }
        });
    }
    @OnClick({R.id.setsetset})
    public void onClick(View view) {
        // The ID number is checked before any request. A failing number shows a toast and sends
        // nothing.
        if (view.getId() == R.id.setsetset) {
            //点击事件
            //校验身份证号是否合法
            if (IDCardValidate.validate_effective(persion_carno.getText().toString()))
                QRdataGet();
            else
                ToastUtil.showToast("请填写正确的身份证号");
        }
    }
    private void QRdataGet() {
        Map<String, String> parames = new HashMap<>();
        try {
            // UTF-8 is a charset every Java platform must support, so the catch below is not
            // expected to run.
            parames.put("Name", URLEncoder.encode(persion_name.getText().toString(), "utf-8"));
            parames.put("IDCardNo", URLEncoder.encode(persion_carno.getText().toString(), "utf-8"));
            parames.put("Address", URLEncoder.encode(persion_companyname.getText().toString(), "utf-8"));
            parames.put("HomeAddress", URLEncoder.encode(persion_adress.getText().toString(), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        OkHttpTool.post(this, UrlRequest.MEMBERDATAISREALNAME, null, parames, FerryLineQrqodeLicenesEntity.class, new HTTPListener<FerryLineQrqodeLicenesEntity>() {
            @Override
            public void onResponse(FerryLineQrqodeLicenesEntity bean, int tag) {
                // Status 0 closes this screen and also finishes LoginActivity through the activity
                // stack manager.
                if (bean.status == 0) {
                    finish();
                    ActivityStackManager.getInstance().finishActivity(LoginActivity.class);
                } else if (bean.status == 9 || bean.status == 20) {
                    finish();
                    LoginActivity.launch(PersionRealActivity.this, 0);
                } else {
                    // Any other status shows the server's result text. The form stays filled, so
                    // the user can correct it and submit again.
                    ToastUtil.showToast(bean.result);
                }
            }

            @Override
            public void onErrorResponse(Call call, int tag) {

            }
        }, 1);
    }
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, PersionRealActivity.class);
        // Started for a result with request code 0.
        activity.startActivityForResult(intent, 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key keeps the user on this screen until a server reply finishes it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_persionreal;
    }

    @Override
    protected void loadData() {

    }
}
