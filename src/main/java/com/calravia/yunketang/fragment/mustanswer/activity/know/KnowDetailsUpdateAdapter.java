/*
 * Feeds a RecyclerView a list of FileUpdateKnowBeen rows, each inflated from new_update_item, with
 * at most one header view before them and at most one footer after them. getItemCount adds one
 * slot for each extra view present. getItemViewType tags position 0 as header and the last
 * position as footer. When a header exists, onBindViewHolder moves the adapter position back by
 * one so it indexes lists correctly. The stored header and footer views are handed straight to
 * view holders, and under a GridLayoutManager a span lookup makes them fill a whole row; taps on a
 * row's image go to the listener from setOnItemClick with the data index.
 */
package com.calravia.yunketang.fragment.mustanswer.activity.know;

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
import com.calravia.yunketang.fragment.mustanswer.been.FileUpdateKnowBeen;
import com.calravia.yunketang.fragment.newseries.been.SeriesBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;

import java.util.ArrayList;
import java.util.List;

public class KnowDetailsUpdateAdapter extends RecyclerView.Adapter<KnowDetailsUpdateAdapter.MViewHolder> {
    private Context mContext;
    /**
     * Set by addHeaderView/addFooterView; null means absent, and each non-null one adds one slot
     * to getItemCount.
     */
    private View VIEW_FOOTER, VIEW_HEADER;
    /**
     * View type codes returned by getItemViewType and tested in onCreateViewHolder; only their
     * being distinct matters.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    /**
     * Kept so that a later addHeaderView or addFooterView can reinstall the grid span lookup.
     */
    private RecyclerView mRecyclerView;
    private SeriesBeen seriesbeen;
    private int livestate = 0;
    private List<FileUpdateKnowBeen> lists = new ArrayList<>();

    /**
     * Only swaps the reference and does not notify, so the caller has to trigger a notify call for
     * the change to show; a null list counts as zero rows in getItemCount.
     */
    public void setLists(List<FileUpdateKnowBeen> lists) {
        this.lists = lists;
    }

    public int getLivestate() {
        return livestate;
    }

    public void setLivestate(int livestate) {
        this.livestate = livestate;
    }

    public KnowDetailsUpdateAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        }
        if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        return new MViewHolder(getLayout(R.layout.new_update_item));
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, final int position) {

        //头尾布局不绑定数据
        if (!isHeaderView(position) && !isFooterView(position)) {
            try {
                final int mposition;
                //有头部时数据下标减一
                if (haveHeaderView()) {
                    // Example: with a header, adapter position 3 maps to lists index 2; header and
                    // footer positions never get here.
                    mposition = position - 1;
                } else {
                    mposition = position;
                }

                holder.text_update_title.setText(lists.get(mposition).getName());
                // The divider is hidden only on the last data row, so no trailing line is drawn
                // after the final item.
                if (mposition == lists.size() - 1) {
                    holder.view_line.setVisibility(View.GONE);
                } else {
                    holder.view_line.setVisibility(View.VISIBLE);
                }

                //设置图片的点击事件
                holder.image_update.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // mposition is final and captured here, so the listener receives the data
                        // index, not the adapter position.
                        onItemClick.onRecyclerItemClick(v, mposition);
                    }
                });


            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public int getItemCount() {
        // Example: 5 data rows plus a header and a footer gives 7; no data with only a header
        // gives 1.
        int count = (lists == null ? 0 : lists.size());
        if (VIEW_FOOTER != null) {
            count++;
        }
        if (VIEW_HEADER != null) {
            count++;
        }
        return count;
    }

    //返回类型，这里根据position判断头部和底部两种情况，其余返回正常的类型
    @Override
    public int getItemViewType(int position) {
        // The header test runs first, so with a header, a footer and no data, position 0 is the
        // header and position 1 the footer.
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
            // Stores only the first RecyclerView this adapter is attached to; a later attach keeps
            // the earlier reference.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private View getLayout(int id) {
        // Inflated with no parent, so the layout params on the XML root are not applied.
        return LayoutInflater.from(mContext).inflate(id, null);
    }

    public void addHeaderView(View view) {
        // Only one header is allowed; a second call throws instead of replacing it.
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            // Full width and content height, so the header spans the list whatever the row width.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_HEADER = view;
            ifGridLayoutManager();
            //刷新一下第一个item
            notifyItemInserted(0);
        }
    }

    public void addFooterView(View view) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_FOOTER = view;
            // VIEW_FOOTER is set before getItemCount runs below, so getItemCount() - 1 is the
            // footer's new position.
            ifGridLayoutManager();
            //刷新一下最后一个item
            notifyItemInserted(getItemCount() - 1);

        }
    }

    private void ifGridLayoutManager() {
        if (mRecyclerView == null)
            return;
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            // Replaces any span lookup already on the manager. Header and footer take
            // getSpanCount() spans and data rows take one; for example, with 3 spans the header
            // fills a row and data rows sit three to a row.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (isHeaderView(position) || isFooterView(position)) ? gridManager.getSpanCount() : 1;
                }
            });
            gridManager.getSpanSizeLookup();
        }
    }

    private boolean haveHeaderView() {
        return VIEW_HEADER != null;
    }

    public boolean haveFooterView() {
        return VIEW_FOOTER != null;
    }

    //判断当前position是否为头部
    private boolean isHeaderView(int position) {
        return haveHeaderView() && position == 0;
    }

    //判断当前position是否为尾部
    private boolean isFooterView(int position) {
        // Depends on getItemCount, so the footer is always the last position, however many data
        // rows there are.
        return haveFooterView() && position == (getItemCount() - 1);
    }


    /**
     * The three fields are found only in new_update_item rows, not in header or footer views.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {

        TextView text_update_title;
        ImageView image_update;
        View view_line;

        MViewHolder(View view) {
            super(view);
            text_update_title = view.findViewById(R.id.text_update_title);
            image_update = view.findViewById(R.id.image_update);
            view_line = view.findViewById(R.id.view_line);
        }
    }

    private OnRecyclerItemClickerListener onItemClick;

    /**
     * The image click handler set in onBindViewHolder calls this listener directly with the data
     * index.
     */
    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Returns the field itself, so the caller's edits to it change what the adapter shows after a
     * notify call.
     */
    public List<FileUpdateKnowBeen> getLists() {
        return lists;
    }
}
