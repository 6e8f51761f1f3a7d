/*
 * Shows a bare BaseDialog over ExampleActivity and checks what show does. It rescales the density
 * so the screen width is 360 dp, sets the immersive system-UI flags on the decor view, keeps the
 * window focusable, and sets the cutout mode to short edges.
 */
package com.lorretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lorretec.example.ExampleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseDialogTest {
    @Test
    public void showConvertsDensityAndGoesImmersiveAndFocusable() {
        ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Resetting density to 1 means the later equality holds only if show recomputes it from
        // the width.
        metrics.density = 1f;
        BaseDialog dialog = new BaseDialog(activity) {};
        dialog.show();

        assertTrue(dialog.isShowing());
        assertEquals(metrics.widthPixels / 360f, metrics.density, 0.0001f);
        Window window = dialog.getWindow();
        int immersive = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        // Masking with the expected bits lets the window carry other flags without failing the
        // check.
        assertEquals(immersive, window.getDecorView().getSystemUiVisibility() & immersive);
        assertEquals(0, window.getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                window.getAttributes().layoutInDisplayCutoutMode);
    }
}
