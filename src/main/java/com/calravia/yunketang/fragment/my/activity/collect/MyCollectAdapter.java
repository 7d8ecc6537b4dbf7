/*
 * RecyclerView adapter that renders collected entries from a list of DataBean, with at most one
 * header view and one footer view around them. Positions are mapped so that 0 is the header when
 * present, the last position is the footer when present, and data rows shift down by one when a
 * header exists. Each data row loads its cover through Glide and forwards taps on its clickable
 * area to the registered listener with the data index, not the adapter position. When the list
 * uses a grid, the span lookup makes the header and footer fill a whole row.
 */
package com.calravia.yunketang.fragment.my.activity.collect;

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
import com.calravia.yunketang.fragment.home.DataBean;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.utils.RadiuImageView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class MyCollectAdapter extends RecyclerView.Adapter<MyCollectAdapter.MViewHolder> {
    /**
     * setLists stores the caller's reference without copying, so later additions to the
     * presenter's list appear after a notify.
     */
    private List<DataBean> lists = new ArrayList<>();
    private Context mContext;
    /**
     * View type codes returned by getItemViewType and matched again in onCreateViewHolder.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    private OnRecyclerItemClickerListener onItemClick;

    /**
     * Null means absent. When set, getItemCount counts each of them as one extra position.
     */
    private View VIEW_HEADER;
    private View VIEW_FOOTER;
    private RecyclerView mRecyclerView;

    public MyCollectAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setLists(List<DataBean> datas) {
        this.lists = datas;
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Header and footer holders wrap the single stored view, and onBindViewHolder binds
        // nothing into them.
        if(viewType == TYPE_FOOTER){
            return new MViewHolder(VIEW_FOOTER);
        }else if(viewType == TYPE_HEADER){
            return new MViewHolder(VIEW_HEADER);
        }
        return new MViewHolder(getLayout(R.layout.look_history_item));
    }

    @Override
    public void onBindViewHolder(@NonNull final MViewHolder holder, final int position) {
        if (isHeaderView(position) || isFooterView(position)) {
            return;
        }
        // Converts the adapter position to a data index. For example, with a header, position 3
        // reads lists index 2.
        final int mposition = haveHeaderView() ? position - 1 : position;
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.loding_img);
        requestOptions.error(R.mipmap.lodingerror);
        Glide.with(mContext).load(lists.get(mposition).getCoverImg()).apply(requestOptions).into(holder.f1_js_icon);
        holder.f1_js_name_tv.setText(lists.get(mposition).getTitle());
        holder.f1_js_count.setText(lists.get(mposition).getRemark());
        holder.f1_zhibo_time.setText(lists.get(mposition).getFavTime());
        // A fresh listener is set on every bind and captures this row's data index. onItemClick
        // has to be set before any tap reaches it.
        holder.line_dianbo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onRecyclerItemClick(v,mposition);
            }
        });
    }

    @Override
    public int getItemCount() {
        // For example, 10 entries plus a header and a footer give 12. A null list counts as 0.
        int begin = lists == null ? 0 : lists.size();

        if(VIEW_FOOTER != null){
            begin ++;
        }

        if(VIEW_HEADER != null){
            begin ++;
        }
        return begin;
    }

    @Override
    public int getItemViewType(int position) {
        // With a header, a footer and no data, the count is 2: position 0 is the header and
        // position 1 is the footer.
        if(isHeaderView(position)){
            return TYPE_HEADER;
        }else if(isFooterView(position)){
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        try {
            // Stores the RecyclerView only when none has been stored yet, then applies the grid
            // span lookup. Any exception is printed and swallowed.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            ifGridLayoutManager();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        AutoRelativeLayout line_dianbo;
        RadiuImageView f1_js_icon;
        TextView f1_js_name_tv;
        ImageView lubo_item_Iv_bot;
        TextView f1_js_count;
        TextView f1_zhibo_time;

        MViewHolder(@NonNull View view) {
            super(view);
            f1_js_name_tv = view.findViewById(R.id.f1_js_name_tv);
            f1_js_icon = view.findViewById(R.id.f1_js_icon);
            f1_js_count = view.findViewById(R.id.f1_js_count);
            f1_zhibo_time = view.findViewById(R.id.f1_zhibo_time);
            line_dianbo = view.findViewById(R.id.line_dianbo);
        }
    }
    /**
     * Inflating with a null parent means the root view's XML layout parameters are not applied.
     */
    private View getLayout(int id) {
        return LayoutInflater.from(mContext).inflate(id, null);
    }
    public void addHeaderView(View headerView) {
        // Only one header is allowed. A second call throws IllegalStateException.
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            // Forces full width and content height before the header is stored.
            headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_HEADER = headerView;
            ifGridLayoutManager();
            // The header always takes position 0, so the insert is announced there.
            notifyItemInserted(0);
        }
    }
    public void addFooterView(View footerView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_FOOTER = footerView;
            ifGridLayoutManager();
            // getItemCount already counts the new footer, so its last index is the footer's
            // position.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * 判断是否是GridLayoutManager，如果是需要重新设置setSpanSizeLookup
     */
    private void ifGridLayoutManager() {
        // Does nothing until a RecyclerView has been attached and stored.
        if (mRecyclerView == null) return;
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.getSpanSizeLookup();

            // Replaces the grid's lookup so that the header and footer take every span and each
            // data row takes one. With 3 spans, the header spans 3.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (isHeaderView(position) || isFooterView(position)) ? ((GridLayoutManager)layoutManager).getSpanCount() : 1;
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
        // Relies on getItemCount, so the footer is always the final position.
        return haveFooterView() && position == getItemCount() - 1;
    }

    /**
     * 添加监听
     */
    public void setOnItemClick(OnRecyclerItemClickerListener listener) {
        this.onItemClick = listener;
    }
}
