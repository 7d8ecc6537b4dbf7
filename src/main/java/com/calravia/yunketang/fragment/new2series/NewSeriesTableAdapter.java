/*
 * Adapts table entries for a RecyclerView, each shown with a Glide-loaded image, a domain name and
 * a click target that reports the item's data index. At most one header and one footer view are
 * supported, stored as fields. Position 0 is the header when present and the last position is the
 * footer, so data indices are shifted by one under a header. Once attached to a RecyclerView using
 * GridLayoutManager, a span lookup makes the header and footer fill a whole row. A second add of
 * either view throws IllegalStateException.
 */
package com.calravia.yunketang.fragment.new2series;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calravia.yunketang.R;
import com.calravia.yunketang.fragment.new2series.activity.been.TableNewBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewSeriesTableAdapter extends RecyclerView.Adapter<NewSeriesTableAdapter.MViewHolder> {

    private List<TableNewBeen> lists = new ArrayList<>();
    private Context mContext;
    private OnRecyclerItemClickerListener onItemClick;
    //定义选中项
    private int be_selected_item = -1;
    private Map<Integer, Boolean> map = new HashMap<>();
    private int girdPosition;

    public int getBe_selected_item() {
        return be_selected_item;
    }

    public void setBe_selected_item(int be_selected_item) {
        this.be_selected_item = be_selected_item;
    }

    public void setPosition(int position) {
        this.girdPosition = position;
    }


    /**
     * Replaces the reference without any notify call, so callers must notify the adapter
     * themselves after swapping the list.
     */
    public void setLists(List<TableNewBeen> lists) {
        this.lists = lists;
    }

    public List<TableNewBeen> getLists() {
        return lists;
    }

    public NewSeriesTableAdapter(Context mContext, Activity activity) {
        this.mContext = mContext;
        this.activity = activity;
    }

    //条目类型：普通、头部、尾部
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;

    /**
     * Header and footer types reuse the single stored view object, so each can appear only once.
     * Normal items inflate activity_home_table. Binding returns early for header and footer
     * positions, so their holder fields are never used.
     */
    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);

        } else if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);

        } else {
            return new MViewHolder(getLayout(R.layout.activity_home_table));

        }
    }

    @Override
    public void onBindViewHolder(final MViewHolder holder, int position) {
        if (isHeaderView(position)) {
            return;
        }
        if (isFooterView(position)) {
            return;
        }
        // With a header, adapter position 1 maps to lists index 0, so each normal position is
        // decremented once before indexing the data.
        if (haveHeaderView()) {
            position--;
        }
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.loding_img);
        options.error(R.mipmap.lodingerror);
        Glide.with(mContext).load(lists.get(position).getImgUrl()).apply(options).into(holder.image_table);
        holder.text_table.setText(lists.get(position).getDomainName());
        // The click reports this data index, not the adapter position; it is captured at each bind
        // so a recycled holder reports its current item.
        final int mposition = position;
        holder.f4_play_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onItemClick must be set through setOnItemClick before any click, as it is called
                // here without a null check.
                onItemClick.onRecyclerItemClick(v, mposition
                );

            }
        });


    }

    /**
     * Counts data items plus one for each attached header and footer; for example, 5 items with
     * both gives 7, with the footer at position 6.
     */
    @Override
    public int getItemCount() {

        int begin = lists == null ? 0 : lists.size();
        if (haveFooterView()) {
            begin++;
        }
        if (haveHeaderView()) {
            begin++;
        }
        return begin;
    }


    /**
     * Header and footer checks come first, so with an empty list and both views, position 0 is the
     * header and position 1 the footer.
     */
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

    /**
     * Stores the RecyclerView only when none is stored yet, then installs the full-row span
     * lookup; errors are printed rather than thrown.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        try {
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private View getLayout(@LayoutRes int layoutId) {
        // Inflating with a null parent means the root's layout attributes from XML are not turned
        // into layout parameters.
        View v = LayoutInflater.from(mContext).inflate(layoutId, null);
        return v;
    }

    private View VIEW_HEADER;//具体的头部view，在GridLayoutManager中占一行
    private View VIEW_FOOTER;//具体的尾部view，在GridLayoutManager中占一行

    //添加head
    public void addHeaderView(View headerView) {
        // Sets full-width layout params before storing the view, reapplies the span lookup, then
        // announces an insert at position 0, which shifts every existing row down by one.
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            headerView.setLayoutParams(params);
            VIEW_HEADER = headerView;
            //刷新GridLayoutManager 占一行
            ifGridLayoutManager();
            notifyItemInserted(0);
        }
    }

    //添加Foot
    public void addFooterView(View footerView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            footerView.setLayoutParams(params);
            VIEW_FOOTER = footerView;
            //刷新GridLayoutManager 占一行
            ifGridLayoutManager();
            // getItemCount already includes the new footer here, so the last index is the footer;
            // with 3 items and a header the count is 5 and the insert is at 4.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    //让GridLayoutManager达到head和foot占同一行
    private void ifGridLayoutManager() {
        if (mRecyclerView == null) {
            return;
        }
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (isHeaderView(position) || isFooterView(position))
                            ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
                }
            });
        }
    }

    //是否有头
    private boolean haveHeaderView() {
        return VIEW_HEADER != null;
    }

    //是否有脚
    public boolean haveFooterView() {
        return VIEW_FOOTER != null;
    }


    //是否是head
    private boolean isHeaderView(int position) {
        return haveHeaderView() && position == 0;
    }

    ///是否是Foot
    private boolean isFooterView(int position) {
        // Depends on getItemCount, so the footer position moves whenever the list or the header
        // changes.
        return haveFooterView() && position == getItemCount() - 1;
    }

    public void setOnItemClick(OnRecyclerItemClickerListener mListener) {
        this.onItemClick = mListener;
    }

    /**
     * Uses the adapter position as the id, so ids follow positions rather than items.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Fields are looked up in the normal item layout; header and footer holders never read them.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {
        AutoRelativeLayout f4_play_record;
        ImageView image_table;
        TextView text_table;

        MViewHolder(View itemView) {
            super(itemView);
            image_table = itemView.findViewById(R.id.image_table);
            text_table = itemView.findViewById(R.id.text_table);
            f4_play_record = itemView.findViewById(R.id.f4_play_record);
        }
    }

    Activity activity;


}
