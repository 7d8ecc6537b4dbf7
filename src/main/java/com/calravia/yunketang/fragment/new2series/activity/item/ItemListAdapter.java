/*
 * Binds SeriesDianBoBeen rows into a RecyclerView, with an optional single header and footer at
 * position 0 and the last position. Row positions shift by one when a header exists, and click
 * callbacks report the shifted list index. When the list uses a GridLayoutManager, a span lookup
 * makes the header and footer fill a whole row. That lookup is installed on attach and again
 * whenever a header or footer is added. Callers own the row list and swap it through setLists and
 * getLists.
 */
package com.calravia.yunketang.fragment.new2series.activity.item;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calravia.yunketang.R;
import com.calravia.yunketang.fragment.home.been.OnMainRecyclerItemClickerListener;
import com.calravia.yunketang.fragment.newseries.been.SeriesDianBoBeen;
import com.calravia.yunketang.utils.RadiuImageView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.MViewHolder> {

    //上拉加载底部View
    private View VIEW_FOOTER;
    //顶部View
    private View VIEW_HEADER;

    private Context mContext;
    /**
     * View type ids, which only need to differ from one another.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;

    /**
     * Starts empty; setLists replaces the reference, so the caller's list is the one that gets
     * drawn.
     */
    private List<SeriesDianBoBeen> lists = new ArrayList<>();
    /**
     * Captured in onAttachedToRecyclerView, and until then ifGridLayoutManager does nothing.
     */
    private RecyclerView mRecyclerView;
    private OnMainRecyclerItemClickerListener onItemClick;
    /**
     * Passed unchanged as the position argument of every click callback, and stays 0 until
     * setPosition is called.
     */
    private int girdPosition;
    Activity activity;

    public ItemListAdapter(Context mContext, Activity activity) {
        this.mContext = mContext;
        this.activity = activity;
    }

    public List<SeriesDianBoBeen> getLists() {
        return lists;
    }

    public void setPosition(int girdPosition) {
        this.girdPosition = girdPosition;
    }

    public void setLists(List<SeriesDianBoBeen> lists) {
        this.lists = lists;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header and footer holders wrap the stored views; their row fields find no matching
        // ids, and onBindViewHolder returns before touching them.
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        } else if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        // Inflated with a null parent, so the root's layout params from the XML are not applied.
        View view = getLayout(R.layout.item_item);
        MViewHolder mViewHolder = new MViewHolder(view);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(final MViewHolder holder, final int position) {
        if (isHeaderView(position)) {
            return;
        }
        if (isFooterView(position)) {
            return;
        }
        // For example, with a header, adapter position 3 maps to list index 2, and without one it
        // maps to 3.
        int mposition = haveHeaderView() ? position - 1 : position;
        // The image load is skipped when the cover is null, and the recycled image is cleared.
        if (lists.get(mposition).getMobCoverImg() != null) {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.loding_img);
            options.error(R.mipmap.lodingerror);
            Glide.with(mContext).load(lists.get(mposition).getMobCoverImg()).apply(options).into(holder.f1_js_icon_iv);
        } else {
            Glide.with(mContext).clear(holder.f1_js_icon_iv);
            holder.f1_js_icon_iv.setImageDrawable(null);
        }

        holder.f1_js_name_tv.setText("      " + lists.get(mposition).getTitle());
        holder.f1_remark.setText(lists.get(mposition).getRemark());
        holder.f1_teacher.setText(lists.get(mposition).getTotalTime());
        holder.line_viewcount.setVisibility(View.VISIBLE);
        holder.text_viewcount.setText("" + lists.get(mposition).getViewCount());
        // The price area is hidden when the row is VIP or already bought, and shown only when
        // neither is true.
        if (lists.get(mposition).isVip()) {
            holder.rela_price.setVisibility(View.GONE);
        } else {
            if (lists.get(mposition).isBuy()) {
                holder.rela_price.setVisibility(View.GONE);
            } else {
                holder.rela_price.setVisibility(View.VISIBLE);
            }
        }
        holder.text_price.setText("￥" + lists.get(mposition).getPriceFormat());

        // Copied to a final local so the anonymous listeners can capture it; both listeners report
        // the list index, not the adapter position.
        final int finalPostion = mposition;
        //记录本次点击的下标
        holder.line_dianbo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onRecyclerItemClick(v, girdPosition, finalPostion);
            }
        });

        holder.rela_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick.onRecyclerItemClick(view, girdPosition, finalPostion);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is the list size plus one each for a footer and a header, and a null list
        // counts as 0. For example, 10 rows with both views gives 12.
        int begin = lists == null ? 0 : lists.size();
        //增加底部View
        if (VIEW_FOOTER != null) {
            begin++;
        }
        //增加头部View
        if (VIEW_HEADER != null) {
            begin++;
        }
        return begin;
    }

    @Override
    public int getItemViewType(int position) {
        // The header is checked first, so with an empty list and both views, position 0 is the
        // header and position 1 is the footer.
        if (isHeaderView(position)) {
            return TYPE_HEADER;
        }
        if (isFooterView(position)) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    /**
     * 在RecyclerView.Adapter中增加了一个叫做onAttachedToRecyclerView()的回调方法，
     * 在RecyclerView调用setAdapter()方法时会通过这个回调拿到RecyclerView的实例，
     * 有了RecyclerView的实例我们就能找到对应的LayoutManager，
     * 从而将前面分析好的逻辑放到初始化流程中执行
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        try {
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            // Applies the span lookup now that the RecyclerView, and so its layout manager, is
            // known; any exception is printed and swallowed.
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private View getLayout(int layoutId) {
        View view = LayoutInflater.from(mContext).inflate(layoutId, null);
        return view;
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        RadiuImageView f1_js_icon_iv;
        TextView f1_js_name_tv;
        TextView f1_remark;
        TextView f1_teacher;
        ImageView lubo_item_Iv_bot;
        LinearLayout line_dianbo;
        TextView text_viewcount;
        TextView text_price;
        AutoRelativeLayout rela_price;
        AutoLinearLayout line_viewcount;

        MViewHolder(View view) {
            super(view);
            f1_js_icon_iv = (RadiuImageView) view.findViewById(R.id.f1_js_icon_iv);
            f1_js_name_tv = (TextView) view.findViewById(R.id.f1_js_name_tv);
            f1_remark = (TextView) view.findViewById(R.id.f1_remark);
            f1_teacher = (TextView) view.findViewById(R.id.f1_teacher);
            line_dianbo = (LinearLayout) view.findViewById(R.id.line_dianbo);
            text_viewcount = (TextView) view.findViewById(R.id.text_viewcount);
            text_price = (TextView) view.findViewById(R.id.text_price);
            rela_price = (AutoRelativeLayout) view.findViewById(R.id.rela_price);
            line_viewcount = (AutoLinearLayout) view.findViewById(R.id.line_viewcount);
        }
    }

    public void addHeaderView(View headerView) {
        if (haveHeaderView()) {
            // Only one header is allowed, so a second call throws IllegalStateException.
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            headerView.setLayoutParams(params);
            VIEW_HEADER = headerView;
            //解决添加布局后才出现的效果
            ifGridLayoutManager();
            // Inserted at position 0, which shifts every row down by one.
            notifyItemInserted(0);
        }
    }

    public void addFooterView(View FooterView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            FooterView.setLayoutParams(params);
            VIEW_FOOTER = FooterView;
            //解决添加布局后才出现的效果
            ifGridLayoutManager();
            // The footer is now last, so getItemCount() - 1 is its position.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * 一、如果LayoutManager是GridLayoutManager,就把RecyclerView设置的LayoutManager取出来强转为GridLayoutManager。
     * 二、根据GridLayoutManager的SpanSizeLookup中的getSpanSize方法中，设置如果是头部View，或者底部View就让其独占一行。
     */
    private void ifGridLayoutManager() {
        //如果mRecyclerView未null，直接return,等调用onAttachedToRecyclerView(）后在进行
        if (mRecyclerView == null) return;
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The header and footer span every column, for example 3 in a 3-span grid, and
                    // every other row takes one column.
                    return (isHeaderView(position) || isFooterView(position)) ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * @return 是否添加了顶部
     */
    private boolean haveHeaderView() {
        return VIEW_HEADER != null;
    }

    /**
     * 判断是否添加了底部布局
     */
    public boolean haveFooterView() {
        return VIEW_FOOTER != null;
    }

    private boolean isHeaderView(int position) {
        return haveHeaderView() && position == 0;
    }

    private boolean isFooterView(int position) {
        // Depends on getItemCount, so it follows the list as rows are added.
        return haveFooterView() && position == getItemCount() - 1;
    }

    public void setOnItemClick(OnMainRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
