/*
 * RecyclerView adapter that lists certificate types with an optional single header view and an
 * optional single footer view. getItemCount, getItemViewType and the isHeaderView and isFooterView
 * checks all derive from whether those views are set. onBindViewHolder therefore skips those rows
 * and shifts the adapter position back to a list index. When attached to a grid, a span lookup
 * makes the header and footer span the full width. The row click listener must be set with
 * setOnItemClick before any row is tapped.
 */
package com.calravia.yunketang.fragment.certificate;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calravia.yunketang.R;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public
class CertificateTwoAdapter extends RecyclerView.Adapter<CertificateTwoAdapter.MViewHolder> {
    private OnRecyclerItemClickerListener onItemClick;
    private Context mContext;
    private List<CertificateBean> lists = new ArrayList<>();
    /**
     * Three distinct type codes let onCreateViewHolder tell normal rows from the header and footer
     * rows.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    /**
     * When set, each of these views adds one row to the item count; at most one header and one
     * footer can be added.
     */
    private View VIEW_FOOTER;
    private View VIEW_HEADER;
    /**
     * Needed by ifGridLayoutManager to reach the layout manager; it stays null until the adapter
     * is attached.
     */
    private RecyclerView mRecyclerView;

    public CertificateTwoAdapter(Context context) {
        this.mContext = context;
    }

    public void setLists(List<CertificateBean> lists) {
        this.lists = lists;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer holders wrap the stored views as they are, without inflating anything.
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        }
        if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        MViewHolder holder = new MViewHolder(getLayout(R.layout.item_twolevel_center));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MViewHolder holder, int position) {
        // Header and footer rows carry no list data, so binding stops for them.
        if (isHeaderView(position) || isFooterView(position)) {
            return;
        }

        // Turns an adapter position into a list index; with a header, adapter position 1 binds
        // lists[0].
        if (haveHeaderView()) {
            position--;
        }

        holder.itemTitle.setText(lists.get(position).getName());
        holder.itemTime.setText(lists.get(position).getCertContent());
        Glide.with(mContext).load(lists.get(position).getIconUrl()).into(holder.imagetag);

        // For a count of 12 the text is "共有 12 个项目", and indexOf finds the number at 3, right
        // after the two characters and the space, so the span covers [3, 5).
        String text = String.valueOf(lists.get(position).getCertNumber());
        String numberstring = "共有 " + text + " 个项目";
        SpannableStringBuilder style = new SpannableStringBuilder(numberstring);
        int start = numberstring.indexOf(text);
        // The span's onClick does nothing; it only recolors the number with the fixed ARGB color
        // in updateDrawState and turns off the underline.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xFF2075F5);
                ds.setUnderlineText(false);
            }
        };
        // EXCLUSIVE_EXCLUSIVE means text inserted at either edge of the number does not take on
        // the color.
        style.setSpan(clickableSpan, start, start + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.itemDuration.setText(style);

        // The captured index already has the header subtracted, so the listener receives an index
        // into lists, not an adapter position.
        final int mposition = position;
        holder.relaitem.setOnClickListener(new View.OnClickListener() {  /*item的点击事件*/
            @Override
            public void onClick(View view) {
                onItemClick.onRecyclerItemClick(view, mposition);
            }
        });
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor using the ids of the row
     * layout.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {
        TextView itemTitle;
        TextView itemTime;
        ImageView imagetag;
        TextView itemStatus;
        TextView itemDuration;
        AutoRelativeLayout lineimage;
        AutoRelativeLayout relaitem;

        MViewHolder(View view) {
            super(view);
            if (view != VIEW_HEADER && view != VIEW_FOOTER) {
                ButterKnife.bind(this, view);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows. With three items plus a header and a footer the count
        // is 5.
        int itemCount = (lists == null) ? 0 : lists.size();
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
        // The header is tested first, so with a header, a footer and an empty list the count is 2,
        // the header is at 0 and the footer is at 1.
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
            // The recycler view is stored only while none is held yet, and the grid span lookup is
            // installed right after.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private View getLayout(int layoutid) {
        // Inflating with no parent means the root's XML layout_ attributes are not applied to the
        // view.
        return LayoutInflater.from(mContext).inflate(layoutid, null);
    }

    public void addHeaderView(View headerView) {
        if (haveHeaderView()) {
            // A second header is refused with an exception rather than replacing the first.
            throw new IllegalStateException("hearview has already exists!");
        } else {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            headerView.setLayoutParams(params);
            VIEW_HEADER = headerView;
            // The span lookup is reinstalled so a grid gives the new header the full width.
            ifGridLayoutManager();
            notifyItemInserted(0);
        }
    }

    public void addFooterView(View footerView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            footerView.setLayoutParams(params);
            VIEW_FOOTER = footerView;
            ifGridLayoutManager();
            // The footer is set before counting, so with three items and a header the count
            // becomes 5 and the insertion is reported at position 4.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    private void ifGridLayoutManager() {
        if (mRecyclerView == null) return;
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = ((GridLayoutManager) layoutManager);
            final GridLayoutManager.SpanSizeLookup originalSpanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Header and footer take the whole span count; each normal row takes one span.
                    // Positions are checked at call time, so the lookup follows the current item
                    // count.
                    return (isHeaderView(position) || isFooterView(position)) ?
                            ((GridLayoutManager) layoutManager).getSpanCount() : 1;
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
        // The footer is always the last adapter position, computed from the current count.
        return haveFooterView() && (position == getItemCount() - 1);
    }

    //设置item的点击监听
    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Returns the held list itself, the same reference the presenter passed in.
     */
    public List<CertificateBean> getLists() {
        return lists;
    }
}
