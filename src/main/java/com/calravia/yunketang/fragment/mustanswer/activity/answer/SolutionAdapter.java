/*
 * Shows a list of AnswerBeen groups, each row giving the group's name and child name above a
 * nested vertical list of its children drawn by SolutionChildsAdapter. One optional header at
 * position 0 and one optional footer at the end surround the data rows, so a header moves every
 * list index down by one. The grid span setup runs once a RecyclerView is known, on attach or when
 * a header or footer is added afterwards.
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

public class SolutionAdapter extends RecyclerView.Adapter<SolutionAdapter.MViewHolder> {

    /**
     * Empty rather than null at first so counting works before setLists; setLists does not notify,
     * so the caller must refresh the list after calling it.
     */
    private List<AnswerBeen> lists= new ArrayList<>();
    private Context mContext;

    private RecyclerView mRecyclerView;

    /**
     * Distinct codes passed from getItemViewType to onCreateViewHolder to choose which view a row
     * gets.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    private View VIEW_HEADER,VIEW_FOOTER;
    private OnRecyclerItemanswertwoListener onItemClick;

    private String judje = "";

    public SolutionAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setLists(List<AnswerBeen> lists) {
        this.lists = lists;
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, final int i) {
        // The footer and header rows reuse the one view given to addFooterView or addHeaderView
        // rather than inflating anything.
        if(i==TYPE_FOOTER)
            return new MViewHolder(VIEW_FOOTER);
        if(i==TYPE_HEADER)
            return new MViewHolder(VIEW_HEADER);
        // Ordinary rows inflate solution_item, which must contain title, title_two and answer_rv
        // for the holder lookups.
        return new MViewHolder(getLayout(R.layout.solution_item));
    }

    @Override
    public void onBindViewHolder(@NonNull SolutionAdapter.MViewHolder viewHolder, final int i) {
        if(isHeaderView(i)){
            return;
        }
        if (isFooterView(i))
            return;

        // With a header, adapter position 2 reads list index 1; without one the position is used
        // as the index directly.
        int p = i;
        if(haveHeaderView())
            p = i-1;
        // Any exception in this block is printed and swallowed, leaving the row showing its old
        // content.
        try {
            viewHolder.title.setText(lists.get(p).getName());
            // The second line of the row shows the group's child name under its main name.
            viewHolder.title_two.setText(lists.get(p).getChildName());

            // Each bind builds a new nested adapter and LinearLayoutManager, so no child rows
            // carry over from the group this holder showed before.
            viewHolder.adapter = new SolutionChildsAdapter(mContext);
            viewHolder.answer_rv.setLayoutManager(new LinearLayoutManager(mContext));
            viewHolder.answer_rv.setAdapter(viewHolder.adapter);
            viewHolder.adapter.setLists(lists.get(p).getChilds());
            viewHolder.adapter.notifyDataSetChanged();
        }catch (Exception e){e.printStackTrace();}
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero; header and footer each add one, so two groups with both
        // gives four rows.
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
            // Only assigns while the field is null, so the first RecyclerView attached stays
            // stored for the span setup.
            if(mRecyclerView==null&&mRecyclerView!=recyclerView)
                mRecyclerView = recyclerView;
            ifGridLayoutManager();
        }catch (Exception e){e.printStackTrace();}
    }

    private View getLayout(int l){
       return LayoutInflater.from(mContext).inflate(l,null);
    }

    public void addHeaderView(View headerView){
        // A header can be added only once; adding a second throws.
        if(haveHeaderView())
            throw new IllegalStateException("hearview has already exists!");
        // Matching the parent's width makes the header span the list, and in a grid the span
        // lookup also gives it the whole row.
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        VIEW_HEADER = headerView;
        // Without an attached RecyclerView this returns at once, and the attach callback sets the
        // spans later.
        ifGridLayoutManager();
        notifyItemInserted(0);
    }

    public void addFooterView(View footerView){
        if(haveFooterView())
            throw new IllegalStateException("footerView has already exists!");
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        VIEW_FOOTER = footerView;
        ifGridLayoutManager();
        // getItemCount already counts the new footer here, so with five groups and a header it
        // reports an insert at position 6.
        notifyItemInserted(getItemCount()-1);
    }

    /*在网格布局中让头布局和尾布局占满一整行*/
    private void ifGridLayoutManager(){
        // With a GridLayoutManager, header and footer positions get the manager's full span count
        // and every data row gets one span; other layout managers are left as they are.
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
        // True only for position 0, and only when a header exists.
        return haveHeaderView()&&position==0;
    }

    private boolean isFooterView(int position){
        // The footer is always the last row, found from the current item count.
        return haveFooterView()&&position==(getItemCount()-1);
    }

    public class MViewHolder extends RecyclerView.ViewHolder{

        TextView title,title_two;
        RecyclerView answer_rv;
        SolutionChildsAdapter adapter;

        MViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            answer_rv = itemView.findViewById(R.id.answer_rv);
            title_two = itemView.findViewById(R.id.title_two);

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
