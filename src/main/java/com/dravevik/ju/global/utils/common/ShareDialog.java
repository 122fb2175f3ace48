/*
 * Builds a share panel as a vertical list of text rows inside a plain Dialog: one row per ShareSDK
 * platform name first, then one row per extra item. The nested Builder fills a single ShareParams
 * and hands it to the private constructor, so every platform row shares the same params. Extra
 * items must be added with addItem before show, since show reads the list once while building the
 * rows.
 */
package com.dravevik.ju.global.utils.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravevik.ju.views.uis.button.BaseClickListener;

import java.util.ArrayList;
import java.util.List;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.Platform.ShareParams;
import cn.sharesdk.framework.ShareSDK;

/**
 * 分享面板：各分享平台，以及 addItem 加入的项
 */
public class ShareDialog {
    /**
     * These strings are both the row titles and the names given to ShareSDK.getPlatform, and rows
     * appear in this order.
     */
    private static final String[] PLATFORMS = {"Wechat", "WechatMoments", "QQ", "SinaWeibo"};
    private final ShareParams params;
    /**
     * Each entry is {normal bitmap, pressed bitmap, title, listener}; show casts by these
     * positions, so the order in addItem must stay the same.
     */
    private final List<Object[]> items = new ArrayList<Object[]>();

    private ShareDialog(ShareParams params) {
        this.params = params;
    }

    /**
     * Only stores the entry; adding after show does not change a dialog already on screen.
     */
    public void addItem(Bitmap normal, Bitmap pressed, String title, BaseClickListener listener) {
        items.add(new Object[]{normal, pressed, title, listener});
    }

    /**
     * Each call builds a new Dialog and layout, so calling show twice opens two panels.
     */
    public void show(final Context context) {
        final Dialog dialog = new Dialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (final String name : PLATFORMS) {
            addView(dialog, layout, name, null, v -> {
                // The platform is looked up at click time, and a fresh listener with this context
                // is set before share is called.
                Platform platform = ShareSDK.getPlatform(name);
                platform.setPlatformActionListener(new ShareActionListener(new ShareHelper(context)));
                platform.share(params);
            });
        }
        for (Object[] item : items) {
            StateListDrawable icon = new StateListDrawable();
            // The pressed state goes in first because StateListDrawable picks the first state set
            // that matches, and the empty set below matches every state.
            icon.addState(new int[]{android.R.attr.state_pressed}, new BitmapDrawable(context.getResources(), (Bitmap) item[1]));
            icon.addState(new int[0], new BitmapDrawable(context.getResources(), (Bitmap) item[0]));
            // performClick is bound as the click listener, so the item's onClick receives the
            // clicked row view.
            addView(dialog, layout, (String) item[2], icon, ((BaseClickListener) item[3])::performClick);
        }
        dialog.setContentView(layout);
        dialog.show();
    }

    /**
     * Padding values are pixels and the text size is sp; the icon, null for platform rows, is
     * drawn left of the text at its intrinsic size.
     */
    private void addView(final Dialog dialog, LinearLayout layout, String title, Drawable icon, final View.OnClickListener listener) {
        TextView view = new TextView(layout.getContext());
        view.setText(title);
        view.setTextSize(18);
        view.setPadding(40, 30, 40, 30);
        view.setCompoundDrawablePadding(20);
        view.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        view.setOnClickListener(v -> {
            // Dismissing before running the action leaves the panel closed even when the action
            // opens another screen.
            dialog.dismiss();
            listener.onClick(v);
        });
        layout.addView(view);
    }

    /**
     * Every setter writes into the same ShareParams and returns this builder for chaining; fields
     * never set stay as ShareParams leaves them.
     */
    public static class Builder {
        private final ShareParams params = new ShareParams();

        public Builder setTitle(String title) {
            params.setTitle(title);
            return this;
        }

        public Builder setText(String text) {
            params.setText(text);
            return this;
        }

        public Builder setTitleUrl(String titleUrl) {
            params.setTitleUrl(titleUrl);
            return this;
        }

        public Builder setComment(String comment) {
            params.setComment(comment);
            return this;
        }

        public Builder setImagePath(String imagePath) {
            params.setImagePath(imagePath);
            return this;
        }

        public Builder setUrl(String url) {
            params.setUrl(url);
            return this;
        }

        public ShareDialog build() {
            // The dialog keeps this very params object, so a setter called on the builder after
            // build still changes what the dialog shares.
            return new ShareDialog(params);
        }
    }
}
