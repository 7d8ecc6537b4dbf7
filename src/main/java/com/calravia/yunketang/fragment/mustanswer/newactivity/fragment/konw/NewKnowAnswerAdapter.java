/*
 * Drives the top level of a three-level expandable course list. Each row shows a group bean's
 * title and arrow, plus a nested list that a fresh NewKnowAnswerChildsAdapter builds on every
 * bind. Tapping a row flips the bean's isClick flag, which alone decides whether the nested list
 * shows, and reports the row to the listener given to setOnItemClick. Clicks from nested rows come
 * back through this class's own listener methods, which turn them into group and child indexes
 * before passing them up. An optional single header and footer wrap the data rows, and a header
 * shifts every data index by one.
 */
package com.calravia.yunketang.fragment.mustanswer.newactivity.fragment.konw;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calravia.yunketang.R;
import com.calravia.yunketang.fragment.mustanswer.been.KnowCoursesBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemanswertwoListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts both as the outer adapter and as the click listener of every nested adapter it creates, so
 * nested clicks pass through here before they reach onItemClick.
 */
public class NewKnowAnswerAdapter extends RecyclerView.Adapter<NewKnowAnswerAdapter.MViewHolder> implements OnRecyclerItemanswertwoListener {
    private Context mContext;
    private int be_selected_item = -1;
    private String selected_name = "";
    private Map<Integer, Boolean> map = new HashMap<>();

    private List<KnowCoursesBeen> lists = new ArrayList<>();
    private OnRecyclerItemanswertwoListener onItemClick;
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    private String judje = "";
    private View VIEW_HEADER, VIEW_FOOTER;
    private RecyclerView mRecyclerView;
    private boolean isShowChildsList = false;
    private List<KonwDetailsTwoBeen> listchild;
    private int threeposition = 0;

    public NewKnowAnswerAdapter(Context context) {
        this.mContext = context;
    }

    public int getTwochildposition() {
        return twochildposition;
    }

    public void setTwochildposition(int twochildposition) {
        this.twochildposition = twochildposition;
    }

    private int twochildposition = 0;

    public int getOnechildposition() {
        return onechildposition;
    }

    public void setOnechildposition(int onechildposition) {
        this.onechildposition = onechildposition;
    }

    private int onechildposition = 0;

    public int getThreechildposition() {
        return threechildposition;
    }

    public void setThreechildposition(int threechildposition) {
        this.threechildposition = threechildposition;
    }

    /**
     * Handed to every nested adapter on each bind, so a change reaches only rows bound after it.
     */
    private int threechildposition = 0;

    public boolean isShowChildsList() {
        return isShowChildsList;
    }

    public void setShowChildsList(boolean showChildsList) {
        isShowChildsList = showChildsList;
    }

    public String getSelected_name() {
        return selected_name;
    }

    public void setSelected_name(String selected_name) {
        this.selected_name = selected_name;
    }

    /**
     * Keeps the caller's list itself and sends no notification, so the caller must notify after
     * replacing it. Row taps write their expanded flag into these same beans.
     */
    public void setLists(List<KnowCoursesBeen> lists) {
        this.lists = lists;
    }

