/*
 * Lists MustNavBeen entries as buttons in a RecyclerView and marks as chosen the one whose id
 * equals mustid. It can hold one header and one footer view. Header and footer positions are
 * skipped when binding, and the header offset is removed before reading the list. Taps go to the
 * OnRecyclerItemClickerListener with the list index. When the RecyclerView uses a
 * GridLayoutManager, the header and footer span a whole row while each button takes one cell,
 * which suits a grid of choices.
 */
package com.calravia.yunketang.fragment.mustanswer.activity.search;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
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
import com.calravia.yunketang.fragment.mustanswer.been.MustNavBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;

import java.util.ArrayList;
import java.util.List;

public class MustHotSearchAdapter extends RecyclerView.Adapter<MustHotSearchAdapter.MViewHolder> {
    private Context mContext;
    /**
     * Replaced by setLists; a null list gives a count of only header and footer.
     */
    private List<MustNavBeen> lists = new ArrayList<>();
    private View VIEW_HEADER;
    private View VIEW_FOOTER;
    private RecyclerView mRecyclerView;
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    /**
     * Id of the chosen entry; each bind compares every row's id with it, so a new value shows
     * after the rows are bound again.
     */
    private String mustid;
    private int selectedId = -1;

    public void setLists(List<MustNavBeen> lists) {
        this.lists = lists;
    }

    public MustHotSearchAdapter(Context context) {
        this.mContext = context;
    }

    public String getMustid() {
        return mustid;
    }

    public void setMustid(String mustid) {
        this.mustid = mustid;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer holders wrap the stored single views; only data rows inflate the item
        // layout.
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        }
        if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        return new MViewHolder(getLayout(R.layout.lessiom_item));
    }

    public void setSelectedId(int m) {
        this.selectedId = m;
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        if (isHeaderView(position) || isFooterView(position)) {
            return;
        }
        if (haveHeaderView()) {
            // Moves from adapter position to list index, e.g. position 2 with a header reads
            // lists.get(1).
            position--;
        }
        final String mbotton = lists.get(position).getId();
        // A row whose id is null or empty is cleared: it shows no text, image or click listener.
        if (!TextUtils.isEmpty(mbotton)) {
            holder.btn_text_lessiom.setText(lists.get(position).getName());
            // The loading and error images apply to both the chosen and the unchosen background.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.loding_img);
            options.error(R.mipmap.lodingerror);
            // When mustid is null, equals returns false for every row, so no button looks chosen.
            if (mbotton.equals(mustid)) {
                Glide.with(mContext).load(R.mipmap.btn_yes_choose).apply(options).into(holder.image_bag);
                holder.btn_text_lessiom.setTextColor(Color.parseColor("#2075F5"));
            } else {
                Glide.with(mContext).load(R.mipmap.btn_no_choose).apply(options).into(holder.image_bag);
                holder.btn_text_lessiom.setTextColor(Color.parseColor("#333333"));
            }
            // Captured as final for the listener; it is the list index, so a header does not shift
            // it.
            final int mposition = position;
            holder.btn_text_lessiom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is not null-checked, so setOnItemClick must be called before
                    // the buttons are tapped.
                    onItemClick.onRecyclerItemClick(v, mposition);
                }
            });
        } else {
            holder.btn_text_lessiom.setText("");
            holder.btn_text_lessiom.setOnClickListener(null);
            Glide.with(mContext).clear(holder.image_bag);
        }
    }

    @Override
    public int getItemCount() {
        // For example, 6 entries with no header and no footer give 6 positions.
        int count = (lists == null ? 0 : lists.size());
        if (VIEW_FOOTER != null) {
            count++;
        }
        if (null != VIEW_HEADER) {
            count++;
        }
        return count;
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        TextView btn_text_lessiom;
        ImageView image_bag;

        MViewHolder(View view) {
            super(view);
            // On a header or footer view these lookups may find nothing; onBindViewHolder returns
            // before using them there.
            btn_text_lessiom = (TextView) view.findViewById(R.id.btn_text_lessiom);
            image_bag = (ImageView) view.findViewById(R.id.image_bag);
        }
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
            // Only the first RecyclerView is stored, because the test passes only while
            // mRecyclerView is null.
            if (null == mRecyclerView && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            // Applies the full-row span for the header and footer as soon as a grid layout is
            // known.
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * No parent is passed to inflate, so the root's XML layout attributes are not applied as
     * layout params.
     */
    private View getLayout(int m) {
        View v = LayoutInflater.from(mContext).inflate(m, null);
        return v;
    }

    /**
     * 添加HeaderView
     */
    public void addHeaderView(View v) {
        if (haveHeaderView()) {
            // A second header is refused with IllegalStateException.
            throw new IllegalStateException("hearview has already exists!");
        } else {
            v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_HEADER = v;
            ifGridLayoutManager();
            notifyItemInserted(0);
        }
    }

    public void addFooterView(View v) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_FOOTER = v;
            ifGridLayoutManager();
            // The footer is already counted, so the inserted index is the last position.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * Does nothing before attachment, or when the layout manager is not a GridLayoutManager.
     */
    private void ifGridLayoutManager() {
        if (mRecyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            GridLayoutManager.SpanSizeLookup originalSpanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            // header and footer span the full row
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With span count 4, the header and footer fill 4 cells and each button fills
                    // 1.
                    return isHeaderView(position) || isFooterView(position) ? gridLayoutManager.getSpanCount() : 1;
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
        // Based on the current count, so the footer always sits at the final position.
        return haveFooterView() && position == getItemCount() - 1;
    }

    private OnRecyclerItemClickerListener onItemClick;

    public void setOnItemClick(OnRecyclerItemClickerListener m) {
        this.onItemClick = m;
    }
}
