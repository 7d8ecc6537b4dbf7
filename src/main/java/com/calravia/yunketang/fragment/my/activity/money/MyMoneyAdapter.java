/*
 * Binds promotion records to rows of a RecyclerView, with an optional single header view and
 * footer view at the first and last adapter positions. Rows come from a list that the presenter
 * passes in through setLists, and binding shifts the position past the header to index that list.
 * Each record's state picks one of three looks: the row's progress icons, its connector colours,
 * and whether it shows an earned-amount block or a rela_editor block. Clicks on rela_editor go to
 * the listener set with setOnItemClick. When the RecyclerView uses a GridLayoutManager, the header
 * and footer span the full width.
 */
package com.calravia.yunketang.fragment.my.activity.money;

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
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MyMoneyAdapter extends RecyclerView.Adapter<MyMoneyAdapter.MViewHolder> {

    /**
     * Starts empty so getItemCount works before data arrives; setLists stores the caller's list
     * itself, so later changes to that list show after notifyDataSetChanged.
     */
    private List<ProMoListBeen> lists = new ArrayList<>();
    private Context mContext;
    /**
     * Holds the record last bound; it is only used inside onBindViewHolder.
     */
    private ProMoListBeen been;
    /**
     * Set on first attach; ifGridLayoutManager does nothing while it is null.
     */
    private RecyclerView mRecyclerView;
    private View VIEW_HEADER;
    private View VIEW_FOOTER;
    private OnRecyclerItemClickerListener onItemClick;
    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;

    public MyMoneyAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setLists(List<ProMoListBeen> lists) {
        this.lists = lists;
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The header and footer reuse the one view supplied to addHeaderView or addFooterView
        // instead of inflating a new one.
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        }
        if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        return new MViewHolder(getLayout(R.layout.history_item));
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, int position) {
        // The header and footer have no record to bind.
        if (isHeaderView(position) || isFooterView(position)) {
            return;
        }
        // Adapter positions count the header, so with a header, position 1 is list index 0.
        if (haveHeaderView()) {
            position--;
        }
        been = lists.get(position);
        holder.text_name.setText(been.getMemberName());
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
        options.placeholder(R.mipmap.user_defult_icon);
        options.error(R.mipmap.user_defult_icon);
        Glide.with(mContext).load(been.getHeadImg()).apply(options).into(holder.image_logo_two);
        holder.text_time.setText(been.getShowTime());
        holder.text_membermoney.setText("已赚￥" + been.getMemberMoney());

        // State 0 shows the current rate and any other state shows the stored rate; the int cast
        // drops fractions, so 7.5 becomes 7%.
        if (been.getState() == 0) {
            int int_num = (int) been.getNowDistNum();
            holder.text_nowdistNum.setText(int_num + "%");
        } else {
            int int_num = (int) been.getDistNum();
            holder.text_nowdistNum.setText(int_num + "%");
        }

        // Every branch sets the same views, so a recycled holder never keeps the look of an
        // earlier state. States 0 and 1 share the first icon. Only state 1 uses the stronger
        // colour and shows the earned amount instead of rela_editor.
        if (been.getState() == 0) {
            Glide.with(mContext).load(R.mipmap.zuce).apply(options).into(holder.image_zhuce_one);
            Glide.with(mContext).load(R.mipmap.goumaikecheng).apply(options).into(holder.image_play);
            Glide.with(mContext).load(R.mipmap.jiangli_no).apply(options).into(holder.image_jiangli);

            holder.view_one.setBackgroundColor(0xccffe1e0);
            holder.view_left_two.setBackgroundColor(0xccffe1e0);
            holder.view_right_two.setBackgroundColor(0xccffe1e0);
            holder.view_left_three.setBackgroundColor(0xccffe1e0);

            holder.rela_membermoney.setVisibility(View.GONE);
            holder.rela_editor.setVisibility(View.VISIBLE);

        } else if (been.getState() == 1) {
            Glide.with(mContext).load(R.mipmap.zuce).apply(options).into(holder.image_zhuce_one);
            Glide.with(mContext).load(R.mipmap.zuce).apply(options).into(holder.image_play);
            Glide.with(mContext).load(R.mipmap.jiangliyes).apply(options).into(holder.image_jiangli);

            holder.view_one.setBackgroundColor(0xccfd6967);
            holder.view_left_two.setBackgroundColor(0xccfd6967);
            holder.view_right_two.setBackgroundColor(0xccfd6967);
            holder.view_left_three.setBackgroundColor(0xccfd6967);

            holder.rela_membermoney.setVisibility(View.VISIBLE);
            holder.rela_editor.setVisibility(View.GONE);
        } else {
            Glide.with(mContext).load(R.mipmap.goumaikecheng).apply(options).into(holder.image_zhuce_one);
            Glide.with(mContext).load(R.mipmap.goumaikecheng).apply(options).into(holder.image_play);
            Glide.with(mContext).load(R.mipmap.jiangli_no).apply(options).into(holder.image_jiangli);

            holder.view_one.setBackgroundColor(0xccffe1e0);
            holder.view_left_two.setBackgroundColor(0xccffe1e0);
            holder.view_right_two.setBackgroundColor(0xccffe1e0);
            holder.view_left_three.setBackgroundColor(0xccffe1e0);

            holder.rela_membermoney.setVisibility(View.GONE);
            holder.rela_editor.setVisibility(View.VISIBLE);
        }

        // A local the click listener can capture; it is the list index, already shifted past any
        // header.
        int mposition = position;
        holder.rela_editor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnItemClick must be called before any row can be tapped, because the listener
                // is used here without a null check.
                onItemClick.onRecyclerItemClick(v, mposition);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows, and the header and footer each add one; 3 records with
        // both give 5 items, with the header at 0 and the footer at 4.
        int begin = lists == null ? 0 : lists.size();
        if (VIEW_FOOTER != null) {
            begin = begin + 1;
        }
        if (VIEW_HEADER != null) {
            begin = begin + 1;
        }
        return begin;
    }

    @Override
    public int getItemViewType(int position) {
        // The header is checked first, so with a header and a footer but no rows, position 0 is
        // the header and position 1 is the footer.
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
            // Keeps the first RecyclerView this adapter is attached to, and later attachments
            // leave it unchanged; the span lookup is then applied in case a header or footer was
            // added before attaching.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private View getLayout(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, null);
    }

    public void addHeaderView(View headerView) {
        if (haveHeaderView()) {
            // Only one header is allowed; a second call throws instead of replacing the first.
            throw new IllegalStateException("hearview has already exists!");
        }
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        VIEW_HEADER = headerView;
        ifGridLayoutManager();
        // The header takes position 0, so every existing row moves down one.
        notifyItemInserted(0);
    }

    public void addFooterView(View footerView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        }
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        VIEW_FOOTER = footerView;
        ifGridLayoutManager();
        // VIEW_FOOTER is set first, so getItemCount() - 1 is already the footer's new position.
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * Called on attach and from both add methods, so the span lookup is in place whichever of them
     * happens last; a layout manager that is not a grid is left untouched.
     */
    private void ifGridLayoutManager() {
        if (mRecyclerView == null) return;
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The header and footer take every span, for example a whole row of 3 in a
                    // 3-column grid, while normal rows take one span.
                    return (isHeaderView(position) || isFooterView(position))
                            ? gridManager.getSpanCount() : 1;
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
        // Depends on getItemCount, so the footer is always the last position however many rows
        // there are.
        return haveFooterView() && position == getItemCount() - 1;
    }

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    public class MViewHolder extends RecyclerView.ViewHolder {

        TextView text_name;
        CircleImageView image_logo_two;
        TextView text_time;
        ImageView image_zhuce_one;
        View view_one;
        View view_left_two;
        ImageView image_play;
        View view_right_two;
        View view_left_three;
        ImageView image_jiangli;
        AutoRelativeLayout rela_membermoney;
        AutoRelativeLayout rela_editor;
        TextView text_membermoney;
        TextView text_nowdistNum;

        /**
         * These lookups also run for header and footer holders, whose views may lack these ids and
         * leave the fields null; onBindViewHolder returns before touching them at those positions.
         */
        MViewHolder(View itemView) {
            super(itemView);
            text_name = (TextView) itemView.findViewById(R.id.text_pet_name);
            image_logo_two = (CircleImageView) itemView.findViewById(R.id.image_logo_two);
            text_time = (TextView) itemView.findViewById(R.id.text_time);
            image_zhuce_one = (ImageView) itemView.findViewById(R.id.image_zhuce_one);
            view_one = itemView.findViewById(R.id.view_one);
            view_left_two = itemView.findViewById(R.id.view_left_two);
            image_play = (ImageView) itemView.findViewById(R.id.image_play);
            view_right_two = itemView.findViewById(R.id.view_right_two);
            view_left_three = itemView.findViewById(R.id.view_left_three);
            image_jiangli = (ImageView) itemView.findViewById(R.id.image_jiangli);
            rela_membermoney = (AutoRelativeLayout) itemView.findViewById(R.id.rela_membermoney);
            rela_editor = (AutoRelativeLayout) itemView.findViewById(R.id.rela_editor);
            text_membermoney = (TextView) itemView.findViewById(R.id.text_membermoney);
            text_nowdistNum = (TextView) itemView.findViewById(R.id.text_nowdistNum);
        }
    }
}
