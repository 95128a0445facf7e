/*
 * Shows the waiting page that RideFragment puts up while its ride request runs. Once the view is
 * bound, it sets a frame animation drawable on the image and starts it. It then resets the parent
 * RideFragment's title.
 */
package com.quavifen.d1bus.blocbloc.fragment.ride;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseFragment;

import java.lang.reflect.Field;

/**
 * 等待获取地图
 * use the {@link FragmentLoading#newFragment} factory method to create an instance.
 */
public class FragmentLoading extends BaseFragment {

    @BindView(R.id.img_startcatanimation)
    ImageView imgStartcatanimation;
    public FragmentLoading() {
        // Required empty public constructor
    }
    public static FragmentLoading newFragment() {
        return new FragmentLoading();
    }
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_fragment_loading;
    }

    @Override
    public void finishCreateView(Bundle state) {
        // The drawable must be an animation list, because the next line casts it to
        // AnimationDrawable; starting it here makes the animation run as soon as the page is
        // created.
        imgStartcatanimation.setImageResource(R.drawable.progressbarcar);
        AnimationDrawable animationDrawable = (AnimationDrawable) imgStartcatanimation.getDrawable();
        animationDrawable.start();

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // Requires RideFragment under its simple class name in the activity's manager; a null
        // result makes the title call throw.
        RideFragment keyFragment = (RideFragment) fragmentManager.findFragmentByTag(RideFragment.class.getSimpleName());

        keyFragment.getMyHeadTitle().setText(R.string.ride_title);
    }

    @Override
    public void finishActivityCreated(Bundle savedInstanceState) {
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // 清除子FragmentManager，避免重新attach时复用旧实例
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException | IllegalAccessException e) {
        }
    }
}
