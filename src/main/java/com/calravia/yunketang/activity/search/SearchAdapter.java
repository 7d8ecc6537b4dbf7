/*
 * Shows a list of ConditionsBeen labels in a RecyclerView, each with a chosen or unchosen icon,
 * and can wrap them with one optional header and one optional footer view. Adapter positions
 * become list indexes by subtracting one when a header exists. The header is always position 0 and
 * the footer is always the last position. Under a GridLayoutManager the header and footer are made
 * to span a full row. A tap on a label reports its list index to the listener given to
 * setOnItemClick, which has to be set before any label is tapped.
 */
package com.calravia.yunketang.activity.search;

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
import com.calravia.yunketang.activity.course.ConditionsBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.MViewHolder>{

    private Context mContext;
    /**
     * Replaced wholesale by setLists, which keeps the caller's list reference, so callers notify
     * the adapter themselves after changing it.
     */
    private List<ConditionsBeen> lists = new ArrayList<>();
    private OnRecyclerItemClickerListener onItemClick;
    /**
     * View-type codes returned by getItemViewType and read back in onCreateViewHolder; only their
     * being distinct matters.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    /**
     * Null until addHeaderView or addFooterView; when set, each adds one to getItemCount and the
     * header shifts every item down one position.
     */
    private View VIEW_HEADER;
    private View VIEW_FOOTER;
    private RecyclerView mRecyclerView;
    /**
     * List index, not adapter position, of the highlighted item; -1 matches no index, so nothing
     * is highlighted.
     */
    private int selectedId = -1;

    public void setLists(List<ConditionsBeen> lists) {
        this.lists = lists;
    }

    public SearchAdapter(Context context) {
        mContext = context;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
       // The header and footer holders wrap the stored views as they are; their row fields are
       // never used because onBindViewHolder returns early for those positions.
       if(viewType == TYPE_FOOTER){
            return new MViewHolder(VIEW_FOOTER);
        }
        if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        MViewHolder holder = new MViewHolder(getLayout(R.layout.course_choose_item));
        return  holder;
    }

    /**
     * Takes a list index; the highlight only moves once the affected rows are bound again.
     */
    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    @Override
    public void onBindViewHolder(MViewHolder viewHolder, int i) {
        if (isHeaderView(i) || isFooterView(i)) {
            return;
        }
        // Turns the adapter position into a list index, e.g. with a header position 3 binds
        // lists.get(2).
        if (haveHeaderView()) {
            i = i - 1;
        }
        viewHolder.btn_text_title.setText(lists.get(i).getLabel());
        // Placeholder and error images apply while the chosen or unchosen icon loads.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.loding_img);
        options.error(R.mipmap.lodingerror);
        if (selectedId == i ){
            Glide.with(mContext)
                    .load(R.mipmap.btn_yes_choose)
                    .apply(options)
                    .into(viewHolder.image_bag);
            viewHolder.btn_text_title.setTextColor(Color.parseColor("#2075F5"));
        }else{
            Glide.with(mContext)
                    .load(R.mipmap.btn_no_choose)
                    .apply(options)
                    .into(viewHolder.image_bag);
            viewHolder.btn_text_title.setTextColor(Color.parseColor("#333333"));
        }
        // The list index is captured at bind time, so the listener receives the same kind of index
        // that setSelectedId takes.
        final int mposition = i;
        viewHolder.btn_text_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onRecyclerItemClick(v,mposition);
            }
        });
    }

    @Override
    public int getItemCount() {

        // A null list counts as empty; e.g. 5 items plus a header and a footer give 7, with the
        // footer at position 6.
        int beginSize = lists == null?0:lists.size();
        if (VIEW_FOOTER != null) {
            beginSize++;
        }
        if (VIEW_HEADER != null) {
            beginSize++;
        }
        return beginSize;
    }



    @Override
    public int getItemViewType(int position) {
        // With a header, a footer and an empty list the count is 2: position 0 is the header and
        // position 1 the footer.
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
            // Stores only the first RecyclerView this adapter is attached to; later attachments
            // leave it unchanged.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            // Any exception while setting up the grid spans is printed and ignored, so attaching
            // always finishes.
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private View getLayout(int id) {
        // Inflated with a null parent, so layout params from the item layout's root are not
        // applied.
        return LayoutInflater.from(mContext).inflate(id,null);
    }


    public class MViewHolder extends RecyclerView.ViewHolder {

        TextView btn_text_title;
        ImageView image_bag;

        MViewHolder(View view) {
            super(view);
            btn_text_title = (TextView) view.findViewById(R.id.btn_text_title);
            image_bag = (ImageView) view.findViewById(R.id.image_bag);
        }
    }

    /**
     * Installs the full-row span rule. It runs on attach and again after a header or footer is
     * added, and does nothing before attachment or under a non-grid layout manager.
     */
    private void ifGridLayoutManager() {
        if (mRecyclerView == null) {
            return;
        }
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            final GridLayoutManager.SpanSizeLookup defSpanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            // header and footer take the whole row
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // E.g. with a span count of 3, the header and footer return 3 and every item
                    // returns 1.
                    return (isHeaderView(position) || isFooterView(position)) ?
                            gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * Only one header is allowed; a second call throws instead of replacing the first.
     */
    public void addHeaderView(View headerView) {
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            headerView.setLayoutParams(params);
            VIEW_HEADER = headerView;
            ifGridLayoutManager();
            // Inserted at position 0, so every existing item moves down one position.
            notifyItemInserted(0);
        }

    }

    public void addFooterView(View footerView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            footerView.setLayoutParams(params);
            VIEW_FOOTER = footerView;
            ifGridLayoutManager();
            // getItemCount already counts the new footer, so its last position is where it was
            // inserted.
            notifyItemInserted(getItemCount() - 1);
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
        // Measured against getItemCount, so the footer stays last whatever the list size.
        return haveFooterView() && position == getItemCount() - 1;
    }


    public void setOnItemClick(OnRecyclerItemClickerListener item) {
        onItemClick = item;
    }
}
