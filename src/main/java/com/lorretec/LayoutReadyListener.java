/*
 * One-shot global-layout listener that prepares and starts the host's animation once its owner's
 * view has been laid out. It unregisters itself at once, loads the animation on the first layout
 * if none is set, records its non-negative duration, marks the host ready, sends it a message with
 * what set to 1, and restarts the animation on the view.
 */
package com.lorretec;

import android.os.Message;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;

public final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener{
    public final AnimationHost target;

    public LayoutReadyListener(AnimationHost host) {
        this.target = host;
    }

    @Override
    public final void onGlobalLayout() {
        AnimationHost host = this.target;
        ViewTreeObserver observer = host.owner.view.getViewTreeObserver();
        // The listener is removed first so that later layout passes do not run this again.
        observer.removeOnGlobalLayoutListener(this);

        if(!host.ready){
            if(host.animation == null){
                Animation animation = host.owner.loadAnimation();
                host.animation = animation;
                if(animation != null){
                    long duration = animation.getDuration();
                    // A negative duration is stored as 0.
                    if(duration < 0){
                        duration = 0;
                    }
                    host.duration = duration;
                    host.applyAnimation(null);
                }

            }
        }
        host.ready = true;
        Message msg = Message.obtain();
        msg.what = 1;
        host.handleMessage(msg);
        Animation anim = host.animation;
        if(anim != null){
            // Cancelling first resets any run in progress before startAnimation begins it anew.
            anim.cancel();
            host.owner.view.startAnimation(host.animation);
        }
    }
}
