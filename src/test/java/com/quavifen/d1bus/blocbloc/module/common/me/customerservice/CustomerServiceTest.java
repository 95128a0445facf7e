package com.quavifen.d1bus.blocbloc.module.common.me.customerservice;

import static com.quavifen.d1bus.blocbloc.AppTestSupport.waitUntil;
import static com.quavifen.d1bus.blocbloc.fragment.me.MeFlow.*;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.quavifen.d1bus.blocbloc.AppTestSupport;
import com.quavifen.d1bus.blocbloc.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {
    @Before public void up() throws Exception {
        StubServer.setBalance("13800000041", 20); // the order problem needs an order, paid from the wallet
        meTab();
        login("13800000041");
    }

    @After public void down() { StubServer.stop(); }

    static ImageItem image(Activity a, String name) throws Exception {
        File f = new File(a.getCacheDir(), name);
        try (FileOutputStream o = new FileOutputStream(f)) { o.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3}); }
        ImageItem item = new ImageItem();
        item.name = name;
        item.path = f.getPath();
        return item;
    }

    /** An opinion with two images (an empty text is asked for first) is submitted, then shows as in progress. */
    @Test public void feedbackWithImagesThenProgress() throws Exception {
        Activity center = open(R.id.ll_lianxikefu);
        click(center, R.id.opinion);
        CustomerServiceCenterPublicActivity form = (CustomerServiceCenterPublicActivity) started(center);
        click(form, R.id.setsetset);
        toast("请简述您的问题");
        type(form, R.id.getedit, "车内空调太冷");
        AppTestSupport.click(form.findViewById(R.id.recyclerView).findViewById(R.id.iv_image_picker_img));
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).getNextStartedActivity();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(image(form, "a.png"));
        picked.add(image(form, "b.png"));
        shadowOf(form).receiveResult(pick, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked));
        click(form, R.id.setsetset);
        Activity done = started(form);
        assertTrue(done instanceof SubmitSuccessActivity);
        click(center, R.id.setsetset);
        Activity progress = started(center);
        RecyclerView list = progress.findViewById(R.id.rv_coupons);
        waitUntil(() -> list.findViewById(R.id.imgtwo) != null && list.findViewById(R.id.imgtwo).isShown()); // both images kept
    }

    /** Line and station: a missing line name is asked for; without images the report is submitted directly. */
    @Test public void lineAndStationProblem() {
        Activity center = open(R.id.ll_lianxikefu);
        click(center, R.id.llstationandlinpro);
        Activity form = started(center);
        type(form, R.id.getedit, "站牌位置不对");
        click(form, R.id.setsetset);
        toast("请填写线路名称");
        type(form, R.id.linename, "快1线");
        type(form, R.id.linestation, "西二旗");
        click(form, R.id.setsetset);
        assertTrue(started(form) instanceof SubmitSuccessActivity);
    }

    /** An order: after a purchase, a report needs an order first; the chosen order, text and an image go in and show in progress. */
    @Test public void orderProblemWithImage() throws Exception {
        com.quavifen.d1bus.blocbloc.module.common.buy.BuySupport.buyTwoDays(false);
        Activity center = open(R.id.ll_lianxikefu);
        click(center, R.id.llorderproblem);
        OrderProblemActivity form = (OrderProblemActivity) started(center);
        type(form, R.id.getedit, "车没有准点到站");
        click(form, R.id.setsetset);
        toast("请选择订单");
        click(form, R.id.mainllorder);
        Intent choose = shadowOf(form).peekNextStartedActivityForResult().intent;
        Activity select = started(form);
        RecyclerView rv = select.findViewById(R.id.rv_search);
        waitUntil(() -> rv.findViewById(R.id.tv_select_order_line) != null);
        android.view.View row = rv.findViewById(R.id.tv_select_order_line);
        while (row.getParent() != rv) row = (android.view.View) row.getParent();
        AppTestSupport.click(row);
        shadowOf(form).receiveResult(choose, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertTrue(text(form.getWindow().getDecorView(), R.id.getordrtnum).length() > 0);
        AppTestSupport.click(form.findViewById(R.id.recyclerView).findViewById(R.id.iv_image_picker_img));
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).getNextStartedActivity();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(image(form, "o.png"));
        shadowOf(form).receiveResult(pick, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked));
        click(form, R.id.setsetset);
        assertTrue(started(form) instanceof SubmitSuccessActivity);
        click(center, R.id.setsetset);
        RecyclerView list = started(center).findViewById(R.id.rv_coupons);
        waitUntil(() -> list.findViewById(R.id.problemtxt) != null && "车没有准点到站".equals(text(list, R.id.problemtxt)));
    }
}
