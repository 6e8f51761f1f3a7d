/*
 * Checks that MultiLayoutAdapter inflates each ItemModel's row from the layout registered for its
 * type with putLayoutId and then binds it. It also checks that a null element gets view type -255.
 */
package com.lorretec;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MultiLayoutAdapterTest {
    @Test
    public void rowsAreInflatedFromTheirTypesLayoutAndBound() {
        // Each lambda implements ItemModel's single method, giving types 7 and 9 without a class.
        ItemModel title = () -> 7;
        ItemModel entry = () -> 9;
        MultiLayoutAdapter adapter = new MultiLayoutAdapter(Arrays.asList(title, entry, entry, null)) {
            @Override
            public void bindItem(ItemViewHolder holder, Object item) {
                ((TextView) holder.itemView).setText(item == title ? "title" : "entry");
            }
        };
        adapter.putLayoutId(7, R.layout.example_title);
        adapter.putLayoutId(9, R.layout.example_entry);
        // The null element at index 3 reports -255, a type with no registered layout. The test
        // then trims the list so that only the three modelled rows are laid out.
        assertEquals(-255, adapter.getItemViewType(3));
        adapter.data = adapter.data.subList(0, 3);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Draining the main looper lets RecyclerView lay out and bind its rows.
        ShadowLooper.idleMainLooper();

        assertEquals(3, list.getChildCount());
        // Row ids come from the layout roots, so they show which layout each row was inflated
        // from.
        assertEquals(R.id.title, list.getChildAt(0).getId());
        assertEquals("title", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals(R.id.entry, list.getChildAt(2).getId());
        assertEquals("entry", ((TextView) list.getChildAt(2)).getText().toString());
    }
}
