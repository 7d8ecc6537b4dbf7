/*
 * Shows a list of ChildExtendedBeen names as selectable rows in a RecyclerView, optionally with
 * one header view and one footer view wrapped around the data rows. Adapter positions are mapped
 * to list indices by subtracting one when a header exists, and the footer is always the last
 * adapter position. The row whose data index equals be_selected_item gets the highlighted look,
 * and a tap on any row is passed to the OnRecyclerItemanswertwoListener. When the adapter is
 * attached to a GridLayoutManager, header and footer are made to span the full row.
 */
package com.calravia.yunketang.fragment.mustanswer.activity.mustclass;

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
import com.calravia.yunketang.fragment.mustanswer.been.ChildExtendedBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemanswertwoListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MustTabTwoAdapter extends RecyclerView.Adapter<MustTabTwoAdapter.MViewHolder>{

    private Context mContext;
    /**
     * Data index, not adapter position, of the highlighted row; -1 highlights nothing because data
     * indices start at 0.
     */
    private int be_selected_item=-1;

    private String  selected_name="";
    /**
     * Rewritten for a position on every bind, so each lookup in onBindViewHolder reads the value
     * just stored.
     */
    private Map<Integer, Boolean> map = new HashMap<>();
    private List<ChildExtendedBeen> lists = new ArrayList<>();
    private List<ChildExtendedBeen> listchild;
    private View VIEW_HEADER;
    private View VIEW_FOOTER ;
    private RecyclerView mRecyclerView;
    /**
     * The three view types only need to differ from each other; getItemViewType chooses them and
     * onCreateViewHolder reads them back.
     */
    private int TYPE_NORMAL=1000;
    private int TYPE_HEADER=1001;
    private int TYPE_FOOTER=1002;
    private OnRecyclerItemanswertwoListener onItemClick;
    public MustTabTwoAdapter(Context context ) {
        this.mContext = context;
    }

    public String getSelected_name() {
        return selected_name;
    }

    public void setSelected_name(String selected_name) {
        this.selected_name = selected_name;
    }
    public void setLists(List<ChildExtendedBeen> lists) {
        this.lists = lists;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Header and footer holders wrap the single view given to addHeaderView or addFooterView,
        // so at most one holder of each kind can show it.
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        }

        if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        return new MViewHolder(getLayout(R.layout.must_two_vcountlayout));
    }

    public int getBe_selected_item() {
        return be_selected_item;
    }

    public void setBe_selected_item(int be_selected_item) {
        this.be_selected_item = be_selected_item;
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {

        if (isHeaderView(position) || isFooterView(position)) {
            return;
        }

        // Turns the adapter position into a list index: with a header, adapter position 3 reads
        // lists.get(2).
        if (haveHeaderView()) {
            position--;
        }

        // An exception while binding is printed and not rethrown, so the row keeps its earlier
        // content.
        try{
            // Selected row: white background, blue text, blue marker shown; every other row gets a
            // grey background, dark text and a hidden marker.
            if(be_selected_item==position){
                map.put(position, true);
            }else{
                map.put(position, false);
            }
            holder.text_name.setText(lists.get(position).getName());
            if(map.get(position)){
                holder.line_two_bag.setBackgroundColor(Color.parseColor("#ffffff"));
                holder.text_name.setTextColor(0xCC2075F5);
                holder.image_blue.setVisibility(View.VISIBLE);
            }else{
                holder.line_two_bag.setBackgroundColor(Color.parseColor("#F2F2F2"));
                holder.text_name.setTextColor(0xCC333333);
                holder.image_blue.setVisibility(View.GONE);
            }
            // The "new" badge follows the item's isNew flag and is hidden otherwise, so a reused
            // holder never keeps an old badge.
            if(lists.get(position).isNew()){
                holder.image_news.setVisibility(View.VISIBLE);
            }else{
                holder.image_news.setVisibility(View.GONE);
            }
            // Captures the header-adjusted data index; the listener gets that same index in both
            // of its position arguments.
            final int mposition=position;
            holder.line_two_bag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is called without a null check, so setOnItemClick must run
                    // before any row is tapped.
                    onItemClick.onRecyclerTwoConmmentItemClick(v,mposition,mposition);
                }
            });
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Adapter size is the data rows plus one for each extra view, e.g. 5 items with a header
        // and a footer give 7.
        int count = (lists == null ? 0 : lists.size());
        if (VIEW_FOOTER != null) {
            count++;
        }
        if (null != VIEW_HEADER) {
            count++;
        }
        return count;
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        TextView text_name;
        AutoRelativeLayout line_two_bag;
        ImageView image_blue,image_news;
        /**
         * On a header or footer view these lookups may find nothing, which is harmless because
         * onBindViewHolder returns before touching those rows.
         */
        MViewHolder(View view) {
            super(view);
            text_name = (TextView) view.findViewById(R.id.text_name);
            line_two_bag=(AutoRelativeLayout)view.findViewById(R.id.line_two_bag);
            image_blue=(ImageView)view.findViewById(R.id.image_blue);
            image_news=(ImageView)view.findViewById(R.id.image_news);
        }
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
            // Stores only the first RecyclerView attached; later attachments leave the field as it
            // was.
            if (null == mRecyclerView && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            ifGridLayoutManager();
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    private View getLayout(int m) {
        // Inflated without a parent, so the layout attributes on the XML root are not applied as
        // layout params.
        View v = LayoutInflater.from(mContext).inflate(m, null);
        return v;
    }

    /**
     * 添加HeaderView
     */
    public void addHeaderView(View v) {
        // Only one header is allowed; a second call throws IllegalStateException.
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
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
            // The footer is counted once VIEW_FOOTER is set, so getItemCount() - 1 is its
            // position, e.g. 4 items and no header insert it at 4.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * Has no effect until the adapter is attached, because mRecyclerView is still null before
     * that.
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
                    // With a span count of 3, the header and footer take all 3 cells and every
                    // data row takes 1.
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
        // Depends on getItemCount, so the footer stays at the last position however the list
        // changes size.
        return haveFooterView() && position == getItemCount() - 1;
    }
    public void setOnItemClick(OnRecyclerItemanswertwoListener m){
        this.onItemClick=m;
    }
    private String judje="";

    public String getJudje() {
        return judje;
    }

    public void setJudje(String judje) {
        this.judje = judje;
    }

    public List<ChildExtendedBeen> getLists() {
        return lists;
    }
}
