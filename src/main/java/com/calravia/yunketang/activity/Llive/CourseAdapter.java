/*
 * Shows a list of DataBean course entries in a RecyclerView, with an optional single header view
 * and single footer view around them. getItemCount adds one slot for each of these,
 * getItemViewType maps position 0 and the last position to them, and onBindViewHolder shifts the
 * position back by one when a header exists before reading the list. When attached to a
 * GridLayoutManager, a span lookup makes the header and footer fill a whole row. A click on an
 * item's row layout goes to the listener from setOnItemClick, carrying the list index.
 */
package com.calravia.yunketang.activity.Llive;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calravia.yunketang.R;
import com.calravia.yunketang.fragment.home.DataBean;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.utils.RadiuImageView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.MViewHolder> {
    private Context mContext;
    private OnRecyclerItemClickerListener onItemClick;

    /**
     * Replaced wholesale by setLists; a null list counts as zero items in getItemCount.
     */
    private List<DataBean> lists = new ArrayList<>();
    // 可选的头部和尾部布局
    private View VIEW_HEADER, VIEW_FOOTER;
    // 定义的 类型
    private int TYPE_NORMAL = 1000, TYPE_HEADER = 1001, TYPE_FOOTER = 1002;

    public CourseAdapter(Context context) {
        mContext = context;
    }

    /**
     * Stores the given reference without notifying the RecyclerView, so the caller has to trigger
     * a refresh for the new data to show.
     */
    public void setLists(List<DataBean> Lists) {
        lists = Lists;
    }


    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        //当viewType为TYPE_FOOTER传入响应布局，TYPE_HEADER传入对应布局，其他则传入另外的布局
        if (viewType == TYPE_FOOTER) {
            // Header and footer holders wrap the single stored view instead of inflating a new
            // one.
            return new MViewHolder(VIEW_FOOTER);
        } else if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        } else {
            // Every other view type gets a freshly inflated course_item layout.
            return new MViewHolder((getLayout(R.layout.course_item)));

        }


    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, int position) {
        final int mposition;
        //判断当前对应的类型是正常类型，进行相应的数据绑定
        if (isHeaderView(position) || isFooterView(position)) {
            return;
        }
        // Converts the adapter position to a list index; for example, with a header, position 3
        // reads lists.get(2).
        if (haveHeaderView()) {
            mposition = position - 1;
        } else {
            mposition = position;
        }

        String headimgurl = lists.get(mposition).getCoverImg();
        // When the cover URL is null, no image request is made; otherwise Glide shows the
        // placeholder while loading and the error image on failure.
        if (headimgurl != null) {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.mipmap.loding_img);
            requestOptions.error(R.mipmap.lodingerror);
            Glide.with(mContext)
                    .load(lists.get(mposition).getCoverImg())
                    .apply(requestOptions)
                    .into(holder.lubo_item_Iv);
        }

        holder.lubo_item_title_tv.setText(lists.get(mposition).getTitle());
        holder.f1_teachername.setText("讲师："+lists.get(mposition).getTeacherName());
        // The listener gets mposition, the list index, not the adapter position. setOnItemClick
        // must have been called before a row is clicked.
        holder.lubo_item_RL.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onItemClick.onRecyclerItemClick(v, mposition);

            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts list items plus the decorations; for example, 5 courses with both a header and a
        // footer give 7.
        int begin = (lists == null) ? 0 : lists.size();
        if (VIEW_FOOTER != null) begin++;
        if (VIEW_HEADER != null) begin++;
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

    private RecyclerView mRecyclerView;

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        try {
            // Because the first test requires mRecyclerView to be null, only the first
            // RecyclerView attached is stored; later attachments keep it.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            // Any exception from setting up the span lookup is printed and swallowed, so
            // attachment still completes.
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private View getLayout(int layoutId) {
        // Inflates with a null parent, so the item root's XML layout parameters are not resolved
        // against the RecyclerView.
        return LayoutInflater.from(mContext).inflate(layoutId, null);
    }

    //添加HeadView <网格布局>
    public void addHeaderView(View headerView) {
        // Only one header is allowed; a second call throws instead of replacing it.
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            headerView.setLayoutParams(params);
            VIEW_HEADER = headerView;
            // Covers a header added after attachment. Before attachment this returns early, and
            // onAttachedToRecyclerView applies the lookup later.
            ifGridLayoutManager();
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
            // getItemCount already includes the new footer, so its last index is the footer's
            // position.
            notifyItemInserted(getItemCount() - 1);
        }
    }


    // 网格布局时让头部和尾部占满一整行
    private void ifGridLayoutManager() {
        if (mRecyclerView == null) return;
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a span count of 3, the header at position 0 takes all 3 columns while
                    // each course takes 1.
                    return (isHeaderView(position) || isFooterView(position)) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }


    /**
     * 判断是否有HeaderView
     */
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
        // Depends on getItemCount, so the footer position moves whenever the list length changes.
        return haveFooterView() && position == getItemCount() - 1;
    }


    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;

    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        TextView lubo_item_title_tv, lubo__time_tv,f1_teachername;
        ImageView lubo_item_Iv_bot;
        RadiuImageView lubo_item_Iv;
        AutoRelativeLayout lubo_item_RL;

        /**
         * Looks up the views used by onBindViewHolder by their ids in the inflated item.
         */
        MViewHolder(@NonNull View itemView) {
            super(itemView);
            lubo_item_title_tv = (TextView) itemView.findViewById(R.id.lubo_item_title_tv);
            lubo_item_Iv = (RadiuImageView) itemView.findViewById(R.id.lubo_item_Iv);
            f1_teachername = (TextView) itemView.findViewById(R.id.f1_teachername);
            lubo_item_RL = (AutoRelativeLayout) itemView.findViewById(R.id.lubo_item_RL);


        }
    }
}
