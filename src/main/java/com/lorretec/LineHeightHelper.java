package com.lorretec;

public class LineHeightHelper {
}
