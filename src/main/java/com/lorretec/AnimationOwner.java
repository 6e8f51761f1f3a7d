/*
 * Pairs a fixed view with an abstract animation source; AnimationHost registers its listener on
 * this view.
 */
package com.lorretec;

import android.view.View;
import android.view.animation.Animation;

public abstract class AnimationOwner {
    public final View view;

    public AnimationOwner(View view) {
        this.view = view;
    }

    /** Null means no animation. */
    public abstract Animation loadAnimation();
}
