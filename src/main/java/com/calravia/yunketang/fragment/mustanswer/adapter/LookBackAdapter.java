/*
 * Binds a list of MustSpecCourseBeen records to card views in a RecyclerView, with at most one
 * header view in front and one footer view at the end. When a header exists, adapter positions are
 * turned into list indices by subtracting one. getItemViewType, getItemCount and the grid span
 * lookup all share the same header and footer checks. Each card shows the item's name, a derived
 * "百科" label, three counts with tips, a price block that is hidden for bought items, and border
 * and fill colours parsed from the item's colour strings. Clicks on the card or on its price block
 * go to the listener with the list index.
 */
package com.calravia.yunketang.fragment.mustanswer.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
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
import com.calravia.yunketang.fragment.mustanswer.been.MustSpecCourseBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.calravia.yunketang.utils.RadiuImageView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The header and footer are each held as one View instance rather than inflated per position, so
 * whichever holder wraps them shows that same view.
 */
public class LookBackAdapter extends RecyclerView.Adapter<LookBackAdapter.MViewHolder> {
    /**
     * Replaced whole by setLists. getItemCount treats null as empty, but onBindViewHolder indexes
     * it directly.
     */
    private List<MustSpecCourseBeen> lists = new ArrayList<>();
    private Context mContext;
    private View VIEW_FOOTER;
    private View VIEW_HEADER;
    private RecyclerView mRecyclerView;
    /**
     * These are view type codes: onCreateViewHolder matches only the header and footer codes and
     * binds every other value as a normal card.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    private String judje = "";


    /**
     * This must be set through setOnItemClick before any card is clicked, because both click
     * handlers call it directly.
     */
    private OnRecyclerItemClickerListener onItemClick;
    Activity activity;

    public LookBackAdapter(Context context, Activity activity) {
        mContext = context;
        this.activity = activity;
    }

