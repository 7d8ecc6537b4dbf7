/*
 * Binds MyOrderBeen orders to RecyclerView rows and supports one optional header view and one
 * optional footer view around them. Header, orders and footer share one position range:
 * getItemCount adds one for each extra view, and getItemViewType puts the header at 0 and the
 * footer at the last position. onBindViewHolder shifts positions down by one when a header exists,
 * before indexing lists. When the layout manager is a grid, ifGridLayoutManager makes the header
 * and footer span the full row, and taps on a row's details area go with the order index to the
 * listener from setOnItemClick.
 */
package com.calravia.yunketang.fragment.shopping.activity.orderlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calravia.yunketang.R;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class MyOrderListAdapter extends RecyclerView.Adapter<MyOrderListAdapter.MViewHolder> {
    private Context mContext;
    /**
     * Scratch field that onBindViewHolder uses for the order being bound; it is only read within
     * the same bind call.
     */
    private MyOrderBeen been;
    private RecyclerView mRecyclerView;
    private OnRecyclerItemClickerListener onItemClick;
    private List<MyOrderBeen> lists = new ArrayList<>();
    //不同的布局类型
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    private View VIEW_FOOTER;
    private View VIEW_HEADER;

    public MyOrderListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setLists(List<MyOrderBeen> lists) {
        // Replaces the backing list reference and sends no change notification, so the caller has
        // to notify the adapter afterwards.
        this.lists = lists;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        } else if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        return new MViewHolder(getLayout(R.layout.my_order_item));
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        if (isHeaderView(position) || isFooterView(position)) {
            return;
        }
        // Example: with a header, adapter position 1 becomes lists index 0, the first order.
        if (haveHeaderView()) position--;
        been = lists.get(position);
        // States other than 1, 2 and 3 leave text_State as it was last set on this holder.
        if (been.getState() == 3) {   //3为已完成
            holder.text_State.setText("已完成");
            holder.text_State.setTextColor(0XCC666666);
        } else if (been.getState() == 1) {    //1待发货
            holder.text_State.setText("待发货");
            holder.text_State.setTextColor(0XCC2075F5);
        } else if (been.getState() == 2) {   //2待收货
            holder.text_State.setText("待收货");
            holder.text_State.setTextColor(0XCCFD6967);
        }
        //加载封面图的占位图和错误图
        RequestOptions options= new RequestOptions();
        options.placeholder(R.mipmap.loding_img);
        options.error(R.mipmap.lodingerror);
        // Glide shows the placeholder while loading and the error image if the cover cannot be
        // loaded.
        Glide.with(mContext).load(been.getCoverImg()).apply(options).into(holder.image_coverimage);
        holder.text_goodtype.setText(been.getTypeName());
        holder.f1_title.setText(been.getTitle());
        // A char plus a String joins them as text, giving for example ￥12.00 here and x2 below.
        holder.f1_price.setText('￥'+been.getShowUnivalent());
        holder.text_count.setText('x'+String.valueOf(been.getNum()));
        holder.text_orde_time.setText(been.getCreateTime());
        holder.text_total_price.setText("实付款：￥"+been.getShowPrice());
        // The index captured for the click is the header-adjusted lists index, not the adapter
        // position; onItemClick must be set before a row is tapped.
        final int mposition = position;
        holder.line_order_details.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick.onRecyclerItemClick(v, mposition);
                    }
                });
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        AutoLinearLayout line_order_details;
        TextView text_goodtype,text_State;
        ImageView image_coverimage;
        TextView f1_title,f1_content,f1_price;
        TextView text_count,text_orde_time,text_total_price;
        MViewHolder(View view) {
            super(view);
            line_order_details = (AutoLinearLayout) view.findViewById(R.id.line_order_details);
            text_goodtype = (TextView) view.findViewById(R.id.text_goodtype);
            text_State = (TextView) view.findViewById(R.id.text_State);
            image_coverimage = (ImageView) view.findViewById(R.id.image_coverimage);
            f1_title = (TextView) view.findViewById(R.id.f1_title);
            f1_content = (TextView) view.findViewById(R.id.f1_content);
            f1_price = (TextView) view.findViewById(R.id.f1_price);
            text_count = (TextView) view.findViewById(R.id.text_count);
            text_orde_time = (TextView) view.findViewById(R.id.text_orde_time);
            text_total_price = (TextView) view.findViewById(R.id.text_total_price);
        }
    }

    @Override
    public int getItemCount() {
        // Example: 10 orders plus a footer and no header gives 11; a null list still counts the
        // extra views.
        int begin = lists == null ? 0 : lists.size();
        if (VIEW_FOOTER != null) begin++;
        if (VIEW_HEADER != null) begin++;
        return begin;
    }

    @Override
    public int getItemViewType(int position) {
        // The header wins at position 0; with no orders and both views present, position 1 is the
        // footer.
        if (isHeaderView(position)) return TYPE_HEADER;
        if (isFooterView(position)) return TYPE_FOOTER;

        return TYPE_NORMAL;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        try {
            // Stores the RecyclerView only when none is stored yet, then reapplies grid spans in
            // case the layout manager is a grid.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private View getLayout(int ayoutId) {
        return LayoutInflater.from(mContext).inflate(ayoutId, null);
    }

    public void addHeaderView(View headerView) {
        // At most one header is allowed; a second call throws IllegalStateException.
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            headerView.setLayoutParams(params);
            VIEW_HEADER = headerView;
            ifGridLayoutManager();
            notifyItemInserted(0);
        }
    }

    public void addFooterView(View footerView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            //避免出现宽度自适应
            final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            footerView.setLayoutParams(params);
            VIEW_FOOTER = footerView;
            ifGridLayoutManager();
            // VIEW_FOOTER is already set at this point, so getItemCount() - 1 is the footer's new
            // position.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    private void ifGridLayoutManager() {
        if (mRecyclerView == null) return;
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.getSpanSizeLookup();
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Example: with a span count of 3, the header and footer take all 3 spans and
                    // each order takes 1, giving three orders per row.
                    return (isHeaderView(position) || isFooterView(position)) ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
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
        // Because this depends on getItemCount, the footer is always the last position whatever
        // the list size.
        return haveFooterView() && position == getItemCount() - 1;
    }

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }
}
