/*
 * Base for a text item that holds its text or split lines, paint settings, measured size, timing
 * and animation state. Several checks compare the item's own stamps with the shared RenderState.
 * Measurement stays valid while measureStamp matches stateCode, the checked state while
 * visibilityState matches activeState, and the timing while drawCount matches currentFrame.
 * measure fills measuredWidth and measuredHeight using a TextPaint from the draw context, and the
 * animation checks compare the time left against the parent config's duration.
 */
package com.lorretec;

import android.text.TextPaint;

public abstract class TextItem {
    public CharSequence text;
    public String[] lines;
    public int gravity;
    public int checkedState;
    public int ownerIndex;
    public float minWidth;
    public float maxWidth;
    public int maxLines;
    public ViewConfig parentConfig;
    public PaintSettings paintSettings;
    public long elapsedTime;
    public long startTime;
    public float preferredWidth = -1.0f;
    public int sequenceId;
    public AnimationState animation;
    public float measuredWidth = -1.0f;
    public float measuredHeight = -1.0f;
    public int measureStamp = 0;
    public int drawCount = 0;
    public int hasIndent = -1;
    public int layoutPass = 0;
    public int typeState = -1;
    public RenderState renderState = null;
    public int visibilityState;
    public int alpha = 255;

    public TextItem(){
        this.visibilityState = 0;
        this.ownerIndex = -1;
    }

    public abstract float[] measureChars(DrawContext measuringContext, long elapsedTime);

    public final long computeElapsed(){
        // While drawCount matches the render state's current frame, the elapsed offset is added to
        // startTime; otherwise the offset is reset to 0 and startTime alone is returned. For
        // example, startTime 1000 and elapsedTime 50 give 1050 on a matching frame and 1000
        // otherwise.
        if (this.renderState != null && this.renderState.currentFrame == this.drawCount){
            return this.startTime + this.elapsedTime;
        }
        this.elapsedTime = 0L;
        return this.startTime;
    }

    public abstract float getTextWidth();

    public abstract float getTextHeight();

    public final boolean isMeasureValid() {
        // -1 marks an unmeasured size, so both values must be set and the measurement must have
        // been taken under the current stateCode.
        return measuredWidth > -1f && measuredHeight > -1f && measureStamp == renderState.stateCode;
    }

    public void measure(DrawContext drawContext, boolean includeFormatting) {
        TextDrawContext textContext = (TextDrawContext) drawContext;
        TextPaint paint;
        // The paint is fetched under the context's lock; the adjust calls and the measuring after
        // it run outside that lock.
        synchronized (textContext) {
            paint = textContext.settings.getPaint(this, includeFormatting);
        }
        RenderSettings settings = textContext.settings;
        // When settings are enabled, adjust runs with true before measuring and with false after,
        // bracketing the measurement.
        if (settings.enabled) settings.adjust(this, paint, true);

        float lineHeight = 0;
        if (lines == null) {
            // Single text counts as one line high, and null text measures 0 by 0.
            measuredWidth = text == null ? 0 : paint.measureText(text.toString());
            measuredHeight = text == null ? 0 : TextMetricsUtil.measureLineHeight(paint);
        } else {
            lineHeight = TextMetricsUtil.measureLineHeight(paint);
            float maxWidth = 0;
            for (String line : lines) {
                // Empty lines add no width but still count toward the height, which is the line
                // count times the line height. For example, three lines at a 20 px line height
                // give 60.
                if (!line.isEmpty()) {
                    maxWidth = Math.max(paint.measureText(line), maxWidth);
                }
            }
            measuredWidth = maxWidth;
            measuredHeight = lines.length * lineHeight;
        }

        float indentOffset;
        if (!settings.hasStartIndent || !settings.enabled) {
            // With both flags set, the larger of the two indents is added. Otherwise the start
            // indent is added when only hasStartIndent is set, the end indent when only enabled is
            // set, and 0 when neither is.
            indentOffset = settings.hasStartIndent ? settings.startIndent : settings.enabled ? settings.endIndent : 0;
        } else {
            indentOffset = Math.max(settings.startIndent, settings.endIndent);
        }
        measuredWidth += indentOffset;

        if (settings.enabled) settings.adjust(this, paint, false);

        // Stamping with the current stateCode keeps isMeasureValid true until that code changes.
        measureStamp = renderState.stateCode;
    }

    public final boolean isRendered(){
        return this.typeState == this.renderState.renderedState && this.layoutPass != 0;
    }

    public abstract void draw(DrawContext drawContext, float scrollOffset);

    public abstract int getLineCount();

    public boolean isChecked() {
        return this.checkedState == 1 && this.visibilityState == this.renderState.activeState;
    }

    public abstract float getAscent();

    public abstract float getDescent();

    public final boolean isReadyToShow() {
        AnimationState as = this.animation;
        if (as == null) {
            return true;
        }
        // The item is ready when there is no animation, or when the time left until the
        // animation's end is at least the parent's duration. For example, endTime 5000, elapsed
        // 3000 and duration 1500 leave 2000, so the item is ready.
        return (as.endTime - this.computeElapsed()) >= this.parentConfig.duration;
    }

    public final void setChecked(boolean checked){
        if(!checked){
            this.checkedState = 0;
            return;
        }
        // Checking records the active state, so isChecked stays true only while that state is
        // current.
        this.visibilityState = this.renderState.activeState;
        this.checkedState = 1;

    }
    public final boolean isAnimating(){
        AnimationState as = this.animation;
        if(as == null){
            return true;
        }

        long remaining = this.animation.endTime - this.computeElapsed();
        // Returns false only while the remaining time is positive and below the duration. It
        // returns true with no animation, once the animation has ended, or while a full duration
        // or more is left. For example, 500 left with a duration of 1000 gives false.
        return !(remaining > 0 && remaining < this.parentConfig.duration);
    }
}
