/*
 * Shows the points-shop payment success screen. loadData loads the image given by mImgStrQR into
 * the view. The buttons save that view's current drawing to storage, open the order detail for
 * paypayOrderID, or close the screen. launch is the only code shown that fills both extras.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.integral;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.entity.Constants;
import com.brilafen.utils.ImageLoaderUtils;
import com.brilafen.utils.ImageTools;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;

/** * Description: 积分商品支付完成
 */

public class IntegralShopPayFinishActivity extends BaseActivity {
    @BindView(R.id.iv_show_qr_code)
    AppCompatImageView iv_show_qr_code;
    private String mImgStrQR;
    private int paypayOrderID;
    @BindView(R.id.toolbarHead)
    Toolbar toolbarHead;
    @BindView(R.id.my_head_title)
    TextView myHeadTitle;

    @Override
    public void initToolBar() {
        myHeadTitle.setText("支付成功");
        myHeadTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integralshoppayfinish;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initListener();
    }

    @Override
    protected void loadData() {
        // May be "" when the pay response had no image field.
        mImgStrQR = getIntent().getStringExtra("mImgStrQR");
        // 0 when the extra is missing; this is the id passed on to
        // IntegralShopOrderDetailActivity.
        paypayOrderID = getIntent().getIntExtra("paypayOrderID", 0);
        ImageLoaderUtils.loadImage(this, iv_show_qr_code, mImgStrQR);
    }

    @OnClick({R.id.btn_save_qr_code, R.id.btn_go_ride, R.id.orderdetailshop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save_qr_code:
                // Saves what the view currently draws, not the source image, so the saved size
                // matches the on-screen size.
                ImageTools.savePhotoToSDCard(loadBitmapFromView(iv_show_qr_code), Constants.rootFileDir, "d1busWechatPhoto");
                break;
            case R.id.btn_go_ride:
                // Only closes this screen.
                finish();
                break;

            case R.id.orderdetailshop:
                IntegralShopOrderDetailActivity.launch(IntegralShopPayFinishActivity.this,paypayOrderID);
                break;
        }
    }

    /**
     * Draws the view into a new bitmap. Shifting the canvas by the negative scroll offsets lines
     * the bitmap up with the visible area. createBitmap rejects a zero width or height, so the
     * view has to be laid out first. ARGB_4444 uses 2 bytes per pixel, so a 600×600 view needs
     * 720,000 bytes.
     */
    private Bitmap loadBitmapFromView(View v) {
        if (v == null) {
            return null;
        }
        Bitmap screenshot;
        screenshot = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas c = new Canvas(screenshot);
        c.translate(-v.getScrollX(), -v.getScrollY());
        v.draw(c);
        return screenshot;
    }

    /**
     * The toolbar's back arrow just closes the screen; there is no confirm dialog here.
     */
    private void initListener() {
        toolbarHead.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The QR value and order id go in as plain extras that loadData reads back.
     */
    public static void launch(Context context, String mImgStrQR, int paypayOrderID) {
        Intent intent = new Intent(context, IntegralShopPayFinishActivity.class);
        intent.putExtra("mImgStrQR", mImgStrQR);
        intent.putExtra("paypayOrderID", paypayOrderID);
        context.startActivity(intent);
    }
}
