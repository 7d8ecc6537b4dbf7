/*
 * Shows a list of ContentBean entries in a RecyclerView, with at most one header view at position
 * 0 and one footer view at the last position. Binding turns the adapter position into a list index
 * by subtracting one when a header exists. It then fills the row and mirrors each entry's like and
 * favorite flags into two maps keyed by list index. The click handlers read those maps, flip the
 * state, change the count in the bean and in the row, then report the list index to the listener.
 * When a GridLayoutManager is in use, the header and footer take a full row once the adapter is
 * attached.
 */
package com.calravia.yunketang.fragment.my.activity.myanswer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.calravia.yunketang.R;
import com.calravia.yunketang.fragment.answer.AnimationTools;
import com.calravia.yunketang.fragment.answer.ContentBean;
import com.calravia.yunketang.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyAnswerAdapter extends RecyclerView.Adapter<MyAnswerAdapter.MViewHolder> {

    private Context mContext;
    /**
     * Holds whichever bean was bound last and is overwritten on every bind, so the click handlers
     * read lists.get(mposition) rather than this field.
     */
    private ContentBean been;
    private RecyclerView mRecyclerView;
    private OnRecyclerItemClickerListener onItemClick;
    /**
     * setLists swaps the whole list without notifying, so the caller has to refresh the adapter
     * afterwards.
     */
    private List<ContentBean> lists = new ArrayList<>();
    /**
     * Like state keyed by list index, not by adapter position; the like handler unboxes the entry
     * that bind wrote.
     */
    private Map<Integer, Boolean> map = new HashMap<>();
    /**
     * Favorite state keyed by list index, filled in the same way as map.
     */
    private Map<Integer, Boolean> starmap = new HashMap<>();
    /**
     * These values must differ from one another so onCreateViewHolder can tell header, footer and
     * normal rows apart.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    private View VIEW_HEADER;
    private View VIEW_FOOTER;

    /**
     * Chooses the row variant: 1 shows line_one, 2 shows line_two, 3 shows line_one and hides
     * rela_editor; any other value leaves visibility as it is.
     */
    private int tablenamber = 0;

    public MyAnswerAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setLists(List<ContentBean> lists) {
        this.lists = lists;
    }

    /**
     * Read only while binding, so rows already on screen change only after they are rebound.
     */
    public void setTableNumber(int i) {
        this.tablenamber = i;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header and footer holders wrap the supplied view, so holder fields whose ids that
        // view lacks stay null; onBindViewHolder returns before touching them.
        if (viewType == TYPE_FOOTER)
            return new MViewHolder(VIEW_FOOTER);
        if (viewType == TYPE_HEADER)
            return new MViewHolder(VIEW_HEADER);
        return new MViewHolder(getLayout(R.layout.my_answer_item));
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, final int position_opiginal) {
        // The header and footer have no bean, and skipping them keeps the list index below in
        // range.
        if (isHeaderView(position_opiginal) || isFooterView(position_opiginal)) {
            return;
        }
        // Example: with a header, adapter position 3 becomes list index 2; without one it stays 3.
        int position = haveHeaderView() ? position_opiginal - 1 : position_opiginal;
        been = lists.get(position);

        // Final copy captured by the listeners; they are set again on every bind, so a recycled
        // holder always reports its current index.
        final int mposition = position;

        /** 用户名称 */
        holder.text_term.setText(been.getMemberName());
        /** 标题 */
        holder.text_title.setText(been.getTitle());

        /** 头像 */
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
        // The same default icon is shown while loading and when loading fails.
        options.placeholder(R.mipmap.user_defult_icon);
        options.error(R.mipmap.user_defult_icon);
        Glide.with(mContext).load(been.getMemberPhoto()).apply(options).into(holder.image_logo_two);

        /** level */
        Glide.with(mContext).load(been.getLevel()).into(holder.image_level);

        /** 时间 */
        holder.text_time.setText(been.getTime());

        /** 问题内容 */
        holder.text_content.setText(been.getQuestionContent());

        /** tag */
        holder.text_tag.setText(been.getQuestionType());

        /** 收藏数量 */
        holder.text_star.setText(been.getFavCount() + "");
        /** 评论数量 */
        holder.text_commentcount.setText(been.getCommentCount() + "");

        /** 评论数量 */
        holder.text_comment.setText(been.getCommentCount() + "");
        /** 点赞数量 */
        holder.text_agreeCount.setText(been.getAgreeCount() + "");

        /** 按表号切换显示的布局 */
        if (tablenamber == 1) {
            holder.line_one.setVisibility(View.VISIBLE);
            holder.line_two.setVisibility(View.GONE);
        } else if (tablenamber == 2) {
            holder.line_one.setVisibility(View.GONE);
            holder.line_two.setVisibility(View.VISIBLE);
        } else if (tablenamber == 3) {
            // Same as table 1, but the edit area is also hidden.
            holder.line_one.setVisibility(View.VISIBLE);
            holder.line_two.setVisibility(View.GONE);
            holder.rela_editor.setVisibility(View.GONE);
        }

        /** 点赞 或 取消点赞 */
        if (map.get(mposition) == null) {
            // Seeds the entry on the first bind of this index; the getAgree branch below
            // overwrites it straight away, so the bean's agree flag decides.
            map.put(mposition, been.isZanFocus());
        }
        // The bean is the source of truth on each bind, and the map copies it so the click handler
        // starts from the same value.
        if (been.getAgree()) {
            holder.image_zan.setImageResource(R.mipmap.zan_focus);
            map.put(mposition, been.getAgree());
        } else {
            holder.image_zan.setImageResource(R.mipmap.zan_release);
            map.put(mposition, been.getAgree());
        }
        /** 收藏 或 取消收藏 */
        if (been.getFavorite()) {
            holder.image_star.setImageResource(R.mipmap.star_focus);
            starmap.put(mposition, been.getFavorite());
        } else {
            holder.image_star.setImageResource(R.mipmap.star_release);
            starmap.put(mposition, been.getFavorite());
        }


        /** 点赞 */
        holder.linr_button_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggle: a liked entry with 5 agrees becomes unliked with 4, and an unliked one
                // with 5 becomes liked with 6.
                boolean flag = map.get(mposition);
                int ag = lists.get(mposition).getAgreeCount();
                if (flag) {
                    ag--;
                    holder.text_agreeCount.setText(ag + "");
                    lists.get(mposition).setAgreeCount(ag);
                } else {
                    ag++;
                    holder.text_agreeCount.setText(ag + "");
                    lists.get(mposition).setAgreeCount(ag);
                }
                // Writing back to the bean keeps the new flag and count when the row is rebound
                // after scrolling.
                lists.get(mposition).setAgree(!flag);
                map.put(mposition, !flag);
                if (lists.get(mposition).getAgree()) {
                    holder.image_zan.setImageResource(R.mipmap.zan_focus);
                } else {
                    holder.image_zan.setImageResource(R.mipmap.zan_release);
                }
                AnimationTools.scale(holder.image_zan);
                // The listener gets the clicked view and the list index, so it can tell like,
                // favorite, details and edit clicks apart by view; it must be set before any
                // click, since there is no null check.
                onItemClick.onRecyclerItemClick(v, mposition);
            }
        });
        //收藏
        holder.linr_button_star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle as the like button, applied to favCount and the favorite flag.
                boolean flag = starmap.get(mposition);
                int ag = lists.get(mposition).getFavCount();
                if (flag) {
                    ag--;
                    holder.text_star.setText(ag + "");
                    lists.get(mposition).setFavCount(ag);
                } else {
                    ag++;
                    holder.text_star.setText(ag + "");
                    lists.get(mposition).setFavCount(ag);
                }
                lists.get(mposition).setFavorite(!flag);
                starmap.put(mposition, !flag);
                if (lists.get(mposition).getFavorite()) {
                    holder.image_star.setImageResource(R.mipmap.star_focus);
                } else {
                    holder.image_star.setImageResource(R.mipmap.star_release);
                }
                AnimationTools.scale(holder.image_star);
                onItemClick.onRecyclerItemClick(v, mposition);
            }
        });
        // 点击条目详情
        holder.line_item_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onRecyclerItemClick(v, mposition);
            }
        });

        // 编辑按钮
        holder.rela_editor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onRecyclerItemClick(v, mposition);
            }
        });


    }

    @Override
    public int getItemCount() {
        // List size plus one each for the header and footer; 10 items with both gives 12.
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
        // With both extras and an empty list the count is 2: position 0 is the header and position
        // 1 is the footer.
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
            // Keeps only the first RecyclerView it is attached to, then applies the span lookup.
            // The layout manager must already be set for the grid check to take effect.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            ifGridLayoutManager();
        } catch (Exception e) {
            // Any failure is printed and swallowed, so attaching never throws.
            e.printStackTrace();
        }

    }

    /**
     * Looks up every row view once per holder, so binding does no searches.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {


        /**
         * 收藏布局
         **/
        AutoLinearLayout linr_button_star;
        /**
         * 收藏数量  text_commentcount
         **/
        TextView text_star, text_commentcount;
        /**
         * 评论布局 点赞布局
         **/
        AutoLinearLayout linr_button_comment, linr_button_zan;
        /**
         * 收藏图标
         **/
        ImageView image_star;
        /**
         * 评论数量 点赞数量
         **/
        TextView text_comment, text_agreeCount;
        /**
         * 赞图标
         **/
        ImageView image_zan;
        /**
         * 用户名称
         **/
        TextView text_term;
        /**
         * 跳转到详情
         **/
        AutoLinearLayout line_item_details;
        AutoLinearLayout line_one;
        AutoLinearLayout line_two;
        /**
         * 编辑布局
         **/
        AutoRelativeLayout rela_editor;


        /**
         * 头像
         **/
        CircleImageView image_logo_two;
        /**
         * 等级图标
         **/
        ImageView image_level;
        /**
         * 时间
         **/
        TextView text_time;
        /**
         * 问题内容
         **/
        TextView text_content;
        /**
         * 标签
         **/
        TextView text_tag;
        /**
         * 标题
         **/
        TextView text_title;


        MViewHolder(View itemView) {
            super(itemView);


            linr_button_star = (AutoLinearLayout) itemView.findViewById(R.id.linr_button_star);
            text_star = (TextView) itemView.findViewById(R.id.text_star);
            image_star = (ImageView) itemView.findViewById(R.id.image_star);
            linr_button_comment = (AutoLinearLayout) itemView.findViewById(R.id.linr_button_comment);
            text_commentcount = (TextView) itemView.findViewById(R.id.text_commentcount);
            linr_button_zan = (AutoLinearLayout) itemView.findViewById(R.id.linr_button_zan);
            text_agreeCount = (TextView) itemView.findViewById(R.id.text_agreeCount);
            text_comment = (TextView) itemView.findViewById(R.id.text_comment);
            image_zan = (ImageView) itemView.findViewById(R.id.image_zan);
            text_term = (TextView) itemView.findViewById(R.id.text_term);
            line_item_details = (AutoLinearLayout) itemView.findViewById(R.id.line_item_details);
            line_one = (AutoLinearLayout) itemView.findViewById(R.id.line_one);
            line_two = (AutoLinearLayout) itemView.findViewById(R.id.line_two);
            rela_editor = (AutoRelativeLayout) itemView.findViewById(R.id.rela_editor);


            // The generic findViewById infers the type, so no cast is needed here.
            image_logo_two = itemView.findViewById(R.id.image_logo_two);
            image_level = itemView.findViewById(R.id.image_level);
            text_time = itemView.findViewById(R.id.text_time);
            text_content = itemView.findViewById(R.id.text_content);
            text_tag = itemView.findViewById(R.id.text_tag);
            text_title = itemView.findViewById(R.id.text_title);
        }
    }

    private View getLayout(int layoutid) {
        // Inflating against the attached RecyclerView keeps the root's layout_ attributes from the XML.
        return LayoutInflater.from(mContext).inflate(layoutid, mRecyclerView, false);
    }

    /**
     * Only one header is allowed. A MATCH_PARENT width keeps it from shrinking to its content.
     */
    public void addHeaderView(View headerView) {
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            headerView.setLayoutParams(params);
            VIEW_HEADER = headerView;
            // Reapplies the full-row span so the new header fills a grid row.
            ifGridLayoutManager();
            //第0位刷新
            notifyItemInserted(0);
        }
    }

    public void addFooterView(View footView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            footView.setLayoutParams(params);
            VIEW_FOOTER = footView;
            ifGridLayoutManager();
            //最后一位刷新
            notifyItemInserted(getItemCount() - 1);
        }
    }

    //网格布局下让header和footer占满一行
    private void ifGridLayoutManager() {
        // Before attachment there is no layout manager to adjust; onAttachedToRecyclerView calls
        // this again.
        if (mRecyclerView == null) return;
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            // The returned lookup is discarded, and the new one replaces any lookup set earlier.
            gridManager.getSpanSizeLookup();
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Example: with a span count of 3, the header and footer take 3 spans and
                    // every item takes 1.
                    return (isHeaderView(position) || isFooterView(position)) ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * 判断是否存在HeaderView
     */
    private boolean haveHeaderView() {
        return VIEW_HEADER != null;
    }

    public boolean haveFooterView() {
        return VIEW_FOOTER != null;
    }

    /**
     * 是否是HeaderView
     */
    private boolean isHeaderView(int position) {
        return haveHeaderView() && (position == 0);
    }

    /**
     * 是否是FooterView
     */
    private boolean isFooterView(int position) {
        // Depends on getItemCount, so the footer is always the final position, whatever the list
        // size.
        return haveFooterView() && position == getItemCount() - 1;
    }

    //设置条目点击回调
    public void setOnItemClick(OnRecyclerItemClickerListener onItemClickListener) {
        onItemClick = onItemClickListener;
    }

}
