/*
 * A single operation that starts loading categories with the given Context.
 */
package com.dravevik.ju.views.main.categories;

import android.content.Context;

public interface CategorySource {
    void load(Context context);
}
