/*
 * Token-style JSON queries: state predicates, the element as a token, and its source position.
 */
package com.lorretec;

public interface JsonElement {
    boolean isFinished();

    boolean isStartObject();

    boolean isStartArray();

    boolean isNull();

    JsonElement asToken();

    int getLineNumber();

    int getColumnNumber();
}
