/*
 * Form screen for adding or editing an invoice heading of either company type ("0") or personal
 * type ("1"). launch opens an empty form. launcheditor passes enterfor 1 plus the existing values,
 * which initView copies into the fields. A radio-group listener keeps sendType in step with the
 * chosen type. onClick switches which fields are shown, checks the required fields and calls
 * initUrlData, which posts the form and closes the screen when the server returns status 0. The
 * toolbar's back and menu listeners are attached later, in loadData.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.invoice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.widget.progressbutton.ProgressButton;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.module.common.me.invoice.entity.CommitSuccessEntity;
import com.quavifen.d1bus.blocbloc.module.common.webview.WebViewActivity;
import com.google.android.material.appbar.AppBarLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class AddInvoiceHeadActivity extends BaseActivity {


    @BindView(R.id.my_head_title)
    AppCompatTextView mMyHeadTitle;

    @BindView(R.id.toolbar_head)
    Toolbar mToolbarHead;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.invoicehead_rb)
    RadioButton mInvoiceheadRb;
    @BindView(R.id.invoicehead_rb_no)
    RadioButton mInvoiceheadRbNo;
    @BindView(R.id.invoicehead_rg)
    RadioGroup mInvoiceheadRg;
    @BindView(R.id.viewshow)
    View mViewshow;
    @BindView(R.id.icon_cancel_up)
    ImageView mIconCancelUp;
    @BindView(R.id.invoicehead_ll_btn)
    LinearLayout mInvoiceheadLlBtn;
    @BindView(R.id.invoicehead_note)
    EditText mInvoiceheadNote;
    @BindView(R.id.invoicehead_ll_nored)
    LinearLayout mInvoiceheadLlNored;
    @BindView(R.id.setsetset)
    ProgressButton mSetsetset;
    @BindView(R.id.invoicehead_et_companyname)
    EditText mInvoiceheadEtCompanyname;
    @BindView(R.id.invoicehead_et_taxpayersnum)
    EditText mInvoiceheadEtTaxpayersnum;
    @BindView(R.id.invoicehead_et_bankname)
    EditText mInvoiceheadEtBankname;
    @BindView(R.id.invoicehead_et_banknum)
    EditText mInvoiceheadEtBanknum;
    @BindView(R.id.invoicehead_et_companyphone)
    EditText mInvoiceheadEtCompanyphone;
    @BindView(R.id.invoicehead_et_companyaddress)
    EditText mInvoiceheadEtCompanyaddress;
    @BindView(R.id.ll_taxpayersum)
    LinearLayout mLlTaxpayersum;
/**
 * Record id sent with every request. It stays 0 unless the edit-mode extras supply one.
 */
