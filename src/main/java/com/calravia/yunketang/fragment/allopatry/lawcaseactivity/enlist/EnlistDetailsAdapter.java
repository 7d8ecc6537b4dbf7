/*
 * Shows a list of lawyers in a RecyclerView, with an optional single header view and single footer
 * view around the data rows. Adapter positions are mapped to list indexes by subtracting one when
 * a header exists, and the footer always takes the last position. Each data row loads a circular
 * avatar, sets the name, and turns the comma-separated domain string into at most three tag
 * labels. When the RecyclerView uses a GridLayoutManager, a span lookup makes the header and
 * footer fill a whole row. Row taps are passed to the click listener as list indexes.
 */
package com.calravia.yunketang.fragment.allopatry.lawcaseactivity.enlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.calravia.yunketang.R;
import com.calravia.yunketang.fragment.allopatry.been.LayersList;
import com.calravia.yunketang.fragment.series.SeriesBean;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * 选择律师
 */
public class EnlistDetailsAdapter extends RecyclerView.Adapter<EnlistDetailsAdapter.MViewHolder> {

    /**
     * 列表对象
     */
    private List<LayersList> lists;
    /**
     * Used for both Glide avatar loads and row inflation, so it must stay valid while the adapter
     * is bound.
     */
    private Context mContext;
    private SeriesBean seriesbeen;
    /**
     * Null until onAttachedToRecyclerView stores it; ifGridLayoutManager needs it to reach the
     * layout manager.
     */
    private RecyclerView mRecyclerView;

    /**
     * Starts with an empty list so getItemCount and binding work before setLists is called.
     */
    public EnlistDetailsAdapter(Context mContext) {
        this.mContext = mContext;
        lists = new ArrayList<>();
    }

    /**
     * 普通条目
     */
    private int TYPE_NORMAL = 1000;
    /**
     * 头部
     */
    private int TYPE_HEADER = 1001;
    /**
     * 底部
     */
    private int TYPE_FOOTER = 1002;
    /**
     * When set, every data row shifts down one adapter position; only one header view is kept.
     */
    private View VIEW_HEADER;
    private View VIEW_FOOTER;

    /**
     * 赋值操作
     *
     * @param lists
     */
    public void setLists(List<LayersList> lists) {
        // Stores the given reference with no copy, so the caller must call a notify method after
        // changing it.
        this.lists = lists;
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The type values come from getItemViewType, and header and footer rows reuse their single
        // stored view instead of inflating one.
        if (i == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        } else if (i == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        return new MViewHolder(getLayout(R.layout.list_item));
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder ViewHolder, final int p) {
        // Header and footer rows carry no list data, so binding stops here.
        if (isHeaderView(p)) {
            return;
        }

        if (isFooterView(p)) {
            return;
        }
        try {
            int position = p;
            // With a header, adapter position 3 maps to list index 2; without one the index equals
            // the position.
            if (haveHeaderView()) {
                position = position - 1;
            }
            // A final copy is needed so the click listener below can capture the list index.
            final int mposition = position;
            /**
             * 详情
             */
            ViewHolder.rela_item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.onRecyclerItemClick(v, mposition);
                }
            });


