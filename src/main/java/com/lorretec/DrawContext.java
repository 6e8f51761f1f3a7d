package com.lorretec;

/**
 * Marker for what TextItem measures and draws against; TextDrawContext implements it.
 */
public interface DrawContext {
}
