/*
 * Shows a vertical outer list in which each row holds a title and a nested RecyclerView. For row
 * position p, onBindViewHolder takes the inner list stringList.get(p) and builds a
 * DeleteItemRecycleViewAdapter with p as its list index and the shared click listener. It then
 * attaches that adapter to the row's rv_item with a new vertical LinearLayoutManager. A tap on an
 * inner item therefore reaches the listener as (outer position, inner position).
 */
package com.melnevan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevan.R;

import java.util.List;

/**
 * @Description 删除模式的RecycleView
 */
public class DeleteRecycleViewAdapter extends RecyclerView.Adapter<DeleteRecycleViewAdapter.MyViewHolder> {


    //此列表里面放了List<String>
    private List<List<String>> stringList;

    private Context context;





    /**
     * Row titles by outer position: row 0 shows "Button" and row 1 shows "EditTextView".
     */
    private String[] tittleArr ={"Button","EditTextView"};
    /**
     * @param stringList
     * @param onDeleteItemClickListener
     */
    public DeleteRecycleViewAdapter(Context context,List<List<String>> stringList,
                                    DeleteItemRecycleViewAdapter.OnDeleteItemClickListener onDeleteItemClickListener) {
        this.stringList = stringList;
        this.context = context;
        this.onDeleteItemClickListener = onDeleteItemClickListener;

    }

    /**
     * Handed unchanged to every inner adapter created in onBindViewHolder.
     */
    private DeleteItemRecycleViewAdapter.OnDeleteItemClickListener onDeleteItemClickListener;

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.popup_rv_item,parent,false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        List<String> list = stringList.get(position);

        // The title comes from tittleArr by position and does not depend on the contents of list.
        holder.tvTittle.setText(tittleArr[position]);


        //创建子RecycleView adapter
        //这里子RecycleViewAdapter与onDeleteItemClickListener判断是哪一个列表哪一个位置实现点击选中功能
        DeleteItemRecycleViewAdapter deleteItemRecycleViewAdapter =
                new DeleteItemRecycleViewAdapter(position,list,onDeleteItemClickListener);

        // Each bind creates a fresh layout manager and inner adapter, so a recycled holder drops
        // the inner list it showed before.
        LinearLayoutManager manager = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);

        //布局管理器
        holder.rvItem.setLayoutManager(manager);
        holder.rvItem.setAdapter(deleteItemRecycleViewAdapter);


    }

    @Override
    public int getItemCount() {
        return stringList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        public TextView tvTittle;
        public RecyclerView rvItem;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            tvTittle = itemView.findViewById(R.id.tv_tittle);
            rvItem = itemView.findViewById(R.id.rv_item);
        }
    }

}
