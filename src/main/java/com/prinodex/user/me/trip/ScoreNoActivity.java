/*
 * Rating form for a trip that has not been rated yet. onCreate fills the same trip header from
 * Intent extras, keeps RatingBarnum in step with the star bar, and swaps the submit button's
 * background as the feedback field empties or fills. Submitting with non-empty text posts the
 * rating and feedback. A non-null reply closes the screen and toasts the server's result string.
 * Back navigation and the call button behave as on the already-rated screen.
 */
package com.prinodex.user.me.trip;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.prinodex.user.application.MyApplication;
import com.prinodex.user.base.DiYiRequest;
import com.prinodex.user.constans.StaticValues;
import com.prinodex.user.respons.StaticRespins;
import com.prinodex.user.utils.FormatTools;
import com.quavifen.d1bus.blocbloc.R;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

//评分界面
@ContentView(R.layout.activity_scoreno)
public class ScoreNoActivity extends Activity {

    @ViewInject(R.id.txt1)
    private TextView txt1;
    @ViewInject(R.id.txt2)
    private TextView txt2;
    @ViewInject(R.id.feedback_content)
    private EditText feedback_content;
    @ViewInject(R.id.my_btntijiao)
    private TextView my_btntijiao;
    @ViewInject(R.id.ratingbar1)
    private RatingBar ratingbar1;

    String name,departTime,arrivalTime,debusStation,rideStation,CarNo;
    private String iD;
    String lineType;
    String ticketDate;
    String rideStationTime;
    @ViewInject(R.id.adapter_recommendedcircuit_ferryline_enddatetxt)
    private TextView txtendtime;
    @ViewInject(R.id.adapter_recommendedcircuit_ferryline_startdatetxt)
    private TextView txtshowtime;
    @ViewInject(R.id.adapter_recommendedcircuit_ferryline_endstarttoast)
    private TextView imgshow;
    @ViewInject(R.id.adapter_recommendedcircuit_ferryline_enddatetoast)
    private TextView imgend;
    @ViewInject(R.id.mimageview)
    private ImageView mimageview;
    @ViewInject(R.id.adapter_recommendedcircuit_startstationtxt_time)
    private TextView adapter_recommendedcircuit_startstationtxt_time;
    @ViewInject(R.id.adapter_recommendedcircuit_endstationtxt_time)
    private TextView adapter_recommendedcircuit_endstationtxt_time;
    @ViewInject(R.id.adapter_recommendedcircuit_startstationtxt)
    private TextView adapter_recommendedcircuit_startstationtxt;
    @ViewInject(R.id.adapter_recommendedcircuit_endstationtxt)
    private TextView adapter_recommendedcircuit_endstationtxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        MyApplication.getInstance().addActivity(this);
        Intent intent = getIntent();
        // Read first, but a missing extra still fails at the equals check below with a
        // NullPointerException.
        lineType = intent.getStringExtra("lineType");
        name = intent.getStringExtra("name");
        departTime = intent.getStringExtra("departTime");
        arrivalTime = intent.getStringExtra("arrivalTime");
        debusStation = intent.getStringExtra("debusStation");
        rideStation = intent.getStringExtra("rideStation");
        CarNo = intent.getStringExtra("CarNo");
        iD = intent.getStringExtra("iD");
        ticketDate = intent.getStringExtra("ticketDate");
        rideStationTime = intent.getStringExtra("rideStationTime");

