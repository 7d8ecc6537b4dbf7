/*
 * Drives the middle level of the course list. Each row shows a child bean's title and arrow, plus
 * a nested list of its course beans that a fresh KnowDetailsThreeAdapter builds on every bind.
 * Tapping a row flips the bean's isShowTwo flag, which decides whether that list shows, remembers
 * the row in twoposi and reports it upward. Course-item clicks come back through this class, which
 * finds the owning row by course id and passes that row's own id on. An optional single header and
 * footer shift indexes by one, as in the outer adapter.
 */
package com.calravia.yunketang.fragment.mustanswer.newactivity.fragment.konw;

import android.content.Context;
import android.graphics.Color;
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
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the listener of each KnowDetailsThreeAdapter it creates, turning course-item clicks
 * into child-level ones before they reach onItemClick.
 */
public class NewKnowAnswerChildsAdapter extends RecyclerView.Adapter<NewKnowAnswerChildsAdapter.MViewHolder> implements OnRecyclerItemanswertwoListener {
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
    private boolean isThreeShowChildsList = false;
    private List<KnowCoursesBeen> listchild;

    public NewKnowAnswerChildsAdapter(Context context) {
        this.mContext = context;
    }

    public int getTwochildposition() {
        return twochildposition;
    }

    public void setTwochildposition(int twochildposition) {
        this.twochildposition = twochildposition;
    }

    private int twochildposition = 0;

    public int getThreechildposition() {
        return threechildposition;
    }

    public void setThreechildposition(int threechildposition) {
        this.threechildposition = threechildposition;
    }

    private int threechildposition = 0;

    public String getSelected_name() {
        return selected_name;
    }

    public void setSelected_name(String selected_name) {
        this.selected_name = selected_name;
    }

    /**
     * Stores the given list itself and sends no notification. Taps write isShowTwo into these same
     * beans.
     */
    public void setLists(List<KnowCoursesBeen> lists) {
        this.lists = lists;
    }

    public boolean isShowChildsList() {
        return isShowChildsList;
    }

    public void setShowChildsList(boolean showChildsList) {
        isShowChildsList = showChildsList;
    }

