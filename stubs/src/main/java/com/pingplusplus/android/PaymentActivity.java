// Stands in for Ping++'s PaymentActivity: returns the payment answer (pay_result, error_msg, extra_msg) to the caller at once.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PaymentActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra("pay_result", Pingpp.payResult)
                .putExtra("error_msg", Pingpp.errorMsg).putExtra("extra_msg", ""));
        finish();
    }
}