        if (lineType.equals("line")) {
            // Needs at least 10 characters; rideStationTime needs a colon, or substring throws.
            String om3 = ticketDate.substring(5, 10);
            String om6 = rideStationTime.substring(0, rideStationTime.lastIndexOf(":"));
            txt1.setText(om3 + "  " + om6);
            // INVISIBLE keeps the image's space in the layout, whereas GONE would remove it.
            mimageview.setVisibility(View.INVISIBLE);
            txt1.setVisibility(View.VISIBLE);
            imgshow.setVisibility(View.GONE);
            imgend.setVisibility(View.GONE);
            txtshowtime.setVisibility(View.GONE);
            txtendtime.setVisibility(View.GONE);
            adapter_recommendedcircuit_startstationtxt_time.setText(departTime);
            adapter_recommendedcircuit_endstationtxt_time.setText(arrivalTime);
            // For "line" tickets the start label shows rideStation, as in the other branch.
            adapter_recommendedcircuit_startstationtxt.setText(rideStation);
            adapter_recommendedcircuit_endstationtxt.setText(debusStation);
        } else {
            txt1.setText(ticketDate);
            mimageview.setVisibility(View.VISIBLE);
            txt1.setVisibility(View.VISIBLE);
            txtshowtime.setText(StaticValues.changeTime(departTime));
            txtendtime.setText(StaticValues.changeTime(arrivalTime));
            adapter_recommendedcircuit_startstationtxt_time.setVisibility(View.GONE);
            adapter_recommendedcircuit_endstationtxt_time.setVisibility(View.GONE);
            adapter_recommendedcircuit_startstationtxt.setText(rideStation);
            adapter_recommendedcircuit_endstationtxt.setText(debusStation);
        }

        // The watcher only reacts to edits, so the button keeps its layout background until the
        // first change.
        TextChanged();
        txt2.setText(CarNo);

        // Fires for programmatic as well as user changes; the rating is only stored, not sent,
        // until submit.
        ratingbar1.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating,
                                        boolean fromUser) {
                RatingBarnum = rating;
            }
        });
    }

    @Override
    protected void onDestroy() {
        MyApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Stays 0.0 until the bar changes, so submitting without touching the stars sends level "0".
     */
    private float RatingBarnum;

    private void TextChanged() {
        feedback_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The background follows whether the field is empty: the default drawable while
                // it holds text, the onclick one when it is empty.
                int begin = s.length();
                if (begin > 0) {
                    my_btntijiao.setBackgroundResource(R.drawable.button_img_default);
                } else {
                    my_btntijiao.setBackgroundResource(R.drawable.button_img_onclick);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Event(value = {R.id.my_btntijiao, R.id.btn_login_back, R.id.mingxi}, type = View.OnClickListener.class)
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login_back:
                Intent intent = new Intent(ScoreNoActivity.this, MyTripActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.mingxi:
                Intent intent11 = new Intent();
                intent11.setAction("android.intent.action.CALL");
                intent11.setData(Uri.parse("tel:" + "400-000-0000"));
                startActivity(intent11);
                break;
            case R.id.my_btntijiao:
                // Only a completely empty field is rejected; text made only of spaces is
                // submitted.
                if (feedback_content.getText().toString().equals("")) {
                    Toast.makeText(ScoreNoActivity.this, "请输入内容", 100).show();
                } else {
                    nateworkSubmitevaluation();
                }

                break;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(ScoreNoActivity.this, MyTripActivity.class);
            startActivity(intent);
            finish();
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Posts the ticket ID, the rating digit, the feedback text and the device ID. A null body
     * shows a toast and keeps the screen open. Errors show a toast; cancellations are ignored.
     */
    private void nateworkSubmitevaluation() {
        DiYiRequest params = new DiYiRequest("http://api.busapp.example/mycenter/commitComments?");
        params.addBodyParameter("memberTicketDetailID", iD);
        // only the leading digit of the rating is sent
        params.addBodyParameter("level", "" + String.valueOf(RatingBarnum).charAt(0));
        params.addBodyParameter("content", feedback_content.getText().toString());
        params.addBodyParameter("deviceID", FormatTools.getCPUSerial(this));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    StaticRespins mStaticRespins = JSON.parseObject(result, StaticRespins.class);
                    // The screen closes before the toast appears; the toast text is the server's
                    // result field.
                    finish();
                    Toast.makeText(ScoreNoActivity.this, mStaticRespins.result, 100).show();
                } else {
                    Toast.makeText(ScoreNoActivity.this, "服务器异常", 100).show();
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(ScoreNoActivity.this, "服务器异常", 100).show();
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
