/*
 * Feeds a RecyclerView with TableBeen rows, each showing an icon loaded through Glide and a domain
 * name, and can wrap them with one optional header view and one optional footer view. Adapter
 * positions are laid out with the header at 0, then the list items, then the footer last, so every
 * list lookup first subtracts one when a header exists. The RecyclerView captured in
 * onAttachedToRecyclerView is reused by addHeaderView and addFooterView to make those extra rows
 * span a full grid row. Taps on a row go to the listener from setOnItemClick with the row's list
 * index.
 */
package com.calravia.yunketang.fragment.home.adapter;

import android.app.Activity;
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
import com.calravia.yunketang.fragment.home.been.TableBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class LuBoTableAdapter extends RecyclerView.Adapter<LuBoTableAdapter.MViewHolder> {
    private Context mContext;
    Activity activity;
    private RecyclerView mRecyclerView;
    /**
     * Starts empty rather than null, but setLists may replace it with null, which getItemCount
     * treats as zero items.
     */
    private List<TableBeen> lists = new ArrayList<>();
    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder; only their
     * being distinct matters.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    private OnRecyclerItemClickerListener onItemClick;
    private int girdPosition;
    public LuBoTableAdapter(Context mContext, Activity activity) {
        this.mContext = mContext;
        this.activity = activity;

    }

    public void setPosition(int girdPosition) {
        this.girdPosition = girdPosition;
    }

    /**
     * Keeps the caller's list by reference and sends no notification, so the caller must call a
     * notify method for the view to refresh.
     */
    public void setLists(List<TableBeen> lists) {
        this.lists = lists;
    }

    public List<TableBeen> getLists() {
        return lists;
    }

    /**
     * Header and footer holders wrap the single stored View instances; every other row inflates a
     * fresh activity_home_table layout.
     */
    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        } else if (viewType == TYPE_HEADER) {

            return new MViewHolder(VIEW_HEADER);
        } else {
            return new MViewHolder(getLayout(R.layout.activity_home_table));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, int position /*根据position添加类型来绑定ViewHolder*/) {
        // Header and footer rows have no data to bind; they show whatever the caller put into the
        // supplied view.
        if (isHeaderView(position)) {
            return;
        } else if (isFooterView(position)) {
            return;
        } else {
            // Converts the adapter position to a list index: with a header, adapter position 3
            // reads lists.get(2).
            if (haveHeaderView()) {
                position--;
            }
            // A placeholder image is shown while loading and an error image if the load fails.
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.mipmap.loding_img);
            requestOptions.error(R.mipmap.lodingerror);
            Glide.with(mContext).load(lists.get(position).getDomianIcon()).apply(requestOptions).into(holder.image_table);
            holder.text_table.setText(lists.get(position).getDomainName());

            // Copied into a final local so the anonymous listener can capture it; it is the list
            // index, not the adapter position.
            final int mposition = position;
            holder.f4_play_record.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setOnItemClick must have been called before any tap, because the listener is
                    // invoked without a null check.
                    onItemClick.onRecyclerItemClick(v, mposition);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Example: five items with both a header and a footer give 7, with the header at 0 and the
        // footer at 6.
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

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        try {
            // Only the first RecyclerView this adapter attaches to is stored; later attachments
            // keep the earlier reference.
            if (this.mRecyclerView == null && this.mRecyclerView != recyclerView) {
                this.mRecyclerView = recyclerView;
            }
            // Also runs in the add methods, because a header or footer added before attachment
            // finds mRecyclerView null and skips the span setup.
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflating with a null parent means the item root's XML layout_* attributes are not applied,
     * and the LayoutManager supplies default layout params.
     */
    private View getLayout(int resId) {
        return LayoutInflater.from(mContext).inflate(resId, null);
    }

    //添加headerView
    public void addHeaderView(View headView) {
        // Only one header is supported; a second call throws instead of replacing it.
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            // Forces full width and content height on the supplied view.
            headView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_HEADER = headView;
            ifGridLayoutManager();
            // The header always occupies adapter position 0, so the insertion is reported there.
            notifyItemInserted(0);
        }
    }

    //添加footerView
    public void addFooterView(View footView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            footView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_FOOTER = footView;
            ifGridLayoutManager();
            // VIEW_FOOTER is already set, so getItemCount includes it: with four items and a
            // header the count is 6 and the footer is reported at 5.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    // header and footer take the full row in a grid
    private void ifGridLayoutManager() {
        if (mRecyclerView == null) return;
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            // The lookup reads the header and footer state each time it is asked, so it follows
            // later list changes; every other row takes one span.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (isHeaderView(position) || isFooterView(position)) ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
                }
            });
        }
    }

    private View VIEW_HEADER, VIEW_FOOTER;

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
        // The footer's position moves with the list size because it is derived from getItemCount.
        return haveFooterView() && position == getItemCount() - 1;
    }

    public void setOnItemClick(OnRecyclerItemClickerListener mOnItemClickListener) {
        this.onItemClick = mOnItemClickListener;
    }

    @Override
    public long getItemId(int position) {
        // Uses the adapter position itself as the id, so ids follow position and not item
        // identity.
        return position;
    }

    /**
     * Header and footer views pass through the same constructor; lookups for ids they lack return
     * null, which is harmless because onBindViewHolder returns early for those rows.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {
        ImageView image_table;
        TextView text_table;
         AutoRelativeLayout f4_play_record;

        MViewHolder(View view) {
            super(view);
            image_table = (ImageView) view.findViewById(R.id.image_table);
            text_table = (TextView) view.findViewById(R.id.text_table);
            f4_play_record = view.findViewById(R.id.f4_play_record);
        }
    }
}
