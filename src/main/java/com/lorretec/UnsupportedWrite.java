/*
 * Always throws UnsupportedOperationException naming the value's runtime class; a null value gives
 * a NullPointerException instead.
 */
package com.lorretec;

public final class UnsupportedWrite {
    /** A WritableValue is written as text through toString and writeTo only. */
    public static void refuse(Object value) {
        throw new UnsupportedOperationException(value.getClass().getName() + " is written through toString");
    }
}
