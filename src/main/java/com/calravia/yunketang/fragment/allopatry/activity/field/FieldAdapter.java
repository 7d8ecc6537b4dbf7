package com.calravia.yunketang.fragment.allopatry.activity.field;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.fragment.allopatry.been.ChildrenBeen;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 子领域标签列表，选中的标签为蓝色
 */
public class FieldAdapter extends RecyclerView.Adapter<FieldAdapter.MViewHolder> {
    private Context mContext;
    private List<ChildrenBeen> lists = new ArrayList<>();

    public FieldAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_search_keyword, null));
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        boolean choose = lists.get(position).getChoose();
        holder.tv_content.setText(lists.get(position).getLabel());
        holder.image_clone.setVisibility(View.GONE);
        holder.line_bag.setBackgroundResource(choose ? R.drawable.choose_freld : R.drawable.choose_freld_gray);
        holder.tv_content.setTextColor(Color.parseColor(choose ? "#2075F5" : "#333333"));
    }

    @Override
    public int getItemCount() {
        return lists == null ? 0 : lists.size();
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        TextView tv_content;
        AutoLinearLayout line_bag;
        ImageView image_clone;

        MViewHolder(View itemView) {
            super(itemView);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            line_bag = (AutoLinearLayout) itemView.findViewById(R.id.line_bag);
            image_clone = (ImageView) itemView.findViewById(R.id.image_clone);
        }
    }
}
