/*
 * Binds OrderBeen rows to my_order_item views and supports at most one header view and one footer
 * view, which take the first and last adapter positions. Every position lookup goes through
 * isHeaderView and isFooterView. For data rows, one is subtracted when a header exists, so adapter
 * position p maps to lists index p-1, or to p when there is no header. With a GridLayoutManager,
 * the header and footer are made to span a whole row; this rule is installed on attach and again
 * whenever a header or footer is added. Taps on a row's detail area are forwarded to the
 * OnRecyclerItemClickerListener together with the data index.
 */
package com.calravia.yunketang.fragment.my.activity.shooping.activity.order;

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
import com.calravia.yunketang.fragment.home.been.OrderBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.MViewHolder> {

    /**
     * Starts empty; setLists swaps in the caller's list reference, and getItemCount counts a null
     * list as zero rows.
     */
    private List<OrderBeen> lists = new ArrayList<OrderBeen>();
    private Context mContext;
    private RecyclerView mRecyclerView;
    private OnRecyclerItemClickerListener onItemClick;
    private OrderBeen been;
    /**
     * View-type ids returned by getItemViewType and checked in onCreateViewHolder; they only need
     * to differ from one another.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;

    public MyOrderAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * *****************************************************************************************
     * and 重写 set get 方法
     * *****************************************************************************************
     */

    public void setLists(List<OrderBeen> lists) {
        this.lists = lists;
    }


    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Header and footer holders wrap the single stored views, and onBindViewHolder returns
        // before touching their fields.
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        }
        if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        return new MViewHolder(getLayout(R.layout.my_order_item));
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        if (isHeaderView(position) || isFooterView(position)) {
            return;
        }
        // Turns the adapter position into a data index. For example, a header, 3 orders and a
        // footer give positions 0 to 4, and position 3 binds lists[2].
        if (haveHeaderView()) {
            position--;
        }
        // Delivery states 0, 1 and 2 choose the awaiting-shipment, awaiting-receipt and completed
        // labels, each with its own color.
        if (lists.get(position).getDeliveryState() == 0) {
            holder.text_State.setText("待发货");
            holder.text_State.setTextColor(0xCC2075F5);
        } else if (lists.get(position).getDeliveryState() == 1) {
            holder.text_State.setText("待收货");
            holder.text_State.setTextColor(0xCCFD6967);
        } else if (lists.get(position).getDeliveryState() == 2) {
            holder.text_State.setText("已完成");
            holder.text_State.setTextColor(0xCC666666);
        }
//    获取当前数据源；
        been = lists.get(position);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.loding_img);
        options.error(R.mipmap.lodingerror);
        // Glide loads the cover asynchronously, showing loding_img while it loads and lodingerror
        // if the load fails.
        Glide.with(mContext).load(been.getCoverImg()).apply(options).into(holder.image_coverimage);

        // goodType values 0, 1 and 2 choose the category label; any other value sets no text.
        if (been.getGoodType() == 0) {
            holder.text_goodtype.setText("推荐好书");
        } else if (been.getGoodType() == 1) {
            holder.text_goodtype.setText("实用礼包");
        } else if (been.getGoodType() == 2) {
            holder.text_goodtype.setText("热卖周边");
        }

        holder.f1_title.setText(been.getGoodTitle());
        holder.f1_content.setText(been.getDescription());
        holder.f1_price.setText("￥" + been.getGoodPrice());
        holder.text_count.setText("x" + been.getCount());
        holder.text_orde_time.setText(been.getCreateDate());
        holder.text_total_price.setText("￥" + been.getPrice());

        // The captured value is the data index after the header adjustment, so the listener gets a
        // lists index and not an adapter position; setOnItemClick must have been called before a
        // row can be tapped.
        final int mposition = position;
        holder.line_order_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onRecyclerItemClick(v, mposition);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The total is the data rows plus one for a footer and one for a header, e.g. 10 orders
        // with only a footer gives 11.
        int count = (lists == null) ? 0 : lists.size();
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
        // The header is checked first, so with a header, a footer and no data rows, position 0 is
        // the header and position 1 is the footer.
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
            // Stores the RecyclerView only when none is held yet, then applies the grid span rule;
            // any exception is printed and ignored, so attaching never fails at this point.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        AutoLinearLayout line_order_details;
        TextView text_goodtype;
        TextView text_State;
        ImageView image_coverimage;
        TextView f1_title;
        TextView f1_content;
        TextView f1_price;
        TextView text_count;
        TextView text_orde_time;
        TextView text_total_price;

        MViewHolder(View itemView) {
            super(itemView);
            line_order_details = (AutoLinearLayout) itemView.findViewById(R.id.line_order_details);
            text_goodtype = (TextView) itemView.findViewById(R.id.text_goodtype);
            text_State = (TextView) itemView.findViewById(R.id.text_State);
            image_coverimage = (ImageView) itemView.findViewById(R.id.image_coverimage);
            f1_title = (TextView) itemView.findViewById(R.id.f1_title);
            f1_content = (TextView) itemView.findViewById(R.id.f1_content);
            f1_price = (TextView) itemView.findViewById(R.id.f1_price);
            text_count = (TextView) itemView.findViewById(R.id.text_count);
            text_orde_time = (TextView) itemView.findViewById(R.id.text_orde_time);
            text_total_price = (TextView) itemView.findViewById(R.id.text_total_price);
        }
    }

    private View getLayout(int id) {
        return LayoutInflater.from(mContext).inflate(id, null);
    }

    private View VIEW_HEADER;

    /**
     * Only one header is allowed, and a second call throws IllegalStateException; the view gets
     * MATCH_PARENT width and WRAP_CONTENT height, and position 0 is then reported as inserted.
     */
    public void addHeaderView(View headerView) {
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

    private View VIEW_FOOTER;

    public void addFooterView(View footerView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            footerView.setLayoutParams(params);
            VIEW_FOOTER = footerView;
            ifGridLayoutManager();
            // VIEW_FOOTER is already set, so getItemCount includes the footer and getItemCount() -
            // 1 is its index, e.g. 3 orders and no header give index 3.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * Does nothing before attachment or with a non-grid manager; for a grid, header and footer
     * positions take getSpanCount() spans (a full row), every other position takes one, and any
     * lookup set earlier is replaced.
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

    /**
     * Depends on getItemCount, so the footer position moves as rows are added or removed; it is
     * always false when no footer is set.
     */
    private boolean isFooterView(int position) {
        return haveFooterView() && position == (getItemCount() - 1);
    }

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

}
