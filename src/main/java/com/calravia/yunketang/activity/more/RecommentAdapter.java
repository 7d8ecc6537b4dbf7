/*
 * Binds a list of DataBean course entries into a RecyclerView, with at most one optional header
 * view and one optional footer view around the data rows. Adapter positions become list indices by
 * subtracting one when a header exists. getItemCount, getItemViewType, isHeaderView and
 * isFooterView all read the same VIEW_HEADER and VIEW_FOOTER fields, so those two fields decide
 * the shape of the whole list. When the RecyclerView uses a GridLayoutManager, a span lookup gives
 * the header and footer a full row while each data row takes one span. Row clicks reach
 * OnRecyclerItemClickerListener with the list index, not the adapter position.
 */
package com.calravia.yunketang.activity.more;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calravia.yunketang.R;
import com.calravia.yunketang.fragment.home.DataBean;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.utils.RadiuImageView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多推荐
 */
public class RecommentAdapter extends RecyclerView.Adapter<RecommentAdapter.MViewHolder> {
    /**
     * Starts empty, so a new adapter reports no data rows. setLists replaces the reference and
     * nothing here notifies the RecyclerView, so the caller has to refresh the list after setting
     * it.
     */
    private List<DataBean> lists = new ArrayList<>();
    private Context mContext;
    private RecyclerView mRecyclerView;
    /**
     * Header and footer views supplied by the caller. A non-null value is what creates the extra
     * row, and each one can be set only once.
     */
    private View VIEW_HEADER;
    private View VIEW_FOOTER;
    private OnRecyclerItemClickerListener onItemClick;
    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder. They only
     * need to differ from one another.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;

    //为空时显示时长和价格，否则显示讲师
    private String judje = "";

    public RecommentAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setLists(List<DataBean> lists) {
        this.lists = lists;

    }

