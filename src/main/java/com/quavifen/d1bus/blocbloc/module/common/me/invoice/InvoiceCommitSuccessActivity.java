/*
 * Confirms that an invoice request went through, showing a message built around the email address
 * that launch passes in, and then unwinds the invoice flow. The toolbar back arrow, the go-ride
 * button and the hardware back key each finish this screen and ask ActivityStackManager to finish
 * InvoiceInformationActivity and TripeInvoiceActivity, so those two screens are not left behind
 * it. The toolbar menu item opens the invoicing-rules page in WebViewActivity.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.invoice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.utils.ActivityStackManager;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.module.common.webview.WebViewActivity;
import com.google.android.material.appbar.AppBarLayout;

public class InvoiceCommitSuccessActivity extends BaseActivity {
    @BindView(R.id.my_head_title)
    AppCompatTextView mMyHeadTitle;
    @BindView(R.id.toolbar_head)
    Toolbar mToolbarHead;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.btn_go_ride)
    AppCompatButton mBtnGoRide;
    @BindView(R.id.txttoast)
    TextView txttoast;
    /**
     * Read from the "email" extra in initView; launch is where that extra is written.
     */
    private String email;

    @Override
    public void initToolBar() {
        mMyHeadTitle.setVisibility(View.VISIBLE);
        mMyHeadTitle.setText("按行程开票");
        mToolbarHead.inflateMenu(R.menu.menu_invoicetherules);
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoicecommitsuccess;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        email = getIntent().getStringExtra("email");
        // The address goes on its own line, between the two sentences of the message.
        txttoast.setText("电子发票将在系统开具后发送至您的邮箱\n" +
                email + "\n请注意查收");
    }

    @Override
    protected void loadData() {
        initListener();
    }

    private void initListener() {
        mToolbarHead.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Closing the two earlier invoice screens as well means leaving here does not step
                // back into them; the same three calls repeat for the button and the back key.
                ActivityStackManager.getInstance().finishActivity(InvoiceInformationActivity.class);
                ActivityStackManager.getInstance().finishActivity(TripeInvoiceActivity.class);
            }
        });
        mToolbarHead.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item != null && item.getItemId() == R.id.action_invoice) {
                    WebViewActivity.launch(InvoiceCommitSuccessActivity.this, "http://web.bus-service.example/H5dir/register20180913/invoicerule.html?isShowShare=false", "开票规则");
                    return true;
                }
                return false;
            }
        });
    }


    public static void launch(Activity activity, String email) {
        Intent intent = new Intent(activity, InvoiceCommitSuccessActivity.class);
        intent.putExtra("email", email);
        activity.startActivity(intent);
    }

    @OnClick({R.id.btn_go_ride})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_go_ride) {
            finish();
            ActivityStackManager.getInstance().finishActivity(InvoiceInformationActivity.class);
            ActivityStackManager.getInstance().finishActivity(TripeInvoiceActivity.class);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of zero means only the first back-key event acts, not the auto-repeats
        // sent while the key is held.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            ActivityStackManager.getInstance().finishActivity(InvoiceInformationActivity.class);
            ActivityStackManager.getInstance().finishActivity(TripeInvoiceActivity.class);
        }
        // Every key, including a back press handled above, returns false, so this method never
        // reports the event as consumed.
        return false;
    }
}
