/*
 * Binds goods items into RecyclerView rows, with an optional single header view and footer view
 * around them. Adapter positions are offset: position 0 is the header when one exists and the last
 * position is the footer, so onBindViewHolder subtracts one before indexing lists. Clicks on a row
 * go to the OnRecyclerItemStoopingClickerListener together with that data index. A grid layout
 * manager gets a span lookup that makes the header and footer full width. The list shown is
 * whatever reference setLists last received.
 */
package com.calravia.yunketang.fragment.shopping.activity.classify;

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
import com.calravia.yunketang.fragment.shopping.been.GoodsListBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemStoopingClickerListener;
import com.calravia.yunketang.utils.ShoopringAmountView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class ShoppringClassAdapter extends RecyclerView.Adapter<ShoppringClassAdapter.MViewHolder> {

    private Context mContext;
    /**
     * Data rows only; the header and footer are counted on top of its size.
     */
    private List<GoodsListBeen> lists=new ArrayList<>();
    private View VIEW_HEADER;        //头部view
    private View VIEW_FOOTER;
    /**
     * View-type ids returned by getItemViewType and checked in onCreateViewHolder; they only need
     * to differ from each other.
     */
    private int TYPE_NORMAL = 1000;  //普通布局
    private int TYPE_HEADER = 1001;  //头布局
    private int TYPE_FOOTER = 1002;  //底部布局
    private OnRecyclerItemStoopingClickerListener onItemClick;
    private RecyclerView mRecyclerView;
    /**
     * Item from the most recent bind; the click handlers use their own captured copy instead.
     */
    GoodsListBeen shoopingbeen;
    /**
     * Holder from the most recent bind, overwritten on every onBindViewHolder call.
     */
    private MViewHolder myholder=null;

    public ShoppringClassAdapter(Context context) {
        this.mContext=context;
    }

    public MViewHolder getMyholder() {
        return myholder;
    }

    public void setMyholder(MViewHolder myholder) {
        this.myholder = myholder;
    }

    /**
     * Keeps the caller's list object itself, so later changes to it appear after the next notify
     * call.
     */
    public void setLists(List<GoodsListBeen> lists) {
        this.lists = lists;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header and footer reuse the single stored views; every other type inflates a new
        // goods row.
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        }
        if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        return new MViewHolder(getLayout(R.layout.shooping_class_item));
    }

    @Override
    public void onBindViewHolder(final MViewHolder myholder, int position) {
        // Example with a header, five goods and a footer: positions 0 and 6 return here, and
        // position 3 becomes lists index 2 below.
        if(isHeaderView(position) || isFooterView(position)){
            return;
        }
        if (haveHeaderView()){
            position -= 1;//处理添加布局增加的position偏差
        }
        this.myholder=myholder;
        shoopingbeen=lists.get(position);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.loding_img);
        options.error(R.mipmap.lodingerror);
        Glide.with(mContext).load(lists.get(position).getCoverImg()).apply(options).into(myholder.image_coverimage);

        myholder.f1_title.setText(shoopingbeen.getTitle());
        myholder.f1_price.setText("￥"+shoopingbeen.getShowPrice());
        myholder.f1_content.setText(""+shoopingbeen.getStock());
        // A zero choosenumber hides the minus button and the count, leaving only the add control;
        // any other value shows both, with the count filled in.
        if(shoopingbeen.getChoosenumber()!=0){
            myholder.text_etAmount.setText(""+shoopingbeen.getChoosenumber());
            myholder.rela_btnDecrease.setVisibility(View.VISIBLE);
            myholder.text_etAmount.setVisibility(View.VISIBLE);
        }else{
            myholder.rela_btnDecrease.setVisibility(View.GONE);
            myholder.text_etAmount.setVisibility(View.GONE);
        }
        // Final copies let each listener report this row's data index and item even after later
        // binds change the shoopingbeen field.
        final int mposition=position;
        final GoodsListBeen itembeen=shoopingbeen;
        /*商品减少*/
        myholder.rela_btnDecrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both counter buttons first report the current quantity and then the direction of
                // the change; setOnItemClick must have been called before any click.
                onItemClick.OnRecyclerItemStoopingItemClick(view,mposition,itembeen.getChoosenumber());
                onItemClick.deleteBtn(view,mposition);
            }
        });
        /*商品增加*/
        myholder.btnIncrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick.OnRecyclerItemStoopingItemClick(view,mposition,itembeen.getChoosenumber());
                onItemClick.addBtn(view,mposition);
            }
        });
        myholder.vper_item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick.onRecyclerItemClick(view,mposition);
            }
        });
        myholder.rela_add_delect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick.onRecyclerItemClick(view,mposition);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Example: 5 goods plus a header and a footer gives 7; a null list counts as 0.
        int count =lists==null? 0:lists.size();//item的个数应该是内容加布局数量的总和
        if(VIEW_FOOTER!=null){
            count++;
        }
        if(VIEW_HEADER!=null){
            count ++ ;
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

    /**
     * 把RecyclerView对象传进来
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView mRecyclerView) {
        try {
            if ((this.mRecyclerView == null) && (this.mRecyclerView != mRecyclerView)) {
                this.mRecyclerView = mRecyclerView;
            }
            // Installs the span lookup as soon as a RecyclerView is known; exceptions are only
            // logged.
            ifGridLayoutManager();// 设置GridLayout的跨度监听
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    //设置GridLayout布局时头部和底部的跨度
    private void ifGridLayoutManager() {
        // Does nothing until a RecyclerView has been stored, or when its layout manager is not a
        // grid; addHeaderView and addFooterView run it again as well.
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
                    // With spanCount 3, the header and footer take all 3 columns while each goods
                    // cell takes 1.
                    return isHeaderView(position) || isFooterView(position) ?
                            ((GridLayoutManager) layoutManager).getSpanCount() : 1;
                }
            });
        }
    }

    //便于我们获取inflate出来的view
    private View getLayout(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, null);
    }

    //添加头布局的方法
    public void addHeaderView(View view) {
        // Only one header is allowed and a second call throws; full-width, wrap-content params are
        // set before the view is stored.
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_HEADER = view;
            ifGridLayoutManager();
            notifyItemInserted(0);
        }
    }

    //添加底部布局的方法
    public void addFooterView(View view) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_FOOTER = view;
            ifGridLayoutManager();
            // getItemCount already includes the new footer at this point, so this index is the
            // footer's last position.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    //判断是否已经设置了头布局
    private boolean haveHeaderView() {
        return VIEW_HEADER != null;
    }

    //判断是否已经设置了底部局
    public boolean haveFooterView() {
        return VIEW_FOOTER != null;
    }

    /**
     * The header is always position 0 and the footer always the last position, each only when it
     * has been set.
     */
    private boolean isHeaderView(int position) {
        return haveHeaderView() && position == 0;
    }

    private  boolean isFooterView(int position){
        return haveFooterView() && position == getItemCount() -1;
    }

    public void setOnItemClick(OnRecyclerItemStoopingClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Holds the goods-row child views, looked up once when each row is created.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {
        TextView f1_title;
        ImageView image_coverimage;
        TextView f1_content;
        TextView f1_price;
        AutoRelativeLayout vper_item_layout;
        ShoopringAmountView amount_view;
        AutoRelativeLayout rela_btnDecrease;
        TextView text_etAmount;
        AutoRelativeLayout btnIncrease;
        AutoRelativeLayout rela_add_delect;

        MViewHolder(View view) {
            super(view);
            f1_title=(TextView)view.findViewById(R.id.f1_title);
            image_coverimage=(ImageView)view.findViewById(R.id.image_coverimage);
            f1_content=(TextView)view.findViewById(R.id.f1_content);
            f1_price=(TextView)view.findViewById(R.id.f1_price);
            vper_item_layout=(AutoRelativeLayout)view.findViewById(R.id.vper_item_layout);
            amount_view=(ShoopringAmountView)view.findViewById(R.id.amount_view);
            if (amount_view != null) amount_view.setGoods_storage(100000);
            rela_btnDecrease=(AutoRelativeLayout)view.findViewById(R.id.rela_btnDecrease);
            btnIncrease=(AutoRelativeLayout)view.findViewById(R.id.btnIncrease);
            text_etAmount=(TextView)view.findViewById(R.id.text_etAmount);
            rela_add_delect=(AutoRelativeLayout)view.findViewById(R.id.rela_add_delect);
        }
    }
}
