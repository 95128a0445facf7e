/*
 * Lets the user pick one of their orders, describe a problem in text, attach up to three images,
 * and submit it all as feedback. Choosing an order and choosing or previewing images all come back
 * through onActivityResult. It fills the order fields and summary views, and rewrites
 * selImageList, which is the list shared with ImagePickerAdapter. Submitting checks the order and
 * the text, then either posts the feedback straight away with an empty image string, or first
 * uploads the images, then re-runs the automatic login to refresh the session cookie, and only
 * then posts the feedback. A response with status 0 opens the success screen and closes this one.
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
import android.widget.LinearLayout;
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
import com.brilafen.utils.TimeFormatUtils;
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
 * Implements the adapter's click listener, so taps on grid tiles arrive in onItemClick.
 */
public class OrderProblemActivity extends BaseActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener {

    @BindView(R.id.toolbarHead)
    Toolbar toolbarHead;
    @BindView(R.id.myHeadTitle)
    TextView myHeadTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;//图片的库
    @BindView(R.id.getedit)
    EditText getedit;
    @BindView(R.id.editnum)
    TextView editnum;
    @BindView(R.id.getordrtnum)
    TextView getordrtnum;
    @BindView(R.id.llmainoedernum)
    LinearLayout llmainoedernum;
    @BindView(R.id.linemainll)
    LinearLayout linemainll;
    @BindView(R.id.datatxt)
    TextView datatxt;
    @BindView(R.id.normal_nametxt)
    TextView normal_nametxt;
    @BindView(R.id.startstationtxt_time)
    TextView startstationtxt_time;
    @BindView(R.id.startstationtxt)
    TextView startstationtxt;
    @BindView(R.id.endstationtxt_time)
    TextView endstationtxt_time;
    @BindView(R.id.endstationtxt)
    TextView endstationtxt;
    @BindView(R.id.moneytxt)
    TextView moneytxt;
    private AlertDialogUtil dialogUtil;
    /**
     * Caps the total number of images: it sizes the adapter and sets the per-pick limit in
     * onItemClick.
     */
    private int maxImgCount = 3;               //允许选择图片最大数
    /**
     * onItemClick treats position -1 as a request to add images; any other position opens the
     * preview.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * These two request codes tell the picker result apart from the preview result in
     * onActivityResult.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * The same instance is handed to the adapter in initWidget, so deletes and results change it
     * in place before it is re-set on the adapter.
     */
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    private ImagePickerAdapter adapter;
    /**
     * Passed as the request code when opening the order picker, but onActivityResult compares it
     * against the result code instead.
     */
    public static final int ResultCode = 300;
    /**
     * Set only from the order-picker result; while payorderCode is empty, submitting stops at the
     * first check.
     */
    private int PayOrderID;
    private String payorderCode;

    public double PayMoney;//订单金额
    public String TicketDate;//乘车日期
    public String buslineName;
    public String DepartTime;
    public String ArrivalTime;
    public String RideStation, DebusStation;


    /**
     * Hides the built-in toolbar title and shows the custom title view instead.
     */
    @Override
    public void initToolBar() {
        setSupportActionBar(toolbarHead);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        myHeadTitle.setText("订单问题");
        myHeadTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orderproblem;
    }

    @Override
    protected void initVariables() {
    }

    /**
     * initWidget must run before the delete listener is attached, because it creates both adapter
     * and selImageList; the other order would dereference null.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN); //底部输入法
        dialogUtil = new AlertDialogUtil(this);
        initImagePicker();
        initWidget();

        // Removes by position from the shared list, then re-sets it so the grid redraws.
        adapter.setOnItemDelete((view, position) -> {
            selImageList.remove(position);
            adapter.setImages(selImageList);
        });

        // Only afterTextChanged does work: it shows the current length of the description after
        // each edit, e.g. typing "abc" shows 3.
        getedit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //编辑框内容改变之前执行该方法
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //编辑框内容改变的时候会执行该方法
            }

            @Override
            public void afterTextChanged(Editable s) {
                //编辑框内容改变之后执行该方法
                editnum.setText(s.length() + "");
            }
        });
    }

    @Override
    protected void loadData() {

    }

    /**
     * mainllorder opens the order picker for a result; setsetset checks the input and submits.
     */
    @OnClick({R.id.mainllorder, R.id.setsetset})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mainllorder:
                //选择订单界面
                OrderProblemSelectOrderActivity.launchForResult(this, ResultCode);

