/*
 * Displays the numbered course chapters of a series in a RecyclerView, using the same single
 * header and footer scheme as the comment adapter, where a header shifts list indices down by one
 * position. Each row shows title, duration, viewing progress and a number or a playing image, and
 * its colours, price badge and click behaviour depend on livestate, the login state in Const and
 * the series details set through setSeries. Clicks are passed to the OnRecyclerItemClickerListener
 * as list indices, except where livestate blocks every chapter after the first with a toast.
 * Callers set livestate, series and lists before the rows are bound.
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
import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.ToastUtils;
import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.fragment.newseries.been.CoursesBeen;
import com.calravia.yunketang.fragment.newseries.been.SeriesBeen;
import com.calravia.yunketang.fragment.newseries.been.SeriesDetailsBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.utils.RoundProgressBar;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class DianBoContentsAdapter extends RecyclerView.Adapter<DianBoContentsAdapter.MViewHolder> {
    private Context mContext;
    private RecyclerView mRecyclerView;
    private OnRecyclerItemClickerListener onItemClick;
    private List<CoursesBeen> lists = new ArrayList<>();
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    private SeriesBeen seriesbeen;
    /**
     * Selects the row mode: 0 highlights and allows only the first chapter, other values colour
     * rows by their click flag and show prices; the click handler opens every chapter only when
     * the value is 1.
     */
    private int livestate = 0;
    private int Progress = 20;

    public SeriesDetailsBeen getSeries() {
        return series;
    }

    public void setSeries(SeriesDetailsBeen series) {
        this.series = series;
    }

    /**
     * Read only in the logged-in price branch of onBindViewHolder; if it is still null there the
     * exception is caught, printed, and the rest of that row's bind, including its click listener,
     * is skipped.
     */
    SeriesDetailsBeen series = null;

    public void setLists(List<CoursesBeen> lists) {
        this.lists = lists;
    }


    public int getLivestate() {
        return livestate;
    }

    public void setLivestate(int livestate) {
        this.livestate = livestate;
    }

    public DianBoContentsAdapter(Context context) {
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
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        } else if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        } else {
            // Chapter rows are inflated against the RecyclerView, and header and footer holders
            // wrap the single stored views, whose findViewById fields stay null.
            return new MViewHolder(getLayout(R.layout.new_contents_item));
        }
    }

    boolean first = false;

    public int getProgress() {
        return Progress;
    }

    public void setProgress(int progress) {
        Progress = progress;
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, final int position) {
        // Header and footer rows are static and are skipped; any failure while binding a chapter
        // is caught and printed, leaving that row partly filled.
        if (!isHeaderView(position) && !isFooterView(position)) {
            try {
                int mposition;
                // With a header, adapter position 1 maps to list index 0.
                if (haveHeaderView()) {
                    mposition = position - 1;
                } else {
                    mposition = position;
                }
                holder.text_title.setText(lists.get(mposition).getCourseTitle());
                // The chapter's view rate drives the round progress bar.
                holder.roundProgressBar2.setProgress(lists.get(mposition).getViewRate());
                Glide.with(mContext)
                        .load(R.mipmap.zhiboblue_image)
                        .into(holder.image_zhibo_image);
                holder.text_time_length.setText(lists.get(mposition).getShowVideoTime());
                // Numbers are one-based and padded to two digits: index 0 shows "01", index 8
                // shows "09", index 9 shows "10".
                if ((mposition + 1) < 10) {
                    holder.text_num.setText("0" + (mposition + 1));
                } else {
                    holder.text_num.setText((mposition + 1)+"");
                }
                // Colours are ARGB ints whose top byte 0xcc sets partial opacity; in mode 0 the
                // first chapter gets the 0x2075f5 colour and all others 0x999999.
                if (livestate == 0) {
                    if (mposition == 0) {
                        holder.text_title.setTextColor(0xcc000000 + 0x2075f5);
                        holder.text_time_length.setTextColor(0xcc000000 + 0x2075f5);
                    } else {
                        holder.text_title.setTextColor(0xcc000000 + 0x999999);
                        holder.text_time_length.setTextColor(0xcc000000 + 0x999999);
                    }
                } else {
                    // Outside mode 0 the chapter marked clicked gets the 0x2075f5 colour, others a
                    // 0x333333 title with a 0x999999 duration.
                    if (lists.get(mposition).isClick()) {
                        holder.text_title.setTextColor(0xcc000000 + 0x2075f5);
                        holder.text_time_length.setTextColor(0xcc000000 + 0x2075f5);
                    } else {
                        holder.text_title.setTextColor(0xcc000000 + 0x333333);
                        holder.text_time_length.setTextColor(0xcc000000 + 0x999999);
                    }

                    // When not logged in, every chapter after the first shows its price; the first
                    // chapter's price badge is hidden.
                    if(Const.LoginState!= Const.LoginStateEnum.LOGIN){
                        if(mposition>0){
                            holder.rela_price.setVisibility(View.VISIBLE);
                            holder.text_price_number.setText("￥" + lists.get(mposition).getPrice() + "");
                        } else {
                            holder.rela_price.setVisibility(View.GONE);
                        }
                    }else{
                        // When logged in, the badge is hidden for a VIP, when the whole series was
                        // bought, or when this chapter was bought; otherwise only a positive price
                        // is shown.
                        if (this.series.getData().isVip()) {
                            holder.rela_price.setVisibility(View.GONE);
                        } else {
                            if (this.series.getData().isByThisCourse()) {
                                holder.rela_price.setVisibility(View.GONE);
                            } else {
                                if (lists.get(mposition).isBuy()) {
                                    holder.rela_price.setVisibility(View.GONE);
                                } else {
                                    double price = this.lists.get(mposition).getPrice();
                                    if (price > 0) {
                                        // The first chapter never has its badge made visible here,
                                        // though its price text is still set.
                                        if (mposition > 0) {
                                            holder.rela_price.setVisibility(View.VISIBLE);
                                        }
                                        holder.text_price_number.setText("￥" + price + "");
                                    } else {
                                        holder.rela_price.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    }
                }

                // The chapter marked clicked shows the playing image in place of its number; all
                // others show their number.
                if (lists.get(mposition).isClick()) {
                    holder.image_zhibo_image.setVisibility(View.VISIBLE);
                    holder.text_num.setVisibility(View.GONE);
                } else {
                    holder.image_zhibo_image.setVisibility(View.GONE);
                    holder.text_num.setVisibility(View.VISIBLE);
                }
                final int finalMposition = mposition;
                holder.item_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With livestate 1 any chapter is reported to the listener; otherwise only
                        // index 0 is, and other chapters show a toast instead.
                        if (livestate == 1) {
                            onItemClick.onRecyclerItemClick(v, finalMposition);
                        } else {
                            if (finalMposition == 0) {
                                onItemClick.onRecyclerItemClick(v, finalMposition);
                            } else {
                                ToastUtils.showToast(mContext, "该系列课程暂未开始，正在努力\n更新中，敬请期待~");
                            }
                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        // Chapters plus one slot each for a header and a footer, so 10 chapters with a header give
        // 11.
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
            // grid span rule.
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
        // Does nothing until a RecyclerView has been stored, which is why the add methods call it
        // again.
        if (mRecyclerView == null) return;
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            final GridLayoutManager.SpanSizeLookup originalSpanSizeLookup =
                    gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

                @Override
                public int getSpanSize(int position) {
                    // Header and footer span the whole grid row; each chapter takes one span.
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
        // Only one header is allowed; a second call throws, and inserting it at position 0 shifts
        // every chapter down by one.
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
            // The footer is stored first so getItemCount includes it and getItemCount() - 1 is the
            // inserted position.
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
        return haveFooterView() && position == getItemCount() - 1;
    }

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {

        this.onItemClick = onItemClick;
    }

    public List<CoursesBeen> getLists() {
        return lists;
    }


    public class MViewHolder extends RecyclerView.ViewHolder {
        TextView text_title, text_num, text_time_length,text_price_number;
        ImageView image_zhibo_image;
        RoundProgressBar roundProgressBar2;
        AutoLinearLayout item_layout;
        AutoRelativeLayout rela_price;

        MViewHolder(View view) {
            super(view);
            text_title = view.findViewById(R.id.text_title);
            image_zhibo_image = view.findViewById(R.id.image_zhibo_image);
            roundProgressBar2 = view.findViewById(R.id.roundProgressBar2);
            item_layout = view.findViewById(R.id.item_layout);
            text_num = view.findViewById(R.id.text_num);
            text_time_length = view.findViewById(R.id.text_time_length);
            text_price_number=view.findViewById(R.id.text_price_number);
            rela_price=view.findViewById(R.id.rela_price);
        }

    }


}
