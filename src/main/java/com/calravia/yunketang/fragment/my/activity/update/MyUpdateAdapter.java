/*
 * Binds download records to rows, with one optional header view and one optional footer view
 * around them. Row positions map to list indices by subtracting one when a header exists.
 * getItemCount, getItemViewType and isFooterView all derive from the list size plus the two
 * optional views. When the attached RecyclerView uses a GridLayoutManager, a span lookup makes the
 * header and footer fill a whole row. setLists only swaps the list reference, so the caller must
 * call notifyDataSetChanged afterwards.
 */
package com.calravia.yunketang.fragment.my.activity.update;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.fragment.my.been.Update;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;

import java.util.ArrayList;
import java.util.List;

public class MyUpdateAdapter extends RecyclerView.Adapter<MyUpdateAdapter.MViewHolder> {
    private List<Update> lists = new ArrayList<>();
    private Context mContext;
    private View VIEW_HEADER;
    private View VIEW_FOOTER;
    private RecyclerView mRecyclerView;
    /**
     * View-type codes returned by getItemViewType and compared in onCreateViewHolder; they only
     * need to differ from each other.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    private OnRecyclerItemClickerListener onItemClick;

    public MyUpdateAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setLists(List<Update> lists) {
        this.lists = lists;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // The second argument is the view type from getItemViewType, not a position. Header and
        // footer reuse the single stored view objects.
        if (position == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        } else if (position == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        } else {
            return new MViewHolder(getLayout(R.layout.my_update_item));
        }
    }

    @Override
    public void onBindViewHolder(MViewHolder mViewHolder, int position) {
        if (isHeaderView(position)) {
            return;
        }
        if (isFooterView(position)) {
            return;
        }
        // With a header, adapter position 3 is list index 2; without one, positions and indices
        // match. The footer has already returned above, so the index stays below lists.size().
        int itemposition = haveHeaderView() ? position - 1 : position;
        // 这里加载数据的时候要注意，如果是一般条目，则这里要减一，因为包含了顶部条目
        String content = lists.get(itemposition).getTitle();
        mViewHolder.f1_content.setText(content);

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows. For example, 10 records plus a header and a footer give
        // 12, with the footer at position 11.
        int begin = lists == null ? 0 : lists.size();
        if (VIEW_FOOTER != null) begin++;
        if (VIEW_HEADER != null) begin++;
        return begin;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderView(position)) {
            return TYPE_HEADER;
        } else if (isFooterView(position)) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        try {
            // Only the first RecyclerView is remembered; the span lookup is then installed if that
            // RecyclerView uses a grid.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            ifGridLayoutManager();
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    private View getLayout(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, null);
    }

    /**
     * 添加头部局
     */
    public void addHeaderView(View headerView) {
        // Only one header is allowed; a second call throws instead of replacing it.
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // MATCH_PARENT width keeps the header from shrinking to the width of its content.
            headerView.setLayoutParams(layoutParams);
            VIEW_HEADER = headerView;
            // Reinstall the span lookup so the new header takes a full row in a grid.
            ifGridLayoutManager();
            notifyItemInserted(0);
        }
    }

    public void addFooterView(View footerView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            footerView.setLayoutParams(layoutParams);
            VIEW_FOOTER = footerView;
            ifGridLayoutManager();
            // Once VIEW_FOOTER is set, getItemCount() - 1 is the footer's own position.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    private void ifGridLayoutManager() {
        if (mRecyclerView == null) return;
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.getSpanSizeLookup();
            // With a span count of 3, the header and footer take all 3 columns and each record
            // takes 1. This replaces any lookup set earlier on the manager.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int pos) {
                    return (isHeaderView(pos) || isFooterView(pos)) ? gridManager.getSpanCount() : 1;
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

    private boolean isHeaderView(int pos) {
        return haveHeaderView() && pos == 0;
    }

    private boolean isFooterView(int pos) {
        // The footer is always at the last position, so its position moves as records are added.
        return haveFooterView() && pos == getItemCount() - 1;
    }


    public class MViewHolder extends RecyclerView.ViewHolder {
        TextView f1_content;

        MViewHolder(View v) {
            super(v);
            // Header and footer views may have no such child, which leaves this null;
            // onBindViewHolder returns before touching them.
            f1_content = (TextView) v.findViewById(R.id.f1_content);
        }
    }

    public void setOnItemClick(OnRecyclerItemClickerListener o) {
        onItemClick = o;
    }

}
