/*
 * Binds VideoBeen rows to a RecyclerView, with at most one header view before the rows and one
 * footer view after them. Adapter positions count the header first, so onBindViewHolder subtracts
 * one when a header exists before indexing lists. The row's click listener then reports that list
 * index to the listener set with setOnItemClick. getItemCount, getItemViewType and the header and
 * footer checks all read the same two view fields, and ifGridLayoutManager makes those views span
 * the full row under a GridLayoutManager. setLists replaces the list as a whole; callers must then
 * call notifyDataSetChanged themselves.
 */
package com.calravia.yunketang.fragment.certificate.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.calravia.yunketang.R;
import com.calravia.yunketang.fragment.certificate.VideoBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class VideoCenternewAdapter extends RecyclerView.Adapter<VideoCenternewAdapter.MViewHolder> {
    private OnRecyclerItemClickerListener onItemClick;
    private Context mContext;
    private List<VideoBeen> lists = new ArrayList<>();
    private View VIEW_FOOTER;
    private View VIEW_HEADER;
    private RecyclerView mRecyclerView;
    /**
     * Header and footer get their own type codes so that onCreateViewHolder returns the stored
     * view instead of inflating a row.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;

    public VideoCenternewAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the given reference, not a copy, so later changes to that list show up here; a null
     * list makes getItemCount count no rows.
     */
    public void setLists(List<VideoBeen> lists) {
        this.lists = lists;
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each header or footer holder wraps the single stored view, so each appears at most once.
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        } else if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        return new MViewHolder(getLayout(R.layout.item_new_video_center));
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, int mposition) {
        if (isHeaderView(mposition)) {
            return;
        }
        if (isFooterView(mposition)) {
            return;
        }
        // Example: with a header and five rows, adapter position 3 binds lists index 2.
        if (haveHeaderView()) {
            mposition--;
        }
        // Images are center-cropped with corners rounded to a radius of 12 pixels; the placeholder
        // shows while loading and the error drawable on failure.
        RequestOptions options = new RequestOptions()
                .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(12)));
        options.placeholder(R.mipmap.loding_img);
        options.error(R.mipmap.lodingerror);
        Glide.with(mContext).load(lists.get(mposition).getImgUrl()).apply(options).into(holder.itemImage);
        holder.itemTitle.setText(lists.get(mposition).getTitle());
        holder.itemTime.setText(lists.get(mposition).getDuration());
        holder.itemnumber.setText(" 播放" + lists.get(mposition).getPlayNumber() + "次");
        holder.itemStatus.setText("录播");

        // Copied into a local so the anonymous listener keeps the list index of this bind; binding
        // a recycled holder again sets a new listener with its new index.
        int position = mposition;
        holder.itemlayoutonclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onItemClick must be set through setOnItemClick before any row is tapped; this is
                // the only place it is called.
                onItemClick.onRecyclerItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the rows plus one each for a present header and footer: five rows with both gives
        // 7, and a null list with neither gives 0.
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
        // The header is tested first, so with a header, a footer and no rows, position 0 is the
        // header and position 1 the footer.
        if (isHeaderView(position)) {
            return TYPE_HEADER;
        }

        if (isFooterView(position)) {
            return TYPE_FOOTER;
        }

        return TYPE_NORMAL;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        try {
            // Only the first RecyclerView attached is remembered, but the grid setup runs on every
            // attach; exceptions are printed and swallowed.
            if (this.mRecyclerView == null && mRecyclerView != recyclerView) {
                this.mRecyclerView = recyclerView;
            }
            this.ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private View getLayout(int id) {
        // With a null parent, the layout attributes on the row's root element are not turned into
        // layout params.
        return LayoutInflater.from(mContext).inflate(id, null);
    }

    public void addHeaderView(View header) {
        if (this.haveHeaderView()) {
            // Only one header is allowed; a second call throws instead of replacing the first.
            throw new IllegalStateException("hearview has already exists!");
        } else {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with the view's own height.
            header.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
            this.VIEW_HEADER = header;
            this.ifGridLayoutManager();
            notifyItemInserted(0);
        }
    }

    public void addFooterView(View footer) {
        if (this.haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            footer.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
            this.VIEW_FOOTER = footer;
            this.ifGridLayoutManager();
            // getItemCount already includes the new footer, so getItemCount() - 1 is its position.
            notifyItemInserted(getItemCount() - 1);

        }
    }

    /**
     * Replaces the grid's span lookup so that the header and footer take getSpanCount() spans and
     * each row takes one. It does nothing when no RecyclerView is remembered or the layout manager
     * is not a grid.
     */
    private void ifGridLayoutManager() {
        if (this.mRecyclerView == null) {
            return;
        } else {
            RecyclerView.LayoutManager layoutManager = this.mRecyclerView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager gridManager = (GridLayoutManager) layoutManager;
                GridLayoutManager.SpanSizeLookup spanSizeLookup = gridManager.getSpanSizeLookup();
                gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return !VideoCenternewAdapter.this.isHeaderView(position) && !VideoCenternewAdapter.this.isFooterView(position) ? 1 : ((GridLayoutManager) layoutManager).getSpanCount();
                    }
                });
            }
        }
    }

    private boolean haveHeaderView() {
        return this.VIEW_HEADER != null;
    }

    public boolean haveFooterView() {
        return this.VIEW_FOOTER != null;
    }

    private boolean isHeaderView(int position) {
        return this.haveHeaderView() && position == 0;
    }

    private boolean isFooterView(int position) {
        // Depends on getItemCount, so the footer's position moves as the number of rows changes.
        return this.haveFooterView() && position == this.getItemCount() - 1;
    }

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Returns the live list the adapter binds from; the activity reads rows from it using the
     * index passed to click callbacks.
     */
    public List<VideoBeen> getLists() {
        return lists;
    }


    /**
     * Holds the row widgets; the fields are package-private so that the view binder can assign
     * them during ButterKnife.bind.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {
        ImageView itemImage;
        TextView itemTitle;
        TextView itemTime;
        TextView itemnumber;
        TextView itemStatus;
        AutoRelativeLayout itemlayoutonclick;

        MViewHolder(@NonNull View view) {
            super(view);
            if (view != VIEW_HEADER && view != VIEW_FOOTER) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
