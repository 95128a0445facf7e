/*
 * Shows the start and end points passed as the "startPoint" and "endPoint" extras. Its button
 * checks StaticValues.LoginYn: when it is true, the points go into StaticValues and
 * MeBusCustomizationActivity opens; otherwise LoginActivity opens. The back button finishes the
 * activity.
 */
package com.prinodex.user.ticket.search.result;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.prinodex.user.application.MyApplication;
import com.prinodex.user.base.BaseActivity;
import com.prinodex.user.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.module.common.me.buscustomization.MeBusCustomizationActivity;
import com.quavifen.d1bus.blocbloc.module.common.login.LoginActivity;
import com.quavifen.d1bus.blocbloc.R;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 订制公交
 */
@ContentView(R.layout.activity_ticketsearchresultentity)
public class TicketSearchResultEntityActivity extends BaseActivity {

    @ViewInject(R.id.tv_start)
    private TextView tv_start;
    @ViewInject(R.id.tv_end)
    private TextView tv_end;

    private String startPoint;
    private String endPoint;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        MyApplication.getInstance().addActivity(this);


        Intent intent = getIntent();
        // Either extra may be absent, in which case the field stays null and the text view shows
        // nothing.
        startPoint = intent.getStringExtra("startPoint");
        endPoint = intent.getStringExtra("endPoint");


        tv_start.setText(startPoint);
        tv_end.setText(endPoint);

    }

    @Event(value = {R.id.btn, R.id.btn_login_back}, type = View.OnClickListener.class)
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login_back:
                finish();
                break;
            case R.id.btn:

                // The points are passed through static StaticValues fields, not intent extras, and
                // they are written before startActivity.
                if (StaticValues.LoginYn) {
                    StaticValues.searchyn = true;
                    StaticValues.searchstart = startPoint;
                    StaticValues.searchend = endPoint;
                    Intent intent = new Intent();
                    intent.setClass(TicketSearchResultEntityActivity.this,
                            MeBusCustomizationActivity.class);
                    startActivity(intent);
                } else {
                    // When the user is not logged in, the points are not stored anywhere before
                    // the login screen opens.
                    startActivity(new Intent(TicketSearchResultEntityActivity.this, LoginActivity.class));
                }
                break;
        }
    }


}
