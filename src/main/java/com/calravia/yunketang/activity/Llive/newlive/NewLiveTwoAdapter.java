/*
 * Binds a list of KnowCoursesBeen lessons into numbered RecyclerView rows, with at most one header
 * view and one footer view around them. getItemCount, getItemViewType, isHeaderView and
 * isFooterView together set the position layout: the header is at 0, the data comes next and the
 * footer is last. Because of that layout, onBindViewHolder shifts the adapter position down by one
 * when a header exists before it indexes lists. Row clicks go to the listener given to
 * setOnItemClick, carrying the two positions last captured by onRecyclerTwoConmmentItemClick plus
 * the row's list index and course id. When the list uses a grid, a span lookup makes the header
 * and footer fill a whole row.
 */
package com.calravia.yunketang.activity.Llive.newlive;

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

public class NewLiveTwoAdapter extends RecyclerView.Adapter<NewLiveTwoAdapter.MViewHolder> implements OnRecyclerItemanswertwoListener {
    private RecyclerView mRecyclerView;
    private Context mContext;
    private int be_selected_item = -1;
    private List<KnowCoursesBeen> lists = new ArrayList<>();
    private boolean isShowChildsList = true;
    private View VIEW_HEADER;
    private View VIEW_FOOTER;
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    private SeriesBeen seriesbeen;
    private int Progress=20;
    KnowDetailsResult series = null;
    private OnRecyclerItemanswertwoListener onItemClick;
    public KnowDetailsResult getSeries() {
        return series;
    }

    public void setSeries(KnowDetailsResult series) {
        this.series = series;
    }

    public NewLiveTwoAdapter(Context context) {
        this.mContext = context;
    }

    public void setLists(List<KnowCoursesBeen> lists) {
        this.lists = lists;
    }

    public int getBe_selected_item() {
        return this.be_selected_item;
    }

    public void setBe_selected_item(int position) {
        this.be_selected_item = position;
    }

    public boolean isShowChildsList() {
        return this.isShowChildsList;
    }

    public void setShowChildsList(boolean isShowChildsList2) {
        this.isShowChildsList = isShowChildsList2;
    }

    public int getProgress() {
        return Progress;
    }

    public void setProgress(int progress) {
        Progress = progress;
    }

