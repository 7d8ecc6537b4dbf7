/*
 * Adapter for the single-choice list in the years popup, showing each YearBeen's title, with a
 * check mark and a highlight colour when its choose flag is set. It also supports one optional
 * header and one optional footer: getItemCount adds one for each, the header sits at position 0
 * and the footer at the last position. onBindViewHolder shifts positions so the click listener
 * receives the list index. When attached to a RecyclerView with a GridLayoutManager, it makes the
 * header and footer span the full row. The caller supplies the list with setLists and announces
 * the change itself.
 */
package com.calravia.yunketang.fragment.allopatry.activity.lawer;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.fragment.allopatry.been.YearBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 律师协作搜索年限的适配器
 */
public class YearNumberAdapter extends RecyclerView.Adapter<YearNumberAdapter.MViewHolder> {

    /**
     * Replaced wholesale by setLists; getItemCount treats a null list as empty.
     */
    private List<YearBeen> lists = new ArrayList<>();
    private Context mContext;
    //点击事件
    private OnRecyclerItemClickerListener onItemClick;
    /**
     * View type ids; the header and footer types reuse the views stored in VIEW_HEADER and
     * VIEW_FOOTER instead of inflating new ones.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    private View VIEW_FOOTER;
    private View VIEW_HEADER;
    /**
     * First RecyclerView this adapter was attached to; ifGridLayoutManager reaches the layout
     * manager through it.
     */
    private RecyclerView mRecyclerView;

    public YearNumberAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Stores the reference without notifying, so the caller must call notifyDataSetChanged, as
     * addYearNumber does.
     */
    public void setLists(List<YearBeen> lists) {
        this.lists = lists;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderView(position)) {
            return TYPE_HEADER;
        } else if (isFooterView(position)) {
            return TYPE_FOOTER;
        } else {
            return TYPE_NORMAL;
        }

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        try {
            // mRecyclerView is set only while it is still null, so attaching to another
            // RecyclerView later keeps the first one.
            if (this.mRecyclerView == null && this.mRecyclerView != recyclerView) {
                this.mRecyclerView = recyclerView;
            }
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        } else if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        // Normal rows are inflated from year_item without a parent.
        return new MViewHolder(getLayout(R.layout.year_item));
    }


    @Override
    public void onBindViewHolder(final MViewHolder holder, int position) {
        if (isHeaderView(position) || isFooterView(position)) {
            return;
        }
        // Converts the adapter position to a list index; for example, with a header, adapter
        // position 2 becomes index 1.
        if (haveHeaderView()) {
            position--;
        }
        holder.tetx_title.setText(lists.get(position).getTitle());
        if (lists.get(position).getChoose()) {
            holder.image_true.setVisibility(View.VISIBLE);
            holder.tetx_title.setTextColor(Color.parseColor("#CC2075F5"));
        } else {
            holder.image_true.setVisibility(View.GONE);
            holder.tetx_title.setTextColor(Color.parseColor("#CC666666"));
        }

        // The click reports the list index rather than the adapter position, so a header does not
        // shift which option the listener sees; onItemClick must be set before any row is clicked.
        final int mposition = position;
        holder.rela_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick.onRecyclerItemClick(view, mposition);
            }
        });

    }


    @Override
    public int getItemCount() {
        // Counts one extra slot each for the footer and the header; for example, four options plus
        // a footer and no header gives 5.
        int begin = lists == null ? 0 : lists.size();
        if (VIEW_FOOTER != null) {
            begin++;
        }
        if (VIEW_HEADER != null) {
            begin++;
        }
        return begin;
    }

    /**
     * 根据对应的布局资源创建VIEW
     */
    private View getLayout(int layoutResId) {
        return LayoutInflater.from(mContext).inflate(layoutResId, null);
    }

    /**
     * Only one header is allowed, and a second call throws. The width is forced to match the
     * parent, and the grid span lookup is refreshed before the insert at position 0 is announced.
     */
    public void addHeaderView(View headerView) {
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //设置宽度为match
            headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_HEADER = headerView;
            ifGridLayoutManager();
            notifyItemInserted(0);
        }
    }

    /**
     * Same rules as addHeaderView, applied to the single footer.
     */
    public void addFooterView(View footerView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            //设置宽度为match
            footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_FOOTER = footerView;
            ifGridLayoutManager();
            // getItemCount already includes the new footer, so its last index is where the insert
            // is announced.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * 判断是否是GridyLayoutManager样式
     */
    private void ifGridLayoutManager() {
        if (mRecyclerView == null) return;
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.getSpanSizeLookup();
            // The header and footer take all getSpanCount spans of a row; normal items take one
            // span.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isHeaderView(position) || isFooterView(position)) {
                        return gridLayoutManager.getSpanCount();
                    }
                    return 1;
                }
            });
        }
    }

    /**
     * 是否含有头布局
     */
    private boolean haveHeaderView() {
        return VIEW_HEADER != null;
    }

    /**
     * 是否含有尾布局
     */
    public boolean haveFooterView() {
        return VIEW_FOOTER != null;
    }

    /**
     * 是否头布局，头布局的为position=0
     */
    private boolean isHeaderView(int position) {
        return haveHeaderView() && position == 0;
    }

    /**
     * 是否尾布局，尾布局的为position=getItemCount()-1
     */
    private boolean isFooterView(int position) {
        // Depends on getItemCount, so the footer is always the last position whatever the list
        // size.
        return haveFooterView() && position == getItemCount() - 1;
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        TextView tetx_title;
        ImageView image_true;
        AutoRelativeLayout rela_item;

        /**
         * Header and footer views are wrapped as well; findViewById returns null for ids they
         * lack, which does no harm because onBindViewHolder returns early for them.
         */
        MViewHolder(View itemView) {
            super(itemView);
            tetx_title = (TextView) itemView.findViewById(R.id.tetx_title);
            image_true = (ImageView) itemView.findViewById(R.id.image_true);
            rela_item = (AutoRelativeLayout) itemView.findViewById(R.id.rela_item);
        }

    }

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

}
