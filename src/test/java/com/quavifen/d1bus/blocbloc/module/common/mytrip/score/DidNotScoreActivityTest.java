package com.quavifen.d1bus.blocbloc.module.common.mytrip.score;

import static com.quavifen.d1bus.blocbloc.AppTestSupport.waitUntil;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brilafen.entity.mytrip.MyTripItemEntity;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.utils.httptool.HTTPListenerNoJson;
import com.brilafen.utils.httptool.OkHttpTool;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.module.common.buy.BuySupport;

import java.util.HashMap;

import okhttp3.Call;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DidNotScoreActivityTest {
    @After public void down() { StubServer.stop(); }

    /** The first trip of the trip list, as its row hands it to the rating screens. */
    static MyTripItemEntity.ItemList firstTrip() {
        JsonObject[] out = new JsonObject[1];
        OkHttpTool.post(RuntimeEnvironment.getApplication(), UrlRequest.GETTICKETLIST, null, new HashMap<>(), new HTTPListenerNoJson() {
            @Override public void onResponse(String response, int id) { out[0] = JsonParser.parseString(response).getAsJsonObject(); }
            @Override public void onErrorResponse(Call call, int id) { }
        }, 0);
        waitUntil(() -> out[0] != null);
        JsonObject t = out[0].getAsJsonObject("map").entrySet().iterator().next().getValue().getAsJsonArray().get(0).getAsJsonObject();
        MyTripItemEntity.ItemList item = new MyTripItemEntity.ItemList();
        item.ID = t.get("ID").getAsInt();
        item.BusInfoID = t.get("BusInfoID").getAsInt();
        item.CarNo = t.get("CarNo").getAsString();
        item.TicketDate = t.get("TicketDate").getAsString();
        return item;
    }

    /** Rate a trip (no submit button before a star is given), then see the rating. */
    @Test public void ratesTripThenShowsRating() throws Exception {
        StubServer.setBalance("13700000015", 20);
        BuySupport.login("13700000015");
        BuySupport.buyTwoDays(false);
        MyTripItemEntity.ItemList trip = firstTrip();
        Activity host = BuySupport.host();
        DidNotScoreActivity.launch(host, trip, 0);
        Activity rate = BuySupport.next(host);
        assertFalse(rate.findViewById(R.id.my_btntijiao).isShown());
        ((RatingBar) rate.findViewById(R.id.ratingbar1)).setRating(4);
        ((TextView) rate.findViewById(R.id.feedback_content)).setText("准点，干净");
        BuySupport.click(rate, R.id.my_btntijiao);
        waitUntil(rate::isFinishing);

        HasScoreActivity.launch(host, trip, 0);
        Activity seen = BuySupport.next(host);
        waitUntil(() -> ((RatingBar) seen.findViewById(R.id.ratingbar1)).getRating() == 4);
    }
}
