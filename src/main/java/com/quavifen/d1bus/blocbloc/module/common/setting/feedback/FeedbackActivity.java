/*
 * Collects user feedback (content, a phone number, a line name and a radio choice) and posts it to
 * a server endpoint. loadData wires the listeners and preselects the advice button. Tapping the
 * commit menu item validates the three text fields and, if all are filled, calls submitdata. The
 * sendType field is kept in step with the radio group and sent as the Type parameter. The response
 * either finishes the screen on success or shows the server's message.
 */
package com.quavifen.d1bus.blocbloc.module.common.setting.feedback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.brilafen.entity.Constants;
import com.brilafen.entity.eventbus.EventBusBean;
import com.brilafen.entity.publicrespons.PublicRespons;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.view.AlertDialogUtil;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    @BindView(R.id.my_head_title)
    TextView myHeadTitle;
    @BindView(R.id.feedback_content)
    EditText feedbackContent;
    @BindView(R.id.feedback_content_phone)
    EditText feedbackContentPhone;

    @BindView(R.id.et_line_name)
    EditText etLineName;
    @BindView(R.id.rg_complaints_group)
    RadioGroup rbComplaintsGroup;
    @BindView(R.id.rb_advice)
    RadioButton rbAdvice;

    private AlertDialogUtil dialogUtil;
    /**
     * Holds "0" while the advice button is checked and "1" for any other choice; it starts at "0"
     * to match the preselected button.
     */
    private String sendType ="0";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initToolBar() {
        setSupportActionBar(toolbarHead);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        myHeadTitle.setText("意见反馈");
        myHeadTitle.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        dialogUtil = new AlertDialogUtil(this);

    }

    @Override
    protected void loadData() {
        // The listener is attached before the advice button is checked, so any change this check
        // causes already updates sendType.
        initListener();
        rbAdvice.setChecked(true);
    }

    private void initListener() {
        toolbarHead.setOnMenuItemClickListener(menuItem -> {
            if (menuItem.getItemId() == R.id.action_commit) {
                String content = feedbackContent.getText().toString();//反馈内容
                String mobile = feedbackContentPhone.getText().toString(); //手机号
                String etLineNameStr = etLineName.getText().toString(); //线路名称
                // Fields are checked in the order content, phone, line name, and only the first
                // empty one is reported; the phone text is only tested for emptiness, not format.
                if (TextUtils.isEmpty(content)){
                    ToastUtil.showToast("请输入内容");
                }else if(TextUtils.isEmpty(mobile)){
                    ToastUtil.showToast("请输入手机号");
                }else if(TextUtils.isEmpty(etLineNameStr)){
                    ToastUtil.showToast("请填写线路名称");
                }else {
                    if (!TextUtils.isEmpty(content)&&!TextUtils.isEmpty(mobile)){
                        submitdata(content, mobile,etLineNameStr);
                    }
                }
            }
            // Returning true marks every menu item click as handled, including ones other than
            // commit.
            return true;
        });

        rbComplaintsGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked button other than advice, or a cleared group whose checked id is -1,
                // yields "1".
                sendType=group.getCheckedRadioButtonId()==rbAdvice.getId()?"0":"1";
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:     //这里是返回键的id

                finish();

                return true;

        }

        return super.onOptionsItemSelected(item);
    }

    public void submitdata(String content, String mobile, String type) {

        // The progress text is set before the request; the dialog helper itself is handed to
        // OkHttpTool.post.
        dialogUtil.setText("提交中...");
        Map<String, String> map = new HashMap<>();
        map.put(Constants.content, content);
        map.put(Constants.mobile, mobile);
        // The third argument holds the line name despite its parameter name, and it is sent under
        // the busLineTimeInfo key.
        map.put(Constants.busLineTimeInfo, type);
        map.put("Type",sendType);
        OkHttpTool.post(dialogUtil, UrlRequest.GEFEEDBACK, null, map, PublicRespons.class, new HTTPListener<PublicRespons>() {
            @Override
            public void onResponse(PublicRespons pubulicRepsons, int i) {
                // status is cast to Double, so a server value of 0 is compared as 0.0; on success
                // the fields are emptied and the screen closes.
                if (0.0 == ((Double) pubulicRepsons.status).doubleValue()) {
                    ToastUtil.showToast("提交成功");
                    feedbackContent.setText("");
                    feedbackContentPhone.setText("");
                    etLineName.setText("");
                    finish();

                } else if (20.0 == ((Double) pubulicRepsons.status).doubleValue()) {
                    // A status of 20 shows the server's result text and posts a "findticke" event
                    // on the default EventBus; any other status produces no feedback.
                    ToastUtil.showToast(pubulicRepsons.result);
                    EventBus.getDefault().post(new EventBusBean("findticke"));
                }
            }

            @Override
            public void onErrorResponse(Call call, int i) {
                // On a failed call the toast shows the request's string form rather than a server
                // message.
                ToastUtil.showToast(call.request().toString());
            }
        },1 );
    }


    public static void launch(Activity context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

}
