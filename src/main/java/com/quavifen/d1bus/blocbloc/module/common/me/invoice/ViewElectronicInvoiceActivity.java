/*
 * Shows an electronic invoice image whose address arrives in the "picurl" intent extra, and saves
 * it through DonwloadSaveImg when the button is pressed. launch is the way to supply that extra;
 * initView reads it and loads the image. The toolbar closes the screen on navigation and opens the
 * invoice rules page from its menu.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.invoice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.utils.ImageLoaderUtils;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.module.common.webview.WebViewActivity;
import com.quavifen.d1bus.blocbloc.utils.DonwloadSaveImg;
import com.google.android.material.appbar.AppBarLayout;

/**
 * 查看电子发票
 */

public class ViewElectronicInvoiceActivity extends BaseActivity {
    @BindView(R.id.my_head_title)
    AppCompatTextView myHeadTitle;
    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    @BindView(R.id.imgshow)
    ImageView mImgshow;
    @BindView(R.id.btn_go_ride)
    AppCompatButton mBtnGoRide;
    /**
     * Image address from the "picurl" extra; it is null if the screen was started without one. The
     * same value is used both to display and to download the image.
     */
    private String picurl;
    @BindView(R.id.btnll)
    LinearLayout mBtnll;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_viewelectronicinvoice;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The extra is read here, so the image is loaded once when the view is set up.
        picurl = getIntent().getStringExtra("picurl");
        ImageLoaderUtils.loadImage(ViewElectronicInvoiceActivity.this, mImgshow, picurl);

    }

    @Override
    public void initToolBar() {
        myHeadTitle.setVisibility(View.VISIBLE);
        myHeadTitle.setText("查看电子发票");
        toolbarHead.inflateMenu(R.menu.menu_invoicetherules);

    }

    /**
     * Only listeners are set up here; the image was already requested in initView.
     */
    @Override
    protected void loadData() {
        initListener();

    }

    private void initListener() {
        toolbarHead.setNavigationOnClickListener(view -> {
            finish();
        });
        toolbarHead.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if (menuItem == null) {
                    return false;
                }
                // Unknown menu items return false, so they are left for other handlers.
                switch (menuItem.getItemId()) {
                    case R.id.action_invoice:
                        WebViewActivity.launch(ViewElectronicInvoiceActivity.this, "http://web.example/H5dir/register20180913/invoicerule.html?isShowShare=false", "开票规则");
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });

    }

    /**
     * Puts the image address under "picurl", the key that initView reads, then starts the screen.
     */
    public static void launch(Activity activity, String picurl) {
        Intent intent = new Intent(activity, ViewElectronicInvoiceActivity.class);
        intent.putExtra("picurl", picurl);
        activity.startActivity(intent);
    }

    @OnClick({R.id.btn_go_ride})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_go_ride:
                // The download uses the same address that was displayed, passed to DonwloadSaveImg
                // with this activity as context.
                DonwloadSaveImg.donwloadImg(ViewElectronicInvoiceActivity.this, picurl);
                break;
            default:
                break;
        }
    }
}
