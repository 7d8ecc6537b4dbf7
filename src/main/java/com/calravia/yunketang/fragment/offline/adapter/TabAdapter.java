/*
 * RecyclerView adapter for TypesBean tabs, with at most one header view and one footer view. When
 * there is a header, adapter position 0 is the header and data index = position − 1. When there is
 * a footer, the last adapter position is the footer. The row whose data index equals the selected
 * index makes its icon wobble when bound. Row clicks go to the listener with the data index. Under
 * a GridLayoutManager the header and footer fill a whole row.
 */
package com.calravia.yunketang.fragment.offline.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.CycleInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calravia.yunketang.R;
import com.calravia.yunketang.fragment.offline.activity.bean.TypesBean;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabAdapter extends RecyclerView.Adapter<TabAdapter.MViewHolder> {

    private Context mContext;

    /**
     * -1 means no row is selected, because data indices start at 0.
     */
    private int be_selected_item = -1;
    private String selected_name = "";
    /**
     * Records, per data index, whether that row was the selected one at its last bind. Entries are
     * written only in onBindViewHolder.
     */
    private Map<Integer, Boolean> map = new HashMap<>();

    private List<TypesBean> lists = new ArrayList<>();

    /**
     * These view types tell header and footer holders apart from normal rows in
     * onCreateViewHolder.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;

    private View VIEW_HEADER;
    private View VIEW_FOOTER;
    private RecyclerView mRecyclerView;

    /**
     * Only stored and returned; nothing in this adapter reads it.
     */
    private String judje = "";


    public TabAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public String getSelected_name() {
        return selected_name;
    }

    public void setSelected_name(String selected_name) {
        this.selected_name = selected_name;
    }

    public void setLists(List<TypesBean> lists) {
        this.lists = lists;
    }

    @Override
    public MViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Header and footer holders wrap the single stored view. Normal rows inflate tab_item.
        MViewHolder ViewHolder = null;
        if (viewType == TYPE_FOOTER) {
            ViewHolder = new MViewHolder(VIEW_FOOTER);
        } else if (viewType == TYPE_HEADER) {
            ViewHolder = new MViewHolder(VIEW_HEADER);
        } else {
            ViewHolder = new MViewHolder(getLayout(R.layout.tab_item));
        }
        return ViewHolder;
    }

    public int getBe_selected_item() {
        return be_selected_item;
    }

    public void setBe_selected_item(int be_selected_item) {
        this.be_selected_item = be_selected_item;
    }

    @Override
    public void onBindViewHolder(final MViewHolder holder, int position) {
        if (isHeaderView(position) || isFooterView(position)) {
            //在刷新FooterView和HeaderView的时候直接跳过，不需要再次绑定数据
            return;
        }
        if (haveHeaderView()) {
            // Converts the adapter position to a data index. For example, with a header, adapter
            // position 3 binds lists.get(2).
            position--;
        }
        try {
            // Compared with the data index, not the adapter position, so setBe_selected_item takes
            // a data index.
            if (this.be_selected_item == position) {
                map.put(position, true);
            } else {
                map.put(position, false);
            }

            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.loding_img);
            options.error(R.mipmap.lodingerror);
            // Glide shows loding_img while the icon loads and lodingerror if the load fails.
            Glide.with(mContext).load(lists.get(position).getIconUrl()).apply(options).into(holder.image_table);


            if (map.get(position)) {
                // end() first stops any animation still running on a reused holder.
                // CycleInterpolator(4) swings the 0..40° rotation between −40° and 40° four times
                // over the 1000 ms.
                holder.oa1.end();
                holder.oa1.setDuration(1000);
                holder.oa1.setInterpolator(new CycleInterpolator(4));
                holder.oa1.start();
            }
            holder.text_name.setText(lists.get(position).getTitle());
            // A final copy of the data index is kept for the click callback. setOnItemClick must
            // be called before any row is clicked, because onItemClick is used without a null
            // check.
            final int mposition = position;
            holder.line_bag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClick.onRecyclerItemClick(view, mposition);
                }
            });
        } catch (Exception e) {
            // Any exception while binding, such as an index past the end of lists or a null list,
            // is printed and the row is left partly bound.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Example: 5 tabs plus a header and a footer gives a count of 7.
        int count = (lists == null ? 0 : lists.size());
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
            // Only the first RecyclerView this adapter is attached to is recorded.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private View getLayout(int layout) {
        View itemView = LayoutInflater.from(mContext).inflate(layout, null);
        return itemView;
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
            // The span lookup is installed again so the new header fills a whole grid row.
            ifGridLayoutManager();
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
            // getItemCount already includes the new footer here, so the footer is inserted at the
            // last position.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    private void ifGridLayoutManager() {
        if (mRecyclerView == null) return;
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.getSpanSizeLookup();
            //头部和尾部占满整行
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Example: with a span count of 3, the header and footer take all 3 spans and
                    // each tab takes 1.
                    return (isHeaderView(position) || isFooterView(position)) ? gridManager.getSpanCount() : 1;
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
        //有headerView并且当前position是0的时候返回true
        return haveHeaderView() && position == 0;
    }

    private boolean isFooterView(int position) {
        //有footerView并且当前position是最后一个的时候返回true
        return haveFooterView() && position == getItemCount() - 1;
    }


    public class MViewHolder extends RecyclerView.ViewHolder {

        TextView text_name;
        ImageView image_table;
        AutoRelativeLayout line_bag;
        ObjectAnimator oa1;

        MViewHolder(View itemView) {
            super(itemView);
            text_name = itemView.findViewById(R.id.text_name);
            line_bag = itemView.findViewById(R.id.line_bag);
            image_table = itemView.findViewById(R.id.image_table);
            // One animator is built per holder and targets the icon's rotation property.
            oa1 = ObjectAnimator.ofFloat(image_table, View.ROTATION.getName(), 0f, 40f);
        }
    }

    private OnRecyclerItemClickerListener onItemClick;

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    public String getJudje() {
        return judje;
    }

    public void setJudje(String judje) {
        this.judje = judje;
    }

}
