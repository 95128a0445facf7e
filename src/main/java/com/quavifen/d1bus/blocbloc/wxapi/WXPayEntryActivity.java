/*
 * Receives the payment result that the WeChat SDK hands to this screen. initView passes the
 * launching intent to the SDK's handleIntent with this activity as handler, and the SDK then calls
 * back onReq or onResp. onResp maps the response's error code to an outcome: success posts a
 * result event on the default EventBus, and every other code shows a toast. Every branch then
 * finishes the activity. The toolbar shows a fixed title, and its home button also closes the
 * screen.
 */
package com.quavifen.d1bus.blocbloc.wxapi;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.brilafen.ui.ToastUtil;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    @BindView(R.id.my_head_title)
    TextView myHeadTitle;
    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;


    /**
     * Hides the action bar's own title so only the bound title view shows 充值成功; it relies on
     * toolbarHead and myHeadTitle already being bound.
     */
    @Override
    public void initToolBar() {
        setSupportActionBar(toolbarHead);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        myHeadTitle.setText("充值成功");
        myHeadTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wxpayentry;
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The SDK parses the intent and reports the result through onResp on this activity; false
        // turns off the SDK's signature check.
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false).handleIntent(getIntent(), this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home://在ToolBar最左侧按钮的点击事件
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        baseReq.getType();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // User cancel gets its own 支付取消 toast, while unsupported, denied and any unlisted code all
        // show 支付失败; only ERR_OK notifies other components.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_UNSUPPORT:        //不支持
                Log.i("TAG", "----------------------------------weixinpay 支付取消3=" + baseResp.errCode);
                ToastUtil.showToast("支付失败");
                finish();

                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:        //拒绝授权
                Log.i("TAG", "----------------------------------weixinpay 支付取消2=" + baseResp.errCode);
                ToastUtil.showToast("支付失败");
                finish();

                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:        //用户取消
                Log.i("TAG", "----------------------------------weixinpay 支付取消1=" + baseResp.errCode);
                ToastUtil.showToast("支付取消");
                finish();

                break;
            // Success shows no toast; it posts the event carrying 成功 and then closes the screen.
            case BaseResp.ErrCode.ERR_OK:        //支付成功
                Log.i("TAG", "----------------------------------weixinpay支付成功");
                EventBus.getDefault().post(new ReturnPayResult("成功"));
                finish();

                break;
            // Catches every code not listed above, such as a general or send failure, and treats
            // it as a failed payment.
            default:
                Log.i("TAG", "----------------------------------weixinpay 支付取消4=" + baseResp.errCode);
                ToastUtil.showToast("支付失败");
                finish();

                break;
        }
    }
}