    /**
     * Keeps the caller's list reference and sends no change notification, so the caller must
     * notify the adapter afterwards for the new data to show.
     */
    public void setLists(List<MustSpecCourseBeen> lists) {
        this.lists = lists;
    }


    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header and footer types wrap the single stored view; every other type inflates a new
        // card layout.
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        } else if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        return new MViewHolder(getLayout(R.layout.lookback_item));
    }

    @Override
    public void onBindViewHolder(final MViewHolder holder, int position) {
        if (isHeaderView(position)) {
            //第一个位置
            return;
        } else if (isFooterView(position)) {
            //最后一个位置
            return;
        } else {

            // Turns the adapter position into a list index: with a header, adapter position 1 is
            // list item 0. Header and footer positions returned early above, so they never reach
            // here.
            if (haveHeaderView()) {
                position--;
            }
            holder.f1_js_name_tv.setText(lists.get(position).getName());


            // Takes the name text up to the first "专栏" as the label prefix, so "A专栏" gives "A".
            // The name must contain "专栏": otherwise indexOf returns -1 and substring throws.
            String indexname = lists.get(position).getName().substring(0, lists.get(position).getName().indexOf("专栏"));
            // For this one name the first two characters are also dropped: "建工造价专栏" becomes
            // "建工造价", then "造价", and is shown as "造价百科".
            if (lists.get(position).getName().equals("建工造价专栏")) {
                String b = indexname.substring(2, indexname.length());
                holder.text_baike.setText(b + "百科");

            } else {
                holder.text_baike.setText(indexname + "百科");

            }


            Glide.with(mContext).load(lists.get(position).getTopBgImgUrl()).into(holder.image_top_bag);
            holder.text_studer.setText(lists.get(position).getRemark());

            // Concatenating with "" turns the count into a String. If the getter returns an int,
            // passing it straight to setText would be read as a string resource id.
            holder.textzhishi_number.setText("" + lists.get(position).getKonwTotal());
            holder.text_know_tip.setText(lists.get(position).getKnowLadgeTip());

            holder.textzhibo_number.setText("" + lists.get(position).getSpecialCount());
            holder.text_zhibo_tip.setText(lists.get(position).getSpecialTip());

            holder.textwenda_number.setText("" + lists.get(position).getBookCount());
            holder.text_wenda_tip.setText(lists.get(position).getBookTip());
            holder.text_guanjianci.setText(lists.get(position).getKeyWord());
            // A bought item hides the whole price block, which also removes that click target.
            // Otherwise the price is shown as ￥<formatted price>/专栏 in the item's own colour.
            if (lists.get(position).isBuy()) {
                holder.rela_show_price.setVisibility(View.GONE);
            } else {

                holder.rela_show_price.setVisibility(View.VISIBLE);
                holder.text_price.setText("￥" + lists.get(position).getFormatPrice() + "/专栏");

                // Color.parseColor accepts forms such as #RRGGBB and throws
                // IllegalArgumentException for text it cannot parse, so getColorValue must hold a
                // valid colour here.
                holder.text_price.setTextColor(Color.parseColor(lists.get(position).getColorValue()));
            }


            // With no solid colour nothing is changed, so a recycled holder keeps whatever divider
            // and border colours it was last given.
            if (TextUtils.isEmpty(lists.get(position).getSolidColor())) {


            } else {
                //设置分隔线和边框颜色
                holder.vie_heng1.setBackgroundColor(Color.parseColor(lists.get(position).getSolidColor()));
                holder.vie_heng2.setBackgroundColor(Color.parseColor(lists.get(position).getSolidColor()));
                holder.vie_heng3.setBackgroundColor(Color.parseColor(lists.get(position).getSolidColor()));
                holder.view_shu1.setBackgroundColor(Color.parseColor(lists.get(position).getSolidColor()));
                holder.view_shu2.setBackgroundColor(Color.parseColor(lists.get(position).getSolidColor()));
                holder.view_shu3.setBackgroundColor(Color.parseColor(lists.get(position).getSolidColor()));
                holder.view_shu4.setBackgroundColor(Color.parseColor(lists.get(position).getSolidColor()));
                holder.view_shu5.setBackgroundColor(Color.parseColor(lists.get(position).getSolidColor()));
                holder.view_shu6.setBackgroundColor(Color.parseColor(lists.get(position).getSolidColor()));
                // The container's background is cast to GradientDrawable, so the layout's
                // background must be a shape drawable. setStroke then draws a 2-pixel border in
                // the solid colour.
                GradientDrawable bg = (GradientDrawable) holder.line_table_bag.getBackground().mutate();
                bg.setStroke(2, Color.parseColor(lists.get(position).getSolidColor()));
            }


            if (TextUtils.isEmpty(lists.get(position).getBackGroundColor())) {


            } else {
                //设置背景色


                GradientDrawable bagtop = (GradientDrawable) holder.line_tab_bag.getBackground().mutate();
                // The top tab's border reuses the solid colour while its fill takes the background
                // colour, so this branch parses getSolidColor as well when one is set.
                if (!TextUtils.isEmpty(lists.get(position).getSolidColor())) {
                    bagtop.setStroke(2, Color.parseColor(lists.get(position).getSolidColor()));
                }
                bagtop.setColor(Color.parseColor(lists.get(position).getBackGroundColor()));

                holder.line_tab_three_bag.setBackgroundColor(Color.parseColor(lists.get(position).getBackGroundColor()));

            }






            // The icon is loaded only when a URL is present. Glide shows the placeholder while
            // loading and the error image if the load fails.
            if (lists.get(position).getImgUrl() != null) {
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.mipmap.loding_img);
                requestOptions.error(R.mipmap.lodingerror);
                Glide.with(mContext).load(lists.get(position).getImgUrl()).apply(requestOptions).into(holder.f1_js_icon_iv);
            }

            // Captures the list index, with the header offset already removed, so the listener
            // gets the data index and not the adapter position.
            final int mposition = position;
            holder.rela_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.onRecyclerItemClick(v, mposition);
                }
            });

            // The price block forwards the same index; the listener can tell the two clicks apart
            // by the View it receives.
            holder.rela_show_price.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.onRecyclerItemClick(v, mposition);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // For example, 5 items with both a header and a footer give 7: the header at 0, items at 1
        // to 5, and the footer at 6.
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
        // The header is checked first, so with an empty list and both views present, position 0 is
        // the header and position 1 the footer.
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
            // Only the first attached RecyclerView is kept; a later attach leaves mRecyclerView
            // unchanged. The span lookup is still installed again on the kept view.
            if (null == mRecyclerView && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;//取得RecyclerView对象
            }
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Every id is looked up in the constructor. For the header and footer views these lookups find
     * nothing and the fields stay null, which binding tolerates because it returns early for those
     * positions.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {

        TextView f1_js_name_tv;
        TextView text_price;
        TextView text_studer;
        AutoRelativeLayout rela_show_price;
        RadiuImageView f1_js_icon_iv;
        TextView SubTitle_one;
        TextView SubTitle_two;
        TextView SubTitle_three;
        TextView text_totletime;
        TextView text_viewcount;
        ImageView image_wenda;
        AutoRelativeLayout rela_live;
        AutoRelativeLayout line_tag;
        AutoLinearLayout line_zhishipindao;
        AutoLinearLayout line_wenda;
        AutoLinearLayout item_layout;
        AutoLinearLayout line_heard;
        AutoLinearLayout line_more;
        AutoRelativeLayout rela_top_bag;
        ImageView image_top_bag;
        ImageView image_wenda_one;
        ImageView image_wenda_two;
        View view_blueline;
        View view_blueline_bottom;
        AutoRelativeLayout rela_item;

        View vie_heng1;
        View vie_heng2;
        View vie_heng3;
        View view_shu1;
        View view_shu2;
        View view_shu3;
        View view_shu4;
        View view_shu5;
        View view_shu6;
        AutoLinearLayout line_table_bag;

        AutoLinearLayout line_tab_bag;
        AutoLinearLayout line_tab_three_bag;
        TextView textzhishi_number;
        TextView text_know_tip;
        TextView textzhibo_number;
        TextView text_zhibo_tip;
        TextView textwenda_number;
        TextView text_wenda_tip;
        TextView text_guanjianci;
        TextView text_baike;

        MViewHolder(View view) {
            super(view);
            f1_js_name_tv = view.findViewById(R.id.f1_js_name_tv);
            text_price = view.findViewById(R.id.text_price);
            text_studer = view.findViewById(R.id.text_studer);
            rela_show_price = view.findViewById(R.id.rela_show_price);
            f1_js_icon_iv = view.findViewById(R.id.f1_js_icon_iv);

            SubTitle_one = view.findViewById(R.id.SubTitle_one);
            SubTitle_two = view.findViewById(R.id.SubTitle_two);
            SubTitle_three = view.findViewById(R.id.SubTitle_three);
            text_totletime = view.findViewById(R.id.text_totletime);
            text_viewcount = view.findViewById(R.id.text_viewcount);
            image_wenda = view.findViewById(R.id.image_wenda);
            rela_live = view.findViewById(R.id.rela_live);
            line_tag = view.findViewById(R.id.line_tag);
            line_zhishipindao = view.findViewById(R.id.line_zhishipindao);
            line_wenda = view.findViewById(R.id.line_wenda);
            item_layout = view.findViewById(R.id.item_layout);
            line_heard = view.findViewById(R.id.line_heard);
            line_more = view.findViewById(R.id.line_more);
            rela_top_bag = view.findViewById(R.id.rela_top_bag);
            image_top_bag = view.findViewById(R.id.image_top_bag);
            image_wenda_one = view.findViewById(R.id.image_wenda_one);
            image_wenda_two = view.findViewById(R.id.image_wenda_two);
            rela_item = view.findViewById(R.id.rela_item);

            vie_heng1 = view.findViewById(R.id.vie_heng1);
            vie_heng2 = view.findViewById(R.id.vie_heng2);
            vie_heng3 = view.findViewById(R.id.vie_heng3);

            view_shu1 = view.findViewById(R.id.view_shu1);
            view_shu2 = view.findViewById(R.id.view_shu2);
            view_shu3 = view.findViewById(R.id.view_shu3);
            view_shu4 = view.findViewById(R.id.view_shu4);
            view_shu5 = view.findViewById(R.id.view_shu5);
            view_shu6 = view.findViewById(R.id.view_shu6);
            line_table_bag = view.findViewById(R.id.line_table_bag);

            //嵌套的背景色。

            line_tab_bag = view.findViewById(R.id.line_tab_bag);
            line_tab_three_bag = view.findViewById(R.id.line_tab_three_bag);
            textzhishi_number = view.findViewById(R.id.textzhishi_number);
            text_know_tip = view.findViewById(R.id.text_know_tip);
            textzhibo_number = view.findViewById(R.id.textzhibo_number);
            text_zhibo_tip = view.findViewById(R.id.text_zhibo_tip);
            textwenda_number = view.findViewById(R.id.textwenda_number);
            text_wenda_tip = view.findViewById(R.id.text_wenda_tip);
            text_guanjianci = view.findViewById(R.id.text_guanjianci);
            text_baike = view.findViewById(R.id.text_baike);
        }
    }

    /**
     * Gives the header full width and throws if a header already exists. It then re-applies the
     * span lookup so the header takes a whole grid row, and reports an insert at position 0.
     */
    public void addHeaderView(View headerView) {
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            headerView.setLayoutParams(params);
            VIEW_HEADER = headerView;
            ifGridLayoutManager();
            notifyItemInserted(0);
        }
    }

    public void addFooterView(View footerView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            footerView.setLayoutParams(params);
            VIEW_FOOTER = footerView;
            ifGridLayoutManager();
            // VIEW_FOOTER is set before this call, so getItemCount already counts the footer and
            // the last index is the footer's position.
            notifyItemInserted(getItemCount() - 1);
        }
    }


    private View getLayout(int layoutId) {
        // Inflating with no parent means the root's XML layout attributes are not applied, so
        // RecyclerView supplies default layout params for the card.
        return LayoutInflater.from(mContext).inflate(layoutId, null);
    }

    /**
     * On a GridLayoutManager, installs a span lookup in which the header and footer take every
     * span and each card takes one: with 3 spans, cards sit three to a row and the header fills
     * its own row. Does nothing before a RecyclerView is attached or for any other layout manager.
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
        // The footer is always the last adapter position, recomputed from the current count, so it
        // moves whenever the list size changes.
        return haveFooterView() && position == getItemCount() - 1;
    }

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    public String getJudje() {

        return judje;
    }

    public void setJudje(String judje) {
        this.judje = judje;

    }

}
