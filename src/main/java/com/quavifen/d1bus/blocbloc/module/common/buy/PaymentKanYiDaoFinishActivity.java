/*
 * Shows a payment-success screen whose one button closes it and opens a web page. launch puts a
 * URL string into the Intent under the key kanyidao_pay_h5url, and loadData reads it back into the
 * field. The btn_coupon click passes that value to WebViewActivity.launch with an empty second
 * argument. Back and the toolbar home item both just finish the screen.
 */
package com.quavifen.d1bus.blocbloc.module.common.buy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.module.common.webview.WebViewActivity;

public class PaymentKanYiDaoFinishActivity extends BaseActivity {


    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    @BindView(R.id.my_head_title)
    TextView myHeadTitle;

    /**
     * Null until loadData runs, and still null after it if the launching Intent carried no such
     * extra; the click handler forwards it unchanged either way.
     */
    private String kanyidao_pay_h5url;

    @Override
    public void initToolBar() {
        setSupportActionBar(toolbarHead);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        myHeadTitle.setText("支付成功");
        myHeadTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void loadData() {
        kanyidao_pay_h5url = getIntent().getStringExtra("kanyidao_pay_h5url");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * The extra key here must stay identical to the one read in loadData, or the button will open
     * WebViewActivity with a null URL.
     */
    public static void launch(Activity activity, String kanyidao_pay_h5url) {
        Intent intent = new Intent(activity, PaymentKanYiDaoFinishActivity.class);
        intent.putExtra("kanyidao_pay_h5url", kanyidao_pay_h5url);
        activity.startActivity(intent);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btn_coupon)
    public void onClick(View view) {
        if (view.getId() == R.id.btn_coupon) {
            // finish only marks this screen to close, so the next line still runs and the web page
            // opens in its place; backing out of the web page does not return here.
            finish();
            WebViewActivity.launch(this, kanyidao_pay_h5url, "");
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_paymentfinishkanyidao;
    }
}
