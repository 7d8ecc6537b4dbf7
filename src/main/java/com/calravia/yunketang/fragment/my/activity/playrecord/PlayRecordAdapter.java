/*
 * Binds a list of PlayOrderBeen records to RecyclerView rows, with an optional single header and
 * single footer view around them. getItemCount, getItemViewType and the isHeaderView/isFooterView
 * checks share one layout: the header, if present, is position 0 and the footer, if present, is
 * the last position. Data row positions are therefore shifted by one whenever a header exists.
 * Callers supply records through setLists and clicks through setOnItemClick. When the attached
 * RecyclerView uses a GridLayoutManager, it gets a span lookup that makes the header and footer
 * fill a whole row.
 */
package com.calravia.yunketang.fragment.my.activity.playrecord;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calravia.yunketang.R;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付中心adater
 */

public class PlayRecordAdapter extends RecyclerView.Adapter<PlayRecordAdapter.MViewHolder> {

    /**
     * After setLists this is the caller's own list object, so records appended to it elsewhere
     * appear here once notifyDataSetChanged is called.
     */
    private List<PlayOrderBeen> lists=new ArrayList();
    private Context mContext;
    /**
     * Reassigned on every data-row bind, so it only ever holds the record bound last and carries
     * nothing between binds.
     */
    PlayOrderBeen been;

