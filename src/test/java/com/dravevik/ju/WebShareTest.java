/*
 * Opens WangYe pages under Robolectric and checks how they load and share. FavoritesTest also uses
 * the open and share helpers: open builds a page for a URL, and share taps the first menu item and
 * then the dialog entry whose text matches. The tests cover the URL blacklist, collecting a page
 * only once with its image file, and platform sharing through the ShareSDK classes here.
 */
package com.dravevik.ju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dravevik.ju.global.utils.common.CommonUtils;
import com.dravevik.ju.global.utils.common.ShareHelper;
import com.dravevik.ju.global.utils.dao.CollectDaoImpl;
import com.dravevik.ju.global.utils.db.model.CollectItem;
import com.dravevik.ju.views.AppInitInfo;
import com.dravevik.ju.views.WangYe;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebShareTest {
    static final String PAGE = "http://127.0.0.1/a.html";

    static WangYe open(String url) {
        return Robolectric.buildActivity(WangYe.class, new Intent().putExtra("url", url)).setup().get();
    }

    static WebView webView(Activity page) {
        // Assumes the page's root view is the WebView itself, the first child of the content
        // frame.
        return (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Taps 分享 in the page's menu, then the dialog's item with that text. */
    static void share(Activity page, String item) {
        shadowOf(page).clickMenuItem(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's content root holds one container, and every child of that container is a
        // TextView item.
        ViewGroup items = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < items.getChildCount(); i++) {
            if (((TextView) items.getChildAt(i)).getText().toString().equals(item)) {
                items.getChildAt(i).performClick();
                return;
            }
        }
        // A missing item fails the test instead of being skipped silently.
        throw new AssertionError("no " + item);
    }

    @Test
    public void pageLoadsItsUrlThroughTheBlacklist() {
        assertEquals(PAGE, shadowOf(webView(open(PAGE))).getLastLoadedUrl());
        // A URL under /ads/ is replaced by about:blank instead of being loaded.
        assertEquals("about:blank", shadowOf(webView(open("http://127.0.0.1/ads/a.html"))).getLastLoadedUrl());
        String longUrl = "http://127.0.0.1/ads/" + "a".repeat(39);
        // This longer /ads/ URL loads unchanged, so the blacklist does not block every /ads/ path.
        assertEquals(longUrl, shadowOf(webView(open(longUrl))).getLastLoadedUrl());
    }

    @Test
    public void collectSavesEachPageOnce() {
        WangYe page = open(PAGE);
        share(page, "收藏");
        assertEquals(page.getString(R.string.success_collect), ShadowToast.getTextOfLatestToast());
        // Collecting also writes a .jpg under collectPath, named by the MD5 of the page URL.
        assertTrue(new File(AppInitInfo.collectPath + "/" + CommonUtils.getInstance().md5(PAGE) + ".jpg").isFile());
        share(page, "收藏");
        // Collecting the same URL again gives a different toast and, as checked below, adds no
        // second row.
        assertEquals(page.getString(R.string.collect_added), ShadowToast.getTextOfLatestToast());
        List<CollectItem> rows = new CollectDaoImpl().queryAll(page.getDbSession());
        assertEquals(1, rows.size());
        assertEquals(PAGE, rows.get(0).getTitle());
        // The row's description holds the page title.
        assertEquals(webView(page).getTitle(), rows.get(0).getDescription());
        share(open("http://127.0.0.1/b.html"), "收藏");
        assertEquals(2, new CollectDaoImpl().queryAll(page.getDbSession()).size());
    }

    @Test
    public void platformSharesThePage() {
        // The ShareSDK Platform here completes a share unless the image path it was given is
        // missing, so this toast shows that the platform call completed.
        share(open(PAGE), "Wechat");
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareAppSavesTheLogoAndShares() {
        // Shares through ShareHelper directly; afterwards logo.jpg must exist under imagePath.
        new ShareHelper(open(PAGE)).share("QQ");
        assertTrue(new File(AppInitInfo.imagePath + "logo.jpg").isFile());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }
}
