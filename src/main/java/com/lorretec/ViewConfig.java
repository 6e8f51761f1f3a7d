/*
 * Holds the duration that TextItem's animation-window checks use.
 */
package com.lorretec;

public class ViewConfig {
    public long duration;
}
