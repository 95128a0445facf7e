/*
 * An Android screen that collects the details for an electronic invoice header, either for a
 * company or for a person, checks the required fields, shows them in a confirmation dialog and
 * posts them to the server. It is opened in one of two ways. launch stores the amount and member
 * id into static fields on StaticValues. launchback passes enterfor 1 with header fields that
 * prefill the form and reuses those stored static values. The field sendType, "0" for company and
 * "1" for personal, is set from the intent or by the radio group. It decides which fields onClick
 * requires, which rows showDialogcompany displays and whether initUrlData sends the taxpayer
 * number.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.invoice;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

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
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.module.common.me.invoice.entity.CommitSuccessEntity;
import com.quavifen.d1bus.blocbloc.module.common.webview.WebViewActivity;
import com.google.android.material.appbar.AppBarLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class InvoiceInformationActivity extends BaseActivity {
    @BindView(R.id.llselectinvoicehead)
    LinearLayout mLlselectinvoicehead;
    @BindView(R.id.ll_taxpayersum)
    LinearLayout ll_taxpayersum;
    @BindView(R.id.viewshow)
    View viewshow;
    @BindView(R.id.invoicehead_et_taxpayersnum)
    EditText mInvoiceheadEtTaxpayersnum;
    @BindView(R.id.invoicehead_et_addressnum)
    EditText mInvoiceheadEtAddressnum;
    @BindView(R.id.invoicehead_et_companyname)
    EditText mInvoiceheadEtCompanyname;
    @BindView(R.id.invoicehead_et_invoicemessage)
    TextView mInvoiceheadEtInvoicemessage;
    @BindView(R.id.invoicehead_et_invoicemoney)
    TextView mInvoiceheadEtInvoicemoney;
    @BindView(R.id.invoicehead_et_companyaddress)
    EditText mInvoiceheadEtCompanyaddress;
    @BindView(R.id.invoicehead_et_bankname)
    EditText mInvoiceheadEtBankname;
    @BindView(R.id.invoicehead_et_banknum)
    EditText mInvoiceheadEtBanknum;
    @BindView(R.id.invoicehead_et_companyphone)
    EditText mInvoiceheadEtCompanyphone;
    @BindView(R.id.invoicehead_note)
    EditText mInvoiceheadNote;
    @BindView(R.id.icon_cancel_up)
    ImageView mIconCancelUp;
    @BindView(R.id.invoicehead_ll_btn)
    LinearLayout mInvoiceheadLlBtn;
    @BindView(R.id.invoicehead_rb)
    RadioButton mInvoiceheadRb;
    @BindView(R.id.invoicehead_rb_no)
    RadioButton mInvoiceheadRbNo;
    @BindView(R.id.invoicehead_rg)
    RadioGroup mInvoiceheadRg;
    @BindView(R.id.invoicehead_ll_nored)
    LinearLayout invoicehead_ll_nored;
    @BindView(R.id.setsetset)
    ProgressButton mSetsetset;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.toolbar)
    Toolbar mToolbarHead;
    @BindView(R.id.tvMyHeadTitle)
    AppCompatTextView mMyHeadTitle;
    @Override
    public void initToolBar() {
        mMyHeadTitle.setVisibility(View.VISIBLE);
        mMyHeadTitle.setText("开具电子发票");
        mToolbarHead.inflateMenu(R.menu.menu_invoicetherules);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoiceinformation;
    }


    @Override
    protected void initVariables() {

    }

    /**
     * Holds the confirmation dialog so the dialog's own buttons can dismiss it; each submit that
     * passes validation builds a new one and replaces the reference.
     */
    private AlertDialog mNoticeDialog;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The tag records whether the optional section is expanded, and onClick casts it to
        // boolean, so it must be set here before any click or unboxing a missing tag would fail.
        mIconCancelUp.setTag(false);
        mInvoiceheadRb.setChecked(true);
        // enterfor is 1 only when the screen is started through launchback; a missing extra reads
        // as 0 and takes the fresh-launch branch.
        if (getIntent().getIntExtra("enterfor", 0) == 1) {
            sendType = getIntent().getStringExtra("headType");
            String headName=getIntent().getStringExtra("headName");
            String ein=getIntent().getStringExtra("ein");
            String bankName=getIntent().getStringExtra("bankName");
            String bankAccount=getIntent().getStringExtra("bankAccount");
            String companyPhone=getIntent().getStringExtra("companyPhone");
            String companyAddress=getIntent().getStringExtra("companyAddress");
            String invoiceRemark=getIntent().getStringExtra("invoiceRemark");
            mInvoiceheadEtCompanyname.setText(headName);
            mInvoiceheadEtBankname.setText(bankName);
            mInvoiceheadEtBanknum.setText(bankAccount);
            mInvoiceheadEtCompanyphone.setText(companyPhone);
            mInvoiceheadEtCompanyaddress.setText(companyAddress);
            mInvoiceheadNote.setText(invoiceRemark);
            // The amount is not in the launchback extras, so it is read from the value an earlier
            // launch left in StaticValues; for example 12.5 is shown as "¥ 12.50".
            mInvoiceheadEtInvoicemoney.setText("¥ " + String.format("%.2f", StaticValues.getmoney));
            // Header type "1" selects the personal button and hides the taxpayer-number row and
            // its divider; any other value keeps the company button and fills in the stored
            // taxpayer number.
            if (sendType.equals("1")) {
                mInvoiceheadRbNo.setChecked(true);
                ll_taxpayersum.setVisibility(View.GONE);
                viewshow.setVisibility(View.GONE);
            } else {
                mInvoiceheadRb.setChecked(true);
                mInvoiceheadEtTaxpayersnum.setText(ein);
            }
        } else {
            // Stored statically so that a later instance opened through launchback, which carries
            // no amount or member id, can still show the amount and send the member id.
            StaticValues.getmoney = getIntent().getDoubleExtra("getmoney", 0);
            StaticValues.getmemberid = getIntent().getStringExtra("getmemberid");
            mInvoiceheadEtInvoicemoney.setText("¥ " + String.format("%.2f", StaticValues.getmoney));
            mInvoiceheadRb.setChecked(true);
        }
        // The listener is attached only after the setChecked calls above, so those calls do not
        // overwrite the sendType taken from the intent; later user choices map the company button
        // to "0" and any other checked id to "1".
        mInvoiceheadRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                sendType = group.getCheckedRadioButtonId() == mInvoiceheadRb.getId() ? "0" : "1";
            }
        });
    }

    @Override
    protected void loadData() {
        initListener();
    }

    private void initListener() {
        mToolbarHead.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Returns true only for the rules menu item, which opens the invoice rules page in the web
        // view; any other item is reported as unhandled.
        mToolbarHead.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if (menuItem != null) {
                    switch (menuItem.getItemId()) {
                        case R.id.action_invoice:
                            WebViewActivity.launch(InvoiceInformationActivity.this, "http://web.transit.example/H5dir/register20180913/invoicerule.html?isShowShare=false","开票规则");
                            return true;
                    }
                }
                return false;
            }
        });

    }

    /**
     * Reopens this screen with a chosen header; enterfor must be 1 for initView to read these
     * extras, and the amount and member id are not passed, so launch must have run earlier in the
     * process.
     */
    public static void launchback(Activity activity, int enterfor, String headType, String headName, String ein, String bankName, String bankAccount, String companyPhone, String companyAddress, String invoiceRemark) {
        Intent intent = new Intent(activity, InvoiceInformationActivity.class);
        intent.putExtra("enterfor", enterfor);
        intent.putExtra("headType", headType);
        intent.putExtra("headName", headName);
        intent.putExtra("ein", ein);
        intent.putExtra("bankName", bankName);
        intent.putExtra("bankAccount", bankAccount);
        intent.putExtra("companyPhone", companyPhone);
        intent.putExtra("companyAddress", companyAddress);
        intent.putExtra("invoiceRemark", invoiceRemark);
        activity.startActivity(intent);
    }

    /**
     * Fresh entry point; getmoney is the invoice amount and getmemberid is sent later as
     * memTickDetIDs.
     */
    public static void launch(Activity activity, double getmoney, String getmemberid) {
        Intent intent = new Intent(activity, InvoiceInformationActivity.class);
        intent.putExtra("getmoney", getmoney);
        intent.putExtra("getmemberid", getmemberid);
        activity.startActivity(intent);
    }

    /**
     * "0" means company and "1" means personal; it is sent as headType and selects the validation
     * rules and the dialog layout.
     */
    private String sendType = "0";

    /**
     * The radio buttons are listed here only to change row visibility and hints; sendType itself
     * is updated by the radio group listener set in initView.
     */
    @OnClick({R.id.invoicehead_ll_btn, R.id.invoicehead_rb, R.id.invoicehead_rb_no, R.id.llselectinvoicehead, R.id.setsetset})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llselectinvoicehead:
                InvoiceHeadManagementActivity.launch(this, "1");
                break;
            case R.id.invoicehead_ll_btn:
                // Toggles the optional-fields section and swaps the arrow icon so that the tag,
                // the icon and the visibility stay in step.
                if ((boolean) mIconCancelUp.getTag()) {
                    mIconCancelUp.setTag(false);
                    mIconCancelUp.setImageResource(R.drawable.icon_cancel_down);
                    invoicehead_ll_nored.setVisibility(View.GONE);
                } else {
                    mIconCancelUp.setTag(true);
                    mIconCancelUp.setImageResource(R.drawable.icon_cancel_up);
                    invoicehead_ll_nored.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.invoicehead_rb:
                ll_taxpayersum.setVisibility(View.VISIBLE);
                viewshow.setVisibility(View.VISIBLE);
                mInvoiceheadEtCompanyname.setHint("请填写公司名称");
                break;
            case R.id.invoicehead_rb_no:
                ll_taxpayersum.setVisibility(View.GONE);
                viewshow.setVisibility(View.GONE);
                mInvoiceheadEtCompanyname.setHint("请填写个人名称");
                break;
            case R.id.setsetset:
                // Company headers need name, taxpayer number and email. Only the first empty one
                // is reported: with a name but no taxpayer number, only the taxpayer toast
                // appears. Text is compared with "" without trimming, so spaces count as filled.
                if (sendType.equals("0")) {
                    if ((!mInvoiceheadEtCompanyname.getText().toString().equals("")) && (!mInvoiceheadEtTaxpayersnum.getText().toString().equals("")) && (!mInvoiceheadEtAddressnum.getText().toString().equals(""))) {
                        showDialogcompany(sendType);
                    } else {
                        if (mInvoiceheadEtCompanyname.getText().toString().equals("")) {
                            ToastUtil.showToast("请填写公司名称");
                        } else {
                            if (mInvoiceheadEtTaxpayersnum.getText().toString().equals("")) {
                                ToastUtil.showToast("请填写纳税人识别号");
                            } else {
                                if (mInvoiceheadEtAddressnum.getText().toString().equals("")) {
                                    ToastUtil.showToast("请填写接收发票的电子邮箱地址");
                                }
                            }
                        }
                    }
                } else {
                    // Personal headers need only a name and an email; the taxpayer field is
                    // ignored even if it still holds text.
                    if ((!mInvoiceheadEtCompanyname.getText().toString().equals("")) && (!mInvoiceheadEtAddressnum.getText().toString().equals(""))) {
                        showDialogcompany(sendType);
                    } else {
                        if (mInvoiceheadEtCompanyname.getText().toString().equals("")) {
                            ToastUtil.showToast("请填写个人名称");
                        } else {
                            if (mInvoiceheadEtAddressnum.getText().toString().equals("")) {
                                ToastUtil.showToast("请填写接收发票的电子邮箱地址");
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Builds the form for the add-or-edit invoice request. invoiceType is fixed at "1" and ID at
     * "0", and the member id comes from StaticValues.
     */
    private void initUrlData() {
        Map<String,String> otherparams=new HashMap<>();
        otherparams.put("invoiceType","1");
        otherparams.put("headType",sendType);
        otherparams.put("ID","0");
        otherparams.put("memTickDetIDs",StaticValues.getmemberid);

        // The free-text fields are URL-encoded as UTF-8, while phone, account, email and taxpayer
        // number are sent as typed. Every Java platform must support UTF-8, so the catch is not
        // expected to run.
        try {
            otherparams.put("headName", URLEncoder.encode(mInvoiceheadEtCompanyname.getText().toString(), "utf-8"));
            otherparams.put("content",URLEncoder.encode(mInvoiceheadEtInvoicemessage.getText().toString(),"utf-8"));
            otherparams.put("invoiceRemark",URLEncoder.encode(mInvoiceheadNote.getText().toString(),"utf-8"));
            otherparams.put("companyAddress",URLEncoder.encode(mInvoiceheadEtCompanyaddress.getText().toString(),"utf-8"));
            otherparams.put("bankName",URLEncoder.encode(mInvoiceheadEtBankname.getText().toString(),"utf-8"));

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The taxpayer number is added only for company headers, so a personal request never
        // carries a stale value from the hidden field.
        if (sendType.equals("0")) {
            otherparams.put("ein", mInvoiceheadEtTaxpayersnum.getText().toString());
        }
        otherparams.put("companyPhone",mInvoiceheadEtCompanyphone.getText().toString());
        otherparams.put("bankAccount",mInvoiceheadEtBanknum.getText().toString());
        otherparams.put("memberEmail",mInvoiceheadEtAddressnum.getText().toString());
        OkHttpTool.post(this, UrlRequest.ADDOREDITINVOICE, null,otherparams, CommitSuccessEntity.class, new HTTPListener<CommitSuccessEntity>() {
            @Override
            public void onResponse(CommitSuccessEntity t, int id) {
                // Status 0 opens the success screen with the email returned by the server; any
                // other status shows the server's result text as a toast.
                if (t.status == 0) {
                    InvoiceCommitSuccessActivity.launch(InvoiceInformationActivity.this, t.memberEmail);
                } else {
                    ToastUtil.showToast(t.result);
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
            }
        },1);
    }

    /**
     * Shows a read-only summary of the form and sends the request only when the user confirms. The
     * dialog cannot be dismissed by touching outside it or by the back key.
     */
    private void showDialogcompany(String headtype) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.tripeinvoicesurecompany_dialog, null);
        mNoticeDialog = new AlertDialog.Builder(this, R.style.PopBgWhite).create();
        mNoticeDialog.setCanceledOnTouchOutside(false);
        // show() runs before the window content is replaced, because AlertDialog installs its own
        // layout when it is first shown; setting the content afterwards keeps the inflated summary
        // layout in place.
        mNoticeDialog.show();
        mNoticeDialog.setCancelable(false);//屏幕按钮关闭对话等等
        // Only the search key is consumed; other keys pass through, and with cancelable set to
        // false, back still does not close the dialog.
        mNoticeDialog.setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_SEARCH);
        mNoticeDialog.getWindow().setContentView(inflate);
        LinearLayout mCompany_bankname_ll = (LinearLayout) inflate.findViewById(R.id.company_bankname_ll);
        LinearLayout mCompany_banknum_ll = (LinearLayout) inflate.findViewById(R.id.company_banknum_ll);
        LinearLayout mCompany_phone_ll = (LinearLayout) inflate.findViewById(R.id.company_phone_ll);
        LinearLayout mCompany_address_ll = (LinearLayout) inflate.findViewById(R.id.company_address_ll);
        LinearLayout mCompany_note_ll = (LinearLayout) inflate.findViewById(R.id.company_note_ll);
        LinearLayout company_num_ll = (LinearLayout) inflate.findViewById(R.id.company_num_ll);
        TextView mCompanyType = inflate.findViewById(R.id.company_type);//类型
        TextView mCompanyHead = inflate.findViewById(R.id.company_head);//发票抬头
        TextView mCompanyNum = inflate.findViewById(R.id.company_num);//纳税人识别码
        TextView mCompanyMoney = inflate.findViewById(R.id.company_money);//金额
        TextView mCompanyEmail = inflate.findViewById(R.id.company_email);//邮箱地址
        TextView mCompanybankname = inflate.findViewById(R.id.company_bankname);//开户银行
        TextView mCompanyptbanknum = inflate.findViewById(R.id.company_banknum);//银行账号
        TextView mCompanyptphone = inflate.findViewById(R.id.company_phone);//公司电话
        TextView mCompanyaddress = inflate.findViewById(R.id.company_address);//公司地址
        TextView mCompanynote = inflate.findViewById(R.id.company_note);//备注
        // Company headers show the taxpayer number; personal headers hide that row entirely.
        if (headtype.equals("0")) {
            mCompanyType.setText("企业/单位");
            mCompanyNum.setText(mInvoiceheadEtTaxpayersnum.getText().toString());
        } else {
            mCompanyType.setText("个人");
            company_num_ll.setVisibility(View.GONE);
        }
        // The amount is copied from the already formatted label, so the dialog shows the same "¥ "
        // text as the form.
        mCompanyHead.setText(mInvoiceheadEtCompanyname.getText().toString());
        mCompanyMoney.setText(mInvoiceheadEtInvoicemoney.getText().toString());
        mCompanyEmail.setText(mInvoiceheadEtAddressnum.getText().toString());
        // Each optional row is made visible only when its field has text; empty fields leave the
        // row as the layout defines it.
        if (!mInvoiceheadEtBankname.getText().toString().equals("")) {
            mCompany_bankname_ll.setVisibility(View.VISIBLE);
            mCompanybankname.setText(mInvoiceheadEtBankname.getText().toString());
        }
        if (!mInvoiceheadEtBanknum.getText().toString().equals("")) {
            mCompany_banknum_ll.setVisibility(View.VISIBLE);
            mCompanyptbanknum.setText(mInvoiceheadEtBanknum.getText().toString());
        }
        if (!mInvoiceheadEtCompanyphone.getText().toString().equals("")) {
            mCompany_phone_ll.setVisibility(View.VISIBLE);
            mCompanyptphone.setText(mInvoiceheadEtCompanyphone.getText().toString());
        }
        if (!mInvoiceheadEtCompanyaddress.getText().toString().equals("")) {
            mCompany_address_ll.setVisibility(View.VISIBLE);
            mCompanyaddress.setText(mInvoiceheadEtCompanyaddress.getText().toString());
        }
        if (!mInvoiceheadNote.getText().toString().equals("")) {
            mCompany_note_ll.setVisibility(View.VISIBLE);
            mCompanynote.setText(mInvoiceheadNote.getText().toString());
        }
        // Cancel closes the summary without sending anything, and the form keeps its contents for
        // editing.
        inflate.findViewById(R.id.update_cancel).setOnClickListener(v -> mNoticeDialog.dismiss());
        // Confirm starts the request and then closes the dialog; the server's reply is handled in
        // the callback set up in initUrlData, not here.
        inflate.findViewById(R.id.update_ok).setOnClickListener(v -> {
            //加请求
            initUrlData();
            mNoticeDialog.dismiss();
        });
    }
}
