/*
 * Shows a list of AnswerBeen groups, each row giving the group name above a nested vertical list
 * of that group's children drawn by AnswerChildsAdapter. One optional header sits at position 0
 * and one optional footer at the last position, so a header shifts every adapter position by one
 * before it is used as a list index. The grid span lookup is installed once a RecyclerView is
 * known, either when the adapter is attached or when a header or footer is added after that.
 */
package com.calravia.yunketang.fragment.mustanswer.activity.answer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.interfaces.OnRecyclerItemanswertwoListener;

import java.util.ArrayList;
import java.util.List;

public class LeftAdapter extends RecyclerView.Adapter<LeftAdapter.MViewHolder> {

    /**
     * Starts empty so getItemCount works before setLists is called; setLists swaps the reference
     * without notifying, so the caller refreshes the list itself.
     */
    private List<AnswerBeen> lists= new ArrayList<>();
    private Context mContext;

    private RecyclerView mRecyclerView;

    /**
     * View type codes returned by getItemViewType and matched again in onCreateViewHolder; they
     * only need to differ from each other.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    private View VIEW_HEADER,VIEW_FOOTER;
    private OnRecyclerItemanswertwoListener onItemClick;

    private String judje = "";

    public LeftAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setLists(List<AnswerBeen> lists) {
        this.lists = lists;
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, final int i) {
        // Header and footer are single views handed in by the caller, so these rows wrap that same
        // view instead of inflating a layout.
        if(i==TYPE_FOOTER)
            return new MViewHolder(VIEW_FOOTER);
        if(i==TYPE_HEADER)
            return new MViewHolder(VIEW_HEADER);
        return new MViewHolder(getLayout(R.layout.left_item));
    }

    @Override
    public void onBindViewHolder(@NonNull LeftAdapter.MViewHolder viewHolder, final int i) {
        if(isHeaderView(i)){
            return;
        }
        if (isFooterView(i))
            return;

        // Turns an adapter position into a list index: with a header and three groups, positions 1
        // to 3 give indexes 0 to 2, and the footer at position 4 has already returned above.
        int p = i;
        if(haveHeaderView())
            p = i-1;
        // Any exception here, such as an index past the end of lists, is only printed, and the row
        // keeps whatever its views showed before.
        try {
            viewHolder.title.setText(lists.get(p).getName());

            // A new child adapter and LinearLayoutManager are made on every bind, so a recycled
            // row never shows the previous group's children.
            viewHolder.adapter = new AnswerChildsAdapter(mContext);
            viewHolder.answer_rv.setLayoutManager(new LinearLayoutManager(mContext));
            viewHolder.answer_rv.setAdapter(viewHolder.adapter);
            viewHolder.adapter.setLists(lists.get(p).getChilds());
            viewHolder.adapter.notifyDataSetChanged();
        }catch (Exception e){e.printStackTrace();}
    }

    @Override
    public int getItemCount() {
        // The total is the list size plus one for the footer and one for the header; a null list
        // counts as zero, leaving only those extra rows.
        int a = lists == null?0:lists.size();
        if(VIEW_FOOTER!=null)
            a++;
        if(VIEW_HEADER!=null)
            a++;
        return a;
    }

    @Override
    public int getItemViewType(int position) {
        if(isHeaderView(position))
            return TYPE_HEADER;
        if(isFooterView(position))
            return TYPE_FOOTER;
        return TYPE_NORMAL;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        try {
            // This holds only while nothing is stored, so the first RecyclerView attached is kept
            // and later attachments just rerun the span setup on it.
            if(mRecyclerView==null&&mRecyclerView!=recyclerView)
                mRecyclerView = recyclerView;
            ifGridLayoutManager();
        }catch (Exception e){e.printStackTrace();}
    }

    private View getLayout(int l){
       return LayoutInflater.from(mContext).inflate(l,null);
    }

    public void addHeaderView(View headerView){
        // Only one header is allowed; a second call throws instead of replacing the first.
        if(haveHeaderView())
            throw new IllegalStateException("hearview has already exists!");
        // Full width with wrapped height lets the header stretch across the whole list, including
        // every column of a grid.
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        VIEW_HEADER = headerView;
        // Does nothing before attachment; onAttachedToRecyclerView installs the span lookup later
        // in that case.
        ifGridLayoutManager();
        notifyItemInserted(0);
    }

    public void addFooterView(View footerView){
        if(haveFooterView())
            throw new IllegalStateException("footerView has already exists!");
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        VIEW_FOOTER = footerView;
        ifGridLayoutManager();
        // The field is set first so getItemCount already counts the footer; with three groups and
        // no header the insert is reported at position 3.
        notifyItemInserted(getItemCount()-1);
    }

    /*在网格布局中让头布局和尾布局占满一整行*/
    private void ifGridLayoutManager(){
        // For a GridLayoutManager the span lookup is replaced so header and footer positions take
        // the full span count and all other rows take one span; any other manager is left
        // unchanged.
        if (mRecyclerView == null) return;
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if(layoutManager instanceof GridLayoutManager){
            GridLayoutManager gridLayoutManager = ((GridLayoutManager) layoutManager);
            GridLayoutManager.SpanSizeLookup originalSpanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (isHeaderView(position)||isFooterView(position))?((GridLayoutManager)layoutManager).getSpanCount():1;
                }
            });
        }
    }
    /*就是判断是不是有头布局*/
    private boolean haveHeaderView(){
        return VIEW_HEADER!=null;
    }

    /*就是判断是不是有尾布局*/
    public boolean haveFooterView(){
        return VIEW_FOOTER!=null;
    }

    private boolean isHeaderView(int position){
        // A header, when present, is always at position 0.
        return haveHeaderView()&&position==0;
    }

    private boolean isFooterView(int position){
        // The footer position is worked out from the current count each time, so it moves as the
        // list grows or shrinks.
        return haveFooterView()&&position==(getItemCount()-1);
    }

    public class MViewHolder extends RecyclerView.ViewHolder{

        TextView title;
        RecyclerView answer_rv;
        AnswerChildsAdapter adapter;

        MViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            answer_rv = itemView.findViewById(R.id.answer_rv);


        }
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

}
