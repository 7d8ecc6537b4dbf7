/*
 * Grid adapter that shows specialty options as labeled choice tiles, with an optional full-width
 * header and footer. A tile is highlighted when its data index equals selectedId or its value
 * equals the FileId string. Tapping a label forwards the data index to the registered click
 * listener. When the attached RecyclerView uses GridLayoutManager, a span lookup makes the header
 * and footer cover every column.
 */
package com.calravia.yunketang.activity.course;

import android.content.Context;
import android.graphics.Color;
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
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;

import java.util.ArrayList;
import java.util.List;

public class CourseChooseAdapter extends RecyclerView.Adapter<CourseChooseAdapter.MViewHolder> {

    private Context mContext;
    private RecyclerView mRecyclerView;
    /**
     * setLists stores the caller's list itself, and getItemCount counts a null list as zero items.
     */
    private List<ConditionsBeen> lists=new ArrayList<>();
    private OnRecyclerItemClickerListener onItemClick;

    /**
     * View-type codes returned by getItemViewType. onCreateViewHolder uses them to pick the header
     * view, the footer view or a freshly inflated item.
     */
    private int TYPE_NORMAL=1000;
    private int TYPE_HEADER=1001;
    private int TYPE_FOOTER=1002;
    private View VIEW_FOOTER, VIEW_HEADER;
    /**
     * Data index of the tapped item. The value -1 matches no index, so no tile is highlighted
     * through this rule.
     */
    private int selectedId=-1;
    /**
     * Preselection string compared with each item's value. The activity overwrites it with a
     * marker once the user taps an item or resets.
     */
    private String FileId="";


    public CourseChooseAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setLists(List<ConditionsBeen> lists) {
        this.lists = lists;
    }

    public String getFileId() {
        return FileId;
    }

    public void setFileId(String fileId) {
        FileId = fileId;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        }

        if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        return new MViewHolder(getLayout(R.layout.course_choose_item));

    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    @Override
    public void onBindViewHolder(final MViewHolder holder, int position) {

        if (isHeaderView(position)) {
            return;
        }
        if (isFooterView(position)) {
            return;
        }
        // Adapter positions include the header, so position 1 with a header maps to data index 0.
        // lists, selectedId and the click callback all work with the data index.
        if (haveHeaderView()) {
            position = position - 1;
        }
        int mposition = position;
        holder.btn_text_title.setText(lists.get(position).getLabel());
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.loding_img);
        options.error(R.mipmap.lodingerror);

        if (selectedId==position){
            Glide.with(mContext).load(R.mipmap.btn_yes_choose).apply(options).into(holder.image_bag);
            holder.btn_text_title.setTextColor(Color.parseColor("#2075F5"));
        }else {
            Glide.with(mContext).load(R.mipmap.btn_no_choose).apply(options).into(holder.image_bag);
            holder.btn_text_title.setTextColor(Color.parseColor("#333333"));
        }

        // This check runs after the selectedId check, so an item matching FileId stays highlighted
        // even when another index is selected. The two rules can therefore highlight two tiles at
        // once.
        if (FileId.equals(lists.get(position).getValue())){
            Glide.with(mContext).load(R.mipmap.btn_yes_choose).apply(options).into(holder.image_bag);
            holder.btn_text_title.setTextColor(Color.parseColor("#2075F5"));
        }

        // The listener receives the data index, not the adapter position, and the activity uses it
        // to index its own Conditions list.
        final int finalMposition = mposition;
        holder.btn_text_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onRecyclerItemClick(v, finalMposition);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Data items plus one each for the header and footer. For example, 5 options with both
        // views gives 7.
        int count = (lists == null) ? 0 : lists.size();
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
            // Records only the first RecyclerView attached; later attachments keep the original
            // reference.
            if (null == mRecyclerView && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflating without a parent means the XML layout params of the item root are not applied.
     */
    private View getLayout(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, null);
    }


    //region ==========添加头部或底部布局===========
    public void addHeaderView(View headerView) {
        // Only one header is allowed, so a second call throws instead of replacing it.
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            headerView.setLayoutParams(params);
            VIEW_HEADER = headerView;
            ifGridLayoutManager();
            // The header occupies adapter position 0, shifting every item down by one.
            notifyItemInserted(0);
        }
    }

    public void addFooterView(View footerView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            footerView.setLayoutParams(params);
            VIEW_FOOTER = footerView;
            ifGridLayoutManager();
            // getItemCount already includes the new footer, so the footer's position is the last
            // index.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * 如果是GridLayoutManager就重建LayoutManager,使header和footer单独占一行
     */
    private void ifGridLayoutManager() {
        // Example with 3 columns: the header or footer returns span size 3 and fills a row, while
        // each option returns 1 so three share a row. With no RecyclerView or with another layout
        // manager, nothing changes.
        if (mRecyclerView == null) return;
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager == null || !(layoutManager instanceof GridLayoutManager)) return;
        ((GridLayoutManager) layoutManager).getSpanSizeLookup();
        ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                return (isHeaderView(position) || isFooterView(position))
                        ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
            }
        });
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
        return haveFooterView() && position == getItemCount() - 1;
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        TextView btn_text_title;
        ImageView image_bag;

        /**
         * Expects the item layout to contain btn_text_title and image_bag. Header and footer views
         * are wrapped by this same holder.
         */
        MViewHolder(View itemView) {
            super(itemView);
            btn_text_title = itemView.findViewById(R.id.btn_text_title);
            image_bag=itemView.findViewById(R.id.image_bag);
        }
    }

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick){
        this.onItemClick=onItemClick;
    }

}
