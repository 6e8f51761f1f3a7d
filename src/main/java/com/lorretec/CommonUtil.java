package com.lorretec;

public final class CommonUtil {
    public static final char[] CHAR_TABLE = "0123456789abcdef".toCharArray();
}
