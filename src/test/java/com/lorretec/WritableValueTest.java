/*
 * Tests WritableValue's toString, which gives what writeTo wrote or, if writeTo fails, an error
 * marker holding the exception message. It also tests the token predicates, each of which holds
 * for exactly one state code.
 */
package com.lorretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.IOException;
import java.io.StringWriter;

public class WritableValueTest {
    static class Value extends WritableValue {
        final String text;

        Value(int stateCode, String text) {
            super(stateCode);
            this.text = text;
        }

        @Override
        public void writeTo(StringWriter stringWriter) throws IOException {
            // A null text stands for a failed write and drives toString's error path.
            if (text == null) throw new IOException("disk full");
            stringWriter.write(text);
        }
    }

    @Test
    public void toStringGivesWhatWriteToWroteOrTheError() {
        assertEquals("[1,2]", new Value(1, "[1,2]").toString());
        String error = new Value(1, null).toString();
        assertTrue(error, error.startsWith("[ERROR: ") && error.contains("disk full") && error.endsWith("]"));
    }

    private static int predicates(WritableValue value) {
        // Packs the four predicates into bits, so one equality checks that a code sets its own
        // predicate and no other.
        return (value.isStartArray() ? 1 : 0) | (value.isStartObject() ? 2 : 0)
                | (value.isFinished() ? 4 : 0) | (value.isNull() ? 8 : 0);
    }

    @Test
    public void eachPredicateHoldsForItsStateCodeAlone() {
        for (int code : new int[] {1, 2, 4, 8}) {
            // Each code equals its predicate's bit, so code 4 reads back as 4 only if isFinished
            // alone holds.
            assertEquals(code, predicates(new Value(code, "")));
        }
        WritableValue value = new WritableValue() {
            @Override
            public void writeTo(StringWriter stringWriter) {
            }
        };
        // A value built with no arguments sets no predicate, is its own token, and reports -1 for
        // both line and column.
        assertEquals(0, predicates(value));
        assertSame(value, value.asToken());
        assertEquals(-1, value.getLineNumber());
        assertEquals(-1, value.getColumnNumber());
    }
}
