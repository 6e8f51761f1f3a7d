/*
 * Single-layout RecyclerView adapter over a raw List. getItemViewType always yields
 * getDefaultItemType's 0 unless a subclass overrides it. Every row is inflated from layoutResId
 * and passed, with its list element, to the subclass's bindItem. The inflater is created lazily
 * from the first parent's context in onCreateViewHolder, so createDefaultViewHolder fails if it is
 * called before that.
 */
package com.lorretec;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    public final int layoutResId;
    public List data;
    public LayoutInflater inflater;

    public ItemAdapter(int layoutResId, List data) {
        this.layoutResId = layoutResId;
        // A null list becomes an empty one, so getItemCount and onBindViewHolder never see null.
        this.data = data == null ? new ArrayList() : data;
    }

    public int getDefaultItemType(int position) {
        return 0;
    }

    public ItemViewHolder createDefaultViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false lets RecyclerView add the view itself, while parent still supplies
        // the layout params.
        return this.createBaseViewHolder(this.inflater.inflate(this.layoutResId, parent, false));
    }

    public ItemViewHolder createBaseViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    public abstract void bindItem(ItemViewHolder holder, Object item);

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return this.getDefaultItemType(position);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(parent.getContext());
        }
        return this.createDefaultViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        this.bindItem(holder, this.data.get(position));
    }
}
