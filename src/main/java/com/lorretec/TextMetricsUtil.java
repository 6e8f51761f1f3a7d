/*
 * Computes a line's height from the paint's font metrics; ascent is negative, so descent minus
 * ascent adds both distances from the baseline.
 */
package com.lorretec;

import android.graphics.Paint;
import android.text.TextPaint;

public final class TextMetricsUtil {
    public static float measureLineHeight(TextPaint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return metrics.descent - metrics.ascent;
    }
}
