package com.quavifen.d1bus.blocbloc.fragment.found.swimaround;

import static com.quavifen.d1bus.blocbloc.AppTestSupport.*;
import static com.quavifen.d1bus.blocbloc.fragment.found.FoundSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.fragment.found.swimaround.adapter.FoundSwimAroundSmallIconAdapter;
import com.quavifen.d1bus.blocbloc.module.common.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import stub.server.StubServer;

/** A tour package from the list, two travellers added (one opened again from its edit mark) and chosen by their pick marks, a wrong then a right phone, balance payment, my orders. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class FoundSwimAroundFragmentTest {

    @Test
    public void ordersAndPaysAPackageForTwo() throws Exception {
        StubServer.setBalance(MOBILE, 40);
        HomeActivity home = loggedInDiscover();
        FoundSwimAroundFragment shop = page(home, 1, FoundSwimAroundFragment.class);
        click(shop.getView(), "一日游");
        Activity tours = started(home, FoundSwimAroundSmallIconActivity.class);
        waitText(tours, "长城一日游");
        assertNull(text(root(tours), "故宫门票"));
        waitText(home, "长城一日游");
        click(shop.getView(), "故宫门票");
        Activity detail = started(home, FoundSwimAroundDetailActivity.class);
        waitUntil(() -> String.valueOf(shadowOf(view(root(detail), android.webkit.WebView.class)).getLastLoadedUrl()).contains("money=20"));
        click(detail.findViewById(R.id.wswsws));
        Activity sure = started(detail, FoundSwimAroundSureOrderActivity.class);

        click(sure.findViewById(R.id.lvadd));
        Intent pick = shadowOf(sure).getNextStartedActivityForResult().intent;
        shadowOf(sure).getNextStartedActivity();
        ActivityController<FoundSwimAroundSelectPersionActivity> select = Robolectric.buildActivity(FoundSwimAroundSelectPersionActivity.class, pick).setup();
        for (String name : new String[]{"张三", "李四"}) {
            click(select.get().findViewById(R.id.tv_add_persion));
            Activity add = started(select.get(), FoundSwimAroundAddAndChangePersionActivity.class);
            ((EditText) add.findViewById(R.id.getpersionname)).setText(name);
            ((EditText) add.findViewById(R.id.getpersionidcard)).setText("110101199001011234");
            click(add.findViewById(R.id.setsetset));
            waitUntil(add::isFinishing);
        }
        select.pause().resume();
        RecyclerView people = select.get().findViewById(R.id.rv_select_persion);
        waitText(select.get(), "李四");
        click(row(people, "张三").findViewById(R.id.moneytxt)); // the edit mark opens the traveller to change
        assertEquals("张三", ((EditText) started(select.get(), FoundSwimAroundAddAndChangePersionActivity.class).findViewById(R.id.getpersionname)).getText().toString());
        click(row(people, "张三"), "选择");
        click(row(people, "李四"), "选择");
        click(select.get().findViewById(R.id.btn_select_persion_sure));
        shadowOf(sure).receiveResult(pick, shadowOf(select.get()).getResultCode(), shadowOf(select.get()).getResultIntent());
        waitText(sure, "支付40元");

        ((EditText) sure.findViewById(R.id.getphone)).setText("1380000");
        click(sure.findViewById(R.id.wswsws));
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());
        idle();
        ((EditText) sure.findViewById(R.id.getphone)).setText(MOBILE);
        click(sure.findViewById(R.id.wswsws));
        Activity pay = started(sure, FoundSwimAroundPayActivity.class);
        click(pay.findViewById(R.id.btn_pay));
        waitToast("支付成功");
        waitUntil(pay::isFinishing); // the server's check of the payment closes the page

        Activity orders = start(FoundSwimAroundOrderActivity.class, new Intent());
        click(root(orders), "故宫门票");
        waitText(started(orders, FoundSwimAroundOrderDetailActivity.class), "李四");
    }

    /** An empty category list shows no icon rows (a row would read index 0 of the empty list). */
    @Test
    public void noCategoriesNoIconRows() {
        FoundSwimAroundSmallIconAdapter icons = new FoundSwimAroundSmallIconAdapter(RuntimeEnvironment.getApplication());
        icons.setData(new ArrayList<>());
        assertEquals(0, icons.getItemCount());
    }

    /** The list's row that shows the name. */
    private static View row(RecyclerView list, String name) {
        View v = text(list, name);
        while (v.getParent() != list) v = (View) v.getParent();
        return v;
    }
}
