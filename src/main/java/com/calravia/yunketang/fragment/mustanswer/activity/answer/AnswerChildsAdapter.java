/*
 * RecyclerView adapter that lists AnswerChildsBeen names, with room for one optional header and
 * one optional footer view. Adapter positions count the header first: getItemCount adds one for
 * each extra view, getItemViewType tells them apart, and onBindViewHolder shifts the position back
 * by one before reading the list. When the list is laid out in a grid, ifGridLayoutManager makes
 * the header and footer span the whole row. It runs both when the adapter is attached and when
 * either view is added.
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

public class AnswerChildsAdapter extends RecyclerView.Adapter<AnswerChildsAdapter.MViewHolder>{
    private Context mContext;
    /**
     * Replaced, not copied, by setLists; a null list counts as zero items.
     */
    private List<AnswerChildsBeen> lists=new ArrayList<>();
    private OnRecyclerItemClickerListener onItemClick;
    private RecyclerView mRecyclerView;
    //下面是头布局,底部布局
    private View VIEW_HEADER;
    private View VIEW_FOOTER;
    /**
     * View type codes; the header and footer reuse the views given to addHeaderView and
     * addFooterView instead of inflating a layout.
     */
    private int TYPE_NORMAL=1000;
    private int TYPE_HEADER=1001;
    private int TYPE_FOOTER=1002;
    private String judje="";


    public AnswerChildsAdapter(Context context){
        this.mContext=context;
    }
    public void setLists(List<AnswerChildsBeen> lists) {
        this.lists = lists;
    }

    public class MViewHolder extends RecyclerView.ViewHolder{
        TextView title,title_number;
        MViewHolder(View view){
            super(view);
            title=(TextView) view.findViewById(R.id.title);
            title_number=(TextView)view.findViewById(R.id.title_number);
        }
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType==TYPE_FOOTER){
            return new MViewHolder(VIEW_FOOTER);
        }else  if(viewType==TYPE_HEADER){
            return new MViewHolder(VIEW_HEADER);
        }
        return new MViewHolder(getLayout(R.layout.child_item));
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder viewHolder, int position) {

        // Header and footer views have nothing to bind.
        if(isHeaderView(position)||isFooterView(position)){
            return ;
        }
        int pos=position;
        // With a header, adapter position 1 is list index 0; for example, with a header, five
        // items and a footer, position 3 reads index 2.
        if(haveHeaderView()){
            pos=position-1;
        }
        try {
            // An index outside the list is caught and only logged, so the row keeps its old text.
            viewHolder.title.setText(lists.get(pos).getName());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // For example, five items with a header and a footer give seven rows: position 0 is the
        // header and position 6 the footer.
        int total=lists==null?0:lists.size();
        if(VIEW_FOOTER!=null){
            total++;
        }
        if(VIEW_HEADER!=null){
            total++;
        }
        return total;
    }

    @Override
    public int getItemViewType(int position) {
        if(isHeaderView(position)){
            return TYPE_HEADER;
        }else if(isFooterView(position)){
            return TYPE_FOOTER;
        }else{
            return TYPE_NORMAL;
        }
    }
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        try {
            // Stores a RecyclerView only when none is held yet, so the span lookup is set up for
            // the first RecyclerView this adapter is attached to.
            if(mRecyclerView==null&&mRecyclerView!=recyclerView){
                mRecyclerView=recyclerView;
            }
            ifGridLayoutManager();
        } catch (Exception e) {
           e.printStackTrace();
        }

    }

    private View getLayout(int resId){
        // Inflates with a null parent, so the item view gets no layout params from a parent.
        return LayoutInflater.from(mContext).inflate(resId,null);
    }

    /**
     * Only one header is allowed; a second call throws IllegalStateException.
     */
    public void addHeaderView(View headerView){
        if(haveHeaderView()){
            throw new IllegalStateException("hearview has already exists!");
        }else{
            //避免出现宽度自适应
            ViewGroup.LayoutParams params=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            headerView.setLayoutParams(params);
            // Set before ifGridLayoutManager and notifyItemInserted, so both already see the
            // header.
            VIEW_HEADER=headerView;
            ifGridLayoutManager();
            notifyItemInserted(0);
        }
    }

    /**
     * Only one footer is allowed; a second call throws IllegalStateException.
     */
    public void addFooterView(View footerView){
        if(haveFooterView()){
            throw new IllegalStateException("footerView has already exists!");
        }else{
            //避免出现宽度自适应
            ViewGroup.LayoutParams params=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            footerView.setLayoutParams(params);
            VIEW_FOOTER=footerView;
            ifGridLayoutManager();
            // getItemCount already counts the new footer here, so the insert is reported at the
            // last position.
            notifyItemInserted(getItemCount()-1);
        }
    }

    /**
     * Does nothing until a RecyclerView has been attached, and nothing for layout managers other
     * than GridLayoutManager.
     */
    private void ifGridLayoutManager() {
        if(mRecyclerView==null){
            return;
        }
        RecyclerView.LayoutManager layoutManager=mRecyclerView.getLayoutManager();
        if(layoutManager instanceof GridLayoutManager){
            final GridLayoutManager gridLayoutManager=(GridLayoutManager)layoutManager;
            GridLayoutManager.SpanSizeLookup spanSizeLookup=gridLayoutManager.getSpanSizeLookup();
            //头布局和底部布局占满整行
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    // Header and footer rows take every span, and each item row takes one.
                    return (isHeaderView(i)||isFooterView(i))?((GridLayoutManager)layoutManager).getSpanCount():1;
                }
            });
        }
    }
    private boolean haveHeaderView(){
        return VIEW_HEADER!=null;
    }
    public boolean haveFooterView(){
        return VIEW_FOOTER!=null;
    }
    private boolean isHeaderView(int position){
        return haveHeaderView()&&position==0;
    }
    private boolean isFooterView(int position){
        // Depends on getItemCount, so the footer position moves whenever the list size changes.
        return haveFooterView()&&position==getItemCount()-1;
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
