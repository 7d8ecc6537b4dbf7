/*
 * Shows a list of PlayOrderBeen records in a RecyclerView, one must_order_item row per record with
 * its title, plus at most one header view at adapter position 0 and at most one footer view at the
 * last position. getItemCount, getItemViewType and onBindViewHolder all use the same position
 * scheme: when a header exists, the list index is the adapter position minus one. When the
 * attached RecyclerView uses a GridLayoutManager, ifGridLayoutManager installs a span lookup so
 * the header and footer fill a whole row. It runs on attach and again each time a header or footer
 * is added.
 */
package com.calravia.yunketang.fragment.my.activity.playrecord;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;

import java.util.ArrayList;
import java.util.List;

public class MustOrderAdapter extends RecyclerView.Adapter<MustOrderAdapter.MViewHolder> {

    private Context mContext;
    private RecyclerView mRecyclerView;
    private OnRecyclerItemClickerListener onItemClick;
    private List<PlayOrderBeen> lists = new ArrayList<>();
    /**
     * Holds the record bound most recently; every onBindViewHolder call overwrites it.
     */
    PlayOrderBeen been;

    /**
     * These codes only need to differ from one another: getItemViewType returns them and
     * onCreateViewHolder branches on them.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    private View VIEW_HEADER;
    private View VIEW_FOOTER;

    /**
     * Replaces the list reference without notifying the RecyclerView, so the caller has to trigger
     * the refresh itself.
     */
    public void setLists(List<PlayOrderBeen> lists) {
        this.lists = lists;
    }

    /* 适配器的构造方法，传入上下文 */
    public MustOrderAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * 创建ViewHoler,返回每一项的布局
     */
    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer holders wrap the single views passed to addHeaderView and
        // addFooterView, so each position reuses that one view.
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        }
        if (viewType == TYPE_HEADER) {

            return new MViewHolder(VIEW_HEADER);
        }

        MViewHolder sh_holder = new MViewHolder(getLayout(R.layout.must_order_item));
        return sh_holder;
    }

    /**
     * 将数据与界面进行绑定的操作
     */
    @Override
    public void onBindViewHolder(MViewHolder holder, final int position) {
        // Header and footer rows have no record behind them, so there is nothing to bind.
        if ( isHeaderView(position) ||  isFooterView(position) ) {
            return;
        }

        int newPos;
        if (haveHeaderView()) {
            // With a header, adapter position 1 maps to list index 0. The footer position never
            // reaches this line, so the index stays below lists.size().
            newPos = position - 1;
        } else {

            newPos = position;
        }
        been = lists.get(newPos);

        holder.text_title.setText(been.getTitle());

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView mRecyclerView) {
        try{
            // Keeps only the first RecyclerView the adapter is attached to; a later attach leaves
            // the stored reference unchanged.
            if (this.mRecyclerView == null && this.mRecyclerView != mRecyclerView) {
                this.mRecyclerView = mRecyclerView;
            }
            ifGridLayoutManager();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // For example, 5 records with both a header and a footer give 7; a null list counts as 0
        // records.
        int begin = lists == null ? 0 : lists.size();
        if (VIEW_FOOTER != null) {

            begin++;
        }
        if (VIEW_HEADER != null) {

            begin++;
        }
        return begin;
    }

    private View getLayout(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, null);
    }

    @Override
    public int getItemViewType(int position) {
        // The header is tested first, so with both views and an empty list (count 2), position 0
        // is the header and position 1 is the footer.
        if (isHeaderView(position)) {
            return TYPE_HEADER;
        }

        if ( isFooterView(position) ) {
            return TYPE_FOOTER;
        }

        return TYPE_NORMAL;
    }

    /**
     * Only one header is allowed, and a second call throws IllegalStateException.
     * notifyItemInserted(0) shifts every existing row down by one.
     */
    public void addHeaderView(View headerView) {
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_HEADER = headerView;

            ifGridLayoutManager();
            notifyItemInserted(0);
        }
    }

    public void addFooterView(View footerView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // VIEW_FOOTER is set before getItemCount is read, so getItemCount() - 1 is already the
            // footer's new position.
            VIEW_FOOTER = footerView;

            ifGridLayoutManager();
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * 自定义的每一项的ViewHolder类，其中包含了布局内的控件
     */
    public class MViewHolder extends RecyclerView.ViewHolder{

        TextView text_title, text_money;

        /**
         * 这里获取其中的控件
         */
        MViewHolder(View view) {
            super(view);
            // For header and footer views these lookups can return null, which is harmless because
            // those holders are never bound.
            text_title = view.findViewById(R.id.text_title);
            text_money = view.findViewById(R.id.text_money);
        }
    }

    private boolean haveHeaderView() {
        if (VIEW_HEADER != null) {
            return true;
        } else {
            return false;
        }
    }

    public boolean haveFooterView() {
        if (VIEW_FOOTER != null) {
            return true;
        } else {
            return false;
        }
    }

    private void ifGridLayoutManager() {
        if (mRecyclerView == null) return;
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = ((GridLayoutManager) layoutManager);
            gridLayoutManager.getSpanSizeLookup();
            // 头部和底部占满一整行
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a span count of 3, the header and footer each take all 3 spans and
                    // every record takes 1.
                    return (isHeaderView(position) || isFooterView(position)) ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
                }
            });
        }
    }

    private boolean isHeaderView(int position) {
        return haveHeaderView() && position == 0;
    }

    private boolean isFooterView(int position) {
        // This depends on getItemCount, so the footer position moves whenever the list or the
        // header changes.
        return haveFooterView() && position == getItemCount() - 1;
    }

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }
}
