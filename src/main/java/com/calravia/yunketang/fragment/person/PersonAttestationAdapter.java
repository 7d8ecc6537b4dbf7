/*
 * Fills a RecyclerView with person cards built from PersonMainBeen entries, with an optional
 * single header view before them and an optional single footer view after them. getItemCount,
 * getItemViewType and onBindViewHolder all map adapter positions the same way: the header takes
 * position 0, the footer takes the last position, and every position in between is shifted back by
 * one when a header exists to get the list index. The data list and both extra views live in
 * adapter fields. When the RecyclerView uses a GridLayoutManager, the header and footer are made
 * to span a full row.
 */
package com.calravia.yunketang.fragment.person;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.calravia.yunketang.R;
import com.calravia.yunketang.fragment.person.been.PersonMainBeen;
import com.calravia.yunketang.fragment.series.SeriesBean;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class PersonAttestationAdapter extends RecyclerView.Adapter<PersonAttestationAdapter.MViewHolder> {
    /**
     * Starts as an empty list so binding works before setLists is called; setLists can still
     * replace it with null, and getItemCount counts that as zero rows.
     */
    private List<PersonMainBeen> lists = new ArrayList<>();
    private Context mContext;
    private OnRecyclerItemClickerListener onItemClick;//item子项点击事件
    private RecyclerView mRecyclerView;
    private SeriesBean seriesbeen;

    /**
     * A null value means that extra row is absent; a non-null value adds one to getItemCount and
     * moves the row positions.
     */
    private View VIEW_HEADER, VIEW_FOOTER;
    private int TYPE_NORMAL = 1000;        //普通布局 item
    private int TYPE_HEADER = 1001;    //头布局
    private int TYPE_FOOTER = 1002;  //脚布局

    /**
     * Only swaps the list reference; the caller must trigger a notify call for the RecyclerView to
     * redraw.
     */
    public void setLists(List<PersonMainBeen> lists) {
        this.lists = lists;
    }

    public PersonAttestationAdapter(Context context) {
        mContext = context;
    }

    /**
     * 创建布局样式 item
     */
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header and footer holders wrap the one stored view, so their findViewById lookups
        // return null for card ids; onBindViewHolder returns early for those rows and never
        // touches them.
        if (viewType == TYPE_FOOTER) {
            //脚布局
            return new MViewHolder(VIEW_FOOTER);
        } else if (viewType == TYPE_HEADER) {
            //头布局
            return new MViewHolder(VIEW_HEADER);
        }
        return new MViewHolder(getLayout(R.layout.person_item));
    }

    /**
     * 数据绑定
     */
    public void onBindViewHolder(MViewHolder holder, int position) {
        if (isHeaderView(position) || isFooterView(position)) {
            return;
        }
        try {
            // With a header, two list items and a footer, getItemCount is 4; adapter positions 1
            // and 2 become list indexes 0 and 1.
            if (haveHeaderView()) {
                //有header的话 一定要 -1
                position -= 1;
            }
            // Captured after the header shift, so the click listener reports the list index rather
            // than the adapter position.
            final int mposition = position;
            holder.text_compy.setText("("+lists.get(position).getCompanyName()+")");

            final RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop()); //圆形
            options.placeholder(R.mipmap.user_defult_icon);//加载成功之前占位图
            options.error(R.mipmap.user_defult_icon);//加载错误之后的错误图
            Glide.with(mContext).load(lists.get(position).getImgUrl()).apply(options).into(holder.f1_js_icon_iv);
            holder.f1_js_name_tv.setText(lists.get(position).getName());
            String str = lists.get(position).getFields();
            // Splits the comma-separated fields into tags; StringTokenizer skips empty pieces, so
            // "a,,b" gives two tags, and a null string gives no tags.
            StringTokenizer st = new StringTokenizer(str == null ? "" : str, ",");
            List<String> mlists = new ArrayList<>();
            while (st.hasMoreTokens()) {
                mlists.add(st.nextToken());
            }
            // Holders are recycled, so all three tag views are hidden first and only the slots
            // that receive a tag are shown again.
            holder.btn_tag_one.setVisibility(View.GONE);
            holder.btn_tag_two.setVisibility(View.GONE);
            holder.btn_tag_three.setVisibility(View.GONE);
            holder.f1_introduction.setText(lists.get(position).getIntroduction());
            if (mlists.size() > 0) {
                for (int i = 0; i < mlists.size(); i++) {
                    if (i == 0) {
                        // A tag whose trimmed length is over 4 is cut to its first four characters
                        // plus "...", so "abcdefg" shows as "abcd...".
                        if (mlists.get(0).trim().length() > 4) {
                            String mstr = mlists.get(0).substring(0, 4);
                            holder.btn_tag_one.setText(mstr + "...");
                        } else {
                            holder.btn_tag_one.setText(mlists.get(0));
                        }
                        holder.btn_tag_one.setVisibility(View.VISIBLE);
                    } else if (i == 1) {
                        if (mlists.get(1).trim().length() > 4) {
                            String mstr = mlists.get(1).substring(0, 4);
                            holder.btn_tag_two.setText(mstr + "...");
                        } else {
                            holder.btn_tag_two.setText(mlists.get(1));
                        }
                        holder.btn_tag_two.setVisibility(View.VISIBLE);
                    } else {
                        if (mlists.get(2).trim().length() > 4) {
                            String mstr = mlists.get(2).substring(0, 4);
                            holder.btn_tag_three.setText(mstr + "...");
                        } else {
                            holder.btn_tag_three.setText(mlists.get(2));
                        }
                        holder.btn_tag_three.setVisibility(View.VISIBLE);
                    }
                }
            }


            // A new listener is set on every bind so a recycled holder reports its current row;
            // onItemClick must be set via setOnItemClick before a click, or the call fails.
            holder.rela_lvdetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.onRecyclerItemClick(v, mposition);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // Example: 5 people plus a header and a footer gives 7 rows.
        int count = (lists == null) ? 0 : lists.size();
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
            // Keeps the first RecyclerView this adapter is attached to, so ifGridLayoutManager can
            // reach its layout manager later.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        TextView text_compy;
        CircleImageView f1_js_icon_iv;
        AutoRelativeLayout rela_lvdetails;
        TextView f1_js_name_tv, btn_tag_one, btn_tag_two, btn_tag_three,f1_introduction;

        MViewHolder(View view) {
            super(view);
            text_compy = view.findViewById(R.id.text_compy);
            f1_js_icon_iv = view.findViewById(R.id.f1_js_icon_iv);
            rela_lvdetails = view.findViewById(R.id.rela_lvdetails);
            f1_js_name_tv = view.findViewById(R.id.f1_js_name_tv);
            btn_tag_one = view.findViewById(R.id.btn_tag_one);
            btn_tag_two = view.findViewById(R.id.btn_tag_two);
            btn_tag_three = view.findViewById(R.id.btn_tag_three);
            f1_introduction = view.findViewById(R.id.f1_introduction);
        }
    }

    private View getLayout(int id) {
        // Inflated without a parent view; width and height for the card come from the
        // RecyclerView's layout manager when it is added.
        return LayoutInflater.from(mContext).inflate(id, null);
    }

    public void addHeaderView(View headerView) {
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            headerView.setLayoutParams(params);
            VIEW_HEADER = headerView;
            ifGridLayoutManager();
            // The header always sits at position 0, so that one slot is reported as inserted.
            notifyItemInserted(0);
        }
    }


    /**
     * 添加 footer 样式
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
            // VIEW_FOOTER is already set, so getItemCount includes the footer and its last index
            // is the footer's position.
            notifyItemInserted(getItemCount() - 1);
        }
    }


    /**
     * 防止添加 headerView , footview 的时候 破坏网格布局
     */
    private void ifGridLayoutManager() {
        // Before attachment there is no layout manager to adjust; onAttachedToRecyclerView calls
        // this again once it is known.
        if (mRecyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.getSpanSizeLookup();
            // Replaces any existing span lookup. With a span count of 3, the header and footer
            // take 3 spans (a whole row), and each person card takes 1.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (isHeaderView(position) || isFooterView(position)) ?
                            gridLayoutManager.getSpanCount() : 1;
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
        // Depends on getItemCount, so the footer position moves whenever the list or the header
        // changes.
        return haveFooterView() && position == (getItemCount() - 1);
    }


    /**
     * Receives the list index of the clicked card, not the adapter position.
     */
    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    public List<PersonMainBeen> getLists() {
        return lists;
    }
}
