/*
 * Two no-argument callbacks, one to write a value and one to write a node.
 */
package com.lorretec;

public interface JsonAppendable {
    void writeValue();

    void writeNode();
}
