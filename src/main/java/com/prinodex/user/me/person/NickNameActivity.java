/*
 * Lets the user change the nickname. The field starts with the shared StaticValues.ChangeName, and
 * tapping the save text posts the device serial and the new name. On status 0 the callback copies
 * the sent name into both ChangeName and NickName and returns to PersonalActivity. The back
 * button, the back key and a successful save all leave the same way, by starting PersonalActivity
 * and finishing this one.
 */
package com.prinodex.user.me.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.prinodex.user.application.MyApplication;
import com.prinodex.user.base.BaseActivity;
import com.prinodex.user.base.DiYiRequest;
import com.prinodex.user.constans.StaticValues;
import com.prinodex.user.request.MePersonNickNameRequest;
import com.prinodex.user.respons.MePersonNickNameRespons;
import com.prinodex.user.utils.FormatTools;
import com.prinodex.user.utils.ToastUtil;
import com.quavifen.d1bus.blocbloc.R;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_nickname)
public class NickNameActivity extends BaseActivity{


    @ViewInject(R.id.login_et_ema)
    private EditText  login_et_ema;

    /**
     * Copy of the text taken when the request is sent. The callback stores this copy, not the live
     * field, so edits made while the request is in flight are not saved.
     */
    private String nickName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @ViewInject fields, so it must run before the setText below touches
        // login_et_ema, which is null until then.
        x.view().inject(this);
        MyApplication.getInstance().addActivity(this);
        login_et_ema.setText(StaticValues.ChangeName);
    }

    @Event(type = View.OnClickListener.class,
            value = {R.id.btn_login_back,R.id.txt_nickname})
    private void onClick(View view){
        switch (view.getId()){
            case R.id.btn_login_back:
                Intent in =new Intent();
                in.setClass(this, PersonalActivity.class);
                startActivity(in);
                finish();
                break;
            case R.id.txt_nickname:
                // Only an empty field is skipped, and no message is shown for it; a name of only
                // spaces is not empty and is sent as typed.
                if (!login_et_ema.getText().toString().isEmpty()){
                    DiYiRequest mRequestParams = new DiYiRequest("http://api.transit.example/member/updatePersonalInformation");
                    MePersonNickNameRequest mNickNameRequest = new MePersonNickNameRequest();
                    // The body parameter names come from the fields of MePersonNickNameRequest,
                    // not from literals here.
                    mRequestParams.addBodyParameter(mNickNameRequest.deviceID,FormatTools.getCPUSerial(this));
                    mRequestParams.addBodyParameter(mNickNameRequest.name,login_et_ema.getText().toString());
                    nickName = login_et_ema.getText().toString();
                    x.http().post(mRequestParams, new Callback.CommonCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            MePersonNickNameRespons mNickNameRespons = JSON.parseObject(result,MePersonNickNameRespons.class);
                            // Status 0 is success. Any other status keeps the user on this screen
                            // and shows a fixed toast instead of the server's text.
                            if (mNickNameRespons.status == 0){
                              StaticValues.ChangeName = nickName;
                              // Both shared values end up holding the same sent name.
                              StaticValues.NickName = StaticValues.ChangeName;
                                Intent in = new Intent();
                                in.setClass(NickNameActivity.this,PersonalActivity.class);
                                startActivity(in);
                                finish();
                            }else {
                                ToastUtil.showShortToast(NickNameActivity.this,"昵称不能为空");
                            }
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            // A network or callback failure leaves the shared values unchanged and
                            // the screen open.
                            ToastUtil.showShortToast(NickNameActivity.this,"网络错误，保存失败");
                        }

                        @Override
                        public void onCancelled(CancelledException cex) {

                        }

                        @Override
                        public void onFinished() {

                        }
                    });

                }


                break;
            default:
                break;
        }

    }

    /**
     * The back key returns to PersonalActivity explicitly. Every key, the back key included, then
     * still reaches the default handling below.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            Intent in = new Intent();
            in.setClass(this,PersonalActivity.class);
            startActivity(in);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

}
