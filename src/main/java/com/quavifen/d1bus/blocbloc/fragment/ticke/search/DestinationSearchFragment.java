/*
 * A fragment where the user picks a start place and a destination and then searches between them.
 * The two picks live in the shared static map StaticValues.MMAP under key "1" (start) and key "2"
 * (destination); this fragment writes them only when swapping them. SetUiData copies their titles
 * into the two text views whenever the fragment is created, resumed or shown again. Clicking a
 * field checks location permission and then opens TicketKeyWordSearchActivity with that field's
 * key, and the find button reads both entries' coordinates and launches
 * TicketSearchResultActivity.
 */
package com.quavifen.d1bus.blocbloc.fragment.ticke.search;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.entity.map.MapContentEntity;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.SharedUtil;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseFragment;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.db.MemberBean;
import com.quavifen.d1bus.blocbloc.module.common.ticke.TicketKeyWordSearchActivity;
import com.quavifen.d1bus.blocbloc.module.common.ticke.TicketSearchResultActivity;
import com.quavifen.d1bus.blocbloc.utils.KeyboardUtil;
import com.quavifen.d1bus.blocbloc.utils.WXLaunchMiniUtil;

import org.litepal.crud.DataSupport;

public class DestinationSearchFragment extends BaseFragment {
    /**
     * Shows the title of MMAP entry "1"; clicking it opens the keyword search with "1".
     */
    @BindView(R.id.searchongnaedittext)
    TextView tvsearchongna;
    /**
     * Shows the title of MMAP entry "2"; clicking it opens the keyword search with "2".
     */
    @BindView(R.id.searchdaonaedittext)
    TextView tvsearchdaona;
    /**
     * Swap button; each click plays rotateAnimation and exchanges the two MMAP entries.
     */
    @BindView(R.id.qiehuan)
    ImageView qiehuan;
    /**
     * Find button; onResume and onHiddenChanged set its colour to colorPrimary when both place
     * fields have text and to D4D4D4 otherwise.
     */
    @BindView(R.id.fcb_find)
    TextView fcb_find;
    /**
     * fillAfter keeps the icon turned at 180 degrees, so each later click runs 0 to 180 again
     * instead of turning it back.
     */
    private RotateAnimation rotateAnimation = null;

    /**
     * The arguments bundle is left empty, because the fragment reads all of its state from
     * StaticValues.
     */
    public static DestinationSearchFragment newInstance() {
        DestinationSearchFragment mainFragment = new DestinationSearchFragment();
        Bundle bundle = new Bundle();
        mainFragment.setArguments(bundle);
        return mainFragment;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_destinationsearch;
    }

    /**
     * Builds the animation here, before any click on the swap button can start it.
     */
    @Override
    public void finishCreateView(Bundle state) {
        initAnimation();
    }


    @Override
    public void loadData() {


    }

    /**
     * Raising the shared counter tells onHiddenChanged that the view has been set up once and may
     * be refreshed.
     */
    @Override
    public void finishActivityCreated(Bundle saveInstanceState) {
        SetUiData();
        KeyboardUtil.hideSoftInput(getActivity());
        StaticValues.DestinationSearchFragmentnum++;

    }

