/*
 * Shows a list of GoodsListBeen items in a RecyclerView, with room for one optional header view
 * and one optional footer view around them. Adapter positions map to list indices by skipping the
 * header, and the view type picks the header, the footer or the inflated goods item layout. When
 * the RecyclerView uses a GridLayoutManager, a span lookup makes the header and footer fill a
 * whole row while each item takes one cell. Item taps go to the listener from setOnItemClick with
 * the list index.
 */
package com.calravia.yunketang.fragment.shopping;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calravia.yunketang.R;
import com.calravia.yunketang.fragment.shopping.been.GoodsListBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemCommentClickerListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class ShoopingBookTotalAdapter extends RecyclerView.Adapter<ShoopingBookTotalAdapter.MViewHolder> {

    private Context mContext;
    /**
     * Starts empty; setLists swaps in the caller's list by reference and sends no change notice,
     * so callers must notify after setting it. A null list makes getItemCount count only the
     * header and footer.
     */
    private List<GoodsListBeen> lists = new ArrayList<>();
    /**
     * The item most recently bound; it is overwritten on each bind and read only within that same
     * call.
     */
    GoodsListBeen shoopingbeen;
    private View VIEW_HEADER;
    private View VIEW_FOOTER;
    /**
     * View type ids; they only need to differ from each other, since getItemViewType returns them
     * and onCreateViewHolder compares against them.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    /**
     * The RecyclerView this adapter was first attached to, used to reach its layout manager when
     * setting the span lookup.
     */
    private RecyclerView mRecyclerView;
    private OnRecyclerItemCommentClickerListener onItemClick;

    public ShoopingBookTotalAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setLists(List<GoodsListBeen> list) {
        this.lists = list;
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Header and footer holders wrap the exact views given to addHeaderView and addFooterView;
        // binding returns early for those positions, so the item view fields of these holders are
        // never used.
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        } else if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        return new MViewHolder(getLayout(R.layout.shooping_book_item));
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, final int position) {
        if (isHeaderView(position)) {
            return;
        }
        if (isFooterView(position)) {
            return;
        }
        // Turns an adapter position into a list index: with a header, position 1 is index 0;
        // without one they match. E.g. header, three items and footer give positions 0 to 4, with
        // items at 1 to 3 and indices 0 to 2.
        final int mposition = haveHeaderView() ? position - 1 : position;
        shoopingbeen = lists.get(mposition);

        // The tag area and the more row are shown only when their fields are non-null; any
        // non-null value, even empty text, shows them.
        if (lists.get(mposition).getTypenumber() != null) {
            holder.rela_tag.setVisibility(View.VISIBLE);
        } else {
            holder.rela_tag.setVisibility(View.GONE);
        }
        if (lists.get(mposition).getTypenumbermore() != null) {
            holder.line_more.setVisibility(View.VISIBLE);
        } else {
            holder.line_more.setVisibility(View.GONE);
        }
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.loding_img);
        options.error(R.mipmap.lodingerror);
        // Glide shows the loading image while fetching and the error image if the load fails.
        Glide.with(mContext).load(lists.get(mposition).getCoverImg()).apply(options).into(holder.image_shopping);
        holder.lubo_item_title_tv.setText(shoopingbeen.getTitle());
        holder.text_price.setText("￥" + shoopingbeen.getShowPrice());
        // Stock is turned into text by concatenation; a stock of zero or less also shows the
        // out-of-stock image.
        holder.text_totalnum.setText(shoopingbeen.getStock() + "");
        if (shoopingbeen.getStock() <= 0) {
            holder.image_no_goods.setVisibility(View.VISIBLE);
        } else {
            holder.image_no_goods.setVisibility(View.GONE);

        }
        // The listener gets the list index as both positions, captured at bind time;
        // setOnItemClick must have been called first, or a tap throws.
        holder.rela_shooping_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick.onRecyclerTwoConmmentItemClick(view, mposition, mposition);//将onItemClick返回给activity
            }
        });
    }

    @Override
    public int getItemCount() {

        // Total is the list size plus one each for a header and a footer; e.g. five items with
        // both gives 7.
        int count = (lists == null) ? 0 : lists.size();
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
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        try {
            // Only the first RecyclerView is kept; the span lookup is then set up, since a header
            // or footer added before attaching could not reach a layout manager yet.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            ifGridLayoutManager();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private View getLayout(int layoutId) {
        // Inflated with no parent, so the inflater applies none of the item root's layout params.
        return LayoutInflater.from(mContext).inflate(layoutId, null);
    }

    /**
     * Adds the single header; a second call throws. Width is forced to match the parent, the span
     * lookup is refreshed and position 0 is announced as inserted.
     */
    public void addHeaderView(View headView) {
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            headView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_HEADER = headView;
            ifGridLayoutManager();

            //刷新此位置
            notifyItemInserted(0);
        }
    }

    /**
     * Adds the single footer the same way; once VIEW_FOOTER is set getItemCount already counts it,
     * so getItemCount() - 1 is the footer's position, e.g. 3 for three items and no header.
     */
    public void addFooterView(View footView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            footView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_FOOTER = footView;
            ifGridLayoutManager();

            //刷新此位置（最后一个）
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * Does nothing before attaching or for non-grid layouts. For a grid with span count 2, the
     * header and footer get span 2 and items span 1, so items fill two per row.
     */
    private void ifGridLayoutManager() {
        if (mRecyclerView == null) return;
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = ((GridLayoutManager) layoutManager);
            gridLayoutManager.getSpanSizeLookup();
            // header and footer span the full row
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
     * Uses getItemCount, so it follows the current list size; with no footer it is false for every
     * position.
     */
    private boolean isFooterView(int position) {
        return haveFooterView() && position == getItemCount() - 1;
    }

    public void setOnItemClick(OnRecyclerItemCommentClickerListener onItemClick) {
        this.onItemClick = onItemClick;

    }

    /**
     * Looks up the item layout's views once per holder, so binding only sets their content.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {
        TextView lubo_item_title_tv;
        ImageView image_shopping;
        AutoRelativeLayout rela_shooping_details, rela_tag;
        TextView text_price, text_totalnum;
        ImageView image_no_goods;
        AutoLinearLayout line_more;

        MViewHolder(View view) {
            super(view);
            lubo_item_title_tv = (TextView) view.findViewById(R.id.lubo_item_title_tv);
            rela_shooping_details = (AutoRelativeLayout) view.findViewById(R.id.rela_shooping_details);
            image_shopping = (ImageView) view.findViewById(R.id.image_shopping);
            text_price = (TextView) view.findViewById(R.id.text_price);
            text_totalnum = (TextView) view.findViewById(R.id.text_totalnum);
            image_no_goods = (ImageView) view.findViewById(R.id.image_no_goods);
            line_more = (AutoLinearLayout) view.findViewById(R.id.line_more);
            rela_tag = (AutoRelativeLayout) view.findViewById(R.id.rela_tag);
        }
    }
}
