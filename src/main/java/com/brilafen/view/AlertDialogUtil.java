/*
 * Shows a non-cancelable loading dialog, built on the first show(), with an optional message. The
 * message is written into the first TextView found in the dialog's content, either at once or on
 * the next show(). recycle() drops the dialog, so the next show() builds a new one.
 */
package com.brilafen.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavifen.d1bus.blocbloc.R;

public class AlertDialogUtil {
    private Context mContext;
    private Dialog mDialog;
    private String mText;

    public AlertDialogUtil(Context context) {
        this.mContext = context;
    }

    public void show() {
        if (mDialog == null) {
            synchronized (AlertDialogUtil.class) {
                mDialog = new Dialog(mContext, R.style.dialog);
                mDialog.setContentView(R.layout.load_dialog_layout);
                // Back presses and outside touches do not close it, so only dismiss() hides it.
                mDialog.setCancelable(false);
            }
        }
        // Runs before show() so that a message set while no dialog existed reaches the newly built
        // one.
        applyText();
        mDialog.show();
    }

    public Context getmContext() {
        return mContext;
    }

    /** The message shown under the spinner, now or at the next show(). */
    public void setText(String text) {
        mText = text;
        applyText();
    }

    private void applyText() {
        // With no dialog or no message this does nothing, so setText() before show() only stores
        // the text.
        TextView tv = mDialog == null || mText == null ? null : findText(mDialog.findViewById(android.R.id.content));
        if (tv != null) tv.setText(mText);
    }

    /**
     * Depth-first search in child order that returns the first TextView reached, or null if there
     * is none.
     */
    private static TextView findText(View v) {
        if (v instanceof TextView) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView tv = findText(((ViewGroup) v).getChildAt(i));
                if (tv != null) return tv;
            }
        }
        return null;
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
     * Does not dismiss the dialog, so call dismiss() first if it may still be visible.
     */
    public void recycle() {
        if (mDialog != null) {
            mDialog = null;
        }
    }
}
