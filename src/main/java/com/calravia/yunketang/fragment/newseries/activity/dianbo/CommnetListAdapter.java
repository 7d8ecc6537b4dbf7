/*
 * Displays a paged list of course comments in a RecyclerView, with an optional single header view
 * above the comments and an optional single footer view below them. Adapter positions are mapped
 * to list indices by subtracting one when a header exists, and getItemCount, getItemViewType and
 * the isHeaderView/isFooterView checks all rely on that mapping. Binding fills each row from a
 * SeriesContentData entry and wires a like button that flips the entry's agree flag and count
 * locally, then reports the list index to the registered OnRecyclerItemClickerListener. The map
 * field records each bound row's agree state so the click handler can toggle it.
 */
package com.calravia.yunketang.fragment.newseries.activity.dianbo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.calravia.yunketang.R;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.fragment.newseries.been.SeriesBeen;
import com.calravia.yunketang.fragment.newseries.been.SeriesContentData;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.utils.RatingBar;
import com.calravia.yunketang.utils.ResizableImageView;
import com.zhy.autolayout.AutoLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommnetListAdapter extends RecyclerView.Adapter<CommnetListAdapter.MViewHolder> {
    private Context mContext;
    private RecyclerView mRecyclerView;
    private OnRecyclerItemClickerListener onItemClick;
    private List<SeriesContentData> lists = new ArrayList<>();
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; only their
     * distinctness matters.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    private SeriesBeen seriesbeen;
    /**
     * Agree state per list index, written on every bind and read and flipped by the like click
     * handler; the click handler relies on the bind for that index having run first.
     */
    private Map<Integer, Boolean> map = new HashMap<>();

    /**
     * Replaces the list reference without notifying the RecyclerView, so the caller has to trigger
     * the refresh; getLists returns this same list object.
     */
    public void setLists(List<SeriesContentData> lists) {
        this.lists = lists;
    }

    public CommnetListAdapter(Context context) {
        mContext = context;
    }

    /**
     * 设置头部
     */
    private View VIEW_HEADER;

    /**
     * 设置尾部
     */
    private View VIEW_FOOTER;

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer holders wrap the one stored view, so their findViewById fields stay
        // null; onBindViewHolder never touches them because it skips header and footer positions.
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        } else if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        } else {
            return new MViewHolder(getLayout(R.layout.new_comments_item));
        }
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, final int position) {
        // Header and footer rows are static views, so only comment rows are bound; any failure in
        // binding is caught and printed, leaving that row partly filled.
        if (!isHeaderView(position) && !isFooterView(position)) {
            try {
                int mposition;
                // Converts the adapter position to a list index: with a header, position 3 reads
                // lists.get(2); without one it reads lists.get(3).
                if (haveHeaderView()) {
                    mposition = position - 1;
                } else {
                    mposition = position;
                }
                holder.text_term.setText(lists.get(mposition).getMemberName());
                holder.reply_item_content.setText(lists.get(mposition).getTitle());

                // Avatars are cropped to a circle, and the default user icon is shown while
                // loading and when the load fails.
                RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
                options.placeholder(R.mipmap.user_defult_icon);
                options.error(R.mipmap.user_defult_icon);
                Glide.with(mContext)
                        .load(lists.get(mposition).getHeadImg())
                        .apply(options)
                        .into(holder.image_logo_two);
                // The stored star value is halved before it reaches the rating bar, so a stored 10
                // is passed as 5.
                holder.rc_rate.setStar(lists.get(mposition).getStar() / 2);
                holder.text_time.setText(lists.get(mposition).getShowCreateDate());
                holder.text_content.setText(lists.get(mposition).getRemark());
                holder.text_commentcount.setText(lists.get(mposition).getAgreeCount() + "");
                // Picks the filled or empty like icon from the entry's flag and copies the same
                // flag into map for the click handler.
                if (lists.get(mposition).isAgree()) {
                    holder.image_zan.setImageResource(R.mipmap.zan_focus);
                    map.put(mposition, lists.get(mposition).isAgree());
                } else {
                    holder.image_zan.setImageResource(R.mipmap.zan_release);
                    map.put(mposition, lists.get(mposition).isAgree());
                }
                final int finalMposition = mposition;
                holder.linr_answer_button_zan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When checkLogin returns false the click does nothing, so neither the
                        // count, the icon nor the listener changes.
                        if (!BaseApplication.checkLogin()) {
                            return;
                        }
                        // Updates the count optimistically: if the entry was liked with 12 agrees
                        // it shows 11 and becomes unliked, otherwise 13 and liked, with the list
                        // entry and map kept in step.
                        boolean k = map.get(finalMposition);
                        int t = lists.get(finalMposition).getAgreeCount();
                        if (k) {
                            holder.text_commentcount.setText((t - 1) + "");
                            lists.get(finalMposition).setAgreeCount(t - 1);
                        } else {
                            holder.text_commentcount.setText((t + 1) + "");
                            lists.get(finalMposition).setAgreeCount(t + 1);
                        }
                        lists.get(finalMposition).setAgree(!k);
                        map.put(finalMposition, !k);
                        if (lists.get(finalMposition).isAgree()) {
                            holder.image_zan.setImageResource(R.mipmap.zan_focus);
                        } else {
                            holder.image_zan.setImageResource(R.mipmap.zan_release);
                        }
                        // The listener receives the list index rather than the adapter position,
                        // so with a header the third comment reports 2.
                        onItemClick.onRecyclerItemClick(v, finalMposition);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        // Comments plus one slot each for a header and a footer: 4 comments with both give 6,
        // header at position 0 and footer at 5.
        int count = (lists == null ? 0 : lists.size());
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
            // Keeps only the first RecyclerView this adapter is attached to, then reapplies the
            // grid span rule to it.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取View
     */
    private View getLayout(int layoutId) {
        View view = LayoutInflater.from(mContext).inflate(layoutId, mRecyclerView, false);
        return view;
    }

    /**
     * 排除header 和 footer (Grid时使用)
     */
    private void ifGridLayoutManager() {
        // Does nothing until onAttachedToRecyclerView has stored a RecyclerView, which is why
        // addHeaderView and addFooterView call it again after setting their views.
        if (mRecyclerView == null) return;
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            final GridLayoutManager.SpanSizeLookup originalSpanSizeLookup =
                    gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

                @Override
                public int getSpanSize(int position) {
                    // Header and footer take the full span count so they stretch across the grid;
                    // every comment row takes one span.
                    return (isHeaderView(position) || isFooterView(position)) ?
                            ((GridLayoutManager) layoutManager).getSpanCount() :
                            1;
                }


            });
        }
    }

    /**
     * header添加
     */
    public void addHeaderView(View headerView) {
        // Only one header is allowed; a second call throws. notifyItemInserted(0) shifts all
        // comment rows down by one.
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            headerView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_HEADER = headerView;
            ifGridLayoutManager();
            notifyItemInserted(0);
        }
    }

    /**
     * footer添加
     */
    public void addFooterView(View footerView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            footerView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // VIEW_FOOTER is set before the insert notice so getItemCount already includes the
            // footer and getItemCount() - 1 is its new position.
            VIEW_FOOTER = footerView;
            ifGridLayoutManager();
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * 头部
     */
    private boolean haveHeaderView() {
        return VIEW_HEADER != null;
    }

    /**
     * 尾部
     */
    public boolean haveFooterView() {
        return VIEW_FOOTER != null;
    }

    private boolean isHeaderView(int position) {
        return haveHeaderView() && position == 0;
    }

    private boolean isFooterView(int position) {
        // The footer is always the last position, so this moves whenever the list size changes.
        return haveFooterView() && position == getItemCount() - 1;
    }

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {

        this.onItemClick = onItemClick;
    }

    public List<SeriesContentData> getLists() {
        return lists;
    }


    public class MViewHolder extends RecyclerView.ViewHolder {
        CircleImageView image_logo_two;
        RatingBar rc_rate;
        TextView text_term, text_time, text_content, text_commentcount, reply_item_content;
        ImageView image_zan;
        ResizableImageView ycyf_img1;
        AutoLinearLayout linr_answer_button_zan;

        MViewHolder(View view) {
            super(view);
            text_term = view.findViewById(R.id.text_term);
            image_logo_two = view.findViewById(R.id.image_logo_two);
            rc_rate = view.findViewById(R.id.rc_rate);
            text_time = view.findViewById(R.id.text_time);
            text_content = view.findViewById(R.id.text_content);
            text_commentcount = view.findViewById(R.id.text_commentcount);
            image_zan = view.findViewById(R.id.image_zan);
            linr_answer_button_zan = view.findViewById(R.id.linr_answer_button_zan);
            reply_item_content = view.findViewById(R.id.reply_item_content);

        }

    }


}
