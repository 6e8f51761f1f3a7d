/*
 * Tests TextItem through a subclass that stubs every abstract method and gives the item a fresh
 * RenderState and ViewConfig. The tests trace measure over one text, several lines and no text,
 * and the indent chosen from the RenderSettings flags. They also cover how a new frame resets the
 * elapsed time, the animation-window checks, and the checked and rendered flags tied to
 * RenderState counters.
 */
package com.lorretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.TextPaint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextItemTest {
    static class Item extends TextItem {
        Item() {
            renderState = new RenderState();
            parentConfig = new ViewConfig();
        }

        @Override
        public float[] measureChars(DrawContext measuringContext, long elapsedTime) {
            return null;
        }

        @Override
        public float getTextWidth() {
            return 0;
        }

        @Override
        public float getTextHeight() {
            return 0;
        }

        @Override
        public void draw(DrawContext drawContext, float scrollOffset) {
        }

        @Override
        public int getLineCount() {
            return 0;
        }

        @Override
        public float getAscent() {
            return 0;
        }

        @Override
        public float getDescent() {
            return 0;
        }
    }

    private final Item item = new Item();
    private final TextDrawContext context = new TextDrawContext();

    @Test
    public void measureGivesTheTextsSizeAndStaysValidUntilTheStateChanges() {
        // getPaint hands out the settings' single shared paint, so its widths can be compared
        // exactly with measure's.
        TextPaint paint = context.settings.getPaint(item, false);
        float lineHeight = TextMetricsUtil.measureLineHeight(paint);
        assertTrue(lineHeight > 0);
        item.text = "Hello";
        item.measure(context, true);
        assertEquals(paint.measureText("Hello"), item.measuredWidth, 0.01f);
        assertEquals(lineHeight, item.measuredHeight, 0.01f);
        assertTrue(item.isMeasureValid());
        // Any change to stateCode invalidates the measurement until measure runs again.
        item.renderState.stateCode++;
        assertFalse(item.isMeasureValid());

        // With lines set, the width is the widest line and the height is the line count times the
        // line height: "abcd" sets the width, and three lines, the empty one included, give 3 ×
        // lineHeight.
        item.lines = new String[] {"ab", "", "abcd"};
        item.measure(context, true);
        assertEquals(paint.measureText("abcd"), item.measuredWidth, 0.01f);
        assertEquals(3 * lineHeight, item.measuredHeight, 0.01f);

        // With neither lines nor text, both sizes come out as 0.
        item.lines = null;
        item.text = null;
        item.measure(context, true);
        assertEquals(0, item.measuredWidth, 0);
        assertEquals(0, item.measuredHeight, 0);
    }

    /**
     * Each test has a fresh item with no text, so measuredWidth here is the indent alone;
     * endIndent is fixed at 5.
     */
    private float indent(boolean hasStartIndent, boolean enabled, float startIndent) {
        context.settings.hasStartIndent = hasStartIndent;
        context.settings.enabled = enabled;
        context.settings.startIndent = startIndent;
        context.settings.endIndent = 5;
        item.measure(context, true);
        return item.measuredWidth;
    }

    @Test
    public void indentFollowsTheFlags() {
        // Neither flag gives 0, hasStartIndent alone gives startIndent 3, and enabled alone gives
        // endIndent 5. With both flags the larger value wins in these cases: 5 over 3, and 7 over
        // 5.
        assertEquals(0, indent(false, false, 3), 0);
        assertEquals(3, indent(true, false, 3), 0);
        assertEquals(5, indent(false, true, 3), 0);
        assertEquals(5, indent(true, true, 3), 0);
        assertEquals(7, indent(true, true, 7), 0);
    }

    @Test
    public void elapsedTimeCountsOnlyOnTheCurrentFrameAndBoundsTheAnimationWindow() {
        item.startTime = 400;
        item.elapsedTime = 100;
        // Before the frame changes, the stored elapsed time is added: 400 + 100 = 500.
        assertEquals(500, item.computeElapsed());
        // A new frame number discards the stored elapsed time: the result is startTime alone, and
        // elapsedTime is reset to 0.
        item.renderState.currentFrame = 1;
        assertEquals(400, item.computeElapsed());
        assertEquals(0, item.elapsedTime);

        // Without an AnimationState, both checks pass.
        assertTrue(item.isReadyToShow());
        assertTrue(item.isAnimating());
        item.animation = new AnimationState();
        item.animation.endTime = 1000;
        // With endTime 1000 and startTime 400, a duration of 600 still passes both checks and 601
        // fails them, so the boundary itself counts as inside. Lowering endTime to 400 makes
        // isAnimating true again.
        item.parentConfig.duration = 600;
        assertTrue(item.isReadyToShow());
        assertTrue(item.isAnimating());
        item.parentConfig.duration = 601;
        assertFalse(item.isReadyToShow());
        assertFalse(item.isAnimating());
        item.animation.endTime = 400;
        assertTrue(item.isAnimating());
    }

    @Test
    public void checkedHoldsWhileTheActiveStateIsUnchanged() {
        // Checked is tied to the active state it was set under: changing activeState from 3 to 4
        // clears it without any call.
        item.renderState.activeState = 3;
        item.setChecked(true);
        assertTrue(item.isChecked());
        item.renderState.activeState = 4;
        assertFalse(item.isChecked());
        item.setChecked(true);
        // setChecked(false) clears the flag even right after it was set to true under the same
        // state.
        item.setChecked(false);
        assertFalse(item.isChecked());

        // Matching typeState and renderedState is not enough; isRendered also needs layoutPass 1.
        item.typeState = 2;
        item.renderState.renderedState = 2;
        assertFalse(item.isRendered());
        item.layoutPass = 1;
        assertTrue(item.isRendered());
    }
}
