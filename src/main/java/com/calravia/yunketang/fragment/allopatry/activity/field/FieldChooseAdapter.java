/*
 * Shows a list of field groups in a RecyclerView, each row showing a title and a flow of tag
 * chips, with at most one header view and one footer view at the ends. When a header exists, every
 * data row sits one adapter position lower, so a data index is the adapter position minus one.
 * Header and footer get their own view types and fill a whole row under a GridLayoutManager. Chip
 * highlighting is read from a FieldChooseIndex map the caller supplies. Chip taps go to the
 * OnRecyclerItemFreldClickerListener with the row and chip indices, and the selection itself is
 * changed by that listener, not here.
 */
package com.calravia.yunketang.fragment.allopatry.activity.field;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.activity.course.ConditionsBeen;
import com.calravia.yunketang.fragment.allopatry.been.FieldChooseBeen;
import com.calravia.yunketang.fragment.allopatry.been.FieldChooseIndex;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.interfaces.OnRecyclerItemFreldClickerListener;
import com.calravia.yunketang.utils.ZFlowLayout;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FieldChooseAdapter extends RecyclerView.Adapter<FieldChooseAdapter.MViewHolder> {
    private Context mContext;
    private Activity activity;
    private RecyclerView mRecyclerView;
    private List<FieldChooseBeen> lists = new ArrayList<>();
    private View VIEW_HEADER; // 头部View
    private View VIEW_FOOTER; // 底部View
    /**
     * View type codes returned by getItemViewType, which RecyclerView hands back to
     * onCreateViewHolder as its second argument.
     */
    private int TYPE_NORMAL = 1000; // 普通布局
    private int TYPE_HEADER = 1001; // 头布局
    private int TYPE_FOOTER = 1002; // 底部布局
    public FieldChooseAdapter(Context context,Activity activity){
        this.mContext=context;
        this.activity=activity;
    }

    private OnRecyclerItemClickerListener onItemClick ;
    private OnRecyclerItemFreldClickerListener onItemClickperson;

    /**
     * Stored and returned for the caller only; binding in this adapter never reads selectedId or
     * selectparent.
     */
    private int selectedId=-1 ;   //记录选中的位置
    private int selectparent=-1 ;   //记录选中的父项位置
    //记录选项的位置
    Map<Object ,FieldChooseIndex > map=new HashMap<>();

    /**
     * Keeps the caller's list reference and does not notify, so the caller must call
     * notifyDataSetChanged afterwards; a null list is counted as zero rows by getItemCount.
     */
    public void setLists(List<FieldChooseBeen> lists) {
        this.lists = lists;
    }

    /**
     * The int parameter carries the view type from getItemViewType, not an adapter position.
     */
    @Override
    public MViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // 如果有头部或底部，特殊处理
        if (position == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        } else if (position == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        // Inflated with no parent, so LayoutInflater ignores the layout_ attributes on the row's
        // root element.
        return new MViewHolder(getLayout(R.layout.field_item_one));
    }


    @Override
    public void onBindViewHolder(final MViewHolder holder, final int viewposition) {
        final int position;
        // Header and footer rows hold views supplied by the caller, with no title or flow to fill.
        if (isHeaderView(viewposition) || isFooterView(viewposition)) {
            return;
        }
        // With a header, adapter position 3 maps to lists index 2; without one, the two indices
        // are the same.
        if (haveHeaderView()) {
            position = viewposition-1 ;
        } else {
            position = viewposition ;
        }
        holder.field_title.setText(lists.get(position).getTitle());
        initHistory(holder.history_fl,lists.get(position).getListtag(),position);

    }

    @Override
    public int getItemCount() {
        // One row per group, plus one each for footer and header; for example, 3 groups with both
        // give 5.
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
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        try {
            // Records the RecyclerView only when none is stored yet, so ifGridLayoutManager can
            // reach its layout manager; any exception is printed, not thrown.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private View getLayout(int layoutId) {
        View layout = LayoutInflater.from(mContext).
                inflate(layoutId, null);
        return layout;
    }

    /**
     * Only one header is allowed and a second call throws IllegalStateException;
     * notifyItemInserted(0) tells the list that every data row moved down one position.
     */
    public void addHeaderView(View headerview) {
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            headerview.setLayoutParams(params);
            VIEW_HEADER = headerview;
            ifGridLayoutManager();
            notifyItemInserted(0);
        }
    }

    public void addFooterView(View footerview) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            footerview.setLayoutParams(params);
            VIEW_FOOTER = footerview;
            ifGridLayoutManager();
            // VIEW_FOOTER is already set here, so getItemCount includes the footer and the last
            // index is the footer's position.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    // 网格布局下让头部和底部占满整行
    private void ifGridLayoutManager() {
        // Before the adapter is attached there is no RecyclerView, so nothing happens;
        // onAttachedToRecyclerView calls this again later.
        if (mRecyclerView == null) return;
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a span count of 3, header and footer take 3 cells and each data row
                    // takes 1.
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
        // The footer's position follows the current count, so it moves when lists changes size.
        return haveFooterView() && position == getItemCount() - 1;
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        ZFlowLayout history_fl;
        RecyclerView recy_field_list;
        FieldAdapter fieldadapter;
        TextView field_title;
        MViewHolder(View itemView) {
            super(itemView);
            field_title=itemView.findViewById(R.id.field_title);
            history_fl=itemView.findViewById(R.id.history_fl);
        }
    }

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    } public void setOnItemTwoClick(OnRecyclerItemFreldClickerListener onItemClickperson) {
        this.onItemClickperson = onItemClickperson;
    }
    /**
     * Rebuilds a row's chips each time it is bound, because holders are recycled; removeAllViews
     * stops chips from earlier bindings piling up. All chips share one MarginLayoutParams.
     */
    private void initHistory(ZFlowLayout mHistoryFL,List<ConditionsBeen> list,int positionone){
        ViewGroup.MarginLayoutParams mp= new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mp.setMargins(20, 10, 20, 20);
        mHistoryFL.removeAllViews();

        for (int i = 0; i < list.size(); i++) {
            // Skips a chip with an empty label; the labels after it still get chips.
            if (TextUtils.isEmpty(list.get(i).getLabel()))
                 continue;

            View keywordView = activity.getLayoutInflater().inflate(R.layout.adapter_search_keyword, null);
            final TextView mTVContent = (TextView) keywordView.findViewById(R.id.tv_content);
            AutoLinearLayout line_bag=keywordView.findViewById(R.id.line_bag);
            ImageView image_clone=keywordView.findViewById(R.id.image_clone);
            image_clone.setVisibility(View.GONE);

            mTVContent.setText(list.get(i).getLabel());
            mHistoryFL.addView(keywordView, mp);
            // Captured as final so the click listener gets this chip's index.
            final int childIndex=i;
            // Starts each chip gray with dark text; it turns blue only if the check below passes.
            line_bag.setBackgroundResource(R.drawable.choose_freld_gray);
            mTVContent.setTextColor(Color.parseColor("#333333"));

            try {
                // Chip i reads SonIndex i of this row's map entry. A missing entry is printed, and
                // the chip stays gray.
                if (map.get(positionone).getSondex().get(i).getChoose()){
                    line_bag.setBackgroundResource(R.drawable.choose_freld);
                    mTVContent.setTextColor(Color.parseColor("#2075F5"));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            line_bag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Sends the data index of the row (not the adapter position) and the chip
                    // index; a listener must be set with setOnItemTwoClick before any chip is
                    // tapped.
                    onItemClickperson.onRecyclerTwoConmmentItemClick(v,positionone,childIndex);

                }
            });


        }
    }

    public int getSelectedId() {
        return selectedId;
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    public int getSelectparent() {
        return selectparent;
    }

    public void setSelectparent(int selectparent) {
        this.selectparent = selectparent;
    }

    /**
     * Returns the map the adapter reads at bind time; setMap only swaps the reference, and rows
     * show the change after the next rebind.
     */
    public Map<Object,FieldChooseIndex> getMap() {
        return map;
    }

    public void setMap(Map<Object,FieldChooseIndex> map) {
        this.map = map;
    }
}
