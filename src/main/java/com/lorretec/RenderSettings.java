/*
 * Holds one shared anti-aliased TextPaint plus indent settings for TextItem. getPaint returns the
 * same paint on every call, so a change made to it by any caller stays in effect for all later
 * ones.
 */
package com.lorretec;

import android.graphics.Paint;
import android.text.TextPaint;

public class RenderSettings {
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public boolean enabled;
    public boolean hasStartIndent;
    public float startIndent;
    public float endIndent;

    public TextPaint getPaint(TextItem item, boolean includeFormatting) {
        if (includeFormatting) {
            // The item's alpha is copied only with formatting; without it, the paint keeps
            // whatever alpha was set last.
            this.paint.setAlpha(item.alpha);
        }
        return this.paint;
    }

    /** Outlines the text, endIndent wide, before it is measured, and puts the fill back after. */
    public void adjust(TextItem item, TextPaint paint, boolean before) {
        if (before) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(this.endIndent);
        } else {
            paint.setStyle(Paint.Style.FILL);
        }
    }
}
