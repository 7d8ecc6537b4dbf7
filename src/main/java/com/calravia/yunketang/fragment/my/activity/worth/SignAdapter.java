/*
 * Binds a list of DailyScoreList entries into a row of sign items, each showing a score label, a
 * day label and a checked or unchecked image pair loaded through Glide. One optional header view
 * and one optional footer view can be added; they take adapter positions 0 and last, so every
 * position-based method shifts by one when a header exists. When the RecyclerView uses a
 * GridLayoutManager, a span lookup makes the header and footer fill a whole row. setLists only
 * swaps the list reference, so the caller must trigger a refresh itself.
 */
package com.calravia.yunketang.fragment.my.activity.worth;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calravia.yunketang.R;
import com.calravia.yunketang.fragment.my.been.DailyScoreList;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;

import java.util.ArrayList;
import java.util.List;

public class SignAdapter extends RecyclerView.Adapter<SignAdapter.MViewHolder> {
    /**
     * Starts empty so getItemCount works before setLists is called; setLists assigns the caller's
     * list reference in its place.
     */
    private List<DailyScoreList> lists = new ArrayList<>();
    /**
     * Holds the entry bound most recently; every bind overwrites it.
     */
    private DailyScoreList been;
    private Context mContext;
    private OnRecyclerItemClickerListener onItemClick;
    private RecyclerView mRecyclerView;
    private View VIEW_HEADER, VIEW_FOOTER;
    /**
     * View type codes returned by getItemViewType and compared in onCreateViewHolder.
     */
    private int TYPE_NORMAL = 1000, TYPE_HEADER = 1001, TYPE_FOOTER = 1002;

    public SignAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setLists(List<DailyScoreList> lists) {
        this.lists = lists;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer holders wrap the views passed to addHeaderView and addFooterView
        // instead of inflating a layout.
        if (viewType == TYPE_FOOTER) return new MViewHolder(VIEW_FOOTER);
        else if (viewType == TYPE_HEADER) return new MViewHolder(VIEW_HEADER);

        return new MViewHolder(getLayout(R.layout.sign_item));
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) { //position=0，第一个是呀添加的头布局
        // Header and footer need no binding. With a header, adapter position p maps to list index
        // p - 1. For example, with 7 entries, a header and a footer, positions run 0 to 8:
        // position 1 binds entry 0, and position 8 is the footer.
        if (isHeaderView(position) || isFooterView(position)) return;
        if (haveHeaderView()) {
            position -= 1;
        }

        been = lists.get(position);
        holder.sign_number.setText(been.getScoreLabel() + "");
        holder.text_data.setText(been.getDayLabel());
        // The checked state picks between the done images with translucent white score text and
        // the not-done images with the other text color.
        Boolean  isSignYes = been.isChecked();
        // Placeholder and error images shared by both Glide loads below.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.loding_img);
        options.error(R.mipmap.lodingerror);
        if (isSignYes) {
            Glide.with(mContext).load(R.mipmap.sign_yes).apply(options).into(holder.image_sign);
            holder.sign_number.setTextColor(0xCCFFFFFF);
            Glide.with(mContext).load(R.mipmap.sign_red).apply(options).into(holder.image_red);
        } else {
            Glide.with(mContext).load(R.mipmap.sign_no_choose).apply(options).into(holder.image_sign);
            holder.sign_number.setTextColor(0xCCFE6867);
            Glide.with(mContext).load(R.mipmap.sign_bg_no).apply(options).into(holder.image_red);
        }

        // Uses the list index after the header shift. The first entry hides its left connecting
        // line and the entry at index 6 hides its right one, so lines run only between items.
        holder.view_life.setVisibility(View.VISIBLE);
        holder.view_right.setVisibility(View.VISIBLE);
        if (position == 0) {
            holder.view_life.setVisibility(View.GONE);
        } else if (position == 6) {
            holder.view_right.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero entries; the header and footer each add one.
        int count = (lists == null ? 0 : lists.size());
        if (VIEW_FOOTER != null) count++;
        if (VIEW_HEADER != null) count++;
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // The header check comes first, so position 0 is the header whenever one exists, even with
        // no entries.
        if (isHeaderView(position)) return TYPE_HEADER;
        else if (isFooterView(position)) return TYPE_FOOTER;
        return TYPE_NORMAL;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView mRecyclerView) {
        try {
            // Stores the RecyclerView only when none is stored yet, so the first attachment wins.
            // It then installs the grid span lookup if that view uses a grid.
            if (this.mRecyclerView == null && this.mRecyclerView != mRecyclerView) {
                this.mRecyclerView = mRecyclerView;
            }
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private View getLayout(int layoutId) {
        // Inflates with no parent, so the root's layout attributes from the XML are not applied.
        return LayoutInflater.from(mContext).inflate(layoutId, null);
    }

    public void addHeaderView(View view) {
        // Only one header is allowed; a second call throws IllegalStateException.
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
            VIEW_HEADER = view;
            // Before the adapter is attached, mRecyclerView is null and this does nothing;
            // onAttachedToRecyclerView installs the lookup later.
            ifGridLayoutManager();
            // The header becomes position 0, which shifts every entry down by one.
            this.notifyItemInserted(0);
        }
    }

    public void addFooterView(View view) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
            VIEW_FOOTER = view;
            ifGridLayoutManager();
            // getItemCount already includes the new footer, so count - 1 is the footer's position.
            this.notifyItemInserted(getItemCount() - 1);
        }
    }

    private void ifGridLayoutManager() {
        if (mRecyclerView == null) return;
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.getSpanSizeLookup();
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The header and footer span all columns, e.g. 4 of 4 in a four-column grid;
                    // each entry takes one column.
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
        return haveHeaderView() && position == 0;
    }

    private boolean isFooterView(int position) {
        // Relies on getItemCount, so the footer position moves as the list grows.
        return haveFooterView() && position == getItemCount() - 1;
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        TextView sign_number, text_data;
        ImageView image_red, image_sign;
        /**
         * Left and right connecting lines, whose visibility onBindViewHolder sets by list index.
         */
        View view_life, view_right;
        MViewHolder(View view) {
            super(view);
            sign_number = (TextView) view.findViewById(R.id.sign_number);  //积分
            image_red = (ImageView) view.findViewById(R.id.image_red);  //红色背景
            view_life = (View) view.findViewById(R.id.view_life); //左线
            text_data = (TextView) view.findViewById(R.id.text_data); //时间
            view_right = (View) view.findViewById(R.id.view_right);  //右线
            image_sign = (ImageView) view.findViewById(R.id.image_sign); //完成任务图标
        }
    }

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }
}
