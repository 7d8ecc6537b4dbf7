/*
 * Course list tab of the series detail: title, teacher and cover of each course. A row tap
 * reports its index with the lubo_item_RL view.
 */
package com.calravia.yunketang.fragment.series.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calravia.yunketang.R;
import com.calravia.yunketang.fragment.home.DataBean;
import com.calravia.yunketang.fragment.home.been.RecommentBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;

import java.util.ArrayList;
import java.util.List;

public class CourseListAdapter extends RecyclerView.Adapter<CourseListAdapter.MViewHolder> {
    private Context mContext;
    private List<RecommentBeen> lists = new ArrayList<>();
    private OnRecyclerItemClickerListener onItemClick;

    public CourseListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setLists(List<RecommentBeen> lists) {
        this.lists = lists;
    }

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MViewHolder(LayoutInflater.from(mContext).inflate(R.layout.course_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, final int position) {
        DataBean data = lists.get(position).getData();
        if (data == null) {
            holder.lubo_item_title_tv.setText("");
            holder.f1_teachername.setText("");
            Glide.with(mContext).clear(holder.lubo_item_Iv);
            holder.lubo_item_RL.setOnClickListener(null);
            return;
        }
        holder.lubo_item_title_tv.setText(data.getTitle());
        holder.f1_teachername.setText(data.getTeacherName() == null ? "" : "讲师：" + data.getTeacherName());
        if (data.getCoverImg() != null) {
            Glide.with(mContext).load(data.getCoverImg())
                    .apply(new RequestOptions().placeholder(R.mipmap.loding_img).error(R.mipmap.lodingerror))
                    .into(holder.lubo_item_Iv);
        } else {
            Glide.with(mContext).clear(holder.lubo_item_Iv);
        }
        holder.lubo_item_RL.setOnClickListener(new View.OnClickListener() {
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
        View lubo_item_RL;
        ImageView lubo_item_Iv;
        TextView lubo_item_title_tv, f1_teachername;

        MViewHolder(View itemView) {
            super(itemView);
            lubo_item_RL = itemView.findViewById(R.id.lubo_item_RL);
            lubo_item_Iv = itemView.findViewById(R.id.lubo_item_Iv);
            lubo_item_title_tv = itemView.findViewById(R.id.lubo_item_title_tv);
            f1_teachername = itemView.findViewById(R.id.f1_teachername);
        }
    }
}
