/*
 * Shows the details of a customer-service problem that has been completed: the description, the
 * submission time, up to three attached images, the reply text and the reply time. launch copies
 * fields of a CompleteListBean into intent extras, and initView reads them back under the same
 * keys, parsing imagejson as a JSON list of ImageBean. No status is passed, so the status texts
 * here come only from RePlyTime, and the try block turns any failure while filling the views into
 * a toast.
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

public class ProblemSuccessDetailActivity extends BaseActivity {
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
    @BindView(R.id.chulijieguo)
    TextView chulijieguo;
    @BindView(R.id.chulidate)
    TextView chulidate;
    /**
     * Raw JSON text of the attached images, as passed in the imagejson extra.
     */
    private String imagelist;

    @Override
    protected void initVariables() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_problemsuccessdetail;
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
            // If parsing throws, control jumps to the catch, and the views already set keep their
            // text while the reply views stay as the layout had them.
            List<ImageBean> imagelistaarry = GsonUtil.gsonToList(imagelist, ImageBean.class);
            // Lists of 1 to 3 items fill that many image views in order; an empty list or one with
            // more than 3 items leaves all three views as the layout set them.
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

            // zhuangtai and chulidate both receive the RePlyTime extra with the same label prefix.
            zhuangtai.setText("提交时间:" + getIntent().getStringExtra("RePlyTime"));//RePlyTime
            // The reply text is set without a label; a missing extra passes null, which the
            // TextView shows as empty.
            chulijieguo.setText(getIntent().getStringExtra("RePly"));//RePly
            chulidate.setText("提交时间:" + getIntent().getStringExtra("RePlyTime"));//RePlyTime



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
     * The keys here must match the ones initView reads; unlike the in-processing screen, no status
     * extra is sent.
     */
    public static void launch(Activity activity, ProblemInTheProcessingBean.CompleteListBean completeListBean) {
        Intent intent = new Intent(activity, ProblemSuccessDetailActivity.class);
        intent.putExtra("Content", completeListBean.Content);
        intent.putExtra("imagejson", completeListBean.imagejson);
        intent.putExtra("CreateTime", completeListBean.CreateTime);
        intent.putExtra("RePlyTime", completeListBean.RePlyTime);
        intent.putExtra("RePly", completeListBean.RePly);
        activity.startActivity(intent);
    }
}
