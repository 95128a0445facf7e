/*
 * Shows and edits the logged-in member's profile: name, username, masked phone, gender, birthday
 * and avatar, all first read from StaticValues. Taps arrive through the xUtils-bound onClick. Some
 * open another screen and finish this one: home, nickname, or phone bind/verify. Others open a
 * local picker: a date popup that posts the birthday, a two-image gender dialog that posts the
 * gender, or a bottom dialog that starts the camera or gallery. onActivityResult shrinks the
 * returned photo, compresses it, writes it with SaveBitmap and uploads it through initssss. The
 * upload reply then updates StaticValues.HeadPic and the avatar view.
 */
package com.prinodex.user.me.person;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.prinodex.user.base.BaseActivity;
import com.prinodex.user.base.DiYiRequest;
import com.prinodex.user.constans.StaticValues;
import com.prinodex.user.home.HomeActivity;
import com.prinodex.user.me.login.LoginActivity;
import com.prinodex.user.pickerview.TimePopupWindow;
import com.prinodex.user.request.MePersonBirthdayRequest;
import com.prinodex.user.request.MePersonGenderRequest;
import com.prinodex.user.respons.MePersonBirthdayResponse;
import com.prinodex.user.respons.MePersonGenderResponse;
import com.prinodex.user.utils.BitmapCompressUtil;
import com.prinodex.user.utils.FormatTools;
import com.prinodex.user.utils.ImageTools;
import com.prinodex.user.utils.SPUtil;
import com.prinodex.user.utils.SharedUtil;
import com.prinodex.user.utils.ToastUtil;
import com.brilafen.view.AlertDialogUtil;
import com.prinodex.user.view.RoundImageView;
import com.quavifen.d1bus.blocbloc.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_personalinformation)
public class PersonalActivity extends BaseActivity{
    /**
     * Bottom photo-source dialog; replaced on every avatar tap by initDialog and dismissed again
     * after a gallery result.
     */
    private Dialog dialog;
    /**
     * Window attributes of the latest photo-source dialog, edited in initDialog to place it along
     * the bottom edge.
     */
    private WindowManager.LayoutParams wl;
    private LayoutInflater mInflater;
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult to tell
     * camera results from gallery results.
     */
    private static final int TAKE_PICTURE = 0;
    private static final int CHOOSE_PICTURE = 1;
    /**
     * Both photo sides are integer-divided by this, so a 4000x3000 picture becomes 800x600 before
     * compression.
     */
    private static final int SCALE = 5;//照片缩小比例
    /**
     * Set only in initData when StaticValues.Mobile is non-empty, and handed to the verify screen
     * as the "phoneno" extra.
     */
    private String phoneNumber;

    /**
     * Created once in Datechanged before any click can arrive, so the birthday row can always show
     * it.
     */
    private TimePopupWindow pwTime;
    /**
     * Dismissed in the birthday request's success and cancel callbacks.
     */
    private AlertDialogUtil dialogTools;

    /**
     * "-1" until a gender image is tapped, then "1" for 男 or "0" for 女; commitGerder posts this
     * field's value.
     */
    private String gerder_person = "-1";

    @ViewInject(R.id.personalinformation_username_mainlayouyt)
    private RelativeLayout personalinformation_username_mainlayouyt;//用户名总布局
    @ViewInject(R.id.personalinformation_headportrait_img)
    private RoundImageView personalinformation_headportrait_img;

   @ViewInject(R.id.personalinformation_name_mainlayouyt)
    private RelativeLayout personalinformation_name_mainlayouyt;//姓名总布局
    @ViewInject(R.id.personalinformation_name_txt)
    private TextView personalinformation_name_txt;

    @ViewInject(R.id.personalinformation_username_txt)
    private TextView personalinformation_username_txt;

    @ViewInject(R.id.personalinformation_phone_mainlayouyt)
    private RelativeLayout personalinformation_phone_mainlayouyt;//手机号总布局
    @ViewInject(R.id.personalinformation_phone_txt)
    private TextView personalinformation_phone_txt;

