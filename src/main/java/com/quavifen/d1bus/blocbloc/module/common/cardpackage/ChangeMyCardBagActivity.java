/*
 * Shows a fixed message telling the user to contact the company administrator to replace a card,
 * with one of two wordings chosen by a single flag. launch copies itemList.isCompany into the
 * Intent. initView reads it with a default of 0, and loadData picks the title and explanation from
 * it.
 */
package com.quavifen.d1bus.blocbloc.module.common.cardpackage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.brilafen.entity.cardpackage.CardpackageRespons;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;

public class ChangeMyCardBagActivity extends BaseActivity {


    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    @BindView(R.id.my_head_title)
    TextView myHeadTitle;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    /**
     * Read from the isCompany extra. A value of 0, or a missing extra, selects the first pair of
     * texts; any other value selects the second.
     */
    private int type;


    @Override
    public void initToolBar() {
        setSupportActionBar(toolbarHead);
        // The title text is not set here; loadData sets it and makes it visible once type is
        // known.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("isCompany", 0);

    }

    @Override
    protected void loadData() {
        if (type == 0) {
            myHeadTitle.setText("更换嘀卡");
            tvExplain.setText("更换嘀卡请联系公司管理员");
        } else {
            myHeadTitle.setText("更换员工卡");
            tvExplain.setText("更换员工卡请联系公司管理员");
        }
        myHeadTitle.setVisibility(View.VISIBLE);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static void launch(Activity activity, CardpackageRespons.ItemList itemList) {
        Intent intent = new Intent(activity, ChangeMyCardBagActivity.class);
        // Only isCompany is forwarded, and this key must match the one initView reads.
        intent.putExtra("isCompany", itemList.isCompany);
        activity.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mechangemycardbag;
    }
}
