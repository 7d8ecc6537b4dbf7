/*
 * Shows a list of ConditionsBeen entries as selectable rows, with at most one header view and one
 * footer view around them. When a header exists, adapter positions are one higher than list
 * indexes, so bind and click code convert back before reading the list. A row is drawn as chosen
 * when its list index equals selectedId or its value equals FileId. Taps are passed to the
 * listener with the list index. Under a GridLayoutManager, the header and footer take a full row.
 */
package com.calravia.yunketang.activity.course;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calravia.yunketang.R;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;

import java.util.ArrayList;
import java.util.List;

public class LessonsAdapter extends RecyclerView.Adapter<LessonsAdapter.MViewHolder> {
    /**
     * setLists replaces this reference and does not call any notify method, so callers must
     * refresh the adapter themselves.
     */
    private List<ConditionsBeen> lists = new ArrayList<>();
    /**
     * These three codes are returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    private View VIEW_HEADER;
    private View VIEW_FOOTER;
    private RecyclerView mRecyclerView;
    /**
     * This is a list index, not an adapter position; -1 matches no row.
     */
    private int selectedId = -1;
    private OnRecyclerItemClickerListener onItemClick;
    private Context mContext;
    /**
     * It is compared with each entry's getValue() to mark a default choice, so it must not be
     * null.
     */
    private String FileId="";

    public void setLists(List<ConditionsBeen> lists) {
        this.lists = lists;
    }

    public LessonsAdapter(Context mContext) {
        this.mContext=mContext;
    }

    public String getFileId() {
        return FileId;
    }

    public void setFileId(String fileId) {
        FileId = fileId;
    }

    /**
     * The header and footer reuse this holder as well, but they are never bound, so their fields
     * are never touched.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {
        TextView btn_text_lessiom;
        ImageView image_bag;

        MViewHolder(View view) {
            super(view);
            btn_text_lessiom = view.findViewById(R.id.btn_text_lessiom);
            image_bag=view.findViewById(R.id.image_bag);
        }
    }


    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header and footer holders wrap the one stored view, which is why addHeaderView and
        // addFooterView allow only one of each.
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        } else if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }else {
            return new MViewHolder(getLayout(R.layout.lessiom_item));
        }

    }

    public void setSelectedId(int selectedId){
        this.selectedId=selectedId;
    }

    @Override
    public void onBindViewHolder(final MViewHolder holder, final int position) {
        //如果是头部或底部  直接返回
        if (isHeaderView(position)) {
            return;
        }
        if (isFooterView(position)) {
            return;
        }

        // For example, with a header, adapter position 3 maps to list index 2.
        final int mposition = haveHeaderView() ? position - 1 : position;
        holder.btn_text_lessiom.setText(lists.get(mposition).getLabel());


        // 设置占位图
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.loding_img);

        // 设置加载错误的图片
        options.error(R.mipmap.lodingerror);

        // Both branches set the image and the text colour, so a recycled holder never keeps the
        // previous row's look.
        if(selectedId==mposition){
            //设置图片
            Glide.with(mContext).load(R.mipmap.btn_yes_choose).apply(options).into(holder.image_bag);
            holder.btn_text_lessiom.setTextColor(Color.parseColor("#2075F5"));
        }else {
            //设置图片
            Glide.with(mContext).load(R.mipmap.btn_no_choose).apply(options).into(holder.image_bag);
            holder.btn_text_lessiom.setTextColor(Color.parseColor("#333333"));
        }


        //如果默认选中项
        if(FileId.equals(lists.get(mposition).getValue())){
            //设置图片
            Glide.with(mContext).load(R.mipmap.btn_yes_choose).apply(options).into(holder.image_bag);
            holder.btn_text_lessiom.setTextColor(Color.parseColor("#2075F5"));
        }



        holder.btn_text_lessiom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mposition is captured at bind time and reported as a list index.
                onItemClick.onRecyclerItemClick(v, mposition);
            }
        });
    }


    @Override
    public int getItemCount() {
        // For example, 5 items plus a header and a footer gives 7.
        int begin = lists == null ? 0 : lists.size();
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
        } else if (isFooterView(position)) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }


    //拿到目前的RecyclerView对象，并且做一些初始化的工作
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        try {
            // Only the first RecyclerView the adapter is attached to is stored.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            // This reapplies the full-width rule in case a header or footer was added before
            // attaching.
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private View getLayout(int layoutId) {
        // Because no parent is passed, the root layout params in the XML are not applied.
        return LayoutInflater.from(mContext).inflate(layoutId, null);
    }

    public void addHeaderView(View view) {
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            // The view is given full width and wrap-content height before it is stored.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_HEADER = view;
            //头部已添加 需判断是否 GridLayoutManager
            ifGridLayoutManager();
            //刷新
            notifyItemInserted(0);
        }
    }
    public void addFooterView(View view) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Once this is set, getItemCount already counts the footer, so getItemCount() - 1 is
            // the footer's position.
            VIEW_FOOTER = view;
            //底部已添加 需判断是否 GridLayoutManager
            ifGridLayoutManager();
            //刷新
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * 如果是GridLayoutManager表格布局,头部、底部占满1行
     */
    private void ifGridLayoutManager() {
        // Before attaching there is no RecyclerView, and onAttachedToRecyclerView calls this again
        // later.
        if (mRecyclerView == null) return;
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager manager = (GridLayoutManager) layoutManager;
            manager.getSpanSizeLookup();
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // For example, with a span count of 3, the header and footer take 3 spans and
                    // each row takes 1, so rows sit three to a line.
                    return (isHeaderView(position) || isFooterView(position)) ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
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
        // This relies on getItemCount, so the footer is always the last position.
        return haveFooterView() && position == (getItemCount() - 1);
    }

    /**
     * The click handler calls this listener directly, so it must be set before any row is tapped.
     */
    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick){
        this.onItemClick=onItemClick;
    }
}
