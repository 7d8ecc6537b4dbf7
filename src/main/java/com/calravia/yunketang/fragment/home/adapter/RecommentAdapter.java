/*
 * Binds DataBean course entries into cards with a cover image, title, remark, lecturer, tag and
 * view count, and can surround them with one optional header view and one optional footer view.
 * The header sits at adapter position 0 and the footer at the last position, so binding shifts the
 * position down by one before reading the list when a header exists. A tap on a card reports both
 * the value stored by setPosition and the item's list index. The RecyclerView remembered on
 * attachment is used to give the header and footer a full grid row whenever a GridLayoutManager is
 * in use.
 */
package com.calravia.yunketang.fragment.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calravia.yunketang.R;
import com.calravia.yunketang.fragment.home.DataBean;
import com.calravia.yunketang.fragment.home.been.OnMainRecyclerItemClickerListener;
import com.calravia.yunketang.utils.RadiuImageView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecommentAdapter extends RecyclerView.Adapter<RecommentAdapter.MViewHolder> {
    private Context mContext;
    Activity activity;
    private List<DataBean> lists = new ArrayList<>();
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    private OnMainRecyclerItemClickerListener onItemClick;
    /**
     * Passed as the second argument of every click callback; it stays 0 unless setPosition is
     * called.
     */
    private int girdPosition;

    public RecommentAdapter(Context mContext, Activity activity) {
        this.mContext = mContext;
        this.activity = activity;

    }

    public void setPosition(int girdPosition) {
        this.girdPosition = girdPosition;
    }

    /**
     * Stores the reference without notifying, so the caller must trigger a refresh; a null list
     * counts as zero items in getItemCount.
     */
    public void setLists(List<DataBean> lists) {
        this.lists = lists;
    }

    /**
     * Header and footer reuse the single View instances stored by the add methods; every other row
     * inflates recomment_main_item.
     */
    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        } else if (viewType == TYPE_HEADER) {

            return new MViewHolder(VIEW_HEADER);
        } else {
            return new MViewHolder(getLayout(R.layout.recomment_main_item));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, int position /*根据position添加类型来绑定ViewHolder*/) {
        // Header and footer rows carry no DataBean, so nothing is bound for them.
        if (isHeaderView(position)) {
            return;
        } else if (isFooterView(position)) {
            return;
        } else {
            // Turns the adapter position into a list index: with a header, position 1 is
            // lists.get(0).
            if (haveHeaderView()) {
                position--;
            }
            // Without a cover URL no load starts, and the recycled holder's previous image is
            // cleared.
            if (lists.get(position).getCoverImg() != null) {
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.mipmap.loding_img);
                requestOptions.error(R.mipmap.lodingerror);
                Glide.with(mContext).load(lists.get(position).getCoverImg()).apply(requestOptions).into(holder.f1_js_icon_iv);
            } else {
                Glide.with(mContext).clear(holder.f1_js_icon_iv);
            }

            // The title is shown with a fixed run of leading spaces.
            holder.f1_js_name_tv.setText("      " + lists.get(position).getTitle());
            holder.f1_remark.setText(lists.get(position).getRemark());
            // Shows the teacher name after a lecturer label.
            holder.f1_teacher.setText("讲师：" + lists.get(position).getTeacherName());
            holder.text_tag.setText(lists.get(position).getTag());
            // Set visible on every bind because holders are recycled.
            holder.line_viewcount.setVisibility(View.VISIBLE);
            // Concatenating with an empty string turns the count into text; TextView.setText with
            // a bare int would be read as a string resource id.
            holder.text_viewcount.setText("" + lists.get(position).getViewCount());
            final int mposition = position;
            holder.line_dianbo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // girdPosition is read when the tap happens, so a later setPosition changes
                    // what already-bound rows report; mposition was fixed at bind time.
                    onItemClick.onRecyclerItemClick(v, girdPosition, mposition);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Example: three items plus a footer and no header give 4, and the footer sits at position
        // 3.
        int itemCount = lists == null ? 0 : lists.size();
        if (VIEW_FOOTER != null) {
            itemCount++;
        }
        if (VIEW_HEADER != null) {
            itemCount++;
        }
        return itemCount;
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

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        try {
            // Assigns only while no RecyclerView is stored yet, so the first attachment wins.
            if (this.mRecyclerView == null && this.mRecyclerView != recyclerView) {
                this.mRecyclerView = recyclerView;
            }
            // Covers a header or footer added before attachment, when the add methods found
            // mRecyclerView null and skipped the span setup.
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null parent leaves the root's XML layout_* attributes unapplied; the LayoutManager
     * supplies default params.
     */
    private View getLayout(int resId) {
        return LayoutInflater.from(mContext).inflate(resId, null);
    }

    //添加headerView
    public void addHeaderView(View headView) {
        // A second header is rejected with an exception rather than replacing the first.
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            headView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_HEADER = headView;
            ifGridLayoutManager();
            // The header always takes adapter position 0.
            notifyItemInserted(0);
        }
    }

    //添加footerView
    public void addFooterView(View footView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            footView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_FOOTER = footView;
            ifGridLayoutManager();
            // Counted after VIEW_FOOTER is set, so the new footer is the last position: with two
            // items and no header it is reported at 2.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    // header and footer take the full row in a grid
    private void ifGridLayoutManager() {
        if (mRecyclerView == null) return;
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            // Header and footer span every column, and all other rows take one; the check runs at
            // layout time against the current count.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (isHeaderView(position) || isFooterView(position)) ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
                }
            });
        }
    }

    private View VIEW_HEADER, VIEW_FOOTER;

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
        // The footer index depends on getItemCount, so it moves whenever the list size changes.
        return haveFooterView() && position == getItemCount() - 1;
    }

    public void setOnItemClick(OnMainRecyclerItemClickerListener mOnItemClickListener) {
        this.onItemClick = mOnItemClickListener;
    }

    /**
     * Ids equal adapter positions, so they follow position and not item identity.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Null until onAttachedToRecyclerView runs; ifGridLayoutManager does nothing while it is null.
     */
    private RecyclerView mRecyclerView;

    /**
     * Also wraps the header and footer views; lookups for ids they lack return null, which is
     * never touched because binding returns early for them.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {
        ImageView lubo_item_Iv_bot;
        RadiuImageView f1_js_icon_iv;
        TextView f1_js_name_tv, f1_remark, f1_teacher, text_tag;
        LinearLayout line_dianbo;
         AutoLinearLayout line_viewcount;
        TextView text_viewcount;

        MViewHolder(View view) {
            super(view);
            f1_js_icon_iv = (RadiuImageView) view.findViewById(R.id.f1_js_icon_iv);
            f1_js_name_tv = (TextView) view.findViewById(R.id.f1_js_name_tv);
            f1_remark = (TextView) view.findViewById(R.id.f1_remark);
            f1_teacher = (TextView) view.findViewById(R.id.f1_teacher);
            text_tag = (TextView) view.findViewById(R.id.text_tag);
            line_dianbo = (LinearLayout) view.findViewById(R.id.line_dianbo);
            text_viewcount = (TextView) view.findViewById(R.id.text_viewcount);
            line_viewcount = view.findViewById(R.id.line_viewcount);
        }
    }
}
