/*
 * Displays one image from a URL with pinch zoom in a full-screen view. launch passes the URL and a
 * flag. initView reads both, and loadData loads the image into the ImageView and attaches a
 * PhotoViewAttacher to it. The flag only matters when the up arrow is pressed: with 1, an EventBus
 * event is posted before the screen closes. onDestroy calls the attacher's cleanup method.
 */
package com.quavifen.d1bus.blocbloc.module.common.ticke.line;

import android.app.Activity;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.brilafen.entity.eventbus.EventBusBean;
import com.brilafen.utils.ImageLoaderUtils;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;

import de.greenrobot.event.EventBus;

import uk.co.senab.photoviewnew.PhotoViewAttacher;

public class SiteViewActivity extends BaseActivity {
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    @BindView(R.id.myHeadTitle)
    TextView myHeadTitle;

    private String url;
    private PhotoViewAttacher mAttacher;
    /**
     * Only the values 0 and 1 change what the up arrow does.
     */
    private int flag;
    @Override
    public void initToolBar() {
        setSupportActionBar(toolbarHead);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The title is a fixed text instead of data from the Intent.
        myHeadTitle.setText("站点街景");
        myHeadTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Read here and used by loadData, which needs initView to have run first.
        url = getIntent().getStringExtra("url");
        flag = getIntent().getIntExtra("flag",0);

    }

    @Override
    protected void loadData() {
        ImageLoaderUtils.loadImage(this, ivIcon, url);
        // The attacher is created right after the load call and adds pinch zoom to the ImageView.
        mAttacher = new PhotoViewAttacher(ivIcon);
        // Allows zooming up to ten times the image's base scale.
        mAttacher.setMaximumScale(10);
        mAttacher.setOnMatrixChangeListener(new MatrixChangeListener());
        mAttacher.setOnPhotoTapListener(new PhotoTapListener());
    }


    public static void launch(Activity activity, String url,int flag) {
        Intent intent = new Intent(activity, SiteViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("flag", flag);
        activity.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_site_view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses mAttacher, which is only assigned in loadData.
        mAttacher.cleanup();
    }


    /**
     * Both callbacks are empty, so taps on or outside the image do nothing.
     */
    private class PhotoTapListener implements PhotoViewAttacher.OnPhotoTapListener {

        @Override
        public void onPhotoTap(View view, float x, float y) {

        }

        @Override
        public void onOutsidePhotoTap() {

        }
    }


    static final String FLING_LOG_STRING = "Fling velocityX: %.2f, velocityY: %.2f";

    /**
     * Registered in loadData, but the callback is empty and zoom or pan changes have no effect.
     */
    private class MatrixChangeListener implements PhotoViewAttacher.OnMatrixChangedListener {

        @Override
        public void onMatrixChanged(RectF rect) {

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // With any flag other than 0 or 1, the press is consumed and the screen stays open.
            if (flag == 0){
                finish();
            }else if (flag ==1){
                // EventBus subscribers to EventBusBean receive this event before the screen
                // finishes.
                EventBus.getDefault().post(new EventBusBean("findride",true,1));
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }



}
