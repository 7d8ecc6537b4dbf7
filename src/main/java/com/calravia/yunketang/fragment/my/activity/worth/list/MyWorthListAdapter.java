/*
 * Adapter for score record rows: each WorthListBeen entry fills the type, time and score text of
 * my_list_item. It supports one optional header at position 0 and one footer at the last position,
 * shifting list indices by one when a header is present. In a GridLayoutManager, the header and
 * footer span a full row. The list comes from the presenter through setLists, which only swaps the
 * reference; the presenter calls notifyDataSetChanged itself.
 */
package com.calravia.yunketang.fragment.my.activity.worth.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.fragment.my.been.WorthListBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;

import java.util.ArrayList;
import java.util.List;

public class MyWorthListAdapter extends RecyclerView.Adapter<MyWorthListAdapter.MViewHolder> {
    /**
     * Empty until setLists is called, so getItemCount returns 0 before the first response instead
     * of failing.
     */
    private List<WorthListBeen> lists = new ArrayList<>();
    private WorthListBeen been;
    private Context mContext;
    private OnRecyclerItemClickerListener onItemClick;
    private RecyclerView mRecyclerView;
    private View VIEW_HEADER, VIEW_FOOTER;
    /**
     * Type codes compared in onCreateViewHolder; the header and footer types reuse the stored
     * views.
     */
    private int TYPE_NORMAL = 1000, TYPE_HEADER = 1001, TYPE_FOOTER = 1002;

    public MyWorthListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setLists(List<WorthListBeen> lists) {
        this.lists = lists;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) return new MViewHolder(VIEW_FOOTER);
        else if (viewType == TYPE_HEADER) return new MViewHolder(VIEW_HEADER);

        return new MViewHolder(getLayout(R.layout.my_list_item));
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) { //position=0，第一个是呀添加的头布局
        // For example, with a header and 20 rows, position 1 binds index 0 and position 20 binds
        // index 19; position 21 is the footer if one exists.
        if (isHeaderView(position) || isFooterView(position)) return;
        if (haveHeaderView()) {
            position -= 1;
        }
        been = lists.get(position);
        holder.text_type.setText(been.getType());
        holder.text_time.setText(been.getTime());
        holder.text_score.setText(been.getScore());

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty; the header and footer add one each.
        int count = (lists == null ? 0 : lists.size());
        if (VIEW_FOOTER != null) count++;
        if (VIEW_HEADER != null) count++;
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderView(position)) return TYPE_HEADER;
        else if (isFooterView(position)) return TYPE_FOOTER;
        return TYPE_NORMAL;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView mRecyclerView) {
        try {
            // Keeps only the first attached RecyclerView, then installs the span lookup if that
            // view uses a grid.
            if (this.mRecyclerView == null && this.mRecyclerView != mRecyclerView) {
                this.mRecyclerView = mRecyclerView;
            }
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private View getLayout(int layoutId) {
        // Inflated without a parent, so the row root's layout attributes from the XML are dropped.
        return LayoutInflater.from(mContext).inflate(layoutId, null);
    }

    public void addHeaderView(View view) {
        // A second header throws IllegalStateException instead of replacing the first.
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
            VIEW_HEADER = view;
            // Has no effect until the adapter is attached, because mRecyclerView is still null;
            // attachment runs it again.
            ifGridLayoutManager();
            this.notifyItemInserted(0);
        }
    }

    public void addFooterView(View view) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
            VIEW_FOOTER = view;
            ifGridLayoutManager();
            // Runs after VIEW_FOOTER is set, so getItemCount - 1 is the footer's own position.
            this.notifyItemInserted(getItemCount() - 1);
        }
    }

    private void ifGridLayoutManager() {
        if (mRecyclerView == null) return;
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.getSpanSizeLookup();
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The header and footer get the full span count; ordinary rows take one
                    // column.
                    return (isHeaderView(position) || isFooterView(position)) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    private boolean haveHeaderView() {
        return VIEW_HEADER != null;
    }

    public boolean haveFooterView() {
        return VIEW_FOOTER != null;
    }

    private boolean isHeaderView(int position) {
        return haveHeaderView() && position == 0;
    }

    private boolean isFooterView(int position) {
        // Because getItemCount includes the footer, this matches the last position, e.g. 21 out of
        // 22 items.
        return haveFooterView() && position == getItemCount() - 1;
    }


    public class MViewHolder extends RecyclerView.ViewHolder {
        TextView text_time, text_type, text_score;
        MViewHolder(View view) {
            super(view);
            text_type = (TextView) view.findViewById(R.id.text_type);  //类型
            text_time = (TextView) view.findViewById(R.id.text_time);  //时间
            text_score = (TextView) view.findViewById(R.id.text_score); //积分
        }
    }

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }
}
