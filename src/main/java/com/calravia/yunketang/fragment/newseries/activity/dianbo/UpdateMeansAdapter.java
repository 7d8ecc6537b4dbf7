/*
 * Binds a list of FileUpdateBeen titles to a RecyclerView, with room for one optional header view
 * and one optional footer view. Adapter positions run header first, then data items, then footer,
 * and isHeaderView, isFooterView and haveHeaderView translate between adapter positions and list
 * indexes. When the RecyclerView uses a GridLayoutManager, the header and footer are made to span
 * a full row. Taps on an item's image report the list index to the listener set through
 * setOnItemClick.
 */
package com.calravia.yunketang.fragment.newseries.activity.dianbo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.fragment.newseries.been.FileUpdateBeen;
import com.calravia.yunketang.fragment.newseries.been.SeriesBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;

import java.util.ArrayList;
import java.util.List;

public class UpdateMeansAdapter extends RecyclerView.Adapter<UpdateMeansAdapter.MViewHolder>{
    private Context mContext;
    private List<FileUpdateBeen> lists = new ArrayList<>();
    private OnRecyclerItemClickerListener onItemClick;
    private RecyclerView mRecyclerView;
    /**
     * A null value means the view is absent; each of these can be set only once, through
     * addFooterView or addHeaderView.
     */
    private View VIEW_FOOTER; //添加尾布局
    private View VIEW_HEADER; //添加头布局

    private SeriesBeen seriesbeen;
    /**
     * View type codes for data rows, header and footer. They are only compared against each other
     * inside this adapter, so any three distinct values work.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    /**
     * Kept only for its accessors; nothing in this adapter reads it.
     */
    private int livestate = 0;
    public UpdateMeansAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces the list reference without notifying; callers call notifyDataSetChanged afterwards.
     * A null list counts as zero items.
     */
    public void setLists(List<FileUpdateBeen> lists) {
        this.lists = lists;
    }


    public int getLivestate() {
        return livestate;
    }

    public void setLivestate(int livestate) {
        this.livestate = livestate;
    }

    @NonNull
    @Override
    public UpdateMeansAdapter.MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Header and footer holders wrap the views passed to the add methods. findViewById may
        // return null for their fields, which is harmless because onBindViewHolder never binds
        // those positions.
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        }
        if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        return new MViewHolder(getLayout(R.layout.new_update_item));
    }

    @Override
    public void onBindViewHolder(final MViewHolder holder, int position) {
        if (isHeaderView(position) ||isFooterView(position)) {
            return;
        } else {
            try {
                if (haveHeaderView()) {
                    // The header occupies position 0, so the list index is one less. For example,
                    // with a header and 3 files, position 1 maps to index 0.
                    position--;
                }
                holder.text_update_title.setText(lists.get(position).getTitle());
                 // The last data item hides its divider, so no line is drawn under the final row.
                 if(position == lists.size()-1){
                     holder.view_line.setVisibility(View.GONE);
                 } else {
                     holder.view_line.setVisibility(View.VISIBLE);
                 }
                // The listener receives the shifted list index, not the adapter position.
                // setOnItemClick must be called before items are tapped, because the listener is
                // invoked without a null check.
                final int mposition = position;
                holder.image_update.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClick.onRecyclerItemClick(view, mposition);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 获取数据数量
     */
    @Override
    public int getItemCount() {
        // Example: 3 files plus a header and a footer give 5.
        int itemCount = lists == null ? 0 : lists.size();
        if (VIEW_FOOTER != null) {
            itemCount++;
        }
        if (VIEW_HEADER != null) {
            itemCount++;
        }
        return itemCount;
    }

    /**
     * 区分头布局、尾布局和普通布局
     *
     * @param position
     */
    @Override
    public int getItemViewType(int position) {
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
            // Stores the RecyclerView only on the first attach, while the field is still null;
            // later attaches keep the first one.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            // The span lookup is installed here because the header or footer may have been added
            // before attachment, when mRecyclerView was still null.
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载布局文件
     *
     * @param layoutId
     * @return
     */
    private View getLayout(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, mRecyclerView, false);
    }

    public void addHeaderView(View header) {
        if (haveHeaderView()) {
            // Only one header is allowed; a second call throws instead of replacing it.
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //避免出现宽度自适配
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            header.setLayoutParams(params);
            VIEW_HEADER = header;
            ifGridLayoutManager();
            // The header is inserted at position 0, which shifts every data row down by one.
            notifyItemInserted(0);
        }
    }

    public void addFooterView(View footerView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            //避免出现宽度自适配
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            footerView.setLayoutParams(params);
            VIEW_FOOTER = footerView;
            ifGridLayoutManager();
            // getItemCount already includes the new footer, so its last slot is the footer's
            // position.
            notifyItemInserted(getItemCount() - 1);
        }
    }


    private void ifGridLayoutManager() {
        // Before attachment no layout manager is known; onAttachedToRecyclerView installs the
        // lookup later.
        if (mRecyclerView == null) {
            return;
        }
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.getSpanSizeLookup();
            // 头布局和尾布局占满一整行
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {

                    // Example: with a span count of 3, the header and footer each take 3 spans and
                    // each file takes 1, so files fill three per row.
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

    private boolean isFooterView(int position) {
        // The footer is always the last position, recomputed from the current count, so it moves
        // when the list changes.
        return haveFooterView() && position == getItemCount() - 1;
    }

    /**
     * 设置点击事件
     */
    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    public List<FileUpdateBeen> getLists() {
        return lists;
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        TextView text_update_title;
        ImageView image_update;
        View     view_line;


        MViewHolder(View view) {
            super(view);
            text_update_title = (TextView) view.findViewById(R.id.text_update_title);
            image_update =  (ImageView) view.findViewById(R.id.image_update);
            view_line    =  view.findViewById(R.id.view_line);
        }
    }
}
