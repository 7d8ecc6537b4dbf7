/*
 * Shows the not-yet-watched video list in a RecyclerView, with an optional single header and
 * single footer. The header sits at position 0 and the footer at the last index; data rows fill
 * the positions between and are shifted by one when a header exists. A click on a data row is
 * passed to the listener with that row's list index. Under a GridLayoutManager the header and
 * footer span the full row.
 */
package com.calravia.yunketang.fragment.my.activity.lawyers.activity.watch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calravia.yunketang.R;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.utils.RadiuImageView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class LawyerNotWatchAdapter extends RecyclerView.Adapter<LawyerNotWatchAdapter.MViewHolder> {
    private Context mContext;
    /**
     * setLists stores the caller's list object itself, so the presenter's later changes to that
     * list show up here after notifyDataSetChanged.
     */
    private List<LawyerHistoryBeen> lists = new ArrayList<LawyerHistoryBeen>();

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; they only
     * need to differ from one another.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;

    private View VIEW_FOOTER, VIEW_HEADER;
    private OnRecyclerItemClickerListener onItemClick;

    public LawyerNotWatchAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Header and footer holders wrap the caller's own view instance. onBindViewHolder returns
        // early for them, so their MViewHolder fields are never read.
        MViewHolder holder = null;
        if (viewType == TYPE_FOOTER) {
            holder = new MViewHolder(VIEW_FOOTER);
        } else if (viewType == TYPE_HEADER) {
            holder = new MViewHolder(VIEW_HEADER);
        } else {
            holder = new MViewHolder(getLayout(R.layout.my_lawyer_no_history_item));
        }
        return holder;
    }

    public void setLists(List<LawyerHistoryBeen> lists) {
        this.lists = lists;
    }

    @Override
    public void onBindViewHolder(@NonNull final MViewHolder holder, final int position) {
        if (isHeaderView(position) || isFooterView(position)) {
            return;
        } else {
            // Converts the adapter position to a list index: with a header, position 3 reads lists
            // index 2; without one, position and index are equal.
            int mposition = position;
            if (haveHeaderView()) {
                mposition = position - 1;

            }
            int finalPosition = mposition;
            holder.f1_js_name_tv.setText(lists.get(mposition).getTitle());
            holder.f1_js_count.setText(lists.get(mposition).getRemark());
            holder.f1_kecheng_time.setText("已观看" + lists.get(mposition).getFormatAlreadyView() + "/共" + lists.get(mposition).getDuration());
            // With FormatRate "45", the bar gets 45 and the label reads 已看45%. Any non-integer
            // text throws NumberFormatException out of this bind.
            int rate = Integer.parseInt(lists.get(mposition).getFormatRate());
            holder.progress_bar_h.setProgress(rate);
            holder.text_rate.setText("已看" + lists.get(mposition).getFormatRate() + "%");
            // A zero rate gives the time text one color, and any other rate gives it a second
            // color.
            if (rate == 0) {
                holder.f1_kecheng_time.setTextColor(0xccf54a20);
            } else {
                holder.f1_kecheng_time.setTextColor(0xcc2075f5);
            }
            Glide.with(mContext).load(R.mipmap.red_top).into(holder.image_bag);
            Glide.with(mContext).load(lists.get(mposition).getCoverImg()).into(holder.f1_js_icon);

            // A new listener is set on every bind, replacing the one left on a recycled view. It
            // captures finalPosition, so the click reports the list index rather than the adapter
            // position.
            holder.line_dianbo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int mposition = finalPosition;
                    onItemClick.onRecyclerItemClick(v, mposition);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Counts the data rows plus one each for a header and a footer. A null list counts as zero
        // rows, so a header and footer alone give 2.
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
        } else if (isFooterView(position)) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    private RecyclerView mRecyclerView;

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        try {
            // The condition holds only while nothing is stored, so the adapter keeps the first
            // RecyclerView it is attached to.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            // Also run here because a header or footer may have been added before attachment, when
            // ifGridLayoutManager had no RecyclerView to work on.
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        TextView f1_js_name_tv, f1_js_count, f1_kecheng_time, text_rate;
        ImageView image_bag;
        RadiuImageView f1_js_icon;
        ProgressBar progress_bar_h;
        AutoRelativeLayout line_dianbo;

        MViewHolder(View view) {
            super(view);
            f1_js_name_tv = view.findViewById(R.id.f1_js_name_tv);
            f1_js_count = view.findViewById(R.id.f1_js_count);
            f1_kecheng_time = view.findViewById(R.id.f1_kecheng_time);
            image_bag = view.findViewById(R.id.image_bag);
            f1_js_icon = view.findViewById(R.id.f1_js_icon);
            progress_bar_h = view.findViewById(R.id.progress_bar_h);
            text_rate = view.findViewById(R.id.text_rate);
            line_dianbo = view.findViewById(R.id.line_dianbo);
        }
    }

    private View getLayout(int resId) {
        // Inflating with a null parent means the root layout parameters from the row XML are not
        // applied.
        return LayoutInflater.from(mContext).inflate(resId, null);
    }

    public void addHeaderView(View headerView) {
        // Only one header is allowed; a second call throws IllegalStateException.
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            headerView.setLayoutParams(params);
            VIEW_HEADER = headerView;
            ifGridLayoutManager();
            // Inserting at position 0 shifts every data row down by one.
            notifyItemInserted(0);
        }
    }


    public void addFooterView(View footerView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            ViewGroup.LayoutParams params = new
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            footerView.setLayoutParams(params);
            VIEW_FOOTER = footerView;
            ifGridLayoutManager();
            // getItemCount already includes the new footer, so its last index is the footer's
            // position. For example, 5 rows and no header give a count of 6 and position 5.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * 如果是GridLayoutManager，让头部和尾部占满整行
     */
    private void ifGridLayoutManager() {
        if (mRecyclerView == null) return;
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.getSpanSizeLookup();
            // The lookup calls isHeaderView and isFooterView at layout time, so it follows later
            // list and header changes. With 3 spans, the header and footer take 3 each and every
            // data row takes 1.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (isHeaderView(position) || isFooterView(position)) ?
                            gridManager.getSpanCount() : 1;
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
        // Depends on getItemCount, so the footer position moves as the list grows or shrinks.
        return haveFooterView() && position == getItemCount() - 1;
    }

    /**
     * Must be set before any data row is clicked, because the row listener calls it without a null
     * check.
     */
    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }
}
