/*
 * Shows a home-page list of live and recorded courses in a RecyclerView, with at most one optional
 * header view and one footer view wrapped around the course rows. Adapter positions map to list
 * indices by subtracting one when a header exists, and getItemCount, getItemViewType and the
 * isHeaderView/isFooterView checks all share that layout. For a live course with time still
 * remaining, onBindViewHolder starts a one-second PeterTimeCountRefresh through initText, which
 * redraws the countdown via setContent and switches the row to the live badge when it finishes.
 * cloneTimes cancels every timer started by initText.
 */
package com.calravia.yunketang.fragment.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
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
import com.calravia.yunketang.fragment.home.been.LiveListBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.utils.AppUtils;
import com.calravia.yunketang.utils.PeterTimeCountRefresh;
import com.calravia.yunketang.utils.RadiuImageView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class ZhiBoAdapter extends RecyclerView.Adapter<ZhiBoAdapter.MViewHolder> {
    /**
     * Starts as an empty list so getItemCount works before setLists is called; getItemCount also
     * treats a null list as zero rows.
     */
    private List<LiveListBeen> lists=new ArrayList<>();
    private Context mContext;
    Activity activity;
    private OnRecyclerItemClickerListener onItemClick;

    /**
     * Overwritten by every initText call, so it only ever refers to the timer of the last
     * countdown row that was bound.
     */
    private PeterTimeCountRefresh timers;

    private List<PeterTimeCountRefresh> allTimers = new ArrayList<>();

    /**
     * Stored in onAttachedToRecyclerView so ifGridLayoutManager can reach the layout manager
     * later, when a header or footer is added.
     */
    private RecyclerView mRecyclerView;

    //HeaderView和FooterView的
    private View VIEW_HEADER;
    private View VIEW_FOOTER;
    /**
     * The three view types only need to differ from one another; onCreateViewHolder uses them to
     * choose between the stored header view, the stored footer view and a freshly inflated course
     * row.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;


    public ZhiBoAdapter(Context context, Activity mactivity) {
        this.mContext=context;
        this.activity=mactivity;
    }

    /**
     * Only swaps the reference and sends no notify call, so the list shows the new data only after
     * the caller notifies the adapter.
     */
    public void setLists(List<LiveListBeen> blist) {
        lists = blist;
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Header and footer holders wrap the single stored view, so their findViewById lookups in
        // MViewHolder find none of the row ids; onBindViewHolder never touches those fields for
        // them.
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        } else if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        return new MViewHolder(getLayout(R.layout.dirent_zhibo_item));
    }

    @Override
    public void onBindViewHolder(final MViewHolder holder, int position) {
        // Header and footer rows carry no course data and return before any binding.
        if (isHeaderView(position) || isFooterView(position)) {
            return;
        }
        if (haveHeaderView()) {
            // Turns the adapter position into a list index: with a header, adapter position 3
            // reads list item 2.
            position -= 1;
        }

        // The click listener captures this list index at bind time, so the listener receives list
        // indices, not adapter positions.
        final int mposition = position;

        holder.rela_no_price.setVisibility(View.VISIBLE);
        // The whole string, currency sign included, is struck through.
        SpannableString spannableString = new SpannableString("￥" + lists.get(position).getPrice());
        try {
            spannableString.setSpan(
                    new StrikethroughSpan(),
                    0,
                    spannableString.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//中划线
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.text_price.setText(spannableString);

        if (lists.get(position).getCoverImg() != null) {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.loding_img);
            options.error(R.mipmap.lodingerror);
            Glide.with(mContext)
                    .load(lists.get(position).getCoverImg())
                    .apply(options).into(holder.f1_js_icon_iv);
        } else {
            Glide.with(mContext).clear(holder.f1_js_icon_iv);
        }
        holder.f1_js_name_tv.setText(lists.get(position).getTitle());
        holder.f1_remark.setText(lists.get(position).getRemark());
        holder.f1_teacher.setText("讲师：" + lists.get(position).getTeacherName());
        holder.text_tag.setText(lists.get(position).getTag());
        // A live course with remaining time shows the countdown; one with no time left shows the
        // live badge right away; a non-live course shows the recorded-course block instead.
        if (lists.get(position).isLive()) {//正在直播
            holder.rela_lubo.setVisibility(View.GONE);
            if (lists.get(position).getTotalTimes() > 0) {
                holder.rela_zhiboing.setVisibility(View.GONE);
                holder.line_zhibo.setVisibility(View.VISIBLE);
                // The remaining time is multiplied by 1000 before it goes to the timer, so 90
                // becomes a 90000 ms countdown.
                initText(position, holder.text_countdown, holder.image_zhiboing, holder.rela_zhiboing, holder.line_zhibo, lists.get(position).getTotalTimes() * 1000L);
            } else {
                holder.rela_zhiboing.setVisibility(View.VISIBLE);
                holder.line_zhibo.setVisibility(View.GONE);
                Glide.with(mContext)
                        .load(R.mipmap.mainzhibo)
                        .into(holder.image_zhiboing);
            }
        } else {
            holder.rela_lubo.setVisibility(View.VISIBLE);
            holder.rela_zhiboing.setVisibility(View.GONE);
            holder.line_zhibo.setVisibility(View.GONE);
            // VIP courses hide the price block; every other course shows it.
            if (lists.get(position).isVip()) {
                holder.rela_price.setVisibility(View.GONE);
            } else {
                holder.rela_price.setVisibility(View.VISIBLE);
            }
            holder.text_price_number.setText(lists.get(position).getExpPrice() + "");
        }

        holder.line_main_live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnItemClick must have been called before a row is clicked, because onClick
                // calls onItemClick directly.
                onItemClick.onRecyclerItemClick(v, mposition);
            }
        });
    }

    /**
     * Builds a countdown of lasttime milliseconds that ticks every 1000 ms. Each tick formats the
     * remaining time with AppUtils.timeConversion and restyles it in textcontext through
     * setContent.
     */
    public void initText(final int mposition, final TextView textcontext, final ImageView image_zhiboing, final AutoRelativeLayout rela_zhiboing, final AutoLinearLayout line_zhibo, long lasttime) {
        if (textcontext.getTag() instanceof PeterTimeCountRefresh) {
            PeterTimeCountRefresh old = (PeterTimeCountRefresh) textcontext.getTag();
            old.cancel();
            allTimers.remove(old);
        }
        final LiveListBeen item = lists.get(mposition);
        timers = new PeterTimeCountRefresh(lasttime, 1000L);
        textcontext.setTag(timers);
        allTimers.add(timers);
        timers.setOnTimerProgressListener(new PeterTimeCountRefresh.OnTimerProgressListener() {
            @Override
            public void onTimerProgress(long times) {
                String disunit = AppUtils.timeConversion(times);
                setContent(disunit, textcontext);
            }
        });
        timers.setOnTimerFinishListener(new PeterTimeCountRefresh.OnTimerFinishListener() {
            @Override
            public void onTimerFinish() {
                // Zeroing the stored time makes a later rebind of this item take the no-time-left
                // branch in onBindViewHolder, so the row keeps the live badge instead of
                // restarting the countdown.
                item.setTotalTimes(0);
                rela_zhiboing.setVisibility(View.VISIBLE);
                line_zhibo.setVisibility(View.GONE);
                Glide.with(mContext)
                        .load(R.mipmap.mainzhibo)
                        .into(image_zhiboing);
            }
        });
        timers.start();
    }

    public void cloneTimes() {
        for (PeterTimeCountRefresh t : allTimers) {
            t.cancel();
        }
        allTimers.clear();
    }

    /**
     * Colours each number in the countdown text by spanning the characters between the unit
     * markers 天, 时, 分 and 秒, which must all appear in that order. For "01天02时03分04秒" the markers
     * sit at 2, 5, 8 and 11, giving the spans 0–2, 3–5, 6–8 and 9–11, so only the digits get the
     * red text and pink background.
     */
    public void setContent(String titles, TextView course_start_times) {
        SpannableStringBuilder builder = new SpannableStringBuilder(titles);

        int times_d = titles.indexOf("天");
        int times_h = titles.indexOf("时");
        int times_f = titles.indexOf("分");
        int times_m = titles.indexOf("秒");
        // The ClickableSpans have empty onClick bodies and are used for their updateDrawState,
        // which sets the text colour and removes the underline.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xFFFC5E5B); //设置文件颜色
                ds.setUnderlineText(false); //设置下划线
            }
        };
        builder.setSpan(clickableSpan, 0, times_d, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(Color.parseColor("#FFE6E5"));
        builder.setSpan(backgroundColorSpan, 0, times_d, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xFFFC5E5B); //设置文件颜色
                ds.setUnderlineText(false); //设置下划线
            }
        };
        builder.setSpan(clickableSpan1, times_d + 1, times_h, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        BackgroundColorSpan backgroundColorSpan1 = new BackgroundColorSpan(Color.parseColor("#FFE6E5"));
        builder.setSpan(backgroundColorSpan1, times_d + 1, times_h, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xFFFC5E5B); //设置文件颜色
                ds.setUnderlineText(false); //设置下划线
            }
        };
        builder.setSpan(clickableSpan2, times_h + 1, times_f, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        BackgroundColorSpan backgroundColorSpan2 = new BackgroundColorSpan(Color.parseColor("#FFE6E5"));
        builder.setSpan(backgroundColorSpan2, times_h + 1, times_f, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan3 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xFFFC5E5B); //设置文件颜色
                ds.setUnderlineText(false); //设置下划线
            }
        };
        builder.setSpan(clickableSpan3, times_f + 1, times_m, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        BackgroundColorSpan backgroundColorSpan3 = new BackgroundColorSpan(Color.parseColor("#FFE6E5"));
        builder.setSpan(backgroundColorSpan3, times_f + 1, times_m, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        course_start_times.setText(builder);
        // LinkMovementMethod is what lets the TextView handle the ClickableSpans set above.
        course_start_times.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Converts dp to pixels with the screen density, adding 0.5 so the int cast rounds to nearest:
     * 15 dp at density 1.5 gives 22.5 + 0.5 = 23 px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public int getItemCount() {
        // Header and footer each add one position: five courses with both give seven, the header
        // at 0 and the footer at 6.
        int count = lists == null ? 0 : lists.size();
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
        } else if (isFooterView(position)) {
            return TYPE_FOOTER;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        try {
            // Stores the RecyclerView only when none is stored yet, then applies the grid span
            // rule straight away.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private View getLayout(int layoutId) {
        // Inflates with no parent, so the row view is not attached to any container here.
        return LayoutInflater.from(mContext).inflate(layoutId, null);
    }

    //设置添加Header
    public void addHeaderView(View headerView) {
        // Only one header is allowed; a second call throws instead of replacing it.
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            headerView.setLayoutParams(params);
            VIEW_HEADER = headerView;
            ifGridLayoutManager();
            // The header always takes adapter position 0, which shifts every course row down by
            // one.
            notifyItemInserted(0);
        }
    }

    //设置添加Footer
    public void addFooterView(View footerView) {
        // Only one footer is allowed; a second call throws instead of replacing it.
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            footerView.setLayoutParams(params);
            VIEW_FOOTER = footerView;
            ifGridLayoutManager();
            // VIEW_FOOTER is set before this call, so getItemCount already includes the footer and
            // getItemCount() - 1 is its position.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * GridLayoutManager 判断Header和Footer占一行
     */
    private void ifGridLayoutManager() {
        // Without a stored RecyclerView the span rule can't be set here; onAttachedToRecyclerView
        // applies it later.
        if (mRecyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Header and footer take every column of a grid, so each sits on its own row;
                    // each course row takes one column.
                    return (isHeaderView(position) || isFooterView(position)) ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    //判断是否有HeaderView
    private boolean haveHeaderView() {
        return VIEW_HEADER != null;
    }

    //判断是否有FooterView
    public boolean haveFooterView() {
        return VIEW_FOOTER != null;
    }

    //判断当前item是否是HeaderView
    private boolean isHeaderView(int position) {
        return haveHeaderView() && position == 0;
    }

    //判断当前item是否是FooterView
    private boolean isFooterView(int position) {
        // The footer is always the last adapter position, so this depends on getItemCount
        // including the footer.
        return haveFooterView() && position == getItemCount() - 1;
    }

    /**
     * Looks up every course-row child once by id when the holder is created, so onBindViewHolder
     * can reuse the references on each rebind.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {
        RadiuImageView f1_js_icon_iv;//头像
        TextView f1_js_name_tv;//名字
        View view_blueline, view_blueline_bottom;//蓝条、分分割线
        AutoLinearLayout line_main_live;//点击
        TextView f1_remark, f1_teacher, f1_time, text_tag;
        ImageView image_zhibo;
        AutoRelativeLayout rela_no_price, rela_price, rela_zhiboing, rela_lubo;
        AutoLinearLayout line_zhibo;
        TextView text_price, text_price_number;
        TextView text_countdown;
        ImageView image_zhiboing;

        MViewHolder(View view) {
            super(view);
            f1_js_icon_iv = view.findViewById(R.id.f1_js_icon_iv);
            f1_js_name_tv = view.findViewById(R.id.f1_js_name_tv);
            view_blueline = view.findViewById(R.id.view_blueline);
            view_blueline_bottom = view.findViewById(R.id.view_blueline_bottom);
            line_main_live = view.findViewById(R.id.line_main_live);
            f1_remark = view.findViewById(R.id.f1_remark);
            f1_teacher = view.findViewById(R.id.f1_teacher);
            f1_time = view.findViewById(R.id.f1_time);
            image_zhibo = view.findViewById(R.id.image_zhibo);
            text_tag = view.findViewById(R.id.text_tag);
            rela_no_price = view.findViewById(R.id.rela_no_price);
            text_price = view.findViewById(R.id.text_price);
            rela_price = view.findViewById(R.id.rela_price);
            text_price_number = view.findViewById(R.id.text_price_number);
            text_countdown = view.findViewById(R.id.text_countdown);
            image_zhiboing = view.findViewById(R.id.image_zhiboing);
            rela_zhiboing = view.findViewById(R.id.rela_zhiboing);
            rela_lubo = view.findViewById(R.id.rela_lubo);
            line_zhibo = view.findViewById(R.id.line_zhibo);
        }
    }

    /**
     * Needs to be set before the first row click, since the click listener uses it without a null
     * check.
     */
    public void setOnItemClick(OnRecyclerItemClickerListener onItemClickMethod) {
        this.onItemClick = onItemClickMethod;
    }
}
