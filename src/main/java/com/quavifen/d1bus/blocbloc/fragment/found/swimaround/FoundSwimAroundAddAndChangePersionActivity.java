/*
 * Screen for adding or editing one record made of a name and an ID-card number. launch packs a
 * mode, id, name and idcard into Intent extras, and initView reads them back; in mode 2 it fills
 * both fields and shows the delete row. The setsetset button posts both field values with the id
 * to DEALMEMBERCONINFO, and the addpersion row posts the id alone to DELETEMEMBERCONINFO. Either
 * request closes the screen when the response status is 0 and otherwise toasts the response's
 * result. A TextWatcher on each field switches its gravity and text direction depending on whether
 * the field is empty.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.swimaround;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.widget.progressbutton.ProgressButton;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.fragment.found.swimaround.bean.FoundSwimAroundSelectPersionEntity;
import com.google.android.material.appbar.AppBarLayout;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class FoundSwimAroundAddAndChangePersionActivity extends BaseActivity {

    @BindView(R.id.my_head_title)
    AppCompatTextView mMyHeadTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbarHead;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.getpersionname)
    EditText mGetpersionname;
    @BindView(R.id.ll_taxpayersum)
    RelativeLayout mLlTaxpayersum;
    @BindView(R.id.getpersionidcard)
    EditText mGetpersionidcard;
    @BindView(R.id.setsetset)
    ProgressButton mSetsetset;
    @BindView(R.id.delview)
    View delview;
    @BindView(R.id.addpersion)
    LinearLayout addpersion;

    /**
     * 1 selects add mode and 2 selects edit mode; any other value leaves the button label and the
     * delete row as the layout defines them.
     */
    private int change;
    /**
     * Read once in initView and used by both requests; it is null when the caller passed no id.
     */
    private String id;
    private String name;
    private String idcard;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_foundswimaroundaddandchangepersionactivity;
    }

    @Override
    public void initToolBar() {
        mMyHeadTitle.setVisibility(View.VISIBLE);
        mMyHeadTitle.setText("添加报名人");
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mToolbarHead.setNavigationOnClickListener(v -> finish());
        // The extra defaults to 1, so an intent without it opens in add mode.
        change = getIntent().getIntExtra("change", 1);
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        idcard = getIntent().getStringExtra("idcard");
        // The watchers are attached before the setText calls in mode 2, so filling the fields
        // triggers afterTextChanged and the prefilled text gets END gravity with LTR direction.
        editSet(mGetpersionname);
        editSet(mGetpersionidcard);
        if (change == 1) {
            mSetsetset.setText("添加");
        } else if (change == 2){
            mSetsetset.setText("保存");
            delview.setVisibility(View.VISIBLE);
            addpersion.setVisibility(View.VISIBLE);
            mGetpersionname.setText(name);
            mGetpersionidcard.setText(idcard);
        }
    }

    /**
     * Starts the field in its empty-state layout, START gravity with RTL direction, and
     * re-evaluates the layout after every change.
     */
    private void editSet(EditText getview) {
        getview.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        getview.setTextDirection(View.TEXT_DIRECTION_RTL);
        getview.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, typing the first character switches the field to END with LTR, and
                // deleting the last character switches it back to START with RTL.
                if (TextUtils.isEmpty(s.toString())) {
                    getview.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    getview.setTextDirection(View.TEXT_DIRECTION_RTL);
                } else {
                    getview.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                    getview.setTextDirection(View.TEXT_DIRECTION_LTR);
                }

            }
        });
    }


    @Override
    protected void loadData() {

    }

    /**
     * initView reads these four extras back under the same keys, so the key strings in both places
     * must match.
     */
    public static void launch(Activity activity, int change, String id, String name, String idcard) {
        Intent intent = new Intent(activity, FoundSwimAroundAddAndChangePersionActivity.class);
        intent.putExtra("change", change);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("idcard", idcard);
        activity.startActivity(intent);
    }

    /**
     * The binding class attaches this handler to eight views, but only setsetset and addpersion
     * are acted on; clicks on the other views fall through the switch and do nothing.
     */
    @OnClick({R.id.my_head_title, R.id.toolbar, R.id.appbar, R.id.getpersionname, R.id.ll_taxpayersum, R.id.getpersionidcard, R.id.setsetset,R.id.addpersion})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setsetset:
                addPersion();
                break;
            case R.id.addpersion:
                delPersion();
                break;
        }
    }


    /**
     * Posts the field text with no local checks, so an empty field is sent as an empty string;
     * telephone is always empty and ticketCode is always adults.
     */
    private void addPersion() {
        Map<String, String> map = new HashMap<>();
        map.put("contactName", mGetpersionname.getText().toString());
        map.put("telephone", "");
        map.put("cardID", mGetpersionidcard.getText().toString());
        map.put("ticketCode", "adults");
        // A null id makes equals return false, so it takes the first branch and goes into the map
        // as null; an empty id goes in as an empty string.
        if (!"".equals(id)){
            map.put("coninfoid", id);
        }else {
            map.put("coninfoid", "");
        }
        // Inside the callback, the int id parameter hides the id field. The trailing 1 is passed
        // straight through to OkHttpTool.
        OkHttpTool.post(this, UrlRequest.DEALMEMBERCONINFO, null, map, FoundSwimAroundSelectPersionEntity.class, new HTTPListener<FoundSwimAroundSelectPersionEntity>() {
            @Override
            public void onResponse(FoundSwimAroundSelectPersionEntity entity, int id) {
                if (entity.status == 0) {
                    finish();
                } else {
                    // A nonzero status leaves the screen open with the entered values, so the user
                    // can try again.
                    ToastUtil.showToast(entity.result);
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
                // On a failed request the screen also stays open.
                ToastUtil.showToast("保存失败，请检查网络");
            }
        }, 1);
    }

    /**
     * 删除报名人
     */
    private void delPersion() {
        // Sends the id exactly as it came from the intent; a success closes the screen in the same
        // way addPersion does.
        Map<String, String> map = new HashMap<>();
        map.put("coninfoid", id);
        OkHttpTool.post(this, UrlRequest.DELETEMEMBERCONINFO, null, map, FoundSwimAroundSelectPersionEntity.class, new HTTPListener<FoundSwimAroundSelectPersionEntity>() {
            @Override
            public void onResponse(FoundSwimAroundSelectPersionEntity entity, int id) {
                if (entity.status == 0) {
                    finish();
                } else {
                    ToastUtil.showToast(entity.result);
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
                ToastUtil.showToast("删除失败，请检查网络");
            }
        }, 1);
    }
}
