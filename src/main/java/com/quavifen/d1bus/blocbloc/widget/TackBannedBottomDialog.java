/*
 * Bottom sheet for muting cluster members: a RecyclerView driven by TackBannedAdapter lists users,
 * two buttons switch between muting everyone and a per-user choice, and save posts the adapter's
 * user-to-boolean map to the silence endpoint. On success it shows the server's result in a popup
 * that closes after 2000 ms and dismisses itself; a non-zero status only shows a toast.
 * onCreateView binds the views, selects the all-mute button and builds the adapter and progress
 * dialog, so it must run before setUiBeforShow wires the clicks.
 */
package com.quavifen.d1bus.blocbloc.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilafen.entity.AllRespons;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.GsonUtil;
import com.brilafen.utils.animation.SlideEnter.SlideBottomEnter;
import com.brilafen.utils.animation.SlideEnter.SlideTopEnter;
import com.brilafen.utils.dialog.widget.base.BottomBaseDialog;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.view.AlertDialogUtil;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.adapter.TackBannedAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * described ：集群禁言弹窗
 */
public class TackBannedBottomDialog extends BottomBaseDialog<TackBannedBottomDialog> {
    @BindView(R.id.tv_bottom_cancle)
    AppCompatTextView mTvBottomCancle;
    @BindView(R.id.tv_bottom_title)
    AppCompatTextView mTvBottomTitle;
    @BindView(R.id.tv_bottom_save)
    AppCompatTextView mTvBottomSave;
    @BindView(R.id.rv_banned_list)
    RecyclerView mRvBannedList;
    /**
     * Built in onCreateView; the click handlers null-check it before use.
     */
    private TackBannedAdapter mTackBannedAdapter;
    @BindView(R.id.btn_banned)
    AppCompatButton mBtnBanned;
    @BindView(R.id.v_score_bottom_gradient)
    View mVScoreBottomGradient;
    @BindView(R.id.btn_all_banned)
    AppCompatButton mBtnAllBanned;
    private AlertDialogUtil mAlertDialogUtil;

    public TackBannedBottomDialog(Context context, View animationView) {
        super(context, animationView);
    }

    @Override
    public View onCreateView() {
        showAnim(new SlideTopEnter());
        dismissAnim(new SlideBottomEnter());
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_bottom_tack_banned, null);
        ButterKnife.bind(this, inflate);
        // The all-mute button starts selected, but the adapter is only told to mark everyone once
        // that button is clicked.
        mBtnAllBanned.setSelected(true);
        mBtnAllBanned.setText("全部禁言");
        initRecyclerView();
        mAlertDialogUtil = new AlertDialogUtil(mContext);
        return inflate;
    }

    private void initRecyclerView() {
        mRvBannedList.setLayoutManager(new LinearLayoutManager(mContext));
        mTackBannedAdapter = new TackBannedAdapter();
        mRvBannedList.setAdapter(mTackBannedAdapter);
        mRvBannedList.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void setUiBeforShow() {
        mBtnAllBanned.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two buttons work as a pair: each click selects one and deselects the other
                // before telling the adapter which mode to apply.
                mBtnAllBanned.setSelected(true);
                mBtnBanned.setSelected(false);
                if (mTackBannedAdapter != null) {
                    mTackBannedAdapter.setKeepSilenceDataAll(true);
                }
            }
        });
        mTvBottomSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTackBannedAdapter != null) {
                    // The full map from the adapter, entries with false included, is what
                    // requestKeepSilence sends.
                    Map<String, Boolean> keepSilence = mTackBannedAdapter.getIsKeepSilence();
                    ArrayList<String> userId = new ArrayList<>();
                    for (Map.Entry<String, Boolean> entry : keepSilence.entrySet()) {
                        if (entry.getValue()) userId.add(entry.getKey());
                    }

                    requestKeepSilence(keepSilence);
                }
            }
        });
        mBtnBanned.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBtnAllBanned.setSelected(false);
                mBtnBanned.setSelected(true);
                if (mTackBannedAdapter != null) {
                    mTackBannedAdapter.setKeepSilenceData();
                }
            }
        });
        mTvBottomCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void requestKeepSilence(Map<String, Boolean> isKeepSilence) {
        // The progress dialog built in onCreateView is reused for every save and handed to
        // OkHttpTool as its first argument.
        mAlertDialogUtil.setText("禁言中...");
        Map<String, String> params = new HashMap<>();
        // The whole map is turned into one string by GsonUtil and sent under UserName, so every
        // user's state travels in a single field.
        String userName = GsonUtil.GsonString(isKeepSilence);
        params.put("UserName", userName);
        OkHttpTool.post(mAlertDialogUtil, UrlRequest.ClusterUserSilent, null, params, AllRespons.class, new HTTPListener<AllRespons>() {
            @Override
            public void onResponse(AllRespons response, int which) {
                if (response.status == 0) {
                    callAppCommit(response.result);
                    dismiss();
                } else {
                    ToastUtil.showToast(response.result);
                }
            }

            // Errors are dropped and the sheet stays open, so save can be pressed again.
            @Override
            public void onErrorResponse(Call call, int which) {

            }
        }, 1);
    }

    private void callAppCommit(String response) {
        final AlertDialog dlg = new AlertDialog.Builder(mContext).create();
        Window window = dlg.getWindow();
        dlg.setCanceledOnTouchOutside(true);
        // As in FaultInfoBottomDialog, show() precedes setContentView so the custom layout is not
        // replaced, and the popup closes itself 2000 ms later even though this sheet is already
        // dismissed.
        dlg.show();
        //*****为弹窗赋予自定义的布局****
        window.setContentView(R.layout.pop_layout_score);
        //*****为弹窗的TextView赋值*****
        TextView tvScore = (TextView) window.findViewById(R.id.tv_pop_layout);
        tvScore.setText(response);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dlg.dismiss();
            }
        }, 2000);
    }
}
