/*
 * Shows the not-logged-in page inside RideFragment. On view creation it finds RideFragment in the
 * activity's fragment manager by its simple class name and resets that parent's title. Its single
 * button opens LoginActivity.
 */
package com.quavifen.d1bus.blocbloc.fragment.ride;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.OnClick;

import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseFragment;
import com.quavifen.d1bus.blocbloc.module.common.login.LoginActivity;

import java.lang.reflect.Field;

/**
 * 没有登录
 */
public class FragmentErrorLogin extends BaseFragment {


    /**
     * Parent found by tag in finishCreateView; it must already be added under RideFragment's
     * simple class name, or the title call throws.
     */
    private RideFragment rideFragment;


    /**
     * Use this factory method to create a new instance.
     *
     * @return A new instance of fragment FragmentErrorLogin.
     */

    public static FragmentErrorLogin newFragment() {
        return new FragmentErrorLogin();
    }
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_fragment_error_login;
    }

    @Override
    public void finishCreateView(Bundle state) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        rideFragment = (RideFragment) fragmentManager.findFragmentByTag(RideFragment.class.getSimpleName());
        rideFragment.getMyHeadTitle().setText(R.string.ride_title);

    }

    @Override
    public void finishActivityCreated(Bundle savedInstanceState) {


    }

    @OnClick(R.id.chengchekongbai_btn)
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.chengchekongbai_btn) {
            // Starts the login screen with the activity as context and 0 as the second argument;
            // this page itself is not replaced here.
            LoginActivity.launch(activity, 0);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // 清除子FragmentManager，避免重新attach时复用旧实例
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            // A NoSuchFieldException or IllegalAccessException is ignored, so detach still
            // completes when the field cannot be reached.
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException | IllegalAccessException e) {
        }
    }
}
