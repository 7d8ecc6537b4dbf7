/*
 * Feeds a RecyclerView with SeriesBean rows, each showing a cover image loaded by Glide, and can
 * wrap them with one optional header view at position 0 and one footer view at the last position.
 * getItemCount, getItemViewType and the isHeaderView/isFooterView checks share one layout: header,
 * then list items, then footer. So when a header exists, the list index is the adapter position
 * minus one. Row clicks reach the listener set with setOnItemClick and carry the list index, not
 * the adapter position. Under a GridLayoutManager the header and footer are made to span the full
 * row.
 */
package com.calravia.yunketang.fragment.series;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calravia.yunketang.R;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.utils.ResizableImageView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class SeriesAdapter extends RecyclerView.Adapter<SeriesAdapter.MViewHolder> {
    /**
     * Starts empty so getItemCount works before setLists. setLists can replace it, including with
     * null, which getItemCount counts as zero.
     */
    private List<SeriesBean> lists = new ArrayList<>();
    /**
     * The view-type codes 1000, 1001 and 1002 must stay distinct, because onCreateViewHolder picks
     * the footer, header or row layout by comparing against them.
     */
    private int TYPE_NORMAL = 1000;
    private Context mContext;
    private SeriesBean seriesbeen;
    private OnRecyclerItemClickerListener onItemClick;
    /**
     * Non-null only after addHeaderView; its presence alone shifts every data row down one
     * position.
     */
    private View VIEW_HEADER;
    /**
     * Held so ifGridLayoutManager can reach the layout manager; it stays null until
     * onAttachedToRecyclerView.
     */
    private RecyclerView mRecyclerView;
    // 初始底部布局
    private View VIEW_FOOTER;
    // 初始化头部
    private int TYPE_HEADER = 1001;
    // 初始化底部
    private int TYPE_FOOTER = 1002;
    public SeriesAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Replaces the list reference without notifying, so callers must call notifyDataSetChanged
     * afterwards, as the presenter does.
     */
    public void setLists(List<SeriesBean> lists) {
        this.lists = lists;
    }


    @Override
    public MViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        MViewHolder holder;
        // The header and footer holders wrap the single stored view, so the id lookups in
        // MViewHolder may find nothing there and leave its fields null.
        if (viewType == TYPE_FOOTER) {
            holder = new MViewHolder(VIEW_FOOTER);
        } else if (viewType == TYPE_HEADER) {
            holder = new MViewHolder(VIEW_HEADER);
        } else {
            holder = new MViewHolder(getLayout(R.layout.series_item));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(SeriesAdapter.MViewHolder viewHolder, int position) {
        // Header and footer are shown as given; only data rows get a cover image and a click
        // listener.
        if (!isHeaderView(position) && !isFooterView(position)) {
            try {
                // Converts the adapter position to a list index: with a header, position 1 reads
                // lists.get(0).
                if (haveHeaderView()) {
                    position--;
                }
                // Captured after the shift, so the listener receives the list index, for example 0
                // for the first data row even when it sits at adapter position 1.
                final int mposition = position;
                // The placeholder shows until the cover loads, and the error image shows if
                // loading fails.
                RequestOptions options=new RequestOptions();
                options.placeholder(R.mipmap.loding_img); //加载成功之前占位图
                options.error(R.mipmap.lodingerror);//加载错误之后的错误图
                Glide.with(mContext)
                        .load(lists.get(position).getCoverImg())
                        .apply(options).into(viewHolder.ycyf_img1);
                // A new listener is set on every bind, replacing the one left from the row's
                // earlier use. onItemClick is read only at tap time.
                viewHolder.line_series_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick.onRecyclerItemClick(v, mposition);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public int getItemCount() {
        // Example: 3 series with a header and a footer give 5; a null list with only a header
        // gives 1.
        int begin=lists == null ? 0 : lists.size();
        // 如果有头部或者底部，需要加1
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
        // The header check comes first. With a header, a footer and an empty list the count is 2,
        // so position 0 is the header and position 1 the footer.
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
            // The second test adds nothing once the first holds, so only the first RecyclerView
            // attached is kept.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }

            // Run again here because a header or footer added before attachment could not set up
            // the span lookup while mRecyclerView was null.
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the row's views by id; in header or footer views these ids may be absent, and the
     * fields then hold null.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {
        TextView text_item_three;
        ResizableImageView ycyf_img1;
        AutoLinearLayout line_series_item;
        AutoRelativeLayout rela_item_bag;


        MViewHolder(View itemView) {
            super(itemView);
            text_item_three = (TextView) itemView.findViewById(R.id.text_item_three);
            line_series_item = (AutoLinearLayout) itemView.findViewById(R.id.line_series_item);
            rela_item_bag = (AutoRelativeLayout) itemView.findViewById(R.id.rela_item_bag);
            ycyf_img1 = (ResizableImageView) itemView.findViewById(R.id.ycyf_img1);

        }
    }

    private View getLayout(int layout) {
        // Inflated without a parent, so the layout params of the XML root are not applied by this
        // call.
        return LayoutInflater.from(mContext).inflate(layout, null);
    }

    public void addHeaderView(View header) {
        // Only one header is allowed; a second call throws instead of replacing it.
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            header.setLayoutParams(params);
            VIEW_HEADER = header;
            ifGridLayoutManager();
            // The header always sits at position 0, so the insert is announced there.
            notifyItemInserted(0);
        }
    }

    public void addFooterView(View view) {
        // Only one footer is allowed; a second call throws instead of replacing it.
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
            VIEW_FOOTER = view;
            ifGridLayoutManager();
            // getItemCount already includes the new footer, so with 3 rows and a header the footer
            // is announced at position 4.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * 当RecyclerView为GridLayoutManager的时候，头部和底部占满整行
     */
    private void ifGridLayoutManager() {
        // There is nothing to set up until the adapter is attached; onAttachedToRecyclerView calls
        // this again at that point.
        if (mRecyclerView == null) return;
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager manager = (GridLayoutManager) layoutManager;
            manager.getSpanSizeLookup();
            // Replaces any span lookup the manager already had.
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Header and footer take every column, for example 3 of 3, while each data row
                    // takes one column.
                    return isHeaderView(position) || isFooterView(position) ? manager.getSpanCount() : 1;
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

    //是否是头部位置
    private boolean isHeaderView(int position) {
        return (haveHeaderView() && position == 0);
    }

    //是否是底部位置
    private boolean isFooterView(int position) {
        // Depends on the current count, so the footer position moves as rows are added or removed.
        return (haveFooterView() && position == getItemCount() - 1);
    }

    /**
     * Must be set before a row is tapped, since the row's click handler calls it directly.
     */
    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }


    public List<SeriesBean> getLists() {
        return lists;
    }
}
