/*
 * Row model that reports its own view type, which MultiLayoutAdapter maps to a layout.
 */
package com.lorretec;

public interface ItemModel {
    int getItemType();
}
