/*
 * Base for app dialogs that adapts the window layout on Android P and later, applies AutoSize
 * density scaling from the host Activity before showing, and shows the window in immersive
 * full-screen mode. onCreate adjusts the layout parameters before the superclass creates the
 * content. show scales density first, then shows the dialog unfocusable, sets the system UI flags
 * on the decor view, and restores focusability.
 */
package com.lorretec;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.github.tvbox.osc.R;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.internal.CustomAdapt;

public abstract class BaseDialog extends Dialog {
    public BaseDialog(Context context) {
        // Without an explicit theme the dialog uses the app's CustomDialogStyle.
        super(context, R.style.CustomDialogStyle);
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On API 28 and up the attributes are read, passed to WindowUtil.adjustLayoutParams and
        // written back before super.onCreate, so they are in place when the window is set up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            WindowUtil.adjustLayoutParams(params);
            getWindow().setAttributes(params);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        // Dialog wraps the context that it is given, so the Activity is the wrapper's base context.
        Context context = ((ContextWrapper) getContext()).getBaseContext();
        if (context instanceof Activity) {
            // Uses the Activity's own size in dp and width basis when it implements CustomAdapt;
            // otherwise it uses 0 and width-based scaling.
            AutoSize.autoConvertDensity((Activity) context,
                    context == null ? 0f : (context instanceof CustomAdapt ? ((CustomAdapt)context).getSizeInDp() : 0f),
                    context == null ? true : (context instanceof CustomAdapt ? ((CustomAdapt)context).isBaseOnWidth() : true));
        }

        // The window stays unfocusable while it appears and the immersive flags are applied, then
        // becomes focusable again.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
        // The decor view's existing flags are kept, and layout-stable, hide-navigation,
        // full-screen and sticky immersive are added to them; this runs after super.show so the
        // flags apply to the shown window.
        int flag = this.getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        this.getWindow().getDecorView().setSystemUiVisibility(flag);
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
}
