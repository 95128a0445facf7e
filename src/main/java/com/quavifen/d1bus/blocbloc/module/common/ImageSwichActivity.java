/*
 * Shows the photos for one bus line time in a banner view. launch puts the id into the intent
 * under the key "mybalance". initView reads it back under the same key and posts it to the
 * schedule-photos endpoint. A reply with status 0 is turned into banner entries, which are built
 * into the banner. The view fields are assigned by ImageSwichActivity_ViewBinding.
 */
package com.quavifen.d1bus.blocbloc.module.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.brilafen.entity.imageswichentity;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.widget.banner.BannerEntity;
import com.quavifen.d1bus.blocbloc.widget.banner.FoundBannerViewImageSwich;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ImageSwichActivity extends BaseActivity {
    @BindView(R.id.ticket_banner_slideshowView)
    FoundBannerViewImageSwich ticketBannerSlideshowView;
    @BindView(R.id.my_head_title)
    TextView myHeadTitle;
    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    /**
     * Id read from the launching intent. It is null if the extra was not supplied.
     */
    private String busLineTimeID;
    @Override
    public void initToolBar() {
        setSupportActionBar(toolbarHead);
        // Hides the action bar's own title so only the custom title text view shows one.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        myHeadTitle.setText("车辆消毒照片");
    }

    @Override
    protected void initVariables() {


    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The key must match the one used in launch.
        busLineTimeID = getIntent().getStringExtra("mybalance");
        Log.i("TAG","---------------------"+busLineTimeID);
        // The request is sent on every initView call. No earlier result is reused.
        getbannerdata(busLineTimeID);
    }

    public static void launch(Activity activity,String busLineTimeID) {
        Intent intent = new Intent(activity, ImageSwichActivity.class);
        intent.putExtra("mybalance",busLineTimeID);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_imageswich;
    }

    @Override
    protected void loadData() {

    }

    private void getbannerdata(String busLineTimeID) {
        Map<String, String> parames = new HashMap<String, String>();
        // The bus line time id is the only parameter sent.
        parames.put("busLineTimeID", busLineTimeID);
        OkHttpTool.post(this, UrlRequest.GETSCHEDULEPHOTOS, null, parames, imageswichentity.class, new HTTPListener<imageswichentity>() {
            @Override
            public void onResponse(imageswichentity bean, int tag) {
                // Only status 0 fills the banner. Any other status leaves it unchanged, and
                // onErrorResponse does nothing, so failures show no message.
                if (bean.status == 0) {
                    ArrayList<BannerEntity> banners = new ArrayList<>();
                    for (int i = 0; i < bean.datalist.size(); i++) {
                        // Only the photo URL is used, and the other five BannerEntity values are
                        // empty strings. For example, a datalist of three items yields three
                        // banners in the same order.
                        banners.add(new BannerEntity("", "", bean.datalist.get(i).urlpath, "", "", ""));
                    }
                    // The delay is set before build, and stopScroll is called after the banner is
                    // built.
                    ticketBannerSlideshowView.delayTime(900000000);
                    ticketBannerSlideshowView.build(banners);
                    ticketBannerSlideshowView.stopScroll();
                }
            }

            @Override
            public void onErrorResponse(Call call, int tag) {

            }
        }, 1);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's home item closes this screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
