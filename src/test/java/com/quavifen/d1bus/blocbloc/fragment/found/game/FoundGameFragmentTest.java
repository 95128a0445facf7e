package com.quavifen.d1bus.blocbloc.fragment.found.game;

import static com.quavifen.d1bus.blocbloc.fragment.found.FoundSteps.*;
import static org.junit.Assert.*;

import android.app.Activity;

import com.quavifen.d1bus.blocbloc.fragment.found.news.FoundNewsDetailWebViewActivity;
import com.quavifen.d1bus.blocbloc.module.common.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The games page lists the H5 games; one opens with the member's login key. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class FoundGameFragmentTest {

    @Test
    public void opensAGameWithTheLoginKey() throws Exception {
        HomeActivity home = loggedInDiscover();
        FoundGameFragment games = page(home, 3, FoundGameFragment.class);
        waitText(home, "站点连连看");
        assertNull(text(games.getView(), "文明乘车倡议"));
        click(games.getView(), "公交消消乐");
        Activity game = started(home, FoundNewsDetailWebViewActivity.class);
        String url = game.getIntent().getStringExtra("url");
        assertTrue(url, url.startsWith("http://web.transit-app.example/game/match.html?g=1&device_id=") && url.contains("&login_key="));

        click(games.getView(), "一日游");
        waitText(started(home, FoundGameSmallIconActivity.class), "站点连连看");
    }
}
