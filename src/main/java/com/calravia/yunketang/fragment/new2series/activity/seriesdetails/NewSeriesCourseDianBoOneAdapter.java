/*
 * Shows a list of KnowCoursesBeen courses, each row with its title, an arrow and a nested list of
 * child entries driven by NewSeriesCourseDianBoTwoAdapter, plus at most one header and one footer
 * view. Tapping a row flips the item's isClick flag, which shows or hides the nested list and
 * swaps the arrow between right and down. The adapter gives each nested adapter a per-row
 * click listener, so child clicks come back here and are passed on to the outer onItemClick
 * listener with a parent row index added. setOnItemClick must be called before any click, since
 * that listener is used without a null check.
 */
package com.calravia.yunketang.fragment.new2series.activity.seriesdetails;

import android.content.Context;
import android.util.Log;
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
import com.calravia.yunketang.fragment.mustanswer.newactivity.fragment.konw.KonwDetailsTwoBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemanswertwoListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewSeriesCourseDianBoOneAdapter extends RecyclerView.Adapter<NewSeriesCourseDianBoOneAdapter.MViewHolder> implements OnRecyclerItemanswertwoListener {

    private Context mContext;
    private RecyclerView mRecyclerView;
    private int be_selected_item = -1;
    private String selected_name = "";
    private Map<Integer, Boolean> map = new HashMap<>();
    private List<KnowCoursesBeen> lists = new ArrayList<>();
    private List<KonwDetailsTwoBeen> listchild;
    private OnRecyclerItemanswertwoListener onItemClick;
    /**
     * View type codes; they only need to differ from each other, and getItemViewType returns the
     * header or footer code for those positions.
     */
    private int TYPE_NORMAL = 1000, TYPE_HEADER = 1001, TYPE_FOOTER = 1002;
    /**
     * Null means that view is absent and adds nothing to getItemCount; at most one of each can be
     * set.
     */
    private View VIEW_HEADER, VIEW_FOOTER;
    private String judje ="";
    private boolean isShowChildsList = false;
    /**
     * Of these three values, only threechildposition is used in the shown code: it is handed to
     * every nested adapter at bind time.
     */
    private int threechildposition =0;
    private int twochildposition = 0;
    private int onechildposition = 0;

    public int getTwochildposition() {
        return twochildposition;
    }

    public void setTwochildposition(int twochildposition) {
        this.twochildposition = twochildposition;
    }

    public int getOnechildposition() {
        return onechildposition;
    }

    public void setOnechildposition(int onechildposition) {
        this.onechildposition = onechildposition;
    }

    public int getThreechildposition() {
        return threechildposition;
    }

    public void setThreechildposition(int threechildposition) {
        this.threechildposition = threechildposition;
    }

    public boolean isShowChildsList() {
        return isShowChildsList;
    }

    public void setShowChildsList(boolean showChildsList) {
        isShowChildsList = showChildsList;
    }

    public NewSeriesCourseDianBoOneAdapter(Context context) {
        this.mContext = context;
    }

    public String getSelected_name() {
        return selected_name;
    }

    public void setSelected_name(String selected_name) {
        this.selected_name = selected_name;
    }

    /**
     * Replaces the list reference without any notify call, so the caller must refresh the adapter
     * afterwards.
     */
    public void setLists(List<KnowCoursesBeen> lists) {
        this.lists = lists;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer holders wrap the single stored view; their field lookups may find
        // nothing, but onBindViewHolder returns before touching those fields.
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        } else if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        return new MViewHolder(getLayout(R.layout.must_konw_vcountlayout));
    }
    /**
     * Stays -1 until a line_childs_bag click stores a position.
     */
    private int childsposition = -1;

    public int getChildsposition() {
        return childsposition;
    }

    public void setChildsposition(int childsposition) {
        this.childsposition = childsposition;
    }

    public int getBe_selected_item() {
        return be_selected_item;
    }

    public void setBe_selected_item(int position) {
        be_selected_item = position;
    }
    private int threeposition = 0;
    @Override
    public void onRecyclerItemClick(View v, int position) {
        // Only clicks on the line_child_bag view are recorded; clicks on other views are ignored.
        if(v.getId() == R.id.line_child_bag) {
            twoposition=position;
        }
    }
    @Override
    public void onRecyclerThreeConmmentItemClick( View view, int two_position,int child_position, int three_position,String coursrId) {
        // Here the parent index sent on is fujiposition, the row whose header was tapped last (0
        // if none was tapped yet), not a value found by search.
        if(view.getId() == R.id.line_childs_bag){
            childsposition=two_position;
            onItemClick.onRecyclerThreeConmmentItemClick(view,fujiposition,two_position,three_position,coursrId);
            }else if(view.getId() == R.id.item_layout){
            // find the parent item that contains the course and forward the click with its position
            for (int j = 0; j <lists.size();j++){
                // Parents with no more than child_position children are skipped. For example, with
                // child_position 3, a parent holding 2 children is passed over and one holding 5
                // is scanned. The first parent holding a child with an equal course id wins, and
                // the search stops there. If no child matches, nothing is forwarded.
                if(lists.get(j).getChilds().size()> child_position){
                    for (int k = 0; k < lists.get(j).getChilds().size(); k++) {
                        if(lists.get(j).getChilds().get(k).getCourseId().equals(coursrId)){
                            onItemClick.onRecyclerThreeConmmentItemClick(view, j,child_position,three_position,coursrId);
                            return;
                        }
                    }
                }

            }
        }
    }
    /**
     * Set by the row tap listener in onBindViewHolder and read when a line_childs_bag click is
     * forwarded.
     */
    int fujiposition = 0;
    int twoposition = -1;
    @Override
    public void onRecyclerTwoConmmentItemClick( View view, int fujiposition, int child_position) {

    }
    @Override
    public void onRecyclerItemLongClick(View v, int position) {

    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {

        // Header and footer rows carry no list data, so binding stops here.
        if (isHeaderView(position) || isFooterView(position)) {
            return;
        }
        if (haveHeaderView()) {
            // Turns the adapter position into a list index. With a header, adapter position 1 maps
            // to lists index 0.
            position--;
        }
        // Copied into a final local so the click listener below can index lists with it.
        final int mposition = position;
        try {
            holder.text_name.setText(lists.get(position).getCourseTitle());
            // A fresh nested adapter is built on every bind, so the open or closed state of a row
            // lives only in the item's isClick flag, never in the holder.
            holder.adapter = new NewSeriesCourseDianBoTwoAdapter(mContext);
            holder.more_table.setLayoutManager(new LinearLayoutManager(mContext));
            holder.more_table.setAdapter(holder.adapter);

            // The state is restored from the data on every bind, so a recycled holder shows the
            // right arrow and nested-list visibility for its new item.
            if (lists.get(position).isClick()) {
                holder.more_table.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(R.mipmap.jiantou_xia).into(holder.image_blue);
            } else {
                holder.more_table.setVisibility(View.GONE);
                Glide.with(mContext).load(R.mipmap.jiantou_you).into(holder.image_blue);
            }
            if (lists.get(position).isShowone()) {
                // isShowone picks the first text color; otherwise the second color is used.
                holder.text_name.setTextColor(0xCC2075F5);
            } else {
                holder.text_name.setTextColor(0xCC333333);
            }
            // Only an ext value of exactly 1 shows line_shiting; any other value hides it.
            if (lists.get(position).getExt() == 1) {
                holder.line_shiting.setVisibility(View.VISIBLE);
            } else {
                holder.line_shiting.setVisibility(View.GONE);
            }
        // Each nested adapter gets this row's children and a listener bound to this row, so its
        // clicks return through the callbacks above.
        holder.adapter.setLists(lists.get(position).getChilds());
        holder.adapter.setOnItemClick(new OnRecyclerItemanswertwoListener() {
            @Override
            public void onRecyclerItemClick(View v, int p) {
                NewSeriesCourseDianBoOneAdapter.this.onRecyclerItemClick(v, p);
            }

            @Override
            public void onRecyclerThreeConmmentItemClick(View view, int two_position, int child_position, int three_position, String coursrId) {
                if (view.getId() == R.id.line_childs_bag) {
                    childsposition = two_position;
                    onItemClick.onRecyclerThreeConmmentItemClick(view, mposition, two_position, three_position, coursrId);
                } else {
                    NewSeriesCourseDianBoOneAdapter.this.onRecyclerThreeConmmentItemClick(view, two_position, child_position, three_position, coursrId);
                }
            }

            @Override
            public void onRecyclerTwoConmmentItemClick(View view, int fuji, int child_position) {
                NewSeriesCourseDianBoOneAdapter.this.onRecyclerTwoConmmentItemClick(view, fuji, child_position);
            }

            @Override
            public void onRecyclerItemLongClick(View v, int p) {
                NewSeriesCourseDianBoOneAdapter.this.onRecyclerItemLongClick(v, p);
            }
        });
        holder.adapter.setThreechildposition(threechildposition);
        holder.adapter.notifyDataSetChanged();
            holder.line_bag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
               // The outer listener is called before the toggle, so it still sees the old isClick
               // value; fujiposition is then set to this row.
               onItemClick.onRecyclerItemClick(v, mposition);
               fujiposition= mposition;
                    // The views are updated in place instead of through a notify call, and the
                    // flag is flipped so a later rebind shows the same state.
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
    } catch (
    Exception e)

    {
        // Any exception while binding, such as a missing child list or an index past the end, is
        // printed and leaves the row partly bound.
        e.printStackTrace();
    }
}

    @Override
    public int getItemCount() {
        // Counts list items plus one for each present header or footer. For example, 3 items with
        // both views gives 5: header at 0, items at 1 to 3, footer at 4.
        int count = (lists == null) ? 0 : lists.size();
        if (VIEW_FOOTER != null) {
            count++;
        }
        if (VIEW_HEADER != null) {
            count++;
        }
        return count;
    }

    public class MViewHolder extends RecyclerView.ViewHolder {

        TextView text_name;
        AutoRelativeLayout line_bag;
        ImageView image_blue;
        RecyclerView more_table;
        AutoRelativeLayout rela_list;
        NewSeriesCourseDianBoTwoAdapter adapter;
        AutoLinearLayout line_shiting;

        MViewHolder(View v) {
            super(v);
            text_name = (TextView) v.findViewById(R.id.text_name);
            line_bag = (AutoRelativeLayout) v.findViewById(R.id.line_bag);
            image_blue = (ImageView) v.findViewById(R.id.image_blue);
            more_table = (RecyclerView) v.findViewById(R.id.more_table);
            rela_list = (AutoRelativeLayout) v.findViewById(R.id.rela_list);
            line_shiting = (AutoLinearLayout) v.findViewById(R.id.line_shiting);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The header is checked first, so position 0 is always the header when one is set.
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
            // The condition holds only while no RecyclerView is stored, so the first one this
            // adapter attaches to is kept.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            // Applies the full-width span rule if that RecyclerView already uses a grid.
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private View getLayout(int layout) {
        // Inflated without a parent; the RecyclerView attaches the view itself.
        return LayoutInflater.from(mContext).inflate(layout, null);
    }

    //添加顶部视图
    public void addHeaderView(View header) {
        if (haveHeaderView()) {
            // A second header is refused with an exception instead of replacing the first.
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The header is forced to full width with wrapped height.
            header.setLayoutParams(params);
            VIEW_HEADER = header;

            //兼容GridLayoutManager
            ifGridLayoutManager();
            //刷新第一个条目
            notifyItemInserted(0);
        }
    }

    //添加底部视图
    public void addFooterView(View footer) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            footer.setLayoutParams(params);
            VIEW_FOOTER = footer;
            //兼容GridLayoutManager
            ifGridLayoutManager();
            //刷新最后一个条目
            notifyItemInserted(getItemCount() - 1);
        }
    }

    private void ifGridLayoutManager() {
        if (mRecyclerView == null) return;
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Header and footer take every span, and normal rows take one. With a span
                    // count of 3, the header fills a whole line and items sit three to a line.
                    return (isHeaderView(position) || isFooterView(position)) ? gridLayoutManager.getSpanCount() : 1;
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

        // The footer position is worked out from the current count, so it moves whenever the list
        // size changes.
        return haveFooterView() && position == getItemCount() - 1;
    }

    public void setOnItemClick(OnRecyclerItemanswertwoListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    public String getJudje() {
        return judje;
    }

    public void setJudje(String judje) {
        this.judje = judje;
    }

    public List<KnowCoursesBeen> getLists() {
        return lists;
    }
}
