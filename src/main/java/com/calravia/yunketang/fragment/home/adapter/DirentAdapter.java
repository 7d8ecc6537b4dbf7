/*
 * Renders a list of DataBean courses as rows with cover, title, remark, total time, tag and
 * prices, plus at most one header and one footer view. getItemCount, getItemViewType and
 * onBindViewHolder share one position mapping: the header is at 0, the footer is at count−1, and
 * data rows shift by one when a header exists. The price block depends on judje and on each bean's
 * VIP flag, and both clickable parts of a row report the data index to the listener set through
 * setOnItemClick. When attached to a RecyclerView with a GridLayoutManager, the header and footer
 * span the full row.
 */
package com.calravia.yunketang.fragment.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class DirentAdapter extends RecyclerView.Adapter<DirentAdapter.MViewHolder> {
    private List<DataBean> lists = new ArrayList<>();
    private Context mContext;
    private View VIEW_FOOTER;
    private View VIEW_HEADER;
    Activity activity;
    private RecyclerView mRecyclerView;

    private OnRecyclerItemClickerListener onItemClick;
    /**
     * These are view type codes; only the header and footer differ, and all data rows share
     * TYPE_NORMAL and one layout.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;

    /**
     * Replaces the list reference without notifying, so call a notify method afterwards for the
     * rows to change.
     */
    public void setLists(List<DataBean> lists) {
        this.lists = lists;
    }

    public List<DataBean> getLists() {
        return lists;
    }


    /**为空时显示价格，否则隐藏价格
     */
    private String judje = "";

    public DirentAdapter(Context mContext, Activity activity) {
        this.mContext = mContext;
        this.activity = activity;
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Header and footer holders wrap the stored views themselves rather than inflating new
        // ones.
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        } else if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        return new MViewHolder(getLayout(R.layout.dirent_item));
    }


    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, int position) {
        int i;

        // Header and footer rows have nothing to bind. For data rows the adapter position becomes
        // a list index: with a header, position 3 becomes index 2, and without one it stays 3.
        if (isHeaderView(position) || isFooterView(position)) {
            return;
        } else {
            if (haveHeaderView()) {
                i = position - 1;
            } else {
                i = position;
            }
            position = i;
        }

        // Nothing is requested when CoverImg is null, and the recycled holder's image is cleared.
        if (lists.get(position).getCoverImg() != null) {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.loding_img);//图片加载出来前，显示的
            options.error(R.mipmap.lodingerror);///:图片加载失败后，显示的图片
            Glide.with(mContext).load(lists.get(position).getCoverImg()).apply(options).into(holder.f1_js_icon_iv);

        } else {
            Glide.with(mContext).clear(holder.f1_js_icon_iv);
        }
        // 会员不显示价格入口
        if (lists.get(position).isVip()) {
            holder.rela_tixian_price.setVisibility(View.GONE);
        } else {
            holder.rela_tixian_price.setVisibility(View.VISIBLE);
        }


        holder.f1_js_name_tv.setText(lists.get(position).getTitle());
        holder.f1_remark.setText(lists.get(position).getRemark());
        holder.f1_teacher.setText("" + lists.get(position).getTotalTime());
        holder.text_tag.setText(lists.get(position).getTag());
        // An empty or null judje shows the price block, and any other value hides the three price
        // views. For Price 199.0 and ExpPrice 9.9 the row shows ￥199.0 struck through and ￥9.9
        // beside it.
        if (TextUtils.isEmpty(judje)) {
            holder.rela_no_price.setVisibility(View.VISIBLE);
            holder.text_price.setVisibility(View.VISIBLE);
            holder.text_price_number.setVisibility(View.VISIBLE);

            SpannableString spannableString = new SpannableString("￥" + lists.get(position).getPrice());
            try {
                StrikethroughSpan strikethroughSpan = new StrikethroughSpan();//删除线的样式
                // The span covers the whole text, from the yuan sign at 0 to the end.
                spannableString.setSpan(strikethroughSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.text_price.setText(spannableString);
            holder.text_price_number.setText("￥" + lists.get(position).getExpPrice());

        } else {

            holder.text_price_number.setVisibility(View.GONE);
            holder.rela_no_price.setVisibility(View.GONE);
            holder.text_price.setVisibility(View.GONE);
        }

        // Copied into an effectively final local so the click listeners can capture it. The value
        // is the data index, not the adapter position, so with a header a tap on adapter row 1
        // reports 0.
        int finalPosition1 = position;
        holder.line_live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick.onRecyclerItemClick(view, finalPosition1);
            }
        });

        holder.rela_tixian_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick.onRecyclerItemClick(view, finalPosition1);
            }
        });

    }

    /**
     * 设置了头布局或尾布局的话，数量各 +1
     */
    @Override
    public int getItemCount() {
        // For example, five items with both a header and a footer give 7, and a null list with
        // only a footer gives 1.
        int begin = (lists == null) ? 0 : lists.size();
        if (VIEW_FOOTER != null) {
            begin++;
        }
        if (VIEW_HEADER != null) {
            begin++;
        }
        return begin;
    }

    @Override
    public int getItemViewType(int position) {

        // The header is checked first, so with both present and an empty list, position 0 is the
        // header and 1 is the footer.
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

            //首先判断是否是GridLayoutManager，如果是GridLayoutManager是需要处理addHeaderView
            //和 addFooterView 占领一行的问题，也就是setSpanSizeLookup
            if (this.mRecyclerView == null) {
                // Only the first RecyclerView attached is remembered; later attachments keep the
                // earlier reference.
                if (this.mRecyclerView != recyclerView) {
                    this.mRecyclerView = recyclerView;

                }
            }
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private View getLayout(int id) {
        // The view is inflated without a parent, and RecyclerView attaches it when the holder is
        // laid out.
        View view = LayoutInflater.from(mContext).inflate(id, null);
        return view;
    }


    /**
     * 头布局
     */
    public void addHeaderView(View header_view) {
        // Only one header is allowed, and a second call throws IllegalStateException.
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            header_view.setLayoutParams(params);
            VIEW_HEADER = header_view;
            // Reinstalls the span lookup in case a grid is already attached, then inserts the
            // header at position 0, which shifts every data row down by one.
            ifGridLayoutManager();
            notifyItemInserted(0);
        }
    }

    /**
     * 尾部局
     */
    public void addFooterView(View footerView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            footerView.setLayoutParams(params);
            VIEW_FOOTER = footerView;
            ifGridLayoutManager();
            // VIEW_FOOTER is set before getItemCount is read, so this is the footer's own index:
            // three items and no header give a count of 4 and an insert at 3.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    private void ifGridLayoutManager() {
        // Before attachment there is no RecyclerView, so a header or footer added earlier gets its
        // full-width span when onAttachedToRecyclerView runs.
        if (mRecyclerView == null) return;
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;

            gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {


                @Override
                public int getSpanSize(int position) {

                    // The header and footer take every span, so on a 2-column grid they fill a
                    // whole row while each data row takes one column.
                    return (isHeaderView(position) || isFooterView(position)) ?
                            ((GridLayoutManager) layoutManager).getSpanCount() : 1;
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
        // This depends on getItemCount, so adding a header or footer moves the footer's position.
        return haveFooterView() && position == getItemCount() - 1;
    }


    public class MViewHolder extends RecyclerView.ViewHolder {
        RadiuImageView f1_js_icon_iv;
        TextView f1_js_name_tv;
        TextView f1_remark;
        View view_blueline;

        View view_blueline_bottom;
        TextView f1_teacher;
        TextView f1_time;
        ImageView image_zhibo;
        AutoLinearLayout line_live;

        TextView text_tag, text_price, text_price_number;
        AutoRelativeLayout rela_no_price, rela_tixian_price;

        MViewHolder(View view) {
            super(view);
            f1_js_icon_iv = view.findViewById(R.id.f1_js_icon_iv);
            f1_js_name_tv = view.findViewById(R.id.f1_js_name_tv);
            view_blueline = view.findViewById(R.id.view_blueline);
            view_blueline_bottom = view.findViewById(R.id.view_blueline_bottom);
            line_live = view.findViewById(R.id.line_live);

            f1_remark = view.findViewById(R.id.f1_remark);
            f1_teacher = view.findViewById(R.id.f1_teacher);
            f1_time = view.findViewById(R.id.f1_time);
            image_zhibo = view.findViewById(R.id.image_zhibo);
            text_tag = view.findViewById(R.id.text_tag);
            rela_no_price = view.findViewById(R.id.rela_no_price);
            text_price = view.findViewById(R.id.text_price);
            rela_tixian_price = view.findViewById(R.id.rela_tixian_price);
            text_price_number = view.findViewById(R.id.text_price_number);

        }
    }

    /**
     * Set this before any row is tapped; the listener receives the tapped view and the data index.
     */
    public void setOnItemClick(OnRecyclerItemClickerListener onRecyclerItemClickerListener) {
        this.onItemClick = onRecyclerItemClickerListener;

    }


    public String getJudje() {
        return judje;
    }

    /**
     * A new judje takes effect only for rows bound after the call.
     */
    public void setJudje(String judje) {
        this.judje = judje;
    }
}
