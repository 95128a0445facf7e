/*
 * Collects a bus line and station problem report and optional photos, then submits it to the
 * feedback endpoint. On submit, the line name and the description must not be empty. With no
 * photos the form goes straight to submitdata with an empty image string. With photos,
 * submitAvatar uploads them first. initAgain then posts an automatic login from stored
 * credentials, trims the cookie jar to one cookie, and calls submitdata with the server's image
 * string. The selImageList list is shared by the picker adapter and the activity result handling,
 * and it drives both the grid and the upload.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.customerservice;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.app.AppUtil;
import com.brilafen.app.BaseApplication;
import com.brilafen.entity.Constants;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.SharedUtil;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.view.AlertDialogUtil;
import com.quavifen.d1bus.blocbloc.MyApplication;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.db.MeLoginCodeRespons;
import com.quavifen.d1bus.blocbloc.module.common.me.customerservice.bean.addFeedBackBean;
import com.quavifen.d1bus.blocbloc.module.common.me.customerservice.bean.uploadImageBean;
import com.quavifen.d1bus.blocbloc.module.common.me.customerservice.uploadimg.GlideImageLoader;
import com.quavifen.d1bus.blocbloc.module.common.me.customerservice.uploadimg.ImagePickerAdapter;
import com.quavifen.d1bus.blocbloc.module.common.me.customerservice.uploadimg.PlusImageActivity;
import com.quavifen.d1bus.blocbloc.utils.isEmpty;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Receives grid tile clicks from ImagePickerAdapter through onItemClick, which opens either the
 * preview screen or the image picker.
 */
public class LineAndStationProblemActivity extends BaseActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener {

    @BindView(R.id.linename)
    EditText linename;//线路名称
    @BindView(R.id.linestation)
    EditText linestation;//乘车站点
    @BindView(R.id.getedit)
    EditText getedit;//描述问题
    @BindView(R.id.editnum)
    TextView editnum;//已输入字数
    @BindView(R.id.toolbarHead)
    Toolbar toolbarHead;
    @BindView(R.id.my_head_title)
    TextView myHeadTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The picker limit, the adapter and the 3-column grid all size themselves from this value.
     */
    private int maxImgCount = 3;//允许选择图片最大数

