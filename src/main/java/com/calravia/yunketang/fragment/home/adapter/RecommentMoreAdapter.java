/*
 * Shows a mixed list of DataBean entries: an entry with a non-null type number becomes a section
 * heading with an icon and domain name, and any other entry becomes a course card with cover,
 * title, remark, tag, view count and price. The judje string switches cards between two layouts:
 * when empty, a card shows a duration and, for non-VIP items, a price panel; otherwise it shows
 * the lecturer and hides the price and duration. An optional header at position 0 and a footer at
 * the end wrap the data, and binding subtracts one from the position when a header is present.
 * Every tappable part of a row reports the same list index, so the listener tells them apart by
 * the clicked View.
 */
package com.calravia.yunketang.fragment.home.adapter;

import android.app.Activity;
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

import java.util.List;

public class RecommentMoreAdapter extends RecyclerView.Adapter<RecommentMoreAdapter.MViewHolder> {
    private Context mContext;
    Activity activity;
    RecommentAdapter adapter;
    /**
     * Has no default, so getItemCount reports only the header and footer until setLists is called,
     * and binding a data row needs a non-null list.
     */
    private List<DataBean> lists;
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    private OnRecyclerItemClickerListener onItemClick;
    /**
     * Empty by default, which selects the duration and price layout in onBindViewHolder; setjudje
     * switches it.
     */
    private String judje = "";

    public RecommentMoreAdapter(Context mContext, Activity activity) {
        this.mContext = mContext;
        this.activity = activity;
    }

    public void setLists(List<DataBean> lists) {
        this.lists = lists;
    }

