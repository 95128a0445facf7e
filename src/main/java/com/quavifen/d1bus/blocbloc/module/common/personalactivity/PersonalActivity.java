/*
 * A profile screen that shows the signed-in member's details from the local database and lets the
 * user change them. On every onStart it reads the first MemberBean row and fills the views.
 * Gender, birthday and commute-time edits are posted to the update endpoint, and only a response
 * with status 0 writes the new value to both the view and the local row. Nickname, address and
 * phone edits open other screens. Tapping the avatar opens a bottom dialog: the camera path checks
 * runtime permissions first, then onActivityResult shrinks, compresses and saves the image before
 * uploading it.
 */
package com.quavifen.d1bus.blocbloc.module.common.personalactivity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.entity.AllRespons;
import com.brilafen.entity.Constants;
import com.brilafen.entity.me.PersonPicRespons;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.BitmapCompressUtil;
import com.brilafen.utils.ImageLoaderUtils;
import com.brilafen.utils.ImageTools;
import com.brilafen.utils.SharedUtil;
import com.brilafen.utils.TimeFormatUtils;
import com.brilafen.utils.animation.BounceEnter.BounceTopEnter;
import com.brilafen.utils.animation.SlideExit.SlideBottomExit;
import com.brilafen.utils.dialog.widget.NormalDialog;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.view.AlertDialogUtil;
import com.brilafen.view.CircleImageView;
import com.brilafen.widget.pickerview.TimePopupWindow;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.db.MemberBean;
import com.quavifen.d1bus.blocbloc.utils.DbUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.litepal.crud.DataSupport;

public class PersonalActivity extends BaseActivity {

    @BindView(R.id.personalinformation_name_txt)
    TextView personalinformationNameTxt;
    @BindView(R.id.personalinformation_username_txt)
    TextView personalinformationUsernameTxt;
    @BindView(R.id.personalinformation_sex_txt)
    TextView personalinformationSexTxt;
    @BindView(R.id.personalinformation_birthday_txt)
    TextView personalinformationBirthdayTxt;
    @BindView(R.id.personalinformation_phone_txt)
    TextView personalinformationPhoneTxt;
    @BindView(R.id.personalinformation_headportrait_img)
    CircleImageView personalinformationHeadportraitImg;
    @BindView(R.id.personalinformation_birthday_mainlayouyt)
    LinearLayout personalinformationBirthdayMainlayouyt;
    @BindView(R.id.personalinformation_headportrait_mainlayouyt)
    LinearLayout personalinformationHeadportraitMainlayouyt;
    @BindView(R.id.personalinformation_name_mainlayouyt)
    LinearLayout personalinformationNameMainlayouyt;
    @BindView(R.id.personalinformation_phone_mainlayouyt)
    LinearLayout personalinformationPhoneMainlayouyt;
    @BindView(R.id.personalinformation_sex_mainlayouyt)
    LinearLayout personalinformationSexMainlayouyt;
    @BindView(R.id.personalinformation_username_mainlayouyt)
    LinearLayout personalinformationUsernameMainlayouyt;
    /**
     * Reloaded in every onStart. It stays null when the local table has no row; the views then
     * keep their layout defaults and the phone row treats the number as empty.
     */
    private MemberBean memberBean;
    /**
     * Birthday picker, built by dateChanged during initView so it exists before any click can show
     * it.
     */
    private TimePopupWindow pwTime;

    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    private Context mContext;
    /**
     * The most recent avatar source dialog, replaced each time the avatar is tapped; the gallery
     * result path dismisses it again.
     */
    private Dialog dialog;
    //用来保存系统相机拍完照的图片文件
    private static final int TAKE_PICTURE = 0;
    //用来打开相册选取指定图片的标识
    private static final int CHOOSE_PICTURE = 1;
    //用来标识请求裁剪图片后的图片
    private static final int SCALE = 2;
    /**
     * Window attributes of the avatar dialog, set in initDialog to pin the dialog to the bottom at
     * full width.
     */
    private WindowManager.LayoutParams wl;
    private AlertDialogUtil dialogUtil;
    /**
     * Request code for the camera/storage permission request, matched in
     * onRequestPermissionsResult.
     */
    private static final int SDK_PERMISSION_REQUEST = 127;
    /**
     * Readable labels for the permissions in the last request, added in the same order as the
     * permission array, so label i belongs to grantResults[i].
     */
    private List<String> permissionStr;
    /**
     * Prompt dialog created anew for each permission result and reused for every denied permission
     * in that result.
     */
    private NormalDialog dialogNew;
    @BindView(R.id.myHeadTitle)
    TextView myHeadTitle;
    /**
     * Divider that is shown or hidden together with the username row.
     */
    @BindView(R.id.viewqqq)
    View viewqqq;
    @BindView(R.id.tv_work_address)
    TextView tvWorkAddress;
    @BindView(R.id.tv_home_address)
    TextView tvHomeAddress;
    @BindView(R.id.tv_work_time)
    TextView tvWorkTime;
    @BindView(R.id.tv_after_work_time)
    TextView tvAfterWorkTime;
    /**
     * Work-start picker; it opens at the dateTime preset.
     */
    private TimePopupWindow pwTimeWork;
    /**
     * Work-end picker; it opens at the dateTimeDown preset.
     */
    private TimePopupWindow pwTimeWorkDown;
    /**
     * Fixed presets for the two time pickers. Nothing in this class changes them after
     * initTimeChange, so each picker opens at the same time on every tap.
     */
    private Date dateTime;
    private Date dateTimeDown;

