/*
 * Entry screen for ride records that decides what to show before any list is drawn. Once the
 * activity exists, it shows a progress dialog and, if the user is logged in, posts the device
 * serial to the ride-list endpoint; otherwise it shows the login prompt layout. A successful
 * response is parsed into RideRespons. Depending on its status, this fragment is replaced by
 * RideFragment carrying the raw JSON, or the no-data layout is shown, or a message is toasted, or
 * the login state is cleared and HomeActivity is opened. The two layouts' buttons lead to login or
 * back to HomeActivity.
 */
package com.prinodex.user.me.ride;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.prinodex.user.base.DiYiRequest;
import com.prinodex.user.constans.StaticValues;
import com.prinodex.user.home.HomeActivity;
import com.prinodex.user.me.login.LoginActivity;
import com.prinodex.user.request.MePersonBalanceRequest;
import com.prinodex.user.utils.FormatTools;
import com.prinodex.user.utils.ToastUtil;
import com.brilafen.view.AlertDialogUtil;
import com.quavifen.d1bus.blocbloc.R;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_ride0)
public class RideFragment0 extends Fragment {
    private RideRespons mRideRespons;
    @ViewInject(R.id.chengchekongbai)
    private RelativeLayout chengchekongbai;
    @ViewInject(R.id.chengchemeishujumain)
    private RelativeLayout chengchemeishujumain;
    private AlertDialogUtil dialogTools;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The xUtils injector inflates the @ContentView layout and fills the @ViewInject fields,
        // so those fields are usable only after this returns.
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dialogTools = new AlertDialogUtil(getActivity());
        // Shown before the login check; the logged-out branch dismisses it at once, and the
        // request path dismisses it in onSuccess and onFinished.
        dialogTools.show();
        // Resets the shared static flag each time this screen's activity is created.
        StaticValues.qiyeonclick=false;
        if (StaticValues.LoginYn) {
            commit();
        } else {
            dialogTools.dismiss();
            chengchekongbai.setVisibility(View.VISIBLE);
        }
    }

    /**
     * xUtils binds both buttons' clicks to this method by view ID.
     */
    @Event(value = {R.id.chengchekongbai_btn, R.id.chengchemeishujumain_btn}, type = View.OnClickListener.class)
    private void onclick(View view) {
        switch (view.getId()) {
            case R.id.chengchekongbai_btn:
                startActivity(new Intent(getActivity(), LoginActivity.class));
                // Slides the login screen in from the bottom; 0 means no exit animation for the
                // current screen.
                getActivity().overridePendingTransition(R.anim.activity_bottom_in, 0);
                break;
            case R.id.chengchemeishujumain_btn:
                Intent intent = new Intent();
                // Passes 0 under "class" to HomeActivity; the status-20 path passes 2.
                intent.putExtra("class", 0);
                intent.setClass(getActivity(), HomeActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void commit() {
        DiYiRequest mRequestParams = new DiYiRequest("http://api.ridebook.example/ticket/drivenBusList");
        // The serial is stored in StaticValues and also sent as the body parameter whose name is
        // the value held in mMePersonBalanceRequest.deviceID.
        StaticValues.cpuid = FormatTools.getCPUSerial(getActivity());
        MePersonBalanceRequest mMePersonBalanceRequest = new MePersonBalanceRequest();
        mRequestParams.addBodyParameter(mMePersonBalanceRequest.deviceID, FormatTools.getCPUSerial(getActivity()));
        x.http().post(mRequestParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                dialogTools.dismiss();
                // If the fragment has lost its activity by the time the response arrives, the
                // result is ignored.
                if (result != null && getActivity() != null) {
                    mRideRespons = JSON.parseObject(result, RideRespons.class);
                    // Status 0 with tickets hands the raw JSON to RideFragment, and with none
                    // shows the no-data layout; 86 toasts the server message; 20 clears the saved
                    // login, returns home and toasts; any other status shows nothing.
                    if (mRideRespons.status == 0) {
                        if (mRideRespons.list.size() > 0) {
                            changeFragment(new RideFragment(), result);
                        } else
                            chengchemeishujumain.setVisibility(View.VISIBLE);
                    } else if (mRideRespons.status == 86) {
                        ToastUtil.showShortToast(getActivity(), mRideRespons.result);
                    } else if (mRideRespons.status == 20) {
                        StaticValues.appexitvalueclear(getActivity());
                        Intent intent = new Intent();
                        intent.putExtra("class", 2);
                        intent.setClass(getActivity(), HomeActivity.class);
                        startActivity(intent);
                        ToastUtil.showShortToast(getActivity(), mRideRespons.result);
                    }
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {dialogTools.dismiss();}
        });

    }

    /**
     * Replaces the activity's frame_home container, which swaps out this fragment itself. The raw
     * JSON goes under "key" for RideFragment to parse. The transaction is still committed if the
     * activity has already saved its state.
     */
    private void changeFragment(Fragment from, String strresult) {
        FragmentTransaction mFragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        Bundle b = new Bundle();
        b.putString("key", strresult);
        from.setArguments(b);
        mFragmentTransaction.replace(R.id.frame_home, from);
        mFragmentTransaction.commitAllowingStateLoss();
    }
}
