/*
 * Adapter that lists CertificateTwoBean rows in a RecyclerView, with one optional header view and
 * one optional footer view around them. Each row shows a name, a colored duration span and up to
 * three shortened tag labels, and tapping a row reports its list index to the listener set through
 * setOnItemClick. When a header exists, adapter positions become list indices by subtracting one.
 * getItemCount, getItemViewType and the isHeaderView/isFooterView checks all read the same
 * VIEW_HEADER/VIEW_FOOTER state. Under a GridLayoutManager, the header and footer are made to span
 * the full width.
 */
package com.calravia.yunketang.fragment.certificate.twopage;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calravia.yunketang.R;
import com.calravia.yunketang.fragment.certificate.CertificateTwoBean;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * @description: 定型 栏目分类adapter
 **/

public class CertificateThreeAdapter extends RecyclerView.Adapter<CertificateThreeAdapter.MViewHolder> {
    
    private List<CertificateTwoBean> lists=new ArrayList<>();
    private OnRecyclerItemClickerListener onItemClick;
    
    /**
     * Saved in onAttachedToRecyclerView so ifGridLayoutManager can reach the layout manager; while
     * it is null, the span setup is skipped.
     */
    private RecyclerView mRecyclerView;//这是判断是否是第一个和最后一个扩展方法
    /**
     * When non-null, a header occupies adapter position 0; it is set once by addHeaderView.
     */
    private View VIEW_HEADER;
    /**
     * When non-null, a footer occupies the last adapter position; it is set once by addFooterView.
     */
    private View VIEW_FOOTER;
    private Context mContext;
    
    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder; they only
     * need to differ from each other.
     */
    private int TYPE_NORMAL=1000;
    private int TYPE_HEADER=1001;
    private int TYPE_FOOTER=1002;
    
    
    
    
    /**
     * Swaps the backing list without notifying, so callers must call notifyDataSetChanged
     * afterwards, as the presenter does; getItemCount treats a null list as empty.
     */
    public void setLists(List<CertificateTwoBean> lists) {
        this.lists = lists;
    }
    
