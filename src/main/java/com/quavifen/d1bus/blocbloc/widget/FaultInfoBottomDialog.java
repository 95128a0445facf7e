/*
 * Bottom sheet where a user types a message tied to a bus line and a line time and posts it to the
 * announcement endpoint. The flag given at construction sets the title, the hint and a label that
 * submit matches against the permission beans' column names to find the PowerID to send. On
 * success it lowers the stored unread count, shows the server's result in a self-closing popup,
 * dismisses itself and calls the OnItemClickListener. onCreateView binds the views that
 * setUiBeforShow wires, so it has to run first.
 */
package com.quavifen.d1bus.blocbloc.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilafen.entity.AllRespons;
import com.brilafen.entity.me.UserClusterList;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.SharedUtil;
import com.brilafen.utils.animation.SlideEnter.SlideBottomEnter;
import com.brilafen.utils.animation.SlideEnter.SlideTopEnter;
import com.brilafen.utils.dialog.widget.base.BottomBaseDialog;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.view.AlertDialogUtil;
import com.quavifen.d1bus.blocbloc.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class FaultInfoBottomDialog extends BottomBaseDialog<FaultInfoBottomDialog> {
    /**
     * Only 8, 9 and 10 are handled; any other value keeps the layout's default title and hint and
     * leaves mPowerIDStr null.
     */
    private final int flag;
    private final long mBusLineID;
    private final long mBusLineTimeID;
    private final ArrayList<UserClusterList.ListBean.PowerObjectBean> mPowerObjectBeans;
    @BindView(R.id.tv_bottom_cancle)
    AppCompatTextView mTvBottomCancle;
    @BindView(R.id.tv_bottom_title)
    AppCompatTextView mTvBottomTitle;
    @BindView(R.id.tv_bottom_save)
    AppCompatTextView mTvBottomSave;
    @BindView(R.id.et_bottom_content)
    AppCompatEditText mEtBottomContent;
    /**
     * Label compared with each bean's column Name; for an unhandled flag it stays null, and
     * TextUtils.equals then matches only a bean whose Name is also null.
     */
    private String mPowerIDStr;
    /**
     * Stays 0 when no bean matches, so PowerID is sent as "0"; being a field, a match from an
     * earlier submit on this dialog carries over.
     */
    private long mPowerID;
    private AlertDialogUtil mDialogUtil;
    private OnItemClickListener mOnItemClickListener;

    public FaultInfoBottomDialog(Context context, View animationView,
                                 int flag, long busLineID, long busLineTimeID,
                                 ArrayList<UserClusterList.ListBean.PowerObjectBean> powerObjectBeans) {
        super(context, animationView);
        this.flag = flag;
        mBusLineID = busLineID;
        mBusLineTimeID = busLineTimeID;
        mPowerObjectBeans = powerObjectBeans;
    }

    @Override
    public View onCreateView() {
        showAnim(new SlideTopEnter());
        dismissAnim(new SlideBottomEnter());
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_bottom_fault_info, null);
        ButterKnife.bind(this, inflate);
        switch (flag) {
            case 8://故障
                mTvBottomTitle.setText("请输入故障信息");
                mEtBottomContent.setHint("请填写车辆故障信息");
                mPowerIDStr = "故障";
                break;
            case 9://通知
                mTvBottomTitle.setText("请输入通知消息");
                mEtBottomContent.setHint("请填写群通知消息");
                mPowerIDStr = "通知";
                break;
            case 10://车牌号
                mTvBottomTitle.setText("请设置车牌号信息");
                mEtBottomContent.setHint("请填写车牌号信息");
                mPowerIDStr = "车牌号";
                break;

        }

        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        mTvBottomCancle.setOnClickListener(view -> dismiss());
        mTvBottomSave.setOnClickListener(view -> {
            // Only empty text is rejected; whitespace-only content is submitted as is, and the
            // toast text is the same for every flag.
            String content = mEtBottomContent.getText().toString();
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showToast("请输入故障信息");
            } else {
                submit(content);
            }
        });
    }

    private void submit(String content) {
        // A new progress dialog is created for each submit and handed to OkHttpTool as its first
        // argument.
        mDialogUtil = new AlertDialogUtil(mContext);
        mDialogUtil.setText("正在提交中...");
        Map<String, String> params = new HashMap<>();
        params.put("BusLineID", mBusLineID + "");
        params.put("BusLineTimeID", mBusLineTimeID + "");
        // ClusterName carries the line time ID, so it always equals BusLineTimeID.
        params.put("ClusterName", mBusLineTimeID + "");
        params.put("Content", content);
        // With a null bean list the PowerID parameter is left out entirely rather than sent as 0.
        if (mPowerObjectBeans != null) {
            for (UserClusterList.ListBean.PowerObjectBean powerObjectBean : mPowerObjectBeans) {
                if (TextUtils.equals(mPowerIDStr, powerObjectBean.columns.Name)) {
                    mPowerID = powerObjectBean.columns.columnsBeanID;
                    break;
                }
            }
            params.put("PowerID", mPowerID + "");
        }
        OkHttpTool.post(mDialogUtil, UrlRequest.ANNOUNCEMENT, null, params, AllRespons.class, new HTTPListener<AllRespons>() {
            @Override
            public void onResponse(AllRespons response, int which) {
                if (response.status == 0) {
                    // The unread counter defaults to 0 and is lowered by one with a floor of 0: a
                    // stored 3 becomes 2, and a stored 0 stays 0.
                    int NoReadOrderNum = (int) SharedUtil.get(mContext, "NoReadOrderNum", 0);
                    NoReadOrderNum = Math.max(NoReadOrderNum - 1, 0);
                    SharedUtil.put(mContext, "NoReadOrderNum", NoReadOrderNum);
                    // The popup is built on mContext before this sheet is dismissed, so it
                    // outlives the sheet and closes itself later.
                    callAppCommit(response.result);
                    dismiss();
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.commitFinish();
                    }
                } else {
                    ToastUtil.showToast(response.result);
                }
            }

            // Network errors are dropped: the sheet stays open with the typed text, so save can be
            // pressed again.
            @Override
            public void onErrorResponse(Call call, int which) {

            }
        }, 1);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    private void callAppCommit(String response) {
        final AlertDialog dlg = new AlertDialog.Builder(mContext).create();
        Window window = dlg.getWindow();
        dlg.setCanceledOnTouchOutside(true);
        // show() comes before setContentView so the AlertDialog's own content, installed on first
        // show, does not replace the custom layout.
        dlg.show();
        //*****为弹窗赋予自定义的布局****
        window.setContentView(R.layout.pop_layout_score);
        //*****为弹窗的TextView赋值*****
        TextView tvPop = (TextView) window.findViewById(R.id.tv_pop_layout);
        tvPop.setText(response);
        // The no-argument Handler needs a Looper on the calling thread; the popup is dismissed
        // 2000 ms later even if it was already tapped away.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dlg.dismiss();
            }
        }, 2000);
    }


    public interface OnItemClickListener {
        void commitFinish();
    }
}
