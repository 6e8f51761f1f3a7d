/*
 * Counters that TextItem compares against to decide whether its measurement, checked flag and
 * rendered flag still hold.
 */
package com.lorretec;

public class RenderState {
    public int currentFrame;
    public int stateCode;
    public int renderedState;
    public int activeState;
}
