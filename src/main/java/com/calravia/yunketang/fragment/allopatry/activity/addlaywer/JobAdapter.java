/*
 * Displays a list of strings as tappable rows, with room for one optional header view before the
 * list and one optional footer view after it. Adapter positions shift by one when a header exists,
 * and taps report the list index to an OnRecyclerItemClickerListener. When attached to a grid, a
 * span lookup makes the header and footer fill a whole row.
 */
package com.calravia.yunketang.fragment.allopatry.activity.addlaywer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class JobAdapter extends RecyclerView.Adapter<JobAdapter.MViewHolder> {

    private Context mContext;

    private OnRecyclerItemClickerListener onItemClick;

    private RecyclerView mRecyclerView;

    /**
     * Optional extra rows; a non-null value both counts as an item and marks position 0 or the
     * last position as that row.
     */
    private View VIEW_HEADER;
    private View VIEW_FOOTER;

    /**
     * Replaced, not copied, by setLists; a null list is counted as empty.
     */
    private List<String> lists = new ArrayList<>();

    /**
     * View type codes; only the header and footer types get a supplied view, and every other
     * position inflates job_item.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;

    public JobAdapter(Context context) {
        this.mContext = context;
    }

    public void setLists(List<String> lists) {
        this.lists = lists;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        }
        if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }

        // Inflating with a null parent means the root's layout width and height from the XML are
        // not applied.
        return new MViewHolder(getLayout(R.layout.job_item));
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        // Header and footer views carry their own content and need no binding.
        if (isHeaderView(position) || isFooterView(position)) {
            return;
        }

        // Turns the adapter position into a list index: with a header, position 1 binds
        // lists.get(0).
        if (haveHeaderView()) {
            position--;
        }
        holder.text_xiangji.setText(lists.get(position));
        // The click reports the list index, not the adapter position; setOnItemClick must have
        // been called before any row is tapped.
        final int  mposition = position;                  holder.line_take_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick.onRecyclerItemClick(view,mposition);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Example: 3 strings plus a header and a footer give 5 items, with the footer at position
        // 4.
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
            // Only the first RecyclerView attached is remembered; later attachments keep the
            // earlier one.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class MViewHolder extends RecyclerView.ViewHolder {

        TextView text_xiangji ;
        AutoLinearLayout line_take_phone ;

        MViewHolder(View itemView) {
            super(itemView);

            text_xiangji = itemView.findViewById(R.id.text_xiangji);
            line_take_phone = itemView.findViewById(R.id.line_take_phone);
        }
    }

    private View getLayout(int layout) {
        return LayoutInflater.from(mContext).inflate(layout, null);
    }


    public void addHeaderView(View headerView) {
        if (haveHeaderView()) {
            // Only one header is allowed; a second call throws.
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            headerView.setLayoutParams(params);
            VIEW_HEADER = headerView;
            ifGridLayoutManager();
            // The header occupies position 0, so every list row shifts down by one.
            notifyItemInserted(0);
        }
    }

    public void addFooterView(View footerView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            footerView.setLayoutParams(params);
            VIEW_FOOTER = footerView;
            ifGridLayoutManager();
            // Once VIEW_FOOTER is set, the count already includes it, so getItemCount() - 1 is the
            // footer's position.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * Does nothing until a RecyclerView is attached, and nothing for layout managers other than
     * GridLayoutManager.
     */
    private void ifGridLayoutManager() {
        if (mRecyclerView == null) {
            return;
        }

        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.getSpanSizeLookup();

            // header and footer span the full row
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

                @Override
                public int getSpanSize(int position) {

                    // Example: with a span count of 3, the header and footer take 3 spans each and
                    // list rows take 1, so three rows share a line.
                    return (isHeaderView(position) || isFooterView(position))
                            ? gridLayoutManager.getSpanCount() : 1;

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
     * The footer is always the last adapter position, whatever the list size.
     */
    private boolean isFooterView(int position) {
        return haveFooterView() && position == (getItemCount() - 1);
    }

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }
}
