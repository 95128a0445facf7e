/*
 * Shows the details of a customer-service problem that is still open: the description, the
 * submission time, up to three attached images and a status line. launch copies fields of a
 * WaitListBean into intent extras, and initView reads them back under the same keys, parsing
 * imagejson as a JSON list of ImageBean. StatusSet chooses the two status texts, and the try block
 * turns any failure while filling the views into a toast.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.customerservice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.GsonUtil;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.module.common.me.customerservice.bean.ImageBean;
import com.quavifen.d1bus.blocbloc.module.common.me.customerservice.bean.ProblemInTheProcessingBean;

import java.util.List;

public class ProblemInTheProcessingDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    @BindView(R.id.my_head_title)
    TextView myHeadTitle;
    @BindView(R.id.getcontext)
    TextView getcontext;
    @BindView(R.id.imgone)
    ImageView imgone;
    @BindView(R.id.imgtwo)
    ImageView imgtwo;
    @BindView(R.id.imgthree)
    ImageView imgthree;
    @BindView(R.id.returntime)
    TextView returntime;
    @BindView(R.id.zhuangtai)
    TextView zhuangtai;
    @BindView(R.id.maintitle)
    TextView maintitle;
    /**
     * Raw JSON text of the attached images, as passed in the imagejson extra.
     */
    private String imagelist;
    /**
     * Status copied from the StatusSet extra; it is 0 when the extra is absent.
     */
    private int StatusSet;

    @Override
    protected void initVariables() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_problemintheprocessingdetail;
    }

    @Override
    public void initToolBar() {
        setSupportActionBar(toolbarHead);
        getSupportActionBar().setDisplayShowTitleEnabled(false);//去掉标题
        myHeadTitle.setText("进度详情");
        myHeadTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        try {
            // If the extra is missing, getStringExtra gives null and the concatenation shows the
            // text "null" after the label.
            getcontext.setText("问题描述:" + getIntent().getStringExtra("Content"));//Content
            returntime.setText("提交时间:" + getIntent().getStringExtra("CreateTime"));//CreateTime
            imagelist = getIntent().getStringExtra("imagejson");
            // If parsing throws, control jumps to the catch, and the views that were already set
            // keep their text.
            List<ImageBean> imagelistaarry = GsonUtil.gsonToList(imagelist, ImageBean.class);
            // Lists of 1 to 3 items fill that many image views in order; an empty list or one with
            // more than 3 items leaves all three views as the layout set them, so 4 images show
            // none.
            if (imagelistaarry.size() == 1) {
                // The default image replaces any picture that fails to load, and centerCrop fills
                // the view.
                Glide.with(this).load(imagelistaarry.get(0).image).error(R.drawable.hd_default_avatar).centerCrop().into(imgone);
                imgone.setVisibility(View.VISIBLE);
            } else if (imagelistaarry.size() == 2) {
                Glide.with(this).load(imagelistaarry.get(0).image).error(R.drawable.hd_default_avatar).centerCrop().into(imgone);
                Glide.with(this).load(imagelistaarry.get(1).image).error(R.drawable.hd_default_avatar).centerCrop().into(imgtwo);
                imgone.setVisibility(View.VISIBLE);
                imgtwo.setVisibility(View.VISIBLE);
            } else if (imagelistaarry.size() == 3) {
                Glide.with(this).load(imagelistaarry.get(0).image).error(R.drawable.hd_default_avatar).centerCrop().into(imgone);
                Glide.with(this).load(imagelistaarry.get(1).image).error(R.drawable.hd_default_avatar).centerCrop().into(imgtwo);
                Glide.with(this).load(imagelistaarry.get(2).image).error(R.drawable.hd_default_avatar).centerCrop().into(imgthree);
                imgone.setVisibility(View.VISIBLE);
                imgtwo.setVisibility(View.VISIBLE);
                imgthree.setVisibility(View.VISIBLE);
            }


            // A missing extra reads as 0, which is the waiting case.
            StatusSet = getIntent().getIntExtra("StatusSet", 0);//StatusSet
            // Only 0 and 2 have texts; any other status keeps the layout's own text in both views.
            if (StatusSet == 0) {
                zhuangtai.setText("预计1工作日内处理");
                maintitle.setText("等待客服处理");
            } else if (StatusSet == 2) {
                zhuangtai.setText("预计1-3个工作日内给予反馈");
                maintitle.setText("客服处理中，请耐心等待");
            }
        } catch (Exception e) {
            // Catches parse errors and any exception from the view calls above with a single
            // generic message.
            ToastUtil.showToast("返回数据类型错误");
        }


    }

    @Override
    protected void loadData() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The keys here must match the ones initView reads; Status travels under the key StatusSet.
     */
    public static void launch(Activity activity, ProblemInTheProcessingBean.WaitListBean waitListBean) {
        Intent intent = new Intent(activity, ProblemInTheProcessingDetailActivity.class);
        intent.putExtra("Content", waitListBean.Content);
        intent.putExtra("imagejson", waitListBean.imagejson);
        intent.putExtra("CreateTime", waitListBean.CreateTime);
        intent.putExtra("StatusSet", waitListBean.Status);
        activity.startActivity(intent);
    }
}
