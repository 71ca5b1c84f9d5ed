/*
 * Plain ViewHolder that keeps only the row view; binders reach its children through itemView.
 */
package com.soldania.crypto.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MyViewHolder extends RecyclerView.ViewHolder {
    public MyViewHolder(View itemView) {
        super(itemView);
    }
}
