/*
 * Supplies rows inflated from popup_layout to a RecyclerView, with a holder that keeps only the
 * row's root view. onBindViewHolder sets nothing and getItemCount returns 0, so the RecyclerView
 * asks for no rows and calls neither onCreateViewHolder nor onBindViewHolder.
 */
package com.melnevan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevan.R;

public class MineRecycleViewAdapter extends RecyclerView.Adapter<MineRecycleViewAdapter.MyViewHolder> {
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.popup_layout,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
