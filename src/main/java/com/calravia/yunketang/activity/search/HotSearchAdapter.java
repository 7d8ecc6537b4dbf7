/*
 * Hot-search tags of SearchActivity; the selected tag is drawn chosen. A tap reports the index with
 * the btn_text_lessiom view.
 */
package com.calravia.yunketang.activity.search;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.activity.course.ConditionsBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;

import java.util.ArrayList;
import java.util.List;

public class HotSearchAdapter extends RecyclerView.Adapter<HotSearchAdapter.MViewHolder> {
    private Context mContext;
    private List<ConditionsBeen> lists = new ArrayList<>();
    private int selectedId = -1;
    private OnRecyclerItemClickerListener onItemClick;

    public HotSearchAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setLists(List<ConditionsBeen> lists) {
        this.lists = lists;
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MViewHolder(LayoutInflater.from(mContext).inflate(R.layout.lessiom_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, final int position) {
        boolean chosen = position == selectedId;
        holder.btn_text_lessiom.setText(lists.get(position).getLabel());
        holder.btn_text_lessiom.setTextColor(Color.parseColor(chosen ? "#2075F5" : "#333333"));
        holder.image_bag.setImageResource(chosen ? R.mipmap.btn_yes_choose : R.mipmap.btn_no_choose);
        holder.btn_text_lessiom.setOnClickListener(new View.OnClickListener() {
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
        TextView btn_text_lessiom;
        ImageView image_bag;

        MViewHolder(View itemView) {
            super(itemView);
            btn_text_lessiom = itemView.findViewById(R.id.btn_text_lessiom);
            image_bag = itemView.findViewById(R.id.image_bag);
        }
    }
}
