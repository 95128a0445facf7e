package com.quavifen.d1bus.blocbloc.fragment.found.news;

import static com.quavifen.d1bus.blocbloc.fragment.found.FoundSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.quavifen.d1bus.blocbloc.AppTestSupport;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.module.common.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import stub.server.StubServer;

/** The news page, an article, an empty and a real comment, a like. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class FoundNewsFragmentTest {

    @Test
    public void readsCommentsAndLikesAnArticle() throws Exception {
        HomeActivity home = loggedInDiscover();
        FoundNewsFragment news = page(home, 0, FoundNewsFragment.class);
        waitText(home, "节假日班次调整");
        click(news.getView(), "新线路开通：快2线");
        Activity detail = started(home, FoundNewsDetailPictureActivity.class);
        waitText(detail, "回龙观至中关村");

        AppTestSupport.click(detail.findViewById(R.id.pinglun));
        Dialog sheet = dialog();
        AppTestSupport.click(sheet.findViewById(R.id.dialog_comment_bt));
        assertEquals("回复内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) sheet.findViewById(R.id.dialog_comment_et)).setText("车很准时");
        AppTestSupport.click(sheet.findViewById(R.id.dialog_comment_bt));
        waitToast("评论成功");
        waitText(detail, "车很准时");

        AppTestSupport.click(detail.findViewById(R.id.dianzanmain));
        waitToast("成功");
    }

    @Test
    public void opensACategoryWithItsVideoAndAudioArticles() throws Exception {
        HomeActivity home = discover();
        FoundNewsFragment news = page(home, 0, FoundNewsFragment.class);
        click(news.getView(), "一日游");
        Activity category = started(home, FoundNewsSmallIconActivity.class);
        waitText(category, "节假日班次调整");
        assertNull(text(root(category), "文明乘车倡议"));
        click(root(category), "早高峰实拍");
        waitText(started(category, FoundNewsDetailVideoActivity.class), "快1线早高峰运行视频");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://assets.transit-app.example/news/radio.mp3"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        click(root(category), "车站广播");
        Activity sound = started(category, FoundNewsDetailSoundActivity.class);
        waitText(sound, "换乘站广播录音");
        waitText(sound, "01:00"); // the one-minute recording's length
    }

    /** An article opened while the server is gone: comment and like do nothing (they read the unloaded detail). */
    @Test
    public void commentAndLikeOnAnArticleThatDidNotLoad() throws Exception {
        HomeActivity home = discover();
        FoundNewsFragment news = page(home, 0, FoundNewsFragment.class);
        waitText(home, "新线路开通：快2线");
        StubServer.stop();
        click(news.getView(), "新线路开通：快2线");
        Activity detail = started(home, FoundNewsDetailPictureActivity.class);
        AppTestSupport.click(detail.findViewById(R.id.pinglun));
        ((EditText) dialog().findViewById(R.id.dialog_comment_et)).setText("车很准时");
        AppTestSupport.click(dialog().findViewById(R.id.dialog_comment_bt));
        AppTestSupport.click(detail.findViewById(R.id.dianzanmain));
        idle();
        assertFalse(detail.isFinishing());
    }

    /** A video article opened while the server is gone: tapping the video opens nothing. */
    @Test
    public void videoTapOnAnArticleThatDidNotLoad() throws Exception {
        HomeActivity home = discover();
        click(page(home, 0, FoundNewsFragment.class).getView(), "一日游");
        Activity category = started(home, FoundNewsSmallIconActivity.class);
        waitText(category, "早高峰实拍");
        StubServer.stop();
        click(root(category), "早高峰实拍");
        Activity video = started(category, FoundNewsDetailVideoActivity.class);
        AppTestSupport.click(video.findViewById(R.id.mainrlvideo));
        assertNull(shadowOf(video).getNextStartedActivity());
    }
}
