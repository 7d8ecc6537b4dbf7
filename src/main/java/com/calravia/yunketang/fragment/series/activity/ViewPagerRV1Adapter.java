/*
 * Lives of one page of the series detail's live pager. A row tap reports its index with the
 * vper_item_layout view.
 */
package com.calravia.yunketang.fragment.series.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerRV1Adapter extends RecyclerView.Adapter<ViewPagerRV1Adapter.MViewHolder> {
    private Context mContext;
    private List<LiveInfo.DataBean> lists = new ArrayList<>();
    private OnRecyclerItemClickerListener onItemClick;

    public ViewPagerRV1Adapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setLists(List<LiveInfo.DataBean> lists) {
        this.lists = lists;
    }

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MViewHolder(LayoutInflater.from(mContext).inflate(R.layout.class_main_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, final int position) {
        LiveInfo.DataBean been = lists.get(position);
        holder.f1_name_tv.setText(been.getTitle());
        holder.f1_teacher.setText("讲师：" + (been.getTeacherName() == null ? "" : been.getTeacherName()));
        holder.text_totletime.setText(been.getStartTime());
        holder.vper_item_layout.setOnClickListener(new View.OnClickListener() {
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
        View vper_item_layout;
        TextView f1_name_tv, f1_teacher, text_totletime;

        MViewHolder(View itemView) {
            super(itemView);
            vper_item_layout = itemView.findViewById(R.id.vper_item_layout);
            f1_name_tv = itemView.findViewById(R.id.f1_name_tv);
            f1_teacher = itemView.findViewById(R.id.f1_teacher);
            text_totletime = itemView.findViewById(R.id.text_totletime);
        }
    }
}
