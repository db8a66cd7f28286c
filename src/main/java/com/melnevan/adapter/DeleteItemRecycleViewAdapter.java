/*
 * Binds one flat list of strings to rows of the popup_rv_item layout and shows each string in the
 * row's tv_tittle view. The adapter is built with the index of the list it shows. Every row click
 * reports that fixed listIndex together with the row position to the OnDeleteItemClickListener, so
 * one listener shared by several adapters can tell which list and which row was tapped.
 */
package com.melnevan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevan.R;

import java.util.List;

/**
 * @Description  recyclerview中recyclerview适配器
 */
public class DeleteItemRecycleViewAdapter extends RecyclerView.Adapter<DeleteItemRecycleViewAdapter.MyViewHolder> {


    private List<String> stringList;

    /**
     * Index of this list within the outer list. It is passed back unchanged in every click, for
     * example 1 for the second list.
     */
    private int listIndex;


    private OnDeleteItemClickListener onDeleteItemClickListener;

    public DeleteItemRecycleViewAdapter(int listIndex , List<String> stringList, OnDeleteItemClickListener onDeleteItemClickListener) {
        this.stringList = stringList;
        this.onDeleteItemClickListener = onDeleteItemClickListener;
        this.listIndex = listIndex;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.popup_rv_item, parent,false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

//        显示name并绑定点击事件
        holder.tvTittle.setText(stringList.get(position));
        // The lambda reads the listener from the field when the click happens, so a later
        // setOnDeleteItemClickListener call also reaches rows that are already bound.
        holder.tvTittle.setOnClickListener((view -> onDeleteItemClickListener.onItemClick(listIndex,position)));


    }

    @Override
    public int getItemCount() {
        return stringList.size();
    }






    /**
     *  重点！需要实现点击事件在哪个列表的哪个位置
     */
    public interface OnDeleteItemClickListener {

        void onItemClick(int listIndex,int position);

    }

    public void setOnDeleteItemClickListener(OnDeleteItemClickListener onDeleteItemClickListener) {
        this.onDeleteItemClickListener = onDeleteItemClickListener;
    }

    /**
     *  视图
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

        public TextView tvTittle;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTittle = itemView.findViewById(R.id.tv_tittle);

        }
    }
}