                break;
            // Checks run in order, order chosen first and description second; the first failure
            // shows a toast and returns before any request is sent.
            case R.id.setsetset:
                //判断是否传了图片
                if (isEmpty.isEmpty(payorderCode)) {
                    ToastUtil.showToast("请选择订单");
                    return;
                }
                if (isEmpty.isEmpty(getedit.getText().toString())) {
                    ToastUtil.showToast("请简述您的问题");
                    return;
                }
                // With images, the upload starts a chain that ends in submitdata with the server's
                // image string; without images, imagejson is sent as an empty string.
                if (selImageList.size() > 0) {
                    submitAvatar(selImageList);
                } else {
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
     * Starts with no extras; order data arrives later, only through the picker result.
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, OrderProblemActivity.class));
    }

    //——————————————————————图片上传——————————————————————————
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Matches on result code alone, so any request whose result code is ResultCode fills the
        // order fields. Missing int and double extras default to 0, and the amount is shown as "¥"
        // plus the double, e.g. 12 becomes "¥12.0".
        if (resultCode == ResultCode) {
            if (data != null) {
                // The two order panels stay hidden until an order has been chosen.
                llmainoedernum.setVisibility(View.VISIBLE);
                linemainll.setVisibility(View.VISIBLE);
                PayOrderID = data.getIntExtra("PayOrderID", 0);
                payorderCode = data.getStringExtra("payorderCode");
                PayMoney = data.getDoubleExtra("PayMoney",0);
                TicketDate =data.getStringExtra("TicketDate");
                buslineName = data.getStringExtra("buslineName");
                DepartTime = data.getStringExtra("DepartTime");
                ArrivalTime = data.getStringExtra("ArrivalTime");
                RideStation = data.getStringExtra("RideStation");
                DebusStation = data.getStringExtra("DebusStation");
                getordrtnum.setText(payorderCode);

                moneytxt.setText("¥"+PayMoney);
                datatxt.setText(TicketDate);
                normal_nametxt.setText(buslineName);
                // Depart and arrival times are reformatted with TimeFormatUtils.strToStrByHHmm
                // before display; the station names are shown as received.
                startstationtxt_time.setText(TimeFormatUtils.strToStrByHHmm(DepartTime));
                endstationtxt_time.setText(TimeFormatUtils.strToStrByHHmm(ArrivalTime));
                startstationtxt.setText(RideStation);
                endstationtxt.setText(DebusStation);
            }
        }

        // Picker results are appended, not replaced; the total stays within maxImgCount because
        // onItemClick limited this pick to the remaining slots.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        } else if (resultCode == 1005) {
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        }
    }

    /**
     * Configures the process-wide ImagePicker singleton, so these settings apply to every later
     * use of it. The select limit set here is only the starting value, because onItemClick
     * overwrites it before each pick.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(false);                      //不显示拍照按钮
        imagePicker.setCrop(false);                           //不允许裁剪
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setMultiMode(true);                      //多选
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }

    /**
     * Three-column grid whose adapter is given the same list instance this activity mutates.
     */
    private void initWidget() {
        selImageList = new ArrayList<>();
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Acts on taps only if storage permission is granted; otherwise it runs the permission flow
     * and returns.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            switch (position) {
                case IMAGE_ITEM_ADD:
                    //打开选择,本次允许选择的数量
                    ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                    Intent intent = new Intent(this, ImageGridActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_SELECT);

                    break;
                default:
                    //打开预览，传递图片路径
                    ArrayList<String> pathList = new ArrayList<>();
                    for (int i = 0; i < adapter.getImages().size(); i++) {
                        pathList.add(adapter.getImages().get(i).path);
                    }
                    Intent intentPreview = new Intent(this, PlusImageActivity.class);
                    intentPreview.putStringArrayListExtra("img_list", pathList);
                    intentPreview.putExtra("position", position);
                    startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                    break;
            }
        } else { //请求权限
            // The "1" flag means the explanation dialog has already been shown once; if the system
            // also reports that no rationale should be shown, only a toast appears and no request
            // is made.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    && SharedUtil.get(this, "setstoreauthorityvalue", "0").equals("1")) {
                Toast.makeText(this, "您已拒绝相关权限授权，可能会影响部分功能的正常使用，请在应用管理-权限管理中重新授权", Toast.LENGTH_SHORT).show();
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("请允许嘀一巴士使用“读取设备上的照片及文件”权限")
                    .setMessage("为了让您可以方便地使用我们提供的产品和服务，及时解答您在使用过程中产生的疑问，" +
                            "您可上传相关订单截图或问题描述，我们需要获得您设备的照片及文件信息，您还可以通过“设置-隐私设置”查看更多的权限说明和进行相应设置。")
                    .setCancelable(false)  //设置是否可以通过回退键取消
                    .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int id) {
                            ActivityCompat.requestPermissions(OrderProblemActivity.this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
            // The flag is saved as soon as the dialog is shown, before the user answers, so the
            // next denied tap can fall into the toast-only branch.
            SharedUtil.put(this, "setstoreauthorityvalue", "1");
            return;
        }
    }


    //提交 选择的品论图片集合(先上传图片进行适配)
    private void submitAvatar(ArrayList<ImageItem> selImageList) {
        dialogUtil.setText("正在提交");

        HashMap<String, String> params = new HashMap<>();

        OkHttpTool.postFileRequest(dialogUtil, UrlRequest.UPLOADIMAGE, null, params, selImageList, uploadImageBean.class, new HTTPListener<uploadImageBean>() {
            @Override
            public void onResponse(uploadImageBean response, int id) {
                initAgain(response.imageArr);

            }

            @Override
            public void onErrorResponse(Call call, int id) {

            }
        }, 1);
    }

    //提交订单问题反馈
    private void submitdata(String imageArr) {

        dialogUtil.setText("正在提交");

        Map<String, String> params = new HashMap<>();
        params.put("buslinename", "");
        params.put(Constants.busLineTimeInfo, "");
        params.put("buslinestation", "");
        params.put(Constants.content, getedit.getText().toString());
        params.put("payorderid", PayOrderID + "");
        params.put("payorderNum", payorderCode);
        params.put("companyid", "" + SharedUtil.get(getApplicationContext(), "User", 0));
        params.put("Type", "3");
        params.put("imagejson", imageArr);
        params.put("mobile", SharedUtil.get(this, "saveMobile", ""));
        params.put("memberID", SharedUtil.get(this, "memberID", ""));

        OkHttpTool.post(dialogUtil, UrlRequest.ADDFEEDBACK, null, params, addFeedBackBean.class, new HTTPListener<addFeedBackBean>() {
            @Override
            public void onResponse(addFeedBackBean response, int id) {
                // Status 0 counts as success; any other status shows the server's result text and
                // leaves the screen open for a retry.
                if (response.status == 0) {
                    //成功
                    SubmitSuccessActivity.launch(OrderProblemActivity.this);
                    finish();
                } else {
                    ToastUtil.showToast(response.result);

                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {

            }
        }, 1);
    }

    /**
     * Logs in again with the saved credentials before the image-backed feedback post. A check code
     * or mobile stored as the literal string "null" is sent as "".
     */
    public void initAgain(String imageArr) {

        dialogUtil.setText("正在提交");
        String deviceId = SharedUtil.get(this, "deviceID", "");
        String Checkcode = SharedUtil.get(this, "saveCheckCode", "");
        String Mobile = SharedUtil.get(this, "saveMobile", "");
        String LoginName = SharedUtil.get(this, "LogingName", "");
        String Password = SharedUtil.get(this, "Password", "");

        Map<String, String> params = new HashMap<>();
        params.put(Constants.checkCode, TextUtils.equals("null", Checkcode) ? "" : Checkcode);
        params.put(Constants.id, deviceId);
        params.put(Constants.mobile, ("null".equals(Mobile) ? "" : Mobile) + "");
        params.put(Constants.LoginName, LoginName);
        params.put(Constants.Passwd, Password);
        params.put(Constants.version, AppUtil.getAppversionName(BaseApplication.getInstance()));

        OkHttpTool.postNoVersion(dialogUtil, UrlRequest.AUTOLOGIN, null, params,
                MeLoginCodeRespons.class, new HTTPListener<MeLoginCodeRespons>() {

                    @Override
                    public void onResponse(MeLoginCodeRespons response, int id) {
                        //获取cookie
                        HttpUrl url = HttpUrl.parse(UrlRequest.BASEURL);
                        List<Cookie> cookies = OkHttpUtils.getInstance()
                                .getOkHttpClient().cookieJar().loadForRequest(url);
                        for (int i = 0; i < cookies.size(); i++) {
                            if (!"d1_social_bus_uuid_api".equals(cookies.get(i).name())) {
                                cookies.remove(i);
                                i--;
                            }
                        }
                        // The global store is cleared and then filled with the filtered list, so
                        // older cookies do not remain alongside it.
                        MyApplication.getInstance().cleanGlobalCookieStore();
                        MyApplication.getInstance().updateGlobalCookieStore(cookies);
                        // The feedback post starts only after the cookie store has been replaced.
                        submitdata(imageArr);

                    }

                    @Override
                    public void onErrorResponse(Call call, int id) {
                    }
                }, 1);
    }
}