    /**
     * Showing or hiding the fragment does not call onResume, so the MMAP refresh and the
     * find-button colouring are repeated here when it becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {// 不在最前端界面显示
            Log.e("TAG", "相当于Fragment的onPause");
        } else {// 重新显示到最前端中
            //因为不会直接执行onResume方法,所以自己加了一个标记,
            // 每次给这个值加1表示,执行了一次fragment,如果值大于0表示执行过,这时如果切回这个fragment就需要刷新.
            if (StaticValues.DestinationSearchFragmentnum > 0) {
                SetUiData();
                KeyboardUtil.hideSoftInput(getActivity());
            }
            if (!tvsearchongna.getText().equals("") && !tvsearchdaona.getText().equals("")) {
                fcb_find.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
                fcb_find.setTextColor(getResources().getColor(R.color.D4D4D4));
            }
        }

    }

    /**
     * Re-reads MMAP on every resume, so a place stored there while another screen was in front is
     * shown on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        SetUiData();
        KeyboardUtil.hideSoftInput(getActivity());
        if (!tvsearchongna.getText().equals("") && !tvsearchdaona.getText().equals("")) {
            fcb_find.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            fcb_find.setTextColor(getResources().getColor(R.color.D4D4D4));
        }
    }


    /**
     * 设置UI内容
     */
    public void SetUiData() {
        // An absent key leaves the field's text as it is, while a key that is present but mapped
        // to null clears the field.
        if (StaticValues.MMAP.containsKey("1")) {
            tvsearchongna.setText(StaticValues.MMAP.get("1") == null ? "" : "" + StaticValues.MMAP.get("1").title);
        }
        if (StaticValues.MMAP.containsKey("2")) {
            tvsearchdaona.setText(StaticValues.MMAP.get("2") == null ? "" : "" + StaticValues.MMAP.get("2").title);
        }
    }

