/*
 * Adapts a list of LaywerMessageBeen to rows showing avatar, name, content, time and an unread
 * marker, with an optional single header and footer around the data. Adapter positions and data
 * indexes differ by one whenever a header exists, so binding converts before reading the list and
 * clicks report the data index. When the adapter is attached to a grid, a span lookup makes the
 * header and footer fill the whole row width.
 */
package com.calravia.yunketang.fragment.allopatry.activity.message;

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
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.calravia.yunketang.R;
import com.calravia.yunketang.fragment.allopatry.been.LaywerMessageBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class LaywerMessageAdapter extends RecyclerView.Adapter<LaywerMessageAdapter.MViewHolder> {
    private List<LaywerMessageBeen> lists = new ArrayList<>();
    private Context mContext;
    /**
     * View type codes; the header and footer types map to the single stored views rather than to
     * inflated layouts.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;

    private View mHeaderView;
    private View mFooterView;
    private OnRecyclerItemClickerListener onItemClick;
    private RecyclerView mRecyclerView;

    /**
     * Replaces the reference without notifying, so the caller must refresh the RecyclerView. A
     * null list counts as zero rows.
     */
    public void setLists(List<LaywerMessageBeen> lists) {
        this.lists = lists;
    }

    public LaywerMessageAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Header and footer holders wrap the one stored view each, so their fields stay null;
        // binding skips them.
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(mFooterView);
        }
        if (viewType == TYPE_HEADER) {
            return new MViewHolder(mHeaderView);
        }

        return new MViewHolder(getLayout(R.layout.lawer_message_item));
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, int mposition) {
        if (isHeaderView(mposition) || isFooterView(mposition)) {
            return;
        }

        // With a header, adapter position 3 reads list index 2.
        if (haveHeaderView()) {
            mposition = mposition - 1;
        }

        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop());
        requestOptions.placeholder(R.mipmap.user_defult_icon);
        requestOptions.error(R.mipmap.user_defult_icon);
        Glide.with(mContext).load(lists.get(mposition).getHeadImg()).apply(requestOptions).into(holder.f1_js_icon_iv);
        holder.f1_js_name_tv.setText(lists.get(mposition).getMemeberName());
        holder.f1_introduction.setText(lists.get(mposition).getContent());
        holder.f1_time.setText(lists.get(mposition).getShowLastTime());

        if (lists.get(mposition).getMsgCount() > 0) {
            holder.image_notmeaage.setVisibility(View.VISIBLE);
        } else {
            holder.image_notmeaage.setVisibility(View.GONE);
        }

        // mposition is reassigned above, so the anonymous listener cannot capture it, but it can
        // capture this copy. Clicks throw a NullPointerException if setOnItemClick was never
        // called.
        int Nposition=mposition;
        holder.rela_lvdetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onRecyclerItemClick(v, Nposition);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Data rows plus one each for the footer and the header: 10 items with both give 12.
        int count = lists == null ? 0 : lists.size();
        if (mFooterView != null) {
            count++;
        }
        if (mHeaderView != null) {
            count++;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // The header is position 0 and the footer the last position; everything between is a data
        // row.
        if (isHeaderView(position)) {
            return TYPE_HEADER;
        } else if (isFooterView(position)) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        try {
            // Keeps only the first RecyclerView it is attached to, then installs the grid span
            // lookup if that view uses a grid.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the row views once per holder; for header and footer holders these lookups find
     * nothing.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {
        TextView f1_js_name_tv, f1_introduction, f1_time;
        AutoRelativeLayout rela_lvdetails;
        CircleImageView f1_js_icon_iv;
        ImageView image_notmeaage;

        MViewHolder(@NonNull View view) {
            super(view);
            f1_js_name_tv = view.findViewById(R.id.f1_js_name_tv);
            rela_lvdetails = view.findViewById(R.id.rela_lvdetails);
            f1_js_icon_iv = view.findViewById(R.id.f1_js_icon_iv);
            f1_introduction = view.findViewById(R.id.f1_introduction);
            f1_time = view.findViewById(R.id.f1_time);
            image_notmeaage = view.findViewById(R.id.image_notmeaage);
        }
    }

    private View getLayout(int layoutID) {
        return LayoutInflater.from(mContext).inflate(layoutID, null);
    }

    public void addHeaderView(View headerView) {
        if (haveHeaderView()) {
            // Only one header is allowed; a second call throws.
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //避免出现宽度自适应
            headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mHeaderView = headerView;
            ifGridLayoutManager();
            // Every data row shifts down one position from here on.
            notifyItemInserted(0);
        }
    }

    public void addFooterView(View footerView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            //避免出现宽度自适应
            footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mFooterView = footerView;
            ifGridLayoutManager();
            // mFooterView is set first, so getItemCount already counts the footer and count minus
            // one is its position: 10 rows without a header insert at 10.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    private void ifGridLayoutManager() {
        // Before attachment there is no layout manager to configure; onAttachedToRecyclerView
        // calls this again later.
        if (mRecyclerView == null) {
            return;
        }
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        //判断是不是GridLayoutManager
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.getSpanSizeLookup();
            //通过重写SpanSizeLookup控制
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The header and footer take all spans of the grid, and data rows take one.
                    return (isHeaderView(position) || isFooterView(position))
                            ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    private boolean haveHeaderView() {
        return mHeaderView != null;
    }

    public boolean haveFooterView() {
        return mFooterView != null;
    }

    private boolean isHeaderView(int position) {
        return haveHeaderView() && position == 0;
    }

    /**
     * Depends on getItemCount, so it follows changes in list size.
     */
    private boolean isFooterView(int position) {
        return haveFooterView() && position == getItemCount() - 1;
    }

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

}
