/*
 * Marker for the payload passed to ChannelPoolHandler's onMessage.
 */
package com.lorretec;

public interface MessageBody {
}
