/*
 * Backs a RecyclerView list of orders that can also show one optional header view and one optional
 * footer view. The header, when present, takes adapter position 0 and the footer takes the last
 * position, so each list row sits one adapter position after its list index. getItemCount,
 * isHeaderView/isFooterView, getItemViewType and onCreateViewHolder must agree on this layout. The
 * bind step converts back to a list index before reading the data and before reporting clicks.
 * When the RecyclerView uses a GridLayoutManager, a span lookup makes the header and footer fill a
 * whole row.
 */
package com.calravia.yunketang.fragment.allopatry.lawcaseactivity.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calravia.yunketang.R;
import com.calravia.yunketang.fragment.allopatry.been.LawCaseTypeDataBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class OrderListTakingAdapter extends RecyclerView.Adapter<OrderListTakingAdapter.MViewHolder> {

    private Context mContext;
    private List<LawCaseTypeDataBeen> lists;
    private OnRecyclerItemClickerListener onItemClick;
    private int type=1;


    public OrderListTakingAdapter(Context mContext) {
        this.mContext = mContext;

    }


    /**
     * Only stores the reference and does not notify the RecyclerView, so the caller must trigger a
     * refresh after replacing the list.
     */
    public void setLists(List<LawCaseTypeDataBeen> lists) {
        this.lists = lists;

    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * getItemViewType returns one of these values and onCreateViewHolder maps each one back to its
     * view, so the three values must stay distinct.
     */
    private int TYPE_NORMAL = 1000;//通常的
    private int TYPE_HEADER = 1001;//头部的
    private int TYPE_FOOTER = 1002;//脚部的

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header and footer are single View instances held by the adapter and wrapped
        // directly, not inflated per holder.
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        }
        if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        // Inflated with a null root, so the RecyclerView does not supply layout params for the
        // row's root view.
        return new MViewHolder(getLayout(R.layout.taking_item));
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        // The header and footer carry no list data, so there is nothing to bind.
        if (isHeaderView(position)) {
            return;
        }
        if (isFooterView(position)) {
            return;
        }
        // Converts the adapter position to a list index. With a header, adapter position 3 reads
        // lists.get(2).
        if (haveHeaderView()) {
            position--;
        }
        // The click listener captures this final copy, so clicks report the list index and not the
        // adapter position.
        final int mposition = position;
        // Holders are recycled, so the status badge is hidden first. Otherwise a badge left from a
        // finished row would stay on a reused row whose state shows none.
        holder.rela_finish.setVisibility(View.GONE);
        holder.line_bottom.setVisibility(View.GONE);
        // getTip() must not be null here. A tip other than these three clears the icon.
        if (lists.get(position).getTip().equals("协")) {
            Glide.with(mContext).load(R.mipmap.xie).into(holder.f1_js_icon_iv);
        } else if (lists.get(position).getTip().equals("查")) {
            Glide.with(mContext).load(R.mipmap.cha).into(holder.f1_js_icon_iv);
        } else if (lists.get(position).getTip().equals("代")) {
            Glide.with(mContext).load(R.mipmap.dai).into(holder.f1_js_icon_iv);
        } else {
            Glide.with(mContext).clear(holder.f1_js_icon_iv);
        }
        holder.f1_js_name_tv.setText(lists.get(position).getShowOrderType() + "-" + lists.get(position).getOrderCaseType());
        holder.f1_time.setText(lists.get(position).getShowCreateDate());
        holder.text_adress.setText(lists.get(position).getCity());
        // getOrderState() must not be null. Only these two states make the badge visible; any
        // other state keeps it hidden from the reset above.
        String orderstate = lists.get(position).getOrderState();
        if (orderstate.equals("已完成")) {
            holder.rela_finish.setVisibility(View.VISIBLE);
            holder.rela_finish.setBackgroundResource(R.drawable.shape_blue_home_bg);
            // ARGB colour with alpha 0xcc, so the text is slightly translucent.
            holder.text_finish.setTextColor(0xcc2075f5);
            holder.text_finish.setText(orderstate);
        } else if (orderstate.equals("已撤单")) {
            holder.rela_finish.setVisibility(View.VISIBLE);
            holder.rela_finish.setBackgroundResource(R.mipmap.shape_gray_home_bg);
            holder.text_finish.setText(orderstate);
            holder.text_finish.setTextColor(0xccb3b3b3);
        }
        // onItemClick must be set through setOnItemClick before a row can be tapped, because this
        // listener calls it without a check.
        holder.taking_item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onRecyclerItemClick(v, mposition);

            }
        });
    }

    @Override
    public int getItemCount() {
        // Example: 5 orders plus a header and a footer gives 7 positions, with the header at 0,
        // rows at 1 to 5 and the footer at 6.
        int COUNT = lists == null ? 0 : lists.size();
        if (VIEW_FOOTER != null) {
            COUNT++;
        }
        if (VIEW_HEADER != null) {
            COUNT++;
        }
        return COUNT;
    }

    /**
     * One holder class serves all three view types. For the header and footer views, the lookups
     * may find none of these ids, which is why onBindViewHolder returns before touching the
     * fields.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {
        CircleImageView f1_js_icon_iv;
        TextView f1_js_name_tv;
        TextView f1_time;
        TextView text_adress;
        TextView text_finish;
        AutoRelativeLayout rela_finish;
        AutoRelativeLayout rela_bottom_finish;
        AutoRelativeLayout taking_item_layout;
        AutoLinearLayout line_bottom;

        MViewHolder(View view) {
            super(view);
            f1_js_name_tv = view.findViewById(R.id.f1_js_name_tv);
            taking_item_layout = view.findViewById(R.id.taking_item_layout);
            rela_finish = view.findViewById(R.id.rela_finish);
            line_bottom = view.findViewById(R.id.line_bottom);
            rela_bottom_finish = view.findViewById(R.id.rela_bottom_finish);
            f1_js_icon_iv = view.findViewById(R.id.f1_js_icon_iv);
            f1_time = view.findViewById(R.id.f1_time);
            text_adress = view.findViewById(R.id.text_adress);
            text_finish = view.findViewById(R.id.text_finish);
        }
    }

    private View getLayout(int layout) {
        return LayoutInflater.from(mContext).inflate(layout, null);
    }


    //头部尾部支持
    private View VIEW_HEADER, VIEW_FOOTER;//添加的头和尾
    /**
     * Captured in onAttachedToRecyclerView so ifGridLayoutManager can reach the layout manager.
     */
    private RecyclerView mRecyclerView;

    //外部调用添加头部
    public void addHeaderView(View view) {
        // Only one header is allowed; a second call throws instead of replacing it.
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            // Gives the header full width and its own height whatever params it had before.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_HEADER = view;
            // Runs before the insert notification so a grid already gives position 0 the full row.
            ifGridLayoutManager();
            notifyItemInserted(0);
        }
    }

    //外部调用添加脚布局

    public void addFooterView(View view) {
        // Only one footer is allowed; a second call throws.
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_FOOTER = view;
            ifGridLayoutManager();
            // VIEW_FOOTER is set first, so getItemCount() already includes the footer and
            // getItemCount() - 1 is its new position.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    //网格布局时让头尾占满整行
    private void ifGridLayoutManager() {
        // If a header or footer is added before the adapter is attached, nothing happens here, and
        // onAttachedToRecyclerView applies the lookup later.
        if (mRecyclerView == null) return;
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager manager = ((GridLayoutManager) layoutManager);
            manager.getSpanSizeLookup();
            // Replaces any span lookup already set on the manager.
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a span count of 3, the header and footer return 3 (a full row) and
                    // every order row returns 1.
                    return isHeaderView(position) || isFooterView(position) ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        try {
            // This condition holds only while mRecyclerView is null, so the first RecyclerView the
            // adapter is attached to is kept and later ones are not stored.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //判断是否有头布局
    private boolean haveHeaderView() {

        return VIEW_HEADER != null;

    }

    //判断是否有尾布局
    public boolean haveFooterView() {
        return VIEW_FOOTER != null;
    }

    //判断是否为头布局位置
    private boolean isHeaderView(int position) {
        return haveHeaderView() && position == 0;
    }

    //判断是否为尾布局位置

    private boolean isFooterView(int position) {
        // Depends on getItemCount(), so the footer position moves with the list size. With 2
        // orders and a header, the footer is at 3.
        return haveFooterView() && position == getItemCount() - 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The header is checked first. With an empty list, a header and a footer, position 0 is
        // the header and position 1 is the footer.
        if (isHeaderView(position)) {
            return TYPE_HEADER;
        } else if (isFooterView(position)) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    /**
     * The listener receives the list index computed in onBindViewHolder.
     */
    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    public List<LawCaseTypeDataBeen> getLists() {
        return lists;
    }
}