    /**
     * Turns 0 to 180 degrees about the view's own centre (both pivots 0.5 relative to self) over
     * 500 ms.
     */
    private void initAnimation() {
        rotateAnimation = new RotateAnimation(0, 180,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(500);
        rotateAnimation.setFillAfter(true);
    }

    /**
     * One handler serves all five bound clicks and picks the action from the view id.
     */
    @OnClick({R.id.btn_customize, R.id.fcb_find, R.id.searchdaonaedittext, R.id.searchongnaedittext, R.id.qiehuan})
    public void onClickHead(View view) {
        switch (view.getId()) {
            case R.id.btn_customize:
                WXLaunchMiniUtil launchMiniUtil = new WXLaunchMiniUtil(getActivity());
                try {
                    // The member id is sent only when a MemberBean row exists and the IsLogin
                    // preference is true, and it is "0" otherwise; for example, NewMemberID 42
                    // while logged in gives path
                    // pages/homepage/homepage?memberId=42&pageCode=line.
                    MemberBean memberBean = DataSupport.findFirst(MemberBean.class);
                    Boolean IsLogin = SharedUtil.get(activity, "IsLogin", false);
                    launchMiniUtil.appId = "YOUR_WX_APP_ID";
                    launchMiniUtil.userName = "YOUR_MINI_PROGRAM_ID";
                    String membetid = (memberBean != null && IsLogin) ? String.valueOf(memberBean.NewMemberID) : "0";
                    launchMiniUtil.path = "pages/homepage/homepage?memberId=" + membetid + "&pageCode=line";
                    Log.i("TAG", "--------->>>线路搜索：" + "pages/homepage/homepage?memberId=" + membetid + "&pageCode=line");
                    launchMiniUtil.miniprogramType = "0";
                } catch (Exception e) {
                    launchMiniUtil.appId = "";
                    launchMiniUtil.userName = "";
                    launchMiniUtil.path = "";
                    launchMiniUtil.miniprogramType = "0";
                    ToastUtil.showToast("参数异常");
                }
                launchMiniUtil.sendReq();
                break;
            case R.id.fcb_find:
                // The find action requires both trimmed titles to be non-empty and different. It
                // then dereferences MMAP entries "1" and "2", so it relies on both entries being
                // non-null whenever both titles have text.
                String startPlace = tvsearchongna.getText().toString().trim();
                String endPlace = tvsearchdaona.getText().toString().trim();
                if (!TextUtils.isEmpty(startPlace) && !TextUtils.isEmpty(endPlace)) {
                    // Places are compared only by title, so two different stops that share a title
                    // are also rejected.
                    if (startPlace.equals(endPlace)) {
                        ToastUtil.showToast("上下车站点相同,请重新选择站点!");
                    } else {
                        double startLat = StaticValues.MMAP.get("1").Latitude;
                        double startLon = StaticValues.MMAP.get("1").Longitude;
                        double toLat = StaticValues.MMAP.get("2").Latitude;
                        double toLon = StaticValues.MMAP.get("2").Longitude;
                        TicketSearchResultActivity.launch(activity, startPlace, endPlace, startLat, startLon, toLat, toLon);
                    }
                } else {
                    ToastUtil.showToast("请先选择地点");
                }
                break;
            case R.id.qiehuan:
                qiehuan.startAnimation(rotateAnimation);
                // If only one entry exists, put stores null under the other key. For example, with
                // "1" = X and no "2", "1" becomes null and the start field is cleared, and "2"
                // becomes X and the destination field shows X's title.
                MapContentEntity map1 = StaticValues.MMAP.get("1");
                MapContentEntity map2 = StaticValues.MMAP.get("2");
                StaticValues.MMAP.put("1", map2);
                StaticValues.MMAP.put("2", map1);
                if (StaticValues.MMAP.containsKey("1")) {
                    tvsearchongna.setText(StaticValues.MMAP.get("1") == null ? "" : StaticValues.MMAP.get("1").title);
                }
                if (StaticValues.MMAP.containsKey("2")) {
                    tvsearchdaona.setText(StaticValues.MMAP.get("2") == null ? "" : StaticValues.MMAP.get("2").title);
                }
                break;
            case R.id.searchdaonaedittext:
                // Without fine-location permission, the explanation dialog appears when the system
                // asks for a rationale or while setlocalauthorityvalue is not yet "1". Its button
                // requests the permission with request code 1, and in every other case a denied
                // click shows only a toast.
                if (ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                            || !SharedUtil.get(getActivity(), "setlocalauthorityvalue", "0").equals("1")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle("请允许示例出行使用“位置”权限")
                                .setMessage("为了给您提供您附近的线路信息及站点位置，我们需要获得您设备的位置信息，您还可以通过“设置-隐私设置”查看更多的权限说明和进行相应设置。")
                                .setCancelable(false)
                                .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ActivityCompat.requestPermissions(getActivity(), new String[]{
                                                Manifest.permission.ACCESS_FINE_LOCATION
                                        }, 1);
                                    }
                                });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                        // The flag is stored as soon as the dialog is shown rather than when the
                        // user answers, so later clicks skip the dialog unless the system reports
                        // a rationale.
                        SharedUtil.put(getActivity(), "setlocalauthorityvalue", "1");
                    } else {
                        Toast.makeText(getActivity(), "您已拒绝相关权限授权，可能会影响部分功能的正常使用，请在应用管理-权限管理中重新授权", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Even with permission granted, the keyword search opens only after
                    // StaticValues.LOCALCITY is non-empty. It is passed "2", the key that MMAP
                    // uses for the destination.
                    if (!TextUtils.isEmpty(StaticValues.LOCALCITY)) {
                        TicketKeyWordSearchActivity.launch(getActivity(), "2");
                    } else {
                        ToastUtil.showToast("稍等一秒,请等待定位完毕");
                    }
                }
                break;

            case R.id.searchongnaedittext:
                // Same permission and location checks as the destination field, but for the start
                // place, passing "1".
                if (ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                            || !SharedUtil.get(getActivity(), "setlocalauthorityvalue", "0").equals("1")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle("请允许示例出行使用“位置”权限")
                                .setMessage("为了给您提供您附近的线路信息及站点位置，我们需要获得您设备的位置信息，您还可以通过“设置-隐私设置”查看更多的权限说明和进行相应设置。")
                                .setCancelable(false)
                                .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ActivityCompat.requestPermissions(getActivity(), new String[]{
                                                Manifest.permission.ACCESS_FINE_LOCATION
                                        }, 1);
                                    }
                                });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                        SharedUtil.put(getActivity(), "setlocalauthorityvalue", "1");
                    } else {
                        Toast.makeText(getActivity(), "您已拒绝相关权限授权，可能会影响部分功能的正常使用，请在应用管理-权限管理中重新授权", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (!TextUtils.isEmpty(StaticValues.LOCALCITY)) {
                        TicketKeyWordSearchActivity.launch(getActivity(), "1");
                    } else {
                        ToastUtil.showToast("稍等一秒,请等待定位完毕");
                    }
                }
                break;
        }
    }

}
