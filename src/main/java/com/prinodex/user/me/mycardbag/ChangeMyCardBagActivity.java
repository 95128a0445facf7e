/*
 * Shows the card-change notice for one card type. onCreate reads the int extra isCompany,
 * defaulting to 0; 0 selects the non-company title and message, and any other value selects the
 * company pair. The back button starts MeMyCardBagActivity as a new instance and finishes this
 * one.
 */
package com.prinodex.user.me.mycardbag;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.prinodex.user.application.MyApplication;
import com.prinodex.user.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.R;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_mechangemycardbag)
public class ChangeMyCardBagActivity extends BaseActivity {
	@ViewInject(R.id.tv_person)
	private TextView tv_person;
	@ViewInject(R.id.activity_memycardbag_tv1)
	private TextView activity_memycardbag_tv1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		x.view().inject(this);
		MyApplication.getInstance().addActivity(this);
		// A missing extra reads as 0, so the first branch is the default; MeMyCardBagActivity only
		// ever sends 0 or 1.
		int type = getIntent().getIntExtra("isCompany", 0);
		if (type==0) {
			tv_person.setText("更换嘀卡");
			activity_memycardbag_tv1.setText("更换嘀卡请联系公司管理员");
		}else {
			tv_person.setText("更换员工卡");
			activity_memycardbag_tv1.setText("更换员工卡请联系公司管理员");
		}
	}

	@Event(value = { R.id.btn_login_back }, type = View.OnClickListener.class)
	private void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_login_back:
			Intent intent = new Intent();
			intent.setClass(this, MeMyCardBagActivity.class);
			startActivity(intent);
			finish();
			break;
		}
	}
}
