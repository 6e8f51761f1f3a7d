/*
 * DrawContext carrying one RenderSettings, created with the context and never replaced.
 */
package com.lorretec;

public class TextDrawContext implements DrawContext {
    public final RenderSettings settings = new RenderSettings();
}
