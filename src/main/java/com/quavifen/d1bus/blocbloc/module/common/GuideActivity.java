/*
 * Shows a four-page swipe-through guide and, from its last page, records that the guide was seen
 * and opens the home screen. onCreate inflates the four page views into a list that the ViewPager
 * adapter serves directly. It builds one indicator ImageView per page inside the point container,
 * then sets the inflated root as the content. The go button on the fourth page only gets its click
 * handler once the pager reports that page as selected, so the page list, indicator array and
 * button reference must exist before the listener and adapter are attached.
 */
package com.quavifen.d1bus.blocbloc.module.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brilafen.utils.BarUtils;
import com.brilafen.utils.SharedUtil;
import com.brilafen.widget.statusbar.StatusBarUtil;
import com.quavifen.d1bus.blocbloc.R;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 */
public class GuideActivity extends AutoLayoutActivity {
    /**
     * Page views in swipe order; the adapter hands these exact instances to the pager, so their
     * order is the page order.
     */
    private List<View> list;
    private ViewGroup index, point;
    private ViewPager viewpager;
    /**
     * One indicator per page, sized from list, so its length doubles as the page count for the
     * last-page check.
     */
    private ImageView[] img_s;
    private ImageView img;
    private AppCompatImageView btn_go;
    private int mAlpha = 0x70;
    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);

        BarUtils.immersiveStatusBar(getWindow(), 0.0F);

        LayoutInflater l = getLayoutInflater();// 获得填充器
        list = new ArrayList<>();
        list.add(l.inflate(R.layout.item_indexactivity_vp1, null));
        list.add(l.inflate(R.layout.item_indexactivity_vp2, null));
        list.add(l.inflate(R.layout.item_indexactivity_vp3, null));
        // Kept in its own variable because the go button lives on this last page and is looked up
        // from it rather than from the activity content.
        View view = l.inflate(R.layout.item_indexactivity_vp4, null);
        list.add(view);
        btn_go = view.findViewById(R.id.btn);

        index = (ViewGroup) l.inflate(R.layout.activity_guide, null);
        point = index.findViewById(R.id.guide_point);
        viewpager =  index.findViewById(R.id.guide_viewpager);
        img_s = new ImageView[list.size()];
        for (int i = 0; i < list.size(); i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Indices 0 to 2 get the same margins; index 3 matches no branch and keeps the zero
            // margins of a new LayoutParams.
            if (i == 0) {    //Point的外边距设置,左,上,右,下
                params.setMargins(20, 10, 10, 20);
            } else if (i == 1) {
                params.setMargins(20, 10, 10, 20);
            } else if (i == 2) {
                params.setMargins(20, 10, 10, 20);
            }
            img = new ImageView(this);
            img.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
            img_s[i] = img;
            point.addView(img_s[i], params);
        }
        // Content is set only after the indicators are added, so the pager and point container
        // found above are the ones on screen.
        setContentView(index);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageSelected(int arg0) {
                // With four pages img_s.length is 4, so only position 3 attaches the handler;
                // returning to that page replaces the listener with a new one.
                if (arg0 == img_s.length - 1) {
                    //按钮
                    btn_go.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The flag is stored before the home screen is launched and the guide
                            // finishes.
                            SharedUtil.put(GuideActivity.this, "start_main", true);
                            HomeActivity.launch(GuideActivity.this, 0);
                            // Finishing removes the guide, so Back from the home screen does not
                            // return here.
                            finish();
                        }
                    });
                }
            }
        });
        viewpager.setAdapter(new PagerAdapter() { // 填充适配器
            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                // instantiateItem returns the page view itself, so object identity is the match.
                return arg0 == arg1;
            }

            @Override
            public int getCount() {
                return list == null ? 0 : list.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Page views are reused from list, so each must leave its old container before
                // instantiateItem can add it again, since a view that already has a parent cannot
                // be added a second time.
                container.removeView(list.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(list.get(position));
                return list.get(position);
            }
        });
    }

    private void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this,  point);
    }


}
