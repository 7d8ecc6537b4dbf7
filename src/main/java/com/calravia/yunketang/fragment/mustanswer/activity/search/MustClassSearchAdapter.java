/*
 * Fills a RecyclerView with MustClassBeen course rows, each showing its title, lecturer, total
 * video time, a watch-progress bar with a percentage label and an optional "new" badge. It can
 * also hold one header view and one footer view. onBindViewHolder removes the header offset, so
 * both the row data and the index sent to the OnRecyclerItemClickerListener are list indices. When
 * the RecyclerView uses a GridLayoutManager, the span lookup makes the header and footer take a
 * full row while course rows take one cell.
 */
package com.calravia.yunketang.fragment.mustanswer.activity.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.fragment.mustanswer.been.MustClassBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.utils.RadiuImageView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class MustClassSearchAdapter extends RecyclerView.Adapter<MustClassSearchAdapter.MViewHolder>{
    private Context mContext;
    private View VIEW_HEADER;
    private View VIEW_FOOTER ;
    /**
     * Set from the first onAttachedToRecyclerView call; ifGridLayoutManager needs it to reach the
     * layout manager.
     */
    private RecyclerView mRecyclerView;
    private int TYPE_NORMAL=1000;
    private int TYPE_HEADER=1001;
    private int TYPE_FOOTER=1002;
    private OnRecyclerItemClickerListener onItemClick;
    /**
     * Replaced as a whole by setLists; a null list counts as zero rows in getItemCount.
     */
    private List<MustClassBeen> lists=new ArrayList<>();
    public MustClassSearchAdapter(Context context) {
        this.mContext = context;
    }
    public void setLists(List<MustClassBeen> lists) {
        this.lists = lists;
    }
    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // Header and footer holders reuse the single stored view instead of inflating a new
            // one.
            return new MViewHolder(VIEW_FOOTER);
        }

        if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        return new MViewHolder(getLayout(R.layout.answer_class_main_item));
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        // Header and footer carry no data, so they are skipped before any list access.
        if (isHeaderView(position) || isFooterView(position)) {
            return;
        }
        if (haveHeaderView()) {
            // Example: with a header, adapter position 1 is lists.get(0).
            position--;
        }
        // Any exception during binding is printed and not rethrown; fields already set on the
        // holder stay set.
        try {
            // This layout's top block is hidden for every row in this list.
            holder.rela_top.setVisibility(View.GONE);
            holder.f1_name_tv.setText(lists.get(position).getTitle());
            // The lecturer name is shown after a "讲师：" label.
            holder.f1_teacher.setText("讲师："+lists.get(position).getTeacherName());
            holder.text_totletime.setText(lists.get(position).getShowVideoTime());
            // The same viewRate drives the bar and the label, so a rate of 40 sets progress 40 and
            // shows "已看40%".
            holder.progress_bar_h.setProgress(lists.get(position).getViewRate());
            holder.text_rate.setText("已看"+lists.get(position).getViewRate()+"%");
            // The badge is set both ways so a recycled holder does not keep the previous row's
            // badge.
            if (lists.get(position).isNew()) {
                holder.image_news.setVisibility(View.VISIBLE);
            } else {
                holder.image_news.setVisibility(View.GONE);
            }
            // The listener receives the header-adjusted list index, not the adapter position.
            final int mposition = position;
            holder.vper_item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // onItemClick is not null-checked, so setOnItemClick has to be called before
                    // rows can be tapped.
                    onItemClick.onRecyclerItemClick(v, mposition);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // For example, 10 courses with a footer and no header give 11 adapter positions.
        int count = (lists == null ? 0 : lists.size());
        if (VIEW_FOOTER != null) {
            count++;
        }
        if (null != VIEW_HEADER) {
            count++;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Header is tested first, so with an empty list and only a header, position 0 is the
        // header.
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
            // Keeps the first RecyclerView; the test only passes while mRecyclerView is still
            // null.
            if (null == mRecyclerView && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            ifGridLayoutManager();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    private View getLayout(int m) {
        View v = LayoutInflater.from(mContext).inflate(m, null);
        return v;
    }

    /**
     * 添加HeaderView
     */
    public void addHeaderView(View v) {
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            // Full width and wrap-content height are forced on the header whatever params the view
            // had.
            v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_HEADER = v;
            ifGridLayoutManager();
            notifyItemInserted(0);
        }
    }

    public void addFooterView(View v) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_FOOTER = v;
            ifGridLayoutManager();
            // Runs after VIEW_FOOTER is set, so the count already includes the footer and the last
            // index is its slot.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * Replaces the span lookup each time it runs, after attach and after each header or footer is
     * added.
     */
    private void ifGridLayoutManager() {
        if (mRecyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            GridLayoutManager.SpanSizeLookup originalSpanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            // header and footer span the full row
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Full span for the header and footer, one cell for each course row.
                    return isHeaderView(position) || isFooterView(position) ? gridLayoutManager.getSpanCount() : 1;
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
        // Footer position is computed from the current count, so it moves as the list grows or
        // shrinks.
        return haveFooterView() && position == getItemCount() - 1;
    }

    public void setOnItemClick(OnRecyclerItemClickerListener m) {
        this.onItemClick = m;
    }
    /**
     * ViewHolder
     */
    public class MViewHolder extends RecyclerView.ViewHolder {
        ImageView image_news;
        TextView f1_name_tv,f1_teacher,text_totletime,text_rate;
        RadiuImageView f1_js_icon_iv;
        AutoRelativeLayout rela_top,vper_item_layout;
        ProgressBar progress_bar_h;
        /**
         * In header or footer views these ids may be absent; those holders are never bound, so
         * their fields are unused.
         */
        MViewHolder(View view) {
            super(view);
            f1_name_tv=(TextView)view.findViewById(R.id.f1_name_tv);
            f1_teacher=(TextView)view.findViewById(R.id.f1_teacher);
            text_totletime=(TextView)view.findViewById(R.id.text_totletime);
            rela_top=(AutoRelativeLayout)view.findViewById(R.id.rela_top);
            vper_item_layout=(AutoRelativeLayout)view.findViewById(R.id.vper_item_layout);
            image_news=(ImageView)view.findViewById(R.id.image_news);
            progress_bar_h=(ProgressBar)view.findViewById(R.id.progress_bar_h);
            text_rate=(TextView)view.findViewById(R.id.text_rate);
        }
    }

    private String judje = "";

    public String getJudje() {
        return judje;
    }

    public void setJudje(String judje) {
        this.judje = judje;
    }
}
