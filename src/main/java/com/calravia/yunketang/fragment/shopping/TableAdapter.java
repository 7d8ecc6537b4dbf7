package com.calravia.yunketang.fragment.shopping;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calravia.yunketang.R;
import com.calravia.yunketang.fragment.shopping.been.TableShoopringBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城首页导航（图标 + 名称），点击 f4_play_record 回调列表下标
 */
public class TableAdapter extends RecyclerView.Adapter<TableAdapter.MViewHolder> {
    private Context mContext;
    private List<TableShoopringBeen> lists = new ArrayList<>();
    private OnRecyclerItemClickerListener onItemClick;

    public TableAdapter(Context mContext, Activity activity) {
        this.mContext = mContext;
    }

    public List<TableShoopringBeen> getLists() {
        return lists;
    }

    public void setLists(List<TableShoopringBeen> lists) {
        this.lists = lists;
    }

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MViewHolder(LayoutInflater.from(mContext).inflate(R.layout.activity_home_table, null));
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, final int position) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.loding_img);
        requestOptions.error(R.mipmap.lodingerror);
        Glide.with(mContext).load(lists.get(position).getIconUrl()).apply(requestOptions).into(holder.image_table);
        holder.text_table.setText(lists.get(position).getNavName());
        holder.f4_play_record.setOnClickListener(new View.OnClickListener() {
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

    public class MViewHolder extends RecyclerView.ViewHolder {
        ImageView image_table;
        TextView text_table;
        AutoRelativeLayout f4_play_record;

        MViewHolder(View view) {
            super(view);
            image_table = (ImageView) view.findViewById(R.id.image_table);
            text_table = (TextView) view.findViewById(R.id.text_table);
            f4_play_record = (AutoRelativeLayout) view.findViewById(R.id.f4_play_record);
        }
    }
}
