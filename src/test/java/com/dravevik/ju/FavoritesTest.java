/*
 * Collects three pages through the web page's share dialog, then opens them from the launcher's
 * favourites screen under Robolectric. A tap on a row shows up as the next started activity, with
 * the row's URL in its "url" extra. A left swipe on a row opens the delete popup, and the deletion
 * is checked in both the database and the list's adapter.
 */
package com.dravevik.ju;

import static com.dravevik.ju.WebShareTest.open;
import static com.dravevik.ju.WebShareTest.share;
import static com.dravevik.ju.host.StartJu.rowsOf;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dravevik.ju.global.utils.dao.CollectDaoImpl;
import com.dravevik.ju.global.utils.db.model.CollectItem;
import com.dravevik.ju.host.JuServer;
import com.dravevik.ju.host.StartJu;
import com.dravevik.ju.views.WoDeShouCang;
import com.dravevik.ju.views.main.ShouYe;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
    private static final String[] PAGES = {"http://127.0.0.1/1.html", "http://127.0.0.1/2.html", "http://127.0.0.1/3.html"};

    /**
     * Collected rows hold the page URL as their title, so titles are compared with PAGES.
     */
    private static List<String> urls(List<CollectItem> items) {
        List<String> urls = new ArrayList<>();
        for (CollectItem item : items) {
            urls.add(item.getTitle());
        }
        return urls;
    }

    @Test
    public void favouritesListOpenAndDeleteBySwipe() throws IOException {
        JuServer server = StartJu.serve();
        for (String page : PAGES) {
            share(open(page), "收藏");
        }
        ShouYe launcher = Robolectric.buildActivity(ShouYe.class).setup().get();
        shadowOf(launcher).clickMenuItem(0);
        // Robolectric only records started activities, so the recorded Intent is replayed here to
        // build the favourites screen by hand.
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        WoDeShouCang favourites = Robolectric.buildActivity(WoDeShouCang.class, intent).setup().get();
        ListView list = rowsOf(favourites);
        assertEquals(3, list.getCount());

        // Rows keep collection order, so position 1 holds PAGES[1].
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals(PAGES[1], shadowOf(favourites).getNextStartedActivity().getStringExtra("url"));

        View row = list.getChildAt(0);
        float y = row.getTop() + row.getHeight() / 2f;
        // The finger travels left by the list width minus 20. SwipeMenuListView's threshold is
        // width/5, so this is enough for any list wider than 25 px, and row 0's menu opens instead
        // of a tap.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, list.getWidth() - 10, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, list.getWidth() / 2f, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 10, y, 0));
        TextView delete = (TextView) ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0);
        assertEquals("删除", delete.getText().toString());
        delete.performClick();
        // Runs whatever the deletion posted to the main looper, up to one second of fake time,
        // before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        List<String> rest = List.of(PAGES[1], PAGES[2]);
        assertEquals(rest, urls(new CollectDaoImpl().queryAll(favourites.getDbSession())));
        assertEquals(rest, urls(List.of((CollectItem) list.getItemAtPosition(0), (CollectItem) list.getItemAtPosition(1))));
        assertEquals(2, list.getCount());
        // After the delete, position 1 holds PAGES[2], which shows the rows moved up.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals(PAGES[2], shadowOf(favourites).getNextStartedActivity().getStringExtra("url"));
        server.stop();
    }
}