private int dataid ;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_addinvoicehead;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    public void initToolBar() {
        mMyHeadTitle.setVisibility(View.VISIBLE);
        mToolbarHead.inflateMenu(R.menu.menu_invoicetherules);
    }
    /**
     * Starts as company type, which matches the company button checked by default in add mode.
     */
    private String sendType="0";
    @Override
    protected void initView(Bundle savedInstanceState) {
        // The tag records whether the optional section is expanded. onClick casts it to Boolean,
        // so it has to be set before any click can arrive.
        mIconCancelUp.setTag(false);
        // Only enterfor == 1 means edit mode. Any other value, including a missing extra that
        // defaults to 0, gives an empty add form.
        if (getIntent().getIntExtra("enterfor",0)==1){
            mMyHeadTitle.setText("编辑发票抬头");
            // Replaces the default type with the type of the record being edited, so submit
            // validation follows that record's type.
            sendType = getIntent().getStringExtra("headType");
           String  headName =         getIntent().getStringExtra("headName");
            String ein =         getIntent().getStringExtra("ein");
            String bankName =         getIntent().getStringExtra("bankName");
            String bankAccount =         getIntent().getStringExtra("bankAccount");
            String companyPhone =         getIntent().getStringExtra("companyPhone");
            String companyAddress =         getIntent().getStringExtra("companyAddress");
            String invoiceRemark =         getIntent().getStringExtra("invoiceRemark");
            dataid =         getIntent().getIntExtra("dataid",0);
            mInvoiceheadEtCompanyname.setText(headName);
            mInvoiceheadEtBankname.setText(bankName);
            mInvoiceheadEtBanknum.setText(bankAccount);
            mInvoiceheadEtCompanyphone.setText(companyPhone);
            mInvoiceheadEtCompanyaddress.setText(companyAddress);
            mInvoiceheadNote.setText(invoiceRemark);
            // The personal branch hides the taxpayer-number row and its divider and leaves that
            // field empty. The company branch fills in the stored number.
            if (sendType.equals("1")){///0是公司   1是个人
                mInvoiceheadRbNo.setChecked(true);
                mLlTaxpayersum.setVisibility(View.GONE);
                mViewshow.setVisibility(View.GONE);
            }else {
                mInvoiceheadRb.setChecked(true);
                mInvoiceheadEtTaxpayersnum.setText(ein);
            }

        }else {
            mMyHeadTitle.setText("添加发票抬头");
            mInvoiceheadRb.setChecked(true);
        }

        // Attached after the setChecked calls above, so those calls do not trigger it; sendType
        // already holds the right value from the extras or the default. Afterwards, checking the
        // company button yields "0" and any other checked id yields "1".
        mInvoiceheadRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                sendType = group.getCheckedRadioButtonId()==mInvoiceheadRb.getId()?"0":"1";
            }
        });
    }

    @Override
    protected void loadData() {
        initListener();

    }

    private void initListener() {
        mToolbarHead.setNavigationOnClickListener(view->{
            finish();
        });
        mToolbarHead.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item != null) {
                    // Only the rules menu item is handled: it opens the rules page in a web view
                    // and consumes the click. Every other item returns false.
                    if (item.getItemId() == R.id.action_invoice) {
                        WebViewActivity.launch(AddInvoiceHeadActivity.this, "http://web.transit-app.example/H5dir/register20180913/invoicerule.html?isShowShare=false", "开票规则");
                        return true;
                    }
                }
                return false;
            }
        });

    }

    /**
     * 添加或修改发票抬头
     */
    private void initUrlData() {
        Map<String ,String >map=new HashMap<>();
        map.put("isapp","1");
        map.put("headType",sendType);
        // In add mode this sends "0".
        map.put("dataid",dataid+"");
        // Only these four free-text fields are URL-encoded as UTF-8 (for example, a space becomes
        // "+"). The tax number, phone and account are sent as typed.
        try {
            map.put("headName", URLEncoder.encode(mInvoiceheadEtCompanyname.getText().toString(),"utf-8"));
           map.put("invoiceRemark",URLEncoder.encode(mInvoiceheadNote.getText().toString(),"utf-8"));
            map.put("companyAddress",URLEncoder.encode(mInvoiceheadEtCompanyaddress.getText().toString(),"utf-8"));
            map.put("bankName",URLEncoder.encode(mInvoiceheadEtBankname.getText().toString(),"utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        map.put("ein",mInvoiceheadEtTaxpayersnum.getText().toString());
        map.put("companyPhone",mInvoiceheadEtCompanyphone.getText().toString());
        map.put("bankAccount",mInvoiceheadEtBanknum.getText().toString());
        // The same endpoint handles both add and edit. Status 0 closes the form and returns to the
        // previous screen; any other status shows the server's result text and keeps the form
        // open.
        OkHttpTool.post(this, UrlRequest.ADDOREDITINVHEAD,null, map, CommitSuccessEntity.class, new HTTPListener<CommitSuccessEntity>() {
            @Override
            public void onResponse(CommitSuccessEntity loginEntity, int id) {
                if(loginEntity.status==0){
                    finish();

                }else{
                    ToastUtil.showToast(loginEntity.result);
                }
            }
            @Override
            public void onErrorResponse(Call call, int id) {
            }
        },1);
    }

    /**
     * Puts only enterfor, so the heading fields, type and dataid for edit mode come only from
     * launcheditor.
     */
    public static void launch(Activity c,int enterfor) {
        Intent intent = new Intent(c, AddInvoiceHeadActivity.class);
        intent.putExtra("enterfor",enterfor) ;
        c.startActivity(intent);
    }
    /**
     * The extra keys here must match the ones initView reads, or the edit form opens with empty
     * fields.
     */
    public static void launcheditor(Activity c,int enterfor, String headType, String headName, String ein, String bankName, String bankAccount, String companyPhone, String companyAddress, String invoiceRemark,int dataid) {
        Intent intent = new Intent(c, AddInvoiceHeadActivity.class);
        intent.putExtra("enterfor",enterfor) ;
        intent.putExtra("headType",headType) ;
        intent.putExtra("headName",headName) ;
        intent.putExtra("ein",ein) ;
        intent.putExtra("bankName",bankName) ;
        intent.putExtra("bankAccount",bankAccount) ;
        intent.putExtra("companyPhone",companyPhone) ;
        intent.putExtra("companyAddress",companyAddress) ;
        intent.putExtra("invoiceRemark",invoiceRemark) ;
        intent.putExtra("dataid",dataid) ;
        c.startActivity(intent);
    }
    @OnClick({R.id.invoicehead_rb, R.id.invoicehead_rb_no, R.id.invoicehead_ll_btn, R.id.setsetset})
    public void onClick(View view) {
        switch (view.getId()) {
            // These visibility changes mirror the ones initView makes for an edited record. The
            // name field's hint also changes to suit the chosen type.
            case R.id.invoicehead_rb://公司
                mLlTaxpayersum.setVisibility(View.VISIBLE);
                mViewshow.setVisibility(View.VISIBLE);
                mInvoiceheadEtCompanyname.setHint("请填写公司名称");
                break;
            case R.id.invoicehead_rb_no://个人
                mLlTaxpayersum.setVisibility(View.GONE);
                mViewshow.setVisibility(View.GONE);
                mInvoiceheadEtCompanyname.setHint("请填写个人名称");
                break;
            case R.id.invoicehead_ll_btn://收起 弹出btn
                // The tag flips on each tap: true collapses the section and shows the down icon,
                // false expands it and shows the up icon.
                if ((Boolean) mIconCancelUp.getTag()) {
                    mIconCancelUp.setTag(false);
                    mIconCancelUp.setImageResource(R.drawable.icon_cancel_down);
                    mInvoiceheadLlNored.setVisibility(View.GONE);

                } else {
                    mIconCancelUp.setTag(true);
                    mIconCancelUp.setImageResource(R.drawable.icon_cancel_up);
                    mInvoiceheadLlNored.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.setsetset://完成

                // Company type needs both a name and a taxpayer number, while personal type needs
                // only a name. The check is equals(""), so text made only of spaces passes. For
                // example, a company name with a blank number shows the taxpayer-number toast and
                // sends nothing.
                if (sendType.equals("0")){///0是公司   1是个人
                    if (!mInvoiceheadEtCompanyname.getText().toString().equals("")&&!mInvoiceheadEtTaxpayersnum.getText().toString().equals("")){
                        initUrlData();
                    }else {
                        if (mInvoiceheadEtCompanyname.getText().toString().equals("")){
                            ToastUtil.showToast("请填写公司名称");
                        }else if (mInvoiceheadEtTaxpayersnum.getText().toString().equals("")){
                            ToastUtil.showToast("请填写纳税人识别号");
                        }
                    }
                }else {
                    if (!mInvoiceheadEtCompanyname.getText().toString().equals("")){
                        initUrlData();
                    }else {
                        ToastUtil.showToast("请填写个人名称");
                    }
                }
                break;
        }
    }


}
