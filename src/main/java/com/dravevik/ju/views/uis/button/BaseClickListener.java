/*
 * ShareDialog binds performClick as a method reference; onClick stays protected for subclasses.
 */
package com.dravevik.ju.views.uis.button;

import android.view.View;

/**
 * 子类实现 onClick；点击它所在的视图时由 performClick 调用
 */
public abstract class BaseClickListener {
    protected abstract void onClick(View v);

    public void performClick(View v) {
        onClick(v);
    }
}
