/*
 * Binds points-log records into a RecyclerView and can also hold one header and one footer view.
 * Position 0 is the header when there is one, the last position is the footer when there is one,
 * and data rows sit in between, so binding shifts positions back by one when a header exists.
 * setLists only swaps the reference, so the caller must notify the adapter afterwards. With a
 * GridLayoutManager, the header and footer are made to fill a whole row.
 */
package com.calravia.yunketang.fragment.my.activity.jifen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class IntegralAdapter extends RecyclerView.Adapter<IntegralAdapter.MViewHolder> {
    /**
     * Replaced by reference in setLists, so the adapter shows the caller's list and sees every
     * later change the caller makes to it.
     */
    private List<IntegralBeen> lists = new ArrayList<>();

    private Context mContext;
    private OnRecyclerItemClickerListener onItemClick;
    private RecyclerView mRecyclerView;

    /**
     * Null means no header; addHeaderView sets it once and nothing clears it.
     */
    private View VIEW_HEADER;
    private View VIEW_FOOTER;

    /**
     * View type codes; they only need to differ from each other.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;

    public IntegralAdapter(Context context) {
        mContext = context;
    }

    public void setLists(List<IntegralBeen> lists) {
        this.lists = lists;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header and footer holders wrap the single view stored in these fields, not a newly
        // inflated layout.
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        }
        if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        return new MViewHolder(getLayout(R.layout.my_integral_item));
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        // Header and footer carry no record data, so they are left unbound.
        if (isHeaderView(position) || isFooterView(position)) {
            return;
        } else {

            // Turns the adapter position into a list index; with a header, position 1 reads
            // lists.get(0).
            if (haveHeaderView()) {
                position -= 1;
            }

            holder.text_term.setText(lists.get(position).getRemark());

            int type = lists.get(position).getType();
            // Type 0 shows "+points" in blue and type 1 shows "-points" in grey. Any other type
            // leaves the text and colour the recycled holder already had.
            if (type == 0) {
                holder.text_playduration.setText("+" + lists.get(position).getIntegral());
                holder.text_playduration.setTextColor(0xcc2075F5);
            } else if (type == 1) {
                holder.text_playduration.setTextColor(0xcc333333);
                holder.text_playduration.setText("-" + lists.get(position).getIntegral());
            }

            holder.text_time.setText(lists.get(position).getCreateDate());

            // 条目点击事件
            final int mposition = position;
            holder.rela_teacher.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.onRecyclerItemClick(v, mposition);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows. Ten rows plus a header and a footer gives 12.
        int count = lists == null ? 0 : lists.size();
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

        // The header is checked first, so with a header and no rows, position 0 is typed as the
        // header.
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
            // Keeps the first RecyclerView it is attached to; once mRecyclerView is set, later
            // attachments leave it unchanged.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            // Also runs here so that a header or footer added before attachment still gets
            // full-width spans.
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public class MViewHolder extends RecyclerView.ViewHolder {

        TextView text_term, text_time,
                text_playduration;

        AutoRelativeLayout rela_teacher;

        MViewHolder(View itemView) {
            super(itemView);
            text_term = (TextView) itemView.findViewById(R.id.text_term);
            text_time = itemView.findViewById(R.id.text_time);
            text_playduration = itemView.findViewById(R.id.text_playduration);

            rela_teacher = itemView.findViewById(R.id.rela_teacher);
        }
    }

    private View getLayout(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, null);
    }

    //添加HeaderView
    public void addHeaderView(View headerView) {
        // Only one header is allowed; a second call throws instead of replacing the first.
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            // MATCH_PARENT width makes the header stretch across the list.
            headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_HEADER = headerView;

            ifGridLayoutManager();

            // The header always sits at position 0.
            notifyItemInserted(0);
        }
    }

    //添加FooterView
    public void addFooterView(View footerView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_FOOTER = footerView;

            ifGridLayoutManager();

            // getItemCount already counts the new footer, so this is its position; with 5 rows and
            // no header, that is 5.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * header和footer占一行
     */
    private void ifGridLayoutManager() {

        // Before attachment there is no layout manager to set up; onAttachedToRecyclerView calls
        // this again later.
        if (mRecyclerView == null) {
            return;
        }
        // 如果是GridManager，判断是否是header或者footer 占一行
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);

            gridManager.getSpanSizeLookup();

            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a span count of 3, the header and footer take 3 spans and every data
                    // row takes 1.
                    if (isHeaderView(position) || isFooterView(position)) {
                        return gridManager.getSpanCount();
                    } else {
                        return 1;
                    }
                }
            });
        }
    }

    //有无HeaderView
    private boolean haveHeaderView() {
        return VIEW_HEADER != null;
    }

    public boolean haveFooterView() {
        return VIEW_FOOTER != null;
    }

    private boolean isHeaderView(int position) {
        return (haveHeaderView() && position == 0);
    }

    private boolean isFooterView(int position) {
        // Tied to getItemCount, so the footer stays at the last position as rows are added.
        return (haveFooterView() && position == getItemCount() - 1);
    }


    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }
}
