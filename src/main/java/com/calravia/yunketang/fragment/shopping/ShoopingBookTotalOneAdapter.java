/*
 * Shows categories of ShoopringListBeen, each row holding a title, a more row and a nested
 * two-column grid of its goods driven by its own ShoopingBookTotalAdapter. Header and footer
 * handling, position mapping and full-row spans work the same way as in that inner adapter. Taps
 * come out on two listeners: a tap on a category's tag area gives the category index to
 * setOnItemClick's listener, and a tap on a goods item inside gives both the category index and
 * the goods index to setOnItemTwoClick's listener.
 */
package com.calravia.yunketang.fragment.shopping;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.fragment.shopping.been.ShoopringListBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.interfaces.OnRecyclerItemCommentClickerListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class ShoopingBookTotalOneAdapter extends RecyclerView.Adapter<ShoopingBookTotalOneAdapter.MViewHolder> {

    private Context mContext;
    /**
     * Starts empty; setLists replaces it by reference without notifying, so callers refresh the
     * adapter themselves.
     */
    private List<ShoopringListBeen> lists = new ArrayList<>();
    /**
     * The category most recently bound; overwritten on each bind and read only within that call.
     */
    ShoopringListBeen shoopingbeen;
    private View VIEW_HEADER;
    private View VIEW_FOOTER;
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    private RecyclerView mRecyclerView;
    /**
     * Receives taps on a category's tag area; must be set before such a tap or it throws.
     */
    private OnRecyclerItemClickerListener onItemClick;
    /**
     * Receives taps on goods inside a category, with the category index first; must be set before
     * such a tap or it throws.
     */
    private OnRecyclerItemCommentClickerListener onItemClickperson;

    public ShoopingBookTotalOneAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setLists(List<ShoopringListBeen> list) {
        this.lists = list;
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Header and footer holders wrap the views given to addHeaderView and addFooterView;
        // binding skips their positions.
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        } else if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        return new MViewHolder(getLayout(R.layout.shooping_book_one_item));
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, final int position) {
        if (isHeaderView(position)) {
            return;
        }
        if (isFooterView(position)) {
            return;
        }
        // Category index: the adapter position minus one when there is a header, e.g. position 2
        // with a header is index 1.
        final int mpositionfather = haveHeaderView() ? position - 1 : position;
        shoopingbeen = lists.get(mpositionfather);
        // A fresh inner adapter is made on every bind, replacing the one from the holder's earlier
        // use, so the grid always shows this category's goods list.
        holder.TotalAdapter = new ShoopingBookTotalAdapter(mContext);
        holder.TotalAdapter.setLists(shoopingbeen.getGoodsList());
        holder.recy_book.setAdapter(holder.TotalAdapter);
        // The more row is shown when getMorenumber is null or empty and hidden when it has text.
        if (TextUtils.isEmpty(shoopingbeen.getMorenumber())) {
            holder.line_more.setVisibility(View.VISIBLE);
        } else {
            holder.line_more.setVisibility(View.GONE);
        }
        holder.lubo.setText(shoopingbeen.getTypeName());
        holder.rela_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick.onRecyclerItemClick(view, mpositionfather);//将onItemClick返回给activity
            }
        });
        // The inner adapter reports the goods index as both positions; this listener replaces the
        // first with the category index before passing it on, e.g. goods 3 in category 1 arrives
        // as (1, 3).
        holder.TotalAdapter.setOnItemClick(new OnRecyclerItemCommentClickerListener() {
            @Override
            public void onRecyclerTwoConmmentItemClick(View view, int fatherpostion, int childpostion) {
                onItemClickperson.onRecyclerTwoConmmentItemClick(view, mpositionfather, childpostion);//将onItemClick返回给activity
            }

            // Left empty; the inner adapter only ever calls onRecyclerTwoConmmentItemClick.
            @Override
            public void onRecyclerItemClick(View view, int postion) {


            }

            @Override
            public void onRecyclerItemLongClick(View view, int postion) {

            }
        });

    }

    @Override
    public int getItemCount() {

        // Counts categories plus one each for a header and a footer; a null list leaves only
        // those.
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
            // Only the first RecyclerView is kept, then the span lookup is set so a header or
            // footer added earlier gets its full-row span.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            ifGridLayoutManager();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private View getLayout(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, null);
    }

    /**
     * Adds the single header; a second call throws. It is sized to match the parent's width, the
     * span lookup is refreshed and position 0 is announced.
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
     * Adds the single footer; since getItemCount already includes it, getItemCount() - 1 is its
     * position, e.g. 2 for two categories and no header.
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
     * No effect before attaching or without a grid layout; in a grid, header and footer take the
     * full span count and each category one cell.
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

    private boolean isFooterView(int position) {
        return haveFooterView() && position == getItemCount() - 1;
    }

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;

    }

    public void setOnItemTwoClick(OnRecyclerItemCommentClickerListener onItemClickperson) {
        this.onItemClickperson = onItemClickperson;

    }

    /**
     * Each holder owns its inner RecyclerView and the adapter last bound to it.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {
        ShoopingBookTotalAdapter TotalAdapter;
        TextView lubo;
        AutoRelativeLayout rela_tag;
        AutoLinearLayout line_more;
        RecyclerView recy_book;

        MViewHolder(View view) {
            super(view);
            lubo = (TextView) view.findViewById(R.id.lubo);
            rela_tag = (AutoRelativeLayout) view.findViewById(R.id.rela_tag);
            line_more = (AutoLinearLayout) view.findViewById(R.id.line_more);
            recy_book = (RecyclerView) view.findViewById(R.id.recy_book);
            // The inner grid is set up once per holder with two columns; it is made not focusable
            // and its nested scrolling is turned off.
            if (recy_book != null) {
                GridLayoutManager games = new GridLayoutManager(mContext, 2);
                recy_book.setLayoutManager(games);
                recy_book.setFocusable(false);
                recy_book.setNestedScrollingEnabled(false);
            }
        }
    }
}