            /**
             * 头像
             */
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop());
            // The same default icon is shown while loading and when the load fails.
            requestOptions.placeholder(R.mipmap.user_defult_icon);
            requestOptions.error(R.mipmap.user_defult_icon);
            Glide
                    .with(mContext)
                    .load(lists.get(position).getHeadImg())
                    .apply(requestOptions)
                    .into(ViewHolder.f1_js_icon_iv);

            /**
             * 律师名称
             */
            ViewHolder.f1_js_name_tv.setText(lists.get(position).getMemberName());


            /**
             * 专业
             */
            String domain = lists.get(position).getDomain();
            // 解析字符串
            StringTokenizer st = new StringTokenizer(domain == null ? "" : domain, ",");
            // 遍历字符中
            List<String> dbqr = new ArrayList<>();
            // StringTokenizer treats consecutive commas as one delimiter, so "a,,b" gives two
            // tokens and no empty tag.
            while (st.hasMoreTokens()) {
                dbqr.add(st.nextToken());
            }
            /**
             * 只解析3个数组数据
             */
            ViewHolder.btn_tag_one.setVisibility(View.GONE);
            ViewHolder.btn_tag_two.setVisibility(View.GONE);
            ViewHolder.btn_tag_three.setVisibility(View.GONE);
            // All three tags are hidden first because holders are recycled and would otherwise
            // keep tags from an earlier row.
            if (dbqr.size() > 0) {
                for (int i = 0; i < dbqr.size(); i++) {
                    if (i == 0) {
                        // A token whose trimmed length is over four is cut to the first four
                        // characters of the untrimmed token plus "...", so "criminal" shows as
                        // "crim..." while "tax" shows whole.
                        if (dbqr.get(0).trim().length() > 4) {
                            String lff = dbqr.get(0).substring(0, 4);
                            ViewHolder.btn_tag_one.setText(lff + "...");
                        } else {
                            ViewHolder.btn_tag_one.setText(dbqr.get(0));
                        }
                        ViewHolder.btn_tag_one.setVisibility(View.VISIBLE);
                    } else {
                        if (i == 1) {
                            if (dbqr.get(1).trim().length() > 4) {
                                String lff = dbqr.get(1).substring(0, 4);
                                ViewHolder.btn_tag_two.setText(lff + "...");
                            } else {
                                ViewHolder.btn_tag_two.setText(dbqr.get(1));
                            }
                            ViewHolder.btn_tag_two.setVisibility(View.VISIBLE);
                        } else {
                            // Every index from 2 upward lands here and rewrites the third tag from
                            // token 2, so tokens after the third never appear.
                            if (dbqr.get(2).trim().length() > 4) {
                                String lff = dbqr.get(2).substring(0, 4);
                                ViewHolder.btn_tag_three.setText(lff + "...");
                            } else {
                                ViewHolder.btn_tag_three.setText(dbqr.get(2));
                            }
                            ViewHolder.btn_tag_three.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception during binding is only printed, leaving the row with whatever was set
            // before the failure.
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // Five items plus a header and a footer give 7, with the header at 0 and the footer at 6.
        int begin = lists == null ? 0 : lists.size();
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
        // The header is checked first, so position 0 is the header whenever one exists.
        if (isHeaderView(position)) {
            return TYPE_HEADER;
        } else if (isFooterView(position)) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    /**
     * Header and footer rows also use this holder; their lookups may find nothing, but those rows
     * are never bound.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {
        CircleImageView f1_js_icon_iv;
        AutoRelativeLayout rela_lvdetails;
        /**
         * 名称
         */
        TextView f1_js_name_tv;
        /**
         * 专业标签
         */
        TextView btn_tag_one,
                btn_tag_two,
                btn_tag_three;
        AutoRelativeLayout rela_item_layout;


        MViewHolder(View view) {
            super(view);
            f1_js_icon_iv = (CircleImageView) view.findViewById(R.id.f1_js_icon_iv);
            rela_lvdetails = (AutoRelativeLayout) view.findViewById(R.id.rela_lvdetails);
            f1_js_name_tv = (TextView) view.findViewById(R.id.f1_js_name_tv);
            btn_tag_one = (TextView) view.findViewById(R.id.btn_tag_one);
            btn_tag_two = (TextView) view.findViewById(R.id.btn_tag_two);
            btn_tag_three = (TextView) view.findViewById(R.id.btn_tag_three);
            rela_item_layout = (AutoRelativeLayout) view.findViewById(R.id.rela_item_layout);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        try {
            // The RecyclerView is stored only when none is held yet.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            // The span lookup is installed both here and when a header or footer is added, so
            // either order works.
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private View getLayout(int id) {
        return LayoutInflater.from(mContext).inflate(id, null);
    }

    /**
     * 添加头部布局
     *
     * @param headerView
     */
    public void addHeaderView(View headerView) {
        if (haveHeaderView()) {
            // Only one header is allowed; a second call throws instead of replacing it.
            throw new IllegalStateException("hearview has already exists!");
        } else {
            headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_HEADER = headerView;
            ifGridLayoutManager();
            // The header always takes position 0, pushing every row down by one.
            notifyItemInserted(0);
        }
    }

    /**
     * 添加底部布局
     *
     * @param footerView
     */
    public void addFooterView(View footerView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_FOOTER = footerView;
            ifGridLayoutManager();
            // getItemCount already counts the new footer, so this is its last position.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    private void ifGridLayoutManager() {
        // Before attach there is no layout manager to set, and the attach callback installs the
        // lookup later.
        if (mRecyclerView == null) return;
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a span count of 3, the header and footer get span 3 and each data row
                    // gets 1.
                    return (isHeaderView(position) || isFooterView(position)) ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * 当前类型是否有头部
     */
    private boolean haveHeaderView() {
        return VIEW_HEADER != null;
    }

    public boolean haveFooterView() {
        return VIEW_FOOTER != null;
    }

    /**
     * 判断当前item是否是HeadView
     */
    private boolean isHeaderView(int position) {
        return haveHeaderView() && position == 0;
    }

    /**
     * 判断当前item是否是FooterView
     */
    private boolean isFooterView(int position) {
        // Depends on getItemCount, so the footer position moves whenever the list size changes.
        return haveFooterView() && position == getItemCount() - 1;
    }

    /**
     * 点击事件回调
     */
    private OnRecyclerItemClickerListener onItemClick;

    /**
     * The listener receives the list index with the header offset removed.
     */
    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    public List<LayersList> getLists() {
        return lists;
    }
}
