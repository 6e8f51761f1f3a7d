// Stand-in for AndroidAutoSize's AutoSize, which the registries here do not serve: only the call
// that this project makes.
package me.jessyan.autosize;

import android.app.Activity;
import android.util.DisplayMetrics;

public final class AutoSize {
    /**
     * Sets the activity's density so that the screen's width (or height) is sizeInDp dp wide. A
     * sizeInDp of 0 or less leaves the metrics as they are.
     */
    public static void autoConvertDensity(Activity activity, float sizeInDp, boolean isBaseOnWidth) {
        if (sizeInDp <= 0) return;
        // Only the activity's metrics change here; AndroidAutoSize's AutoSize also sets the
        // application's.
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        float density = (isBaseOnWidth ? metrics.widthPixels : metrics.heightPixels) / sizeInDp;
        metrics.scaledDensity = metrics.scaledDensity / metrics.density * density;
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }
}
