/*
 * Shows exam-course records in a RecyclerView with at most one header and one footer view.
 * Positions are shifted around them. getItemCount adds one for each, getItemViewType maps the
 * first and last positions to the header and footer types, and onBindViewHolder subtracts one when
 * a header exists before reading the list. examtype chooses between a viewing-progress row and a
 * study-hours row. Under a GridLayoutManager, the header and footer are made to span the full row.
 */
package com.calravia.yunketang.fragment.my.activity.lawyers.activity.exam;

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

public class ExamNotMarkAdapter extends RecyclerView.Adapter<ExamNotMarkAdapter.MViewHolder> {

    private Context mContext;

    //设置监听
    private OnRecyclerItemClickerListener onItemClick;
    private RecyclerView mRecyclerView;
    /**
     * Holds the list given to setLists by reference, so the presenter's later appends show up here
     * after a notify.
     */
    private List<ExamBeen> lists = new ArrayList();
    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder to pick which
     * view a holder wraps.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    /**
     * 0 shows watch progress with a bar and an exam button. Any other value shows already/total
     * study hours instead.
     */
    private int examtype = 0;

    public ExamNotMarkAdapter(Context context) {
        mContext = context;
    }

    public void setLists(List<ExamBeen> lists) {
        this.lists = lists;
    }

    public int getExamtype() {
        return examtype;
    }

    public void setExamtype(int examtype) {
        this.examtype = examtype;
    }

    public List<ExamBeen> getLists() {
        return lists;
    }