    @NonNull
    @Override
    public NewKnowAnswerChildsAdapter.MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Header and footer rows reuse their single views; every other type inflates a new child
        // row.
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        }
        if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        // Inflated without a parent, so the layout params on the XML root are not applied.
        View view = getLayout(R.layout.must_konw_childs_vcountlayout);
        MViewHolder mditorViewHoler = new MViewHolder(view);
        return mditorViewHoler;
    }

    @Override
    public void onRecyclerItemClick(View view, int position) {

    }

    @Override
    public void onRecyclerThreeConmmentItemClick(View view, int firstposition, int secondposition, int threeposition, String mCourseId) {
        // find the child whose course list holds the clicked course, then pass its own course id up
        for (int i=0;i<lists.size();i++){
            if (view.getId() == R.id.item_layout) {
                // Guards the lookup at threeposition, so a child with three courses is checked
                // only for threeposition 0 to 2.
                if (lists.get(i).getCourse().size() > threeposition) {
                    if (lists.get(i).getCourse().get(threeposition).getCourseId().equals(mCourseId)) {
                        // The child's own course id replaces the clicked one, and the outer
                        // adapter then matches it against its groups' children. firstposition
                        // passes through unchanged, and i becomes the second index.
                        String childCourseId = lists.get(i).getCourseId();
                        onItemClick.onRecyclerThreeConmmentItemClick(view, firstposition, i, threeposition, childCourseId);
                        return;
                    }
                }
            }
        }

    }

    @Override
    public void onRecyclerTwoConmmentItemClick(View view, int firstPosition, int secondPosition) {

    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }

    public int getBe_selected_item() {
        return be_selected_item;
    }

    public void setBe_selected_item(int be_selected_item) {
        this.be_selected_item = be_selected_item;
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, int position) {
        // Only data rows are filled. With a header, adapter position 1 maps to list index 0.
        if (!isHeaderView(position) && !isFooterView(position)) {
            if (haveHeaderView()) position--;
            try {
                holder.text_name.setText(lists.get(position).getCourseTitle());
                // A new inner adapter is made on every bind, so inner state does not survive a
                // rebind.
                holder.threeadapter = new KnowDetailsThreeAdapter(mContext);
                holder.more_table.setLayoutManager(new LinearLayoutManager(mContext));
                holder.more_table.setAdapter(holder.threeadapter);
                // isShowTwo decides expansion here, while isClick only picks the title colour, the
                // reverse of how the outer adapter uses isClick.
                if (lists.get(position).isShowTwo()) {
                    holder.more_table.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(R.mipmap.jiantou_xia).into(holder.image_blue);
                } else {
                    holder.more_table.setVisibility(View.GONE);
                    Glide.with(mContext).load(R.mipmap.jiantou_you).into(holder.image_blue);
                }
                if (lists.get(position).isClick()) {
                    holder.text_name.setTextColor(Color.parseColor("#cc2075f5"));
                } else {
                    holder.text_name.setTextColor(Color.parseColor("#cc333333"));
                }
                // Every inner adapter gets twoposi, this adapter's last tapped row, as its
                // selected item, and reports its clicks back here.
                holder.threeadapter.setLists(lists.get(position).getCourse());
                holder.threeadapter.setBe_selected_item(twoposi);
                holder.threeadapter.setShowChildsList(isThreeShowChildsList);
                holder.threeadapter.setOnItemClick(this);
                holder.threeadapter.notifyDataSetChanged();
                int mposition = position;
                holder.line_child_bag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Recorded first, so rows bound later hand this index to their inner
                        // adapters.
                        twoposi = mposition;
                        // Toggles the bean and updates this holder directly without notifying this
                        // adapter.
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
                        // Reported after the toggle with the line_child_bag view, which the outer
                        // adapter stores as twoposition. onItemClick must be set by then.
                        onItemClick.onRecyclerItemClick(v, mposition);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This adapter's last tapped row; 0 before any tap. It lasts only as long as this adapter,
     * which the outer adapter recreates on every bind of the group row.
     */
    private int twoposi = 0;

    public class MViewHolder extends RecyclerView.ViewHolder {
        TextView text_name;
        AutoRelativeLayout line_child_bag;
        ImageView image_blue;
        KnowDetailsThreeAdapter threeadapter;
        RecyclerView more_table;
        private LinearLayoutManager mManager;

        MViewHolder(View view) {
            super(view);
            text_name = view.findViewById(R.id.text_name);
            line_child_bag = view.findViewById(R.id.line_child_bag);
            image_blue = view.findViewById(R.id.image_blue);
            more_table = view.findViewById(R.id.more_table);
            // Gives the list a layout manager at creation; each bind then replaces it with a new
            // one.
            mManager = new LinearLayoutManager(mContext);
            more_table.setLayoutManager(mManager);
        }
    }

    @Override
    public int getItemCount() {
        // Counts data rows plus one each for a header and a footer, with a null list counting as
        // zero rows. For example, two children with a footer give three, and the footer sits at
        // position 2.
        int count = (lists == null) ? 0 : lists.size();
        if (VIEW_FOOTER != null) count++;
        if (VIEW_HEADER != null) count++;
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
            // Only the first RecyclerView attached is kept; later attachments leave the stored one
            // in place.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private View getLayout(int resId) {
        return LayoutInflater.from(mContext).inflate(resId, null);
    }

    public void addHeaderView(View headerView) {
        // Only one header is allowed; a second call throws.
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            headerView.setLayoutParams(layoutParams);
            VIEW_HEADER = headerView;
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
            // Runs after VIEW_FOOTER is set, so the last index is the footer's own.
            notifyItemInserted(getItemCount() - 1);
        }

    }

    private void ifGridLayoutManager() {
        // Has an effect only once attached and only with a GridLayoutManager. Header and footer
        // then span the full row and data rows take one cell.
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
        // Depends on getItemCount, so the footer is always the last position.
        return haveFooterView() && position == getItemCount() - 1;
    }


    /**
     * Must be set before any row is tapped or any course click arrives, because every call on it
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
}
