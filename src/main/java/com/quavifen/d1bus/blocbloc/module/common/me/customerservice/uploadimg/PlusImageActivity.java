package com.quavifen.d1bus.blocbloc.module.common.me.customerservice.uploadimg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.bean.ImageItem;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;

/** Preview of the picked feedback images ("img_list", "position"); delete removes the shown one. Returns 1005 with "extra_image_items". */
public class PlusImageActivity extends BaseActivity {
    private ArrayList<String> imgList;
    private ViewPager viewPager;
    private TextView title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plus_image;
    }

    @Override
    protected void initVariables() {
        imgList = getIntent().getStringArrayListExtra("img_list");
        if (imgList == null) imgList = new ArrayList<>();
    }

    @Override
    public void initToolBar() {
        title = findViewById(R.id.tv_plus_image_title);
        findViewById(R.id.iv_plus_image_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.tv_plus_image_delete).setOnClickListener(v -> delete());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        viewPager = findViewById(R.id.vp_plus_image);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imgList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView iv = new ImageView(PlusImageActivity.this);
                Glide.with(PlusImageActivity.this).load(new File(imgList.get(position))).into(iv);
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle();
            }
        });
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
        showTitle();
    }

    @Override
    protected void loadData() {
    }

    private void showTitle() {
        title.setText((viewPager.getCurrentItem() + 1) + "/" + imgList.size());
    }

    private void delete() {
        if (imgList.isEmpty()) return;
        imgList.remove(viewPager.getCurrentItem());
        viewPager.getAdapter().notifyDataSetChanged();
        if (imgList.isEmpty()) onBackPressed();
        else showTitle();
    }

    @Override
    public void onBackPressed() {
        ArrayList<ImageItem> items = new ArrayList<>();
        for (String path : imgList) {
            ImageItem item = new ImageItem();
            item.path = path;
            items.add(item);
        }
        setResult(1005, new Intent().putExtra("extra_image_items", items));
        finish();
    }
}
