/*
 * Applies each animated integer from a ValueAnimator as the view's layout height, so the row's
 * height follows the animation frame by frame.
 */
package com.dravevik.ju.views;

import android.view.View;
import android.view.ViewGroup;

import com.nineoldandroids.animation.ValueAnimator;

class HeightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final WoDeShouCang.ItemDeleter adapter;
    final ViewGroup.LayoutParams params;
    final View view;

    HeightAnimatorListener(WoDeShouCang.ItemDeleter adapter, ViewGroup.LayoutParams params, View view) {
        this.adapter = adapter;
        this.params = params;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an int animator, such as one from ValueAnimator.ofInt.
        params.height = (Integer) animation.getAnimatedValue();
        view.setLayoutParams(params);
    }
}