    /**
     * One holder class serves all three view types. For the header and footer it wraps the given
     * view, and binding returns before touching its fields.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {

        TextView f1_js_name_tv, f1_js_count;
        ImageView image_bag;//布袋
        RadiuImageView f1_js_icon;
        TextView text_isexam;
        AutoRelativeLayout rela_bag;
        TextView next_xueshi_tv, next_xueshitotle_tv, f1_kecheng_time, text_rate;
        ProgressBar progress_bar_h;
        AutoLinearLayout line_xueshi;
        AutoRelativeLayout vper_item_layout;

        MViewHolder(View itemView) {
            super(itemView);
            f1_js_name_tv = itemView.findViewById(R.id.f1_js_name_tv);
            f1_js_count = itemView.findViewById(R.id.f1_js_count);
            image_bag = itemView.findViewById(R.id.image_bag);
            f1_js_icon = itemView.findViewById(R.id.f1_js_icon);

            text_isexam = itemView.findViewById(R.id.text_isexam);
            rela_bag = itemView.findViewById(R.id.rela_bag);

            next_xueshi_tv = itemView.findViewById(R.id.next_xueshi_tv);
            next_xueshitotle_tv = itemView.findViewById(R.id.next_xueshitotle_tv);

            f1_kecheng_time = itemView.findViewById(R.id.f1_kecheng_time);
            text_rate = itemView.findViewById(R.id.text_rate);
            progress_bar_h = itemView.findViewById(R.id.progress_bar_h);

            line_xueshi = itemView.findViewById(R.id.line_xueshi);

            vper_item_layout = itemView.findViewById(R.id.vper_item_layout);



        }

    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Header and footer holders reuse the single views passed to addHeaderView and
        // addFooterView rather than inflating new ones.
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        } else if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        return new MViewHolder(getLayout(R.layout.my_lawyer_no_history_item));
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, final int position) {
        if (isHeaderView(position) || isFooterView(position)) {
            return;
        }
        //如果有header，则数据源从1开始读取
        int newPosition = position;
        if (haveHeaderView()) {
            newPosition--;
        }

        holder.f1_js_name_tv.setText(lists.get(newPosition).getTitle());
        holder.f1_js_count.setText(lists.get(newPosition).getRemark());
        Glide.with(mContext).load(lists.get(newPosition).getCoverImg()).into(holder.f1_js_icon);


        // Each branch sets the visibility of every toggled view, because a recycled holder may
        // still carry the other mode's state.
        if (examtype == 0) {
            holder.f1_kecheng_time.setText("已观看" + lists.get(newPosition).getFormatAlreadyView() + "/共" + lists.get(newPosition).getDuration());
            // getFormatRate must be a plain integer string such as "45", which drives the bar
            // directly. Any other text makes parseInt throw NumberFormatException.
            int rate = Integer.parseInt(lists.get(newPosition).getFormatRate());
            holder.progress_bar_h.setProgress(rate);
            holder.text_rate.setText("已看" + lists.get(newPosition).getFormatRate() + "%");
            holder.rela_bag.setVisibility(View.VISIBLE);
            holder.f1_kecheng_time.setVisibility(View.VISIBLE);
            holder.text_rate.setVisibility(View.VISIBLE);
            holder.progress_bar_h.setVisibility(View.VISIBLE);
            holder.line_xueshi.setVisibility(View.GONE);

            // Examed 1 shows the study label with the red image. Any other value shows the exam
            // label with the blue image.
            if (lists.get(newPosition).getExamed() == 1) {
                holder.text_isexam.setText("去学习");
                Glide.with(mContext).load(R.mipmap.red_top).into(holder.image_bag);
            } else {
                holder.text_isexam.setText("去考试");
                Glide.with(mContext).load(R.mipmap.blue_top).into(holder.image_bag);
            }

        } else {
            holder.next_xueshi_tv.setText("已学" + lists.get(newPosition).getAlready() + "学时");
            holder.next_xueshitotle_tv.setText("/共" + lists.get(newPosition).getTotal() + "学时");
            holder.rela_bag.setVisibility(View.GONE);
            holder.f1_kecheng_time.setVisibility(View.GONE);
            holder.text_rate.setVisibility(View.GONE);
            holder.progress_bar_h.setVisibility(View.GONE);
            holder.line_xueshi.setVisibility(View.VISIBLE);
        }
        // Listeners receive the record index, not the adapter position, so the callback can index
        // the list directly. setOnItemClick must have been called before any click.
        final int mposition = newPosition;

        holder.image_bag.setOnClickListener(new View.OnClickListener() {//布袋
            @Override
            public void onClick(View v) {
                onItemClick.onRecyclerItemClick(v, mposition);
            }
        });

        holder.vper_item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onRecyclerItemClick(v, mposition);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero records, so only the header and footer are counted.
        int begin = (lists == null ? 0 : lists.size());
        //有footer或header时,数量各+1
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
            // Only the first RecyclerView attached is kept. Span setup runs again here because a
            // header or footer added before attachment could not configure the grid at that time.
            if ((mRecyclerView == null) && (mRecyclerView != recyclerView)) {
                mRecyclerView = recyclerView;
            }
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Inflates without a parent, so the layout_ attributes on the item XML's root are not applied.
     */
    private View getLayout(int layoutId) {
        return LayoutInflater.from(this.mContext).inflate(layoutId, null);
    }


    private View VIEW_HEADER;//header

    /**
     * Only one header is allowed; a second call throws IllegalStateException.
     */
    public void addHeaderView(View view) {
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //避免出现宽度自适应
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_HEADER = view;
            ifGridLayoutManager();
            notifyItemInserted(0);
        }
    }

    private View VIEW_FOOTER;//footer

    public void addFooterView(View view) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_FOOTER = view;
            ifGridLayoutManager();
            // VIEW_FOOTER is set first so getItemCount already includes it. With 5 records and no
            // header, the footer is inserted at index 5.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    private void ifGridLayoutManager() {
        if (mRecyclerView == null) return;
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();

            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    // The header and footer take every span, for example 3 in a 3-column grid,
                    // while each record takes one cell. Each call replaces the lookup, so repeated
                    // calls leave a single one in place.
                    return (isHeaderView(i) || isFooterView(i)) ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    //判断是否有Header
    private boolean haveHeaderView() {
        return VIEW_HEADER != null;
    }

    //判断是否有Footer
    public boolean haveFooterView() {
        return VIEW_FOOTER != null;
    }

    //判断当前postion是否是header
    private boolean isHeaderView(int position) {
        return haveHeaderView() && position == 0;
    }

    //判断当前position是否是Footer
    private boolean isFooterView(int position) {
        // Relies on getItemCount, so the footer is always the last position whatever the record
        // count.
        return haveFooterView() && position == getItemCount() - 1;
    }

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }


}
