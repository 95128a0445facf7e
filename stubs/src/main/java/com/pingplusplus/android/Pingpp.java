// Stands in for Ping++'s Pingpp: starts the payment screen for a charge; no payment channel here, so it answers unpaid unless a test sets another answer.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;

public class Pingpp {
    public static final int REQUEST_CODE_PAYMENT = 0x7a;
    public static String lastCharge;
    static String payResult = "fail", errorMsg = "unpaid: no payment channel";

    public static void createPayment(Activity activity, String charge) {
        lastCharge = charge;
        activity.startActivityForResult(new Intent(activity, PaymentActivity.class).putExtra("charge", charge), REQUEST_CODE_PAYMENT);
    }

    /** For tests: the pay_result (e.g. "success", "fail", "cancel") and error_msg later payments answer with. */
    public static void setResult(String result, String error) {
        payResult = result;
        errorMsg = error;
    }
}
