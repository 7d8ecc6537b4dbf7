/*
 * Feeds a RecyclerView with one row per KnowCoursesBeen, plus at most one header view at adapter
 * position 0 and one footer view at the last position. getItemCount, isHeaderView and isFooterView
 * define that layout, and getItemViewType maps it to three view types. onBindViewHolder subtracts
 * one from the position when a header exists, so rows index into lists from zero. When the
 * attached RecyclerView uses a GridLayoutManager, a span lookup makes the header and footer fill a
 * whole row. Row clicks reach the listener set by setOnItemClick with the list index, not the
 * adapter position.
 */
package com.calravia.yunketang.fragment.mustanswer.activity.know;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calravia.yunketang.R;
import com.calravia.yunketang.fragment.mustanswer.been.KnowCoursesBeen;
import com.calravia.yunketang.fragment.mustanswer.been.KnowDetailsResult;
import com.calravia.yunketang.fragment.newseries.been.SeriesBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.utils.RoundProgressBar;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class KnowDetailsAdapter extends RecyclerView.Adapter<KnowDetailsAdapter.MViewHolder> {

    private Context mContext;
    /**
     * Set only by onAttachedToRecyclerView; while it is null, ifGridLayoutManager does nothing.
     */
    private RecyclerView mRecyclerView;
    private List<KnowCoursesBeen> lists = new ArrayList<>();
    private SeriesBeen seriesbeen;
    private OnRecyclerItemClickerListener onItemClick;
    /**
     * View type codes returned by getItemViewType; onCreateViewHolder checks for TYPE_FOOTER and
     * TYPE_HEADER, and any other code gets a course row.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    /**
     * A non-null value means the footer or header is present; each adds one item to getItemCount,
     * and each can be set only once, through addFooterView or addHeaderView.
     */
    private View VIEW_FOOTER;
    private View VIEW_HEADER;
    private int Progress = 20;

    public KnowDetailsResult getSeries() {
        return series;
    }

    public void setSeries(KnowDetailsResult series) {
        this.series = series;
    }

    KnowDetailsResult series = null;
    boolean first = false;


    /**
     * Replaces the list reference without notifying the RecyclerView, so the caller must call a
     * notify method for the change to show; a null list gives zero course rows.
     */
    public void setLists(List<KnowCoursesBeen> lists) {
        this.lists = lists;
    }

    public KnowDetailsAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer holders wrap the very views passed to addHeaderView and addFooterView;
        // onBindViewHolder returns before touching their fields.
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        } else if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        return new MViewHolder(getLayout(R.layout.new_contents_item));
    }

    public int getProgress() {
        return Progress;
    }

    public void setProgress(int progress) {
        Progress = progress;
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        if (isHeaderView(position)) {
            return;
        }
        if (isFooterView(position)) {
            return;
        }
        try {
            // Converts the adapter position to a list index: with a header, adapter position 1
            // binds lists.get(0).
            if (haveHeaderView()) {
                position--;
            }

            holder.text_title.setText(lists.get(position).getCourseTitle());

            holder.roundProgressBar2.setProgress(lists.get(position).getViewRate());
            Glide.with(mContext).load(R.mipmap.zhiboblue_image).into(holder.image_zhibo_image);
            holder.text_time_length.setText(lists.get(position).getShowVideoTime());
            // Row numbers are 1-based and padded to two digits: index 0 shows "01", index 9 shows
            // "10" and index 99 shows "100".
            int i = position+1;
            if (i<10){
                holder.text_num.setText("0"+i);
            }else{
                holder.text_num.setText(i+"");
            }
            // A clicked row uses one ARGB color for both title and duration, while an unclicked
            // row uses two separate colors.
            if (lists.get(position).isClick()) {
                holder.text_title.setTextColor(0xCC2075F5);
                holder.text_time_length.setTextColor(0xCC2075F5);
            } else {
                holder.text_title.setTextColor(0xCC333333);
                holder.text_time_length.setTextColor(0xCC999999);
            }
            holder.rela_price.setVisibility(View.GONE);
            // A clicked row shows the image in place of its number, and an unclicked row shows the
            // number.
            if (lists.get(position).isClick()) {
                holder.image_zhibo_image.setVisibility(View.VISIBLE);
                holder.text_num.setVisibility(View.GONE);
            } else {
                holder.image_zhibo_image.setVisibility(View.GONE);
                holder.text_num.setVisibility(View.VISIBLE);
            }
            // The header-adjusted list index is captured here, and that index is what the listener
            // receives.
            final int mposition = position;
            holder.item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClick.onRecyclerItemClick(view, mposition);
                }
            });
        } catch (Exception e) {
            // An exception while binding, such as an index past the end of lists, is printed, and
            // the row stays partly bound.
            e.printStackTrace();
        }

    }


    @Override
    public int getItemCount() {
        // Example: 5 courses with a header and a footer gives 7, and the footer is then at
        // position 6.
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
        } else {

            return TYPE_NORMAL;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        try {

            // Keeps only the first RecyclerView the adapter is attached to; later attachments do
            // not replace it.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            // Installing the span lookup here covers a header or footer added before attachment,
            // when ifGridLayoutManager returned early.
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Looks up every row widget by id on creation; rela_price is hidden again on every bind.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {

        TextView text_title, text_num, text_time_length, text_price_number;
        ImageView image_zhibo_image;
        RoundProgressBar roundProgressBar2;
        AutoLinearLayout item_layout;
        AutoRelativeLayout rela_price;

        MViewHolder(View view) {
            super(view);
            text_title = view.findViewById(R.id.text_title);
            image_zhibo_image = view.findViewById(R.id.image_zhibo_image);
            roundProgressBar2 = view.findViewById(R.id.roundProgressBar2);
            item_layout = view.findViewById(R.id.item_layout);
            text_num = view.findViewById(R.id.text_num);
            text_time_length = view.findViewById(R.id.text_time_length);
            text_price_number = view.findViewById(R.id.text_price_number);
            rela_price = view.findViewById(R.id.rela_price);
        }
    }


    private View getLayout(int layoutId) {

        // Inflating with a null parent means the layout_ attributes on the item's root element are
        // not applied.
        return LayoutInflater.from(mContext).inflate(layoutId, null);

    }

    public void addHeaderView(View view) {
        if (haveHeaderView()) {
            // Only one header is allowed, so a second call throws instead of replacing the first.
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
            VIEW_HEADER = view;
            ifGridLayoutManager();
            // Once the header is set it occupies position 0, so the insert is reported there and
            // the existing rows shift down by one.
            notifyItemInserted(0);
        }
    }

    public void addFooterView(View view) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
            VIEW_FOOTER = view;
            ifGridLayoutManager();
            // getItemCount already counts the new footer here: with 3 rows and a header the count
            // is 5, so position 4 is reported.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * Replaces any span lookup the grid already had; it runs on attach and after a header or
     * footer is added.
     */
    private void ifGridLayoutManager() {
        if (mRecyclerView == null) return;
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = ((GridLayoutManager) layoutManager);
            gridLayoutManager.getSpanSizeLookup();
            // header and footer take the whole row
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a span count of 3, the header and footer return 3 and each course row
                    // returns 1, so rows fill three per line.
                    return isHeaderView(position) || isFooterView(position) ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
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
        // Compares against the current count, so the footer position follows the last course row
        // as lists changes.
        return haveFooterView() && position == getItemCount() - 1;
    }


    /**
     * Must be set before any row is clicked, because the click handler calls it directly.
     */
    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    public List<KnowCoursesBeen> getLists() {
        // Returns the adapter's own list reference, so changes made through it show after a notify
        // call.
        return lists;
    }
}
