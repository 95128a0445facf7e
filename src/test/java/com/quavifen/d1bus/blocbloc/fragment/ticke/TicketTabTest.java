package com.quavifen.d1bus.blocbloc.fragment.ticke;

import static com.quavifen.d1bus.blocbloc.AppTestSupport.next;
import static com.quavifen.d1bus.blocbloc.AppTestSupport.waitUntil;
import static com.quavifen.d1bus.blocbloc.fragment.ticke.TicketTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilafen.utils.SharedUtil;
import com.quavifen.d1bus.blocbloc.AppTestSupport;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.module.common.HomeActivity;
import com.quavifen.d1bus.blocbloc.module.common.ImageSwichActivity;
import com.quavifen.d1bus.blocbloc.module.common.ticke.CityActivity;
import com.quavifen.d1bus.blocbloc.module.common.ticke.TicketSearchResultActivity;
import com.quavifen.d1bus.blocbloc.fragment.ticke.search.StationNameSearchFragment;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.module.common.ticke.TicketAroundSearchActivity;
import com.quavifen.d1bus.blocbloc.module.common.ticke.line.AllLinesActivity;
import com.quavifen.d1bus.blocbloc.module.common.ticke.line.TicketShiftDetailsActivityNew;
import com.quavifen.d1bus.blocbloc.module.common.ticke.newlinesearch.LineSearchNewActivity;
import com.quavifen.d1bus.blocbloc.fragment.ticke.search.LineNumberSearchFragment;
import com.quavifen.d1bus.blocbloc.module.common.ticke.newlinesearch.StationMapActivity;
import com.quavifen.d1bus.blocbloc.module.common.ticke.newlinesearch.StationNameSearchResultDetailActivity;
import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.quavifen.d1bus.blocbloc.widget.sharepopupwindow.ShareBottomDialog;
import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TicketTabTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
    }

    /** The home dashboard lists the recommended lines of the city. */
    @Test
    public void homeShowsRecommendedLines() {
        HomeActivity home = AppTestSupport.startHome();
        RecyclerView rv = ticketNew(home).getView().findViewById(R.id.rv_all_ticket);
        waitUntil(() -> count(rv) > 3);
    }

    /** The city picker lists the server's cities; a pick is kept. */
    @Test
    public void chooseCity() {
        HomeActivity home = AppTestSupport.startHome();
        tap(find(home, TicketFragmentParent.class).getView().findViewById(R.id.tv_left_item));
        CityActivity city = (CityActivity) next(home);
        RecyclerView list = city.findViewById(R.id.lv_city);
        waitUntil(() -> count(list) > 1);
        click(list, 1, R.id.mainllall);
        assertTrue(city.isFinishing());
        assertEquals("上海市", SharedUtil.get(city, "choicecity", ""));
    }

    private LineSearchNewActivity lineSearch(HomeActivity home) {
        tap(find(home, TicketFragmentParent.class).getView().findViewById(R.id.searchbtnclick));
        return (LineSearchNewActivity) next(home);
    }

    /** Search by line number; the term is kept in the history; an unknown number finds nothing. */
    @Test
    public void searchByLineNumber() {
        LineSearchNewActivity search = lineSearch(AppTestSupport.startHome());
        tap(search.findViewById(R.id.rewardll));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View v = find(search, LineNumberSearchFragment.class).getView();
        ((EditText) v.findViewById(R.id.getInputValue)).setText("99");
        tap(v.findViewById(R.id.mapiconbtntxt));
        waitUntil(() -> v.findViewById(R.id.nodataview).getVisibility() == View.VISIBLE);
        ((EditText) v.findViewById(R.id.getInputValue)).setText("快");
        tap(v.findViewById(R.id.mapiconbtntxt));
        RecyclerView rv = v.findViewById(R.id.rv_search);
        waitUntil(() -> v.findViewById(R.id.recviewmain).getVisibility() == View.VISIBLE);
        assertEquals(4, count(rv));
        assertEquals(2, ((android.widget.AdapterView<?>) v.findViewById(R.id.lv_search)).getAdapter().getCount());
        click(rv, 1, R.id.ll_ride_head);
        TicketShiftDetailsActivityNew details = (TicketShiftDetailsActivityNew) next(search);
        waitUntil(() -> ((TextView) details.findViewById(R.id.my_head_title)).getText().toString().contains("快"));
    }

    /** Line details from a search; collect the line (the tap is logged), it is listed, un-collect it. */
    @Test
    public void lineDetailsCollectAndList() {
        HomeActivity home = loggedInHome();
        LineSearchNewActivity search = lineSearch(home);
        tap(search.findViewById(R.id.rewardll));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View v = find(search, LineNumberSearchFragment.class).getView();
        ((EditText) v.findViewById(R.id.getInputValue)).setText("快2");
        tap(v.findViewById(R.id.mapiconbtntxt));
        RecyclerView rv = v.findViewById(R.id.rv_search);
        waitUntil(() -> v.findViewById(R.id.recviewmain).getVisibility() == View.VISIBLE);
        click(rv, 1, R.id.ll_ride_head);
        TicketShiftDetailsActivityNew details = (TicketShiftDetailsActivityNew) next(search);
        TextView collect = details.findViewById(R.id.mainsoucangtxt);
        waitUntil(() -> "收藏".contentEquals(collect.getText()));
        assertEquals("收藏", ((androidx.appcompat.widget.Toolbar) details.findViewById(R.id.toolbar_head)).getMenu().findItem(R.id.action_collection).getTitle().toString());
        tap(details.findViewById(R.id.mainllsoucang));
        waitUntil(() -> "已收藏".contentEquals(collect.getText()));
        assertTrue(StubServer.operationLog().stream().anyMatch(e -> String.valueOf(e.get("OperationId")).contains("点击“收藏”按钮")));
        tap(header(home, R.id.allline));
        AllLinesActivity all = (AllLinesActivity) next(home);
        RecyclerView lines = all.findViewById(R.id.rv_search);
        waitUntil(() -> count(lines) > 2);
        assertEquals(3, count(lines));
        tap(details.findViewById(R.id.mainllsoucang));
        waitUntil(() -> "收藏".contentEquals(collect.getText()));
    }

    /** Start and end picked through the home screen's fields and the map picker they open; the trip search lists the lines A to B. */
    @Test
    public void planTripAtoB() {
        HomeActivity home = AppTestSupport.startHome();
        tap(header(home, R.id.fcb_find));
        assertEquals("请先选择地点", ShadowToast.getTextOfLatestToast());
        pickPlace(home, R.id.searchongnaedittext, "天通苑北", 40.083, 116.412);
        pickPlace(home, R.id.searchdaonaedittext, "国贸", 39.908, 116.46);
        assertEquals("天通苑北", ((TextView) header(home, R.id.searchongnaedittext)).getText().toString());
        tap(header(home, R.id.fcb_find));
        TicketSearchResultActivity result = (TicketSearchResultActivity) next(home);
        RecyclerView rv = result.findViewById(R.id.rv_search);
        waitUntil(() -> count(rv) > 2);
        assertEquals(4, count(rv));
    }

    /** Opens the picker from the field and confirms the place found where its map comes to rest (map and place search answer nothing here: the test gives their answers). */
    private static void pickPlace(HomeActivity home, int field, String title, double lat, double lng) {
        tap(header(home, field));
        TicketAroundSearchActivity picker = (TicketAroundSearchActivity) next(home);
        AMap aMap = ((TextureMapView) picker.findViewById(R.id.map)).getMap();
        mine(held(aMap, AMap.OnCameraChangeListener.class), picker).onCameraChangeFinish(new CameraPosition(new LatLng(lat, lng), 17, 0, 0));
        PoiSearch search = held(picker, PoiSearch.class).get(0); // its query and bound: those of any search the picker made
        java.util.ArrayList<PoiItem> found = new java.util.ArrayList<>(java.util.Collections.singletonList(new PoiItem("1", new LatLonPoint(lat, lng), title, "")));
        mine(held(picker, PoiSearch.OnPoiSearchListener.class), picker)
                .onPoiSearched(PoiResult.createPagedResult(search.getQuery(), search.getBound(), null, null, 10, 1, found), AMapException.CODE_AMAP_SUCCESS);
        click(picker.findViewById(R.id.rv_search), 0, R.id.tv_item_sure);
        assertTrue(picker.isFinishing());
    }

    /** Search by station name lists the station with its lines. */
    @Test
    public void searchByStation() {
        LineSearchNewActivity search = lineSearch(AppTestSupport.startHome());
        tap(search.findViewById(R.id.ll_bus));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View v = find(search, StationNameSearchFragment.class).getView();
        RecyclerView rv = v.findViewById(R.id.detail_page_lv_comment);
        // the screen first asks for the stations near a location it doesn't have: none, so the list hides
        waitUntil(() -> rv.getVisibility() == View.GONE);
        EditText input = v.findViewById(R.id.getInputValue);
        input.setText("天通苑");
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> count(rv) > 0 && rv.getVisibility() == View.VISIBLE);
        assertEquals(1, count(rv));
    }

    /** The station map lists the stations near where the map comes to rest; tapping one opens its lines. */
    @Test
    public void stationsOnMap() {
        LineSearchNewActivity search = lineSearch(AppTestSupport.startHome());
        tap(search.findViewById(R.id.ll_bus));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        tap(find(search, StationNameSearchFragment.class).getView().findViewById(R.id.mapiconbtntxt));
        StationMapActivity map = (StationMapActivity) next(search);
        AMap aMap = ((TextureMapView) map.findViewById(R.id.map)).getMap();
        mine(held(aMap, AMap.OnCameraChangeListener.class), map).onCameraChangeFinish(new CameraPosition(new LatLng(40.083, 116.412), 17, 0, 0));
        java.util.Map<String, Marker> shown = new java.util.HashMap<>();
        waitUntil(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            for (Marker m : held(aMap, Marker.class)) if (m.getTitle() != null) shown.put(m.getTitle(), m);
            return shown.keySet().containsAll(java.util.Arrays.asList("天通苑北", "立水桥"));
        });
        mine(held(aMap, AMap.OnMarkerClickListener.class), map).onMarkerClick(shown.get("立水桥"));
        assertTrue(next(map) instanceof StationNameSearchResultDetailActivity);
    }

    /** The listener of this screen (its inner class holds it as this$0), not of one opened before. */
    private static <T> T mine(java.util.List<T> held, Activity screen) {
        for (T l : held)
            try {
                java.lang.reflect.Field f = l.getClass().getDeclaredField("this$0");
                f.setAccessible(true);
                if (f.get(l) == screen) return l;
            } catch (ReflectiveOperationException e) {
                // not a screen's inner class
            }
        throw new AssertionError("no listener of " + screen);
    }

    /** Share a line once its stations are chosen; the share service can't be reached here, which the app reports. */
    @Test
    public void shareLine() {
        TicketShiftDetailsActivityNew details = lineDetails(AppTestSupport.startHome(), "快1");
        androidx.appcompat.widget.Toolbar bar = details.findViewById(R.id.toolbar_head);
        waitUntil(() -> count(details.findViewById(R.id.rv_car_location)) > 3);
        tap(bar.findViewById(R.id.action_share));
        waitUntil(() -> "请选中上下车站点".equals(ShadowToast.getTextOfLatestToast()));
        chooseStations(details, 1, 3);
        tap(bar.findViewById(R.id.action_share));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ShareBottomDialog);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_weixin));
        waitUntil(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A line with schedule photos (the home screen's getSkin switched them on) opens its photos from its details. */
    @Test
    public void schedulePhotos() {
        TicketShiftDetailsActivityNew details = lineDetails(AppTestSupport.startHome(), "快1");
        View entry = details.findViewById(R.id.icon_photoshow);
        waitUntil(entry::isShown);
        tap(entry);
        ImageSwichActivity photos = (ImageSwichActivity) next(details);
        waitUntil(() -> "2".contentEquals(((TextView) photos.findViewById(R.id.ptomainnum)).getText()));
        android.view.ViewGroup pager = photos.findViewById(R.id.layout_banner_viewpager);
        waitUntil(() -> pager.getChildCount() > 0 && pager.getChildAt(0).getHeight() > 0); // the photos are shown
    }

    /** A home banner whose link no app opens carries a jump payload; it opens the line it names. */
    @Test
    public void bannerJump() {
        HomeActivity home = AppTestSupport.startHome();
        androidx.viewpager.widget.ViewPager pager = header(home, R.id.ticket_banner_slideshowView).findViewById(R.id.layout_banner_viewpager);
        waitUntil(() -> pager.getChildCount() > 0);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(pager.getChildAt(0));
        TicketShiftDetailsActivityNew details = (TicketShiftDetailsActivityNew) next(home);
        waitUntil(() -> ((TextView) details.findViewById(R.id.my_head_title)).getText().toString().contains("快2"));
    }

    /** A refresh that brings fewer banners than before; a tap opens the banner still shown. */
    @Test
    public void bannerRebuiltWithFewerEntries() {
        com.quavifen.d1bus.blocbloc.widget.banner.NewBannerView banner = (com.quavifen.d1bus.blocbloc.widget.banner.NewBannerView) header(AppTestSupport.startHome(), R.id.ticket_banner_slideshowView);
        java.util.List<com.quavifen.d1bus.blocbloc.widget.banner.NewBannerEntity> list = new java.util.ArrayList<>();
        for (String title : new String[]{"甲", "乙", "丙"}) {
            list.add(new com.quavifen.d1bus.blocbloc.widget.banner.NewBannerEntity("", "", title, "0", "", "1",
                    new com.quavifen.d1bus.blocbloc.widget.banner.NewBannerEntity.ClickurlBean(0, "", new com.quavifen.d1bus.blocbloc.widget.banner.NewBannerEntity.mpBean("", "")), 0,
                    new com.quavifen.d1bus.blocbloc.widget.banner.NewBannerEntity.ApiactionBean("", "", "")));
        }
        banner.build(list);
        androidx.viewpager.widget.ViewPager pager = banner.findViewById(R.id.layout_banner_viewpager);
        pager.setCurrentItem(1004); // the third banner
        banner.build(list.subList(2, 3));
        String[] tapped = new String[1];
        banner.setmViewPagerOnItemClickListener((islogin, url, title, dataJson, id, type, clickUrl, appId, appPath, apiClick, apiDown, apiShow) -> tapped[0] = title);
        waitUntil(() -> pager.getChildCount() == 1);
        tap(pager.getChildAt(0));
        assertEquals("丙", tapped[0]);
    }

    /** A web link naming a line starts the app on that line's details, once. */
    @Test
    public void webLinkToLine() {
        String line = "{\"BusLineID\":\"102\",\"BusLineTimeID\":1021,\"StartStation\":\"回龙观\",\"EndStation\":\"中关村\",\"LineType\":\"1\"}";
        HomeActivity home = AppTestSupport.startHome(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("d1bus://line?data=" + android.net.Uri.encode(line))));
        TicketShiftDetailsActivityNew details = (TicketShiftDetailsActivityNew) next(home);
        waitUntil(() -> ((TextView) details.findViewById(R.id.my_head_title)).getText().toString().contains("快2"));
        assertEquals("", SharedUtil.get(home, StaticValues.H5TOTICKETSHIFTDETAIL, ""));
    }
}
