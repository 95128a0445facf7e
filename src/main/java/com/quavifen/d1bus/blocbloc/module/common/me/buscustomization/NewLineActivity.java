/*
 * Shows a submitted commute request: launch puts the two times and two places into extras,
 * initView reads them and loadData writes them into the text views. When the stored isshowali
 * preference equals 1, the new-line title and the QR image are hidden; otherwise both stay as the
 * layout shows them.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.buscustomization;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brilafen.utils.SharedUtil;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;

/**
 * 订制线路内容
 */
public class NewLineActivity extends BaseActivity {

    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    @BindView(R.id.my_head_title)
    TextView myHeadTitle;
    @BindView(R.id.tv_to_work_time)
    TextView tvToWorkTime;
    @BindView(R.id.tv_off_work_time)
    TextView tvOffWorkTime;
    @BindView(R.id.tv_to_work_place)
    TextView tvToWorkPlace;
    @BindView(R.id.tv_off_work_place)
    TextView tvOffWorkPlace;
    @BindView(R.id.tv_new_line_title)
    TextView tvNewLineTitle;
    @BindView(R.id.iv_new_line_qr)
    ImageView ivNewLineQr;

    /**
     * Copies of the launch extras, held from initView until loadData displays them; a missing
     * extra leaves its field null and its text view empty.
     */
    private String toWorkTimeStr;
    private String offWorkTimeStr;
    private String toWorkPlaceStr;
    private String offWorkPlaceStr;

    @Override
    public void initToolBar() {
        setSupportActionBar(toolbarHead);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        myHeadTitle.setText(getString(R.string.new_bus_line));
        myHeadTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_line;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        toWorkTimeStr = getIntent().getStringExtra("toWorkTimeStr");
        offWorkTimeStr = getIntent().getStringExtra("offWorkTimeStr");
        toWorkPlaceStr = getIntent().getStringExtra("toWorkPlaceStr");
        offWorkPlaceStr = getIntent().getStringExtra("offWorkPlaceStr");
        /*支付宝渠道跳过二维码关注*/
        if((int)SharedUtil.get(this,"isshowali",0)==1)
        {
            // The preference defaults to 0 when absent, so this section is hidden only when the
            // value is exactly 1.
            tvNewLineTitle.setVisibility(View.GONE);
            ivNewLineQr.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadData() {
        tvToWorkTime.setText(toWorkTimeStr);
        tvOffWorkTime.setText(offWorkTimeStr);
        tvToWorkPlace.setText(toWorkPlaceStr);
        tvOffWorkPlace.setText(offWorkPlaceStr);
    }

    /**
     * The extra keys here must match those read in initView; MeBusCustomizationActivity calls this
     * after a status-0 response.
     */
    public static void launch(Activity activity, String toWorkTimeStr, String offWorkTimeStr, String toWorkPlaceStr, String offWorkPlaceStr) {
        Intent i = new Intent(activity, NewLineActivity.class);
        i.putExtra("toWorkTimeStr", toWorkTimeStr);
        i.putExtra("offWorkTimeStr", offWorkTimeStr);
        i.putExtra("toWorkPlaceStr", toWorkPlaceStr);
        i.putExtra("offWorkPlaceStr", offWorkPlaceStr);
        activity.startActivity(i);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home only finishes this screen and has no other side effects.
        if(item.getItemId()== android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);

    }
}
