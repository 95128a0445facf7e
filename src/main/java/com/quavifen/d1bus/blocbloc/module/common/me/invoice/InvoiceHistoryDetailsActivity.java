/*
 * Shows the details of one invoice-history record. A caller passes the record through launch,
 * which stores it as a parcelable under "user" inside a nested Bundle kept under the "bundle"
 * extra. initView unwraps that record into meCompanyLineList, writes its fields into the bound
 * views, and hides each optional row whose string is empty. onClick later reads the same field to
 * open the electronic invoice, open the trip list by record ID, or copy the invoice code.
 * initListener, run from loadData, wires the toolbar's back arrow and its rules menu item.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.invoice;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.ui.ToastUtil;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.module.common.me.invoice.entity.InvoiceHistoryEntity;
import com.quavifen.d1bus.blocbloc.module.common.webview.WebViewActivity;
import com.quavifen.d1bus.blocbloc.utils.ClipboardUtils;
import com.google.android.material.appbar.AppBarLayout;

/**
 * ================================================
 * 开票历史详情
 * ================================================
 */
public class InvoiceHistoryDetailsActivity extends BaseActivity{

    @BindView(R.id.my_head_title)
    AppCompatTextView myHeadTitle;
    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.invoicehistorydetails_state)
    TextView mInvoicehistorydetailsState;
    @BindView(R.id.invoicehistorydetails_num)
    TextView mInvoicehistorydetailsNum;
    @BindView(R.id.invoicehistorydetails_email)
    TextView mInvoicehistorydetailsEmail;
    @BindView(R.id.invoicehistorydetails_type)
    TextView mInvoicehistorydetailsType;
    @BindView(R.id.invoicehistorydetails_headname)
    TextView mInvoicehistorydetailsHeadname;
    @BindView(R.id.invoicehistorydetails_content)
    TextView mInvoicehistorydetailsContent;
    @BindView(R.id.invoicehistorydetails_money)
    TextView mInvoicehistorydetailsMoney;
    @BindView(R.id.invoicehistorydetails_data)
    TextView mInvoicehistorydetailsData;
    @BindView(R.id.invoicehistorydetails_numdate)
    TextView mInvoicehistorydetailsNumdate;
    @BindView(R.id.invoicehistorydetails_invoicecarno)
    TextView mInvoicehistorydetailsInvoicecarno;
    @BindView(R.id.invoicehistorydetailsll_invoicecarno)
    LinearLayout mInvoicehistorydetailsllInvoicecarno;
    @BindView(R.id.invoicehistorydetails_bankname)
    TextView mInvoicehistorydetailsBankname;
    @BindView(R.id.invoicehistorydetailsll_bankname)
    LinearLayout mInvoicehistorydetailsllBankname;
    @BindView(R.id.invoicehistorydetails_banknum)
    TextView mInvoicehistorydetailsBanknum;
    @BindView(R.id.invoicehistorydetailsll_banknum)
    LinearLayout mInvoicehistorydetailsllBanknum;
    @BindView(R.id.invoicehistorydetails_companyphine)
    TextView mInvoicehistorydetailsCompanyphine;
    @BindView(R.id.invoicehistorydetailsll_companyphine)
    LinearLayout mInvoicehistorydetailsllCompanyphine;
    @BindView(R.id.invoicehistorydetails_companyaddress)
    TextView mInvoicehistorydetailsCompanyaddress;
    @BindView(R.id.invoicehistorydetailsll_companyaddress)
    LinearLayout mInvoicehistorydetailsllCompanyaddress;
    @BindView(R.id.invoicehistorydetailsll_btninvoiceinfo)
    LinearLayout invoicehistorydetailsll_btninvoiceinfo;
    @BindView(R.id.invoicehistorydetails_zhuyi)
    TextView mInvoicehistorydetailsZhuyi;
    @BindView(R.id.invoicehistorydetailsll_zhuyi)
    LinearLayout mInvoicehistorydetailsllZhuyi;
    @BindView(R.id.invoicehistorydetails_btntrip)//查看开票行程
            TextView mInvoicehistorydetailsBtntrip;
    @BindView(R.id.invoicehistorydetails_btninvoiceinfo)//查看发票
    TextView mInvoicehistorydetailsBtninvoiceinfo;

    /**
     * This is the record being displayed. It is set once in initView and read again by onClick, so
     * the click actions depend on initView having run first.
     */
    private InvoiceHistoryEntity.InvoicesBean meCompanyLineList;

    @Override
    public void initToolBar() {
        myHeadTitle.setVisibility(View.VISIBLE);
        myHeadTitle.setText("开票详情");
        // Adds the menu whose action_invoice item is handled by the menu listener set up in
        // initListener.
        toolbarHead.inflateMenu(R.menu.menu_invoicetherules);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoicehistorydetails;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Unwraps the two-level packaging built by launch: the intent extras hold a Bundle under
        // "bundle", and that Bundle holds the record under "user". Both keys must match the ones
        // used in launch.
        Bundle extras = getIntent().getExtras();
        Bundle bundle = (Bundle) extras.get("bundle");

        meCompanyLineList = bundle.getParcelable("user");

        mInvoicehistorydetailsNum.setText(meCompanyLineList.invoiceCode);
        mInvoicehistorydetailsEmail.setText(meCompanyLineList.memberEmail);
        mInvoicehistorydetailsHeadname.setText(meCompanyLineList.headName);
        // The + "" turns the money and ticketCount values into Strings before they reach setText.
        mInvoicehistorydetailsMoney.setText(meCompanyLineList.money+"");
        mInvoicehistorydetailsContent.setText(meCompanyLineList.content);
        mInvoicehistorydetailsNumdate.setText(meCompanyLineList.ticketCount+"");
        mInvoicehistorydetailsData.setText(meCompanyLineList.createtime);

        // Maps each status code to a label and colour: 0 is pending, 1 is rejected (shown in
        // grey), 2 is issued, 3 is sent and 5 is reissued. Any other code leaves the state text
        // untouched. Only the status 2 branch makes the view-invoice row visible here.
        if(meCompanyLineList.status == 0){
            mInvoicehistorydetailsState.setText("待开票");
            mInvoicehistorydetailsState.setTextColor(Color.parseColor("#05CAB0"));
        }else if(meCompanyLineList.status == 1){
            mInvoicehistorydetailsState.setText("已驳回");
            mInvoicehistorydetailsState.setTextColor(Color.parseColor("#999999"));
        }else if(meCompanyLineList.status == 2){
            mInvoicehistorydetailsState.setText("已开票");
            mInvoicehistorydetailsState.setTextColor(Color.parseColor("#05CAB0"));
            invoicehistorydetailsll_btninvoiceinfo.setVisibility(View.VISIBLE);
        }else if(meCompanyLineList.status == 3){
            mInvoicehistorydetailsState.setText("已发出");
            mInvoicehistorydetailsState.setTextColor(Color.parseColor("#05CAB0"));
        }else if(meCompanyLineList.status == 5){
            mInvoicehistorydetailsState.setText("已重开");
            mInvoicehistorydetailsState.setTextColor(Color.parseColor("#05CAB0"));
        }

        // headType 0 means a company header and shows the tax-number row, filled from ein. Any
        // other value is treated as personal and hides that row.
        if(meCompanyLineList.headType == 0){
            mInvoicehistorydetailsType.setText("企业/单位");
            mInvoicehistorydetailsllInvoicecarno.setVisibility(View.VISIBLE);
            mInvoicehistorydetailsInvoicecarno.setText(meCompanyLineList.ein);
        }else {
            mInvoicehistorydetailsType.setText("个人");
            mInvoicehistorydetailsllInvoicecarno.setVisibility(View.GONE);
        }

        // Each optional field below follows the same rule. A non-empty string shows its row and
        // fills in the text, while an empty string hides the whole row with GONE so no blank line
        // is left. Because equals is called on the field itself, each of these strings must be
        // non-null.
        if(!meCompanyLineList.bankName.equals("")){
            mInvoicehistorydetailsllBankname.setVisibility(View.VISIBLE);
            mInvoicehistorydetailsBankname.setText(meCompanyLineList.bankName);
        }else {
            mInvoicehistorydetailsllBankname.setVisibility(View.GONE);
        }

        if(!meCompanyLineList.bankAccount.equals("")){
            mInvoicehistorydetailsllBanknum.setVisibility(View.VISIBLE);
            mInvoicehistorydetailsBanknum.setText(meCompanyLineList.bankAccount);
        }else {
            mInvoicehistorydetailsllBanknum.setVisibility(View.GONE);
        }

        if(!meCompanyLineList.companyPhone.equals("")){
            mInvoicehistorydetailsllCompanyphine.setVisibility(View.VISIBLE);
            mInvoicehistorydetailsCompanyphine.setText(meCompanyLineList.companyPhone);
        }else {
            mInvoicehistorydetailsllCompanyphine.setVisibility(View.GONE);
        }

        if(!meCompanyLineList.companyAddress.equals("")){
            mInvoicehistorydetailsllCompanyaddress.setVisibility(View.VISIBLE);
            mInvoicehistorydetailsCompanyaddress.setText(meCompanyLineList.companyAddress);
        }else {
            mInvoicehistorydetailsllCompanyaddress.setVisibility(View.GONE);
        }

        if(!meCompanyLineList.invoiceRemark.equals("")){
            mInvoicehistorydetailsllZhuyi.setVisibility(View.VISIBLE);
            mInvoicehistorydetailsZhuyi.setText(meCompanyLineList.invoiceRemark);
        }else {
            mInvoicehistorydetailsllZhuyi.setVisibility(View.GONE);
        }

    }

    /**
     * 初始化Listener
     */
    private void initListener() {
        // The navigation arrow only finishes this activity, which returns to the screen that
        // launched it.
        toolbarHead.setNavigationOnClickListener(v -> finish());
        toolbarHead.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only the action_invoice item is consumed here; it opens the invoice rules page
                // in a web view with the given title. Any other item returns false, so its default
                // handling still runs.
                if (item != null && item.getItemId() == R.id.action_invoice) {
                    WebViewActivity.launch(InvoiceHistoryDetailsActivity.this, "http://web.transit-app.example/H5dir/register20180913/invoicerule.html?isShowShare=false","开票规则");
                    return true;
                }
                return false;
            }
        });
    }


    @Override
    protected void loadData() {
        // Listener wiring happens here rather than in initView, so toolbar clicks respond only
        // after loadData has run.
        initListener();
    }
    /**
     * 开启页面
     *
     * @param activity
     */
    public static void launch(Activity activity, InvoiceHistoryEntity.InvoicesBean meCompanyLineList) {
        // This is the entry point for other screens. The record must be Parcelable, and it is
        // nested in its own Bundle so that the two-step lookup in initView can find it.
        Intent intent = new Intent(activity, InvoiceHistoryDetailsActivity.class);

        Bundle bundle = new Bundle();
        bundle.putParcelable("user", meCompanyLineList);

        intent.putExtra("bundle", bundle);
        activity.startActivity(intent);
    }

    @OnClick({R.id.invoicehistorydetailsll_btninvoiceinfo,R.id.invoicehistorydetailsll_btntrip,R.id.copynum})
    public void onClick(View view) {
        // Receives clicks from the three views wired by the binding class. The IDs matched here
        // are the two LinearLayout rows and copynum, not the TextViews inside those rows.
        switch (view.getId()) {
            case R.id.invoicehistorydetailsll_btninvoiceinfo:
                ViewElectronicInvoiceActivity.launch(this , meCompanyLineList.invoiceURL);
                break;
            case R.id.invoicehistorydetailsll_btntrip:
                // The ID is converted to a String because the trip screen's launch method takes
                // the record ID as text.
                InvoicehistoryTripActivity.launch(this , meCompanyLineList.ID+"");
                break;
            case R.id.copynum:
                // Copies the code as it is currently shown in the view, which initView set from
                // invoiceCode. When that text is empty it does nothing and shows no toast.
                if (!mInvoicehistorydetailsNum.getText().toString().equals(""))  {
                    ClipboardUtils.copyText(mInvoicehistorydetailsNum.getText().toString());
                    ToastUtil.showToast("已复制到剪贴板~");
                }
                break;

        }
    }

}