    /**
     * Header and footer reuse the single stored views; every other row, heading or card, inflates
     * recomment_more_item.
     */
    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        } else if (viewType == TYPE_HEADER) {

            return new MViewHolder(VIEW_HEADER);
        } else {
            return new MViewHolder(getLayout(R.layout.recomment_more_item));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, int position /*根据position添加类型来绑定ViewHolder*/) {
        // Header and footer have no DataBean behind them, so binding stops here.
        if (isHeaderView(position)) {
            return;
        } else if (isFooterView(position)) {
            return;
        } else {

            // Maps the adapter position to a list index by skipping the header row.
            if (haveHeaderView()) {
                position--;
            }
            // These options apply only to the cover image; the heading icon below loads without
            // them, so it has no placeholder or error image.
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.mipmap.loding_img);
            requestOptions.error(R.mipmap.lodingerror);
            // A non-null type number marks the entry as a section heading: line_heard is shown and
            // the card part rela_item is hidden.
            if (lists.get(position).getTypenumber() != null) {
                // View_bag is hidden only for the entry at list index 0 and shown for every other
                // heading; both cases are set because holders are recycled.
                if (position == 0) {
                    holder.View_bag.setVisibility(View.GONE);
                } else {
                    holder.View_bag.setVisibility(View.VISIBLE);
                }
                Glide.with(mContext).load(lists.get(position).getDomainImgUrl()).into(holder.image_tag);
                holder.lubo.setText(lists.get(position).getDomainName());
                // Both containers are set in each branch because a recycled holder may have shown
                // the other kind of row.
                holder.line_heard.setVisibility(View.VISIBLE);
                holder.rela_item.setVisibility(View.GONE);
            } else {
                holder.line_heard.setVisibility(View.GONE);
                holder.rela_item.setVisibility(View.VISIBLE);
                // With no cover URL no load starts, and the recycled holder's image is cleared.
                if (lists.get(position).getCoverImg() != null) {
                    Glide.with(mContext).load(lists.get(position).getCoverImg()).apply(requestOptions).into(holder.f1_js_icon_iv);
                } else {
                    Glide.with(mContext).clear(holder.f1_js_icon_iv);
                }
                // Empty judje (the default): show the duration icon, show the price panel unless
                // the item is VIP, and put the total time into f1_teacher.
                if (TextUtils.isEmpty(judje)) {
                    holder.image_shichang.setVisibility(View.VISIBLE);
                    // VIP items hide the price panel; all other items show it.
                    if (lists.get(position).isVip()) {
                        holder.rela_price.setVisibility(View.GONE);
                    } else {
                        holder.rela_price.setVisibility(View.VISIBLE);
                    }
                    // The empty-string concatenation makes the value text, so setText does not
                    // treat a number as a resource id.
                    holder.f1_teacher.setText("" + lists.get(position).getTotalTime());

                } else {
                    // Any non-empty judje hides the duration icon and price panel and uses
                    // f1_teacher for the lecturer label and name.
                    holder.image_shichang.setVisibility(View.GONE);
                    holder.rela_price.setVisibility(View.GONE);
                    holder.f1_teacher.setText("讲师：" + lists.get(position).getTeacherName());
                }


                // The title is displayed after a fixed run of leading spaces.
                holder.f1_js_name_tv.setText("      " + lists.get(position).getTitle());
                holder.f1_remark.setText(lists.get(position).getRemark());

                holder.text_tag.setText(lists.get(position).getTag());
                holder.line_viewcount.setVisibility(View.VISIBLE);
                holder.text_viewcount.setText("" + lists.get(position).getViewCount());
                // Shows expPrice when it is above zero and price otherwise; the int cast drops the
                // fraction, so an expPrice of 49.9 shows ￥49, and an expPrice of 0 falls back to
                // price.
                double sale = lists.get(position).getExpPrice();
                if (sale > 0) {
                    int new_sale = (int) sale;
                    holder.text_price_number.setText("￥" + new_sale);

                } else {
                    int del_sale = (int) lists.get(position).getPrice();
                    holder.text_price_number.setText("￥" + del_sale);
                }
            }


            // The list index is fixed at bind time, and all four listeners below report it; they
            // are set for heading rows too because they sit outside the heading/card branches.
            final int mposition = position;
            holder.line_dianbo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setOnItemClick must be called before any tap, because the listener is
                    // invoked without a null check.
                    onItemClick.onRecyclerItemClick(v, mposition);

                }
            });
            holder.line_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.onRecyclerItemClick(v, mposition);
                }
            });
            holder.image_tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.onRecyclerItemClick(v, mposition);
                }
            });
            holder.rela_price.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.onRecyclerItemClick(v, mposition);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Example: ten entries with a header and no footer give 11, so list index 9 is adapter
        // position 10.
        int itemCount = lists == null ? 0 : lists.size();
        if (VIEW_FOOTER != null) {
            itemCount++;
        }
        if (VIEW_HEADER != null) {
            itemCount++;
        }
        return itemCount;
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
            // Stores the RecyclerView only on the first attachment; a later one leaves the earlier
            // reference in place.
            if (this.mRecyclerView == null && this.mRecyclerView != recyclerView) {
                this.mRecyclerView = recyclerView;
            }
            // Needed here as well as in the add methods, because views added before attachment
            // skipped the span setup while mRecyclerView was null.
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null parent means the root's XML layout_* attributes are ignored, and the LayoutManager
     * supplies default params.
     */
    private View getLayout(int resId) {
        return LayoutInflater.from(mContext).inflate(resId, null);
    }

    //添加headerView
    public void addHeaderView(View headView) {
        // Only one header is allowed; a repeat call throws.
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            headView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_HEADER = headView;
            ifGridLayoutManager();
            notifyItemInserted(0);
        }
    }

    //添加footerView
    public void addFooterView(View footView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            footView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_FOOTER = footView;
            ifGridLayoutManager();
            // getItemCount already includes the new footer, so with five entries and a header the
            // footer is reported at 6.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    // header and footer take the full row in a grid
    private void ifGridLayoutManager() {
        if (mRecyclerView == null) return;
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            // Full-width spans for header and footer and one span for everything else, checked
            // against the current counts at layout time.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (isHeaderView(position) || isFooterView(position)) ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
                }
            });
        }
    }

    private View VIEW_HEADER, VIEW_FOOTER;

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
        // Derived from getItemCount, so the footer position follows the list size.
        return haveFooterView() && position == getItemCount() - 1;
    }

    public void setOnItemClick(OnRecyclerItemClickerListener mOnItemClickListener) {
        this.onItemClick = mOnItemClickListener;
    }

    /**
     * Stays null until onAttachedToRecyclerView, and ifGridLayoutManager returns early while it is
     * null.
     */
    private RecyclerView mRecyclerView;

    /**
     * One holder type serves headings, cards, header and footer; findViewById gives null for ids a
     * header or footer view lacks, and binding never reaches those rows.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {
        RadiuImageView image_tag;
        TextView lubo;
        RadiuImageView f1_js_icon_iv;
        TextView f1_js_name_tv, f1_remark, f1_teacher, text_tag, text_price_number;
        LinearLayout line_dianbo;
         AutoLinearLayout line_viewcount;
        TextView text_viewcount;
        AutoLinearLayout line_more, line_heard;
         AutoRelativeLayout rela_item, rela_price;
        View View_bag;
        ImageView image_shichang;

        MViewHolder(View view) {
            super(view);
            line_more = view.findViewById(R.id.line_more);
            lubo = (TextView) view.findViewById(R.id.lubo);
            image_tag = (RadiuImageView) view.findViewById(R.id.image_tag);
            f1_js_icon_iv = (RadiuImageView) view.findViewById(R.id.f1_js_icon_iv);
            f1_js_name_tv = (TextView) view.findViewById(R.id.f1_js_name_tv);
            f1_remark = (TextView) view.findViewById(R.id.f1_remark);
            f1_teacher = (TextView) view.findViewById(R.id.f1_teacher);
            text_tag = (TextView) view.findViewById(R.id.text_tag);
            line_dianbo = (LinearLayout) view.findViewById(R.id.line_dianbo);
            text_viewcount = (TextView) view.findViewById(R.id.text_viewcount);
            line_viewcount = view.findViewById(R.id.line_viewcount);
            line_heard = view.findViewById(R.id.line_heard);
            rela_item = view.findViewById(R.id.rela_item);
            text_price_number = (TextView) view.findViewById(R.id.text_price_number);
            View_bag = view.findViewById(R.id.View_bag);
            rela_price = view.findViewById(R.id.rela_price);
            image_shichang = (ImageView) view.findViewById(R.id.image_shichang);
        }
    }

    public String getjudje() {
        return judje;
    }

    /**
     * Sends no notification, so the new value shows only on rows bound after the change.
     */
    public void setjudje(String judje) {
        this.judje = judje;

    }

    /**
     * Returns the same reference given to setLists, or null if it was never set.
     */
    public List<DataBean> getLists() {
        return lists;
    }
}