    public PlayRecordAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setLists(List<PlayOrderBeen> lists) {
        this.lists = lists;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer holders wrap the stored views directly; their child fields are never
        // read because onBindViewHolder skips those positions.
        if(viewType==TYPE_FOOTER){
            return new MViewHolder(VIEW_FOOTER);
        }else  if(viewType==TYPE_HEADER){
            return new MViewHolder(VIEW_HEADER);
        }
        MViewHolder holder=new MViewHolder(getLayout(R.layout.play_record_item));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MViewHolder holder, final int position) {
        // Header and footer rows get nothing bound; only data rows are filled below.
        if(isHeaderView(position) || isFooterView(position)){

        }else {
            //有头部时数据下标需减一
            final int mposition = haveHeaderView() ? position - 1 : position;
            // Example: with a header, adapter position 3 reads lists index 2; without one it reads
            // index 3.
            been = lists.get(mposition);
            // An empty or null end time still shows the label alone, so the row never keeps a
            // previous holder's date.
            if (TextUtils.isEmpty(been.getShowEndTime())) {
                holder.text_time.setText("到期时间：");
            } else {
                holder.text_time.setText("到期时间：" + been.getShowEndTime());
            }

            //控制字体颜色为灰色
            holder.text_time.setTextColor(0xCC999999);

            // Only course records show a clickable layout: type 1 shows rela_calravia100 and type 2
            // shows rela_xilie, while non-course records hide both and so offer no click target.
            boolean isCourse = been.isCourse();
            if (isCourse) {
                if (been.getType() == 1) {//赢在100
                    holder.rela_calravia100.setVisibility(View.VISIBLE);
                    holder.rela_xilie.setVisibility(View.GONE);
                } else if (been.getType() == 2) {//系列
                    holder.rela_xilie.setVisibility(View.VISIBLE);
                    holder.rela_calravia100.setVisibility(View.GONE);
                }
            } else {
                holder.rela_calravia100.setVisibility(View.GONE);
                holder.rela_xilie.setVisibility(View.GONE);
            }
            //默认显示灰色背景
            holder.line_play_calravia100.setBackgroundResource(R.mipmap.gray_bag);
            // The background and rule image are reset to grey on every bind because holders are
            // recycled. The non-expired branches below override them, so an expired row never
            // keeps the colours of an active row bound earlier in the same holder.
            Glide.with(mContext).load(R.drawable.gray_bag).into(holder.image_guize);
            holder.image_guize.clearColorFilter();

            // For types 1, 2 and 3 the logo is chosen by comparing the show state with the expired
            // label. Only active rows get the coloured background, the tinted rule image and the
            // matching time colour. Types 1 and 2 show the money, then 元/, then the remark; type 3
            // shows the remark alone.
            if (been.getType() == 1) {
                if (been.getShowState().equals("已过期")) {
                    Glide.with(mContext).load(R.mipmap.gray_100).into(holder.image_logo);
                } else {
                    Glide.with(mContext).load(R.mipmap.ying_zuan).into(holder.image_logo);
                    holder.line_play_calravia100.setBackgroundResource(R.mipmap.bg_100);
                    Glide.with(mContext).load(R.mipmap.vip).into(holder.image_guize);
                    holder.image_guize.setColorFilter(0xCC488FF7);
                    holder.text_time.setTextColor(0xCC488FF7);
                }
                holder.text_money.setText(been.getMoney() + "元/"+been.getRemark());
            } else if (been.getType() == 2) {
                if (been.getShowState().equals("已过期")) {
                    Glide.with(mContext).load(R.mipmap.gray_zuan).into(holder.image_logo);
                } else {
                    Glide.with(mContext).load(R.mipmap.red_zuan).into(holder.image_logo);
                    holder.line_play_calravia100.setBackgroundResource(R.mipmap.bg_vip);
                    Glide.with(mContext).load(R.mipmap.vip).into(holder.image_guize);
                    holder.image_guize.setColorFilter(0xCCFE6867);
                    holder.text_time.setTextColor(0xCCFE6867);
                }
                holder.text_money.setText(been.getMoney() + "元/"+been.getRemark());
            } else if (been.getType() == 3) {
                if (been.getShowState().equals("已过期")) {
                    Glide.with(mContext).load(R.mipmap.youwenbida_zuan_no).into(holder.image_logo);
                } else {
                    Glide.with(mContext).load(R.mipmap.youwenbida_zuan).into(holder.image_logo);
                    holder.line_play_calravia100.setBackgroundResource(R.mipmap.yellow_vip);
                    Glide.with(mContext).load(R.mipmap.vip).into(holder.image_guize);
                    holder.image_guize.setColorFilter(0xCCC47D1A);
                    holder.text_time.setTextColor(0xCCC47D1A);
                }
                holder.text_money.setText(been.getRemark());
            }
            //显示课程/系列名称
            if (been.getSectionId() > 0) {
                // A positive section id selects the section title; zero or a negative id falls
                // back to the record title.
                holder.text_title.setText(been.getSectionTitle());
            } else {
                holder.text_title.setText(been.getTitle());
            }

            //显示vip、svip、有问必答收缩状态
            holder.text_showstate.setText(been.getShowState());
            // Listeners are set again on every bind and capture mposition, which is the index into
            // lists rather than the adapter position. onItemClick must be set before any click
            // arrives.
            holder.rela_calravia100.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.onRecyclerItemClick(v,mposition);
                }
            });
            holder.rela_xilie.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.onRecyclerItemClick(v,mposition);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
         // Example: 3 records with both a header and a footer gives 5; a null list with only a
         // footer gives 1.
         int begin=0;
        if (lists == null) {
            begin = 0;
        } else {
            begin = lists.size();
        }
        if (VIEW_FOOTER != null) {
            begin++;
        }
        if (VIEW_HEADER != null) {
            begin++;
        }
        return begin;
    }

    /**
     * Looks up each row widget once per holder, so binding only has to set values.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {
        TextView text_time, text_title, text_money,text_showstate;
        AutoRelativeLayout line_play_calravia100, rela_xilie, rela_calravia100, rela_editor;
        ImageView image_logo, image_guize;

        MViewHolder(View v) {
            super(v);
            text_time = v.findViewById(R.id.text_time);
            text_title = v.findViewById(R.id.text_title);
            image_logo = v.findViewById(R.id.image_logo);
            line_play_calravia100 = v.findViewById(R.id.line_play_calravia100);
            image_guize = v.findViewById(R.id.image_guize);
            text_money = v.findViewById(R.id.text_money);
            text_showstate = v.findViewById(R.id.text_showstate);
            rela_xilie = v.findViewById(R.id.rela_xilie);
            rela_calravia100 = v.findViewById(R.id.rela_calravia100);
            rela_editor = v.findViewById(R.id.rela_editor);
        }
    }

    private RecyclerView mRecyclerView;

    /**
     * View type ids; they only need to differ from each other, since onCreateViewHolder compares
     * against them.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    private View VIEW_FOOTER;
    private View VIEW_HEADER;

    /**
     * The header check runs first. With a header and a footer but no records, the count is 2,
     * position 0 is the header and position 1 is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        // 最后一个item设置为footerView
        if (isHeaderView(position)) {
            return TYPE_HEADER;
        } else if (isFooterView(position)) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        try {
            // Keeps only the first RecyclerView the adapter is attached to, because the field is
            // assigned only while it is still null.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            // Installs the full-width span lookup if the attached list uses a grid.
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Inflates without a parent view, so the returned view is not yet attached to the list.
     */
    private View getLayout(int layout) {
        View v = LayoutInflater.from(mContext).inflate(layout, null);
        return v;
    }


    /**
     * Only one header is allowed; a second call throws.
     */
    public void addHeaderView(View view) {
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
            VIEW_HEADER = view;
            ifGridLayoutManager();
            // VIEW_HEADER is set before notifying, so getItemCount already includes the header
            // when it is reported as inserted at position 0.
            notifyItemInserted(0);
        }
    }

    /**
     * Only one footer is allowed; a second call throws.
     */
    public void addFooterView(View view) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
            VIEW_FOOTER = view;
            ifGridLayoutManager();
            // After VIEW_FOOTER is set, getItemCount counts the footer, so the footer takes the
            // last index. Example: 4 records plus a header give a count of 6, and the footer is
            // inserted at 5.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /*解决GridLayoutManager添加头部和底部也要占用一行的问题
    * */
    private void ifGridLayoutManager() {
        // With no RecyclerView attached yet, adding a header or footer does nothing here;
        // onAttachedToRecyclerView installs the lookup later.
        if (mRecyclerView == null) return;
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            // The lookup evaluates isHeaderView and isFooterView on every call, so it follows
            // later changes in item count. Example: with 3 spans, the header and footer take 3
            // spans each and every record takes 1.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (isHeaderView(position) || isFooterView(position)) ?
                            gridManager.getSpanCount() : 1;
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
        // Depends on getItemCount, so the footer is always the last position whatever the list
        // size.
        return haveFooterView() && position == getItemCount() - 1;
    }

    //条目点击事件
    private OnRecyclerItemClickerListener onItemClick;

    /**
     * The listener receives the clicked view and the data index of its record.
     */
    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }
}
