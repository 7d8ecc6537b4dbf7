/*
 * Feeds watched-course records (LawyerHistoryBeen) into a RecyclerView, with an optional single
 * header View and footer View around the data rows. getItemCount, getItemViewType and
 * isHeaderView/isFooterView all derive positions from the same two header/footer fields. A header
 * shifts every data row down by one, and the footer always sits at the last position.
 * onBindViewHolder fills each row and routes taps on its exam badge and watch area to the listener
 * from setOnItemClick, passing the list index rather than the adapter position. Under a
 * GridLayoutManager, header and footer are made to span a whole row.
 */
package com.calravia.yunketang.fragment.my.activity.lawyers.activity.watch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calravia.yunketang.R;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.utils.RadiuImageView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class LawyerWatchAdapter extends RecyclerView.Adapter<LawyerWatchAdapter.MViewHolder> {
    /**
     * Starts empty so getItemCount works before setLists is called; setLists may replace it with
     * null, which getItemCount treats as zero rows.
     */
    private List<LawyerHistoryBeen> lists = new ArrayList<>();
    private Context mContext;

    private RecyclerView mRecyclerView;
    private OnRecyclerItemClickerListener onItemClick;

    private View VIEW_HEADER;//头部View
    private View VIEW_FOOTER;//尾部View
    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder; they only
     * need to differ from each other.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;


    public LawyerWatchAdapter(Context mContext) {
        this.mContext = mContext;

    }
    public void setLists(List<LawyerHistoryBeen> lists) {
        this.lists = lists;
    }


    /**
     * 0 shows the exam badge on every row and any other value hides it; it is read on each bind,
     * so a change shows only on rows bound afterwards.
     */
    private int examtype=0;
    public int getExamtype() {
        return examtype;
    }
    public void setExamtype(int examtype) {
        this.examtype = examtype;
    }


    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Header and footer holders wrap the very View instances stored by
        // addHeaderView/addFooterView instead of inflating new ones.
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        }
        if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        return new MViewHolder(getLayout(R.layout.my_lawyer_history_item));
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, int position) {
        if (isHeaderView(position)) {
            //head view no operate
            return;
        }
        if (isFooterView(position)) {
            return;
        }
        // Converts adapter position to list index: with a header, adapter position 1 maps to
        // lists.get(0).
        if (haveHeaderView()) {
            position--;
        }
        // Final copy captured by both click listeners below, so the listener receives the list
        // index, e.g. 0 for the first data row even when a header occupies position 0.
        final int mposition = position;

        //名称
        holder.f1_js_name_tv.setText(lists.get(position).getTitle());
        holder.f1_js_count.setText(lists.get(position).getRemark());
        // The badge follows isExamed: 已考 with yellow_top when examed, 去考试 with blue_top otherwise.
        if (examtype==0){
            holder.line_bag.setVisibility(View.VISIBLE);
            if (lists.get(position).isExamed()){
                holder.text_isexam.setText("已考");
                Glide.with(mContext).load(R.mipmap.yellow_top).into(holder.image_bag);
            }else {
                holder.text_isexam.setText("去考试");
                Glide.with(mContext).load(R.mipmap.blue_top).into(holder.image_bag);
            }
        }else {
            holder.line_bag.setVisibility(View.GONE);
        }

        holder.f1_zhibo_time.setText("已观看"+lists.get(position).getFormatAlreadyView()+"/共"+lists.get(position).getDuration());

        // The rate text must be a plain integer string such as "45", which sets the bar to 45 and
        // the label to 已看45%.
        String formatRate = lists.get(position).getFormatRate();
        int s=Integer.parseInt(formatRate);
        holder.progress_bar_h.setProgress(s);
        holder.text_rate.setText("已看" + lists.get(position).getFormatRate()+"%");

        Glide.with(mContext).load(lists.get(position).getCoverImg()).into(holder.f1_js_icon);

        // setOnItemClick must be called before rows are tapped, since both listeners call
        // onItemClick directly; the receiver tells the two areas apart by view.getId().
        holder.line_bag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick.onRecyclerItemClick(view, mposition);
            }
        });
        holder.line_watch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick.onRecyclerItemClick(view, mposition);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Example: 10 records with both header and footer give 12 positions, header at 0 and
        // footer at 11.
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
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        try {
            // The field is assigned only while it is still null, so the first RecyclerView this
            // adapter attaches to stays the one ifGridLayoutManager inspects.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            // Runs here as well as in addHeaderView/addFooterView, so the full-row span rule is
            // installed whichever of attaching and adding happens first; exceptions are only
            // printed.
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private View getLayout(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, null);
    }

    //添加HeadView
    public void addHeaderView(View headerView) {
        if (haveHeaderView()) {
            // Only one header is supported; a second call throws instead of replacing it.
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT);
            headerView.setLayoutParams(params);
            VIEW_HEADER = headerView;
            ifGridLayoutManager();
            // The header occupies position 0, so the insertion is reported there.
            notifyItemInserted(0);
        }
    }

    //添加footView
    public void addFooterView(View footerView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            footerView.setLayoutParams(params);
            VIEW_FOOTER = footerView;
            ifGridLayoutManager();
            // VIEW_FOOTER is already set at this point, so getItemCount() includes the footer and
            // getItemCount() - 1 is its new position.
            notifyItemInserted(getItemCount() - 1);
        }

    }

    //GridLayoutManager下头部和尾部占满一行
    private void ifGridLayoutManager() {
        // Before onAttachedToRecyclerView there is no RecyclerView to inspect, so nothing happens
        // here and the attach callback installs the rule later.
        if (null == mRecyclerView) return;
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Header and footer take all columns, e.g. 3 of 3 on a three-column grid,
                    // while every data cell takes 1.
                    return (isHeaderView(position) || isFooterView(position)) ? gridLayoutManager.getSpanCount()
                            : 1;
                }
            });
        }
    }

    /**
     * Header and footer views go through the same lookups, which may leave these fields null;
     * onBindViewHolder returns before touching fields at those positions.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {
        TextView f1_js_name_tv;
        TextView f1_js_count;
        TextView f1_zhibo_time;
        RadiuImageView f1_js_icon;
        ProgressBar progress_bar_h;
        AutoRelativeLayout line_bag;
        ImageView image_bag;
        TextView text_isexam;
        TextView text_rate;
        AutoLinearLayout line_watch;

        MViewHolder(View view) {
            super(view);
            f1_js_name_tv = view.findViewById(R.id.f1_js_name_tv);
            f1_js_count = view.findViewById(R.id.f1_js_count);
            image_bag = view.findViewById(R.id.image_bag);
            f1_zhibo_time = view.findViewById(R.id.f1_zhibo_time);
            f1_js_icon = view.findViewById(R.id.f1_js_icon);
            progress_bar_h = view.findViewById(R.id.progress_bar_h);
            text_rate = view.findViewById(R.id.text_rate);
            text_isexam = view.findViewById(R.id.text_isexam);
            line_watch = view.findViewById(R.id.line_watch);
            line_bag=view.findViewById(R.id.line_bag);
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
        // Recomputed from getItemCount on every call, so the footer position stays correct after
        // setLists changes the list size.
        return haveFooterView() && position == getItemCount() - 1;
    }

    public void setOnItemClick(OnRecyclerItemClickerListener listener) {
        this.onItemClick = listener;
    }

}
