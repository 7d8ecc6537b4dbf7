/*
 * Shows ShoopingBeen goods in a RecyclerView, with at most one header view at position 0 and at
 * most one footer view at the last position. getItemCount adds one slot for each of these views,
 * getItemViewType marks those two positions, and onBindViewHolder subtracts one for the header
 * before it indexes the goods list. On a GridLayoutManager the header and footer fill a whole row
 * and each goods item takes one cell. Callers pass data with setLists and then call
 * notifyDataSetChanged. A tap on an item's details area sends the goods-list index to the listener
 * set by setOnItemClick.
 */
package com.calravia.yunketang.fragment.my.activity.shooping;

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
import com.calravia.yunketang.fragment.home.been.ShoopingBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class ShoopingBookAdapter extends RecyclerView.Adapter<ShoopingBookAdapter.MViewHolder> {
    /**
     * setLists stores the caller's list object itself, so it can be null; getItemCount counts null
     * as zero goods.
     */
    private List<ShoopingBeen> lists = new ArrayList<>();
    private Context mContext;
    /**
     * Set on the first attach. Until then ifGridLayoutManager does nothing, and
     * onAttachedToRecyclerView applies the span lookup later.
     */
    private RecyclerView mRecyclerView;
    private View VIEW_HEADER;
    private View VIEW_FOOTER;
    private OnRecyclerItemClickerListener onItemClick;
    /**
     * The three view-type codes only need to differ from one another.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    /**
     * Holds the item from the most recent bind and is overwritten on every bind.
     */
    ShoopingBeen shoopingbeen;

    public ShoopingBookAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setLists(List<ShoopingBeen> lists) {
        this.lists = lists;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Header and footer holders wrap the one stored View and inflate nothing. Their
        // findViewById lookups can come back null, which does no harm because binding returns
        // early at those positions.
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        }
        if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        return new MViewHolder(getLayout(R.layout.shooping_book_item));
    }

    @Override
    public void onBindViewHolder(final MViewHolder holder, int position) {
        if (isHeaderView(position) || isFooterView(position)) {
            return;
        }
        // With a header, adapter position 1 maps to list index 0. The footer sits after every
        // item, so it needs no offset.
        if (haveHeaderView()) {
            position--;
        }
        shoopingbeen = lists.get(position);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.loding_img);
        options.error(R.mipmap.lodingerror);
        // Glide shows loding_img while the cover loads and lodingerror if the load fails.
        Glide.with(mContext).load(lists.get(position).getCoverImg()).
                apply(options).into(holder.image_shopping);
        holder.lubo_item_title_tv.setText(shoopingbeen.getTitle());
        holder.text_price.setText("￥"+shoopingbeen.getPrice());
        holder.text_totalnum.setText(""+shoopingbeen.getTotalNum());
        // Zero or negative stock shows the sold-out image. The else branch must hide it again
        // because holders are recycled.
        if(shoopingbeen.getTotalNum()<=0){
            holder.image_no_goods.setVisibility(View.VISIBLE);
        }else{
            holder.image_no_goods.setVisibility(View.GONE);
        }
        // Holds the header-adjusted index, so the listener receives an index into lists, not an
        // adapter position.
        final int mposition = position;
        holder.rela_shooping_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick.onRecyclerItemClick(view,mposition);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Example: 5 goods plus a header and a footer gives 7.
        int count = (lists == null ? 0 : lists.size());
        if (null != VIEW_FOOTER) {
            count++;
        }
        if (null != VIEW_HEADER) {
            count++;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // With an empty list and both views present, the count is 2: position 0 is the header and
        // position 1 is the footer.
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
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The layout is inflated with no parent, so layout_ attributes on the XML root are not turned
     * into LayoutParams here.
     */
    private View getLayout(int layoutId) {
        View view = LayoutInflater.from(mContext).inflate(layoutId, null);
        return view;
    }

    public void addHeaderView(View headView) {
        // Only one header is allowed, and a second call throws. Full width keeps the header from
        // wrapping to its content width. Inserting at 0 moves every existing row down by one.
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            headView.setLayoutParams(params);
            VIEW_HEADER = headView;
            ifGridLayoutManager();
            notifyItemInserted(0);
        }
    }

    public void addFooterView(View footerView) {
        // The footer is stored before notifyItemInserted runs, so getItemCount already counts it
        // and getItemCount() - 1 is the footer's new position.
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            footerView.setLayoutParams(params);
            VIEW_FOOTER = footerView;
            ifGridLayoutManager();
            notifyItemInserted(getItemCount() - 1);
        }
    }

    private void ifGridLayoutManager() {
        if (mRecyclerView == null) return;
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.getSpanSizeLookup();
            // Replaces the span lookup. Example: with 2 spans, the header at position 0 gets 2 and
            // each goods row gets 1.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    return (isHeaderView(i) || isFooterView(i)) ? gridManager.getSpanCount() : 1;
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
        // The footer's position follows the current count, so it moves whenever the goods list
        // changes size.
        return haveFooterView() && position == getItemCount() - 1;
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        TextView lubo_item_title_tv;
        AutoRelativeLayout rela_shooping_details;
        ImageView image_shopping;
        TextView text_price;
        TextView text_totalnum;
        ImageView image_no_goods;
        MViewHolder(View view) {
            super(view);
            lubo_item_title_tv=view.findViewById(R.id.lubo_item_title_tv);
            rela_shooping_details=view.findViewById(R.id.rela_shooping_details);
            image_shopping=view.findViewById(R.id.image_shopping);
            text_price=view.findViewById(R.id.text_price);
            text_totalnum=view.findViewById(R.id.text_totalnum);
            image_no_goods=view.findViewById(R.id.image_no_goods);
        }
    }

    //item的点击事件
    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        // The bound click handlers call this listener directly, so set it before items can be
        // tapped.
        this.onItemClick = onItemClick;
    }
}
