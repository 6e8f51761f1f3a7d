/*
 * Edits only the cutout mode of the given LayoutParams, which take effect once they are applied to
 * a window; all other fields stay as they were.
 */
package com.lorretec;

import android.view.WindowManager;

public final class WindowUtil {
    /** Lets a full-screen window lay out into the display cutout. */
    public static void adjustLayoutParams(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
