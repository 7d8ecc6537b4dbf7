/*
 * Lists finished exam records, one row each, with an optional single header view and an optional
 * single footer view. The header sits at position 0, the footer at the last position, and the data
 * rows in between are shifted by one when a header exists. Binding fills the title, the cover
 * image loaded with Glide, and the remark. It also wires the row's result button to the click
 * listener, passing the data index. When the attached RecyclerView uses a grid, a span lookup
 * makes the header and footer span the full width.
 */
package com.calravia.yunketang.fragment.my.activity.lawyers.activity.exam;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calravia.yunketang.R;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.utils.RadiuImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 具有头部或尾部布局的recyclerview适配器
 */
public class ExamMarkAdapter extends RecyclerView.Adapter<ExamMarkAdapter.MViewHolder> {
    /**
     * setLists stores the given list itself. getLists returns that same list, which the activity
     * indexes by the position the listener receives.
     */
    private List<ExamBeen> lists = new ArrayList<>();

    public void setLists(List<ExamBeen> lists) {
        this.lists = lists;
    }

    public List<ExamBeen> getLists() {
        return lists;
    }

    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    private RecyclerView mRecyclerView;
    private Context mContext;
    private View VIEW_FOOTER;
    private View VIEW_HEADER;

    public ExamMarkAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Header and footer holders wrap the single stored views, so each of them can be shown only
     * once at a time.
     */
    @Override
    public ExamMarkAdapter.MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        } else if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        } else {
            return new MViewHolder(getLayout(R.layout.my_lawyer_exam_item));
        }
    }

    /**
     * Turns an adapter position into a list index by removing the header slot: with a header,
     * position 1 becomes index 0.
     */
    @Override
    public void onBindViewHolder(ExamMarkAdapter.MViewHolder holder, int position) {
        if (isHeaderView(position) || isFooterView(position)) {
            return;
        }
        if (haveHeaderView()) {
            position--;
        }
        holder.f1_js_name_tv.setText(lists.get(position).getTitle());
        Glide.with(mContext).load(lists.get(position).getCoverImg()).into(holder.f1_js_icon);
        holder.f1_js_count.setText(lists.get(position).getRemark());
        // Captured so the click reports the list index, not the adapter position, which matches
        // how the activity indexes getLists().
        final int mposition = position;
        holder.next_result_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick.onRecyclerItemClick(view,mposition);
            }
        });
    }

    /**
     * A null list counts as 0 rows. For example, 10 records with both a header and a footer give
     * 12.
     */
    @Override
    public int getItemCount() {
        int begin = lists == null ? 0 : lists.size();
        if (VIEW_FOOTER != null) {
            begin++;    //如果有尾部，需要将高度加1
        }
        if (VIEW_HEADER != null) {
            begin++;   //如果有头部，需要将高度加1
        }
        return begin;
    }

    /**
     * The header check comes before the footer check, so with an empty list and only a header,
     * position 0 is the header.
     */
    @Override
    public int getItemViewType(int position) {
        if (isHeaderView(position)) {
            return TYPE_HEADER;
        } else if (isFooterView(position)) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    /**
     * Stores the RecyclerView only if none has been stored yet, then applies the grid span rule.
     * Any exception is printed, not rethrown.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView mRecyclerView) {
        try {
            if (this.mRecyclerView == null && this.mRecyclerView != mRecyclerView) {
                this.mRecyclerView = mRecyclerView;
            }
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        TextView f1_js_name_tv;
        RadiuImageView f1_js_icon;
        TextView f1_js_count;
        TextView next_result_tv;
        MViewHolder(View view) {
            super(view);
            f1_js_name_tv = (TextView) view.findViewById(R.id.f1_js_name_tv);
            f1_js_icon = (RadiuImageView) view.findViewById(R.id.f1_js_icon);
            f1_js_count = (TextView) view.findViewById(R.id.f1_js_count);
            next_result_tv = (TextView) view.findViewById(R.id.next_result_tv);
        }
    }

    /**
     * Inflating with a null root means the row is not attached to a parent, so the layout_
     * attributes on the XML root are not applied.
     */
    private View getLayout(int layout) {
        return LayoutInflater.from(mContext).inflate(layout, null);
    }

    /**
     * Only one header is allowed; a second call throws IllegalStateException. The view is forced
     * to full width and reported as inserted at position 0.
     */
    public void addHeaderView(View headerView) {
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT);
            headerView.setLayoutParams(params);
            VIEW_HEADER = headerView;
            ifGridLayoutManager();
            notifyItemInserted(0);
        }
    }

    /**
     * VIEW_FOOTER is set before the count is taken, so the insert goes to the new last slot, for
     * example position 10 after 10 records.
     */
    public void addFooterView(View footerView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT);
            footerView.setLayoutParams(params);
            VIEW_FOOTER = footerView;
            ifGridLayoutManager();
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * Does nothing until a RecyclerView is attached, or when its layout manager is not a grid.
     * With 3 spans, the header and footer take 3 spans and each record takes 1.
     */
    private void ifGridLayoutManager() {
        if (mRecyclerView == null) {
            return;
        }
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (isHeaderView(position) || isFooterView(position)) ? gridLayoutManager.getSpanCount() : 1;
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

    /**
     * True only for the last position, and only when a footer exists.
     */
    private boolean isFooterView(int position) {
        return haveFooterView() && position == getItemCount() - 1;
    }


    /**
     * Must be set before a result button is tapped, because the click handler calls it without a
     * null check.
     */
    private OnRecyclerItemClickerListener onItemClick;

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }
}
