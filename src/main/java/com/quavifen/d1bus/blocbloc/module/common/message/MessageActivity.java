/*
 * Shows the user's message list and marks the messages as read. loadData fires two independent
 * requests at the same time. loaddata fetches the list and switches between the loading, list,
 * empty and timeout panels. Readnum posts the mark-read call and, on success, broadcasts a
 * MESSAGENUM event on the default EventBus. The inner adapter picks one of two row layouts per
 * item from its isClick flag. Tapping a row decodes that row's DataJson to decide whether to open
 * a web page or hand the data to ProcessJumpMyData.
 */
package com.quavifen.d1bus.blocbloc.module.common.message;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.entity.Constants;
import com.brilafen.entity.eventbus.EventBusBean;
import com.brilafen.entity.message.MessageRespons;
import com.brilafen.entity.publicrespons.PublicRespons;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.utils.GsonUtil;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.view.AlertDialogUtil;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.module.common.webview.WebViewActivity;
import com.quavifen.d1bus.blocbloc.utils.ProcessJumpMyData;
import com.quavifen.d1bus.blocbloc.widget.banner.BannerEntity;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MessageActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    @BindView(R.id.my_head_title)
    TextView myHeadTitle;

    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.ll_error_root)
    LinearLayout llErrorRoot;

    /**
     * Created only after a successful, non-empty list response; onItemClick reads rows through it,
     * so it stays null while the list is empty or still loading.
     */
    private Adacter mAdacter;
    /**
     * Holds the same list instance that is handed to the adapter.
     */
    private List<MessageRespons.ItemList> mItemList;
    /**
     * Passed to every OkHttpTool.post call here, so it must be created in initView before either
     * request runs.
     */
    private AlertDialogUtil dialogTools;

    @BindView(R.id.img_startcatanimation)
    ImageView imgStartcatanimation;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.ll_timeout)
    LinearLayout llTimeout;

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        dialogTools = new AlertDialogUtil(this);
        lv.setOnItemClickListener(this);
        // The cast requires progressbarcar to be an animation-list drawable; any other drawable
        // type throws ClassCastException here.
        imgStartcatanimation.setImageResource(R.drawable.progressbarcar);
        ((AnimationDrawable) imgStartcatanimation.getDrawable()).start();
    }

    @Override
    protected void loadData() {
        // Both requests are sent at once and neither waits for the other; the read mark does not
        // depend on the list having loaded.
        loaddata();
        Readnum();
    }

    @Override
    public void initToolBar() {
        setSupportActionBar(toolbarHead);
        // Hides the toolbar's built-in title so that only the custom myHeadTitle text shows.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        myHeadTitle.setText("消息");
        myHeadTitle.setVisibility(View.VISIBLE);
    }


    /**
     * Also used by the refresh button: it shows the loading panel again and hides the timeout
     * panel before re-requesting. The only parameter sent is pagesize "0".
     */
    private void loaddata() {
        Map<String, String> map = new HashMap<>();
        llLoading.setVisibility(View.VISIBLE);
        llTimeout.setVisibility(View.GONE);
        map.put(Constants.pagesize, "0");
        OkHttpTool.post(dialogTools, UrlRequest.GETMESSAGELIST, null, map, MessageRespons.class, new HTTPListener<MessageRespons>() {
            @Override
            public void onResponse(MessageRespons response, int Tag) {
                llLoading.setVisibility(View.GONE);
                // Status 0 is success. Status 20 closes the screen and shows the server's result
                // text. Any other status only hides the loading panel.
                if (response.status == 0) {
                    // An empty list hides the ListView and shows the error panel instead of an
                    // empty list.
                    if (response.list.size() > 0) {
                        mItemList = response.list;
                        // Each successful load builds a fresh adapter over the new list and
                        // replaces the previous one.
                        mAdacter = new Adacter(mItemList);
                        lv.setAdapter(mAdacter);
                    } else {
                        lv.setVisibility(View.GONE);
                        llErrorRoot.setVisibility(View.VISIBLE);
                    }
                } else if (response.status == 20) {
                    finish();
                    Toast.makeText(MessageActivity.this, response.result, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onErrorResponse(Call call, int Tag) {
                // The null checks matter because unbind sets these fields to null, and a late
                // failure callback can arrive after the views are released.
                if (llLoading != null && llTimeout != null) {
                    llLoading.setVisibility(View.GONE);
                    llTimeout.setVisibility(View.VISIBLE);
                }
            }
        }, 0);
    }


    /**
     * Only btn_refresh is routed here; it retries the list load after a timeout.
     */
    @OnClick({R.id.btn_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh://重新加载
                loaddata();
                break;
            default:
                break;
        }
    }

    /**
     * Sends an empty parameter map to SETREAD. Network errors are ignored, so the unread count
     * event is posted only on status 0.
     */
    private void Readnum() {
        HashMap<String, String> map = new HashMap<>();
        OkHttpTool.post(dialogTools, UrlRequest.SETREAD, null, map, PublicRespons.class, new HTTPListener<PublicRespons>() {


            @Override
            public void onResponse(PublicRespons response, int Tag) {
                // status is cast to Double and compared with 0.0, so this branch expects a
                // Double-typed status value.
                if (0.0 == ((Double) response.status).doubleValue()) {
                    EventBus.getDefault().post(new EventBusBean(StaticValues.MESSAGENUM, 0, 0));
                }
            }

            @Override
            public void onErrorResponse(Call call, int Tag) {

            }
        }, 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle clicks on the Menu bar items
        switch (item.getItemId()) {
            // The toolbar's home/up button closes the screen.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the adapter's list directly. A non-empty url opens WebViewActivity.
        // Otherwise a non-empty dataJson goes to ProcessJumpMyData with mode 1. If both are empty,
        // the tap does nothing.
        BannerEntity mBanner = GsonUtil.GsonToBean(mAdacter.getmItemList().get(position).DataJson, BannerEntity.class);
        if (!TextUtils.isEmpty(mBanner.url)) {
            WebViewActivity.launch(MessageActivity.this, mBanner.url, "");
        } else {
            if (!TextUtils.isEmpty(mBanner.dataJson)) {
                new ProcessJumpMyData(MessageActivity.this, mBanner.dataJson).jumpImplement(1);
            }
        }
    }

    /**
     * getItem and getItemId return fixed placeholders, so rows are read through getmItemList
     * instead.
     */
    private class Adacter extends BaseAdapter {
        private List<MessageRespons.ItemList> mItemList;

        public Adacter(List<MessageRespons.ItemList> mItemList) {
            this.mItemList = mItemList;
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return mItemList == null ? 0 : mItemList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        public List<MessageRespons.ItemList> getmItemList() {
            return mItemList;
        }

        @Override
        public int getViewTypeCount() {
            // Two view types make ListView recycle a row only into a row of the same type. Type 0
            // (isClick true) uses item_memessage and type 1 uses item_memessage_notice. getView
            // relies on this, because its reuse branch does not recheck isClick.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return mItemList.get(position).isClick ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View v;
            if (convertView == null) {
                holder = new ViewHolder();
                if (mItemList.get(position).isClick) {
                    v = LayoutInflater.from(MessageActivity.this).inflate(R.layout.item_memessage, parent, false);
                } else {
                    v = LayoutInflater.from(MessageActivity.this).inflate(R.layout.item_memessage_notice, parent, false);
                }
                // Both row layouts must contain these three ids, because the holder looks them up
                // the same way whichever layout was inflated.
                holder.datatxt = v.findViewById(R.id.data_txt);
                holder.titleText = v.findViewById(R.id.item_memessagetxt1);
                holder.contentText = v.findViewById(R.id.item_memessagetxt3);
                v.setTag(holder);
            } else {
                v = convertView;
                holder = (ViewHolder) v.getTag();
            }
            setLable(holder, position);
            return v;
        }

        /**
         * Runs on every bind, new or recycled, so a reused row always shows the current item's
         * title, time and contents.
         */
        private void setLable(ViewHolder holder, int position) {
            holder.titleText.setText(mItemList.get(position).Title);
            holder.datatxt.setText(mItemList.get(position).CreateTimeStr);
            holder.contentText.setText(mItemList.get(position).Contents);
        }
    }


    /**
     * Stored as the row view's tag so that recycled rows skip the findViewById lookups.
     */
    private static class ViewHolder {
        private TextView titleText;
        private TextView contentText;
        private TextView datatxt;
    }

    /**
     * Opens the screen with no extras.
     */
    public static void launch(Activity context) {
        Intent intent = new Intent(context, MessageActivity.class);
        context.startActivity(intent);
    }
}