    public CertificateThreeAdapter(Context mContext) {
        this.mContext = mContext;
    }
    
    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer holders wrap the views passed to addHeaderView and addFooterView
        // instead of inflating new ones.
        if (viewType==TYPE_FOOTER){
            return new MViewHolder(VIEW_FOOTER);
        }
        if (viewType==TYPE_HEADER){
            return new MViewHolder(VIEW_HEADER);
        }
        View view = getLayout(R.layout.item_threelevel_center);
        return new MViewHolder(view);
    }
    
    @Override
    public void onBindViewHolder(final MViewHolder holder, int position) {
        // Header and footer get no binding, because their content comes from whoever supplied the
        // views.
        if (isHeaderView(position)||isFooterView(position)){
        }else {
            // Shifts the adapter position to a list index: with a header, adapter position 1 binds
            // lists.get(0).
            if (haveHeaderView()){
                position=position-1;
            }
            holder.itemTitle.setText(lists.get(position).getName());
            String duration=lists.get(position).getShowSumDuration();
            String format="时长："+duration;
            SpannableStringBuilder style = new SpannableStringBuilder(format);
            // Finds the duration after the prefix. For example, duration "2小时" gives "时长：2小时" and
            // start 3, so the span covers characters 3 to 5.
            int start = format.indexOf(duration);
            
            // The span only restyles the duration text; its onClick does nothing.
            ClickableSpan click = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                }
                
                // 将ClickableSpan的下划线去除 并设置了字体颜色
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    int color = 0xff2075f5;
                    ds.setColor(color); // 文本颜色
                    ds.setUnderlineText(false); // 去掉下划线
                }
            };
            // EXCLUSIVE_EXCLUSIVE keeps the styling from spreading to text inserted at either edge
            // of the duration.
            style.setSpan(click, start, start + duration.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.itemDuration.setText(style);
            
            // Captures the list index, not the adapter position, so the listener can index
            // getLists() directly; onItemClick must be set before any row is tapped.
            final int mposition=position;
            holder.relaitem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.onRecyclerItemClick(v,mposition);
                }
            });
            // certTags is a comma-separated string. StringTokenizer skips empty pieces, so "a,,b"
            // yields two tags.
            String certTags=lists.get(position).getCertTags();
            if (!TextUtils.isEmpty(certTags)){
                StringTokenizer tokenizer = new StringTokenizer(certTags,",");
                List<String> tags=new ArrayList<>();
                while(tokenizer.hasMoreTokens()){
                    tags.add(tokenizer.nextToken());
                }
                // All three labels are hidden first so a recycled holder does not keep tags from
                // an earlier row.
                holder.btn_tag_one.setVisibility(View.GONE);
                holder.btn_tag_two.setVisibility(View.GONE);
                holder.btn_tag_three.setVisibility(View.GONE);
                // Only three labels exist. Index 0 and index 1 fill their own labels, and every
                // later index writes tags.get(2) into the third label, so tags after the third
                // never appear.
                if (tags.size()>0){
                    for (int i = 0; i < tags.size(); i++) {
                        if (i==0){
                            // A tag whose trimmed length exceeds four shows its first four
                            // untrimmed characters plus "..."; for example, "考试证书认证" becomes
                            // "考试证书...".
                            if (tags.get(0).trim().length()>4){
                                String tag=tags.get(0).substring(0,4);
                                holder.btn_tag_one.setText(tag+"...");
                            }else {
                                holder.btn_tag_one.setText(tags.get(0));
                            }
                            holder.btn_tag_one.setVisibility(View.VISIBLE);
                        }else if (i==1){
                            if (tags.get(1).trim().length()>4){
                                String tag=tags.get(1).substring(0,4);
                                holder.btn_tag_two.setText(tag+"...");
                            }else {
                                holder.btn_tag_two.setText(tags.get(1));
                            }
                            holder.btn_tag_two.setVisibility(View.VISIBLE);
                        }else {
                            if (tags.get(2).trim().length()>4){
                                String tag=tags.get(2).substring(0,4);
                                holder.btn_tag_three.setText(tag+"...");
                            }else {
                                holder.btn_tag_three.setText(tags.get(2));
                            }
                            holder.btn_tag_three.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }else {
                // A row without tags hides every label.
                holder.btn_tag_one.setVisibility(View.GONE);
                holder.btn_tag_two.setVisibility(View.GONE);
                holder.btn_tag_three.setVisibility(View.GONE);
            }
            
        }
    }
    
    @Override
    public int getItemCount() {
        //这儿定义的是一共的Item的个数
        int itemCount = lists == null ? 0 : lists.size();
        // Each extra view adds one position. For example, 5 rows with a header and a footer give 7
        // positions: the header at 0 and the footer at 6.
        if (VIEW_FOOTER != null){
            itemCount++;
        }
        if (VIEW_HEADER != null){
            itemCount++;
        }
        return itemCount;
    }
    //重写首尾的判断
    @Override
    public int getItemViewType(int position) {
        // The header check runs first, so with an empty list and both views present, position 0 is
        // the header and position 1 the footer.
        if (isHeaderView(position)) return TYPE_HEADER;
        if (isFooterView(position)) return TYPE_FOOTER;
        return TYPE_NORMAL;
    }
    
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        try {
            // Keeps the first RecyclerView this adapter is attached to, then installs the grid
            // span lookup if it applies; any exception is only printed.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Inflates with no parent, so the layout root's layout_* attributes are not applied and the
     * view is not attached here.
     */
    private View getLayout(int id) {
        return LayoutInflater.from(mContext).inflate(id, null);
    }
    
    public class MViewHolder extends RecyclerView.ViewHolder {
        
        @BindView(R.id.item_title)
        TextView itemTitle;
        @BindView(R.id.item_time)
        AutoLinearLayout itemTime;
        @BindView(R.id.item_status)
        TextView itemStatus;
        @BindView(R.id.item_participation)
        TextView itemDuration;
        @BindView(R.id.item_layout)
        AutoRelativeLayout lineimage;
        @BindView(R.id.btn_tag_one)
        TextView btn_tag_one;
        @BindView(R.id.btn_tag_two)
        TextView btn_tag_two;
        @BindView(R.id.btn_tag_three)
        TextView btn_tag_three;
        @BindView(R.id.rela_item)
        AutoRelativeLayout relaitem;
        
        MViewHolder(View itemView) {
            super(itemView);
            if (itemView != VIEW_HEADER && itemView != VIEW_FOOTER) {
                ButterKnife.bind(this, itemView);
            }
            
        }
        
        
    }
    /**
     * 添加HeadView
     */
    public void  addHeaderView(View headerView){
        // Only one header is allowed; a second call throws IllegalStateException.
        if (haveHeaderView()){
            throw new IllegalStateException("hearview has already exists!");
        }else {
            // Forces full width and wrapped height, whatever layout params the view had before.
            headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_HEADER=headerView;
            ifGridLayoutManager();
            // Reports the insert at position 0 so the existing rows shift down by one.
            notifyItemInserted(0);
        }
    }
    /**
     * 添加FootView
     */
    public void  addFooterView(View footView){
        // Only one footer is allowed; a second call throws IllegalStateException.
        if (haveFooterView()){
            throw new IllegalStateException("footerView has already exists!");
        }else {
            footView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_FOOTER=footView;
            ifGridLayoutManager();
            // The footer is already counted at this point, so getItemCount()-1 is its new
            // position; for example, 5 rows and no header give position 5.
            notifyItemInserted(getItemCount()-1);
        }
    }
    /**
     * 如果是GridLayoutManager 布局管理器
     */
    private void ifGridLayoutManager() {
        // Does nothing until the adapter is attached; onAttachedToRecyclerView calls it again at
        // that point.
        if (mRecyclerView == null) return;
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.getSpanSizeLookup();
            // Replaces any existing lookup: the header and footer take every span of their row,
            // and each normal item takes one span.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (isHeaderView(position) || isFooterView(position)) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }
    
    //以下都是首尾的判断
    private boolean haveHeaderView() {
        return VIEW_HEADER != null;
    }
    public boolean haveFooterView(){
        return VIEW_FOOTER != null;
    }
    private boolean isHeaderView(int position) {
        return haveHeaderView() && position == 0;
    }
    
    private boolean isFooterView(int position) {
        // Depends on getItemCount, so the footer position moves whenever the list or the header
        // changes.
        return haveFooterView()&& position == (getItemCount()-1);
    }
    
    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }
    
    public List<CertificateTwoBean> getLists() {
        return lists;
    }
}
