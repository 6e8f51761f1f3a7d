package androidx.media3.session;

public final class o000 {
    /** A WritableValue is written as text through toString and writeTo only. */
    public static void OooOooo(Object value) {
        throw new UnsupportedOperationException(value.getClass().getName() + " is written through toString");
    }
}
