/*
 * Main-thread Handler that links an AnimationOwner's view to a first-layout listener. The
 * constructor registers a LayoutReadyListener on the view's tree observer, and a later message
 * with what 1 makes the view visible. The public fields ready, animation and duration hold the
 * listener's results; after the first layout, ready is true and duration matches the loaded
 * animation's.
 */
package com.lorretec;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;

public class AnimationHost extends Handler {
    public final AnimationOwner owner;
    public boolean ready;
    public Animation animation;
    public long duration;

    /** Starts a LayoutReadyListener on the owner's view, which runs on its first layout. */
    public AnimationHost(AnimationOwner owner) {
        // The main looper makes handleMessage run on the UI thread, where setVisibility must be
        // called.
        super(Looper.getMainLooper());
        this.owner = owner;
        owner.view.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this));
    }

    /**
     * A null target falls back to the owner's view.
     */
    public void applyAnimation(View target) {
        (target != null ? target : this.owner.view).setAnimation(this.animation);
    }

    /** Message 1, the layout is ready, shows the view. */
    @Override
    public void handleMessage(Message msg) {
        // Any other what value is ignored.
        if (msg.what == 1) {
            this.owner.view.setVisibility(View.VISIBLE);
        }
    }
}
