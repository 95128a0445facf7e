/*
 * Read-only view of a trip that already has a rating. onCreate takes the trip details from Intent
 * extras and lays out the header one way for "line" tickets and another way for all others. It
 * then posts the ticket detail ID and device ID, and fills the comment text and star rating from
 * the reply. The on-screen back button and the hardware back key both open MyTripActivity and
 * finish this screen. The mingxi view places a phone call.
 */
package com.prinodex.user.me.trip;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.prinodex.user.application.MyApplication;
import com.prinodex.user.base.DiYiRequest;
import com.prinodex.user.constans.StaticValues;
import com.prinodex.user.respons.SchedulefordetailsRespons;
import com.prinodex.user.utils.FormatTools;
import com.quavifen.d1bus.blocbloc.R;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

//评分界面
@ContentView(R.layout.activity_score)
public class ScoreActivity extends Activity {

    @ViewInject(R.id.txt1)
    private TextView txt1;
    @ViewInject(R.id.txt2)
    private TextView txt2;
    @ViewInject(R.id.tgbn)
    private TextView tgbn;
    @ViewInject(R.id.ratingbar1)
    private RatingBar ratingbar1;

    String name,departTime,arrivalTime,debusStation,rideStation,CarNo;
    private String iD;
    private String lineType;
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
        // Injection must run before any field annotated with @ViewInject is touched; it also
        // applies the @ContentView layout.
        x.view().inject(this);
        // Registered with the application here and removed in onDestroy, so the two must stay
        // paired.
        MyApplication.getInstance().addActivity(this);
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        departTime = intent.getStringExtra("departTime");
        arrivalTime = intent.getStringExtra("arrivalTime");
        debusStation = intent.getStringExtra("debusStation");
        rideStation = intent.getStringExtra("rideStation");
        CarNo = intent.getStringExtra("CarNo");
        iD = intent.getStringExtra("iD");
        ticketDate = intent.getStringExtra("ticketDate");
        lineType = intent.getStringExtra("lineType");
        rideStationTime = intent.getStringExtra("rideStationTime");
        // lineType must be present in the Intent, or equals throws a NullPointerException; the
        // match is exact and case-sensitive.
        if (lineType.equals("line")) {
            // Cuts at the last colon, so "07:30:00" becomes "07:30". Without a colon, lastIndexOf
            // returns -1 and substring throws.
            String om6 = rideStationTime.substring(0, rideStationTime.lastIndexOf(":"));
            // Takes characters 5 through 9, so ticketDate must have at least 10 characters or
            // substring throws.
            String om3 = ticketDate.substring(5, 10);
            mimageview.setVisibility(View.GONE);
            imgshow.setVisibility(View.GONE);
            imgend.setVisibility(View.GONE);
            txtshowtime.setVisibility(View.GONE);
            txtendtime.setVisibility(View.GONE);
            adapter_recommendedcircuit_startstationtxt_time.setText(departTime);
            adapter_recommendedcircuit_endstationtxt_time.setText(arrivalTime);
            txt1.setText(om3 + "  " + om6);

        } else {
            // Non-line tickets show the depart and arrival times through StaticValues.changeTime
            // and hide the per-station time labels.
            txtshowtime.setText(StaticValues.changeTime(departTime));
            txtendtime.setText(StaticValues.changeTime(arrivalTime));
            txt1.setText(ticketDate);
            txt1.setVisibility(View.VISIBLE);
            mimageview.setVisibility(View.VISIBLE);
            adapter_recommendedcircuit_startstationtxt_time.setVisibility(View.GONE);
            adapter_recommendedcircuit_endstationtxt_time.setVisibility(View.GONE);
        }
        // Both branches put rideStation in the start label and debusStation in the end label.
        adapter_recommendedcircuit_startstationtxt.setText(rideStation);
        adapter_recommendedcircuit_endstationtxt.setText(debusStation);
        txt2.setText(CarNo);
        // Runs after the header is filled, so a slow or failed reply leaves only the rating area
        // at its layout defaults.
        nateworkSchedulefordetails();
    }

    @Override
    protected void onDestroy() {
        MyApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Event(value = {R.id.btn_login_back, R.id.mingxi}, type = View.OnClickListener.class)
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login_back:
                Intent intent = new Intent(ScoreActivity.this, MyTripActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.mingxi:
                Intent intent11 = new Intent();
                // ACTION_CALL dials immediately instead of opening the dialer, which on Android
                // requires the CALL_PHONE permission.
                intent11.setAction("android.intent.action.CALL");
                intent11.setData(Uri.parse("tel:" + "400-000-0000"));
                startActivity(intent11);
                break;

        }
    }

    private void nateworkSchedulefordetails() {
        DiYiRequest params = new DiYiRequest("http://api.busapp.example/mycenter/toCommitComments?");
        params.addBodyParameter("memberTicketDetailID", iD);
        params.addBodyParameter("deviceID", FormatTools.getCPUSerial(this));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The reply is parsed with fastjson; a reply without memberTicketDetail makes the
                // next line throw. Level feeds setRating directly.
                if (result != null) {
                    SchedulefordetailsRespons mSchedulefordetailsRespons = JSON.parseObject(result, SchedulefordetailsRespons.class);
                    SchedulefordetailsRespons.MemberTicketDetail memberTicketDetail = mSchedulefordetailsRespons.memberTicketDetail;
                    tgbn.setText(memberTicketDetail.Contents);
                    ratingbar1.setRating(memberTicketDetail.Level);

                } else {
                    Toast.makeText(ScoreActivity.this, "服务器异常", 100).show();
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            // Network errors are ignored silently, so the comment and stars keep their layout
            // defaults.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back goes to MyTripActivity instead of simply popping this screen; super.onKeyUp still
        // runs afterward.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(ScoreActivity.this, MyTripActivity.class);
            startActivity(intent);
            finish();
        }
        return super.onKeyUp(keyCode, event);
    }
}
