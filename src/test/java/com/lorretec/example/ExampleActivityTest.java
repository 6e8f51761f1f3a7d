/*
 * Launches ExampleActivity and checks that the five rows use the title or entry layout in list
 * order and carry their text. It then checks that clicking the Pear entry opens a dialog showing
 * "Pear".
 */
package com.lorretec.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.tvbox.osc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ExampleActivityTest {
    @Test
    public void listShowsRowsByTypeAndAClickOnAnEntryShowsItInADialog() {
        ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        ViewGroup list = activity.findViewById(R.id.list);
        // Five children means every row was laid out, not just some of them.
        assertEquals(5, list.getChildCount());
        int[] ids = {R.id.title, R.id.entry, R.id.entry, R.id.title, R.id.entry};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(ids[i], list.getChildAt(i).getId());
        }
        assertEquals("Vegetables", ((TextView) list.getChildAt(3)).getText().toString());

        // Child 2 is the Pear entry; clicking it runs the listener that bindItem set.
        list.getChildAt(2).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's content frame holds the TextView that EntryDialog set as its content view.
        View content = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Pear", ((TextView) content).getText().toString());
    }
}
