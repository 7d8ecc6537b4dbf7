/*
 * Shows a withdrawal history list in a RecyclerView, with room for one optional header view and
 * one optional footer view around the data rows. Adapter positions cover the header, then the
 * rows, then the footer. getItemViewType, onCreateViewHolder and onBindViewHolder all use the same
 * header and footer checks so that the two wrappers are never bound as data. When the attached
 * layout manager is a GridLayoutManager, the header and footer span the full row and each data row
 * takes one cell. The span rule is reinstalled whenever a header or footer is added after the
 * adapter is attached.
 */
package com.calravia.yunketang.fragment.my.activity.withdraw.hostory;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.fragment.my.activity.money.ProMoListBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class WithdrawHistoryAdapter extends RecyclerView.Adapter<WithdrawHistoryAdapter.MViewHolder> {
    private List<ProMoListBeen> lists=new ArrayList<>();
    private Context mContext;
    private OnRecyclerItemClickerListener onItemClick;
    /**
     * The three view-type codes only need to differ from each other. The header and footer types
     * make onCreateViewHolder wrap the stored View instead of inflating a row layout.
     */
    private int TYPE_NORMAL=1000;
    private RecyclerView mRecyclerView;
    private int TYPE_HEADER=1001;
    private int TYPE_FOOTER=1002;
    /**
     * A non-null header or footer view adds one position to getItemCount. The add methods allow at
     * most one of each.
     */
    private View VIEW_HEADER;
    private View VIEW_FOOTER;
    private ProMoListBeen been;
    private int type;

    public WithdrawHistoryAdapter(Context context){
        this.mContext=context;
    }

    public void setLists(List<ProMoListBeen> lists) {
        this.lists = lists;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public WithdrawHistoryAdapter.MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer holders wrap the single stored View. onBindViewHolder returns early
        // for them, so their row TextView fields are never read.
        if(viewType==TYPE_FOOTER){
            return new MViewHolder(VIEW_FOOTER);
        } else if (viewType==TYPE_HEADER){
            return new MViewHolder(VIEW_HEADER);
        }else {
            return new MViewHolder(getLayout(R.layout.withdraw_history_item));
        }
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        if(isHeaderView(position)||isFooterView(position)) {
            return;
        }
        // Removes the header's slot from the position. For example, with a header and three beans,
        // adapter positions 1 to 3 map to list indexes 0 to 2.
        position=haveHeaderView()?position-1:position;
        been=lists.get(position);
        holder.text_history_time.setText(been.getShowTime());
        // The amount always shows with a leading minus sign because it is money paid out.
        holder.text_money.setText("-"+been.getMoney());
        if(been.getState()==0){//0-审核中,1-提现成功,2-已拒绝
            holder.text_accountmoney.setText("审核中");
            holder.text_accountmoney.setTextColor(0xcc999999);
        }else if(been.getState()==1){
            holder.text_accountmoney.setText("提现成功");
            holder.text_accountmoney.setTextColor(0xcc999999);
        }else if(been.getState()==2){
            holder.text_accountmoney.setText("已拒绝");
            // Only the rejected state gets a different text colour. The pending and succeeded
            // states share one colour.
            holder.text_accountmoney.setTextColor(0xccfe6867);
        }

        // The remark row is hidden when the remark is null or empty. Both branches set its
        // visibility, so a recycled holder never keeps the state it had for an earlier bean.
        if(TextUtils.isEmpty(been.getCheckRemark())){
            holder.rela_checkremark.setVisibility(View.GONE);
        }else{
            holder.rela_checkremark.setVisibility(View.VISIBLE);
            holder.text_checkremark.setText(been.getCheckRemark());
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows. For example, three beans plus a header and a footer
        // give 5 positions, with the footer at position 4.
        int begin =lists ==null?0: lists.size();

            if (VIEW_FOOTER != null) {
                begin++;

            }
            if (VIEW_HEADER != null) {
                begin++;
            }
        return begin;
    }
    /**
     * The header is checked first. With an empty list and both views present, the header is
     * position 0 and the footer is position 1.
     */
    public int getItemViewType(int position) {
        if(isHeaderView(position)){
            return TYPE_HEADER;
        }else if(isFooterView(position)) {
            return TYPE_FOOTER;

        }
        return TYPE_NORMAL;
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        try {
            // Only the first RecyclerView this adapter is attached to is stored. A later attach
            // keeps the stored one.
            if(null==this.mRecyclerView&&this.mRecyclerView!=recyclerView){
                this.mRecyclerView=recyclerView;
            }
            // Installs the span rule on attach. Headers or footers added before any RecyclerView
            // is stored return early from ifGridLayoutManager.
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Looks up the row widgets of withdraw_history_item once per holder, so binding only sets
     * their text and visibility.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {
         TextView text_history_time,text_money,text_accountmoney,text_checkremark;
         AutoRelativeLayout rela_checkremark;
        MViewHolder(View itemView) {
            super(itemView);
            text_history_time=itemView.findViewById(R.id.text_history_time);
            text_money=itemView.findViewById(R.id.text_money);
            text_accountmoney=itemView.findViewById(R.id.text_accountmoney);
            rela_checkremark=itemView.findViewById(R.id.rela_checkremark);
            text_checkremark=itemView.findViewById(R.id.text_checkremark);
        }
    }
    private View getLayout(int layoutRes){
        return LayoutInflater.from(mContext).inflate(layoutRes,null);
    }


    public void addHeaderView(View view){
        // A second header throws instead of replacing the first, which keeps position 0 as the
        // only header slot.
        if(haveHeaderView()){//如果有头了，抛异常，只允许添加一个头
            throw new IllegalStateException("hearview has already exists!");
        }else{
            //避免出现宽度自适应
            ViewGroup.LayoutParams params=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            // A MATCH_PARENT width with WRAP_CONTENT height makes the header fill the list width
            // rather than shrinking to its content.
            view.setLayoutParams(params);
            VIEW_HEADER=view;
            ifGridLayoutManager();
            // The header always goes in at position 0, pushing every data row down by one.
            notifyItemInserted(0);
        }
    }
    public void addFooterView(View view){
        if(haveFooterView()){//如果有脚了，抛异常，只允许添加一个脚
            throw new IllegalStateException("footerView has already exists!");
        }else{
            //避免出现宽度自适应
            ViewGroup.LayoutParams params=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
            VIEW_FOOTER=view;
            ifGridLayoutManager();
            // The footer position is computed after VIEW_FOOTER is set, so the count already
            // includes it. For example, three rows plus a header give a count of 5, and the footer
            // is inserted at 4.
            notifyItemInserted(getItemCount()-1);
        }
    }
    private void ifGridLayoutManager() {
        // Does nothing until a RecyclerView is stored by onAttachedToRecyclerView.
        if(mRecyclerView==null)return;;
        final RecyclerView.LayoutManager layoutManager=mRecyclerView.getLayoutManager();
        if(layoutManager instanceof GridLayoutManager){
            GridLayoutManager gridLayoutManager=(GridLayoutManager)(layoutManager);
            gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The header and footer take the whole span count, for example all 7 cells in
                    // a 7-column grid, so each one fills a row by itself. Data rows take a single
                    // cell.
                    return (isHeaderView(position)||isFooterView(position)) ? ((GridLayoutManager)layoutManager).getSpanCount() : 1;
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
        // Depends on getItemCount, so the footer is always the last position whatever the list
        // size.
        return haveFooterView()&&position==getItemCount()-1;
    }

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }
}
