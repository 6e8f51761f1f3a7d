/*
 * Tests the first-layout path of AnimationHost and LayoutReadyListener: an invisible view gets an
 * owner and a host, becomes the content view, and the main looper is drained. After that the view
 * must be visible, the owner's animation started and its duration copied to the host. Later
 * layouts must neither load the animation again nor show the view. With a null animation the view
 * still shows.
 */
package com.lorretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LayoutReadyListenerTest {
    static class Owner extends AnimationOwner {
        final Animation animation;
        /**
         * Counts loadAnimation calls, to prove the animation is loaded on the first layout only.
         */
        int loads;

        Owner(View view, Animation animation) {
            super(view);
            this.animation = animation;
        }

        @Override
        public Animation loadAnimation() {
            loads++;
            return animation;
        }
    }

    private AnimationHost host;

    private Owner layOut(Animation animation) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        // Starting invisible means the later VISIBLE check proves the host showed the view.
        view.setVisibility(View.INVISIBLE);
        Owner owner = new Owner(view, animation);
        host = new AnimationHost(owner);
        activity.setContentView(view);
        // Draining the looper runs the layout pass and delivers pending messages to the host.
        ShadowLooper.idleMainLooper();
        return owner;
    }

    @Test
    public void firstLayoutShowsTheViewAndStartsTheAnimationOnce() {
        Animation animation = new AlphaAnimation(0, 1);
        animation.setDuration(300);
        Owner owner = layOut(animation);
        assertEquals(View.VISIBLE, owner.view.getVisibility());
        assertTrue(animation.hasStarted());
        assertTrue(host.ready);
        assertEquals(300, host.duration);

        owner.view.setVisibility(View.INVISIBLE);
        owner.view.requestLayout();
        ShadowLooper.idleMainLooper();
        assertEquals(1, owner.loads);
        assertEquals(View.INVISIBLE, owner.view.getVisibility());
    }

    @Test
    public void withNoAnimationTheViewStillShows() {
        Owner owner = layOut(null);
        assertTrue(host.ready);
        assertEquals(View.VISIBLE, owner.view.getVisibility());
    }
}
