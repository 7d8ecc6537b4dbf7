/*
 * Shows the second level of a course series as expandable rows. Each row holds a nested
 * RecyclerView driven by a NewSeriesCourseDianBoThreeAdapter for that row's child courses. Binding
 * builds a fresh child adapter per row, gives it the row's course list and registers this adapter
 * as its listener. Tapping a row's header area toggles the row's isShowTwo flag, records the row
 * in twoposi and reports the tap upward. A tap on a child row comes back through
 * onRecyclerThreeConmmentItemClick, which finds the parent row and forwards the event to the
 * listener set by setOnItemClick. Header and footer each take one extra position, at the start or
 * the end.
 */
package com.calravia.yunketang.fragment.new2series.activity.seriesdetails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calravia.yunketang.R;
import com.calravia.yunketang.fragment.mustanswer.been.KnowCoursesBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemanswertwoListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewSeriesCourseDianBoTwoAdapter extends RecyclerView.Adapter<NewSeriesCourseDianBoTwoAdapter.MViewHolder> implements OnRecyclerItemanswertwoListener {
    private Context mContext;
    private RecyclerView mRecyclerView;
    private View VIEW_HEADER;
    private View VIEW_FOOTER;
    private int be_selected_item = -1;
    private String selected_name = "";
    /**
     * Parent rows. Each entry's getCourse list feeds one child adapter and is searched again when
     * a child row is tapped.
     */
    private List<KnowCoursesBeen> lists;
    private List<KnowCoursesBeen> listchild;

    private Map<Integer, Boolean> map = new HashMap<>();
    private OnRecyclerItemanswertwoListener onItemClick;
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    private String judje = "";

    private boolean isShowChildsList = false;               // 是否展开子列表
    /**
     * Passed to each child adapter in onBindViewHolder as its setShowChildsList value.
     */
    private boolean isThreeShowChildsList = false;          // 是否展开第三级列表
    private int threechildposition = 0;//三级数据
    private int twochildposition = 0;//二级数据

    public int getTwochildposition() {
        return twochildposition;
    }

    public void setTwochildposition(int twochildposition) {
        this.twochildposition = twochildposition;
    }

    public int getThreechildposition() {
        return threechildposition;
    }

    public void setThreechildposition(int threechildposition) {
        this.threechildposition = threechildposition;
    }

    public String getSelected_name() {
        return selected_name;
    }

    public void setSelected_name(String selected_name) {
        this.selected_name = selected_name;
    }

    public NewSeriesCourseDianBoTwoAdapter(Context context) {
        this.lists = new ArrayList<>();
        this.mContext = context;
    }


    public void setLists(List<KnowCoursesBeen> lists) {
        this.lists = lists;
    }

    public boolean isShowChildsList() {
        return isShowChildsList;
    }

    public void setShowChildsList(boolean isShowChildsList) {
        this.isShowChildsList = isShowChildsList;
    }

    /**
     * Wraps one parent row: its title, arrow icon, tappable header area and the nested list that
     * holds the child rows.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {
        NewSeriesCourseDianBoThreeAdapter threeadapter;
        TextView text_name;
        ImageView image_blue;
        AutoRelativeLayout line_child_bag;
        RecyclerView more_table;
        private LinearLayoutManager mManager;

        // 二级
        MViewHolder(View itemView) {
            super(itemView);
            text_name = itemView.findViewById(R.id.text_name);
            line_child_bag = itemView.findViewById(R.id.line_child_bag);
            image_blue = itemView.findViewById(R.id.image_blue);

            more_table = itemView.findViewById(R.id.more_table);
            // The nested list gets a vertical linear layout here, and onBindViewHolder gives it a
            // new one again on every bind.
            mManager = new LinearLayoutManager(mContext);
            more_table.setLayoutManager(mManager);
        }
    }

    /**
     * Resolves a child tap to its parent by scanning lists in order and taking the first parent
     * whose course list has an entry at threeposition with the same course id. For example, if
     * lists[1].getCourse().get(2) has id c, the tap is forwarded with twoposition 1, threeposition
     * 2 and lists[1]'s own course id, not c. If no parent matches, nothing is forwarded.
     */
    @Override
    public void onRecyclerThreeConmmentItemClick(View view, int oneposition, int twoposition, int threeposition, String courseId) {
        switch (view.getId()) {
            case R.id.item_layout:
                for (int i = 0; i < lists.size(); i++) {
                    // The size check keeps get(threeposition) in range for parents with fewer
                    // children. Each parent's course list reached by the loop must not be null.
                    if (lists.get(i).getCourse().size() > threeposition) {
                        // The child's course id must be non-null here, since equals is called on
                        // it.
                        if (lists.get(i).getCourse().get(threeposition).getCourseId().equals(courseId)) {
                            String courseIs = lists.get(i).getCourseId();
                            onItemClick.onRecyclerThreeConmmentItemClick(view, oneposition, i, threeposition, courseIs);
                            return;
                        }
                    }
                }
                break;
        }
    }

    public int getBe_selected_item() {
        return be_selected_item;
    }

    public void setBe_selected_item(int be_selected_item) {
        this.be_selected_item = be_selected_item;
    }

    @Override
    public void onBindViewHolder(final MViewHolder holder, int position) {
        // Header and footer holders are left as supplied, and only parent rows are bound.
        if (isHeaderView(position)) {
            return;
        }
        if (isFooterView(position)) {
            return;
        }
        // With a header present, adapter position 1 maps to lists[0].
        if (haveHeaderView()) {
            position--;
        }


        try {

            holder.text_name.setText(lists.get(position).getCourseTitle());
            // A new child adapter and layout manager are made on every bind, so a recycled holder
            // never keeps the previous row's child list or stored positions.
            holder.threeadapter = new NewSeriesCourseDianBoThreeAdapter(mContext);
            holder.more_table.setLayoutManager(new LinearLayoutManager(mContext));
            holder.more_table.setAdapter(holder.threeadapter);

            // Expanded state lives in the row's isShowTwo flag rather than in the holder, so it
            // survives recycling. Expanded rows show the down arrow and the nested list.
            if (lists.get(position).isShowTwo()) {
                holder.more_table.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(R.mipmap.jiantou_xia).into(holder.image_blue);
            } else {
                holder.more_table.setVisibility(View.GONE);
                Glide.with(mContext).load(R.mipmap.jiantou_you).into(holder.image_blue);
            }

            if (lists.get(position).isClick()) {
                holder.text_name.setTextColor(0xcc2075f5);
            } else {
                holder.text_name.setTextColor(0xcc333333);
            }

            // The child adapter gets this row's course list itself, the last tapped row index as
            // its selected item, and this adapter as its tap listener. notifyDataSetChanged then
            // makes it draw them.
            holder.threeadapter.setLists(lists.get(position).getCourse());
            holder.threeadapter.setBe_selected_item(twoposi);
            holder.threeadapter.setShowChildsList(isThreeShowChildsList);
            holder.threeadapter.setOnItemClick(this);
            holder.threeadapter.notifyDataSetChanged();

            // Holds the already shifted list index for the click handler.
            final int mposition = position;
            holder.line_child_bag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Records the tapped row. The child adapters receive it only when rows are
                    // bound again.
                    twoposi = mposition;
                    // Toggles the flag and updates this holder's views directly without notifying
                    // this adapter, so only the tapped row changes.
                    if (lists.get(mposition).isShowTwo()) {
                        lists.get(mposition).setShowTwo(false);
                        holder.more_table.setVisibility(View.GONE);
                        Glide.with(mContext).load(R.mipmap.jiantou_you).into(holder.image_blue);
                    } else {
                        lists.get(mposition).setShowTwo(true);
                        holder.more_table.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(R.mipmap.jiantou_xia).into(holder.image_blue);
                    }
                    holder.threeadapter.notifyDataSetChanged();
                    // Reports the tap upward with the list index, which is one less than the
                    // adapter position when a header exists. onItemClick must already be set.
                    onItemClick.onRecyclerItemClick(view, mposition);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Index of the last tapped parent row, 0 until the first tap, handed to each child adapter as
     * its selected item.
     */
    private int twoposi = 0;

    @Override
    public void onRecyclerItemClick(View view, int position) {

    }

    @Override
    public void onRecyclerTwoConmmentItemClick(View view, int oneposition, int twoposition) {

    }


    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }

    @Override
    public int getItemCount() {
        // Counts the same way as the child adapter, so an empty list with only a header still
        // gives one position.
        int begin = lists == null ? 0 : lists.size();
        int count = begin;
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
            // Keeps only the first RecyclerView attached, and later attachments leave it
            // unchanged.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }

            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewtype) {
        if (viewtype == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        }
        if (viewtype == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        // Parent rows use the expandable layout that contains the more_table nested list the
        // holder looks up.
        return new MViewHolder(getLayout(R.layout.must_konw_childs_vcountlayout));
    }

    private View getLayout(int layoutRes) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        return inflater.inflate(layoutRes, null);
    }

    /**
     * Allows one header only; a second call throws. Announcing position 0 as inserted shifts every
     * parent row down by one.
     */
    public void addHeaderView(View headerView) {
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            headerView.setLayoutParams(params);
            VIEW_HEADER = headerView;
            ifGridLayoutManager();
            this.notifyItemInserted(0);
        }
    }

    /**
     * VIEW_FOOTER is set first, so getItemCount() - 1 is already the new footer's position when
     * the insertion is announced.
     */
    public void addFooterView(View footerView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            footerView.setLayoutParams(layoutParams);

            VIEW_FOOTER = footerView;
            ifGridLayoutManager();
            this.notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * On a grid, the header and footer span the full row and each parent row takes one cell.
     * Without an attached RecyclerView this does nothing until onAttachedToRecyclerView calls it.
     */
    private void ifGridLayoutManager() {
        if (mRecyclerView == null) return;
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.getSpanSizeLookup();
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

                @Override
                public int getSpanSize(int position) {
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

    /**
     * The last adapter position, recomputed from getItemCount on every call.
     */
    private boolean isFooterView(int position) {
        return haveFooterView() && position == getItemCount() - 1;
    }


    /**
     * Receives parent-row taps and resolved child taps. It must be set before any tap, since both
     * paths call it without a null check.
     */
    public void setOnItemClick(OnRecyclerItemanswertwoListener listener) {
        this.onItemClick = listener;
    }

    public String getJudje() {
        return judje;
    }

    public void setJudje(String judje) {
        this.judje = judje;
    }

}
