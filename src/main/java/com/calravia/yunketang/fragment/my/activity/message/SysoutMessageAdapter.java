/*
 * Feeds a RecyclerView with notice rows built from BannerInfo.DataBean items, with an optional
 * header view at position 0 and an optional footer view at the last position. getItemCount,
 * getItemViewType and onBindViewHolder all work out positions from whether VIEW_HEADER and
 * VIEW_FOOTER are set, so adapter positions shift by one when a header exists. setLists only swaps
 * the list, and the caller must notify the adapter afterwards. When the RecyclerView uses a
 * GridLayoutManager, a span lookup makes the header and footer fill a whole row.
 */
package com.calravia.yunketang.fragment.my.activity.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.httpinfo.BannerInfo;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;

import java.util.ArrayList;
import java.util.List;

public class SysoutMessageAdapter extends RecyclerView.Adapter<SysoutMessageAdapter.MViewHolder> {
    private List<BannerInfo.DataBean> lists = new ArrayList<>();


    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder; the normal
     * type is never compared directly, because onCreateViewHolder inflates a normal row for any
     * type that is not footer or header.
     */
    private int TYPE_NORMAL = 1000;//普通布局
    private int TYPE_HEADER = 1001;//头部布局
    private int TYPE_FOOTER = 1002;//尾部布局
    private View VIEW_HEADER;
    private View VIEW_FOOTER;
    private Context mContext;
    private OnRecyclerItemClickerListener onItemClick;
    private RecyclerView mRecyclerView;

    public SysoutMessageAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Stores the reference as given without notifying; the presenter calls notifyDataSetChanged
     * afterwards. getItemCount treats a null list as empty.
     */
    public void setLists(List<BannerInfo.DataBean> lists) {
        this.lists = lists;
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Header and footer holders wrap the stored views instead of inflating a layout, so the
        // same View object backs every holder of that type.
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        }
        if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        return (new MViewHolder(getLayout(R.layout.sysout_message_item)));
    }

    private BannerInfo.DataBean been;

    @Override
    public void onBindViewHolder(@NonNull final MViewHolder viewHolder, int position) {
        // Header and footer rows carry no data, so their holders' TextViews are never touched
        // here.
        if (isHeaderView(position)) return;
        if (isFooterView(position)) {
            return;
        }
        // Turns the adapter position into a list index. For example, a header, 3 items and a
        // footer give positions 0..4, and positions 1..3 map to indices 0..2.
        position = haveHeaderView() ? position - 1 : position;
        been = lists.get(position);
        viewHolder.text_term.setText(been.getTitle());
        viewHolder.text_content.setText(been.getContent());
        viewHolder.text_time.setText(been.getTime());
        final int mposition = position;
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onRecyclerItemClick(v, mposition);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Header and footer each add one row, so 3 items with both set give 5, and an empty list
        // with both set still gives 2.
        int count = (lists == null ? 0 : lists.size());
        if (VIEW_FOOTER != null) {
            count++;
        }
        if (VIEW_HEADER != null) {
            count++;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // The header is checked first, so with an empty list and only a header, position 0 is the
        // header.
        if (isHeaderView(position)) {
            return TYPE_HEADER;
        }
        if (isFooterView(position)) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        try {
            if (this.mRecyclerView == null && this.mRecyclerView != recyclerView) {
                this.mRecyclerView = recyclerView;
            }
            // Applies the span lookup once the RecyclerView is known, which covers header or
            // footer views added before the adapter was attached.
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        /**
         * Filled only for normal rows; on header or footer views these lookups may find nothing.
         */
        TextView text_term, text_content, text_time;

        MViewHolder(View view) {
            super(view);
            text_term = view.findViewById(R.id.text_term);
            text_content = view.findViewById(R.id.text_content);
            text_time = view.findViewById(R.id.text_time);
        }
    }

    private View getLayout(int ids) {
        return LayoutInflater.from(mContext).inflate(ids, null);
    }


    /**
     * Only one header is allowed, and a second call throws. The full-width params stop the header
     * from sizing to its content, and notifyItemInserted(0) reports the new first row.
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
     * 添加底部布局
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
            // VIEW_FOOTER is already set at this point, so getItemCount includes the footer and
            // the inserted index is the last position.
            notifyItemInserted(getItemCount() - 1);
        }

    }

    /**
     * Does nothing until a RecyclerView has been attached. It replaces the span lookup so the
     * header and footer take all spans and every other row takes one; with a span count of 3, the
     * header covers 3 columns.
     */
    private void ifGridLayoutManager() {
        if (mRecyclerView == null) return;

        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.getSpanSizeLookup();
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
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
        // Depends on getItemCount, so the footer position moves as the list grows.
        return haveFooterView() && position == getItemCount() - 1;
    }

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }
}
