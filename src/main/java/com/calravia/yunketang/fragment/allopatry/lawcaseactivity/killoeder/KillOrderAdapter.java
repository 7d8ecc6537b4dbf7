/*
 * A RecyclerView adapter that shows the withdrawal reasons as check rows, with an optional single
 * header and single footer around them. Item positions are shifted by one when a header exists,
 * and row taps report the list index to a listener. Selection state is read from each killBeen, so
 * the activity changes the flags and calls notify. When the list uses a GridLayoutManager, a span
 * lookup makes the header and footer fill the full width.
 */
package com.calravia.yunketang.fragment.allopatry.lawcaseactivity.killoeder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.fragment.allopatry.been.killBeen;
import com.calravia.yunketang.fragment.series.SeriesBean;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class KillOrderAdapter extends RecyclerView.Adapter<KillOrderAdapter.MViewHolder> {
    private List<killBeen> lists = new ArrayList<>();
    private Context mContext;
    private SeriesBean seriesbeen;

    /**
     * At most one header and one footer; each is held as a ready-made view, not inflated per bind.
     */
    private View VIEW_HEADER;
    private View VIEW_FOOTER;
    private RecyclerView mRecyclerView;
    /**
     * View type codes that keep header, footer and normal rows apart in the recycler's pools.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;

    private OnRecyclerItemClickerListener onItemClick;


    public KillOrderAdapter(Context context) {
        this.mContext = context;
    }

    public void setLists(List<killBeen> lists) {
        this.lists = lists;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer holders wrap the stored view as is; their row fields come out null
        // because those ids aren't looked up in them.
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        }
        if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        return new MViewHolder(getLayout(R.layout.kill_item));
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
            // With a header, adapter position 1 maps to list index 0.
            if (haveHeaderView()) {
                position--;
            }
            holder.text_title.setText(lists.get(position).getName());
            if (lists.get(position).getTrue()) {
                holder.radio_check.setChecked(true);
            } else {
                holder.radio_check.setChecked(false);
            }
            // A copy of the adjusted index is captured for the listeners, so the callback receives
            // a list index, not an adapter position.
            int finalPosition = position;
            holder.radio_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.onRecyclerItemClick(v, finalPosition);
                }
            });
            holder.rela_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.onRecyclerItemClick(v, finalPosition);
                }
            });

        } catch (Exception e) {
            // Binding errors are only printed, and the row is left showing whatever it held
            // before.
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows. For example, five reasons plus a header and a footer
        // give 7.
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
            // Keeps the first RecyclerView this adapter is attached to, then reapplies the grid
            // span rule.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private View getLayout(int mContent) {
        // Inflated with no parent, so the item root's XML layout parameters aren't applied against
        // a container.
        View view = LayoutInflater.from(mContext).inflate(mContent, null);
        return view;
    }

    /**
     * 添加HeaderView;大于1个hearView时抛出异常
     *
     * @param holder
     */
    public void addHeaderView(View holder) {
        // A second header is rejected with IllegalStateException. The insert is notified at
        // position 0 after the header is stored, so the count already includes it.
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //避免出现宽度自适应
            holder.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_HEADER = holder;
            ifGridLayoutManager();
            //注意getItemCount的变化
            notifyItemInserted(0);
        }
    }

    /**
     * 添加FooterView;大于1个footerView时抛出异常
     *
     * @param holder
     */
    public void addFooterView(View holder) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            //避免出现宽度自适应
            holder.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_FOOTER = holder;
            ifGridLayoutManager();
            //注意getItemCount的变化
            notifyItemInserted(getItemCount() - 1);
        }
    }


    /**
     * 针对GridLayoutManager需要重新设定GridLayoutManager的SpanSizeLookup
     */
    private void ifGridLayoutManager() {
        // Before attachment there is no RecyclerView yet; onAttachedToRecyclerView calls this
        // again once one exists.
        if (mRecyclerView == null) return;
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Header and footer take the full span count; every other cell takes one span.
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
        // Depends on getItemCount, so the footer's position moves as the list grows or shrinks.
        return haveFooterView() && position == getItemCount() - 1;
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        AutoRelativeLayout rela_item;
        TextView text_title;
        CheckBox radio_check;


        MViewHolder(View itemView) {
            super(itemView);
            text_title = itemView.findViewById(R.id.text_title);
            radio_check = itemView.findViewById(R.id.radio_check);
            rela_item = itemView.findViewById(R.id.rela_item);
        }

    }

    /**
     * Must be set before any row is tapped, since the click handlers call it without a null check.
     */
    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Returns the same list object the adapter renders from, not a copy.
     */
    public List<killBeen> getLists() {
        return lists;
    }
}