    public List<DataBean> getLists() {
        return lists;
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        }
        if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        // Data rows are inflated with no parent, so the layout params in the row's XML root are
        // not applied. Header and footer get MATCH_PARENT by WRAP_CONTENT params in their add
        // methods instead.
        return new MViewHolder(getLayout(R.layout.more_recomment_item));
    }
    @Override
    public void onBindViewHolder(@NonNull MViewHolder mViewHolder, final int position1) {
        // Header and footer holders wrap the caller's own views and receive no data here.
        if (!isHeaderView(position1) && !isFooterView(position1)) {
            boolean hasHeader = haveHeaderView();
            try {
                // Turns the adapter position into a list index. With a header, position 3 reads
                // lists.get(2); without one it reads lists.get(3). Any exception below, such as an
                // index out of range, is printed, and the recycled row keeps whatever it showed
                // before.
                final int mposition = hasHeader ? (position1 - 1) : position1;
                // With no cover URL no load starts, and the recycled row's image is cleared.
                if (lists.get(mposition).getCoverImg() != null) {
                    RequestOptions requestOptions = new RequestOptions();
                    requestOptions.placeholder(R.mipmap.loding_img);
                    requestOptions.error(R.mipmap.lodingerror);
                    Glide.with(mContext).load(lists.get(mposition).getCoverImg()).apply(requestOptions).into(mViewHolder.f1_js_icon_iv);
                } else {
                    Glide.with(mContext).clear(mViewHolder.f1_js_icon_iv);
                }
                //根据judje决定显示时长、价格还是讲师
                if (TextUtils.isEmpty(judje)) {
                    mViewHolder.image_shichang.setVisibility(View.VISIBLE);
                    // In this layout, VIP entries hide the price block.
                    if (lists.get(mposition).isVip()) {
                        mViewHolder.rela_price.setVisibility(View.GONE);
                    } else {
                        mViewHolder.rela_price.setVisibility(View.VISIBLE);
                    }
                    mViewHolder.f1_teacher.setText(lists.get(mposition).getTotalTime() + "");
                } else {
                    mViewHolder.image_shichang.setVisibility(View.GONE);
                    mViewHolder.rela_price.setVisibility(View.GONE);
                    mViewHolder.f1_teacher.setText("讲师：" + lists.get(mposition).getTeacherName());
                }
                mViewHolder.f1_js_name_tv.setText("      " + lists.get(mposition).getTitle());
                mViewHolder.f1_remark.setText(lists.get(mposition).getRemark());
                mViewHolder.text_tag.setText(lists.get(mposition).getTag());
                mViewHolder.line_viewcount.setVisibility(View.VISIBLE);
                //观看人数
                mViewHolder.text_viewcount.setText(lists.get(mposition).getViewCount() + "");
                //有expPrice时显示expPrice，否则显示price
                double exp_price = lists.get(mposition).getExpPrice();
                // The chosen price is cut to whole units by the int cast, so an expPrice of 99.9
                // shows ￥99. An expPrice of 0 or below falls back to price.
                if (exp_price > 0) {
                    int exp_p = (int) exp_price;
                    mViewHolder.text_price_number.setText("￥" + exp_p);
                } else {
                    double price = lists.get(mposition).getPrice();
                    int pri = (int) price;
                    mViewHolder.text_price_number.setText("￥" + pri);
                }
                // Both the row and the price block report the list index captured when this row
                // was bound. setOnItemClick must be called before the first click, because the
                // listener is used directly.
                mViewHolder.line_dianbo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick.onRecyclerItemClick(v, mposition);
                    }
                });
                mViewHolder.rela_price.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick.onRecyclerItemClick(v, mposition);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public int getItemCount() {
        // Example: three items plus a header and a footer gives 5. The header is at 0, the data at
        // 1 to 3 and the footer at 4.
        int length = lists == null ? 0 : lists.size();
        if (VIEW_FOOTER != null)
            length++;
        if (VIEW_HEADER != null)
            length++;
        return length;
    }

    @Override
    public int getItemViewType(int position) {
        // The header test comes first. With an empty list, a header and a footer, position 0 is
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
            // Keeps the first RecyclerView this adapter is attached to, then installs the grid
            // span lookup. If the layout manager is set only after attaching, the lookup is
            // installed by a later addHeaderView or addFooterView.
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

    /**
     * Only one header is allowed, and a second call throws IllegalStateException. The span lookup
     * is applied again so that a grid gives the new header a full row.
     */
    public void addHeaderView(View headerView) {
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_HEADER = headerView;
            ifGridLayoutManager();
            notifyItemInserted(0);
        }
    }

    public void addFooterView(View footerView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_FOOTER = footerView;
            ifGridLayoutManager();
            // VIEW_FOOTER is already set here, so getItemCount counts the footer and the insert is
            // reported at the last position.
            notifyItemInserted(getItemCount() - 1);
        }
    }
    /**
     * 如果是使用的GridLayoutManager,则需要做特殊处理，让header和footer能够占满
     */
    private void ifGridLayoutManager() {
        // Before attachment there is no RecyclerView to inspect, so nothing happens.
        // onAttachedToRecyclerView calls this again later.
        if (mRecyclerView == null) return;
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.getSpanSizeLookup();
            // Replaces any span lookup already on the manager. Example: with a span count of 2,
            // the header and footer return 2 and fill a row, while each data row returns 1, so two
            // rows sit side by side.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isHeaderView(position) || isFooterView(position)) {
                        return gridLayoutManager.getSpanCount();
                    } else {
                        return 1;
                    }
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
        // Measured against getItemCount, so the footer is always the last position whatever the
        // list size.
        return haveFooterView() && position == getItemCount() - 1;
    }
    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }


    public String getJudje() {
        return judje;
    }

    /**
     * Affects only rows bound after the call. Rows already on screen keep their layout until they
     * are rebound.
     */
    public void setJudje(String judje) {
        this.judje = judje;
    }

    public  class MViewHolder extends RecyclerView.ViewHolder{
        RadiuImageView f1_js_icon_iv;
        TextView f1_js_name_tv;
        TextView f1_teacher;
        ImageView lubo_item_Iv_bot;
        TextView f1_remark;
        TextView text_tag;
        AutoLinearLayout line_viewcount;
        TextView text_viewcount;
        TextView text_price_number;
        LinearLayout line_dianbo;
        AutoRelativeLayout rela_price;
        ImageView image_shichang;
        /**
         * Looks up every row view once per holder. findViewById returns null for ids missing from
         * a header or footer view, but those holders are never bound, so the nulls are never read.
         */
        MViewHolder(@NonNull View itemView) {
            super(itemView);
            f1_js_icon_iv = (RadiuImageView)itemView.findViewById(R.id.f1_js_icon_iv);
            f1_js_name_tv = (TextView) itemView.findViewById(R.id.f1_js_name_tv);
            f1_remark= (TextView) itemView.findViewById(R.id.f1_remark);
            f1_teacher = (TextView) itemView.findViewById(R.id.f1_teacher);
            text_tag = (TextView) itemView.findViewById(R.id.text_tag);
            text_viewcount= (TextView) itemView.findViewById(R.id.text_viewcount);
            line_viewcount= (AutoLinearLayout) itemView.findViewById(R.id.line_viewcount);
            line_dianbo = (LinearLayout) itemView.findViewById(R.id.line_dianbo);
            text_price_number= (TextView) itemView.findViewById(R.id.text_price_number);
            rela_price= (AutoRelativeLayout) itemView.findViewById(R.id.rela_price);
            image_shichang = (ImageView) itemView.findViewById(R.id.image_shichang);
        }
    }
}
