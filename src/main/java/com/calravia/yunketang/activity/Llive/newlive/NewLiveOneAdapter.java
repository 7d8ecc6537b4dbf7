/*
 * Shows a list of KnowCoursesBeen rows, with an optional header at adapter position 0 and an
 * optional footer at the last position. Each row owns a nested RecyclerView driven by a
 * NewLiveTwoAdapter, which is rebuilt on every bind. The row expands or collapses according to the
 * item's isClick flag. This adapter registers itself as the nested adapter's click listener. It
 * turns those inner callbacks into row-level indexes and passes them to the outer listener set
 * through setOnItemClick. That listener must be set before any click happens, because it is called
 * without a null check. The fujiposition field, the last row whose header was tapped, links the
 * outer click handler to the inner callbacks.
 */
package com.calravia.yunketang.activity.Llive.newlive;

import android.content.Context;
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
import com.calravia.yunketang.fragment.mustanswer.newactivity.fragment.konw.KonwDetailsTwoBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemanswertwoListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewLiveOneAdapter extends RecyclerView.Adapter<NewLiveOneAdapter.MViewHolder> implements OnRecyclerItemanswertwoListener {

    private RecyclerView mRecyclerView;
    private View VIEW_HEADER;
    private View VIEW_FOOTER;
    /**
     * Starts at -1, meaning no item is selected; this class only stores it for callers.
     */
    private int be_selected_item = -1;
    private Context mContext;
    private String selected_name = "";
    private OnRecyclerItemanswertwoListener onItemClick;
    private Map<Integer,Boolean> map=new HashMap<>() ;
    private List<KnowCoursesBeen> lists=new ArrayList<>();
    private List<KonwDetailsTwoBeen> listchild;//二级列表
    /**
     * These view-type codes only need to differ from one another; getItemViewType returns them and
     * onCreateViewHolder compares against them.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    private String judje="";
    private boolean isShowChildsList = false;


    private int threechildposition=0;
    private int twochildposition=0;
    private int onechildposition=0;
    /**
     * Stays at -1 until a tap on line_childs_bag records the inner position there.
     */
    private int childsposition = -1;

    public NewLiveOneAdapter(Context mContext) {
        this.mContext = mContext;
    }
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


    public String getSelected_name() {
        return selected_name;
    }

    public void setSelected_name(String selected_name) {
        this.selected_name = selected_name;
    }

    public void setLists(List<KnowCoursesBeen> lists) {
        this.lists = lists;
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The header and footer are single View instances supplied from outside, so each can back
        // only one holder at a time.
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);// 底部View
        } else if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);// 头部View
        } else {
            return new MViewHolder(getLayout(R.layout.must_konw_vcountlayout));
        }
    }

    public int getChildsposition() {
        return childsposition;
    }

    public void setChildsposition(int childsposition) {
        this.childsposition = childsposition;
    }

    public int getBe_selected_item() {
        return be_selected_item;
    }

    public void setBe_selected_item(int be_selected_item) {
        this.be_selected_item = be_selected_item;
    }

    /**
     * Holds the data index (not the adapter position) of the row whose header was tapped last. It
     * is later passed as the first position in line_childs_bag callbacks.
     */
    int fujiposition=0;
    int threeposition=0;

    int twoposition = -1;

    @Override
    public void onRecyclerItemClick(View view, int twoposition) {

        // Only taps on line_child_bag are recorded here, and nothing is forwarded to onItemClick.
        if (view.getId() == R.id.line_child_bag) {
            this.twoposition = twoposition;

        }
    }

    //第三级展开数据
    @Override
    public void onRecyclerThreeConmmentItemClick(View view, int onePos, int twoPos, int threePos, String childId) {

        if (view.getId() == R.id.line_childs_bag) {
            // Forwards the inner positions with fujiposition prepended, so the outer listener can
            // tell which row the tap belongs to.
            childsposition = onePos;
            onItemClick.onRecyclerThreeConmmentItemClick(view, fujiposition, onePos, threePos, childId);
        } else if (view.getId() == R.id.item_layout) {
            // Finds the first row whose Course list has an entry at threePos with the id childId.
            // It then forwards that row's index and the row's own course id. For example, if
            // lists[0] has 2 courses and threePos is 2, the size check skips it; if
            // lists[1].Course[2] matches, then j=1 and lists[1].getCourseId() are sent. If no row
            // matches, nothing is forwarded.
            for (int j = 0; j < lists.size(); j++) {
                if (lists.get(j).getCourse().size() > threePos && lists.get(j).getCourse().get(threePos).getCourseId().equals(childId)) {
                    String id = lists.get(j).getCourseId();
                    onItemClick.onRecyclerThreeConmmentItemClick(view, j, twoPos, threePos, id);
                    break;
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder,  int position) {
        if (isHeaderView(position)) {
            return;
        }
        if (isFooterView(position)) {
            return;
        }
        // Turns the adapter position into a data index. For example, with a header present,
        // position 3 reads lists[2].
        if (haveHeaderView()) {
            position--;
        }
        try {
            holder.text_name.setText(lists.get(position).getCourseTitle());
            // A fresh inner adapter and layout manager are created on every bind, so any state
            // kept in the previous inner adapter is dropped.
            holder.adapter = new NewLiveTwoAdapter(mContext);
            holder.more_table.setLayoutManager(new LinearLayoutManager(mContext));
            holder.more_table.setAdapter(holder.adapter);
            if (lists.get(position).isClick()) {
                holder.more_table.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(R.mipmap.jiantou_xia).into(holder.image_blue);
            } else {
                holder.more_table.setVisibility(View.GONE);
                Glide.with(mContext).load(R.mipmap.jiantou_you).into(holder.image_blue);
            }
            if (lists.get(position).isShowone()) {
                holder.text_name.setTextColor(0xCC2075F5);
            } else {
                holder.text_name.setTextColor(0xCC333333);
            }
            // The line_shiting view is shown only when getExt() is exactly 1; any other value
            // hides it.
            if (lists.get(position).getExt()==1){
                holder.line_shiting.setVisibility(View.VISIBLE);
            }else{
                holder.line_shiting.setVisibility(View.GONE);
            }

            holder.adapter.setLists(lists.get(position).getCourse());
            // The inner adapter reports its clicks back to this adapter, and this adapter
            // translates them in onRecyclerThreeConmmentItemClick.
            holder.adapter.setOnItemClick(this);
            holder.adapter.setShowChildsList(false);

            holder.adapter.notifyDataSetChanged();
            // Captures the header-adjusted data index, so the listener below receives a position
            // in lists and not an adapter position.
            final int mposition = position;
            holder.line_bag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The outer listener is notified before the expand flag flips, so inside the
                    // callback isClick still holds the old state.
                    onItemClick.onRecyclerItemClick(view, mposition);

                    fujiposition = mposition;
                    // Toggles the item's isClick flag and updates visibility and the arrow icon on
                    // this holder directly, without rebinding the row. The flag is what the next
                    // bind reads to restore the state.
                    if (lists.get(mposition).isClick()) {
                        lists.get(mposition).setClick(false);
                        holder.more_table.setVisibility(View.GONE);
                        Glide.with(mContext).load(R.mipmap.jiantou_you).into(holder.image_blue);
                        Log.d("箭头","箭头向右");
                    } else {
                        lists.get(mposition).setClick(true);
                        holder.more_table.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(R.mipmap.jiantou_xia).into(holder.image_blue);
                        Log.d("箭头","箭头向下");
                    }
                    holder.adapter.notifyDataSetChanged();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        // Null lists counts as zero rows. For example, 3 rows plus a header and a footer gives 5.
        int begin = (lists == null) ? 0 : lists.size();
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

    /**
     * For header and footer views, these lookups can return null. That is acceptable only because
     * onBindViewHolder returns before touching any field for those positions.
     */
    public class MViewHolder extends RecyclerView.ViewHolder  {
        TextView text_name;
        ImageView image_blue;
        RecyclerView more_table;
        NewLiveTwoAdapter adapter;
        AutoRelativeLayout line_bag;
        AutoRelativeLayout rela_list;
        AutoLinearLayout line_shiting;

        MViewHolder(@NonNull View itemView) {
            super(itemView);
            text_name =   itemView.findViewById(R.id.text_name);
            line_bag =    itemView.findViewById(R.id.line_bag);
            image_blue =  itemView.findViewById(R.id.image_blue);
            more_table =  itemView.findViewById(R.id.more_table);
            rela_list =   itemView.findViewById(R.id.rela_list);

            line_shiting=itemView.findViewById(R.id.line_shiting);
        }


    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        try {
            // Only the first RecyclerView this adapter is attached to is stored; later attachments
            // keep the original reference.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            ifGridLayoutManager();
        }catch (Exception e){
            e.printStackTrace();
        }


    }
    private View getLayout(int layoutId) {
        // Inflates without a parent, so the root element's layout_ attributes from the XML are not
        // applied.
        return LayoutInflater.from(mContext).inflate(layoutId, null);
    }

    public void addHeaderView(View headerView) {
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
//          添加HeaderView的时候直接给这个headerView设置布局参数,宽度充满，高度自适应
            headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            // The header must be stored before ifGridLayoutManager and the insert notification
            // run, because both read it through isHeaderView and getItemCount. Every existing row
            // then shifts down by one position.
            VIEW_HEADER = headerView;
            ifGridLayoutManager();
            notifyItemInserted(0);
        }
    }
    public void addFooterView(View FooterView){
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
//          直接给这个FooterView设置布局参数,宽度充满，高度自适应
            FooterView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_FOOTER = FooterView;
            ifGridLayoutManager();
            // Because VIEW_FOOTER is already set, getItemCount() - 1 is the footer's own new
            // position.
            notifyItemInserted(getItemCount() - 1);
        }

    }
    /**
     *  用于解决Header和Footer,跟随网格跨行
     */
    private void ifGridLayoutManager(){
        // Does nothing until onAttachedToRecyclerView has stored a RecyclerView, or when the
        // layout manager is not a GridLayoutManager.
        if (mRecyclerView == null){
            return;
        }
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager){
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.getSpanSizeLookup();
            // Replaces any span lookup already set on the grid. Header and footer take the full
            // span count, and every other row takes one span.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (isHeaderView(position) || isFooterView(position))? ((GridLayoutManager) layoutManager
                            ).getSpanCount():1;
                }
            });
        }

    }

    /**
     * 判断他是否存在头部View
     */
    private boolean haveHeaderView() {
        return VIEW_HEADER != null;
    }
    public boolean haveFooterView() {

        return VIEW_FOOTER != null;
    }

    /**
     * 这里我们判断这个position是否是头部，如果是则返回true，否则返回false
     */
    private boolean isHeaderView(int position) {
        return haveHeaderView() && position == 0;
    }
    private boolean isFooterView(int position) {
        // Depends on getItemCount, so the footer is always the final position, whatever the
        // current list size.
        return haveFooterView() && position == getItemCount()-1;
    }

    public void setOnItemClick(OnRecyclerItemanswertwoListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }

    @Override
    public void onRecyclerTwoConmmentItemClick(View view, int position, int position1) {

    }
    public String getJudje() {
        return judje;
    }

    public void setJudje(String judje) {
        this.judje = judje;
    }

    /**
     * Returns the adapter's own list reference. Changes made through it take effect only after a
     * notify call.
     */
    public  List<KnowCoursesBeen> getLists(){
        return lists;
    }
}
