/*
 * A feedback screen where the user describes a problem, optionally attaches up to three images
 * from a grid, and submits it. onClick checks that the text is not empty. With no images it calls
 * submitdata("") directly. With images, submitAvatar uploads them and passes the returned image
 * string to initAgain, which re-runs auto-login, keeps only one named cookie in the global store
 * and then calls submitdata. selImageList is shared by the adapter, the picker-result handler and
 * the delete callback. A success status opens the success screen and finishes this one.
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

public class CustomerServiceCenterPublicActivity extends BaseActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener {
    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    @BindView(R.id.my_head_title)
    TextView myHeadTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.getedit)
    EditText getedit;
    @BindView(R.id.editnum)
    TextView editnum;

    /**
     * Caps the total number of attached images. It is the adapter's limit and the base for the
     * picker's remaining slots in onItemClick.
     */
    private int maxImgCount = 3;//允许选择图片最大数
    /**
     * Position value onItemClick receives for the add cell; it opens the picker, while any other
     * position opens a preview.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Request codes that onActivityResult matches to tell picker results from preview results.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * The same list instance is handed to the adapter in initWidget. The delete, pick and preview
     * paths change it in place and then push it back with setImages.
     */
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    private ImagePickerAdapter adapter;
    String TitleName;
    /**
     * Sent to the server as "Type" in submitdata; it is 1 when the launching intent has no "page"
     * extra.
     */
    int page;
    private AlertDialogUtil dialogUtil;



    @Override
    public void initToolBar() {
        setSupportActionBar(toolbarHead);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        myHeadTitle.setVisibility(View.VISIBLE);
    }

    /**
     * The extras use the same keys that initView reads back.
     */
    public static void launch(Activity from, String TitleName, int page) {
        Intent intent = new Intent(from, CustomerServiceCenterPublicActivity.class);
        intent.putExtra("TitleName", TitleName);
        intent.putExtra("page", page);
        from.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customerservicecenterpublic;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // ADJUST_PAN shifts the window so the focused field stays visible instead of resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        dialogUtil = new AlertDialogUtil(this);
        TitleName = getIntent().getStringExtra("TitleName");
        page = getIntent().getIntExtra("page", 1);
        initImagePicker();
        // initWidget creates selImageList and adapter, so it must run before
        // adapter.setOnItemDelete below or that call would hit a null adapter.
        initWidget();
        myHeadTitle.setText(TitleName);
        //删除图片的点击事件
        adapter.setOnItemDelete(new ImagePickerAdapter.OnItemDelete() {
            @Override
            public void setOnItemDelete(View view, int position) {
                // The adapter position indexes selImageList directly, since both hold the same
                // items in the same order.
                selImageList.remove(position);
                adapter.setImages(selImageList);
            }
        });

        //实时显示已输入字数
        getedit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String editStr = s.toString();

                // Shows the running character count; typing "abc" displays "3". Length counts
                // UTF-16 units, so some emoji count as 2.
                editnum.setText(editStr.length() + "");
            }
        });

    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.setsetset})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setsetset:
                // Submission stops here with a toast; neither upload nor feedback post is
                // attempted.
                if (isEmpty.isEmpty(getedit.getText().toString())) {
                    ToastUtil.showToast("请简述您的问题");
                    return;
                }
                // A non-empty list goes through the upload, then re-login, then submit chain;
                // otherwise the feedback is posted with an empty image string.
                if (selImageList.size() > 0) {
                    submitAvatar(selImageList);
                } else {
                    submitdata("");
                }
                break;
            default:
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker result appends the newly chosen images. The preview result with code 1005
        // replaces the whole list, for example after images were removed in the preview.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    // Appending works because the picker limit was set to the remaining slots; 1
                    // kept plus 2 picked gives 3.
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);

                }
            }
        } else if (resultCode == 1005) {
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    // Clearing and refilling keeps the same list object the adapter holds rather
                    // than replacing it.
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        }
    }




    /**
     * Configures the shared ImagePicker singleton, so these settings also apply to any other
     * screen that uses it.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(false);                      //是否显示拍照按钮
        imagePicker.setCrop(false);                           //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        // Starting limit only; onItemClick lowers it to the slots still free each time the picker
        // opens.
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setMultiMode(true);                      //是否多选
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }

    private void initWidget() {
        selImageList = new ArrayList<>();
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        // Three columns, so the maximum of three images fits in one row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Neither the picker nor the preview opens until storage write permission is granted.
        if (ContextCompat.checkSelfPermission(CustomerServiceCenterPublicActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            switch (position) {
                case IMAGE_ITEM_ADD:
                    //打开选择器
                    ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                    Intent intent = new Intent(this, ImageGridActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_SELECT);

                    break;
                default:
                    // Paths are collected in adapter order, so the clicked position points to the
                    // same image inside the preview.
                    ArrayList<String> urls = new ArrayList<>();
                    for (int i = 0; i < adapter.getImages().size(); i++) {
                        urls.add(adapter.getImages().get(i).path);
                    }
                    //打开预览
                      intent = new Intent(this, PlusImageActivity.class);
                      intent.putStringArrayListExtra("img_list", urls);
                      intent.putExtra("position", position);
                      startActivityForResult(intent, REQUEST_CODE_PREVIEW);
                    break;
            }
        } else {
            // 第一次请求权限时，用户如果拒绝，下一次请求shouldShowRequestPermissionRationale()返回true
            if (!ActivityCompat.shouldShowRequestPermissionRationale(CustomerServiceCenterPublicActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                    SharedUtil.get(this,"setstoreauthorityvalue","0").equals("1")) { //勾选了对话框中”Don’t ask again”的总是拒绝权限提示框

                Toast.makeText(this,"您已拒绝相关权限授权，可能会影响部分功能的正常使用，请在应用管理-权限管理中重新授权", Toast.LENGTH_SHORT).show();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("请允许示例出行使用“读取设备上的照片及文件”权限").setMessage("为了让您可以方便地使用我们提供的产品和服务，及时解答您在使用过程中产生的疑问，您可上传相关订单截图或问题描述，我们需要获得您设备的照片及文件信息，您还可以通过“设置-隐私设置”查看更多的权限说明和进行相应设置。")
                        .setCancelable(false).setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        ActivityCompat.requestPermissions(CustomerServiceCenterPublicActivity.this, new
                                String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    }
                });
                builder.create().show();
                // The flag is written when the dialog is shown, before the user has answered the
                // permission request.
                SharedUtil.put(this,"setstoreauthorityvalue","1");
            }
        }
    }

    /**
     * 上传图片
     */
    private void submitAvatar(ArrayList<ImageItem> item) {
        // Uploads the selected images through OkHttpTool.postFileRequest with an empty parameter
        // map. The response's imageArr string then goes to initAgain; on error nothing further
        // happens and no feedback is sent.
        dialogUtil.setText("正在提交");
        HashMap<String, String> param = new HashMap<>();
        OkHttpTool.postFileRequest(dialogUtil, UrlRequest.UPLOADIMAGE, null, param, item, uploadImageBean.class, new HTTPListener<uploadImageBean>() {
            @Override
            public void onResponse(uploadImageBean response, int id) {
                initAgain(response.imageArr);
            }
            @Override
            public void onErrorResponse(Call call, int id) {

            }
        }, 1);
    }

    /**
     * Posts the feedback form. Bus-line and order fields are fixed blanks or "0", and companyid is
     * the stored "User" int turned into text, giving "0" when nothing is stored.
     */
    private void submitdata(String imagejson) {
        dialogUtil.setText("正在提交");
        Map<String, String> param = new HashMap<>();
        param.put("buslinename", "");
        param.put(Constants.busLineTimeInfo, "");
        param.put("buslinestation", "");
        param.put(Constants.content, getedit.getText().toString());
        param.put("payorderid", "0");
        param.put("payorderNum", "");

        param.put("companyid", SharedUtil.get(getApplicationContext(), "User", 0) + "");
        param.put("Type", page + "");
        param.put("imagejson", imagejson);

        param.put("mobile", SharedUtil.get(this,"saveMobile",""));
        param.put("memberID", SharedUtil.get(this, "memberID", ""));
        OkHttpTool.post(dialogUtil, UrlRequest.ADDFEEDBACK, null, param, addFeedBackBean.class, new HTTPListener<addFeedBackBean>() {
            @Override
            public void onResponse(addFeedBackBean response, int id) {
                // Only status 0 counts as success; any other status shows the server's result text
                // and keeps the screen open so the user can retry.
                if (response.status == 0) {
                    SubmitSuccessActivity.launch(CustomerServiceCenterPublicActivity.this);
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
     * Re-runs auto-login with the stored device id, check code, phone and credentials before
     * posting the feedback; imagejson is carried through unchanged to submitdata.
     */
    public void initAgain(final String imagejson) {
        dialogUtil.setText("正在提交");
        String getId = SharedUtil.get(this, "deviceID", "");
        String getcheckCode = SharedUtil.get(this, "saveCheckCode", "");
        String getphone = SharedUtil.get(this, "saveMobile", "");
        String getLoginName = SharedUtil.get(this, "LogingName", "");
        String getPassword = SharedUtil.get(this, "Password", "");

        Map<String, String> param = new HashMap<>();
        // A stored literal "null" string is sent as an empty value; the same rule applies to the
        // phone number below.
        param.put(Constants.checkCode, TextUtils.equals("null", getcheckCode) ? "" : getcheckCode);
        param.put(Constants.id, getId);
        param.put(Constants.mobile, "null".equals(getphone) ? "" : getphone + "");
        param.put(Constants.LoginName, getLoginName);
        param.put(Constants.Passwd, getPassword);
        param.put(Constants.version, AppUtil.getAppversionName(BaseApplication.getInstance()));//当前app的版本号

        OkHttpTool.postNoVersion(dialogUtil, UrlRequest.AUTOLOGIN, null, param, MeLoginCodeRespons.class, new HTTPListener<MeLoginCodeRespons>() {
            @Override
            public void onResponse(MeLoginCodeRespons response, int id) {

                List<Cookie> savecookie = OkHttpUtils.getInstance().getOkHttpClient().cookieJar().loadForRequest(HttpUrl.parse(UrlRequest.BASEURL));
                // 只保留会话 cookie，倒序遍历以免删除后跳过元素
                for (int i = savecookie.size() - 1; i >= 0; i--) {
                    if (!"d1_social_bus_uuid_api".equals(savecookie.get(i).name())) {
                        savecookie.remove(i);
                    }
                }
                // The global store is cleared and refilled with the filtered list, so only the
                // retained session cookie is left for the feedback post.
                MyApplication.getInstance().cleanGlobalCookieStore();
                MyApplication.getInstance().updateGlobalCookieStore(savecookie);
                // The feedback is only posted after a login response; if auto-login fails, nothing
                // is submitted.
                submitdata(imagejson);
            }

            @Override
            public void onErrorResponse(Call call, int id) {

            }
        }, 1);
    }
}
