/*
 * Generic RecyclerView adapter that inflates the same layout for every row. Subclasses wrap the
 * view in a holder and bind each item, and row clicks go to one optional listener. The data list
 * is kept by reference, not copied, so callers change it and then notify the adapter themselves.
 */
package com.soldania.crypto.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 通用列表适配器：子类只管创建 holder 和绑定数据
 */
public abstract class MyRecycleAdapter<T> extends RecyclerView.Adapter<MyViewHolder> {
    private final Context context;
    private final List<T> dataList;
    private final int layoutId;
    private OnItemClickListener onItemClickListener;

    public MyRecycleAdapter(Context context, List<T> dataList, int layoutId) {
        this.context = context;
        this.dataList = dataList;
        this.layoutId = layoutId;
    }

    public abstract void onBindItem(MyViewHolder holder, int position, T item);

    public abstract MyViewHolder setViewHolder(View view, int viewType);

    public void onItemClick(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot false, the row gets the parent's layout params but is not added to it;
        // RecyclerView adds it.
        return setViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        onBindItem(holder, position, dataList.get(position));
        // The click handler reads the listener field at click time, so a listener set after
        // binding still gets clicks.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read at click time, so a moved row reports its current index; it
                // is NO_POSITION (-1) while an update is pending.
                onItemClickListener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
