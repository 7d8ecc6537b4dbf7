/*
 * Shows lawyer rows in a RecyclerView, with one optional header and one optional footer around
 * them. Adapter positions are mapped to list indexes by skipping the header slot, and the view
 * type decides whether a holder wraps the header, the footer or a newly inflated row. Each row
 * shows a circular avatar, some text fields and up to three comma-separated domain tags. Its card
 * and its button report the list index to a click listener. When the RecyclerView uses a grid, a
 * span lookup makes the header and footer fill a whole row.
 */
package com.calravia.yunketang.fragment.allopatry.activity.lawer;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.calravia.yunketang.R;
import com.calravia.yunketang.fragment.allopatry.been.LawerBeen;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class LawterAdapter extends RecyclerView.Adapter<LawterAdapter.MViewHolder> {

    private RecyclerView mRecyclerView;
    /**
     * Replaced wholesale by setLists with the caller's list itself, so outside changes to that
     * list show up after a notify.
     */
    private List<LawerBeen> lists = new ArrayList<>();
    private OnRecyclerItemClickerListener onItemClick;
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    /**
     * Null when absent; whether each is present is all that decides the extra item count and the
     * position mapping.
     */
    private View VIEW_HEADER;
    private View VIEW_FOOTER;
    private Context mContext;

    public void setLists(List<LawerBeen> dataList) {
        this.lists = dataList;
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        /**
         * Header and footer holders use this class too. For them these lookups find nothing when
         * the ids are missing, and binding never touches these fields.
         */
        TextView f1_js_name_tv, text_city, txt_lvsuo, text_year, text_maxim, btn_tag_one, btn_tag_two, btn_tag_three, next_zb_tv;
        CircleImageView f1_js_icon_iv;
        CardView lubo_item_Iv_car;

        MViewHolder(View itemView) {
            super(itemView);
            f1_js_name_tv = itemView.findViewById(R.id.f1_js_name_tv);
            lubo_item_Iv_car = itemView.findViewById(R.id.lubo_item_Iv_car);
            text_city = itemView.findViewById(R.id.text_city);
            text_year = itemView.findViewById(R.id.text_year);
            txt_lvsuo = itemView.findViewById(R.id.txt_lvsuo);
            text_maxim = itemView.findViewById(R.id.text_maxim);
            btn_tag_one = itemView.findViewById(R.id.btn_tag_one);
            btn_tag_two = itemView.findViewById(R.id.btn_tag_two);
            btn_tag_three = itemView.findViewById(R.id.btn_tag_three);
            f1_js_icon_iv = itemView.findViewById(R.id.f1_js_icon_iv);
            next_zb_tv = itemView.findViewById(R.id.next_zb_tv);
        }
    }

    public LawterAdapter(Context context) {
        mContext = context;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer holders wrap the stored views; every other type inflates a new
        // lawer_item row.
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        } else if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        return new MViewHolder(getLayout(R.layout.lawer_item));
    }


    @Override
    public void onBindViewHolder(final MViewHolder holder, final int position) {
        if (isHeaderView(position) || isFooterView(position)) {
            return;
        }
        // 有头部时数据下标要减一
        final int mposition = haveHeaderView() ? position - 1 : position;
        // The avatar is cropped to a circle, and the default icon stands in while it loads and
        // when loading fails.
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
        options.placeholder(R.mipmap.user_defult_icon);
        options.error(R.mipmap.user_defult_icon);
        Glide.with(mContext)
                .load(lists.get(mposition).getHeadImg())
                .apply(options)
                .into(holder.f1_js_icon_iv);
        holder.f1_js_name_tv.setText(lists.get(mposition).getMemberName());
        holder.text_city.setText(lists.get(mposition).getCity());
        // Years are shown inside fixed text; for example, 12 becomes 执业12年.
        holder.text_year.setText("执业" + lists.get(mposition).getYears() + "年");
        holder.txt_lvsuo.setText(lists.get(mposition).getCompany());
        holder.text_maxim.setText(lists.get(mposition).getMaxim());
        String uselike = lists.get(mposition).getDomain();
        // All three tags are hidden first, also for an empty domain, and the tokens then make the
        // needed ones visible, so a recycled row does not keep tags from its earlier item.
        holder.btn_tag_one.setVisibility(View.GONE);
        holder.btn_tag_two.setVisibility(View.GONE);
        holder.btn_tag_three.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(uselike)) {
            // Splits the domain on commas. StringTokenizer skips empty pieces, so "a,,b" gives two
            // tags, not three.
            StringTokenizer stringTokenerdd = new StringTokenizer(uselike, ",");
            List<String> liArrayList = new ArrayList<>();
            while (stringTokenerdd.hasMoreTokens()) {
                liArrayList.add(stringTokenerdd.nextToken());
            }
            if (liArrayList.size() > 0) {
                for (int i = 0; i < liArrayList.size(); i++) {
                    if (i == 0) {
                        // A token longer than four characters after trimming is cut to its first
                        // four characters plus "..."; for example, "abcdef" shows as "abcd...".
                        if (liArrayList.get(0).trim().length() > 4) {
                            String sme = liArrayList.get(0).substring(0, 4);
                            holder.btn_tag_one.setText(sme + "...");
                        } else {
                            holder.btn_tag_one.setText(liArrayList.get(0));
                        }
                        holder.btn_tag_one.setVisibility(View.VISIBLE);
                    } else if (i == 1) {
                        if (liArrayList.get(1).trim().length() > 4) {
                            String sme = liArrayList.get(1).substring(0, 4);
                            holder.btn_tag_two.setText(sme + "...");
                        } else {
                            holder.btn_tag_two.setText(liArrayList.get(1));
                        }
                        holder.btn_tag_two.setVisibility(View.VISIBLE);
                    } else {
                        if (liArrayList.get(2).trim().length() > 4) {
                            String sme = liArrayList.get(2).substring(0, 4);
                            holder.btn_tag_three.setText(sme + "...");
                        } else {
                            holder.btn_tag_three.setText(liArrayList.get(2));
                        }
                        holder.btn_tag_three.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        // Both the button and the card report mposition, which is the list index rather than the
        // adapter position. With a header, the row at adapter position 3 reports 2.
        holder.next_zb_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onRecyclerItemClick(v, mposition);
            }
        });
        holder.lubo_item_Iv_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onRecyclerItemClick(v, mposition);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts the rows plus one slot each for the header and footer: 5 lawyers with both gives
        // 7, and a null list counts as empty.
        int tot = lists == null ? 0 : lists.size();
        if (VIEW_FOOTER != null) {
            ++tot;
        }

        if (VIEW_HEADER != null) {
            ++tot;
        }
        return tot;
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
            // Only the first RecyclerView attached is kept; later attachments leave mRecyclerView
            // unchanged.
            if (null == mRecyclerView && this.mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }

            // Installs the grid span rule here as well, which covers a header or footer added
            // before the adapter was attached.
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private View getLayout(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, null);
    }

    /**
     * Only one header is allowed. It is sized to full width and wrap height, and position 0 is
     * announced as inserted, which shifts every row down by one.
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

    /**
     * As with the header, only one footer is allowed. Once it is set, getItemCount already
     * includes it, so getItemCount() - 1 is the footer's own position.
     */
    public void addFooterView(View footerView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_FOOTER = footerView;
            ifGridLayoutManager();
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * Does nothing until a RecyclerView is attached. In a grid, the header and footer take the
     * full span count, for example 3 in a 3-column grid, and every row takes 1.
     */
    private void ifGridLayoutManager() {
        if (mRecyclerView == null) {
            return;
        }

        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.getSpanSizeLookup();
            // 头部和尾部占满整行
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (isHeaderView(position) || isFooterView(position)) ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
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

    /**
     * The footer is always the last adapter position, for example position 6 when the count is 7.
     */
    private boolean isFooterView(int position) {
        return haveFooterView() && position == getItemCount() - 1;
    }


    /**
     * Must be set before any card or button is tapped, because the click handlers call it
     * directly.
     */
    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Returns the list last passed to setLists, or the adapter's initial empty list if setLists
     * was never called.
     */
    public List<LawerBeen> getLists() {
        return lists;
    }
}