    @NonNull
    @Override
    public NewKnowAnswerAdapter.MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Header and footer rows reuse the single views given to addHeaderView and addFooterView;
        // every other type inflates a new group row.
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        }
        if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        // Inflated without a parent, so the layout params on the XML root are not applied.
        View view = getLayout(R.layout.must_konw_vcountlayout);
        MViewHolder mditorViewHoler = new MViewHolder(view);
        return mditorViewHoler;
    }

    public int getChildsposition() {
        return childsposition;
    }

    public void setChildsposition(int childsposition) {
        this.childsposition = childsposition;
    }

    /**
     * Stays -1 until a nested tap on line_childs_bag stores its first position here.
     */
    private int childsposition = -1;

    public int getBe_selected_item() {
        return be_selected_item;
    }

    public void setBe_selected_item(int be_selected_item) {
        this.be_selected_item = be_selected_item;
    }


    /**
     * Receives the nested adapter's row taps. For its line_child_bag view it records the tapped
     * child's index within its group, and it ignores every other view.
     */
    @Override
    public void onRecyclerItemClick(View view, int position) {
        if (view.getId() == R.id.line_child_bag) {
            twoposition = position;
        }
    }

    @Override
    public void onRecyclerTwoConmmentItemClick(View view, int firstPosition, int secondPosition) {

    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }

    /**
     * Turns a nested click into group-level indexes. For line_childs_bag, the group comes from
     * fujiposition, the group row tapped most recently. For item_layout, the group is found by
     * course id instead.
     */
    @Override
    public void onRecyclerThreeConmmentItemClick(View view, int firstposition, int secondposition, int threeposition, String mCourseId) {
        if (view.getId() == R.id.line_childs_bag) {
            childsposition = firstposition;
            // The received firstposition moves to the second slot, and fujiposition fills the
            // first.
            onItemClick.onRecyclerThreeConmmentItemClick(view, fujiposition, firstposition, threeposition, mCourseId);
        } else if (view.getId() == R.id.item_layout) {
            // find the top-level group that contains the clicked course
            for (int i=0;i<lists.size();i++){
                // Only groups with more than secondposition children are searched. For example,
                // with secondposition 2, a group of two children is skipped and a group of three
                // is searched in full.
                if (lists.get(i).getChilds().size() > secondposition) {
                    for (int j=0;j<lists.get(i).getChilds().size();j++){
                        // mCourseId arrives as the child row's own course id from the nested
                        // adapter. The first group holding a child with that id wins, and its
                        // index i replaces firstposition; if no group matches, nothing is
                        // forwarded.
                        if (lists.get(i).getChilds().get(j).getCourseId().equals(mCourseId)) {
                            onItemClick.onRecyclerThreeConmmentItemClick(view, i, secondposition, threeposition, mCourseId);
                            return;
                        }
                    }
                }
            }
        }

    }

    /**
     * Index of the group row tapped most recently; 0 before any tap.
     */
    int fujiposition = 0;
    /**
     * Child index within a group from the last nested row tap; -1 until one happens.
     */
    int twoposition = -1;
    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, int position) {
        // Only data rows are filled here, because header and footer views are fixed. With a
        // header, adapter position 1 maps to list index 0.
        if (!isHeaderView(position) && !isFooterView(position)) {
            if (haveHeaderView()) position--;
            try {
                holder.text_name.setText(lists.get(position).getCourseTitle());
                // A new nested adapter is made on every bind, so any state it held, such as its
                // last tapped child, starts over when this row is rebound.
                holder.adapter = new NewKnowAnswerChildsAdapter(mContext);
                holder.more_table.setLayoutManager(new LinearLayoutManager(mContext));
                holder.more_table.setAdapter(holder.adapter);
                // isClick decides expansion: the nested list is shown with a down arrow, or hidden
                // with a right arrow.
                if (lists.get(position).isClick()) {
                    holder.more_table.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(R.mipmap.jiantou_xia).into(holder.image_blue);
                } else {
                    holder.more_table.setVisibility(View.GONE);
                    Glide.with(mContext).load(R.mipmap.jiantou_you).into(holder.image_blue);
                }
                // isShowone only picks the title colour, highlight or plain, and does not affect
                // expansion.
                if (lists.get(position).isShowone()) {
                    holder.text_name.setTextColor(Color.parseColor("#cc2075f5"));
                } else {
                    holder.text_name.setTextColor(Color.parseColor("#cc333333"));
                }
                // Only an ext value of exactly 1 shows line_shiting. Any other value hides it,
                // which also clears it on recycled holders.
                if (lists.get(position).getExt() == 1){
                    holder.line_shiting.setVisibility(View.VISIBLE);
                }else {
                    holder.line_shiting.setVisibility(View.GONE);
                }
                // The nested adapter gets this group's child beans and reports its clicks to this
                // adapter, not straight to onItemClick.
                holder.adapter.setLists(lists.get(position).getChilds());
                holder.adapter.setOnItemClick(this);
                holder.adapter.setThreechildposition(threechildposition);
                holder.adapter.notifyDataSetChanged();
                int mposition = position;
                holder.line_bag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is told before the flag flips, so it sees the row's state
                        // from before the toggle.
                        onItemClick.onRecyclerItemClick(v, mposition);
                        fujiposition = mposition;
                        // Toggles the bean and updates this holder directly without notifying this
                        // adapter. The bean keeps the state for later rebinds.
                        if (lists.get(mposition).isClick()) {
                            lists.get(mposition).setClick(false);
                            holder.more_table.setVisibility(View.GONE);
                            Glide.with(mContext).load(R.mipmap.jiantou_you).into(holder.image_blue);
                            Log.d("箭头", "箭头向右");
                        } else {
                            lists.get(mposition).setClick(true);
                            holder.more_table.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load(R.mipmap.jiantou_xia).into(holder.image_blue);
                            Log.d("箭头", "箭头向下");
                        }
                        holder.adapter.notifyDataSetChanged();
                    }
                });
            } catch (Exception e) {
                // Any failure while binding, such as an index past the list end, is printed and
                // leaves the row partly filled.
                e.printStackTrace();
            }
        }
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        TextView text_name;
        AutoRelativeLayout line_bag;
        ImageView image_blue;
        NewKnowAnswerChildsAdapter adapter;
        RecyclerView more_table;
        AutoRelativeLayout rela_list;
        AutoLinearLayout line_shiting;

        MViewHolder(View view) {
            super(view);
            text_name = view.findViewById(R.id.text_name);
            line_bag = view.findViewById(R.id.line_bag);
            image_blue = view.findViewById(R.id.image_blue);
            more_table = view.findViewById(R.id.more_table);
            rela_list = view.findViewById(R.id.rela_list);
            line_shiting = view.findViewById(R.id.line_shiting);
        }

    }

    @Override
    public int getItemCount() {
        // Counts data rows plus one each for a header and a footer, with a null list counting as
        // zero rows. For example, three groups with both extras give five, and the footer sits at
        // position 4.
        int count = (lists == null) ? 0 : lists.size();
        if (VIEW_FOOTER != null) count++;
        if (VIEW_HEADER != null) count++;
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // The header is checked first, so with an empty list and both extras, position 0 is the
        // header and position 1 the footer.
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
            // Only the first RecyclerView this adapter is attached to is kept; later attachments
            // leave the stored one in place.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            // Applies the full-width span rule now, in case a header or footer was added before
            // attachment.
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private View getLayout(int resId) {
        return LayoutInflater.from(mContext).inflate(resId, null);
    }

    public void addHeaderView(View headerView) {
        // Only one header is allowed; a second call throws instead of replacing it.
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            headerView.setLayoutParams(layoutParams);
            VIEW_HEADER = headerView;
            // Re-applies the span rule so the new header fills a whole grid row.
            ifGridLayoutManager();
            //头部View只会有一条
            notifyItemInserted(0);
        }
    }

    public void addFooterView(View footerView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            footerView.setLayoutParams(layoutParams);
            VIEW_FOOTER = footerView;
            ifGridLayoutManager();
            // Runs after VIEW_FOOTER is set, so getItemCount already includes the footer and the
            // last index is the footer's own.
            notifyItemInserted(getItemCount() - 1);
        }

    }

    /**
     * Has an effect only once attached and only with a GridLayoutManager, and it replaces any span
     * lookup already set.
     */
    private void ifGridLayoutManager() {
        if (mRecyclerView == null) {
            return;
        }
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    // Header and footer span the full row and every data row takes one cell, so
                    // with a span count of 3 the header takes all 3.
                    return (isHeaderView(i) || isFooterView(i)) ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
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
        // Depends on getItemCount, so the footer is always the last position, after every data
        // row.
        return haveFooterView() && position == getItemCount() - 1;
    }


    /**
     * Must be set before any row is tapped or any nested click arrives, because every call on it
     * is made without a null check.
     */
    public void setOnItemClick(OnRecyclerItemanswertwoListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    public String getJudje() {
        return judje;
    }

    public void setJudje(String judje) {
        this.judje = judje;
    }

    /**
     * Returns the same list the adapter shows, so changes to it appear only after a notify.
     */
    public List<KnowCoursesBeen> getLists() {
        return lists;
    }
}
