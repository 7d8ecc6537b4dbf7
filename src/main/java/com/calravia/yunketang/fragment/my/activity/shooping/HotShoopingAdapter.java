/*
 * Shows hot-selling items in a two-column grid, with at most one header view at adapter position 0
 * and at most one footer at the last position. Positions are counted from VIEW_HEADER and
 * VIEW_FOOTER: getItemCount adds one for each, getItemViewType labels those positions, and
 * onBindViewHolder subtracts the header offset before indexing lists. ifGridLayoutManager needs
 * the RecyclerView saved on attachment, and it makes the header and footer fill a whole row.
 * Clicks on the row container are passed, with the list index, to the listener given to
 * setOnItemClick.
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

//热卖
public class HotShoopingAdapter extends RecyclerView.Adapter<HotShoopingAdapter.MViewHolder> {
    /**
     * Empty at first so counting works before any load. setLists replaces the reference without
     * any notify call, so the caller must refresh the adapter afterwards.
     */
    private List<ShoopingBeen> lists = new ArrayList<>();
    private Context mContext;
    private OnRecyclerItemClickerListener onItemClick;
    /**
     * Reassigned on each bind; it only ever refers to the item bound most recently.
     */
    ShoopingBeen shoopingbeen;
    private RecyclerView mRecyclerView;


    public void setLists(List<ShoopingBeen> lists) {
        this.lists = lists;
    }

    /**
     * Three distinct type codes that link getItemViewType to onCreateViewHolder.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    /**
     * A null value means there is no header or footer; a set value adds one adapter position.
     */
    private View VIEW_HEADER;
    private View VIEW_FOOTER;

    public HotShoopingAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The stored header or footer View is reused as the holder's item view. Child lookups in
        // its MViewHolder may find nothing, and those fields are never used because binding skips
        // these positions.
        if (viewType == TYPE_FOOTER) {
            return new HotShoopingAdapter.MViewHolder(VIEW_FOOTER);
        } else if (viewType == TYPE_HEADER) {
            return new HotShoopingAdapter.MViewHolder(VIEW_HEADER);
        }

        return new HotShoopingAdapter.MViewHolder(getLayout(R.layout.shooping_hot_book_item));

    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        if (isHeaderView(position)) {
            return;
        }
        if (isFooterView(position)) {
            return;
        }
        // With a header, adapter positions run one ahead of lists; for example, adapter position 1
        // is lists.get(0).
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
            // The badge is set in both directions because recycled holders keep their last
            // visibility; without the else, an in-stock item could show a stale sold-out badge.
            holder.image_no_goods.setVisibility(View.VISIBLE);
        }else{
            holder.image_no_goods.setVisibility(View.GONE);

        }
        // Captures the list index, not the adapter position, so the activity can index its own
        // list with it directly.
        int mposition=position;
        holder.rela_hot_shooping_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick.onRecyclerItemClick(view, mposition);

            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts list items, treating a null list as empty, and adds one each for the header and
        // footer; 3 items and a footer give 4.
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
            // Because the field must be null for the first test to pass, only the first
            // RecyclerView seen is kept.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            // Covers the case where a header or footer was added before any RecyclerView was
            // attached.
            ifGridLayoutManager();
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    private View getLayout(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, null);
    }


    public void addHeaderView(View view) {
        // Adding a second header throws rather than replacing the first.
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
            // The count already includes the new footer, so the last index is where it was
            // inserted; for example, 6 items with no header give index 6.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * Returns early without an attached RecyclerView or a grid layout manager. Otherwise it
     * installs a lookup, replacing the previous one, that gives the header and footer the full
     * span count and every other position 1; with a span count of 2, each product takes half a
     * row.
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
        // Uses the live count, so the footer position moves with the list size.
        return haveFooterView() && position == getItemCount() - 1;
    }

    /**
     * Caches the row's child views at creation. The clickable container here is
     * rela_hot_shooping_details, whose id the activity uses to tell hot-item clicks apart.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {
        TextView lubo_item_title_tv;
        ImageView image_shopping;
        AutoRelativeLayout rela_hot_shooping_details;
        TextView text_price;
        TextView text_totalnum;
        ImageView image_no_goods;


        MViewHolder(View itemView) {
            super(itemView);
            lubo_item_title_tv = itemView.findViewById(R.id.lubo_item_title_tv);
            rela_hot_shooping_details = itemView.findViewById(R.id.rela_hot_shooping_details);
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
