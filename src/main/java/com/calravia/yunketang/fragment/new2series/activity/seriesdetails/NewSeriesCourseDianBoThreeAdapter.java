/*
 * Lists the child courses of one section as numbered rows, with an optional header view at the
 * first adapter position and an optional footer view at the last. getItemCount, getItemViewType
 * and onBindViewHolder all read the header and footer fields, so when a header exists a course
 * row's list index is its adapter position minus one. A tapped row reports itself through the
 * listener set by setOnItemClick. It passes the two parent positions last stored by
 * onRecyclerTwoConmmentItemClick, plus its own list index and course id. When the RecyclerView
 * uses a GridLayoutManager, the header and footer are made to fill a whole row.
 */
package com.calravia.yunketang.fragment.new2series.activity.seriesdetails;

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
import com.calravia.yunketang.interfaces.OnRecyclerItemanswertwoListener;
import com.calravia.yunketang.utils.RoundProgressBar;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class NewSeriesCourseDianBoThreeAdapter extends RecyclerView.Adapter<NewSeriesCourseDianBoThreeAdapter.MViewHolder> implements OnRecyclerItemanswertwoListener {
    /**
     * Header and footer are single views. A non-null value is what makes haveHeaderView or
     * haveFooterView true and adds one position to getItemCount.
     */
    private View VIEW_HEADER;
    private View VIEW_FOOTER;
    /**
     * Only the first RecyclerView this adapter attaches to is kept. ifGridLayoutManager reads its
     * layout manager and does nothing while this field is null.
     */
    private RecyclerView mRecyclerView;
    private Context mContext;
    private int be_selected_item = -1;
    /**
     * The child courses shown as rows. setLists stores the caller's list itself, and getItemCount
     * treats a null list as empty.
     */
    private List<KnowCoursesBeen> lists = new ArrayList<KnowCoursesBeen>();  //集合
    /**
     * Receives row taps. It must be set before any row is tapped, because the click handler calls
     * it without a null check.
     */
    private OnRecyclerItemanswertwoListener onItemClick;  //item条目监听事件
    private SeriesBeen seriesbeen;
    private boolean isShowChildsList = true;          // 是否展开子列表
    /**
     * View-type codes returned by getItemViewType and matched again in onCreateViewHolder to
     * choose the header, the footer or an inflated course row.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    private int Progress = 20;
    KnowDetailsResult series = null;
    boolean first = false;

    public KnowDetailsResult getSeries() {
        return series;
    }

    public void setSeries(KnowDetailsResult series) {
        this.series = series;
    }

    public void setLists(List<KnowCoursesBeen> lists) {
        this.lists = lists;
    }

    public int getBe_selected_item() {
        return be_selected_item;
    }

    public void setBe_selected_item(int be_selected_item) {
        this.be_selected_item = be_selected_item;
    }

    public boolean isShowChildsList() {
        return isShowChildsList;
    }

    public void setShowChildsList(boolean isShowChildsList) {
        this.isShowChildsList = isShowChildsList;
    }

    public NewSeriesCourseDianBoThreeAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        TextView text_video_title;
        ImageView image_zhibo_image;
        RoundProgressBar roundProgressBar2;
        AutoLinearLayout item_layout;
        TextView text_num;
        TextView text_time_length;
        TextView text_price_number;
        AutoRelativeLayout rela_price;

        MViewHolder(View view) {
            super(view);
            text_video_title = (TextView) view.findViewById(R.id.text_video_title);
            image_zhibo_image = (ImageView) view.findViewById(R.id.image_zhibo_image);
            roundProgressBar2 = (RoundProgressBar) view.findViewById(R.id.roundProgressBar2);
            item_layout = (AutoLinearLayout) view.findViewById(R.id.item_layout);
            text_num = (TextView) view.findViewById(R.id.text_num);
            text_time_length = (TextView) view.findViewById(R.id.text_time_length);
            text_price_number = (TextView) view.findViewById(R.id.text_price_number);
            rela_price = (AutoRelativeLayout) view.findViewById(R.id.rela_price);
        }
    }

    /**
     * Records the parent positions only when the clicked view is line_child_bag. Any other id is
     * ignored, and the previously stored values stay.
     */
    public void onRecyclerTwoConmmentItemClick(View view, int oneposition, int twoposition) {
        switch (view.getId()) {
            case R.id.line_child_bag:
                this.oneposition = oneposition;
                this.twoposition = twoposition;
                break;
        }
    }

    /**
     * Parent positions forwarded with every row tap. Both start at 0 until
     * onRecyclerTwoConmmentItemClick records others.
     */
    int oneposition = 0;
    int twoposition = 0;

    public int getProgress() {
        return Progress;
    }

    public void setProgress(int progress) {
        this.Progress = progress;
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        // Header and footer holders wrap the supplied views rather than the row layout, so they
        // return before any row widget is touched.
        if (isHeaderView(position)) {
            return;
        }
        if (isFooterView(position)) {
            return;
        }
        // Turns the adapter position into a list index: with a header, adapter position 1 is
        // lists[0].
        if (haveHeaderView()) {
            position--;
        }
        // Any failure while binding, such as an index outside lists or a null entry, is printed
        // and leaves the row partly bound instead of crashing.
        try {
            holder.item_layout.setVisibility(View.VISIBLE);
            holder.text_video_title.setText(lists.get(position).getCourseTitle());
            holder.roundProgressBar2.setProgress(lists.get(position).getViewRate());
            Glide.with(mContext).load(R.mipmap.zhiboblue_image).into(holder.image_zhibo_image);
            holder.text_time_length.setText(lists.get(position).getShowVideoTime());

            // Row numbers are one-based and padded to two digits: list index 2 shows "03", and
            // index 11 shows "12".
            int num = position + 1;
            if (num < 10) {
                holder.text_num.setText("0" + num);
            } else {
                holder.text_num.setText("" + num);
            }

            // Clicked rows get the highlight color on both title and duration. Other rows get a
            // separate title color and duration color.
            if (lists.get(position).isClick()) {
                holder.text_video_title.setTextColor(0xcc2075f5);
                holder.text_time_length.setTextColor(0xcc2075f5);
            } else {
                holder.text_video_title.setTextColor(0xcc333333);
                holder.text_time_length.setTextColor(0xcc999999);
            }

            // The price area is hidden on every course row in this list.
            holder.rela_price.setVisibility(View.GONE);

            // A clicked row swaps its number for the playing icon, and every other row shows its
            // number.
            if (lists.get(position).isClick()) {
                holder.image_zhibo_image.setVisibility(View.VISIBLE);
                holder.text_num.setVisibility(View.GONE);
            } else {
                holder.image_zhibo_image.setVisibility(View.GONE);
                holder.text_num.setVisibility(View.VISIBLE);
            }

            // Captures the list index, not the adapter position, so the listener reports the same
            // index that lists.get uses.
            final int mposition = position;
            holder.item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String courseId = lists.get(mposition).getCourseId();
                    // Forwards the stored parent positions, this row's list index and the course
                    // id read at tap time from the current lists.
                    onItemClick.onRecyclerThreeConmmentItemClick(view, oneposition, twoposition, mposition, courseId);


                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onRecyclerItemClick(View view, int position) {

    }


    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }


    @Override
    public int getItemCount() {
        // Counts course rows plus one for each header or footer present. For example, 5 courses
        // with both gives 7, with the header at 0 and the footer at 6.
        int begin = lists == null ? 0 : lists.size();
        int count = begin;
        if (VIEW_FOOTER != null) {
            count++;
        }
        if (VIEW_HEADER != null) {
            count++;
        }
        return count;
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
            // Stores the view only when none is stored yet, then applies the grid span rule to it.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }

            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewtype) {
        if (viewtype == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        }
        if (viewtype == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        // Every course row is inflated from the same item layout.
        return new MViewHolder(getLayout(R.layout.new_three_contents_item));
    }

    private View getLayout(int layoutRes) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflating with a null parent returns the layout's root view without resolving its
        // layout_ attributes against a parent.
        return inflater.inflate(layoutRes, null);
    }

    /**
     * Allows one header only; a second call throws IllegalStateException. The span rule is
     * refreshed and position 0 is announced as inserted, so existing rows shift down by one.
     */
    public void addHeaderView(View headerView) {
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            headerView.setLayoutParams(params);
            VIEW_HEADER = headerView;
            ifGridLayoutManager();
            this.notifyItemInserted(0);
        }
    }

    /**
     * Allows one footer only. Because VIEW_FOOTER is set before notifyItemInserted, getItemCount
     * already includes the footer, and getItemCount() - 1 is the footer's own position.
     */
    public void addFooterView(View footerView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            footerView.setLayoutParams(layoutParams);

            VIEW_FOOTER = footerView;
            ifGridLayoutManager();
            this.notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * On a grid, the header and footer span all columns while each course row takes one cell, so
     * with span count 3 the header takes 3. The lookup checks header and footer state each time it
     * is asked, so it stays correct after later changes.
     */
    private void ifGridLayoutManager() {
        if (mRecyclerView == null) return;
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.getSpanSizeLookup();
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

                @Override

                public int getSpanSize(int position) {
                    return (isHeaderView(position) || isFooterView(position)) ? gridManager.getSpanCount() : 1;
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

    /**
     * Position 0 is the header only when one is set; without a header, position 0 is the first
     * course.
     */
    private boolean isHeaderView(int position) {
        return haveHeaderView() && position == 0;

    }

    /**
     * The footer is always the last adapter position, so its position moves whenever the list
     * changes size.
     */
    private boolean isFooterView(int position) {
        return haveFooterView() && position == getItemCount() - 1;
    }


    public void setOnItemClick(OnRecyclerItemanswertwoListener listener) {
        this.onItemClick = listener;
    }

    public List<KnowCoursesBeen> getLists() {
        return lists;
    }

    @Override
    public void onRecyclerThreeConmmentItemClick(View view, int oneposition, int twoposition, int mposition, String courseId) {

    }

}
