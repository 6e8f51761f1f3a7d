/*
 * Item adapter that picks a layout for each item by its item type. putLayoutId registers
 * type-to-layout pairs, getDefaultItemType reads the type from each ItemModel, and
 * createDefaultViewHolder inflates the layout registered for that type.
 */
package com.lorretec;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import java.util.List;

public abstract class MultiLayoutAdapter
        extends ItemAdapter {
    public SparseIntArray layoutIdMap;

    public final void putLayoutId(int type, int layoutId) {
        if (this.layoutIdMap == null) {
            this.layoutIdMap = new SparseIntArray();
        }
        this.layoutIdMap.put(type, layoutId);
    }

    @Override
    public final int getDefaultItemType(int position) {
        ItemModel item = (ItemModel)this.data.get(position);
        // A null item reports type -255.
        return item != null ? item.getItemType() : -255;
    }

    public MultiLayoutAdapter(List data) {
        super(0, data);
    }

    @Override
    public final ItemViewHolder createDefaultViewHolder(ViewGroup parent, int viewType) {
        // A view type with no registered layout yields -404 as the layout id passed to inflate.
        int layoutId = this.layoutIdMap.get(viewType, -404);
        return this.createBaseViewHolder(this.inflater.inflate(layoutId, parent, false));
    }
}