    @Override
    public void initToolBar() {
        // The toolbar becomes the action bar so its home button reaches onOptionsItemSelected. The
        // built-in title is hidden and the custom title TextView is used instead.
        setSupportActionBar(toolbarHead);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        myHeadTitle.setText(getString(R.string.my_personalinformation));
        myHeadTitle.setVisibility(View.VISIBLE);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        dialogUtil = new AlertDialogUtil(this);
        permissionStr = new ArrayList<>();
        // The pickers are built here, before any click handler can call showAtLocation on them.
        dateChanged();
        initTimeChange();
        // Reads the stored "User" flag, with 0 as the default. A value of 0 hides the username row
        // and its divider; any other value shows them.
        int appuser = (int) SharedUtil.get(mContext, "User", 0);
        if (appuser == 0) {
            personalinformationUsernameMainlayouyt.setVisibility(View.GONE);
            viewqqq.setVisibility(View.GONE);
        } else {
            personalinformationUsernameMainlayouyt.setVisibility(View.VISIBLE);
            viewqqq.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 下班时间与上班时间
     */
    private void initTimeChange() {
        // The deprecated Date constructor counts years from 1900, so year 0 means 1900. The
        // HOURS_MINS pickers use only hour and minute, giving presets of 9:00 and 18:31.
        dateTime = new Date(0, 0, 0, 9, 0, 0);
        dateTimeDown = new Date(0, 0, 0, 18, 31, 0);
        //上班时间
        pwTimeWork = new TimePopupWindow(this,
                TimePopupWindow.Type.HOURS_MINS, dateTime);
        // Sends only the work-start slot and passes empty strings for the other three.
        // commitWorkTime then updates only the non-empty fields on success.
        pwTimeWork.setOnTimeSelectListener((view, date) -> {
            commitWorkTime("", "", TimeFormatUtils.dateToStrByHHmm(date), "");
        });
        //下班时间
        pwTimeWorkDown = new TimePopupWindow(this,
                TimePopupWindow.Type.HOURS_MINS, dateTimeDown);
        pwTimeWorkDown.setOnTimeSelectListener((view, date) -> {
            commitWorkTime("", "", "", TimeFormatUtils.dateToStrByHHmm(date));
        });
    }


    /**
     * Copies the row's fields into the views. The two commute times pass through strToStrByHHmm so
     * only hour and minute are shown.
     */
    private void initData(MemberBean memberBean) {
        personalinformationNameTxt.setText(memberBean.Name);
        personalinformationUsernameTxt.setText(memberBean.LoginName);
        // A true Gender shows the male label, which matches the "1" that commitGerder sends for
        // male.
        personalinformationSexTxt.setText(memberBean.Gender ? "男" : "女");
        personalinformationBirthdayTxt.setText(memberBean.Birthday);
        tvHomeAddress.setText(memberBean.HomeAddress);
        tvWorkAddress.setText(memberBean.WorkAddress);
        tvWorkTime.setText(TimeFormatUtils.strToStrByHHmm(memberBean.WorkTime));
        tvAfterWorkTime.setText(TimeFormatUtils.strToStrByHHmm(memberBean.AfterWorkTime));
        if (!TextUtils.isEmpty(memberBean.Mobile)) {
            // Hides the 4th to 7th characters of the number, e.g. "13812345678" shows as
            // "138****5678". A number shorter than 7 characters is shown as it is.
            String s = memberBean.Mobile.length() >= 7 ? memberBean.Mobile.substring(0, 3) + "****" + memberBean.Mobile.substring(7) : memberBean.Mobile;
            personalinformationPhoneTxt.setText(s);
        } else {
            personalinformationPhoneTxt.setText("");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reading the row on every onStart makes the screen show whatever the local table holds
        // each time it comes back to the front.
        memberBean = DataSupport.findFirst(MemberBean.class);
        if (memberBean != null) {
            // Loads HeadPic as a circular image, with icon_man as the default drawable.
            ImageLoaderUtils.loadCircleImage(this, personalinformationHeadportraitImg, memberBean.HeadPic, R.drawable.icon_man);
            initData(memberBean);
        }
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initVariables() {
    }

    /**
     * Starts this screen from the given activity; it takes no extras.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, PersonalActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The action-bar home button closes the screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * One handler serves every editable row and the avatar, switching on the clicked view's id.
     */
    @OnClick({R.id.ll_after_work_time, R.id.ll_work_address, R.id.ll_home_address, R.id.ll_work_time, R.id.personalinformation_name_mainlayouyt, R.id.personalinformation_username_mainlayouyt, R.id.personalinformation_sex_mainlayouyt, R.id.personalinformation_birthday_mainlayouyt, R.id.personalinformation_phone_mainlayouyt, R.id.personalinformation_headportrait_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_after_work_time:
                // Records an analytics event keyed by TAG plus the row's label before opening the
                // work-end picker at its fixed preset.
                MobclickAgent.onEvent(mContext, TAG + "下班时间");
                pwTimeWorkDown.showAtLocation(myHeadTitle, Gravity.BOTTOM, 0, 0, dateTimeDown);
                break;
            case R.id.ll_work_address:
                MobclickAgent.onEvent(mContext, TAG+ "工作地点");
                // Opens the address editor with "2" for the work address or "1" for the home
                // address, and passes the displayed text as the current value.
                WorkAddressActivity.launch(this,"2",tvWorkAddress.getText().toString().trim());
                break;
            case R.id.ll_home_address:
                MobclickAgent.onEvent(mContext, TAG+ "家庭地点");
                WorkAddressActivity.launch(this,"1",tvHomeAddress.getText().toString().trim());
                break;
            case R.id.ll_work_time:
                MobclickAgent.onEvent(mContext, TAG + "上班时间");
                pwTimeWork.showAtLocation(myHeadTitle, Gravity.BOTTOM, 0, 0,dateTime);
                break;
            case R.id.personalinformation_name_mainlayouyt:// 昵称
                NickNameActivity.launch(this, personalinformationNameTxt.getText().toString().trim());
                break;
            case R.id.personalinformation_username_mainlayouyt:// 用户名
                // The username row is clickable but has no action.
                break;
            case R.id.personalinformation_sex_mainlayouyt:       // 性别
                initGerder();
                break;
            case R.id.personalinformation_birthday_mainlayouyt:   // 生日
                // The birthday picker always opens on today's date, not on the stored birthday.
                pwTime.showAtLocation(personalinformationBirthdayMainlayouyt, Gravity.BOTTOM, 0, 0, new Date());
                break;
            case R.id.personalinformation_phone_mainlayouyt:    //手机号
                // Uses the full stored number, not the masked text in the view. A missing row
                // counts as no number, which leads to the bind-phone screen rather than the verify
                // screen.
                String mobile = memberBean == null ? null : memberBean.Mobile;
                if (TextUtils.isEmpty(mobile)){
                    ReplacePhoneActivity.launch(this);
                }else {
                    VerifyMobilePhoneNumberActivity.launch(this,mobile);
                }
                break;

            case R.id.personalinformation_headportrait_img:
                initDialog();
                break;

        }
    }

    //打开性别选择器
    private void initGerder() {
        // Content is set after show() because showing an AlertDialog installs its own layout in
        // the window, which would replace content set earlier.
        AlertDialog albDialog = new AlertDialog.Builder(this, R.style.PopBgTransparent).create();
        albDialog.show();
        Window window = albDialog.getWindow();
        window.setContentView(R.layout.dialog_gender_choice);
        //男
        TextView imgMan = window.findViewById(R.id.img_man);
        imgMan.setOnClickListener(v -> {
            // Sends "1" for male and "0" for female. The chooser closes at once, whatever the
            // outcome of the request.
            commitGerder("1");
            albDialog.cancel();
        });
        //  女
        TextView img_woman = window.findViewById(R.id.img_woman);
        img_woman.setOnClickListener(view -> {
           commitGerder("0");
            albDialog.cancel();
        });
    }

    /**
     * 提交工作上班时间下班时间
     * @param homeAddress
     * @param workAddress
     * @param workTime 上班时间
     * @param afterWorkTime 下班时间
     */
    private void commitWorkTime(String homeAddress,String workAddress,String workTime /*上班时间*/,String afterWorkTime /*下班时间*/) {
        // All four keys are always sent. Fields the caller is not changing go as empty strings.
        Map<String,String> mapHashMap = new HashMap<>();
        mapHashMap.put("homeAddress",homeAddress);
        mapHashMap.put("workAddress",workAddress);
        mapHashMap.put("workTime",workTime);
        mapHashMap.put("afterWorkTime",afterWorkTime);
        OkHttpTool.post(PersonalActivity.this, UrlRequest.UPDATEPERSONALINFORMATION, null, mapHashMap, AllRespons.class, new HTTPListener<AllRespons>() {
            @Override
            public void onResponse(AllRespons respons, int what) {
                // If the bound view field is null, the response is ignored rather than touching
                // the views.
                if (tvWorkTime == null) {
                    return;
                }
                // Status 0 means success. Only the non-empty times are written to the view and to
                // the local worktime/afterworktime columns. Any other status shows the server's
                // result text.
                if (respons.status == 0) {
                    if (!TextUtils.isEmpty(workTime)) {
                        tvWorkTime.setText(workTime);
                        DbUtil.updateAll(MemberBean.class, "worktime", workTime);
                    }
                    if (!TextUtils.isEmpty(afterWorkTime)) {
                        tvAfterWorkTime.setText(afterWorkTime);
                        DbUtil.updateAll(MemberBean.class, "afterworktime", afterWorkTime);
                    }
                } else {
                    ToastUtil.showToast(respons.result);
                }
            }

            @Override
            public void onErrorResponse(Call call, int what) {
                if (tvWorkTime == null) {
                    return;
                }
                // On a network error the screen keeps the last saved times, since the submitted
                // value is only shown after the server accepts it.
            }
        }, 1);
    }

    /**
     * 提交性别
     */
    private void commitGerder(String sex) {
        Map<String,String> mapHashMap = new HashMap<>();
        mapHashMap.put(Constants.gender,sex);
        OkHttpTool.post(PersonalActivity.this, UrlRequest.UPDATEPERSONALINFORMATION, null, mapHashMap, AllRespons.class, new HTTPListener<AllRespons>() {
            @Override
            public void onResponse(AllRespons respons, int what) {
                if (respons.status == 0) {
                    // The label follows the same rule as initData: "0" shows female and anything
                    // else shows male. The same string is stored in the gender column.
                    personalinformationSexTxt.setText("0".equals(sex) ? "女" : "男");
                    DbUtil.updateAll(MemberBean.class, "gender", sex);
                }
            }

            @Override
            public void onErrorResponse(Call call, int what) {
                ToastUtil.showToast("性别修改失败，请检查网络");
            }
        }, 1);
    }

    //生日选择器
    private void dateChanged() {

        // Passing null as the initial date leaves the start date to showAtLocation, which is given
        // today's date.
        pwTime = new TimePopupWindow(PersonalActivity.this, TimePopupWindow.Type.YEAR_MONTH_DAY, null);
        //时间选择后回调
        pwTime.setOnTimeSelectListener((view, date) -> commitBirthday(TimeFormatUtils.dateToStr(date)));
    }

    /**
     * 提交生日
     */
    private void commitBirthday(final String birthday) {
        Map<String,String> mapHashMap = new HashMap<>();
        mapHashMap.put(Constants.birthday,birthday);
        OkHttpTool.post(PersonalActivity.this, UrlRequest.UPDATEPERSONALINFORMATION, null, mapHashMap, AllRespons.class, new HTTPListener<AllRespons>() {
            @Override
            public void onResponse(AllRespons respons, int what) {
                if (respons.status == 0) {
                    // The local row and then the view change only when the server returns status
                    // 0. Any other status changes nothing and shows no message.
                    DbUtil.updateAll(MemberBean.class, "birthday", birthday);
                    personalinformationBirthdayTxt.setText(birthday);
                }
            }

            @Override
            public void onErrorResponse(Call call, int what) {
                ToastUtil.showToast("生日修改失败，请检查网络");
            }
        }, 1);
    }


    private void initDialog() {
        // Builds a bottom action sheet from dialog_mefragment with the slide animation style.
        dialog = new Dialog(this, R.style.tramsparamentwindows);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_mefragment, null);
        dialog.setContentView(view);

        Window w = dialog.getWindow();
        w.setWindowAnimations(R.style.main_menu_animation);

        wl = w.getAttributes();
        wl.x = 0;
        // Setting y to the full display height pushes the window to the bottom edge. MATCH_PARENT
        // width then stretches it across the screen.
        wl.y = this.getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Applies the changed attributes to the dialog window before it is shown.
        dialog.onWindowAttributesChanged(wl);

        // The DialogOperation instance is not kept in a field. The button listeners it registers
        // hold it for as long as the dialog lives.
        DialogOperation operation = new DialogOperation(view, dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    //弹出选项
    private class DialogOperation implements View.OnClickListener {
        private View view;
        private Dialog dialog;
        private Button btn_phone_camera;
        private Button btn_phone_album;
        private Button btn_phone_cancel;

        public DialogOperation(View view, Dialog dialog) {
            // Finds the buttons and registers this object as their listener. A click can only
            // arrive after the constructor returns, by which time the dialog field is set.
            initDialog(view);
            this.dialog = dialog;
        }

        private void initDialog(View view) {
            btn_phone_camera = view.findViewById(R.id.dialog_mefragment_camera);
            btn_phone_album = view.findViewById(R.id.dialog_mefragment_album);
            btn_phone_cancel = view.findViewById(R.id.dialog_mefragment_cancel);
            btn_phone_camera.setOnClickListener(this);
            btn_phone_album.setOnClickListener(this);
            btn_phone_cancel.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.dialog_mefragment_camera:
                    // The camera path may ask for permissions instead of starting the camera. The
                    // sheet is dismissed in either case.
                    showCameraAction();
                    dialog.dismiss();
                    break;
                case R.id.dialog_mefragment_album:
                    //            实例化Intent
                    Intent intent1;
                    // Below Lollipop a plain GET_CONTENT picker is started. From Lollipop on, the
                    // request adds the openable category and is wrapped in a system chooser. Both
                    // answer with CHOOSE_PICTURE.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        intent1 = new Intent(Intent.ACTION_GET_CONTENT);
                        intent1.setType("image/*");
                        startActivityForResult(intent1, CHOOSE_PICTURE);
                    } else {
                        intent1 = new Intent(Intent.ACTION_GET_CONTENT);
                        intent1.addCategory(Intent.CATEGORY_OPENABLE);
                        intent1.setType("image/*");
                        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                        chooserIntent.putExtra(Intent.EXTRA_INTENT, intent1);
                        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
                        startActivityForResult(chooserIntent, CHOOSE_PICTURE);
                    }
                    dialog.dismiss();
                    break;
                case R.id.dialog_mefragment_cancel:
                    dialog.dismiss();
                    break;
                default:
            }
        }
    }

    /**
     * 拍照
     */
    private void showCameraAction() {
        //跳转到调用系统相机
        List<String>  mListPermission = new ArrayList<>();
        // Both permissions are needed: the camera to capture, and storage to write image.jpg under
        // the cache directory.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {//已有权限
            // 已经拥有摄像头、读写内存权限
            startCamera();
        } else {
            // Cleared so the labels describe only this request.
            permissionStr.clear();
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {//权限没有打开需要申请权限
                //申请权限
                permissionStr.add("相机权限");
                // The permission and its label are appended together, keeping the two lists
                // index-aligned.
                mListPermission.add(Manifest.permission.CAMERA);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {//权限没有打开需要申请权限
                //申请权限
                permissionStr.add("文件权限");
                mListPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            if (mListPermission.size() > 0) {
                String permissions[] = mListPermission.toArray(new String[mListPermission.size()]);
                // The answer arrives in onRequestPermissionsResult. Granting does not start the
                // camera there, so the user taps the camera button again.
                requestPermissions(permissions, SDK_PERMISSION_REQUEST);
            }
        }
    }

    private void startCamera() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // If no app can handle the capture intent, the user sees the no-camera toast.
            if (intent.resolveActivity(getPackageManager()) != null) {
                //判断该路径下的文件夹是否存在，不存在的话新建该文件夹
                File fileOne = new File(Constants.rootCacheFileDir);
                if (!fileOne.exists()) {
                    fileOne.mkdirs();
                }
                // Every capture uses the same fixed file, image.jpg, which the camera app
                // overwrites. onActivityResult reads it back from the same path.
                File fileNew = new File(Constants.rootCacheFileDir, "image.jpg");
                if (!fileNew.exists()) {
                    fileNew.createNewFile();
                }
                if (fileNew.exists()) {
                    int currentapiVersion = Build.VERSION.SDK_INT;
                    Log.e("currentapiVersion", "currentapiVersion====>" + currentapiVersion);
                    // Below Android N a file URI is passed directly. From N on, passing a file URI
                    // to another app throws FileUriExposedException, so a MediaStore row pointing
                    // at the same path is inserted and its content URI is passed instead.
                    if (currentapiVersion < Build.VERSION_CODES.N) {
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(fileNew));
                        startActivityForResult(intent, TAKE_PICTURE);
                    } else {
                        ContentValues contentValues = new ContentValues(1);
                        contentValues.put(MediaStore.Images.Media.DATA, fileNew.getAbsolutePath());
                        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        startActivityForResult(intent, TAKE_PICTURE);
                    }
                } else {
                    ToastUtil.showToast("文件打开失败");
                }
            } else {
                ToastUtil.showToast("无摄像设备");
            }
        } catch (Exception e) {
            ToastUtil.showToast("文件创建失败");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Runs a prompt for each denied entry, using the label at the same index from the last
        // showCameraAction call. Granted entries produce nothing here.
        if (requestCode == SDK_PERMISSION_REQUEST) {
            dialogNew = new NormalDialog(this);
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {//用户没有允许权限
                    showSettingPrompt(permissionStr.get(i));
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 拒绝赋予权限后再次点击功能弹窗提醒用户开启权限
     */
    private void showSettingPrompt(String authority) {
        // Fills the shared dialogNew with text naming the permission and shows it. When several
        // permissions are denied, each call configures and shows the same instance.
        dialogNew.content("需要开启" + authority + "，取消无法可能无法使用一些功能，确定去开启权限")
                .style(1)
                .titleTextSize(23)
                .showAnim(new BounceTopEnter())
                .dismissAnim(new SlideBottomExit())
                .show();
        // The first button only dismisses the prompt. The second opens this app's settings page
        // and then dismisses.
        dialogNew.setOnBtnClickL(() -> {
            dialogNew.dismiss();
        }, () -> {
            getAppDetailSettingIntent();//设置
            dialogNew.dismiss();
        });
    }

    /**
     * 获取权限界面
     */
    private void getAppDetailSettingIntent() {
        Intent intent = new Intent();
        // NEW_TASK lets the settings page start as its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            // A package: URI carrying this app's package name opens its application-details page.
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        startActivity(intent);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            //调用系统摄像头返回
            case TAKE_PICTURE:
                // The camera writes straight to the EXTRA_OUTPUT file, so the returned intent is
                // not read here. If nothing decodes from the file, the user is prompted to pick a
                // picture. A cancelled capture leaves the file from an earlier one, so it is skipped.
                if (resultCode != RESULT_OK) {
                    break;
                }
                // Reads back the fixed file that startCamera passed as EXTRA_OUTPUT.
                Bitmap bitMap = BitmapFactory.decodeFile(Constants.rootCacheFileDir + "/" + "image.jpg");
                if (bitMap != null) {
                    // Halves both dimensions, so a 4000x3000 photo becomes 2000x1500. The original
                    // is recycled once the scaled copy exists.
                    Bitmap finalBitmap = ImageTools.zoomBitmap(bitMap, bitMap.getWidth() / 2, bitMap.getHeight() / 2);//缩小Bitmap
                    bitMap.recycle();
                    finalBitmap = BitmapCompressUtil.compressImage(finalBitmap);//质量压缩
                    // The compressed bitmap is saved to a new timestamped file. The upload happens
                    // only if that save returned a path.
                    String path = SaveBitmap(this, finalBitmap);
                    if (path != null) {
                        submitAvatar(new File(path));
                    }
                } else {
                    ToastUtil.showToast("请选择图片");
                }
                break;
            case CHOOSE_PICTURE:
                ContentResolver resolver = getContentResolver();
                // A result without data or a URI, including a cancelled pick, only shows the
                // pick-a-picture toast.
                if (data != null && data.getData() != null) {
                    Uri originalUri = data.getData();
                    try {
                        //使用ContentProvider通过URI获取原始图片

                        Bitmap photo = MediaStore.Images.Media.getBitmap(resolver, originalUri);

                        // Same shrink, compress, save and upload path as the camera result. IO
                        // errors from loading the image are printed and skip the upload.
                        if (photo != null) {
                            Bitmap finalBitmap = ImageTools.zoomBitmap(photo, photo.getWidth() / 2, photo.getHeight() / 2);//缩小Bitmap
                            photo.recycle();
                            finalBitmap = BitmapCompressUtil.compressImage(finalBitmap);//质量压缩


                            String path = SaveBitmap(this, finalBitmap);
                            if (path != null) {
                                submitAvatar(new File(path));
                            }


                        }

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    dialog.dismiss();
                } else {
                    ToastUtil.showToast("请选择图片");
                }
                break;
            // No request in this class uses SCALE, so its result is ignored.
            case SCALE:
                break;
        }
    }

    /**
     * 保存bitmap到指定目录
     *
     * @param context
     * @param mBitmap
     */
    public static String SaveBitmap(Context context, Bitmap mBitmap) {
        // Writes the bitmap as a quality-100 JPEG into Constants.imgFileDir, named by the current
        // time in milliseconds. Returns the file path, or null if any exception occurs.
        File path;
        path = new File(Constants.imgFileDir);
        if (!path.exists()) {
            path.mkdirs();
        }

        try {
            String filepath = path.getPath() + File.separator + System.currentTimeMillis() + ".jpg";
            FileOutputStream out = new FileOutputStream(filepath);
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            return filepath;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //上传头像
    private void submitAvatar(File avatorAddress) {
        // The progress text is set before postFile receives dialogUtil.
        dialogUtil.setText("正在上传头像...");
        HashMap<String, String> paramaters = new HashMap<>();
        // Sends the saved file with an empty parameter map to the avatar endpoint.
        OkHttpTool.postFile(dialogUtil, UrlRequest.SAVEMEMBERFHEAD, null, paramaters, avatorAddress, PersonPicRespons.class, new HTTPListener<PersonPicRespons>() {
            @Override
            public void onResponse(PersonPicRespons respons, int what) {
                if (respons.status == 0) {
                    //头像
                    DbUtil.updateAll(MemberBean.class, "headpic", respons.picUrl);
                    if (respons.picUrl != null) {
                        ImageLoaderUtils.loadCircleImage(PersonalActivity.this, personalinformationHeadportraitImg, respons.picUrl, R.drawable.icon_man);
                    }
                } else {
                    ToastUtil.showToast(respons.result);
                }
            }

            @Override
            public void onErrorResponse(Call call, int what) {
                ToastUtil.showToast("头像上传失败，请检查网络");
            }
        }, 1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the first open picker, checking birthday, then work start, then work end,
        // and consumes the key press.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (pwTime != null && pwTime.isShowing()) {
                pwTime.dismiss();
                return true;
            }
            if (pwTimeWork != null && pwTimeWork.isShowing()) {
                pwTimeWork.dismiss();
                return true;
            }
            if (pwTimeWorkDown != null && pwTimeWorkDown.isShowing()) {
                pwTimeWorkDown.dismiss();
                return true;
            }

        }
        // With no picker open, Back falls through to the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
