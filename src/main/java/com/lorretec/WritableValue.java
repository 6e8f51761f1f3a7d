/*
 * Base for a value that serializes itself as JSON text through writeTo and also acts as its own
 * JSON token, answering every type check from a single state code. Position queries always return
 * -1, and writeValue and writeNode both go to UnsupportedWrite.refuse. toString renders through
 * writeTo into a StringWriter and turns a write failure into an error marker in the text instead
 * of throwing.
 */
package com.lorretec;

import java.io.IOException;
import java.io.StringWriter;

public abstract class WritableValue
        implements JsonAppendable, JsonElement {
    public int stateCode;

    public WritableValue() {
        // -1 matches none of the codes checked below: 1 for array start, 2 for object start, 4 for
        // finished and 8 for null.
        this.stateCode = -1;
    }

    public WritableValue(int stateCode) {
        this.stateCode = stateCode;
    }

    @Override
    public final boolean isFinished() {
        return this.stateCode == 4;
    }

    @Override
    public final int getLineNumber() {
        return -1;
    }

    @Override
    public final boolean isStartObject() {
        return this.stateCode == 2;
    }

    @Override
    public final void writeValue() {
        UnsupportedWrite.refuse(this);
    }

    @Override
    public final boolean isStartArray() {
        return this.stateCode == 1;
    }

    @Override
    public final JsonElement asToken() {
        return this;
    }

    @Override
    public final void writeNode() {
        UnsupportedWrite.refuse(this);
    }

    @Override
    public final boolean isNull() {
        return this.stateCode == 8;
    }

    @Override
    public final int getColumnNumber() {
        return -1;
    }

    public abstract void writeTo(StringWriter stringWriter)
            throws IOException;

    @Override
    public final String toString() {
        // 64 is only the initial buffer capacity; the writer grows as needed.
        StringWriter sw = new StringWriter(64);
        try {
            try {
                this.writeTo(sw);
            } catch (IOException e) {
                // The IOException is wrapped so the outer catch handles it, and the result then
                // reads "[ERROR: " followed by the exception text and "]".
                throw new JsonWriteException(e);
            }
        } catch (JsonWriteException e) {
            sw.write("[ERROR: ");
            sw.write(e.toString());
            sw.write("]");
        }
        return sw.toString();
    }
}