    @Override
    public NewLiveTwoAdapter.MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer each reuse the single View passed to addHeaderView or addFooterView,
        // so each of those types has one holder. The view types come only from getItemViewType.
        if (viewType == this.TYPE_FOOTER) {
            return new NewLiveTwoAdapter.MViewHolder(this.VIEW_FOOTER);
        }
        if (viewType == this.TYPE_HEADER) {
            return new NewLiveTwoAdapter.MViewHolder(this.VIEW_HEADER);
        }
        return new NewLiveTwoAdapter.MViewHolder(getLayout(R.layout.new_three_contents_item));
    }
    /**
     * These positions are stored by onRecyclerTwoConmmentItemClick and forwarded with every row
     * click. Both stay 0 until that callback receives a line_child_bag view.
     */
    int oneposition=0;
    int twoposition=0;
    boolean first=false;
    @Override
    public void onBindViewHolder(final NewLiveTwoAdapter.MViewHolder holder, int postion) {
        // Header and footer holders have no row fields to fill, so they stay as they were added.
        if (isHeaderView(postion) || isFooterView(postion)) {
            return;
        }

        // Any exception during binding is printed rather than thrown, and the row keeps whatever
        // its recycled views last showed.
        try {
            // Converts the adapter position to a list index. With a header, adapter position 3 is
            // lists index 2.
            if (haveHeaderView()) {
                postion--;
            }
            // The list index is captured here so the click listener below uses it, because postion
            // is changed again further down.
            final int mposition = postion;
            holder.item_layout.setVisibility(View.VISIBLE);
            holder.text_video_title.setText(this.lists.get(postion).getCourseTitle());
            holder.roundProgressBar2.setProgress(this.lists.get(mposition).getViewRate());
            Glide.with(mContext).load(R.mipmap.zhiboblue_image).into(holder.image_zhibo_image);
            holder.text_time_length.setText(this.lists.get(mposition).getShowVideoTime());
            // The displayed number is one-based and padded to two digits. Index 0 shows "01",
            // index 8 shows "09" and index 9 shows "10".
            postion += 1;
            if (postion < 10) {
                holder.text_num.setText("0" + postion);
            } else {

                holder.text_num.setText(postion + "");
            }
            // Rows whose isClick() is true get the highlight text colours and all others are reset
            // to the default colours. Both branches are needed because holders are recycled and
            // would otherwise keep a previous row's colours.
            if (this.lists.get(mposition).isClick()) {
                holder.text_video_title.setTextColor(0xcc2075f5);
                holder.text_time_length.setTextColor(0xcc2075f5);
            }else {
                holder.text_video_title.setTextColor(0xcc333333);
                holder.text_time_length.setTextColor(0xcc999999);
            }


            holder.rela_price.setVisibility(View.GONE);
            // A clicked row shows the image in place of its number, and an unclicked row shows the
            // number instead. Both branches set both views for the same recycling reason.
            if (lists.get(mposition).isClick()){
                holder.image_zhibo_image.setVisibility(View.VISIBLE);
                holder.text_num.setVisibility(View.GONE);
            }else {
                holder.image_zhibo_image.setVisibility(View.GONE);
                holder.text_num.setVisibility(View.VISIBLE);
            }
            // setOnItemClick must be called before any row is clicked, because onItemClick is used
            // without a null check. The course id is read from lists at click time, so it reflects
            // the list as it is at that moment.
            holder.item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String vid = NewLiveTwoAdapter.this.lists.get(mposition).getCourseId();
                    onItemClick.onRecyclerThreeConmmentItemClick(v,oneposition,twoposition,mposition,vid);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Counts the data items plus one each for a header and a footer, and a null list counts as
        // zero. For example, 5 courses with both a header and a footer give 7.
        int count;
        if (this.lists == null) {
            count = 0;
        } else {
            count = this.lists.size();
        }
        if (this.VIEW_FOOTER != null) {
            count++;
        }
        if (this.VIEW_HEADER == null) {
            return count;
        }
        return count + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The header is checked first. With an empty list and both views present, position 0 is
        // the header and position 1 is the footer.
        if (isHeaderView(position)) {
            return this.TYPE_HEADER;
        }
        if (isFooterView(position)) {
            return this.TYPE_FOOTER;
        }
        return this.TYPE_NORMAL;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        try {
            // Only the first RecyclerView the adapter is attached to is stored. Later attachments
            // leave mRecyclerView unchanged but still reapply the span lookup to the stored one.
            if (this.mRecyclerView == null && this.mRecyclerView != recyclerView) {
                this.mRecyclerView = recyclerView;
            }
            ifGridLayoutManager();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private View getLayout(int id) {
        // The view is inflated with no parent, and RecyclerView attaches it when the holder is
        // laid out.
        return LayoutInflater.from(this.mContext).inflate(id, (ViewGroup) null);
    }

    public void addHeaderView(View headerView) {
        // Only one header is supported, so a second call throws instead of replacing the first.
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        }
        // MATCH_PARENT width and WRAP_CONTENT height make the header span the full width of the
        // list.
        headerView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        this.VIEW_HEADER = headerView;
        // The span lookup is reapplied in case the adapter is already attached to a grid. Position
        // 0 is then notified so the existing rows shift down by one.
        ifGridLayoutManager();
        notifyItemInserted(0);
    }

    public void addFooterView(View footerView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        }
        footerView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        this.VIEW_FOOTER = footerView;
        ifGridLayoutManager();
        // getItemCount already includes the new footer at this point, so this notifies the last
        // position. With 5 courses and a header, that is position 6.
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * Gives the header and footer positions the grid's full span count and every other position a
     * span of 1, so those two take a whole row. Does nothing before the adapter has a RecyclerView
     * or when the layout manager is not a GridLayoutManager.
     */
    private void ifGridLayoutManager() {
        if (this.mRecyclerView != null) {
            RecyclerView.LayoutManager layoutManager = this.mRecyclerView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (NewLiveTwoAdapter.this.isHeaderView(position) || NewLiveTwoAdapter.this.isFooterView(position)) {
                            return gridLayoutManager.getSpanCount();
                        }
                        return 1;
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
        return haveHeaderView() && position == 0;
    }

    private boolean isFooterView(int position) {
        // Relies on getItemCount counting the footer, so the footer is always the last adapter
        // position.
        return haveFooterView() && position == getItemCount() - 1;
    }

    public void setOnItemClick(OnRecyclerItemanswertwoListener itemClick) {
        this.onItemClick = itemClick;
    }

    public List<KnowCoursesBeen> getLists() {
        return this.lists;
    }

    @Override
    public void onRecyclerItemClick(View view, int position) {
    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {
    }

    @Override
    public void onRecyclerTwoConmmentItemClick(View view, int onepos, int twopos) {
        // Positions are recorded only for clicks on line_child_bag; clicks from any other view are
        // ignored.
        if (view.getId() == R.id.line_child_bag) {
            this.oneposition = onepos;
            this.twoposition = twopos;
        }
    }

    @Override
    public void onRecyclerThreeConmmentItemClick(View view, int oneposition, int twoposition,int threeposition,String vid) {

    }

    /**
     * Holds the row views found by id. For header and footer views these lookups may find nothing
     * and leave the fields null, which is why onBindViewHolder skips those positions.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {
        TextView text_video_title;
        ImageView image_zhibo_image;
        RoundProgressBar roundProgressBar2;
        AutoLinearLayout item_layout;
        TextView text_num,text_time_length;
        TextView text_price_number;
        AutoRelativeLayout rela_price;
        MViewHolder(View view) {
            super(view);
            text_video_title = (TextView) view.findViewById(R.id.text_video_title);
            image_zhibo_image=(ImageView) view.findViewById(R.id.image_zhibo_image);
            roundProgressBar2=(RoundProgressBar)view.findViewById(R.id.roundProgressBar2);
            item_layout=(AutoLinearLayout) view.findViewById(R.id.item_layout);
            text_num=(TextView)view.findViewById(R.id.text_num);
            text_time_length=(TextView)view.findViewById(R.id.text_time_length);
            text_price_number=(TextView)view.findViewById(R.id.text_price_number);
            rela_price=(AutoRelativeLayout)view.findViewById(R.id.rela_price);

        }
    }
}
