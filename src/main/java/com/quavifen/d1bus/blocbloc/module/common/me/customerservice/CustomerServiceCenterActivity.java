/*
 * Shows the customer service screen: a toolbar with a fixed title and eight tappable rows, which
 * one click handler routes either to a phone-call flow or to another screen. The class overrides
 * hooks from BaseActivity, supplying the layout id and toolbar setup and leaving the variable,
 * view and data hooks empty. The call flow opens a custom confirm dialog. If the phone permission
 * is held it places the call directly. Otherwise it explains and requests the permission, or, once
 * the explanation has been shown before, only shows a toast pointing to the system settings.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.customerservice;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.utils.SharedUtil;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;

/**
 * 客服中心
 */
public class CustomerServiceCenterActivity extends BaseActivity {

    /**
     * Filled in by the companion binding class when it is constructed, and set back to null by its
     * unbind.
     */
    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    @BindView(R.id.my_head_title)
    TextView myHeadTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customerservicecenter;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    public void initToolBar() {
        setSupportActionBar(toolbarHead);
        // Hides the action bar's own title so the custom TextView is the only title shown.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        myHeadTitle.setText("客服中心");
        myHeadTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void loadData() {

    }

        //拨打电话
        private void callCustomer () {
            // Uses a transparent style and is not cancelable, so back presses and outside taps do
            // not close it and only the cancel button dismisses it.
            AlertDialog m_AlertDialog = new AlertDialog.Builder(this, R.style.PopBgTransparent).create();
            m_AlertDialog.setCancelable(false);
            m_AlertDialog.show();
            // The custom layout replaces the window content after show(), so it fills the whole
            // dialog.
            Window window = m_AlertDialog.getWindow();
            if (window != null) {
                window.setContentView(R.layout.calldialog_custom);
                Button wTrunOn = (Button) window.findViewById(R.id.exit_dialog_ok);
                Button wCancel = (Button) window.findViewById(R.id.exit_dialog_qx);

                wTrunOn.setOnClickListener(v -> {
                    // Checked on every tap because the user can grant or revoke the permission
                    // between calls.
                    int PermissionCallPhone = ContextCompat.checkSelfPermission(CustomerServiceCenterActivity.this, Manifest.permission.CALL_PHONE);//检测是否已经授权
                    Intent intent = new Intent();
                    if (PermissionCallPhone == PackageManager.PERMISSION_GRANTED) {
                        intent.setAction(Intent.ACTION_CALL);
                        // ACTION_CALL dials immediately without a confirmation screen, which is
                        // why it is only used once CALL_PHONE is granted; the number comes from a
                        // string resource.
                        intent.setData(Uri.parse("tel:" + getResources().getString(R.string.tel_phone)));//设置这个电话号码
                        startActivity(intent);
                    } else{

                        // shouldShowRequestPermissionRationale returns false both before the first
                        // request and after the user chose not to be asked again, so the stored
                        // flag separates the two. A false result with the flag at "1" means the
                        // system prompt will not appear, so only a toast is shown. When the key is
                        // absent the default "0" sends the flow to the explanation dialog.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE) &&
                                SharedUtil.get(this, "setphoneauthorityvalue", "0").equals("1")) {
                            //无弹窗提示
                            Toast.makeText(CustomerServiceCenterActivity.this, "您已拒绝相关权限授权，可能会影响部分功能的正常使用，请在应用管理-权限管理中重新授权", Toast.LENGTH_SHORT).show();
                        } else {
                            //设置对话框
                            AlertDialog.Builder builder = new AlertDialog.Builder(CustomerServiceCenterActivity.this);
                            // Not cancelable, so the user must press the button, which issues the
                            // CALL_PHONE request with request code 1.
                            builder.setTitle("请允许示例出行使用“直接拨打电话”权限")
                                    .setMessage("为了让您可以方便地使用我们提供的产品和服务，及时解答您在使用过程中产生的疑问，您可点击“我的-联系客服-4000-000-000”，我们需要获得您设备的电话权限，您还可以通过“设置-隐私设置”查看更多的权限说明和进行相应设置。")
                                    .setCancelable(false)
                                    .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            //请求该权限
                                            ActivityCompat.requestPermissions(CustomerServiceCenterActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                                        }
                                    });
                            //创建对话框
                            AlertDialog alertDialog = builder.create();
                            // The flag is written right after the dialog shows, before the user
                            // answers the system prompt.
                            alertDialog.show();
                            //记录已弹出过权限说明
                            SharedUtil.put(this, "setphoneauthorityvalue", "1");

                        }
                    }
                });
                // Closes only the confirm dialog; no call is made.
                wCancel.setOnClickListener(v -> {
                    m_AlertDialog.cancel();
                });

            }
        }

    /**
     * All eight row ids share this handler, and the switch on the clicked view's id picks the
     * action.
     */
    @OnClick({R.id.cllPhone, R.id.llstationandlinpro, R.id.llorderproblem, R.id.accountproblem, R.id.opinion, R.id.complaints, R.id.otherproblem, R.id.setsetset})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cllPhone://联系电话
                callCustomer();
                break;
            case R.id.llstationandlinpro://线路及站点问题
                LineAndStationProblemActivity.launch(this);
                break;
            case R.id.llorderproblem://订单问题
                OrderProblemActivity.launch(this);
                break;
            case R.id.accountproblem://账户问题
                // The shared screen receives a title and a number; for example, the account row
                // passes ("账户问题", 4), and the other rows use 0, 1 and 5.
                CustomerServiceCenterPublicActivity.launch(this,"账户问题",4);
                break;
            case R.id.opinion://意见
                CustomerServiceCenterPublicActivity.launch(this,"意见",0);
                break;
            case R.id.complaints://投诉
                CustomerServiceCenterPublicActivity.launch(this,"投诉",1);
                break;
            case R.id.otherproblem://其他问题
                CustomerServiceCenterPublicActivity.launch(this,"其他问题",5);
                break;
            case R.id.setsetset://查询处理进度
                QueryProcessingProgressActivity.launch(this);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow closes this screen; other items go to the default handling.
        if (item.getItemId()==android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts this screen from the given activity with no extras.
     */
    public static void launch(Activity activity) {
        Intent wIntent = new Intent(activity, CustomerServiceCenterActivity.class);
        activity.startActivity(wIntent);
    }
}
