/*
 * Lists the individual goods of one order group as rows with cover image, title, price and
 * quantity, with room for a single optional header and footer view. The header, when present,
 * takes adapter position 0 and the footer the last position, so data rows shift by one when a
 * header exists and the item count is the list size plus one for each extra view. View types tell
 * the three kinds apart at creation, and binding skips the extra views. In a grid layout, a span
 * lookup makes the header and footer fill a whole row.
 */
package com.calravia.yunketang.fragment.shopping.activity.order;

import android.app.Activity;
import android.content.Context;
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
import com.calravia.yunketang.fragment.shopping.activity.cart.CartInfo;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;

import java.util.ArrayList;
import java.util.List;

public class AffirmShoopingTwoAdapter extends RecyclerView.Adapter<AffirmShoopingTwoAdapter.MViewHolder>  {
    private List<CartInfo.DataBean.ItemsBean> GoodsList = new ArrayList<>();
    private OnRecyclerItemClickerListener onItemClick;
    private int girdPosition;
    private Context mContext;

    /**
     * Only the first RecyclerView this adapter is attached to is kept; ifGridLayoutManager reads
     * its layout manager.
     */
    private RecyclerView mRecyclerView;

    /**
     * These values only need to differ from each other; getItemViewType returns them and
     * onCreateViewHolder branches on them.
     */
    private int TYPE_NORMAL = 1000;//正常view的type
    private int TYPE_HEADER = 1001;//头部view的type
    private int TYPE_FOOTER = 1002;//尾部view的type

    private View VIEW_HEADER;//头部view
    private View VIEW_FOOTER;//尾部view
    /**
     * Overwritten on every bind, so it holds only the most recently bound row.
     */
    CartInfo.DataBean.ItemsBean goodsbeen;
    Activity activity;

    public AffirmShoopingTwoAdapter(Context mContext) {
        this.mContext = mContext;

    }

    public void setPosition(int girdPosition) {
        this.girdPosition = girdPosition;
    }

    /**
     * Keeps the caller's list itself and notifies nothing, so the caller must refresh the adapter
     * after changing it; a null list counts as zero rows.
     */
    public void setLists(List<CartInfo.DataBean.ItemsBean> GoodsList) {
        this.GoodsList = GoodsList;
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
            return new MViewHolder(getLayout(R.layout.activity_affirm_two_item));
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
            // With a header, adapter position 1 maps to list index 0, position 2 to index 1, and
            // so on.
            position--;
        }
        goodsbeen = GoodsList.get(position);
        holder.f1_title.setText((GoodsList.get(position).getTitle()));
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.loding_img);
        options.error(R.mipmap.lodingerror);
        // Glide shows the loading placeholder until the cover loads and the error image if loading
        // fails.
        Glide.with(mContext)
                .load(GoodsList.get(position).getCoverImg())
                .apply(options)
                .into(holder.image_coverimage);
        holder.f1_price.setText("￥"+goodsbeen.getPrice());
        holder.text_count.setText("x"+goodsbeen.getGoodsNum());
    }

        @Override
        public int getItemCount () {

            // Example: 3 goods plus header and footer gives 5 positions, header at 0, goods at 1
            // to 3, footer at 4.
            int count = (GoodsList == null ? 0 : GoodsList.size());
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
                if (mRecyclerView == null && mRecyclerView != recyclerView) {
                    mRecyclerView = recyclerView;
                }

                // Runs again here because a header or footer added before attachment could not
                // install the span lookup at that time.
                ifGridLayoutManager();
            } catch (Exception e) {
                e.printStackTrace();

            }
        }

        public class MViewHolder extends RecyclerView.ViewHolder {


            ImageView image_coverimage;
            TextView f1_price;
            TextView text_count;
            TextView f1_title;

            MViewHolder(View view) {
                super(view);
                image_coverimage = (ImageView) view.findViewById(R.id.image_coverimage);
                f1_title = (TextView) view.findViewById(R.id.f1_title);
                f1_price = (TextView) view.findViewById(R.id.f1_price);
                text_count = (TextView) view.findViewById(R.id.text_count);

            }

        }

        private View getLayout ( int layoutId){
            // Inflated with no parent, so layout params declared on the layout's root element are
            // not applied to the row.
            return LayoutInflater.from(mContext).inflate(layoutId, null);
        }

        /**
         * 添加头部view
         *
         * @param view
         */
        public void addHeaderView (View view){

            // Only one header is allowed; a second call throws instead of replacing it.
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
                // The footer field is set first, so getItemCount already includes it and the last
                // index is the footer's; with 3 goods and no header it inserts at 3.
                notifyItemInserted(getItemCount() - 1);
            }
        }

        private void ifGridLayoutManager () {
            // Without an attached RecyclerView nothing changes; onAttachedToRecyclerView repeats
            // this call later.
            if (mRecyclerView == null) {
                return;
            }
            final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                gridLayoutManager.getSpanSizeLookup();

                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {

                        // With a span count of 3, header and footer each take 3 spans to fill a
                        // row, while goods take 1 each.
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
        // Example: with 4 positions, only position 3 is the footer, and only when a footer view is
        // set.
        return haveFooterView() && position == getItemCount() - 1;
    }

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public long getItemId(int i) {
        // Ids equal adapter positions, so they follow the position rather than the goods item
        // shown there.
        return i;
    }

}
