/*
 * Checked exception that only wraps the cause of a failed write.
 */
package com.lorretec;

public class JsonWriteException extends Exception {
    public JsonWriteException(Throwable cause) {
        super(cause);
    }
}
