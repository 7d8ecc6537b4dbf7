/*
 * Backs a RecyclerView list of SeriesDetailsBeen names, with an optional single header view and an
 * optional single footer view around the items. Adapter positions count the header first and the
 * footer last, so binding subtracts one for the header to reach the list index that is reported to
 * the click listener. When the RecyclerView uses a GridLayoutManager, a span lookup makes the
 * header and footer take a full row while items take one span each. Header and footer are added
 * through addHeaderView and addFooterView, each allowed only once.
 */
package com.calravia.yunketang.fragment.person.activity.addperson;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.fragment.series.been.SeriesDetailsBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class NiceSpinnerAdapter extends RecyclerView.Adapter<NiceSpinnerAdapter.MViewHolder> {
    /**
     * Replaced by reference in setLists; a null list is counted as zero items by getItemCount.
     */
    private List<SeriesDetailsBeen> lists = new ArrayList<>();
    private OnRecyclerItemClickerListener onItemClick;

    //区分布局类型的Flag
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;

    //头部View 尾部View
    private View VIEW_HEADER;
    private View VIEW_FOOTER;

    private Context mContext;
    private RecyclerView mRecyclerView;

    public NiceSpinnerAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Does not notify the RecyclerView; the caller must call notifyDataSetChanged afterwards.
     */
    public void setLists(List<SeriesDetailsBeen> lists) {
        this.lists = lists;
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The header and footer holders wrap the very View objects that were added, so each can
        // appear only once in the list.
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        } else if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        return new MViewHolder(getLayout(R.layout.nice_item));
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, final int position) {
        if (isHeaderView(position) || isFooterView(position)) {
            return;
        }
        // Turns an adapter position into a list index, e.g. with a header present, position 1
        // binds lists.get(0).
        int realPosition = position;
        if (haveHeaderView()) {
            realPosition--;
        }
        holder.text_term.setText(lists.get(realPosition).getName());
        final int mposition = realPosition;
        holder.line_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index captured is the list index, not the adapter position, and a listener
                // must have been set with setOnItemClick before any row is tapped.
                onItemClick.onRecyclerItemClick(v, mposition);
            }
        });
    }

    @Override
    public int getItemCount() {
        // With 3 items, a header and a footer the count is 5: header at 0, items at 1 to 3, footer
        // at 4.
        int normalLength = lists == null ? 0 : lists.size();
        if (VIEW_FOOTER != null) {
            normalLength += 1;
        }
        if (VIEW_HEADER != null) {
            normalLength += 1;
        }
        return normalLength;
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
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        try {
            // Only the first RecyclerView this adapter is attached to is stored; later attachments
            // keep the earlier reference.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            // Runs again here because a header or footer may have been added before any
            // RecyclerView was stored.
            ifGridLayoutManager();
        } catch (Exception r) {
            r.printStackTrace();
        }
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        TextView text_term;
        AutoLinearLayout line_item;

        MViewHolder(View view) {
            super(view);
            text_term = view.findViewById(R.id.text_term);
            line_item = view.findViewById(R.id.line_item);
        }
    }

    /**
     * Inflated without a parent, so the row's layout parameters come from RecyclerView defaults
     * rather than from the layout's root.
     */
    private View getLayout(int layout) {
        View view = LayoutInflater.from(mContext).inflate(layout, null);
        return view;
    }

    /**
     * A second header throws IllegalStateException; the forced MATCH_PARENT width keeps the header
     * from shrinking to its content.
     */
    public void addHeaderView(View headerView) {
        if (haveHeaderView()) {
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

    /**
     * 添加底部View
     */
    public void addFooterView(View footerView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            footerView.setLayoutParams(params);
            VIEW_FOOTER = footerView;
            ifGridLayoutManager();
            // getItemCount already includes the new footer here, so the inserted position is the
            // last index.
            notifyItemInserted(getItemCount() - 1);
        }
    }


    private void ifGridLayoutManager() {
        if (mRecyclerView == null) return;
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // In a 3-span grid the header and footer return 3 and take a whole row, while
                    // every item returns 1.
                    return (isHeaderView(position) || isFooterView(position)) ? gridManager.getSpanCount() : 1;

                }
            });
        }
    }

    /**
     * 判断是否有Heade
     */
    private boolean haveHeaderView() {
        return VIEW_HEADER != null;
    }

    /**
     * 判断是否有Footer
     *
     * @return true: 有Footer   false: 没有Footer
     */
    public boolean haveFooterView() {
        return VIEW_FOOTER != null;
    }

    /**
     * 判断当前位置是不是头部
     *
     * @return true: 当前是Header   false: 不是Header
     */
    private boolean isHeaderView(int position) {
        return haveHeaderView() && position == 0;
    }

    /**
     * 判断当前Item是否是Footer
     *
     * @return true: 当前 Item 是Footer  false: 反之
     */
    private boolean isFooterView(int position) {
        // Depends on getItemCount, so the footer position moves as items or a header are added.
        return haveFooterView() && position == getItemCount() - 1;
    }

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Returns the live list held by the adapter, not a copy.
     */
    public List<SeriesDetailsBeen> getLists() {
        return lists;
    }
}
