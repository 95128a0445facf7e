package com.quavifen.d1bus.blocbloc.module.common.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilafen.entity.pay.ChoiceCouponRespons;
import com.brilafen.utils.GsonUtil;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.adapter.ChoiceCouponAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DayTicketsActivityTest {
    @After public void down() { StubServer.stop(); }

    /** Buy with no day picked (refused), then two days on one seat, paid by balance. */
    @Test public void picksSeatForTwoDaysThenPaysByBalance() throws Exception {
        StubServer.setBalance("13700000011", 20);
        BuySupport.login("13700000011");
        Activity done = BuySupport.buyTwoDays(true);
        assertEquals(PaymentExpensesFinishActivity.class, done.getClass());
    }

    /** The payment page's coupon list: a row that showed an unusable coupon, reused for a usable one, loses the grey look. */
    @Test public void couponRowReusedForUsableCouponLosesGreyLook() {
        Activity host = BuySupport.host();
        ChoiceCouponAdapter adapter = new ChoiceCouponAdapter(host);
        String coupon = "{\"UseType\":\"money\",\"Money\":3,\"LimitForTicketType\":\"日/月票券\",\"useExplain\":\"\"}";
        adapter.setData(GsonUtil.GsonToBean("{\"list\":[" + coupon + "],\"NoAvailableList\":[" + coupon + "]}", ChoiceCouponRespons.class), "");
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(host), adapter.TYPE_1);
        TextView type = row.itemView.findViewById(R.id.tv_mypreferential_type);
        TextView day = row.itemView.findViewById(R.id.dayicon);
        adapter.onBindViewHolder(row, 0);
        int typeColor = type.getCurrentTextColor(), dayColor = day.getCurrentTextColor();
        Object dayBackground = day.getBackground();
        adapter.onBindViewHolder(row, 2);
        adapter.onBindViewHolder(row, 0);
        assertEquals(typeColor, type.getCurrentTextColor());
        assertEquals(dayColor, day.getCurrentTextColor());
        assertSame(dayBackground, day.getBackground());
    }
}
