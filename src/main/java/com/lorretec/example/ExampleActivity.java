/*
 * On a fresh start the activity adds one ExampleFragment to the content frame. That fragment's
 * initData fills a RecyclerView with fixed Row models through ExampleAdapter, which inflates the
 * title or entry layout according to each row's type. Entry rows get a click listener that opens
 * an EntryDialog holding the row's text. For AndroidAutoSize's CustomAdapt, the activity reports a
 * base of 360 dp measured across the width.
 */
package com.lorretec.example;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.R;
import com.lorretec.BaseDialog;
import com.lorretec.ItemModel;
import com.lorretec.ItemViewHolder;
import com.lorretec.LazyFragment;
import com.lorretec.MultiLayoutAdapter;

import java.util.Arrays;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

/** The example: a list of titles and entries in a LazyFragment; a click on an entry shows it in a dialog. */
public class ExampleActivity extends FragmentActivity implements CustomAdapt {
    /**
     * These codes serve both as Row types and as MultiLayoutAdapter layout keys, so they must stay
     * distinct.
     */
    public static final int TITLE = 0;
    public static final int ENTRY = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the fragment by itself, and adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ExampleFragment()).commit();
        }
    }

    @Override
    public float getSizeInDp() {
        // With isBaseOnWidth true, the screen width is treated as 360 dp: a screen 1080 px wide
        // gets density 1080 / 360 = 3.
        return 360;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    public static class ExampleFragment extends LazyFragment {
        @Override
        public int getLayoutId() {
            return R.layout.example_list;
        }

        @Override
        public void initData() {
            RecyclerView list = (RecyclerView) findView(R.id.list);
            list.setLayoutManager(new LinearLayoutManager(context));
            // Arrays.asList gives a fixed-size list, so the adapter's data can be changed in place
            // but cannot grow or shrink.
            list.setAdapter(new ExampleAdapter(Arrays.asList(new Row(TITLE, "Fruit"), new Row(ENTRY, "Apple"),
                    new Row(ENTRY, "Pear"), new Row(TITLE, "Vegetables"), new Row(ENTRY, "Leek"))));
        }
    }

    public static class Row implements ItemModel {
        public final int type;
        public final String text;

        public Row(int type, String text) {
            this.type = type;
            this.text = text;
        }

        @Override
        public int getItemType() {
            return type;
        }
    }

    public static class ExampleAdapter extends MultiLayoutAdapter {
        public ExampleAdapter(List data) {
            super(data);
            putLayoutId(TITLE, R.layout.example_title);
            putLayoutId(ENTRY, R.layout.example_entry);
        }

        @Override
        public void bindItem(ItemViewHolder holder, Object item) {
            // Both casts hold because every element is a Row and both row layouts have a TextView
            // as their root.
            Row row = (Row) item;
            TextView view = (TextView) holder.itemView;
            view.setText(row.text);
            // Title rows get no listener; RecyclerView reuses a view only for rows of the same
            // type, so an entry's listener never ends up on a title.
            if (row.type == ENTRY) {
                // The lambda captures this bind's row, so a click shows the text most recently
                // bound to that view.
                view.setOnClickListener(v -> new EntryDialog(v.getContext(), row.text).show());
            }
        }
    }

    public static class EntryDialog extends BaseDialog {
        public final String text;

        public EntryDialog(Context context, String text) {
            super(context);
            this.text = text;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The dialog builds its only view in code, so it needs no layout file.
            TextView view = new TextView(getContext());
            view.setText(text);
            setContentView(view);
        }
    }
}
