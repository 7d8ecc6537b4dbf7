/*
 * Category list on the left of MoreClassActivity. The selected row's label is blue, the others
 * grey; a row tap reports its index with the line_bag view.
 */
package com.calravia.yunketang.activity.more.classify;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.activity.course.ConditionsBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;

import java.util.ArrayList;
import java.util.List;

public class FragTabAdapter extends RecyclerView.Adapter<FragTabAdapter.MViewHolder> {
    private Context mContext;
    private List<ConditionsBeen> lists = new ArrayList<>();
    private int be_selected_item = -1;
    private OnRecyclerItemClickerListener onItemClick;

    public FragTabAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setLists(List<ConditionsBeen> lists) {
        this.lists = lists;
    }

    public int getBe_selected_item() {
        return be_selected_item;
    }

    public void setBe_selected_item(int be_selected_item) {
        this.be_selected_item = be_selected_item;
    }

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MViewHolder(LayoutInflater.from(mContext).inflate(R.layout.tab_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, final int position) {
        holder.text_name.setText(lists.get(position).getLabel());
        holder.text_name.setTextColor(position == be_selected_item ? 0xCC2075F5 : 0xCC666666);
        holder.line_bag.setSelected(position == be_selected_item);
        holder.line_bag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) onItemClick.onRecyclerItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return lists == null ? 0 : lists.size();
    }

    class MViewHolder extends RecyclerView.ViewHolder {
        View line_bag;
        TextView text_name;

        MViewHolder(View itemView) {
            super(itemView);
            line_bag = itemView.findViewById(R.id.line_bag);
            text_name = itemView.findViewById(R.id.text_name);
        }
    }
}
