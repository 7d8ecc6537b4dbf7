/*
 * Adapts the case list to RecyclerView rows, with optional single header and footer views placed
 * around the data rows. getItemCount adds one slot for each of these views, getItemViewType marks
 * them, and onBindViewHolder subtracts the header slot before indexing lists. As a result, click
 * positions sent to the listener are data indexes, not adapter positions. When attached to a
 * GridLayoutManager, the header and footer span the full row width.
 */
package com.calravia.yunketang.fragment.allopatry.lawcaseactivity.lawcase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calravia.yunketang.R;
import com.calravia.yunketang.fragment.allopatry.been.LawCaseTypeDataBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class LawcaseTypeAdapter extends RecyclerView.Adapter<LawcaseTypeAdapter.MViewHolder> {
    private Context mContext;
    private List<LawCaseTypeDataBeen> lists;
    private View VIEW_HEADER; //头部
    private View VIEW_FOOTER; //尾部
    private RecyclerView mRecyclerView;
    /**
     * View-type ids that only need to differ from one another. Header and footer rows are created
     * from the single stored views rather than inflated.
     */
    private int TYPE_NORMAL = 1000;//item的类型
    private int TYPE_HEADER = 1001;//item的类型
    private int TYPE_FOOTER = 1002;//item的类型
    private OnRecyclerItemClickerListener onItemClick;

    public LawcaseTypeAdapter(Context Mcontext) {
        this.mContext = Mcontext;
    }
    public void setLists(List<LawCaseTypeDataBeen> lists){
        this.lists = lists;
    }
    @Override
    public MViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        MViewHolder holder;
        // The header and footer reuse the one stored View each, so only one holder of each kind
        // can exist.
        if (viewType == TYPE_FOOTER) {
            holder = new MViewHolder(VIEW_FOOTER);
        }else if(viewType == TYPE_HEADER){
            holder = new MViewHolder(VIEW_HEADER);
        }else{
            holder = new MViewHolder(getLayout(R.layout.lawcase_item));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final MViewHolder viewHolder, int mposition) {
        // Header and footer rows get no binding. Only data rows are filled here.
        if (!isHeaderView(mposition) && !isFooterView(mposition)) {
            // With a header present, adapter position 1 maps to lists index 0.
            if (haveHeaderView())
                mposition--;
            // Title is the display order type and the case type joined with "-".
            viewHolder.f1_js_name_tv.setText(lists.get(mposition).getShowOrderType()+"-"+lists.get(mposition).getOrderCaseType());
            viewHolder.f1_time.setText(lists.get(mposition).getShowCreateDate());
            viewHolder.text_city.setText(lists.get(mposition).getCity());
            // The icon is chosen from the tip text. A tip other than the three listed clears the
            // icon.
            if(lists.get(mposition).getTip().equals("协")){
                Glide.with(mContext).load(R.mipmap.xie).into(viewHolder.f1_js_icon_iv);
            }else if(lists.get(mposition).getTip().equals("查")){
                Glide.with(mContext).load(R.mipmap.cha).into(viewHolder.f1_js_icon_iv);
            }else if(lists.get(mposition).getTip().equals("代")){
                Glide.with(mContext).load(R.mipmap.dai).into(viewHolder.f1_js_icon_iv);
            }else{
                Glide.with(mContext).clear(viewHolder.f1_js_icon_iv);
            }
            // Captures the header-adjusted index, so the listener receives the position within
            // lists.
            final int poition = mposition;
            viewHolder.rela_lvdetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.onRecyclerItemClick(v, poition);
                }
            });

        }
    }
    public List<LawCaseTypeDataBeen>  getLists(){
        return lists;
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty. For example, 3 cases plus a header and a footer gives 5:
        // position 0 is the header, 4 is the footer, and 1–3 are data.
        int count = (lists == null)?0:lists.size();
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
        /*
         * 这里的意思是，对于内容布局，返回的是TYPE_NORMAL==1000
         * 1001表示头部，1002表示尾部
         */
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
            // Stores the RecyclerView only the first time one is attached. Later attachments keep
            // the first reference.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            // Reapplies the full-width span rule in case a header or footer was added before the
            // adapter was attached.
            ifGridLayoutManager();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
    private View getLayout(int Rid){
        // Inflated with no parent, so the item root's layout params from XML are not applied.
        View view = LayoutInflater.from(mContext).inflate(Rid, null);
        return view;
    }
    public  class MViewHolder extends RecyclerView.ViewHolder {
        TextView f1_js_name_tv;
        AutoRelativeLayout rela_lvdetails;
        CircleImageView f1_js_icon_iv;
        TextView f1_time;
        TextView text_city;
        MViewHolder(View view) {
            super(view);
            f1_js_name_tv = view.findViewById(R.id.f1_js_name_tv);
            rela_lvdetails = view.findViewById(R.id.rela_lvdetails);
            f1_js_icon_iv = view.findViewById(R.id.f1_js_icon_iv);
            f1_time = view.findViewById(R.id.f1_time);
            text_city = view.findViewById(R.id.text_city);
        }
    }
    /**
     * 添加头部视图时调用
     * 如果需要添加头部时，我们必须要给他重新设置一下布局参数，让它占满整个宽。即重置width为match_parent。
     * @param itemView
     */
    public void addHeaderView(View itemView) {
        // Only one header is allowed. A second call throws instead of replacing it.
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            itemView.setLayoutParams(params);
            VIEW_HEADER = itemView;
            ifGridLayoutManager();
            // The header always occupies adapter position 0.
            notifyItemInserted(0);
        }
    }

    /**
     * 添加底部视图时调用
     * 如果需要添加底部时，我们必须要给他重新设置一下布局参数，让它占满整个宽。即重置width为match_parent。
     * @param itemView
     */
    public void addFooterView(View itemView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            itemView.setLayoutParams(params);
            VIEW_FOOTER = itemView;
            ifGridLayoutManager();
            // Called after VIEW_FOOTER is set, so getItemCount already includes the footer and the
            // last index is the footer's.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     *  这里是针对网格布局时，头部和底部占满列宽的重绘处方法。如果是其它布局，不需要这里处理
     */
    private void ifGridLayoutManager() {
        if (mRecyclerView == null) return;
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    //如果是头部或尾部，则占满列宽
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
        // The footer is always the final adapter position, so its check depends on the current
        // item count.
        return haveFooterView() && position == getItemCount() - 1;
    }
    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick){
        this.onItemClick =  onItemClick;
    }
}
