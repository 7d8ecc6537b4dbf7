/*
 * Shows message items in a RecyclerView, with an optional single header and footer around them.
 * List positions shift by one when a header exists. The header sits at position 0 and the footer
 * at the last position, and getItemViewType, onCreateViewHolder and onBindViewHolder all use the
 * same isHeaderView and isFooterView checks. When the adapter is attached to a grid, a span lookup
 * makes the header and footer fill a whole row. Data is swapped in with setLists, which does not
 * notify the RecyclerView.
 */
package com.calravia.yunketang.fragment.my.activity.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.httpinfo.BannerInfo;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;

import java.util.ArrayList;
import java.util.List;

public class MyMessageAdapter extends RecyclerView.Adapter<MyMessageAdapter.MViewHolder>
{
    private Context mContext;
    /**
     * Header and footer views are held directly; each can be added only once, and whether they are
     * present changes the item count and the position mapping.
     */
    private View VIEW_FOOTER, VIEW_HEADER;
    private RecyclerView mRecyclerView;
    private OnRecyclerItemClickerListener onItemClick;//自定义监听事件
    private List<BannerInfo.DataBean> lists = new ArrayList<>();

    /**
     * View-type codes; the header and footer types map straight to the stored views in
     * onCreateViewHolder.
     */
    private int TYPE_NORMAL = 1000;//普通布局
    private int TYPE_HEADER = 1001;//头
    private int TYPE_FOOTER = 1002;//尾

    public MyMessageAdapter(Context context)
    {
        this.mContext = context;
    }

    /**
     * Replaces the list reference without any notify call, so the caller must refresh the adapter
     * afterwards.
     */
    public void setLists(List<BannerInfo.DataBean> lists)
    {
        this.lists = lists;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        //不同的布局，引入不同的holer
        if (type == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        }
        if (type == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        return new MViewHolder(getLayout(R.layout.my_message_item));
    }

    @Override
    public void onBindViewHolder(final MViewHolder holder, int position) {
        // Header and footer holders keep the views exactly as they were passed in, so nothing is
        // bound for them.
        if (isHeaderView(position) || isFooterView(position)) {
            return;
        }
        // Example: with a header and three items, adapter positions 1 to 3 read list indexes 0 to
        // 2.
        int newPosition = position;
        if (haveHeaderView()){
            newPosition = position - 1;
        }
        BannerInfo.DataBean been = lists.get(newPosition);
        holder.text_term.setText(been.getTitle());
        holder.text_content.setText(been.getContent());
        holder.text_time.setText(been.getTime());
        final int mposition = newPosition;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) onItemClick.onRecyclerItemClick(v, mposition);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is the list size plus one for each added header or footer, and a null list
        // counts as zero items; e.g. three items with both extras gives 5.
        int itemcount=lists == null ? 0 : lists.size();
        if (null != VIEW_FOOTER) {
            itemcount++;
        }
        if (null != VIEW_HEADER) {
            itemcount++;
        }
        return itemcount;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderView(position)){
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
            // Keeps only the first RecyclerView this adapter is attached to, then applies the grid
            // span rule in case the layout manager is a grid.
            if (mRecyclerView == null && mRecyclerView != recyclerView){
                mRecyclerView = recyclerView;
            }
            ifGridLayoutManager();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private View getLayout(int id){
        // Inflates with no parent, so the layout_ attributes on the XML root are not applied as
        // layout params.
        return LayoutInflater.from(mContext).inflate(id,null);
    }

    //添加头部
    public void addHeaderView(View headerView) {
        // A second header throws IllegalStateException instead of replacing the first one.
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            headerView.setLayoutParams(params);
            VIEW_HEADER = headerView;
            ifGridLayoutManager();
            // The header takes position 0, so every existing item shifts down by one.
            notifyItemInserted(0);
        }
    }

    //添加底部
    public void addFooterView(View footerView) {
        if (haveFooterView())
            throw new IllegalStateException("footerView has already exists!");
        else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            footerView.setLayoutParams(params);
            VIEW_FOOTER = footerView;
            ifGridLayoutManager();
            // This runs after the footer is stored, so getItemCount already includes it and the
            // insert lands on the last position.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * Does nothing until a RecyclerView is attached; a header or footer added before that gets its
     * full-row span in onAttachedToRecyclerView.
     */
    private void ifGridLayoutManager(){
        if (mRecyclerView == null) return;
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager){
            final GridLayoutManager gridLayoutManager = ((GridLayoutManager) layoutManager);
            gridLayoutManager.getSpanSizeLookup();
            //头部和底部占满一整行
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Example: on a 3-column grid the header and footer use span 3, and every
                    // message item uses span 1.
                    return isHeaderView(position)||isFooterView(position)?gridLayoutManager.getSpanCount():1;
                }
            });
        }
    }

    private boolean haveHeaderView(){
        return VIEW_HEADER != null;
    }

    public boolean haveFooterView() {
        return VIEW_FOOTER != null;
    }

    private boolean isHeaderView(int position) {
        return haveHeaderView()&&position==0;
    }

    private boolean isFooterView(int position) {
        // Depends on getItemCount, so the footer is always the last position whatever the list
        // size.
        return haveFooterView()&&(position==getItemCount()-1);
    }

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    //holder
    public class MViewHolder extends RecyclerView.ViewHolder {
        TextView text_term,text_content,text_time;
        MViewHolder(View view) {
            super(view);
            text_term = view.findViewById(R.id.text_term);
            text_content = view.findViewById(R.id.text_content);
            text_time = view.findViewById(R.id.text_time);
        }
    }
}