    @ViewInject(R.id.personalinformation_sex_mainlayouyt)
    private RelativeLayout personalinformation_sex_mainlayouyt;//性别总布局
    @ViewInject(R.id.personalinformation_sex_txt)
    private TextView personalinformation_sex_txt;

    @ViewInject(R.id.personalinformation_birthday_mainlayouyt)
    private RelativeLayout personalinformation_birthday_mainlayouyt;//生日总布局
    @ViewInject(R.id.personalinformation_birthday_txt)
    private TextView personalinformation_birthday_txt;

    /**
     * Hidden or shown together with the username row depending on StaticValues.qiye.
     */
    @ViewInject(R.id.viewqqq)
    private View viewqqq;

    private  String nicknamenic;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields; it must come before initData, which writes to those
        // views.
        x.view().inject(this);
        // Inflater kept for initDialog, which inflates the photo-source layout on each avatar tap.
        mInflater=(LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dialogTools=new AlertDialogUtil(this);
        //生日选择器
        Datechanged();
        //初始化数据
       initData();
        //LoginYn手机是否登录过
        if(!StaticValues.LoginYn){
            //未登陆
            startActivity(new Intent(PersonalActivity.this, LoginActivity.class));
            // Login screen slides in from the bottom with no exit animation; finish() only ends
            // the activity later, so the rest of onCreate still runs.
            overridePendingTransition(R.anim.activity_bottom_in, 0);
            finish();
        }
        //企业与个人隐藏
        if(StaticValues.qiye){
            //企业
            personalinformation_username_mainlayouyt.setVisibility(View.GONE);
            viewqqq.setVisibility(View.GONE);
        }else if(StaticValues.qiye==false){
            //个人
            personalinformation_username_mainlayouyt.setVisibility(View.VISIBLE);
            viewqqq.setVisibility(View.VISIBLE);
        }

        // The avatar is loaded from the cached URL only for a logged-in user with a known HeadPic;
        // otherwise the layout's default image stays.
        if(StaticValues.LoginYn){
            //登录过的手机的
            if(StaticValues.HeadPic!=null){
                //这边绑定头像值
                Glide.with(this).load(StaticValues.HeadPic).into(personalinformation_headportrait_img);

            }
        }
    }


