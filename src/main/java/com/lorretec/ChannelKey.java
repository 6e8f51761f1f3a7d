/*
 * Marker interface passed as the key argument of ChannelPoolHandler's callbacks.
 */
package com.lorretec;

public interface ChannelKey {
}
