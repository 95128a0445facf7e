/*
 * Shows a swipeable three-page introduction and hands off to WelcomeActivity. onCreate reads a
 * stored flag and, when it already reads "first", starts the welcome screen and finishes. It then
 * inflates three page layouts into viewList, which the anonymous PagerAdapter serves to the
 * ViewPager by position. The button on the last page writes that flag.
 */
package com.prinodex.user.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinodex.user.application.MyApplication;
import com.prinodex.user.base.BaseActivity;
import com.prinodex.user.utils.SharedUtil;
import com.quavifen.d1bus.blocbloc.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_indexactivity)
public class IndexActivity extends BaseActivity {

    @ViewInject(R.id.viewpager)
    private ViewPager viewPager;
    private MyApplication application;

    private View view2, view1;
    private View view4;
    private List<View> viewList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        application = MyApplication.getInstance();
        application.addActivity(this);

        // Only the last page's button writes "first", so that value means the introduction was
        // completed once before; a null or any other value shows the pages.
        String str = SharedUtil.getynfirst(this,"diyikeji_index","index");
        if (str!=null&&str.equals("first")){
            Intent intent = new Intent();
            intent.setClass(IndexActivity.this, WelcomeActivity.class);
            startActivity(intent);
            finish();
        }

        LayoutInflater inflater = getLayoutInflater();
        view1 = inflater.inflate(R.layout.item_indexactivity_vp1,null);
        view2 = inflater.inflate(R.layout.item_indexactivity_vp2,null);
        view4 = inflater.inflate(R.layout.item_indexactivity_vp4,null);
        view4.findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(IndexActivity.this, WelcomeActivity.class);
                startActivity(intent);
                // Stores the flag checked at the top of onCreate, so the pages are shown only
                // until this button has been pressed once.
                SharedUtil.putsharedvalue(IndexActivity.this,"diyikeji_index","index","first");
                finish();
            }
        });
        viewList = new ArrayList<>();
        viewList.add(view1);
        viewList.add(view2);
        viewList.add(view4);

        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Created as an instance field when the activity object is constructed, before onCreate fills
     * viewList; each page's key object is the page View itself.
     */
    PagerAdapter pagerAdapter = new PagerAdapter() {

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the View it added, so identity comparison is enough to match
            // a page to its key.
            return view== object;
        }

        @Override
        public int getCount() {
            // Reports zero pages while viewList is still null, before onCreate has built it.
            return viewList==null?0:viewList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(viewList.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(viewList.get(position));
            return viewList.get(position);
        }
    };
}
