package com.calravia.yunketang.fragment.shopping.activity.classify;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calravia.yunketang.R;
import com.calravia.yunketang.fragment.shopping.been.ClassBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品分类左侧列表，be_selected_item 为当前选中的分类，点击 line_bag 回调下标
 */
public class ClassTabAdapter extends RecyclerView.Adapter<ClassTabAdapter.MViewHolder> {
    private Context mContext;
    private int be_selected_item = -1;
    private List<ClassBeen> lists = new ArrayList<>();
    private OnRecyclerItemClickerListener onItemClick;

    public ClassTabAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public List<ClassBeen> getLists() {
        return lists;
    }

    public void setLists(List<ClassBeen> lists) {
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
        boolean selected = be_selected_item == position;
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.loding_img);
        options.error(R.mipmap.lodingerror);
        Glide.with(mContext).load(lists.get(position).getIconUrl()).apply(options).into(holder.image_table);
        holder.text_name.setText(lists.get(position).getNavName());
        holder.text_name.setTextColor(Color.parseColor(selected ? "#2075F5" : "#333333"));
        holder.line_bag.setBackgroundColor(Color.parseColor(selected ? "#FFFFFF" : "#F5F5F5"));
        holder.line_bag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClick != null) onItemClick.onRecyclerItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return lists == null ? 0 : lists.size();
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        ImageView image_table;
        TextView text_name;
        AutoRelativeLayout line_bag;

        MViewHolder(View view) {
            super(view);
            image_table = (ImageView) view.findViewById(R.id.image_table);
            text_name = (TextView) view.findViewById(R.id.text_name);
            line_bag = (AutoRelativeLayout) view.findViewById(R.id.line_bag);
        }
    }
}
