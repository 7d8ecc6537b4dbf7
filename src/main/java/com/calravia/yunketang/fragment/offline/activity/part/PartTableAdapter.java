/*
 * The schedule tabs of PartActivity (tab_item): the selected schedule is blue; a tap on line_bag
 * reports the position to the listener, which selects it and loads its courses.
 */
package com.calravia.yunketang.fragment.offline.activity.part;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.fragment.offline.activity.bean.CourseSchedulingBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;

import java.util.ArrayList;
import java.util.List;

public class PartTableAdapter extends RecyclerView.Adapter<PartTableAdapter.MViewHolder> {
    private Context mContext;
    private List<CourseSchedulingBeen> lists = new ArrayList<>();
    private int be_selected_item = 0;
    private OnRecyclerItemClickerListener onItemClick;

    public PartTableAdapter(Context context) {
        mContext = context;
    }

    public void setLists(List<CourseSchedulingBeen> lists) {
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

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MViewHolder(LayoutInflater.from(mContext).inflate(R.layout.tab_item, null));
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, final int position) {
        holder.text_name.setText(lists.get(position).getTitle());
        holder.text_name.setTextColor(position == be_selected_item ? 0xCC2075F5 : 0xCC666666);
        holder.line_bag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.onRecyclerItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return lists == null ? 0 : lists.size();
    }

    class MViewHolder extends RecyclerView.ViewHolder {
        TextView text_name;
        View line_bag;

        MViewHolder(View view) {
            super(view);
            text_name = view.findViewById(R.id.text_name);
            line_bag = view.findViewById(R.id.line_bag);
            view.findViewById(R.id.image_table).setVisibility(View.GONE);
        }
    }
}
