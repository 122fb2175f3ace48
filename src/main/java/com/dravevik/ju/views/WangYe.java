/*
 * Shows one web page in a full-screen WebView and offers a single share entry in the menu. The
 * intent's url goes through CommonUtils.applyUrlBlacklist before loading, and that resulting url
 * is also the one shared.
 */
package com.dravevik.ju.views;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dravevik.ju.global.utils.common.CommonUtils;
import com.dravevik.ju.global.utils.common.ShareHelper;

/**
 * 网页：打开 intent 中 "url" 的网页（先经过网页屏蔽黑名单）
 */
public class WangYe extends BaseActivity {
    private WebView webView;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        // A plain WebViewClient keeps link clicks inside this WebView instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        // Kept in the field so the share action sends the url actually loaded, not the raw extra.
        url = CommonUtils.getInstance().applyUrlBlacklist(getIntent().getStringExtra("url"));
        webView.loadUrl(url);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("分享");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        View page = findViewById(android.R.id.content);
        // Any menu item triggers the share; the snapshot uses the content view's current size, so
        // it needs the view laid out with a nonzero width and height.
        Bitmap snapshot = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        page.draw(new Canvas(snapshot));
        // The title is whatever the WebView reports at the moment of the click.
        new ShareHelper(this).shareWithBitmap(webView.getTitle(), url, snapshot);
        return true;
    }
}
