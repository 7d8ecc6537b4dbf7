/*
 * Binds a list of SeriesDianBoBeen items into a RecyclerView, with an optional single header at
 * position 0 and an optional single footer at the last position. getItemCount adds one for each
 * extra view, and getItemViewType maps positions to the three type constants. When a header
 * exists, onBindViewHolder shifts the position back by one so that it indexes the data list. The
 * price views are hidden when the VIP flag is set or the item is bought. On a grid,
 * ifGridLayoutManager makes the header and footer span the full row, and taps go to the listener
 * set through setOnItemClick.
 */
package com.calravia.yunketang.fragment.new2series;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calravia.yunketang.R;
import com.calravia.yunketang.fragment.newseries.been.SeriesBeen;
import com.calravia.yunketang.fragment.newseries.been.SeriesDianBoBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.utils.RatingBar;
import com.calravia.yunketang.utils.ResizableImageView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class Article2SeriesAdapter extends RecyclerView.Adapter<Article2SeriesAdapter.MViewHolder> {
    private Context mContext;
    private OnRecyclerItemClickerListener onItemClick;
    /**
     * A non-null value means the view is present, and that alone shifts counts and positions; the
     * add methods refuse a second header or footer.
     */
    private View VIEW_FOOTER;
    private View VIEW_HEADER;
    /**
     * Stored by onAttachedToRecyclerView so that ifGridLayoutManager can reach the layout manager;
     * until then the span setup is skipped.
     */
    private RecyclerView mRecyclerView;
    private SeriesBeen seriesbeen;
    private List<SeriesDianBoBeen> lists = new ArrayList<>();
    /**
     * These type ids only travel between getItemViewType and onCreateViewHolder, so any three
     * distinct ints work.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    private boolean IsVip;

    /**
     * Replaces the list reference without notifying the adapter, so the RecyclerView sees the
     * change only after a notify call. A null list counts as empty.
     */
    public void setLists(List<SeriesDianBoBeen> lists) {
        this.lists = lists;
    }

    public boolean isVip() {
        return IsVip;
    }

    public void setVip(boolean vip) {
        IsVip = vip;
    }

    public Article2SeriesAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header and footer reuse their stored views as item views, and their holders find
        // none of the item fields. That is harmless, because onBindViewHolder returns before it
        // touches them.
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        } else if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        } else {
            return new MViewHolder(getLayout(R.layout.article_series2_item));
        }
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        if (isHeaderView(position)) {
            return;
        }
        if (isFooterView(position)) {
            return;
        }
        try {
            // Converts the adapter position to a list index: with a header, adapter position 3
            // binds lists.get(2). The footer was already excluded above.
            if (haveHeaderView()) {
                position--;
            }
            holder.text_title.setText(lists.get(position).getTitle());
            // Both branches set visibility because holders are recycled and would otherwise keep
            // the previous item's price state.
            if (isVip()) {
                holder.text_price.setVisibility(View.GONE);
                holder.rela_price_play.setVisibility(View.GONE);
            } else {
                if (lists.get(position).isBuy())
                {
                    holder.text_price.setVisibility(View.GONE);
                    holder.rela_price_play.setVisibility(View.GONE);
                }else {
                    holder.text_price.setVisibility(View.VISIBLE);
                    holder.rela_price_play.setVisibility(View.VISIBLE);
                    holder.text_price.setText("￥" + lists.get(position).getPriceFormat());
                }
            }
            holder.text_totletime.setText(lists.get(position).getTotalTime());
            holder.text_viewcount.setText(lists.get(position).getViewCountFormat());
            // One options object serves both covers, so they show the same placeholder while
            // loading and the same error image on failure.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.loding_img);
            options.error(R.mipmap.lodingerror);
            Glide.with(mContext).load(lists.get(position).getMobCoverImg()).apply(options).into(holder.f1_js_icon_iv);
            Glide.with(mContext).load(lists.get(position).getMobCoverImg2()).apply(options).into(holder.f1_js_icon_iv2);
            // The list index is captured, not the adapter position: with a header, tapping adapter
            // row 1 reports 0.
            final int mposition = position;
            holder.item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.onRecyclerItemClick(v, mposition);
                }
            });
            holder.text_price.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClick.onRecyclerItemClick(view, mposition);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // For example, 5 items plus a header and a footer give a count of 7.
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
        // The header is checked first. With both extras and no items (count 2), position 0 is the
        // header and position 1 is the footer.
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
            // Only the first RecyclerView is stored; attaching to a different one later keeps the
            // first reference.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            // This repeats the span setup, because a header or footer added before attachment had
            // no RecyclerView to configure.
            ifGridLayoutManager();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private View getLayout(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, null);
    }

    public void addHeaderView(View view) {
        // Only one header is allowed, and a second call throws IllegalStateException. The span
        // lookup is reapplied before notifyItemInserted(0) announces the new first row.
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //注意：这里将宽设置为MATCH_PARENT,高自适应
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
            // This runs after VIEW_FOOTER is set, so the count already includes the footer: 4
            // items plus a header give a count of 6 and an insertion at 5.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    private void ifGridLayoutManager() {
        if (mRecyclerView == null) return;
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.getSpanSizeLookup();
            // header and footer take the full row
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a span count of 3, the header or footer fills a whole row and each item
                    // takes one cell.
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
        // This relies on the current getItemCount, so the footer's position follows the list size.
        return haveFooterView() && position == getItemCount() - 1;
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        TextView SubTitle_one;
        TextView SubTitle_three;
        TextView SubTitle_two;
        RatingBar rc_rate;
        TextView text_showscore;
        TextView text_title;
        AutoLinearLayout item_layout;
        ResizableImageView f1_js_icon_iv, f1_js_icon_iv2;
        TextView text_totletime, text_viewcount;
        TextView text_price;
        AutoRelativeLayout rela_price_play;

        /**
         * Looks up the item views once per holder; for header and footer views these fields stay
         * null.
         */
        MViewHolder(View view) {
            super(view);
            text_title = view.findViewById(R.id.text_title);
            item_layout = view.findViewById(R.id.item_layout);
            f1_js_icon_iv = view.findViewById(R.id.f1_js_icon_iv);
            f1_js_icon_iv2 = view.findViewById(R.id.f1_js_icon_iv2);
            text_totletime = view.findViewById(R.id.text_totletime);
            text_viewcount = view.findViewById(R.id.text_viewcount);
            text_price = view.findViewById(R.id.text_price);
            rela_price_play = view.findViewById(R.id.rela_price_play);
        }
    }

    /**
     * The click listeners read this field when a tap happens, so setting it after binding still
     * takes effect.
     */
    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Returns the live list, so a caller can use the list index from the click listener to reach
     * the tapped item.
     */
    public List<SeriesDianBoBeen> getLists() {
        return lists;
    }

}
