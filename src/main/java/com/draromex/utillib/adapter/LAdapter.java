/*
 * Subclasses supply one layout id and onBind. The adapter inflates that layout for every row in a
 * bare ViewHolder and passes each row its list item. Row taps go to an optional listener with the
 * row's current adapter position. setData swaps the backing list and redraws every row.
 */
package com.draromex.utillib.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose items are bound by onBind on views inflated from one layout.
 */
public abstract class LAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int layoutId;
    private List list = new ArrayList();
    private OnLItemClickListener onLItemClickListener;

    public interface OnLItemClickListener {
        void onItemClick(LAdapter adapter, View view, int position);
    }

    public LAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    public abstract void onBind(View view, Object item, int position);

    public Object getItem(int position) {
        return list.get(position);
    }

    public void setData(List list) {
        // Keeps the caller's list itself, and the adapter reads it on every bind and count.
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnLItemClickListener(OnLItemClickListener onLItemClickListener) {
        this.onLItemClickListener = onLItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        // ViewHolder is abstract, so an empty anonymous subclass is needed.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBind(holder.itemView, list.get(position), position);
        holder.itemView.setOnClickListener(v -> {
            if (onLItemClickListener != null) {
                // The position is read at tap time, so a row that moved since binding reports
                // where it is now. During an update it can be NO_POSITION (-1).
                onLItemClickListener.onItemClick(this, v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
