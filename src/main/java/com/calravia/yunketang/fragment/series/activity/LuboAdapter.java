/*
 * Recorded videos of a series, each under the series' recorded cover. A row tap reports its index
 * with the lubo_item_Iv_layout_p view.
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
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;

import java.util.ArrayList;
import java.util.List;

public class LuboAdapter extends RecyclerView.Adapter<LuboAdapter.MViewHolder> {
    private Context mContext;
    private List<RecordInfo.DataBean.VideosBean> lists = new ArrayList<>();
    private OnRecyclerItemClickerListener onItemClick;

    public LuboAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setLists(List<RecordInfo.DataBean.VideosBean> lists) {
        this.lists = lists;
    }

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MViewHolder(LayoutInflater.from(mContext).inflate(R.layout.series_lubo_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, final int position) {
        holder.lubo_item_title_tv.setText(lists.get(position).getTitle());
        if (!SeriesCourseDetailsActivity.luboImageUrl.isEmpty()) {
            Glide.with(mContext).load(SeriesCourseDetailsActivity.luboImageUrl)
                    .apply(new RequestOptions().placeholder(R.mipmap.loding_img).error(R.mipmap.lodingerror))
                    .into(holder.lubo_item_Iv);
        }
        holder.lubo_item_Iv_layout_p.setOnClickListener(new View.OnClickListener() {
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
        View lubo_item_Iv_layout_p;
        ImageView lubo_item_Iv;
        TextView lubo_item_title_tv;

        MViewHolder(View itemView) {
            super(itemView);
            lubo_item_Iv_layout_p = itemView.findViewById(R.id.lubo_item_Iv_layout_p);
            lubo_item_Iv = itemView.findViewById(R.id.lubo_item_Iv);
            lubo_item_title_tv = itemView.findViewById(R.id.lubo_item_title_tv);
        }
    }
}
