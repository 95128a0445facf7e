/*
 * Shows the page used when the ride request returns no tickets. It displays a notice text and
 * offers a button that switches the home activity to the page at index 0. newFragment stores the
 * text in the arguments bundle, and finishCreateView reads it back and resets the parent
 * RideFragment's title. showNoticeContent lets the parent swap the text on an instance it reuses.
 */
package com.quavifen.d1bus.blocbloc.fragment.ride;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseFragment;
import com.quavifen.d1bus.blocbloc.module.common.HomeActivity;

import java.lang.reflect.Field;

/**
 * 乘车服务：没有可用车票时的提示页
 */
public class FragmentErrorBuyTicket extends BaseFragment {

    private static final String ARG_PARAM1 = "noticketmemo";
    @BindView(R.id.tv_error_ticket_notice)
    TextView mTvErrorTicketNotice;
    @BindView(R.id.chengchemeishujumain_btn)
    Button chengchemeishujumainBtn;

    public FragmentErrorBuyTicket() {

    }

    /**
     * The text goes into the arguments bundle under ARG_PARAM1, so finishCreateView can read it
     * once the view exists; a null text is stored as is.
     */
    public static FragmentErrorBuyTicket newFragment(String noticketmemo) {
        FragmentErrorBuyTicket fragment = new FragmentErrorBuyTicket();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, noticketmemo);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_fragment_error_buy_ticket;
    }

    @Override
    public void finishCreateView(Bundle state) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // Expects RideFragment to be registered in the activity's fragment manager under its
        // simple class name; otherwise keyFragment is null and the title call on the next line
        // throws.
        RideFragment keyFragment = (RideFragment) fragmentManager.findFragmentByTag(RideFragment.class.getSimpleName());
        keyFragment.getMyHeadTitle().setText(R.string.ride_title);
        String noticketmemo = getArguments().getString(ARG_PARAM1);
        setErrorTicketContent(noticketmemo);
    }

    private void setErrorTicketContent(String noticketmemo) {
        if (!TextUtils.isEmpty(noticketmemo)) {
            // Turns the two-character sequence backslash followed by n into a real line break, so
            // typed text a\nb shows as a and b on two lines; null or empty text leaves the view's
            // current text unchanged.
            noticketmemo = noticketmemo.replace("\\n", "\n");
            mTvErrorTicketNotice.setText(noticketmemo);
        }
    }
    public void showNoticeContent(String noticketMemo) {
        setErrorTicketContent(noticketMemo);
    }

    @Override
    public void finishActivityCreated(Bundle savedInstanceState) {


    }

    @OnClick(R.id.chengchemeishujumain_btn)
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.chengchemeishujumain_btn) {
            ((HomeActivity)getSupportActivity()).changFragemnt(0);
        }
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
