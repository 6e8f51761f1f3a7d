/*
 * Tests ChannelPoolHandler's item pool through a subclass whose callbacks do nothing and whose
 * createItem makes a fresh PooledItem on each call. The tests show that obtainItem hands back
 * recycled items before creating new ones, that the pool holds at most 20 items, and that handler
 * types 1 and 2 get no pool at all.
 */
package com.lorretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

public class ChannelPoolHandlerTest {
    static class Handler extends ChannelPoolHandler {
        Handler(int type) {
            super(type);
        }

        @Override
        public PooledItem createItem() {
            // A new anonymous object per call lets assertNotSame tell a created item from a
            // recycled one.
            return new PooledItem() {};
        }

        @Override
        public InetSocketAddress resolveAddress(ChannelKey key) {
            return null;
        }

        @Override
        public void onClose() {
        }

        @Override
        public void onDisconnect(ChannelKey channelKey) {
        }

        @Override
        public void onMessage(ChannelKey channelKey, MessageBody messageBody) {
        }

        @Override
        public void onProgress(ChannelKey channelKey, int opType) {
        }

        @Override
        public void onIdle() {
        }

        @Override
        public void onFailure(ChannelKey channelKey, Exception exception) {
        }

        @Override
        public void onConnect() {
        }

        @Override
        public void onOpen() {
        }
    }

    @Test
    public void poolHandsBackRecycledItemsAndKeepsAtMostTwenty() {
        Handler handler = new Handler(0);
        PooledItem first = handler.obtainItem();
        assertNotSame(first, handler.obtainItem());
        handler.recycleItem(first);
        assertSame(first, handler.obtainItem());

        List<PooledItem> items = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            items.add(handler.obtainItem());
        }
        items.forEach(handler::recycleItem);
        // pool is declared loosely, hence the cast; only its size and head are checked.
        Queue pool = (Queue) handler.pool;
        // The pool is empty before the loop, so all 25 items are new; recycling them leaves 20.
        // Because the head is the first one recycled, items arriving after the pool is full are
        // refused rather than pushing older ones out.
        assertEquals(20, pool.size());
        assertSame(items.get(0), handler.obtainItem());
    }

    @Test
    public void typesOneAndTwoHaveNoPool() {
        assertNull(new Handler(1).pool);
        assertNull(new Handler(2).pool);
    }
}
