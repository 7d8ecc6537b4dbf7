/*
 * Shows a ranking list in a RecyclerView, one row per ContentBean with a rank badge, avatar,
 * member name and score, plus an optional single header and footer. Adapter positions are
 * translated to list indexes by skipping the header, so header, rows and footer occupy 0, 1..n and
 * n+1. getItemCount, getItemViewType and the isHeaderView/isFooterView checks all rely on the same
 * VIEW_HEADER and VIEW_FOOTER fields, which also decide full-width spans in a grid. Header and
 * footer can each be added once, and span handling takes effect only after the adapter is attached
 * to its RecyclerView.
 */
package com.calravia.yunketang.fragment.answer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.calravia.yunketang.R;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class RankListAdapter extends  RecyclerView.Adapter<RankListAdapter.MViewHolder> {
    private Context mContext;
    /**
     * Starts empty, so before setLists is called the count is only the header and footer, if
     * present.
     */
    private List<ContentBean> lists=new ArrayList<>();
    private RecyclerView mRecyclerView;
    /**
     * Shared across binds and overwritten on each one, so it holds only the most recently bound
     * entry.
     */
    private ContentBean been;
    private OnRecyclerItemClickerListener onItemClick;

    /**
     * One view instance each, which every header or footer holder wraps.
     */
    private View VIEW_FOOTER;
    private View VIEW_HEADER;
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;

    public RankListAdapter(Context context) {
        mContext = context;
    }
    public void setLists(List<ContentBean> lists) {
        this.lists = lists;
    }
    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent,final int viewType) {
        // Header and footer holders always wrap the single stored view rather than inflating a new
        // one.
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        }
        if(viewType == TYPE_HEADER){
            return new MViewHolder(VIEW_HEADER);
        }
        return new MViewHolder(getLayout(R.layout.rank_list_item));
    }
    @Override
    public void onBindViewHolder(final MViewHolder holder, int position) {
        // Header and footer rows carry no data, so binding stops before any list lookup.
        if (isHeaderView(position)||isFooterView(position)){
            return;
        }
        if (haveHeaderView()){
            //因为有头部view，所以要在整体上向前挪一个位置
            position--;
        }
        //对holder进行赋值
        been=lists.get(position);
        RequestOptions option = new RequestOptions();
        option.placeholder(R.mipmap.loding_img);
        option.error(R.mipmap.lodingerror);

        // Example with a header: adapter position 1 becomes index 0 and gets rank_one; index 3
        // gets rank_public and the number "4". Ranks follow list order only, as the adapter does
        // not sort by score.
        if(position==0){
            Glide.with(mContext).load(R.mipmap.rank_one).apply(option).into(holder.image_rank);
            holder.text_number.setVisibility(View.GONE);
        }else if(position==1){
            Glide.with(mContext).load(R.mipmap.rank_two).apply(option).into(holder.image_rank);
            holder.text_number.setVisibility(View.GONE);
        }else if(position==2){
            Glide.with(mContext).load(R.mipmap.rank_three).apply(option).into(holder.image_rank);
            holder.text_number.setVisibility(View.GONE);
        }else {
            Glide.with(mContext).load(R.mipmap.rank_public).apply(option).into(holder.image_rank);
            holder.text_number.setVisibility(View.VISIBLE);
            holder.text_number.setText(position + 1 + "");
        }
        RequestOptions options = RequestOptions.bitmapTransform( new CircleCrop());
        options.placeholder(R.mipmap.user_defult_icon);
        options.error(R.mipmap.user_defult_icon);
        Glide.with(mContext).load(been.getHeadImgUrl()).apply(options).into(holder.image_logo_two);
        holder.text_name.setText(been.getMemberName());
        holder.text_ranknumber.setText(been.getScore()+"");
    }


    @Override
    public int getItemCount() {
        int begin;
        if (lists == null) {
            begin = 0;
        } else {
            begin = lists.size();
        }
        if (VIEW_FOOTER != null)
            begin++;
        if (VIEW_HEADER != null) {
            begin++;
        }


        return begin;
    }
    @Override
    public int getItemViewType(int position) {
        // The header check comes first, so with a header, a footer and no entries, position 0 is
        // header and 1 is footer.
        if(isHeaderView(position)){
            return TYPE_HEADER;
        } else if (isFooterView(position)) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Only the first RecyclerView is kept; span sizes are installed here too, which covers a
        // header or footer added before attachment.
        try {
            if(mRecyclerView==null){
                mRecyclerView=recyclerView;
            }
            ifGridLayoutManager();
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Used for header and footer as well, but its fields are looked up as if the view were a
     * rank_list_item row.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {
         ImageView image_rank;
         TextView text_number;
         TextView text_ranknumber;
         TextView text_name;
         CircleImageView image_logo_two;
        MViewHolder(View itemView) {
            super(itemView);
            image_rank = (ImageView) itemView.findViewById(R.id.image_rank);
            text_number = (TextView) itemView.findViewById(R.id.text_number);
            text_ranknumber = (TextView) itemView.findViewById(R.id.text_ranknumber);
            text_name = (TextView) itemView.findViewById(R.id.text_name);
            image_logo_two = (CircleImageView) itemView.findViewById(R.id.image_logo_two);
        }
    }
    private View getLayout(int id) {
        // Inflating with a null parent means the layout root's layout_ attributes are not applied.
        return LayoutInflater.from(mContext).inflate(id, null);
    }
    public void addHeaderView(View headerView) {
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            headerView.setLayoutParams(params);
            VIEW_HEADER = headerView;
            ifGridLayoutManager();
            //不刷新列表就不显示
            notifyItemInserted(0);
        }
    }
    public void addFooterView(View footerView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            footerView.setLayoutParams(params);
            VIEW_FOOTER = footerView;
            ifGridLayoutManager();
            // VIEW_FOOTER is set before this call, so getItemCount already includes the footer and
            // its last index is the footer's position.
            notifyItemInserted(getItemCount() - 1);
        }
    }
    private void ifGridLayoutManager() {
        // Before attachment there is no RecyclerView, so the span setup waits for
        // onAttachedToRecyclerView.
        if (mRecyclerView == null) return;
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.getSpanSizeLookup();
            // Replaces any existing lookup: header and footer span every column, each rank row
            // takes one.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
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
        // Example: 3 entries plus header and footer give count 5, so the footer sits at position
        // 4.
        return haveFooterView() && position == getItemCount() - 1;
    }
    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick1) {
        this.onItemClick = onItemClick1;
    }

}
