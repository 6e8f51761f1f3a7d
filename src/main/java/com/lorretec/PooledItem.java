/*
 * Marker for the objects ChannelPoolHandler creates, recycles and hands out again.
 */
package com.lorretec;

public interface PooledItem {
}
