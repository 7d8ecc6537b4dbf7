/*
 * Shows gift items in a grid, with at most one header view at position 0 and at most one footer
 * view at the last position. getItemCount, getItemViewType and the isHeaderView/isFooterView
 * checks all come from VIEW_HEADER and VIEW_FOOTER. When a header exists, adapter positions are
 * shifted by one, and onBindViewHolder undoes that shift before reading lists. The RecyclerView
 * saved in onAttachedToRecyclerView lets ifGridLayoutManager make the header and footer span every
 * column; whichever happens later, attachment or adding a header or footer, installs that lookup.
 * Item clicks go to the listener from setOnItemClick with the list index.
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

//礼品
public class GiftAdapter extends RecyclerView.Adapter<GiftAdapter.MViewHolder> {
    /**
     * Starts as an empty list so getItemCount works before data arrives. setLists only swaps the
     * reference and does not notify, so the caller must notify the adapter for the grid to change.
     */
    private List<ShoopingBeen> lists = new ArrayList<>();
    private Context mContext;
    private OnRecyclerItemClickerListener onItemClick;
    /**
     * Overwritten on every bind, so it only holds the item bound most recently.
     */
    ShoopingBeen shoopingbeen;
    private RecyclerView mRecyclerView;


    public void setLists(List<ShoopingBeen> lists) {
        this.lists = lists;
    }

    /**
     * Separate view type codes: getItemViewType returns one of them and onCreateViewHolder picks
     * the view by it.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    /**
     * Each stays null until it is added; once set, it adds one row to getItemCount.
     */
    private View VIEW_HEADER;
    private View VIEW_FOOTER;

    public GiftAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer holders wrap the single stored View instead of inflating a new one.
        // Their child lookups in MViewHolder may return null, which does no harm because binding
        // returns early for them.
        if (viewType == TYPE_FOOTER) {
            return new GiftAdapter.MViewHolder(VIEW_FOOTER);
        } else if (viewType == TYPE_HEADER) {
            return new GiftAdapter.MViewHolder(VIEW_HEADER);
        }

        return new GiftAdapter.MViewHolder(getLayout(R.layout.shooping_gift_book_item));

    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        if (isHeaderView(position)) {
            return;
        }
        if (isFooterView(position)) {
            return;
        }
        // Turns the adapter position into a list index; with a header, adapter position 3 reads
        // lists.get(2).
        if (haveHeaderView()) {
            position--;
        }
        shoopingbeen = lists.get(position);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.loding_img);
        options.error(R.mipmap.lodingerror);
        Glide.with(mContext).load(lists.get(position).getCoverImg()).apply(options).into(holder.image_shopping);
        holder.lubo_item_title_tv.setText(shoopingbeen.getTitle());
        holder.text_price.setText("￥"+shoopingbeen.getPrice());
        holder.text_totalnum.setText(shoopingbeen.getTotalNum()+"");
        //小于等于0的话 说明 商品已经售空
        if(shoopingbeen.getTotalNum()<=0){
            // Both branches are needed because holders are recycled: a holder that showed a
            // sold-out gift must hide the badge when it is reused for a gift in stock.
            holder.image_no_goods.setVisibility(View.VISIBLE);
        }else{
            holder.image_no_goods.setVisibility(View.GONE);

        }
        // The listener gets the list index captured at bind time, not the adapter position, so 0
        // means the first gift even when a header sits above it.
        int mposition=position;
        holder.rela_gift_shooping_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick.onRecyclerItemClick(view, mposition);

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, and the header and footer each add one; for example, 4
        // gifts plus both give 6.
        int begin = lists == null ? 0 : lists.size();
        if (VIEW_FOOTER != null) {
            begin++;
        }
        if (VIEW_HEADER != null) {
            begin++;
        }
        return begin;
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
            // The field is null when this test runs, so the second test always passes; the first
            // RecyclerView is stored and later attachments keep it.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            // Also runs here so that a header or footer added before attachment still gets its
            // full-width span once the layout manager is available.
            ifGridLayoutManager();
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    private View getLayout(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, null);
    }


    public void addHeaderView(View view) {
        // Only one header is allowed; a second call throws instead of replacing it.
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_HEADER = view;
            ifGridLayoutManager();
            notifyItemInserted(0);
        }
    }

    public void addFooterView(View view) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_FOOTER = view;
            ifGridLayoutManager();
            // getItemCount already counts the new footer, so the insert is reported at the last
            // index; for example, 4 gifts and a header give index 5.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * Does nothing before attachment or when the layout manager is not a grid. Otherwise it
     * replaces the grid's span lookup so that the header and footer take the full span count and
     * every other position takes one column; with 2 columns, a header fills a row and gifts sit
     * two to a row.
     */
    private void ifGridLayoutManager() {
        if (mRecyclerView == null) {
            return;
        }

        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {

            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (isHeaderView(position) || isFooterView(position)) ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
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
        // Checked against the current count, so the footer always follows the end of the list as
        // it grows or shrinks.
        return haveFooterView() && position == getItemCount() - 1;
    }

    /**
     * Keeps the row's child views, found once when the holder is created, so binding does not
     * search the view tree again.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {
        TextView lubo_item_title_tv;
        ImageView image_shopping;
        AutoRelativeLayout rela_gift_shooping_details;
        TextView text_price;
        TextView text_totalnum;
        ImageView image_no_goods;

        MViewHolder(View itemView) {
            super(itemView);
            lubo_item_title_tv = itemView.findViewById(R.id.lubo_item_title_tv);
            rela_gift_shooping_details = itemView.findViewById(R.id.rela_gift_shooping_details);
            image_shopping = itemView.findViewById(R.id.image_shopping);
            text_price =  itemView.findViewById(R.id.text_price);
            text_totalnum =  itemView.findViewById(R.id.text_totalnum);
            image_no_goods =  itemView.findViewById(R.id.image_no_goods);

        }
    }

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }


}
