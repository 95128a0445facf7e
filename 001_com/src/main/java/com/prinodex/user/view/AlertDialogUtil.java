package com.prinodex.user.view;

import android.app.Dialog;
import android.content.Context;

import com.quavifen.d1bus.blocbloc.R;

public class AlertDialogUtil {
    private Context mContext;
    private Dialog mDialog;

    public AlertDialogUtil(Context context) {
        this.mContext = context;
    }

    /**
     * Builds the dialog once and reuses it; it is not cancelable, so callers must call dismiss()
     * to close it.
     */
    public void show() {
        if (mDialog == null) {
            synchronized (AlertDialogUtil.class) {
                mDialog = new Dialog(mContext, R.style.dialog);
                mDialog.setContentView(R.layout.load_dialog_layout);
                mDialog.setCancelable(false);
            }
        }
        mDialog.show();
    }

    public boolean getDialogStatus() {
        if (mDialog != null) {
            return mDialog.isShowing();
        }
        return false;
    }

    public void dismiss() {
        if (mDialog != null) {
            if (getDialogStatus()) {
                mDialog.dismiss();
            }
        }
    }

    /**
     * Drops the reference without dismissing, so a showing dialog stays visible and the next
     * show() builds a new one.
     */
    public void recycle() {
        if (mDialog != null) {
            mDialog = null;
        }
    }
}