    /**
     * The same list instance is passed to the adapter in initWidget and is changed in place by
     * deletes and activity results, followed by adapter.setImages.
     */
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    private ImagePickerAdapter adapter;
    /**
     * onItemClick treats this position as the add tile and any other position as an existing image
     * to preview.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * These request codes let onActivityResult tell a picker return from a preview return.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    private AlertDialogUtil dialogUtil;

    @Override
    public void initToolBar() {
        setSupportActionBar(toolbarHead);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        myHeadTitle.setText("线路、站点问题");
        myHeadTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lineandstationproblem;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // ADJUST_PAN scrolls the window so the focused field stays visible above the keyboard,
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        dialogUtil = new AlertDialogUtil(this);
        initImagePicker();
        initWidget();
        // This must come after initWidget, because that is where adapter is created. A delete
        // removes the item at that position and pushes the shortened list back to the adapter.
        adapter.setOnItemDelete((view, position) -> {
            selImageList.remove(position);
            adapter.setImages(selImageList);
        });
        //初始化，文本框的绑定
        getedit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the live character count of the description. For example, typing "abc"
                // sets editnum to "3".
                editnum.setText(s.length() + "");
            }
        });
    }

    @Override
    protected void loadData() {
    }


    @OnClick({R.id.setsetset})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setsetset://提交数据
                // Only the line name and the description are required. The station field can be
                // sent empty.
                if (isEmpty.isEmpty(linename.getText().toString())) {
                    ToastUtil.showToast("请填写线路名称");
                    return;
                }
                if (isEmpty.isEmpty(getedit.getText().toString())) {
                    ToastUtil.showToast("请简述您的问题");
                    return;
                }
                // Choosing a branch: with 2 photos the flow runs upload, then auto-login, then
                // submit. With 0 photos it skips the upload and the login and submits directly.
                if (selImageList.size() > 0) {//有图片
                    submitAvatar(selImageList);
                } else {//无图片，直接提交
                    submitdata("");
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Static entry point that starts this screen from any activity, with no extras.
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, LineAndStationProblemActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A picker return appends the newly chosen images to the ones already selected, so earlier
        // picks are kept.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (intent != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) intent.getSerializableExtra("extra_result_items");
                if (images != null) {
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        } else if (resultCode == 1005) {
            //预览图片返回
            if (intent != null && requestCode == REQUEST_CODE_PREVIEW) {
                // The preview screen returns its full remaining list, so the current selection is
                // cleared and replaced rather than appended to.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) intent.getSerializableExtra("extra_image_items");
                if (images != null) {
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        }
    }


    /**
     * Configures the shared ImagePicker singleton for multi-select without camera or cropping. The
     * crop and output sizes only matter if cropping is turned on.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(false);  //显示拍照按钮
        imagePicker.setCrop(false);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        // This is only the starting limit. onItemClick lowers it to the number of slots still free
        // each time the picker opens.
        imagePicker.setSelectLimit(maxImgCount);    //选中数量限制
        imagePicker.setMultiMode(true);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }

    private void initWidget() {
        // The list is created here before the adapter, so the adapter and the activity hold the
        // same instance.
        selImageList = new ArrayList<>();
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        // Three columns, so a full selection of maxImgCount images fills one row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Both preview and picking require storage write permission. Without it, no screen is
        // opened and only the permission path runs.
        if (ContextCompat.checkSelfPermission(LineAndStationProblemActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            switch (position) {
                default:
                    // Builds the preview list from the adapter's image paths in display order, and
                    // passes the tapped position so the preview opens on that image.
                    if (position != IMAGE_ITEM_ADD) {
                        ArrayList<String> imglist = new ArrayList<>();
                        for (int i = 0; i < adapter.getImages().size(); i++) {
                            imglist.add(adapter.getImages().get(i).path);
                        }
                        Intent intent = new Intent(LineAndStationProblemActivity.this, PlusImageActivity.class);
                        intent.putStringArrayListExtra("img_list", imglist);
                        intent.putExtra("position", position);
                        startActivityForResult(intent, REQUEST_CODE_PREVIEW);//跳转到预览界面
                    } else {
                        //打开选择,本次允许选择的数量
                        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                        // The limit was reduced just before this, so with 1 image already chosen
                        // and maxImgCount 3 the picker allows at most 2 more.
                        Intent intent = new Intent(this, ImageGridActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                    }
                    break;
            }
        } else {
            // Shows the explanation dialog when the system suggests a rationale, or when the
            // stored flag is not yet "1". The first denial therefore always gets the dialog. Once
            // the flag is "1" and no rationale is due, only the toast is shown.
            if (ActivityCompat.shouldShowRequestPermissionRationale(LineAndStationProblemActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) || !SharedUtil.get(LineAndStationProblemActivity.this, "setstoreauthorityvalue", "0").equals("1")) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(LineAndStationProblemActivity.this);
                dialog.setTitle("请允许示例出行使用“读取设备上的照片及文件”权限").setMessage("为了让您可以方便地使用我们提供的产品和服务，及时解答您在使用过程中产生的疑问，您可上传相关订单截图或问题描述，我们需要获得您设备的照片及文件信息，您还可以通过“设置-隐私设置”查看更多的权限说明和进行相应设置。").setCancelable(false);
                dialog.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(LineAndStationProblemActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    }
                });
                dialog.create().show();
                // The flag is written as soon as the dialog is shown, before the user answers, so
                // the dialog on its own no longer triggers again later.
                SharedUtil.put(LineAndStationProblemActivity.this, "setstoreauthorityvalue", "1");//记录已提示过权限说明
            } else {
                // Reached when permission is denied, no rationale is due, and the dialog was
                // already shown once. The user is pointed to the system settings.
                Toast.makeText(LineAndStationProblemActivity.this, "您已拒绝相关权限授权，可能会影响部分功能的正常使用，请在应用管理-权限管理中重新授权", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /*
     *先上传图片，再上传其他数据
     **/
    private void submitAvatar(ArrayList<ImageItem> mlistimage) {
        // Starts the upload step of the submit chain. The dialog text is set here and reused by
        // the two later requests.
        dialogUtil.setText("正在提交");
        HashMap<String, String> map = new HashMap<>();
        // All selected images are sent as files with an empty form map. The progress dialog is
        // handed to OkHttpTool with each request.
        OkHttpTool.postFileRequest(dialogUtil, UrlRequest.UPLOADIMAGE, null, map, mlistimage, uploadImageBean.class, new HTTPListener<uploadImageBean>() {
            @Override
            public void onResponse(uploadImageBean uploadimage, int id) {
                // The server's imageArr string is passed along as-is and ends up in the imagejson
                // field of the feedback request.
                initAgain(uploadimage.imageArr);
            }

            @Override
            public void onErrorResponse(Call call, int id) {

            }
        }, 1);
    }

