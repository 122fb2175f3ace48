/*
 * Robolectric tests that launch ShouYe against a local JuServer, started fresh for each test, and
 * check the category rows, the current category and the toasts. Tests edit server.data to change
 * replies and then start another ShouYe, so they depend on the cache and stored state kept within
 * one test's app. rowsOf from StartJu supplies a started activity's list view, and idleUntil runs
 * until its condition holds.
 */
package com.dravevik.ju;

import static com.dravevik.ju.host.StartJu.idleUntil;
import static com.dravevik.ju.host.StartJu.rowsOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.dravevik.ju.global.model.json.JsonCategory;
import com.dravevik.ju.host.JuServer;
import com.dravevik.ju.host.StartJu;
import com.dravevik.ju.views.main.ShouYe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {
    private JuServer server;

    @Before
    public void setUp() throws IOException {
        // A new server per test, stopped in tearDown, so changes to its data never carry over to
        // another test.
        server = StartJu.serve();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static ShouYe start() {
        // setup drives the activity through create, start and resume, so loading begins at once.
        return Robolectric.buildActivity(ShouYe.class).setup().get();
    }

    private static List<String> titles(List<JsonCategory> categories) {
        List<String> titles = new ArrayList<>();
        for (JsonCategory category : categories) {
            titles.add(category.getTitle());
        }
        return titles;
    }

    /**
     * Reads through the adapter rather than the child views, so rows scrolled out of sight still
     * count.
     */
    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            rows.add(((JsonCategory) list.getItemAtPosition(i)).getTitle());
        }
        return rows;
    }

    @Test
    public void launcherLoadsEveryPageWithMatchedRecommendationsFirst() {
        ShouYe activity = start();
        // The recommendation row comes first, then the server's pages in order.
        assertEquals(List.of("推荐", "新闻", "视频", "购物"), rows(rowsOf(activity)));
        // Pairs with an unknown p_id or c_id add nothing; the others keep their order.
        assertEquals(List.of("动漫", "国内"), titles(activity.getCategoryHolder().getCurrentCategory().getChild()));
        // A first run with no stored data shows the first_init toast.
        assertEquals(activity.getString(R.string.first_init), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sameTimeAndOfflineRestoreTheCache() {
        // The first launch fills the cache; the title edited afterwards is not seen, because the
        // server's latest time is unchanged.
        rowsOf(start());
        ((JSONObject) server.data.getJSONArray("parents").get(0)).put("title", "要闻");
        assertEquals("新闻", rows(rowsOf(start())).get(1));
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the third launch must still show the cached rows.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(List.of("推荐", "新闻", "视频", "购物"), rows(rowsOf(start())));
    }

    @Test
    public void newerTimeReloadsAndAnUnfinishedReloadRunsAgain() throws IOException {
        rowsOf(start());
        ((JSONObject) server.data.getJSONArray("parents").get(0)).put("title", "要闻");
        // A newer latest makes the next launch reload and show the edited title.
        server.data.put("latest", 2000);
        assertEquals(List.of("推荐", "要闻", "视频", "购物"), rows(rowsOf(start())));
        server.data.put("latest", 3000);
        // Counting toasts lets the test wait until a new toast shows that the next launch has
        // begun its reload.
        int toasts = ShadowToast.shownToastCount();
        start();
        idleUntil(() -> ShadowToast.shownToastCount() > toasts);
        // The reload has begun; the server goes away before its pages come.
        server.stop();
        server = StartJu.serve();
        server.data.put("latest", 3000);
        // The new server has the original data and latest 3000; the unfinished reload must run
        // again and bring 新闻 back.
        assertEquals(List.of("推荐", "新闻", "视频", "购物"), rows(rowsOf(start())));
    }

    @Test
    public void failedRepliesToastTheServerMessageOrAFixedText() {
        // Status 1 must toast the server's message, while status 2 below must toast a fixed text.
        server.data.put("status", 1);
        server.data.put("message", "维护中");
        start();
        idleUntil(() -> "维护中".equals(ShadowToast.getTextOfLatestToast()));
        server.data.put("status", 2);
        start();
        idleUntil(() -> "获取网络数据，返回异常信息!".equals(ShadowToast.getTextOfLatestToast()));
        // A base url the server does not serve makes the request itself fail, which must give
        // TextHttpHandler's failure toast.
        System.setProperty("ju.server", server.baseUrl() + "/missing");
        start();
        idleUntil(() -> "网络请求失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void arrowOpensTheChildrenUnderItsRowAndClosesThem() {
        ListView list = rowsOf(start());
        // Child 1 is the 新闻 row; the rows it opens are the adapter's children, 动漫 and 国内, the same
        // ones the first category holds.
        View arrow = list.getChildAt(1).findViewById(R.id.img);
        arrow.performClick();
        assertEquals(List.of("推荐", "新闻", "动漫", "国内", "视频", "购物"), rows(list));
        assertEquals(90f, arrow.getRotation(), 0);
        arrow.performClick();
        assertEquals(List.of("推荐", "新闻", "视频", "购物"), rows(list));
        assertEquals(0f, arrow.getRotation(), 0);
    }

    @Test
    public void backPromptsOnceAndPromptsAgainAfterTwoSeconds() throws InterruptedException {
        ShouYe activity = start();
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.app_exit), ShadowToast.getTextOfLatestToast());
        // Sleeps past the two-second timer, so the exit flag is cleared and the next press prompts
        // again.
        Thread.sleep(2200);
        int toasts = ShadowToast.shownToastCount();
        activity.onBackPressed();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(activity.getString(R.string.app_exit), ShadowToast.getTextOfLatestToast());
        // Neither press finishes the activity, since each came as the first press after a reset.
        assertFalse(activity.isFinishing());
    }
}
