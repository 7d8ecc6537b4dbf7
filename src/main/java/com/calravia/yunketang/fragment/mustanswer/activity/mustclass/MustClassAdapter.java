/*
 * Shows the class list on the right, with optional single header and footer views around the data
 * rows. Header and footer occupy adapter positions 0 and count-1. onBindViewHolder therefore
 * shifts positions by one when a header exists and passes data indices, not adapter positions, to
 * the click listener. When the attached RecyclerView uses a GridLayoutManager, a span lookup makes
 * the header and footer fill a full row.
 */
package com.calravia.yunketang.fragment.mustanswer.activity.mustclass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.fragment.mustanswer.been.MustClassBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemanswertwoListener;
import com.calravia.yunketang.utils.RadiuImageView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class MustClassAdapter extends RecyclerView.Adapter<MustClassAdapter.MViewHolder> {

    /**
     * setLists replaces this reference directly. The activity passes in the presenter's list, so
     * changes to that list show after a notify call.
     */
    private List<MustClassBeen> lists = new ArrayList<>();

    private OnRecyclerItemanswertwoListener onItemClick;
    /*三种类别*/
    private View VIEW_HEADER;
    private View VIEW_FOOTER;
    /**
     * View-type codes returned by getItemViewType, which onCreateViewHolder switches on.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    private Context mContext;
    //标志位
    private String judje = "";

    public void setLists(List<MustClassBeen> lists) {
        this.lists = lists;
    }

    public MustClassAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header and footer views are wrapped as they are, with no inflation.
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        } else if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        // Inflates the data row against the parent so the XML root's layout params are kept.
        return new MViewHolder(LayoutInflater.from(mContext).inflate(R.layout.class_main_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, final int i) {
        if (isHeaderView(i) || isFooterView(i)) {
            return;
        }
        // Turns the adapter position into a data index. With a header, adapter position 3 maps to
        // item 2.
        final int mposition = haveHeaderView() ? i - 1 : i;
        try {
            // The top banner in the row is shown only on the first data item.
            if (mposition == 0) {
                holder.rela_top.setVisibility(View.VISIBLE);
            } else {
                holder.rela_top.setVisibility(View.GONE);
            }
            holder.f1_name_tv.setText(lists.get(mposition).getTitle());
            holder.f1_remark.setText(lists.get(mposition).getRemark());
            holder.f1_teacher.setText("讲师："+lists.get(mposition).getTeacherName());
            holder.text_totletime.setText(lists.get(mposition).getShowVideoTime());
            if(lists.get(mposition).isNew()){
                holder.image_news.setVisibility(View.VISIBLE);
            }else{
                holder.image_news.setVisibility(View.GONE);
            }
            // The listener receives mposition, the data index. onItemClick must be set before the
            // user clicks, or the call throws.
            holder.vper_item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.onRecyclerItemClick(v, mposition);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    @Override
    public int getItemCount() {
        // Counts data rows plus one for each extra view. For example, 10 items with both a header
        // and a footer gives 12.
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
        }
        if (isFooterView(position)) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        try {
            // Keeps the first RecyclerView this adapter is attached to, then updates its span
            // lookup if it uses a grid.
            if (null == mRecyclerView && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflating with a null root drops the XML root's layout params. This is why header and footer
     * get explicit MATCH_PARENT/WRAP_CONTENT params.
     */
    private View getLayout(int id) {
        return LayoutInflater.from(mContext).inflate(id, null);
    }

    public void addHeaderView(View headerView) {
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            this.VIEW_HEADER = headerView;
            ifGridLayoutManager();
            // The header always sits at adapter position 0.
            notifyItemInserted(0);
        }

    }

    public void addFooterView(View footerView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            this.VIEW_FOOTER = footerView;
            ifGridLayoutManager();
            // getItemCount already includes the new footer, so count-1 is the footer's position.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * Only acts once a RecyclerView is known. For a grid it replaces the span lookup, so header
     * and footer take getSpanCount() columns and data rows take 1.
     */
    private void ifGridLayoutManager() {
        if (mRecyclerView == null) {
            return;
        }
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = ((GridLayoutManager) layoutManager);
            gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (isHeaderView(position) || isFooterView(position)) ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    private RecyclerView mRecyclerView;

    private boolean haveHeaderView() {
        return VIEW_HEADER != null;
    }

    public boolean haveFooterView() {
        return VIEW_FOOTER != null;
    }

    /**
     * True only at position 0, and only when a header exists.
     */
    private boolean isHeaderView(int position) {
        return haveHeaderView() && position == 0;
    }

    /**
     * True only at the last position, and only when a footer exists. With no data and only a
     * footer, that is position 0.
     */
    private boolean isFooterView(int position) {
        return haveFooterView() && position == getItemCount() - 1;
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        TextView f1_name_tv;
        TextView f1_remark;
        TextView f1_teacher;
        TextView text_totletime;
        ImageView image_news;
        AutoRelativeLayout rela_top;
        AutoRelativeLayout vper_item_layout;
        RadiuImageView f1_js_icon_iv;

        MViewHolder(View view) {
            super(view);
            f1_name_tv = (TextView) view.findViewById(R.id.f1_name_tv);
            f1_remark = (TextView) view.findViewById(R.id.f1_remark);
            f1_teacher = (TextView) view.findViewById(R.id.f1_teacher);
            text_totletime = (TextView) view.findViewById(R.id.text_totletime);
            rela_top = (AutoRelativeLayout) view.findViewById(R.id.rela_top);
            vper_item_layout = (AutoRelativeLayout) view.findViewById(R.id.vper_item_layout);
            image_news=(ImageView) view.findViewById(R.id.image_news);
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
