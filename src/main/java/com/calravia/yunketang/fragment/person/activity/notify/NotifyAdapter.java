/*
 * Adapts a list of PersonMainBeen notices for a RecyclerView, with an optional single header at
 * position 0 and an optional footer at the last position. getItemCount adds one slot for each, and
 * getItemViewType tags those slots. onBindViewHolder subtracts one from the position when a header
 * exists, to index the list. Under a GridLayoutManager, a span lookup makes the header and footer
 * fill a whole row. Clicks report the list index, not the adapter position.
 */
package com.calravia.yunketang.fragment.person.activity.notify;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calravia.yunketang.R;
import com.calravia.yunketang.fragment.person.been.PersonMainBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.utils.RadiuImageView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class NotifyAdapter extends RecyclerView.Adapter<NotifyAdapter.MViewHolder> {
    /**
     * setLists replaces the whole list without notifying, so callers must refresh the adapter
     * themselves.
     */
    private List<PersonMainBeen> lists=new ArrayList<>();
    private Context mContext;
    //头布局
    private View VIEW_HEADER;
    //底布局
    private View VIEW_FOOTER;
    private RecyclerView mRecyclerView;
    private OnRecyclerItemClickerListener onItemClick;
    /**
     * Only this adapter reads these type values, so they need only differ from one another.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;

    public NotifyAdapter(Context mContext){
        this.mContext=mContext;

    }


    public void setLists(List<PersonMainBeen> lists) {
        this.lists = lists;
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //判断类型，是否为尾布局
        if (viewType == TYPE_FOOTER) {
            // Header and footer holders wrap the supplied views as they are; onBindViewHolder
            // never touches their fields.
            return new MViewHolder(VIEW_FOOTER);
        }
        //判断类型，是否为头布局
        if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        // Inflated with a null parent, so the layout_ attributes on the item root are not applied.
        return new MViewHolder(getLayout(R.layout.notify_item));
    }



    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, int position) {
        if (isHeaderView(position) || isFooterView(position)) {
        } else {
            // Example: with a header, adapter position 1 maps to list index 0; without one,
            // position and index are the same.
            int mposition = position;
            if (haveHeaderView()) {
                mposition = position - 1;
            }
            // Any tag other than the literal picks the second icon; a null tag throws on equals.
            if(lists.get(mposition).getTag().equals("通知")){
                Glide.with(mContext).load(R.mipmap.tongzhitag).into(holder.text_content);
            }else{
                Glide.with(mContext).load(R.mipmap.mingdantag).into(holder.text_content);
            }
            holder.text_time.setText(lists.get(mposition).getShowCreateTime());
            holder.text_term.setText(lists.get(mposition).getTitle());
            // Copied into an effectively final variable for the anonymous listener; the listener
            // gets the list index, so callers index their data list directly.
            int finalMposition = mposition;
            holder.line_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // setOnItemClick must be called before rows are tapped; the listener is used
                    // without a null check.
                    onItemClick.onRecyclerItemClick(view, finalMposition);
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // Example: 10 notices with both a header and a footer give 12; a null list counts as 0.
        int itemCount = lists == null ? 0 : lists.size();
        if (VIEW_FOOTER != null) itemCount++;
        return VIEW_HEADER != null ? itemCount + 1 : itemCount;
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
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        try {
            // The condition holds only while no RecyclerView is stored, so the first attached one
            // is kept.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            // Covers header and footer views added before attachment; addHeaderView and
            // addFooterView apply the lookup again for views added later.
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private View getLayout(@LayoutRes int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, null);
    }

    /**
     * Only one header is allowed; a second call throws IllegalStateException.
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
            // Inserted at 0 because the header moves every row down by one.
            notifyItemInserted(0);
        }
    }


    public void addFooterView(View footerView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            footerView.setLayoutParams(params);
            VIEW_FOOTER = footerView;
            ifGridLayoutManager();
            // VIEW_FOOTER is already set, so getItemCount counts it and the last index is the
            // footer. Example: 10 notices with a header give 12, so the footer is inserted at 11.
            notifyItemInserted(getItemCount() - 1);
        }
    }


    //判断是不是girdLayoutManager
    private void ifGridLayoutManager() {
        if (mRecyclerView == null) return;
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManger = (GridLayoutManager) layoutManager;
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManger.getSpanSizeLookup();
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Example: on a 3-column grid, the header and footer take 3 spans and each
                    // notice takes 1.
                    return (isHeaderView(position) || isFooterView(position)) ?
                            ((GridLayoutManager) layoutManager).getSpanCount() : 1;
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
        // Depends on getItemCount, so the footer's position moves as the list grows.
        return haveFooterView() && position == getItemCount() - 1;
    }


    public void setOnItemClick(OnRecyclerItemClickerListener onItemClickListener) {
        this.onItemClick = onItemClickListener;
    }


    public class MViewHolder extends RecyclerView.ViewHolder {
        TextView  text_time,text_term,f1_zhibo_time;
        ImageView text_content;
        RadiuImageView f1_js_icon;
        AutoLinearLayout line_item;

        /**
         * Looks up the row's child views; on header or footer views that lack these ids, the
         * fields come back null.
         */
        MViewHolder(View v) {
            super(v);
            text_term=(TextView)v.findViewById(R.id.text_term);
            text_content=(ImageView)v.findViewById(R.id.text_content);
            text_time=(TextView)v.findViewById(R.id.text_time);
            line_item=(AutoLinearLayout) v.findViewById(R.id.line_item);
        }
    }
}
