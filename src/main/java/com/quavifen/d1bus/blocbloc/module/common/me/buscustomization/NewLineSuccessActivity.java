/*
 * Shows the screen that follows a successful new bus line request: a toolbar title, a phone row
 * and a button. The fields are filled by the companion binding class, which sends clicks on the
 * row and the button to onViewClicked. Tapping the row calls the number shown in mTvNewLinePhone.
 * The button closes this screen and opens MyCustomActivity, and the toolbar's home item also
 * closes the screen.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.buscustomization;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.brilafen.lang.LogUtil;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.animation.BounceEnter.BounceTopEnter;
import com.brilafen.widget.progressbutton.ProgressButton;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.module.common.me.custom.MyCustomActivity;
import com.quavifen.d1bus.blocbloc.widget.sharepopupwindow.ShareBottomDialog;
import com.google.android.material.appbar.AppBarLayout;

import java.util.HashMap;

/**
 * 新线路申请成功页面
 *
 */
public class NewLineSuccessActivity extends BaseActivity {

    @BindView(R.id.cl_new_line_root)
    CoordinatorLayout mClNewLineRoot;

    @BindView(R.id.title_read)
    TextView mMyHeadTitle;

    @BindView(R.id.toolbar_head)
    Toolbar mToolbarHead;

    @BindView(R.id.appbar)
    AppBarLayout mAppbar;

    @BindView(R.id.tv_new_line_phone)
    TextView mTvNewLinePhone;

    @BindView(R.id.ll_new_line)
    LinearLayout mLlNewLine;

    @BindView(R.id.btn_new_line_share)
    ProgressButton mBtnNewLineShare;

    /**
     * The three hooks that follow do nothing here; the screen is built from this layout and the
     * toolbar setup alone.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_line2;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void loadData() {

    }

    /**
     * getSupportActionBar only returns this toolbar after setSupportActionBar, so these two calls
     * must stay in this order. The built-in title is hidden so that the custom title view is the
     * only title shown.
     */
    @Override
    public void initToolBar() {
        setSupportActionBar(mToolbarHead);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mMyHeadTitle.setText(getString(R.string.new_bus_line));
        mMyHeadTitle.setVisibility(View.VISIBLE);
    }

    /**
     * Starts the screen with no extras and leaves the calling activity running.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, NewLineSuccessActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Branches on the clicked view's id; any other id does nothing.
     */
    @OnClick({R.id.ll_new_line, R.id.btn_new_line_share})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_new_line_share) {
            // finish only marks this activity to close, so the launch that follows still runs from
            // its context, and pressing back in MyCustomActivity does not return here.
            finish();
            MyCustomActivity.launch(NewLineSuccessActivity.this);
        } else if (id == R.id.ll_new_line) {
            // The number is read from the displayed text at click time. ACTION_CALL places the
            // call directly rather than opening the dialer, so it needs CALL_PHONE: without it the
            // permission is asked for, and the row is tapped again once it is granted.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                return;
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            // The text is used as it is, so a displayed 4001234567 becomes tel:4001234567, and
            // empty text gives just "tel:".
            Uri data = Uri.parse("tel:" + mTvNewLinePhone.getText().toString());
            intent.setData(data);
            startActivity(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the action bar's up arrow; every other item is passed to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * 显示底部分享bottom sheet
     */
    private void showShareBottomView(String imagePath, String desc, String title, String text) {
        ShareBottomDialog mDialog = new ShareBottomDialog(this, (View) mClNewLineRoot.getParent(), 0, title, text, "www.baidu.com", imagePath);
        mDialog.showAnim(new BounceTopEnter());
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        mDialog.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtil.showToast("分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtil.showToast("分享失败");
                LogUtil.i(TAG, "throwable-->" + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtil.showToast("分享取消");
                Log.e("TAG", "throwable" + "-->" + platform.getName().toString());
            }
        });
    }
}
