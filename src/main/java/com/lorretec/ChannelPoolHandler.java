/*
 * Callback base for a channel layer that also keeps a small reuse pool of PooledItem objects.
 * obtainItem takes a pooled item or asks the subclass to create one, and recycleItem puts an item
 * back while fewer than 20 are held. Subclasses supply address resolution and the open, connect,
 * message, progress, idle, failure, disconnect and close callbacks.
 */
package com.lorretec;

import java.net.InetSocketAddress;
import java.util.ArrayDeque;
import java.util.Queue;

public abstract class ChannelPoolHandler {
    public Object pool;

    /**
     * Types 1 and 2 leave the pool null; any other type gets an ArrayDeque with initial capacity
     * 20.
     */
    public ChannelPoolHandler(int type) {
        if (type == 1) {
            this.pool = null;
        } else if (type != 2) {
            this.pool = new ArrayDeque<>(20);
        }
    }

    public ByteBufferWrapper createBuffer() {
        return new ByteBufferWrapper();
    }

    public abstract PooledItem createItem();

    public final PooledItem obtainItem() {
        // poll returns null on an empty queue, and that sends the call to createItem.
        Object result = ((Queue)this.pool).poll();
        return result != null ? (PooledItem)result : createItem();
    }

    public abstract InetSocketAddress resolveAddress(ChannelKey key);

    public final void recycleItem(PooledItem pooledItem) {
        // An item offered while 20 are already held is dropped, which caps the pool at 20 entries.
        if (((Queue)this.pool).size() < 20) {
            ((Queue)this.pool).offer(pooledItem);
        }
    }

    public abstract void onClose();

    public abstract void onDisconnect(ChannelKey channelKey);

    public abstract void onMessage(ChannelKey channelKey, MessageBody messageBody);

    public abstract void onProgress(ChannelKey channelKey, int opType);

    public abstract void onIdle();

    public abstract void onFailure(ChannelKey channelKey, Exception exception);

    public abstract void onConnect();

    public abstract void onOpen();
}