    //添加其他数据
    private void submitdata(String images) {
        dialogUtil.setText("正在提交");
        Map<String, String> map = new HashMap<>();
        // The line name is sent twice, under "buslinename" and under the Constants.busLineTimeInfo
        // key.
        map.put("buslinename", linename.getText().toString());//公交名称
        map.put(Constants.busLineTimeInfo, linename.getText().toString());//公交名称
        map.put("buslinestation", linestation.getText().toString());//乘坐站点
        map.put(Constants.content, getedit.getText().toString());//描述问题
        map.put("payorderid", "0");//支付订单id
        map.put("payorderNum", "");//支付订单号
        // The company id is read as an int with default 0 and sent as text, so a missing value is
        // sent as "0".
        map.put("companyid",SharedUtil.get(getApplicationContext(), "User", 0)+"");//公司id
        map.put("Type", "2");
        // Empty when there are no photos. Otherwise it is the imageArr string returned by the
        // upload.
        map.put("imagejson", images);//上传后的图片 imageArr
        map.put("mobile", SharedUtil.get(this, "saveMobile", ""));
        map.put("memberID", SharedUtil.get(this,"memberID", ""));
        // A status of 0 opens the success screen and closes this form, so a second submit cannot
        // happen from here. Any other status shows the server's result message and keeps the form
        // filled.
        OkHttpTool.post(dialogUtil, UrlRequest.ADDFEEDBACK, null, map, addFeedBackBean.class, new HTTPListener<addFeedBackBean>() {
            @Override
            public void onResponse(addFeedBackBean isequipment, int id) {
                if (isequipment.status == 0) {
                    SubmitSuccessActivity.launch(LineAndStationProblemActivity.this);//进入提交成功
                    LineAndStationProblemActivity.this.finish();
                } else {
                    ToastUtil.showToast(isequipment.result);
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {

            }
        }, 1);
    }

    /**
     * 自动登录后提交数据，上传问题
     */
    public void initAgain(String images) {
        dialogUtil.setText("正在提交");
        // The stored credentials and device id are replayed so the feedback post goes out with a
        // fresh session.
        String device_token = SharedUtil.get(this, "deviceID", "");
        String checkcode = SharedUtil.get(this, "saveCheckCode", "");
        String phone = SharedUtil.get(this, "saveMobile", "");
        String LogingName = SharedUtil.get(this, "LogingName", "");//登录名称
        String Passwd = SharedUtil.get(this, "Password", "");//登录密码
        Map<String, String> map = new HashMap<>();
        // A stored literal "null" string is sent as empty for the check code and the mobile
        // number. Other values pass through unchanged.
        map.put(Constants.checkCode, TextUtils.equals("null", checkcode) ? "" : checkcode);
        map.put(Constants.id, device_token);
        map.put(Constants.mobile, "null".equals(phone) ? "" : (phone + ""));
        map.put(Constants.LoginName, LogingName);
        map.put(Constants.Passwd, Passwd);
        map.put(Constants.version, AppUtil.getAppversionName(BaseApplication.getInstance()));
        // This request uses postNoVersion, while the version is added by hand to the map above.
        OkHttpTool.postNoVersion(dialogUtil, UrlRequest.AUTOLOGIN, null, map, MeLoginCodeRespons.class, new HTTPListener<MeLoginCodeRespons>() {
            @Override
            public void onResponse(MeLoginCodeRespons response, int id) {
                List<Cookie> cookies = OkHttpUtils.getInstance().getOkHttpClient().cookieJar().loadForRequest(HttpUrl.parse(UrlRequest.BASEURL));
                // Keeps only the cookie named "d1_social_bus_uuid_api". The i-- after each removal
                // makes the loop look again at the item that shifted into index i.
                for (int i = 0; i < cookies.size(); i++) {//清理不需要的cookie
                    if (!"d1_social_bus_uuid_api".equals(cookies.get(i).name())) {
                        cookies.remove(i);
                        i--;
                    }
                }
                // The global store is cleared before the update, so it ends up holding only the
                // cookies that survived the filter.
                MyApplication.getInstance().cleanGlobalCookieStore();
                MyApplication.getInstance().updateGlobalCookieStore(cookies);//存进去,静态更新
                // The feedback post is sent only after the login response, so it carries the
                // refreshed session cookie.
                submitdata(images);
            }

            @Override
            public void onErrorResponse(Call call, int id) {

            }
        }, 1);
    }
}
