/*
 * Binds watch-history rows to a RecyclerView, with at most one header and one footer view wrapped
 * around the data. Positions are shifted to make room for them: getItemCount adds one for each,
 * getItemViewType classifies position 0 and the last position, and onBindViewHolder subtracts the
 * header before indexing lists. A tap on a row reports the data index to the registered listener.
 * When the RecyclerView uses a grid layout, the header and footer span the whole row.
 */
package com.calravia.yunketang.fragment.my.activity.credit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.fragment.my.activity.history.History;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class MyCreditAdapter extends RecyclerView.Adapter<MyCreditAdapter.MViewHolder> {

    private Context mContext;
    private OnRecyclerItemClickerListener onItemClick;
    /**
     * The list starts empty, so counting works before setLists is called.
     */
    private List<History> lists = new ArrayList<>();
    private View VIEW_HEADER, VIEW_FOOTER;
    private RecyclerView mRecyclerView;
    /**
     * Header and footer holders wrap the stored views instead of inflating a layout.
     */
    private int TYPE_NORMAL = 1000, TYPE_HEADER = 1001, TYPE_FOOTER = 1002;

    public MyCreditAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The reference is swapped without any notify call; the caller must call notifyDataSetChanged,
     * as the presenter does.
     */
    public void setLists(List<History> lists) {
        this.lists = lists;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) return new MViewHolder(VIEW_FOOTER);
        else if (viewType == TYPE_HEADER) return new MViewHolder(VIEW_HEADER);
        return new MViewHolder(getLayout(R.layout.credit_item));
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        // Header and footer have no fields to bind.
        if (isHeaderView(position) || isFooterView(position)) return;
        // Turns the adapter position into a list index. For example, with a header, adapter
        // position 3 reads lists index 2.
        if (haveHeaderView()) position--;
        holder.text_term.setText(lists.get(position).getTitle());
        holder.text_time.setText(lists.get(position).getShowCreateTime());
        holder.text_playduration.setText(lists.get(position).getShowPlayDuration());
        // The listener receives the data index, not the adapter position.
        final int mposition = position;
        holder.rela_teacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onRecyclerItemClick(v, mposition);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero. For example, 5 rows plus a header and a footer give 7, with
        // the footer at position 6.
        int begin = lists == null ? 0 : lists.size();
        if (VIEW_FOOTER != null) begin++;
        if (VIEW_HEADER != null) begin++;
        return begin;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderView(position)) return TYPE_HEADER;
        else if (isFooterView(position)) return TYPE_FOOTER;
        else return TYPE_NORMAL;
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        try {
            // Because mRecyclerView must be null for this to pass, only the first RecyclerView
            // that attaches is kept.
            if (mRecyclerView == null && mRecyclerView != recyclerView)
                mRecyclerView = recyclerView;
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        TextView text_term, text_time,text_playduration;
        AutoRelativeLayout rela_teacher;

        MViewHolder(View itemView) {
            super(itemView);
            text_term = itemView.findViewById(R.id.text_term);
            text_time = itemView.findViewById(R.id.text_time);
            text_playduration=itemView.findViewById(R.id.text_playduration);
            rela_teacher = itemView.findViewById(R.id.rela_teacher);
        }
    }

    private View getLayout(int layoutId) {
        // Because no parent is given, layout params on the root of the XML are not applied.
        View mView = LayoutInflater.from(mContext).inflate(layoutId, null);
        return mView;
    }

    public void addHeaderView(View headerView) {
        if (haveHeaderView()) {
            // Only one header is allowed; a second call throws.
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            headerView.setLayoutParams(params);
            VIEW_HEADER = headerView;
            ifGridLayoutManager();
            notifyItemInserted(0);
        }
    }

    public void addFooterView(View footerView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            footerView.setLayoutParams(params);
            VIEW_FOOTER = footerView;
            ifGridLayoutManager();
            // VIEW_FOOTER is already set here, so getItemCount() - 1 is the footer's own position.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    //GridLayoutManager 下让头部和尾部占满整行
    private void ifGridLayoutManager() {
        // Before the adapter is attached there is no RecyclerView, so calls from addHeaderView or
        // addFooterView do nothing; onAttachedToRecyclerView runs this again later.
        if (mRecyclerView == null) return;
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.getSpanSizeLookup();
            // Replaces any existing span lookup. For example, with a span count of 3, the header
            // and footer take 3 spans and each row takes 1.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    boolean isHeaderFooterPosition = isHeaderView(position) || isFooterView(position);
                    return isHeaderFooterPosition ? gridManager.getSpanCount() : 1;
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
        // The footer's position depends on the current count, so it moves whenever the list
        // changes.
        return haveFooterView() && position == getItemCount() - 1;
    }

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }
}
