/*
 * Shows the confirmed order as one row per goods group, each with its type name and a nested
 * vertical list of that group's goods rendered by AffirmShoopingTwoAdapter. It uses the same
 * header and footer scheme as that adapter: an optional single header at position 0 and footer at
 * the last position, data positions shifted by one under a header, and full-row spans for both in
 * a grid layout. Each holder owns its nested RecyclerView with a linear layout and nested
 * scrolling turned off, and each bind gives it a fresh inner adapter for the group at that
 * position.
 */
package com.calravia.yunketang.fragment.shopping.activity.order;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calravia.yunketang.R;
import com.calravia.yunketang.fragment.shopping.activity.cart.CartInfo;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;

import java.util.ArrayList;
import java.util.List;

public class AffirmShoopringAdapter extends RecyclerView.Adapter<AffirmShoopringAdapter.MViewHolder>  {
    private List<CartInfo.DataBean> lists = new ArrayList<>();
    private OnRecyclerItemClickerListener onItemClick;
    private int girdPosition;
    private Context mContext;

    private RecyclerView mRecyclerView;

    private int TYPE_NORMAL = 1000;//正常view的type
    private int TYPE_HEADER = 1001;//头部view的type
    private int TYPE_FOOTER = 1002;//尾部view的type

    private View VIEW_HEADER;//头部view
    private View VIEW_FOOTER;//尾部view
    /**
     * Overwritten on every bind, so it only holds the group most recently bound.
     */
    CartInfo.DataBean shoopingbeen;
    Activity activity;

    public AffirmShoopringAdapter(Context mContext) {
        this.mContext = mContext;

    }

    public void setPosition(int girdPosition) {
        this.girdPosition = girdPosition;
    }

    /**
     * Keeps the caller's list reference without notifying; a null list makes the count zero, and
     * any change needs a refresh by the caller.
     */
    public void setLists(List<CartInfo.DataBean> lists) {
        this.lists = lists;
    }


    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) { //底部view
            MViewHolder mViewHolder = new MViewHolder(VIEW_FOOTER);
            return mViewHolder;
        } else if (viewType == TYPE_HEADER) {//头部view
            MViewHolder mViewHolder = new MViewHolder(VIEW_HEADER);
            return mViewHolder;
        } else {
            return new MViewHolder(getLayout(R.layout.activity_affirm_item));
        }
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int getposition) {
        //头部和底部view不需要处理
        if (isHeaderView(getposition) || isFooterView(getposition)) {
            return;
        }
        int position = getposition;
        if (haveHeaderView()) {
            // With a header present, adapter position 1 is list index 0.
            position--;
        }
        shoopingbeen = lists.get(position);

        // A new inner adapter per bind means a recycled row never keeps the previous group's
        // goods.
        holder.TotalAdapter = new AffirmShoopingTwoAdapter(mContext);
        // The goods list is set before the adapter is attached, so the nested list sees its full
        // count as soon as it is laid out.
        holder.TotalAdapter.setLists(shoopingbeen.getGoodsList());
        holder.recy_book.setAdapter(holder.TotalAdapter);

        holder.text_type.setText(lists.get(position).getTypeName());
    }

        @Override
        public int getItemCount () {

            // Example: 2 groups with only a footer gives 3 positions, groups at 0 and 1, footer at
            // 2.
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
        public int getItemViewType ( int position){
            if (isHeaderView(position)) {
                return TYPE_HEADER;
            }
            if (isFooterView(position)) {
                return TYPE_FOOTER;
            }
            return TYPE_NORMAL;
        }


        @Override
        public void onAttachedToRecyclerView (RecyclerView recyclerView){
            try {
                // Only the first RecyclerView attached is stored; later attachments keep the first
                // one.
                if (mRecyclerView == null && mRecyclerView != recyclerView) {
                    mRecyclerView = recyclerView;
                }

                ifGridLayoutManager();
            } catch (Exception e) {
                e.printStackTrace();

            }
        }

        public class MViewHolder extends RecyclerView.ViewHolder {


            AffirmShoopingTwoAdapter TotalAdapter;
            RecyclerView recy_book;
            TextView text_type;


            MViewHolder(View view) {
                super(view);

                text_type = (TextView) view.findViewById(R.id.text_type);
                recy_book = (RecyclerView) view.findViewById(R.id.recy_book);
                if (recy_book != null) {
                    LinearLayoutManager manager = new LinearLayoutManager(mContext);
                    recy_book.setLayoutManager(manager);
                    // Focus is disabled so the nested list does not take focus, and nested scrolling
                    // is off so the outer list scrolls as one.
                    recy_book.setFocusable(false);
                    recy_book.setNestedScrollingEnabled(false);
                }

            }

        }

        /**
         * Inflated with no parent, so the layout's root params are not applied.
         */
        private View getLayout ( int layoutId){
            return LayoutInflater.from(mContext).inflate(layoutId, null);
        }

        /**
         * 添加头部view
         *
         * @param view
         */
        public void addHeaderView (View view){
            // A second header throws; the existing one is never replaced.
            if (haveHeaderView()) {
                throw new IllegalStateException("hearview has already exists!");
            } else {
                //避免出现宽度自适应
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                view.setLayoutParams(params);
                VIEW_HEADER = view;
                ifGridLayoutManager();
                notifyItemInserted(0);
            }
        }

        /**
         * 添加尾部view
         *
         * @param view
         */
        public void addFooterView (View view){
            if (haveFooterView()) {
                throw new IllegalStateException("footerView has already exists!");
            } else {
                //避免出现宽度自适应
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                view.setLayoutParams(params);
                VIEW_FOOTER = view;
                ifGridLayoutManager();
                // getItemCount already counts the new footer, so this inserts at the last index,
                // for example 2 with two groups and no header.
                notifyItemInserted(getItemCount() - 1);
            }
        }

        private void ifGridLayoutManager () {
            if (mRecyclerView == null) {
                return;
            }
            final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
            // Only grid layouts get the lookup; for any other layout manager this does nothing.
            if (layoutManager instanceof GridLayoutManager) {
                final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                gridLayoutManager.getSpanSizeLookup();

                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {

                        // Header and footer take the full span count, for example 2 of 2 columns,
                        // while each group takes 1.
                        return (isHeaderView(position) || isFooterView(position)) ? gridLayoutManager.getSpanCount() : 1;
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
        // Compared against the current count, so the footer stays last as the list grows.
        return haveFooterView() && position == getItemCount() - 1;
    }

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

}
