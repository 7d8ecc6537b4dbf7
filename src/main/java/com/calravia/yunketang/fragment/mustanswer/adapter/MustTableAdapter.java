/*
 * Shows a list of MustNavBeen entries as icon-and-name cells in a RecyclerView, with an optional
 * single header in front and footer at the end. When a header exists, positions are shifted by
 * one. The header and footer checks drive the view type and item count, and on a GridLayoutManager
 * a span lookup that gives each of them a full row. Each cell loads its icon with Glide and sends
 * clicks to the listener with the list index.
 */
package com.calravia.yunketang.fragment.mustanswer.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calravia.yunketang.R;
import com.calravia.yunketang.fragment.mustanswer.been.MustNavBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class MustTableAdapter extends RecyclerView.Adapter<MustTableAdapter.MViewHolder> {
    /**
     * Replaced whole by setLists. getItemCount treats null as empty, but binding indexes it
     * directly.
     */
    private List<MustNavBeen> lists = new ArrayList<>();
    private Context mContext;
    private int girdPosition;
    private View VIEW_FOOTER;
    private View VIEW_HEADER;
    private RecyclerView mRecyclerView;
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    private OnRecyclerItemClickerListener onItemClick;
    Activity activity;

    public MustTableAdapter(Context context, Activity activity) {
        mContext = context;
        this.activity = activity;
    }

    public void setPosition(int girdPosition) {
        this.girdPosition = girdPosition;

    }

    /**
     * Stores the caller's list itself, so getLists returns that same object and a change made
     * through either is seen by both; no change notification is sent.
     */
    public void setLists(List<MustNavBeen> lists) {
        this.lists = lists;
    }

    public  List<MustNavBeen>   getLists(){
        return  lists;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header and footer types wrap their single stored view; every other type inflates a
        // new cell.
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        } else if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        return new MViewHolder(getLayout(R.layout.activity_home_table));
    }

    @Override
    public void onBindViewHolder(final MViewHolder holder, int position) {
        if (isHeaderView(position)) {
            //第一个位置
            return;
        } else if (isFooterView(position)) {
            //最后一个位置
            return;
        } else {
            // With a header, adapter position 1 maps to list item 0. Header and footer positions
            // already returned above.
            if (haveHeaderView()) {
                position--;
            }
            // Glide shows the placeholder while the icon loads and the error image if the load
            // fails.
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.mipmap.loding_img);
            requestOptions.error(R.mipmap.lodingerror);
            Glide.with(mContext).load(lists.get(position).getIconUrl()).apply(requestOptions).into(holder.image_table);
            holder.text_table.setText(lists.get(position).getName());

            // The captured index is the list index after the header shift, so the listener
            // receives the data position.
            final int  mposition=position;

            // Only the f4_play_record container reports clicks; it must be set through
            // setOnItemClick before any tap.
            holder.f4_play_record.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.onRecyclerItemClick(v, mposition);

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // For example, 4 entries with a header and no footer give 5, with the header at 0 and
        // entries at 1 to 4.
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
        if (isHeaderView(position)) {
            return TYPE_HEADER;
        }
        if (isFooterView(position)) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        try {
            // The first attached RecyclerView is kept; later attaches do not replace it, but the
            // span lookup is installed again.
            if (null == mRecyclerView && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;//取得RecyclerView对象
            }
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * For header and footer views these lookups find nothing and the fields stay null, which is
     * harmless because binding skips those positions.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {
        ImageView image_table;
        TextView text_table;
        AutoRelativeLayout f4_play_record;

        MViewHolder(View view) {
            super(view);
            image_table = view.findViewById(R.id.image_table);
            text_table = view.findViewById(R.id.text_table);
            f4_play_record = view.findViewById(R.id.f4_play_record);

        }
    }

    /**
     * Throws if a header already exists. Otherwise gives it full width, re-applies the span lookup
     * and reports an insert at position 0.
     */
    public void addHeaderView(View headerView) {
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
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
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            footerView.setLayoutParams(params);
            VIEW_FOOTER = footerView;
            ifGridLayoutManager();
            // The footer is assigned before counting, so getItemCount() - 1 is the footer's own
            // position.
            notifyItemInserted(getItemCount() - 1);
        }
    }


    private View getLayout(int layoutId) {
        // Inflated without a parent, so RecyclerView supplies the cell's layout params.
        return LayoutInflater.from(mContext).inflate(layoutId, null);
    }

    /**
     * Header and footer take every span of a GridLayoutManager and each cell takes one; with no
     * attached RecyclerView, or another layout manager, nothing happens.
     */
    private void ifGridLayoutManager() {
        if (mRecyclerView == null) return;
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

    private boolean isFooterView(int position) {
        // The footer sits at the last adapter position, which is recomputed from the current count
        // on every call.
        return haveFooterView() && position == getItemCount() - 1;
    }

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }


    /**
     * Ids equal adapter positions, so an item's id changes whenever a header is added or entries
     * shift.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
