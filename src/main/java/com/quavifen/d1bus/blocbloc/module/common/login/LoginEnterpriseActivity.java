/*
 * Shows the password step of login for an account handed over through the intent, and logs that
 * account in. The login button is enabled once the password is longer than three characters. A
 * click checks both fields, then posts the account, the MD5 of the password and stored device and
 * location values to the login URL. On status 0 the member data, password and session cookies are
 * written to shared preferences and the app cookie store; 700 ms later the screen closes and may
 * post an event or open a forum page. The views and the click handler are wired by the matching
 * ViewBinding class.
 */
package com.quavifen.d1bus.blocbloc.module.common.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.app.AppUtil;
import com.brilafen.encrypt.MD5;
import com.brilafen.entity.Constants;
import com.brilafen.entity.eventbus.EventBusBean;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.SharedUtil;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.view.AlertDialogUtil;
import com.brilafen.widget.progressbutton.ProgressButton;
import com.quavifen.d1bus.blocbloc.MyApplication;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.db.MeLoginCodeRespons;
import com.quavifen.d1bus.blocbloc.module.common.webview.WebViewActivity;
import com.quavifen.d1bus.blocbloc.utils.isEmpty;
import com.zhy.http.okhttp.OkHttpUtils;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class LoginEnterpriseActivity extends BaseActivity  {
    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    @BindView(R.id.my_logineditpassworld)
    EditText myLogineditpassworld;
    @BindView(R.id.my_passworldedit)
    EditText myPassworldedit;
    @BindView(R.id.my_btnloginingpassworld)
    ProgressButton myBtnloginingpassworld;
    /**
     * Created in initView and handed to OkHttpTool.post with each login request.
     */
    private AlertDialogUtil dialogUtil;
    private Activity mContext;
    @BindView(R.id.my_head_title)
    TextView myHeadTitle;
    /**
     * Account name received through the intent's "account" extra; this value, not the current text
     * of the edit field, is what commitdata sends.
     */
    private String account;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_enterprise;
    }
   @Override
   protected void initVariables() {

   }
   /**
    * 初始头部
    */
  @Override
   public void initToolBar() {
       // The action bar's own title is hidden, so only myHeadTitle shows the screen title.
       setSupportActionBar(toolbarHead);
       getSupportActionBar().setDisplayShowTitleEnabled(false);
       myHeadTitle.setText("输入密码");
       myHeadTitle.setVisibility(View.VISIBLE);
   }

   @Override
   protected void initView(Bundle savedInstanceState) {
         mContext = this;
         dialogUtil = new AlertDialogUtil(mContext);
         Intent intent = getIntent();
         // getStringExtra gives null when the screen is started without an account extra.
         // setText(null) then leaves the field empty, and onClick refuses to log in.
         account=intent.getStringExtra("account");
         myLogineditpassworld.setText(account);
   }

   @Override
   protected void loadData() {
      // The watcher is attached here, so the button's enabled state follows the password field
      // only from this point on.
      TextChanged();

   }

    private void TextChanged(){
          myPassworldedit.addTextChangedListener(new TextWatcher() {
              @Override
              public void beforeTextChanged(CharSequence s, int start, int count, int after) {

              }

              @Override
              public void onTextChanged(CharSequence s, int start, int before, int count) {

              }

              @Override
              public void afterTextChanged(Editable s) {
                  // Enables the button only at four or more characters: "abc" keeps it disabled
                  // and "abcd" enables it. Clearing the field after a failed login disables it
                  // again.
                  if(s.length()>3){
                      myBtnloginingpassworld.setEnabled(true);
                  }else {
                      myBtnloginingpassworld.setEnabled(false);
                  }
              }
          });
     }
   @Override
  public boolean onOptionsItemSelected(MenuItem item) {
       if (item.getItemId() == android.R.id.home) {
           finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @OnClick({R.id.my_btnloginingpassworld})
    public void onClick(View view) {
       // Only the login button is routed here. The account field is checked before the password,
       // so an empty account is the one reported.
       if(view.getId()==R.id.my_btnloginingpassworld){
          if(myLogineditpassworld.getText().toString().length()>0) {
              if(myPassworldedit.getText().toString().length()>0) {
                  final String passworld = myPassworldedit.getText().toString();
                  commitdata(account, passworld);
              }else {
                  ToastUtil.showToast("请输入密码");
              }
          }else {
              ToastUtil.showToast("请输入用户名");
          }
       }
    }

    /**
     * 提交数据
     */
    private void commitdata(final String account, final String passworld) {
        // Request body: account name, password digest, fixed device and OS codes, and the last
        // stored location values.
        final Map<String, String> map = new HashMap<>();
        myBtnloginingpassworld.startRotate();
        map.put(Constants.loginName,account);
        // The plain password never goes into the map; only its MD5 digest, upper-cased, is sent,
        // while the plain text is passed on to setData for storage.
        map.put(Constants.loginCode, MD5.Md5(passworld).toUpperCase());
        map.put(Constants.deviceType, Constants.deviceTypeCode);
        map.put(Constants.osType,Constants.osTypeCode);
        // Stored coordinates are floats joined to "" to make strings, so an unset value is sent as
        // "0.0".
        map.put(Constants.longitude, SharedUtil.get(this, "mylongitude", 0.0f)+"");
        map.put(Constants.latitude,SharedUtil.get(this, "myLatitude", 0.0f)+"");
        map.put(Constants.province,SharedUtil.get(this, "myprovince", 0.0f)+"");
        // City falls back to a fixed default name when none has been stored.
        map.put(Constants.city,SharedUtil.get(this, "mycity","北京市")+"");
        map.put(Constants.source,Constants.osTypeCode);

         OkHttpTool.post(dialogUtil, UrlRequest.LOGIN, null, map, MeLoginCodeRespons.class, new HTTPListener<MeLoginCodeRespons>() {
             @Override
             public void onResponse(MeLoginCodeRespons response, int id) {
              // The spinner started by startRotate is stopped before the status is checked, so it
              // ends on success and failure alike.
              myBtnloginingpassworld.removeDrawable();
                 // Status 0 means success. Any other status shows the server's result text and
                 // clears the password, which the watcher turns into a disabled button until a new
                 // password is typed.
                 if (response.status == 0) {
                    setData(response, passworld);
                 } else {
                     ToastUtil.showToast(response.result);
                     myPassworldedit.setText("");
                  }
             }

             @Override
            public void onErrorResponse(Call call, int id) {
                 // The view binding's unbind nulls this field, so an error that arrives after the
                 // views are released returns here without touching them.
                 if(myBtnloginingpassworld==null){
                     return;
                    }
                myBtnloginingpassworld.removeDrawable();
                ToastUtil.showToast(call.toString());
                }
         },0);
    }
      private void setData( MeLoginCodeRespons response,String passworld){
          // Without a member object nothing is stored and the screen stays open.
          if (response.member == null) {
              return;
          }
          // A user name or password missing on the member is copied from the top level of the
          // response before the member is stored and saved.
          if (TextUtils.isEmpty(response.member.UserName)) {
              response.member.UserName = response.UserName;
          }
          if (TextUtils.isEmpty(response.member.PassWord)) {
              response.member.PassWord = response.PassWord;
          }
          // Copies the cookies the shared HTTP client now holds for the base URL into the
          // application-wide cookie store.
          List<Cookie> cookies = OkHttpUtils.getInstance().getOkHttpClient().cookieJar().loadForRequest(HttpUrl.parse(UrlRequest.BASEURL));
          MyApplication.getInstance().updateGlobalCookieStore(cookies);
          SharedUtil.put(mContext, "IsLogin", true);
          // IDs and codes are joined to "" so they are stored as strings; the same member ID goes
          // under both "deviceID" and "saveID".
          String saveID = response.member.NewMemberID + "";
          String saveCheckCode = response.member.CheckCode + "";
          String saveMobile = response.member.Mobile + "";
          SharedUtil.put(mContext, "saveCheckCode", saveCheckCode);
          SharedUtil.put(mContext, "saveMobile", saveMobile);
          SharedUtil.put(mContext, "deviceID", saveID);
          SharedUtil.put(mContext, "saveID", saveID);
          SharedUtil.put(mContext, "Password", passworld);// 存储密码
          SharedUtil.put(mContext, "headpic", response.member.HeadPic);
          SharedUtil.put(mContext, "birthday", response.member.Birthday);//生日
          SharedUtil.put(mContext, "gender", response.member.Gender);//性别
          SharedUtil.put(mContext, "mobile", response.member.Mobile);// 电话
          SharedUtil.put(mContext, "LogingName", response.member.LoginName);
          SharedUtil.put(LoginEnterpriseActivity.this, "memberID", response.member.MemberID);
          // The integral flag is stored as given, or as 0 when isEmpty reports it empty.
          if (!isEmpty.isEmpty(response.member.isopenintegral)) {
              SharedUtil.put(LoginEnterpriseActivity.this, "shareisopenintegral", response.member.isopenintegral);
          } else {
              SharedUtil.put(LoginEnterpriseActivity.this, "shareisopenintegral", 0);
          }
          if (response.member != null) {
              response.member.saveOrUpdate();
          }
           // The rest runs 700 ms later on a Handler bound to the thread running this callback.
           // The forum URL below reads back the preference values written above.
           new Handler().postDelayed(new Runnable() {
              @Override
              public void run() {
                  mContext.finish();
                  // "LoginActivityIsJump" defaults to 1, so the "findme" event is posted unless
                  // some other value has been stored under that key.
                  if (1 == SharedUtil.get(mContext,"LoginActivityIsJump", 1)) {
                  EventBus.getDefault().post(new EventBusBean("findme"));

                      }
                      // When StaticValues.ISFORM is 1, a forum login URL is built and opened in
                      // WebViewActivity. It carries the stored mobile, password, ID, avatar and
                      // app version, each Uri-encoded, plus an MD5 of the mobile joined with a
                      // fixed suffix.
                      if (StaticValues.ISFORM == 1) {
                      String head = SharedUtil.get(mContext, "headpic", "");
                      String forumSsoServlet = UrlRequest.FORUMURLBASE + "&action=login&username=" + Uri.encode(SharedUtil.get(mContext, "mobile", "")) + "&password=" + Uri.encode(SharedUtil.get(mContext, "Password", "")) + "&email=&uid=" + Uri.encode(SharedUtil.get(mContext, "saveID", "")) + "&avatar=" + Uri.encode(head) + "&dversion=" + Uri.encode(AppUtil.getAppversionName(mContext)) + "&dsystem=android&code=" + MD5.Md5(SharedUtil.get(mContext, "mobile", "") + "FORUM_CODE_SALT");
                      WebViewActivity.launch(mContext, forumSsoServlet, "");
                  }
              }
          },700);
      }

   /**
    * Starts this screen with the account under the "account" extra that initView reads.
    */
   public static void launch(Activity mContext, String account) {
         Intent intent_login = new Intent();
          intent_login.putExtra("account",account);
         intent_login.setClass(mContext, LoginEnterpriseActivity.class);
         mContext.startActivity(intent_login);
              }
   }
