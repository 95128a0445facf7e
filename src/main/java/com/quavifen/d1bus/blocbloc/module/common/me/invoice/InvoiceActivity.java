/*
 * Shows the invoice hub screen: a toolbar whose back arrow closes the screen and whose one menu
 * item opens the invoicing-rules page in WebViewActivity, plus three rows that each launch a
 * further invoice screen. The ButterKnife binding fills the view fields and routes row clicks into
 * onClick, which picks the destination by the clicked view's id. The toolbar listeners are
 * attached in initAction, which initView calls.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.module.common.webview.WebViewActivity;

public class InvoiceActivity extends BaseActivity {

    @BindView(R.id.my_head_title)
    AppCompatTextView mMyHeadTitle;
    @BindView(R.id.toolbar_head)
    Toolbar mToolbarHead;
    @BindView(R.id.tv_tripinvoice)
    TextView mTvTripinvoice;
    @BindView(R.id.tv_invoiceheadmanagement)
    TextView mTvInvoiceheadmanagement;
    @BindView(R.id.tv_invoicehistory)
    TextView mTvInvoicehistory;


    @Override
    public void initToolBar() {
        // Clearing the toolbar's own title leaves the my_head_title view as the only title shown.
        mToolbarHead.setTitle("");
        mToolbarHead.inflateMenu(R.menu.menu_invoicetherules);
        mMyHeadTitle.setText("开具发票");
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initAction();
    }

    @Override
    protected void loadData() {

    }

    private void initAction() {
        mToolbarHead.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mToolbarHead.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Returning true consumes the click on the rules item; a null item or any other
                // item is left unhandled by returning false.
                if (item != null && item.getItemId() == R.id.action_invoice) {
                    WebViewActivity.launch(InvoiceActivity.this, "http://web.bus-service.example/H5dir/register20180913/invoicerule.html?isShowShare=false", "开票规则");
                    return true;
                }
                return false;
            }
        });
    }


    public static void launch(BaseActivity activity) {
        Intent intent = new Intent(activity, InvoiceActivity.class);
        activity.startActivity(intent);
    }

    @OnClick({R.id.tv_tripinvoice, R.id.tv_invoiceheadmanagement, R.id.tv_invoicehistory})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tripinvoice:
                TripeInvoiceActivity.launch(this);
                break;
            case R.id.tv_invoiceheadmanagement:
                // Passes "0" as enterto, which makes InvoiceHeadManagementActivity treat a tap on
                // a row as choosing the default head rather than handing that head back to
                // InvoiceInformationActivity.
                InvoiceHeadManagementActivity.launch(this,"0");
                break;
            case R.id.tv_invoicehistory:
                InvoiceHistoryActivity.launch(this);
                break;
            default:
                break;
        }
    }
}
