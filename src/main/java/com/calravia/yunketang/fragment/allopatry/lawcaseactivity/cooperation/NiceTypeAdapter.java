/*
 * Binds a list of LableBeen labels into nice_item rows of a RecyclerView, with at most one
 * optional header view at adapter position 0 and one optional footer at the last position. The
 * header and footer checks share adapter positions with the data list: a data row's list index is
 * its adapter position minus one when a header exists. When the RecyclerView uses a
 * GridLayoutManager, a span lookup makes the header and footer fill a whole row, while each label
 * takes one span. Clicks on a row's line_item reach the registered listener with the list index,
 * not the adapter position.
 */
package com.calravia.yunketang.fragment.allopatry.lawcaseactivity.cooperation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.fragment.allopatry.been.LableBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class NiceTypeAdapter extends RecyclerView.Adapter<NiceTypeAdapter.MViewHolder> {
    /**
     * Replaced wholesale by setLists, which does not notify the RecyclerView; getItemCount treats
     * a null list as empty.
     */
    private List<LableBeen> lists = new ArrayList<>();

    private Context mContext;
    private OnRecyclerItemClickerListener onItemClick;
    /**
     * View-type codes returned by getItemViewType; onCreateViewHolder uses them to choose the
     * header view, the footer view or a freshly inflated row.
     */
    private int TYPE_NORMAL = 1000;
    /**
     * Captured in onAttachedToRecyclerView so that ifGridLayoutManager can reach the layout
     * manager; while it is null, grid spanning is skipped.
     */
    private RecyclerView mRecyclerView;
    private View VIEW_HEADER;
    private View VIEW_FOOTER;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;

    public NiceTypeAdapter(Context context) {
        this.mContext =context;
    }

    public void setLists(List<LableBeen> lists) {
        this.lists = lists;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer holders wrap the same single view instance each time; their text_term
        // and line_item lookups go unused because onBindViewHolder returns early for them.
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        }
        if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        return new MViewHolder(getLayout(R.layout.nice_item));
    }
    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {

        if (isHeaderView(position) || isFooterView(position)) {
            return;
        }
        // Converts the adapter position to a list index: with a header, adapter position 3 binds
        // lists.get(2).
        if (haveHeaderView()) position--;
        holder.text_term.setText(lists.get(position).getLable());
        // Final copy so the click listener reports the list index captured at bind time.
        final int mposition = position;
        holder.line_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onRecyclerItemClick(v,mposition);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Example: 4 labels plus a header and a footer give 6, with the header at 0 and the footer
        // at position 5.
        int itemCount = lists == null ? 0 : lists.size();
        if (VIEW_FOOTER != null) {
            itemCount++;
        }
        if (VIEW_HEADER != null) {
            itemCount++;
        }
        return itemCount;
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
    public class MViewHolder extends RecyclerView.ViewHolder{

        TextView text_term;
        AutoLinearLayout line_item;

        MViewHolder(View itemView) {
            super(itemView);
            text_term = itemView.findViewById(R.id.text_term);
            line_item = itemView.findViewById(R.id.line_item);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        try {
            // The RecyclerView is stored only when none is held yet, so a later attach keeps the
            // first one.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            // Covers a header or footer added before attachment, when ifGridLayoutManager had no
            // RecyclerView to work with.
            ifGridLayoutManager();
        } catch (Exception e){
            e.printStackTrace();
        }
    }
    private View getLayout(int id) {
        // Inflated without a parent, so the root layout_ attributes in the row XML are not
        // applied.
        return LayoutInflater.from(mContext).inflate(id, null);
    }
    public void addHeaderView(View header) {
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            // Explicit full-width, wrap-height parameters, since the header view is supplied
            // without parent layout parameters.
            header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_HEADER = header;
            ifGridLayoutManager();
            // The header always takes position 0, so existing rows shift down by one.
            notifyItemInserted(0);
        }
    }

    public void addFooterView(View footer) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            footer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_FOOTER = footer;
            ifGridLayoutManager();
            // getItemCount already counts the new footer, so this is the footer's position.
            notifyItemInserted(getItemCount() - 1);
        }
    }
    // header and footer take the full row width in a grid
    private void ifGridLayoutManager() {
        if (mRecyclerView == null) return;
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.getSpanSizeLookup();
            // Replaces any existing span lookup; with 3 spans, the header and footer get 3 and
            // each label gets 1.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (isHeaderView(position) || (isFooterView(position))) ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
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
        // Depends on getItemCount, so a change in the list size moves which position counts as the
        // footer.
        return haveFooterView() && position == getItemCount() - 1;
    }

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    public List<LableBeen> getLists() {
        return lists;
    }
}