    /**
     * Copies the cached profile from StaticValues into the rows, using the same item colour for
     * every filled value.
     */
    private void initData(){
        //用户个人名字
        if(StaticValues.ChangeName!=null){
            // ChangeName wins over LoginName; if both are null the name row keeps its layout text.
            personalinformation_name_txt.setTextColor(getResources().getColor(R.color.myitem));
            personalinformation_name_txt.setText(StaticValues.ChangeName);
        }else if(StaticValues.LoginName!=null){
            personalinformation_name_txt.setTextColor(getResources().getColor(R.color.myitem));
            personalinformation_name_txt.setText(StaticValues.LoginName);
        }

        //自定义手机号
        if(StaticValues.ChangePhone!=null){
            // Masks the middle digits, e.g. "13812345678" becomes "138****5678"; strings shorter
            // than 7 are shown unmasked. The Mobile branch below always rewrites this text
            // afterwards.
            String vchangephone = StaticValues.ChangePhone.length() >= 7 ? StaticValues.ChangePhone.substring(0, 3) + "****" + StaticValues.ChangePhone.substring(7) : StaticValues.ChangePhone;
            personalinformation_phone_txt.setTextColor(getResources().getColor(R.color.myitem));
            personalinformation_phone_txt.setText(vchangephone);
        }
        personalinformation_username_txt.setTextColor(getResources().getColor(R.color.myitem));
        // Username always shows LoginName, even when the name row shows ChangeName.
        personalinformation_username_txt.setText(StaticValues.LoginName);
        //用户个人性别
        if(StaticValues.Gender==false){
            personalinformation_sex_txt.setTextColor(getResources().getColor(R.color.myitem));
            personalinformation_sex_txt.setText("女");
        }else{
            personalinformation_sex_txt.setTextColor(getResources().getColor(R.color.myitem));
            personalinformation_sex_txt.setText("男");
        }

        //用户生日
        personalinformation_birthday_txt.setTextColor(getResources().getColor(R.color.myitem));
        personalinformation_birthday_txt.setText(StaticValues.Birthday);

        //用户手机号码
        //手机号码判断
        if(StaticValues.Mobile!=null&&!StaticValues.Mobile.equals("")&&StaticValues.Mobile.length()!=0) {
            phoneNumber = StaticValues.Mobile;
            String vchangephone = phoneNumber.length() >= 7 ? phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7) : phoneNumber;
            personalinformation_phone_txt.setTextColor(getResources().getColor(R.color.myitem));
            personalinformation_phone_txt.setText(vchangephone);
        }else{
            personalinformation_phone_txt.setText("请绑定");
        }



    }

    // 选择时间 PopupWindow 的View
    private void Datechanged() {
        // Day-precision picker; a chosen date is formatted by getTime and sent straight to
        // commitBirthday without further confirmation.
        pwTime = new TimePopupWindow(PersonalActivity.this, TimePopupWindow.Type.YEAR_MONTH_DAY);
        // 时间选择后回调
        pwTime.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(View view, Date date) {
                String birthday = getTime(date);
                commitBirthday(birthday);
            }
        });
    }

    /**
     * xUtils attaches one click listener per listed id and routes all of them to the private
     * onClick below; several ids appear twice in the list.
     */
    @Event(value = {R.id.personalinformation_headportrait_img,R.id.personalinformation_name_mainlayouyt,R.id.personalinformation_sex_mainlayouyt,R.id.personalinformation_birthday_mainlayouyt,R.id.personalinformation_phone_mainlayouyt,
            R.id.btn_loginyanzheng_back,
            R.id.personalinformation_headportrait_img,R.id.personalinformation_name_mainlayouyt,R.id.personalinformation_sex_mainlayouyt,R.id.personalinformation_birthday_mainlayouyt,R.id.personalinformation_phone_mainlayouyt
    }, type = View.OnClickListener.class)


    private void onClick(View v) {
        switch (v.getId()) {
            // Same as onBackPressed: reopen HomeActivity with extra "class" = 2 and close this
            // screen.
            case R.id.btn_loginyanzheng_back:
                Intent intent=new Intent();
                intent.setClass(PersonalActivity.this,HomeActivity.class);
                intent.putExtra("class",2);
                startActivity(intent);
                finish();
                break;
                //头像
            case R.id.personalinformation_headportrait_img:
                initDialog();
                break;
                //名字
            case R.id.personalinformation_name_mainlayouyt:
                // Opens the nickname editor and finishes, so the edited name is only seen when
                // this screen is rebuilt and initData runs again.
                Intent intent1=new Intent();
                intent1.setClass(PersonalActivity.this,NickNameActivity.class);
                startActivity(intent1);
                finish();
                break;
                //性别
            case R.id.personalinformation_sex_mainlayouyt:
                initGerder();
                break;
                //时间
            case R.id.personalinformation_birthday_mainlayouyt:
                // Shown anchored to the bottom of the birthday row, starting at today's date.
                pwTime.showAtLocation(personalinformation_birthday_mainlayouyt, Gravity.BOTTOM, 0, 0, new Date());
                break;
                //手机
            case R.id.personalinformation_phone_mainlayouyt:
                Intent intent3=new Intent();
                // The displayed text, not phoneNumber, decides between binding a new phone and
                // verifying the current one.
                if(personalinformation_phone_txt.getText().toString().equals("请绑定")){
                    intent3.setClass(PersonalActivity.this,PersonBindPhoneActivity.class);
                }else{
                    intent3.setClass(PersonalActivity.this, PersonVerifyPhoneActivity.class);
                    intent3.putExtra("phoneno",phoneNumber);
                }
                startActivity(intent3);
                finish();
                break;

        }
    }

    /**
     * 初始化Dialog
     */
    private void initDialog(){
        // Builds a new dialog on every avatar tap using the transparent window style.
        dialog=new Dialog(this, R.style.tramsparamentwindows);
        View view=mInflater.inflate(R.layout.dialog_mefragment,null);
        dialog.setContentView(view);
        Window window=dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animation);
        wl=window.getAttributes();
        wl.x=0;
        // A y equal to the display height, with full width and wrapped height, pushes the window
        // to the bottom edge so it sits like a bottom sheet.
        wl.y=getWindowManager().getDefaultDisplay().getHeight();
        wl.width= ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height= ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        // The instance is not stored; the button listeners it registers keep it reachable while
        // the dialog exists.
        new DialogOperation(view,dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }



    /**
     * 自定义对话框处理类
     */
    private class DialogOperation implements View.OnClickListener{
        /**
         * Handles the three buttons of the photo-source dialog and dismisses it after each choice.
         */
        private Button btn_phone_camera;
        private Button btn_phone_album;
        private Button btn_phone_cancel;
        private View view;
        private Dialog dialog;

        /**
         * Buttons are wired before the dialog field is assigned; this works because clicks can
         * only happen after the constructor returns.
         */
        public DialogOperation(View view,Dialog dialog) {
            initDialog(view);
            this.dialog=dialog;
        }

        private void initDialog(View view){
            btn_phone_camera=(Button)view.findViewById(R.id.dialog_mefragment_camera);
            btn_phone_album=(Button)view.findViewById(R.id.dialog_mefragment_album);
            btn_phone_cancel=(Button)view.findViewById(R.id.dialog_mefragment_cancel);
            btn_phone_camera.setOnClickListener(this);
            btn_phone_album.setOnClickListener(this);
            btn_phone_cancel.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.dialog_mefragment_camera:
                    Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera writes the full-size picture to image.jpg at the external storage
                    // root, the same path onActivityResult decodes.
                    Uri imageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "image.jpg"));
                    openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    startActivityForResult(openCameraIntent, TAKE_PICTURE);
                    dialog.dismiss();
                    break;
                case R.id.dialog_mefragment_album:
                    // Any image picker may answer; the chosen picture comes back as a content Uri
                    // in the result Intent.
                    Intent openAlbumIntent = new Intent(Intent.ACTION_GET_CONTENT);
                    openAlbumIntent.setType("image/*");
                    startActivityForResult(openAlbumIntent, CHOOSE_PICTURE);
                    dialog.dismiss();
                    break;
                case R.id.dialog_mefragment_cancel:
                    dialog.dismiss();
                    break;
            }
        }
    }

    //回调方法,从第二个页面回来的时候会执行这个方法
    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case TAKE_PICTURE:
                // A cancelled capture leaves nothing to read, so the stale image.jpg is not
                // decoded.
                if (resultCode != RESULT_OK) {
                    break;
                }

                // Decodes the file the camera wrote; null means no readable image is there.
                Bitmap bitmap= BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/image.jpg");
                if(bitmap!=null){
                    // Scaled by SCALE, then the full-size bitmap is recycled at once to free its
                    // memory.
                    Bitmap newBitmap= ImageTools.zoomBitmap(bitmap,bitmap.getWidth()/SCALE,bitmap.getHeight()/SCALE);
                    bitmap.recycle();

                    // Compressed bitmap is written to disk first; the upload only starts when
                    // SaveBitmap returns a path.
                    Bitmap mbit=BitmapCompressUtil.compressImage(newBitmap);
                    String savedPath = SaveBitmap(PersonalActivity.this, mbit);
                    if (savedPath != null) {
                        initssss(new File(savedPath));
                    }
                }else{

                    // Shown when the camera file could not be decoded.
                    ToastUtil.showShortToast(PersonalActivity.this, "请选择图片");
                }
                break;

            case CHOOSE_PICTURE:

                ContentResolver resolver =getContentResolver();
                //照片的原始资源地址
                if(data==null||data.getData() == null){

                    ToastUtil.showShortToast(PersonalActivity.this, "请选择图片");
                }else {
                    Uri originalUri = data.getData();
                    try {
                    //使用ContentProvider通过URI获取原始图片
                     Bitmap photo = MediaStore.Images.Media.getBitmap(resolver, originalUri);
                     if (photo != null) {
                    //为防止原始图片过大导致内存溢出，这里先缩小原图显示，然后释放原始Bitmap占用的内存
                    Bitmap smallBitmap = ImageTools.zoomBitmap(photo, photo.getWidth() / SCALE, photo.getHeight() / SCALE);
                    //释放原始图片占用的内存，防止out of memory异常发生
                    photo.recycle();
                    Bitmap mmbit=BitmapCompressUtil.compressImage(smallBitmap);
                    // The gallery path shows the compressed image right away, while the camera
                    // path waits for the upload reply to set the avatar.
                    personalinformation_headportrait_img.setImageBitmap(mmbit);
                    String savedPath = SaveBitmap(PersonalActivity.this, mmbit);
                    if (savedPath != null) {
                        initssss(new File(savedPath));
                    }
                          }
                        } catch (FileNotFoundException e) {
                          e.printStackTrace();
                        } catch (IOException e) {
                          e.printStackTrace();
                        }
                      // Runs on any gallery result with data, including after an exception; the
                      // button handler has already dismissed this dialog.
                      dialog.dismiss();
                        }
                break;
            default:
                break;
        }
    }

    /**
     *  图片存储传图片
     * @param context
     * @param bmp
     * @return
     */
    public static String SaveBitmap(Context context, Bitmap bmp) {
        // Returns the written file path, or null when any step throws.
        String fileName = null;
        // Creates the directory tree if missing.
        File file = new File("/sdcard/com/diyikeji/img/img");
        if (!file .exists()) {
            file.mkdirs();
        }

        try {
            // The name is the directory path, the current milliseconds and ".jpg" joined with no
            // separator between path and number.
            fileName = file.getPath() + System.currentTimeMillis() + ".jpg";// 保存的地址和照片的名字

            FileOutputStream outStream = new FileOutputStream(fileName);
            // 格式为 JPEG
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, outStream);

            outStream.close();
            // The latest saved path is also stored in shared preferences under "phone" and "name".
            SharedUtil.putsharedvalue(context, "phone", "name", fileName);
        } catch (Exception e) {
            e.printStackTrace();
            fileName = null;
        }
        return fileName;
    }


    /**
     * 日期转换成字符串
     */
    public static String getTime(Date date) {
        // Four-digit year, two-digit month and two-digit day joined by hyphens, the form sent as
        // the birthday.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 生日
     */
    private void commitBirthday(final String birthday){
        // Posts the birthday together with a device identifier from FormatTools.getCPUSerial; the
        // parameter names come from the request object's fields.
        DiYiRequest mRequestParams = new DiYiRequest("http://api.shuttle.example/member/updatePersonalInformation");
        MePersonBirthdayRequest mPersonBirthdayRequest=new MePersonBirthdayRequest();
        mRequestParams.addBodyParameter(mPersonBirthdayRequest.birthday,birthday);
        mRequestParams.addBodyParameter(mPersonBirthdayRequest.deviceID, FormatTools.getCPUSerial(PersonalActivity.this));
        x.http().post(mRequestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                dialogTools.dismiss();
                MePersonBirthdayResponse mPersonBirthdayResponse= JSON.parseObject(result,MePersonBirthdayResponse.class);
                // Status 0 means success: the row text changes and the value is kept in SPUtil
                // under "birthday"; StaticValues.Birthday itself is left as it was.
                if(mPersonBirthdayResponse.status==0){
                    // 返回状态成功进行的操作
                    personalinformation_birthday_txt.setTextColor(getResources().getColor(R.color.myitem));
                    personalinformation_birthday_txt.setText(birthday);
                    SPUtil.set(PersonalActivity.this, "birthday", birthday);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On failure only a toast appears, and the row keeps its old date.
                ToastUtil.showShortToast(PersonalActivity.this, "生日修改失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                dialogTools.dismiss();
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 性别数据提交和弹出框
     */
    private void initGerder() {
        // 获取 Dialog 对象
        final AlertDialog dlg = new AlertDialog.Builder(PersonalActivity.this).create();
        // The dialog is shown before its window content is set, so pop_personactivity replaces the
        // default alert layout.
        dlg.show();
        // 获取 窗口对象
        Window window = dlg.getWindow();
        // 设置 布局文件
        window.setContentView(R.layout.pop_personactivity);
        // 为 按钮绑定点击事件监听器
        ImageView ok = (ImageView) window.findViewById(R.id.img_man);
        // Tapping the male image sends "1" and closes the dialog without waiting for the reply.
        ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                gerder_person = "1";
                commitGerder(gerder_person);
                dlg.cancel();

            }
        });
        ImageView cancel = (ImageView) window.findViewById(R.id.img_woman);
        // Tapping the female image sends "0" and closes the dialog without waiting for the reply.
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                gerder_person = "0";
                commitGerder(gerder_person);
                dlg.cancel();


            }
        });

    }

    /**
     * The posted value is read from gerder_person, while the gender parameter only decides which
     * label to show on success.
     */
    private void commitGerder(final String gender) {
        final MePersonGenderRequest mPersonGenderRequest=new MePersonGenderRequest();
        DiYiRequest mRequestParams = new DiYiRequest("http://api.shuttle.example/member/updatePersonalInformation");
        mRequestParams.addBodyParameter(mPersonGenderRequest.deviceID, FormatTools.getCPUSerial(PersonalActivity.this));
        mRequestParams.addBodyParameter(mPersonGenderRequest.gender,gerder_person);
        x.http().post(mRequestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                MePersonGenderResponse mPersonGenderResponse= JSON.parseObject(result,MePersonGenderResponse.class);
                if(mPersonGenderResponse.status==0){
                    // "0" shows 女 and any other value shows 男; StaticValues.Gender is not updated
                    // here.
                    if (gender.equals("0")) {
                        personalinformation_sex_txt.setText("女");
                    }
                    else {
                        personalinformation_sex_txt.setText("男");
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.showShortToast(PersonalActivity.this, "性别修改失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 头像提交
     */
    private void initssss(File file){
        // Multipart upload that sends the saved JPEG as the "headPic" part.
        final DiYiRequest mRequestParams = new DiYiRequest("http://api.shuttle.example/member/saveMemberHead");
        mRequestParams.setMultipart(true);
        mRequestParams.addBodyParameter("headPic",file);
        x.http().post(mRequestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // On status 0 the returned picUrl is cached in StaticValues.HeadPic, so onCreate
                // loads the new avatar next time.
                PersonPhoneRespons mPersonPhoneRespons= JSON.parseObject(result,PersonPhoneRespons.class);
                if (mPersonPhoneRespons.status==0){
                    StaticValues.HeadPic = mPersonPhoneRespons.picUrl;
                    if(StaticValues.HeadPic!=null){
                        Glide.with(PersonalActivity.this).load(mPersonPhoneRespons.picUrl).into(personalinformation_headportrait_img);
                    }
                }else{
                    // Any other status shows the server's result text as a toast.
                    ToastUtil.showShortToast(PersonalActivity.this,mPersonPhoneRespons.result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.showShortToast(PersonalActivity.this, "头像上传失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void onBackPressed(){
        // Back always goes to HomeActivity with "class" = 2 and closes this screen instead of
        // popping the back stack.
        Intent intent=new Intent();
        intent.setClass(PersonalActivity.this, HomeActivity.class);
        intent.putExtra("class",2);
        startActivity(intent);
        finish();
    }
}
