/*
 * Binds address entries to rows showing name, full address and phone, and passes taps on the two
 * clickable areas of each row to one OnRecyclerItemClickerListener. It also supports one optional
 * header view and one optional footer view. getItemCount adds one for each, getItemViewType marks
 * position 0 and the last position, and onBindViewHolder shifts positions past the header before
 * reading the list. When the adapter is attached to a GridLayoutManager, a span lookup makes the
 * header and footer fill a whole row.
 */
package com.calravia.yunketang.fragment.my.activity.personaldetails.revise;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.fragment.shopping.been.AdressBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的地址
 */
public class MyAdressAdapter extends RecyclerView.Adapter<MyAdressAdapter.MViewHolder> {
    private OnRecyclerItemClickerListener onItemClick;
    /**
     * setLists replaces this list as a whole. Callers must call notifyDataSetChanged themselves,
     * as MyAdressActivity does.
     */
    private List<AdressBeen> lists = new ArrayList<>();
    private Context mContext;
    /**
     * Set on first attach and read by ifGridLayoutManager. Until it is set, span setup is skipped.
     */
    private RecyclerView mRecyclerView;
    private int TYPE_NORMAL = 1000;//普通布局
    private int TYPE_HEADER = 1001;//头部布局
    private int TYPE_FOOTER = 1002;//底部布局
    private View VIEW_FOOTER;
    private View VIEW_HEADER;

    public MyAdressAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setLists(List<AdressBeen> d) {
        this.lists = d;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer holders wrap the stored views directly, so each view can appear in
        // only one place.
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        } else if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        return new MViewHolder(getLayout(R.layout.my_adress_item));
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        if (isHeaderView(position) || isFooterView(position)) {
            return;
        }
        if (haveHeaderView()) {
            // Turns the adapter position into a list index. Example: with a header and three
            // addresses the count is 4, and adapter positions 1 to 3 read list indexes 0 to 2.
            position--;
        }
        holder.text_name.setText(lists.get(position).getMemberName());
        holder.text_adress.setText(lists.get(position).getFullAddress());
        holder.text_phone.setText(lists.get(position).getPhone());
        // The anonymous listeners need a final copy, and it holds the list index, not the adapter
        // position. setOnItemClick must have been called before any row is tapped.
        final int mposition = position;
        holder.line_editadress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onRecyclerItemClick(v, mposition);
            }
        });
        holder.line_editor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onRecyclerItemClick(v, mposition);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so only the header and footer remain.
        int begin = (lists == null) ? 0 : lists.size();
        if (VIEW_FOOTER != null) {
            begin++;
        }
        if (VIEW_HEADER != null) {
            begin++;
        }
        return begin;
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

    /**
     * 解决GridLayoutManager与addHeaderView/SetFooterView的不兼容问题,占据一行
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        try {
            // Only the first RecyclerView the adapter is attached to is kept. Later attachments
            // leave the field unchanged.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        TextView text_adress, text_phone, text_name;
        AutoLinearLayout line_editadress;
        AutoLinearLayout line_editor;

        MViewHolder(View v) {
            super(v);
            text_name = v.findViewById(R.id.text_name);
            text_adress = v.findViewById(R.id.text_adress);
            text_phone = v.findViewById(R.id.text_phone);
            line_editadress = v.findViewById(R.id.line_editadress);
            line_editor = v.findViewById(R.id.line_editor);


        }

    }

    private View getLayout(int layoutId) {

        // Because there is no parent, the layout_ attributes on the item's root in XML are not
        // applied.
        return LayoutInflater.from(mContext).inflate(layoutId, null);
    }

    /**
     * 添加头部
     */
    public void addHeaderView(View headerView) {
        if (haveHeaderView()) {
            // Only one header is allowed. A second call throws instead of replacing the first.
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            headerView.setLayoutParams(layoutParams);
            VIEW_HEADER = headerView;
            //解决GridLayoutManager添加头部和底部不占一行的问题
            ifGridLayoutManager();
            // The header always sits at adapter position 0, so every list row moves down by one.
            notifyItemInserted(0);
        }
    }

    /**
     * 添加底部
     */
    public void addFooterView(View footerView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            footerView.setLayoutParams(layoutParams);
            VIEW_FOOTER = footerView;
            //解决GridLayoutManager添加头部和底部不占一行的问题
            ifGridLayoutManager();
            // The footer is stored first, so getItemCount already includes it and the count minus
            // one is the footer's position.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * 解决GridLayoutManager添加头部和底部不占一行的问题(包括添加、重写头部和底部)
     */
    private void ifGridLayoutManager() {
        if (mRecyclerView == null) return;

        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.getSpanSizeLookup();

            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Header and footer span all columns, and every list row takes one column.
                    // Example: with a span count of 3 and a header, position 0 returns 3 and
                    // position 1 returns 1.
                    return (isHeaderView(position) || isFooterView(position)) ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    //解决GridLayoutManager添加头部和底部不占一行的问题
    private boolean haveHeaderView() {
        return VIEW_HEADER != null;
    }

    public boolean haveFooterView() {
        return VIEW_FOOTER != null;
    }

    //解决GridLayoutManager添加头部和底部不占一行的问题
    private boolean isHeaderView(int position) {
        return haveHeaderView() && position == 0;
    }

    private boolean isFooterView(int position) {
        // Built on getItemCount, so the footer is always at the last position whatever the list
        // size.
        return haveFooterView() && position == getItemCount() - 1;
    }

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }


}
