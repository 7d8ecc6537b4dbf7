/*
 * Adapts the presenter's History list to a RecyclerView, with room for one optional header view
 * and one optional footer view at the first and last positions. getItemCount adds a slot for each
 * extra view, getItemViewType maps positions to header, footer or normal types, and
 * onBindViewHolder moves positions past the header before it indexes the list. When the adapter is
 * attached to a grid, a span lookup makes the header and footer fill a whole row. Clicks on an
 * item's rela_teacher area are reported with the list index, not the adapter position.
 */
package com.calravia.yunketang.fragment.my.activity.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class LookHistoreAdapter extends RecyclerView.Adapter<LookHistoreAdapter.MViewHolder> {
    private Context mContext;
    /**
     * Starts empty so that getItemCount works before any data arrives. setLists replaces it with
     * the presenter's own list object, so later appends there appear after notifyDataSetChanged.
     */
    private List<History> lists = new ArrayList<>();
    private View VIEW_FOOTER,VIEW_HEADER;
    private OnRecyclerItemClickerListener onItemClick;
    /**
     * These values only route onCreateViewHolder and the span lookup, so they just need to differ
     * from one another.
     */
    private int TYPE_NORMAL=1000,TYPE_HEADER=1001,TYPE_FOOTER=1002;
    /**
     * ifGridLayoutManager does nothing until this is set in onAttachedToRecyclerView.
     */
    private RecyclerView mRecyclerView;
    public LookHistoreAdapter(Context context){
        mContext=context;
    }

    public void setLists(List<History> lists) {
        this.lists = lists;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer holders wrap the stored views, and their text fields are never bound
        // because onBindViewHolder returns early for those positions.
        if(viewType==TYPE_FOOTER){
            return new MViewHolder(VIEW_FOOTER);
        }else if(viewType==TYPE_HEADER){
            return new MViewHolder(VIEW_HEADER);
        }
        return new MViewHolder(getLayout(R.layout.my_look_history_item));
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        if(isHeaderView(position) || isFooterView(position)) return;
        // With a header, adapter position 1 is list index 0; for example, position 3 reads
        // lists.get(2).
        if(haveHeaderView()) position--;
        holder. text_term.setText(lists.get(position).getTitle());
        holder. text_time.setText(lists.get(position).getShowCreateTime());
        holder. text_playduration.setText(lists.get(position).getShowPlayDuration());
        // The list index is captured for the click listener, and the activity uses it to read the
        // presenter's list, which is the same object this adapter holds.
        int mposition=position;
        holder.rela_teacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onRecyclerItemClick(v,mposition);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows; for example, 10 records with both a header and a footer
        // give 12.
        int begin = lists == null ? 0 : lists.size();
        if (VIEW_FOOTER != null) {
            begin++;
         }
        if (VIEW_HEADER != null) {
            begin++;
        }
        return begin ;
    }

    @Override
    public int getItemViewType(int position) {
        if(isHeaderView(position)){
            return TYPE_HEADER;
        }else if(isFooterView(position)){
            return TYPE_FOOTER;
        }else{
            return TYPE_NORMAL;
        }
    }
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        try {
            // The RecyclerView is stored only while the field is still null, so a later attach to
            // a different RecyclerView keeps the first one.
            if(mRecyclerView==null&&mRecyclerView!=recyclerView){
                mRecyclerView=recyclerView;
            }
            // Applied here as well, because a header or footer may have been added before the
            // adapter was attached, when mRecyclerView was still null.
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private View getLayout(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, null);
    }
    /**
     * 添加HeaderView
     *
     * @param headerView
     */
    public void addHeaderView(View headerView) {
        // Only one header is allowed, and a second call throws instead of replacing it.
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            // Full width and content height, so the header stretches across the list.
            headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_HEADER = headerView;
            ifGridLayoutManager();
            // The header always takes position 0, which shifts every record down by one.
            notifyItemInserted(0);
        }

    }

    /**
     * 添加FooterView
     *
     * @param footerView
     */
    public void addFooterView(View footerView) {
        // Only one footer is allowed, and a second call throws.
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_FOOTER = footerView;
            ifGridLayoutManager();
            // VIEW_FOOTER is already set at this point, so getItemCount includes the footer; for
            // example, 4 records plus a header give 6, and the footer is inserted at 5.
            notifyItemInserted(getItemCount() - 1);
        }

    }
    private void ifGridLayoutManager() {
        if (mRecyclerView == null) return;
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.getSpanSizeLookup();
            // header and footer span the whole row
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // In a 3-column grid, the header and footer return 3 and fill their row, while
                    // each record takes 1 column.
                    return isHeaderView(position) || isFooterView(position)
                            ? gridLayoutManager.getSpanCount() : 1;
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
        // This is true only for the last position, and only when a footer exists.
        return haveFooterView() && position == getItemCount() - 1;
    }
    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        /**
         * These are looked up by id in every holder; header or footer views without these ids
         * leave them null, which is harmless because those holders are never bound.
         */
        TextView text_term,text_time,text_playduration;
        AutoRelativeLayout rela_teacher;
        MViewHolder(View itemView) {
            super(itemView);
            text_term=(TextView)itemView.findViewById(R.id.text_term);
            text_time=(TextView)itemView.findViewById(R.id.text_time);
            text_playduration=(TextView)itemView.findViewById(R.id.text_playduration);
            rela_teacher=(AutoRelativeLayout)itemView.findViewById(R.id.rela_teacher);
        }
    }
}
