/*
 * Holds one animation's end time, which TextItem's showing and animating checks read.
 */
package com.lorretec;

public class AnimationState {
    public long endTime;
}
