/*
 * Lists the AnswerChildsBeen entries of one group, each row showing the entry's content text, and
 * is used as the nested list inside each SolutionAdapter row. It supports one optional header at
 * position 0 and one optional footer at the end, shifting list indexes by one when a header
 * exists. Grid rows are given spans once the adapter knows its RecyclerView, on attach or when a
 * header or footer is added later.
 */
package com.calravia.yunketang.fragment.mustanswer.activity.answer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;

import java.util.ArrayList;
import java.util.List;

public class SolutionChildsAdapter extends RecyclerView.Adapter<SolutionChildsAdapter.MViewHolder> {

    /**
     * Empty at first so the count is zero rather than failing; setLists replaces this reference
     * and does not notify.
     */
    private List<AnswerChildsBeen> lists= new ArrayList<>();
    private Context mContext;

    private RecyclerView mRecyclerView;

    /**
     * Codes that let onCreateViewHolder tell header, footer and ordinary rows apart.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    private View VIEW_HEADER,VIEW_FOOTER;
    private OnRecyclerItemClickerListener onItemClick;

    private String judje = "";

    public SolutionChildsAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setLists(List<AnswerChildsBeen> lists) {
        this.lists = lists;
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, final int i) {
        // Header and footer rows wrap the single views the caller supplied instead of inflating a
        // layout.
        if(i==TYPE_FOOTER)
            return new MViewHolder(VIEW_FOOTER);
        if(i==TYPE_HEADER)
            return new MViewHolder(VIEW_HEADER);
        // Ordinary rows inflate child_item, where the holder looks up title and title_number.
        return new MViewHolder(getLayout(R.layout.child_item));
    }

    @Override
    public void onBindViewHolder(@NonNull SolutionChildsAdapter.MViewHolder viewHolder, final int i) {
        if(isHeaderView(i)){
            return;
        }
        if (isFooterView(i))
            return;

        // Adapter position becomes a list index: with a header, position 1 reads index 0.
        int p = i;
        if(haveHeaderView())
            p = i-1;
        // An index past the end of the list is printed and ignored rather than crashing the bind.
        try {
            viewHolder.title.setText(lists.get(p).getContent());
        }catch (Exception e){e.printStackTrace();}
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows; header and footer add one each, so three entries with
        // only a footer give four rows.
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
            // Assigns only while nothing is stored, so the first RecyclerView this adapter is
            // attached to is kept.
            if(mRecyclerView==null&&mRecyclerView!=recyclerView)
                mRecyclerView = recyclerView;
            ifGridLayoutManager();
        }catch (Exception e){e.printStackTrace();}
    }

    private View getLayout(int l){
       return LayoutInflater.from(mContext).inflate(l,null);
    }

    public void addHeaderView(View headerView){
        // A second header is refused with an exception rather than replacing the first.
        if(haveHeaderView())
            throw new IllegalStateException("hearview has already exists!");
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        VIEW_HEADER = headerView;
        // Before attachment this returns at once, and the attach callback sets up spans
        // afterwards.
        ifGridLayoutManager();
        notifyItemInserted(0);
    }

    public void addFooterView(View footerView){
        if(haveFooterView())
            throw new IllegalStateException("footerView has already exists!");
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        VIEW_FOOTER = footerView;
        ifGridLayoutManager();
        // The footer is counted before the insert is reported, so with two entries and no header
        // it lands at position 2.
        notifyItemInserted(getItemCount()-1);
    }

    /*在网格布局中让头布局和尾布局占满一整行*/
    private void ifGridLayoutManager(){
        // In a grid, header and footer rows take the full span count and data rows take one span;
        // with any other layout manager nothing changes.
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
        // The header row exists only at position 0 and only once a header view has been added.
        return haveHeaderView()&&position==0;
    }

    private boolean isFooterView(int position){
        // Checked against the current count on every call, so the footer follows the end of the
        // list as it changes size.
        return haveFooterView()&&position==(getItemCount()-1);
    }

    public class MViewHolder extends RecyclerView.ViewHolder{

        TextView title;
        TextView title_number;

        MViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            title_number = itemView.findViewById(R.id.title_number);

        }
    }

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }
    public String getJudje() {
        return judje;
    }

    public void setJudje(String judje) {
        this.judje = judje;
    }

}
